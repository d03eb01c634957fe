package com.hl.bepay_fuel_station;

import static com.hl.bepay_fuel_station.AppJobsTest.paper;
import static com.hl.bepay_fuel_station.AppJobsTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Build;

import com.google.gson.Gson;
import com.hl.bepay_fuel_station.Utils.DB;
import com.hl.bepay_fuel_station.Utils.Printer;
import com.hl.bepay_fuel_station.data.model.Data;
import com.hl.bepay_fuel_station.printer.utils.CurrentPrinterStatusEnum;
import com.hl.bepay_fuel_station.printer.utils.Print;

import net.nyx.printerservice.print.PrinterService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.TimeUnit;

/**
 * Jobs 5 and 6: the receipt on each of the three routes, and printer readiness.
 */
@RunWith(RobolectricTestRunner.class)
public class ReceiptPrintingTest {
    Application context;
    Data data = new Gson().fromJson("{\"phone\":\"0788999999\",\"amount\":\"5000\",\"liters\":\"25.00\","
            + "\"fuel_type\":\"PETROL\",\"station\":\"Central Station\",\"reference\":\"BP42\","
            + "\"date\":\"2026-12-16 10:00:00\"}", Data.class);

    @Before
    public void signIn() {
        context = RuntimeEnvironment.getApplication();
        new DB(context).putString("NAME_KEY", "Jane Attendant");
    }

    @Test
    public void sunmiRoutePrintsTheOriginal() {
        new Printer(context).print(data, false);

        assertEquals("BE PAY ORIGINAL\n\nPHONE : 0788999999\nAMOUNT : 5000\nLITERS : 25.00\nFUEL TYPE : PETROL\n"
                + "STATION : Central Station\nATTENDANT : Jane Attendant\nN.B : This is original\n"
                + "Reference Code :BP42\nDate :2026-12-16 10:00:00\n\n\n", paper());
        assertTrue(shadowOf(context).getBoundServiceConnections().isEmpty());
    }

    @Test
    public void nb55RoutePrintsTheCopyThroughThePrinterService() throws Exception {
        ShadowBuild.setManufacturer("NYX");
        ShadowBuild.setModel("NB55");
        shadowOf(context).setComponentNameAndServiceForBindServiceForIntent(
                new Intent().setPackage("net.nyx.printerservice").setAction("net.nyx.printerservice.IPrinterService"),
                new ComponentName("net.nyx.printerservice", "net.nyx.printerservice.PrinterService"),
                new PrinterService());

        new Printer(context).print(data, true);

        waitFor(() -> paper().endsWith("<feed>"));
        assertEquals("BE PAY COPY\nPHONE: 0788999999AMOUNT : 5000LITERS  : 25.00FUEL TYPE  : PETROL"
                + "STATION : Central StationATTENDANT : Jane AttendantN.B : This is a copy"
                + "Reference Code: BP42Date : 2026-12-16 10:00:00<feed>", paper());

        waitFor(() -> shadowOf(context).getBoundServiceConnections().isEmpty());
        String receipt = paper();
        shadowOf(context).getUnboundServiceConnections().get(0).onServiceDisconnected(null);
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        Thread.sleep(500);
        assertEquals("a reconnect prints no second receipt", receipt, paper());
    }

    @Test
    public void oldTerminalRoutePrintsOnItsOwnThread() throws Exception {
        int sdk = Build.VERSION.SDK_INT;
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 17);
        try {
            new Printer(context).print(data, false);
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }

        waitFor(() -> paper().endsWith("<feed>"));
        assertEquals("BE PAY ORIGINAL\nPHONE: 0788999999AMOUNT : 5000LITERS  : 25.00FUEL TYPE  : PETROL"
                + "STATION : Central StationATTENDANT : Jane AttendantN.B : This is original"
                + "Reference Code: BP42Date : 2026-12-16 10:00:00<feed>", paper());
    }

    @Test
    public void printerIsReadyOnlyWhenNoJobRuns() {
        Print print = new Print(context);
        assertTrue(print.testPrinter());

        com.hl.bepay_fuel_station.printer.Printer printer = com.hl.bepay_fuel_station.printer.Printer.getInstance();
        printer.printText("job started");
        assertFalse(print.testPrinter());
        printer.printEndLine();
        assertTrue(print.testPrinter());
    }

    @Test
    public void unknownStatusCodeIsAFailedRead() {
        assertEquals(CurrentPrinterStatusEnum.PRINTER_STATUS_GET_FAILE, CurrentPrinterStatusEnum.fromCode(99));
        assertEquals(CurrentPrinterStatusEnum.PRINTER_STATUS_OK, CurrentPrinterStatusEnum.fromCode(0));
    }
}
