package com.hl.bepay_fuel_station.printer.utils;

/**
 * The statuses that the old terminal's printer reports, by their status codes.
 */
public enum CurrentPrinterStatusEnum {
    PRINTER_STATUS_OK(0),
    PRINTER_STATUS_NO_PAPER(1),
    PRINTER_STATUS_NO_REACTION(2),
    PRINTER_STATUS_LOW_POWER(3),
    PRINTER_STATUS_GET_FAILE(-1);

    private final int code;

    CurrentPrinterStatusEnum(int code) {
        this.code = code;
    }

    /**
     * A code the printer does not list means its status could not be read.
     */
    public static CurrentPrinterStatusEnum fromCode(int code) {
        for (CurrentPrinterStatusEnum status : values()) {
            if (status.code == code) return status;
        }
        return PRINTER_STATUS_GET_FAILE;
    }
}
