package com.hl.bepay_fuel_station;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;

import com.hl.bepay_fuel_station.Utils.DB;
import com.hl.bepay_fuel_station.network.Util;
import com.sun.net.httpserver.HttpServer;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import apiserver.ApiServer;

/**
 * Jobs 1 to 4: the screens, clicked through against the API stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class AppJobsTest {
    static HttpServer server;
    DB db;

    @BeforeClass
    public static void startServer() throws Exception {
        server = ApiServer.start(0);
    }

    @AfterClass
    public static void stopServer() {
        server.stop(0);
    }

    @Before
    public void pointAtServer() {
        db = new DB(RuntimeEnvironment.getApplication());
        db.putString("URL_KEY", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    static void waitForToast(String text) throws InterruptedException {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    static Intent started(Activity activity) throws InterruptedException {
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    static LoginActivity login(String username, String password) {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.username)).setText(username);
        ((EditText) activity.findViewById(R.id.password)).setText(password);
        activity.findViewById(R.id.login).performClick();
        return activity;
    }

    static CodeActivity checkMember(String code) {
        CodeActivity activity = Robolectric.buildActivity(CodeActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.username)).setText(code);
        activity.findViewById(R.id.login).performClick();
        return activity;
    }

    /** Checks the member, then types the password into the dialog that the check opens. */
    static CodeActivity checkMemberWithPassword(String code, String password) throws InterruptedException {
        CodeActivity activity = checkMember(code);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ViewGroup custom = dialog.findViewById(androidx.appcompat.R.id.custom);
        ((EditText) custom.getChildAt(0)).setText(password);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        return activity;
    }

    static AmountActivity pay(Intent intent, String amount) {
        AmountActivity activity = Robolectric.buildActivity(AmountActivity.class, intent).setup().get();
        ((EditText) activity.findViewById(R.id.amt)).setText(amount);
        ((Spinner) activity.findViewById(R.id.spinner)).setSelection(1);
        activity.findViewById(R.id.sub).performClick();
        return activity;
    }

    static String paper() {
        return ShadowLog.getLogsForTag("PAPER").stream().map(log -> log.msg).collect(Collectors.joining());
    }

    @Test
    public void goodLoginStoresTheAttendantAndOpensMain() throws Exception {
        Intent next = started(login("attendant", "secret"));

        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(db.getToken().isEmpty());
        assertEquals("Jane Attendant", db.getName());
        assertEquals("Central Station", db.getStation());
    }

    @Test
    public void loginRejectsEmptyFieldsAndWrongCredentials() throws Exception {
        login("", "secret");
        assertEquals("Not a valid username", ShadowToast.getTextOfLatestToast());
        login("attendant", "");
        assertEquals("Password must not be empty", ShadowToast.getTextOfLatestToast());
        LoginActivity activity = login("attendant", "wrong");
        waitForToast("Login failed");
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("", db.getToken());
    }

    @Test
    public void mainOpensClientAndCode() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.client).performClick();
        assertEquals(ClientActivity.class.getName(), started(activity).getComponent().getClassName());
        activity.findViewById(R.id.code).performClick();
        assertEquals(CodeActivity.class.getName(), started(activity).getComponent().getClassName());
    }

    @Test
    public void clientPhoneNeedsTenDigits() throws Exception {
        ClientActivity activity = Robolectric.buildActivity(ClientActivity.class).setup().get();
        EditText phone = activity.findViewById(R.id.phone);
        phone.setText("078812345");
        activity.findViewById(R.id.login).performClick();
        assertEquals("Invalid phone number", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        phone.setText("0788999999");
        activity.findViewById(R.id.login).performClick();
        Intent next = started(activity);
        assertEquals(AmountActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("0788999999", next.getStringExtra("PHONE"));
    }

    @Test
    public void memberCodeAndPasswordOpenAmount() throws Exception {
        Intent next = started(checkMemberWithPassword("4000123412341234", "1234"));

        assertEquals(AmountActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", db.getKey("KEY_ID"));
        assertEquals("4000123412341234", db.getKey("KEY_CARD"));
        assertEquals("0788123456", db.getKey("KEY_PHONE"));
        assertEquals("John Member", db.getKey("KEY_NAME"));

        db.putString("URL_KEY", "");
        assertTrue("the password goes over HTTPS", new Util(RuntimeEnvironment.getApplication()).getClient()
                .checkPass("api/v1/check-password", "1234", "1").request().url().isHttps());
    }

    @Test
    public void memberCheckFailures() throws Exception {
        CodeActivity activity = checkMemberWithPassword("0788123456", "0000");
        waitForToast("Invalid password");
        assertNull(shadowOf(activity).getNextStartedActivity());

        checkMember("0700000000");
        waitForToast("server error");

        try (ServerSocket closed = new ServerSocket(0)) {
            db.putString("URL_KEY", "http://127.0.0.1:" + closed.getLocalPort() + "/");
        }
        checkMember("0788123456");
        waitForToast("network error");
    }

    @Test
    public void paymentsByPhoneAndByCardPrintReceipts() throws Exception {
        started(login("attendant", "secret"));

        AmountActivity byPhone = pay(new Intent().putExtra("PHONE", "0788999999"), "100");
        waitFor(byPhone::isFinishing);
        String receipt = paper();
        assertTrue(receipt, receipt.startsWith("BE PAY ORIGINAL\n\nPHONE : 0788999999\nAMOUNT : 100\nLITERS : 0.40\n"
                + "FUEL TYPE : DIESEL\nSTATION : Central Station\nATTENDANT : Jane Attendant\n"));
        assertTrue(receipt, receipt.matches("(?s).*Reference Code :BP\\d+\n.*"));

        ShadowLog.clear();
        AmountActivity byCard = pay(started(checkMemberWithPassword("0788123456", "1234")), "100");
        waitFor(byCard::isFinishing);
        receipt = paper();
        assertTrue(receipt, receipt.startsWith("BE PAY ORIGINAL\n\nPHONE : 0788123456\nAMOUNT : 100\nLITERS : 0.40\n"));
        assertTrue(receipt, receipt.contains("ATTENDANT : Jane Attendant\n"));
    }

    @Test
    public void paymentFailures() throws Exception {
        pay(new Intent().putExtra("PHONE", "0788999999"), "");
        assertEquals("Invalid amount", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());

        AmountActivity activity = pay(new Intent().putExtra("PHONE", "0788999999"), "100");
        waitForToast("server error");
        assertFalse(activity.isFinishing());
        assertEquals("", paper());
    }
}
