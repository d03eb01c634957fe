// Stand-in for the Sunmi inner printer library (device code, not served by any registry).
// The inner printer is this device's own: each bound callback holds a service connection and is
// connected at once; every printed text goes to the log with tag PAPER.
package com.sunmi.peripheral.printer;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class InnerPrinterManager {
    private static final InnerPrinterManager INSTANCE = new InnerPrinterManager();
    private final Map<InnerPrinterCallback, ServiceConnection> connections = new HashMap<>();

    public static InnerPrinterManager getInstance() {
        return INSTANCE;
    }

    public boolean bindService(Context context, InnerPrinterCallback callback) throws InnerPrinterException {
        ServiceConnection connection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                callback.onDisconnected();
            }
        };
        connections.put(callback, connection);
        context.bindService(new Intent("InnerPrinterService").setPackage(context.getPackageName()),
                connection, Context.BIND_AUTO_CREATE);
        callback.onConnected((text, typeface, fontsize, result) -> Log.i("PAPER", text));
        return true;
    }

    public void unBindService(Context context, InnerPrinterCallback callback) throws InnerPrinterException {
        context.unbindService(connections.remove(callback));
    }
}
