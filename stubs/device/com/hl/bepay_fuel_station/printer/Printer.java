// Stand-in for the old terminals' (SDK 17 and below) built-in printer driver, which ships with the
// device. It writes each printed text, and each feed as "<feed>", to the log with tag PAPER. A job
// runs from its first text until printEndLine; the status is always OK and the voltage good.
package com.hl.bepay_fuel_station.printer;

import android.util.Log;

public class Printer {
    private static final Printer INSTANCE = new Printer();
    private boolean operation;

    public static Printer getInstance() {
        return INSTANCE;
    }

    public synchronized void printText(String text) {
        operation = true;
        Log.i("PAPER", text);
    }

    public void printText(String text, int size, boolean isUnderline) {
        printText(text);
    }

    public synchronized void printEndLine() {
        Log.i("PAPER", "<feed>");
        operation = false;
    }

    public int getCurrentPrinterStatus() {
        return 0;
    }

    public synchronized boolean isPrinterOperation() {
        return operation;
    }

    public boolean voltageCheck() {
        return true;
    }
}
