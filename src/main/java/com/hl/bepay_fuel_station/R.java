package com.hl.bepay_fuel_station;

public final class R {
    private R() {
    }

    public static final class color {
        public static final int black = 2131034145;
        public static final int colorPrimary = 2131034158;
        public static final int purple_200 = 2131034703;
        public static final int purple_500 = 2131034704;
        public static final int purple_700 = 2131034705;
        public static final int teal_200 = 2131034718;
        public static final int teal_700 = 2131034719;
        public static final int white = 2131034722;

        private color() {
        }
    }

    public static final class dimen {
        public static final int activity_horizontal_margin = 2131099729;
        public static final int activity_vertical_margin = 2131099730;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int circle = 2131165308;
        public static final int credit_card = 2131165309;
        public static final int edit_view = 2131165315;
        public static final int ic_group_423 = 2131165317;
        public static final int ic_launcher_background = 2131165319;
        public static final int ic_launcher_foreground = 2131165320;
        public static final int printer = 2131165396;

        private drawable() {
        }
    }

    public static final class id {
        public static final int amt = 2131230796;
        public static final int card = 2131230823;
        public static final int client = 2131230838;
        public static final int code = 2131230843;
        public static final int container = 2131230848;
        public static final int date = 2131230861;
        public static final int hdr_t = 2131230931;
        public static final int header = 2131230932;
        public static final int history = 2131230935;
        public static final int idTxt = 2131230942;
        public static final int image = 2131230946;
        public static final int img = 2131230947;
        public static final int linear = 2131230965;
        public static final int loading = 2131230968;
        public static final int login = 2131230969;
        public static final int ltrs = 2131230970;
        public static final int password = 2131231058;
        public static final int phone = 2131231064;
        public static final int print = 2131231069;
        public static final int printAll = 2131231070;
        public static final int printCustom = 2131231071;
        public static final int recycler = 2131231077;
        public static final int reprint = 2131231078;
        public static final int spinner = 2131231126;
        public static final int sub = 2131231145;
        public static final int swipe = 2131231149;
        public static final int txt = 2131231196;
        public static final int username = 2131231202;
        public static final int wlcm = 2131231216;
        public static final int wlcm2 = 2131231217;
        public static final int wlcm3 = 2131231218;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_amount = 2131427356;
        public static final int activity_card = 2131427357;
        public static final int activity_client = 2131427358;
        public static final int activity_code = 2131427359;
        public static final int activity_login = 2131427360;
        public static final int activity_main = 2131427361;
        public static final int activity_phone = 2131427362;
        public static final int activity_report = 2131427363;
        public static final int row = 2131427434;
        public static final int spinner = 2131427438;

        private layout() {
        }
    }

    public static final class mipmap {
        public static final int ic_launcher = 2131558400;
        public static final int ic_launcher_round = 2131558401;
        public static final int logo_blue = 2131558402;

        private mipmap() {
        }
    }

    public static final class string {
        public static final int action_sign_in = 2131689499;
        public static final int action_sign_in_short = 2131689500;
        public static final int app_name = 2131689502;
        public static final int invalid_password = 2131689521;
        public static final int invalid_username = 2131689522;
        public static final int login_failed = 2131689524;
        public static final int prompt_email = 2131689617;
        public static final int prompt_password = 2131689618;
        public static final int title_activity_login = 2131689621;
        public static final int welcome = 2131689622;

        private string() {
        }
    }

    public static final class style {
        public static final int Theme_BepayFuelStation = 2131755515;

        private style() {
        }
    }

    public static final class xml {
        public static final int backup_rules = 2131886080;
        public static final int data_extraction_rules = 2131886081;
        public static final int network_security_config = 2131886082;

        private xml() {
        }
    }
}
