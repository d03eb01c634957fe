// Stand-in for the Sunmi inner printer library (device code, not served by any registry).
package com.sunmi.peripheral.printer;

import android.os.RemoteException;

public interface SunmiPrinterService {
    /**
     * callback: the device's print result callback; the stand-in reports no result.
     */
    void printTextWithFont(String text, String typeface, float fontsize, Object callback) throws RemoteException;
}
