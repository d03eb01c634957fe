// Stand-in for the Sunmi inner printer library (device code, not served by any registry).
package com.sunmi.peripheral.printer;

/**
 * Told when the inner printer service is connected or lost.
 */
public abstract class InnerPrinterCallback {
    protected abstract void onConnected(SunmiPrinterService service);

    protected abstract void onDisconnected();
}
