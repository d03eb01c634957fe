// Stand-in for the Sunmi inner printer library (device code, not served by any registry).
// The inner printer is this device's own: it connects at once and writes each printed text to
// the log with tag PAPER.
package com.sunmi.peripheral.printer;

import android.content.Context;
import android.util.Log;

public class InnerPrinterManager {
    private static final InnerPrinterManager INSTANCE = new InnerPrinterManager();

    public static InnerPrinterManager getInstance() {
        return INSTANCE;
    }

    public boolean bindService(Context context, InnerPrinterCallback callback) throws InnerPrinterException {
        callback.onConnected((text, typeface, fontsize, result) -> Log.i("PAPER", text));
        return true;
    }
}
