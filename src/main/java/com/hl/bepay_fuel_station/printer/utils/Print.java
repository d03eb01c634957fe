/*
 * Checks whether the Printer singleton is ready to print, using its status code, its busy flag and
 * its voltage check.
 */
package com.hl.bepay_fuel_station.printer.utils;

import android.content.Context;

import com.hl.bepay_fuel_station.printer.Printer;

public class Print {
    Context context;
    private Printer printer = null;
    DeviceInformation info;

    public Print(Context context) {
        this.context = context;
        printer = Printer.getInstance();
        info = new DeviceInformation(context);
    }

    public boolean testPrinter() {
        // Returns true only when the status is OK, no printer operation is in progress and
        // voltageCheck passes; every other status, listed or not, ends in false.
        switch (CurrentPrinterStatusEnum.fromCode(printer.getCurrentPrinterStatus())) {
            case PRINTER_STATUS_OK:
                if (printer.isPrinterOperation()) return false;

                if (printer.voltageCheck()) {
                    return true;
                } else {
                    return false;
                }

            case PRINTER_STATUS_NO_PAPER:
                return false;


            case PRINTER_STATUS_NO_REACTION:
                return false;

            case PRINTER_STATUS_GET_FAILE:
                return false;

            case PRINTER_STATUS_LOW_POWER:
                return false;

        }

        return false;
    }


}
