/*
 * Prints one fuel-sale receipt on a printer reached through a bound Android service. Constructing
 * the object binds the service. On the first connect, the connection callback stores the remote
 * interface and starts print. print runs on a background thread: it writes the receipt lines from
 * data plus the attendant name from DB, feeds paper and unbinds. After a disconnect, the callback
 * drops the interface and rebinds five seconds later on the main thread.
 */
package com.hl.bepay_fuel_station.printer;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;
import android.util.Log;

import com.hl.bepay_fuel_station.Utils.DB;
import com.hl.bepay_fuel_station.data.model.Data;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import net.nyx.printerservice.print.IPrinterService;
import net.nyx.printerservice.print.PrintTextFormat;

/**
 * Binds to the printer service on construction, prints one receipt for data when the service
 * first connects, then unbinds.
 */
public class Nb55Printer {
    private final String TAG = Nb55Printer.class.getSimpleName();
    private Context _context;
    private Data data;
    private boolean isReprinting;
    /**
     * Read and written only in onServiceConnected, which Android calls on the main thread.
     */
    private boolean printed;


    public Nb55Printer(Context context, Data data, boolean isReprinting){
        this._context = context;
        this.data = data;
        this.isReprinting = isReprinting;
        // Field initializers such as handler and connService run before this body, even though
        // they are declared below it, so connService already exists when bindPrinterService hands
        // it to bindService.
        db = new DB(context);
        bindPrinterService();
    }
    private IPrinterService printerService;
    private final DB db;
    private ArrayList<Boolean> _printingText = new ArrayList<>();
    private Handler handler = new Handler(Looper.getMainLooper());
    private ExecutorService singleThreadExecutor = Executors.newSingleThreadExecutor();

    /**
     * 打印机服务连接 Printer service connection
     */
    public ServiceConnection connService = new ServiceConnection() {
        @Override
        public void onNullBinding(ComponentName name) {
            Log.e(TAG,"printer service died, try reconnect");
            ServiceConnection.super.onNullBinding(name);
        }

        //************1. 服务断开连接回调************
        //************1. Service disconnect callback************
        @Override
        public void onServiceDisconnected(ComponentName name) {
            Log.e(TAG,"printer service disconnected, try reconnect");
            printerService = null;
            // Retries after 5000 ms on the main looper; the next connect reassigns printerService
            // but prints nothing, because printed is already true.
            handler.postDelayed(() -> bindPrinterService(), 5000);

        }

        //************2. 服务连接回调************
        //************2. Service connection callback************
        @Override

        public void onServiceConnected(ComponentName name, IBinder service) {
            Log.e(TAG, "onServiceConnected: "+name );
            printerService = IPrinterService.Stub.asInterface(service);
            // A connect after a reconnect does not print the receipt again.
            if (!printed) {
                printed = true;
                print(printerService);
            }
        }
    };

    public void bindPrinterService() {
        Intent intent = new Intent();
        // Setting the package makes the intent explicit, which bindService requires for service
        // intents on Android 5.0 and later.
        intent.setPackage("net.nyx.printerservice");
        intent.setAction("net.nyx.printerservice.IPrinterService");
        _context.bindService(intent, connService, Context.BIND_AUTO_CREATE);
    }

    public void unbindPrinterService() {
        _context.unbindService(connService);
    }


    public void print(IPrinterService service) {

        // The remote calls run on a new thread so that the main thread, where onServiceConnected
        // is called, is not blocked while printing.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    PrintTextFormat textFormat  = new PrintTextFormat();
                    if(isReprinting){
                        // All receipt lines share this one default PrintTextFormat.
                        service.printText("BE PAY COPY\n", textFormat);
                    }else{
                        service.printText("BE PAY ORIGINAL\n", textFormat);
                    }

                    service.printText("PHONE: "+data.getPhone(), textFormat);
                    service.printText("AMOUNT : "+data.getAmount(), textFormat);
                    service.printText("LITERS  : "+data.getLiters(), textFormat);
                    service.printText("FUEL TYPE  : "+data.getFuel_type(), textFormat);
                    service.printText("STATION : "+data.getStation(), textFormat);
                    service.printText("ATTENDANT : "+db.getName(), textFormat);

                    if(isReprinting){
                        service.printText("N.B : This is a copy", textFormat);
                    }else{
                        service.printText("N.B : This is original", textFormat);
                    }

                    service.printText("Reference Code: "+data.getReference(), textFormat);
                    service.printText("Date : "+data.getDate(), textFormat);

                    // Reached only if every printText call succeeded; an exception jumps to the
                    // catch, so neither the paper feed nor the unbind happens in that case.
                    paperOut();
                    unbindPrinterService();
                } catch (Exception e) {
                    // The message is logged under a fixed tag; the inner catch keeps a failing log
                    // call from ending the thread with an exception.
                    try {
                        Log.i("TAGERROR", e.getMessage()+"eerrrrrrrrrrrr");
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                }
            }
        }).start();

    }

    public void paperOut(){
        try {
            // Uses the printerService field rather than print's service argument; when print was
            // started from onServiceConnected, both are the same object unless a disconnect has
            // cleared the field meanwhile.
            printerService.paperOut(2);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

}
