/*
 * Prints a fuel sale receipt from a Data record and the attendant name held in DB, choosing one of
 * three printing routes by device identity and Android API level. The "NYX_NB55" device hands the
 * whole job to Nb55Printer. API 17 and below write line by line through the shared printer
 * instance on a background thread. Every other device goes through Utils, passing a size value
 * with each line.
 */
package com.hl.bepay_fuel_station.Utils;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.hl.bepay_fuel_station.data.model.Data;
import com.hl.bepay_fuel_station.printer.Nb55Printer;
import com.hl.bepay_fuel_station.printer.Utils;
import com.hl.bepay_fuel_station.printer.utils.Print;

public class Printer {

    Context context;
    DB db;

    public Printer(Context context) {
        this.context = context;
        // The DB opened here supplies the attendant name printed on every receipt in the two
        // non-NB55 routes.
        db = new DB(context);
        Log.i("DEVICE_NAME", getDeviceName());
    }


    /**
     * isReprinting only changes the heading and the copy/original note; every other field is
     * printed the same way. In the SDK 17 and below route, the method returns before printing has
     * finished. In the last route, it returns only after every print call has run.
     */
    public void print(Data data, boolean isReprinting) {
        // The match is exact and case-sensitive, so only manufacturer "NYX" with model "NB55"
        // gives "NYX_NB55" and takes this route.
        if (getDeviceName().equals("NYX_NB55")) {
            new Nb55Printer(context, data, isReprinting);
        } else if (Build.VERSION.SDK_INT <= 17) {
            final com.hl.bepay_fuel_station.printer.Printer printer = com.hl.bepay_fuel_station.printer.Printer.getInstance();
            new Print(context);
            // The print calls run off the caller's thread, so data and db are read later from this
            // thread.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {

                        if (isReprinting) {
                            printer.printText("BE PAY COPY\n", 2, false);

                        } else {
                            printer.printText("BE PAY ORIGINAL\n", 2, false);
                        }
                        // All body fields go through the one-argument printText, unlike the
                        // heading, which passes extra arguments.
                        printer.printText("PHONE: " + data.getPhone());
                        printer.printText("AMOUNT : " + data.getAmount());
                        printer.printText("LITERS  : " + data.getLiters());
                        printer.printText("FUEL TYPE  : " + data.getFuel_type());
                        printer.printText("STATION : " + data.getStation());
                        printer.printText("ATTENDANT : " + db.getName());
                        if (isReprinting) {
                            printer.printText("N.B : This is a copy");

                        } else {
                            printer.printText("N.B : This is original");
                        }
                        printer.printText("Reference Code: " + data.getReference());
                        printer.printText("Date : " + data.getDate());
                        // printEndLine comes after the reference and date, so it closes the
                        // receipt.
                        printer.printEndLine();


                    } catch (Exception e) {
                        // Any exception from a print call skips the remaining lines and is only
                        // logged, so the caller never learns that a print failed.
                        try {
                            Log.i("TAGERROR", e.getMessage() + "eerrrrrrrrrrrr");

                        } catch (Exception j) {
                            j.printStackTrace();
                        }

                    }
                }
            }).start();

        } else {
            Utils printerHandler = new Utils(context);
            if (isReprinting) {
                printerHandler.print("BE PAY COPY\n\n", 46);

            } else {
                printerHandler.print("BE PAY ORIGINAL\n\n", 46);
            }
            printerHandler.print("PHONE : " + data.getPhone() + "\n", 28);
            printerHandler.print("AMOUNT : " + data.getAmount() + "\n", 28);
            printerHandler.print("LITERS : " + data.getLiters() + "\n", 28);
            printerHandler.print("FUEL TYPE : " + data.getFuel_type() + "\n", 28);
            printerHandler.print("STATION : " + data.getStation() + "\n", 28);
            printerHandler.print("ATTENDANT : " + db.getName() + "\n", 28);
            if (isReprinting) {
                printerHandler.print("N.B : This is a copy\n", 28);

            } else {
                printerHandler.print("N.B : This is original\n", 28);
            }
            printerHandler.print("Reference Code :" + data.getReference() + "\n", 28);
            printerHandler.print("Date :" + data.getDate() + "\n", 28);
            // Two blank lines end the receipt after the date.
            printerHandler.print("\n\n", 48);
        }
    }


    /**
     * Joins manufacturer and model with an underscore, for example "NYX" and "NB55" give
     * "NYX_NB55"; print uses it for routing and the constructor logs it.
     */
    public static String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        return manufacturer + "_" + model;
    }

}
