// Stand-in for the NYX printer SDK's service interface (device code, not served by any registry).
package net.nyx.printerservice.print;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IPrinterService extends IInterface {

    void printText(String text, PrintTextFormat textFormat) throws RemoteException;

    void paperOut(int px) throws RemoteException;

    abstract class Stub extends Binder implements IPrinterService {
        private static final String DESCRIPTOR = "net.nyx.printerservice.print.IPrinterService";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * The service as bound in this process.
         */
        public static IPrinterService asInterface(IBinder binder) {
            return binder == null ? null : (IPrinterService) binder.queryLocalInterface(DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
