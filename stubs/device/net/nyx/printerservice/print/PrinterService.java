// Stand-in for the NB55 device's print service, what binding net.nyx.printerservice.IPrinterService
// answers with on the device. It writes each printed text, and each feed as "<feed>", to the log
// with tag PAPER.
package net.nyx.printerservice.print;

import android.util.Log;

public class PrinterService extends IPrinterService.Stub {
    @Override
    public void printText(String text, PrintTextFormat textFormat) {
        Log.i("PAPER", text);
    }

    @Override
    public void paperOut(int px) {
        Log.i("PAPER", "<feed>");
    }
}
