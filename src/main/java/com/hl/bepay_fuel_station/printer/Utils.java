/*
 * Prints a string on the built-in printer through InnerPrinterManager. Each call binds a fresh
 * service connection and unbinds it from inside the connection callback once the text has been
 * sent.
 */
package com.hl.bepay_fuel_station.printer;

import android.content.Context;
import android.os.RemoteException;
import android.util.Log;

import com.sunmi.peripheral.printer.InnerPrinterCallback;
import com.sunmi.peripheral.printer.InnerPrinterException;
import com.sunmi.peripheral.printer.InnerPrinterManager;
import com.sunmi.peripheral.printer.SunmiPrinterService;

public class Utils {
    Context context;
    public Utils(Context context) {
        this.context = context;
    }

    /**
     * Each call binds a new service connection and releases it once the text is sent. The text is
     * printed later, in onConnected, so the returned "success" only reports that binding started.
     */
    public String print(String content, int font) {

        try {
            InnerPrinterManager.getInstance().bindService(context,
                    new InnerPrinterCallback() {
                        @Override
                        protected void onConnected(SunmiPrinterService service) {
                            try {
                                // font is passed as the font-size argument; no callback is given,
                                // so the outcome of printing is not reported.
                                service.printTextWithFont(content,"", font,null);

                            } catch (RemoteException e) {
                                e.printStackTrace();
                            }
                            try {
                                // Passing this releases exactly the callback bound for this call;
                                // this step runs even when printTextWithFont threw.
                                InnerPrinterManager.getInstance().unBindService(context, this);
                            } catch (InnerPrinterException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        protected void onDisconnected() {

                        }
                    });
        } catch (InnerPrinterException e) {
            Log.i("CHECKPRINTER", e.getMessage());
            e.printStackTrace();
            // Only a failure to start binding yields failed; errors raised while printing are
            // logged and never reach the caller.
            return "failed";
        }
            return "success";
        }



}
