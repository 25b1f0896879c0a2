package com.bravedex.gameon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.bravedex.gameon.activities.MainActivity;
import com.bravedex.gameon.fragments.AmmountDialog;
import com.bravedex.gameon.fragments.PaymentFragmetn;
import com.bravedex.gameon.fragments.SettingsFragment;
import com.google.gson.JsonObject;
import com.paypal.android.sdk.payments.PaymentActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class WalletTest extends AppTestCase {

    @Test
    public void walletShowsFiltersAndTopsUpOnlyWhenPayPalConfirms() {
        // The balance is built before any screen opens: a 200 top-up, then joining a game whose
        // fee is 30, so the wallet must start at 200 − 30 = 170.
        String user = newUser();
        JsonObject me = session(user), organiser = session(newUser());
        call("AddAmountToWallet", "AuthToken", token(me), "Amount", 200, "TransactionTypeId", 101);
        int game = call("CreateEvent", "AuthToken", token(organiser), "EventName", "Paid game", "GameTypeId", 103,
                "FieldId", 101, "AgeId", 101, "EventDate", "2030-01-01 10:00", "TimeDuration", "1",
                "MaxParticipant", 10, "Fee", 30, "IsPublic", true).getAsJsonObject("Data").get("EventId").getAsInt();
        call("JoinEvent", "AuthToken", token(me), "EventId", game);

        MainActivity main = logIn(user, PASSWORD);
        PaymentFragmetn wallet = openWallet(main);
        assertEquals("170", text(wallet, R.id.ammount));
        // Newest row first: the fee was charged after the top-up.
        assertEquals(Arrays.asList("Fee for Paid game", "Added to wallet"), rows(wallet));
        // Each filter is awaited rather than checked at once. radio1 leaves only the top-up,
        // radio2 leaves only the fee, and radio0 shows both again.
        click(wallet, R.id.radio1);
        waitFor(() -> rows(wallet).equals(Arrays.asList("Added to wallet")));
        click(wallet, R.id.radio2);
        waitFor(() -> rows(wallet).equals(Arrays.asList("Fee for Paid game")));
        click(wallet, R.id.radio0);
        waitFor(() -> rows(wallet).size() == 2);

        // No payment set: the stand-in answers unpaid and nothing is added.
        settle(main, addMoney(wallet, "50"));
        // The balance is read from the server as well as from the screen, so a payment credited on
        // the server but not shown would still fail the test.
        assertEquals(170, call("GetWalletAmount", "AuthToken", token(me)).get("Data").getAsInt());

        // Confirmed: the screen shows the new balance and row at once.
        PaymentActivity.confirmNextPayment("PAY-1", "approved");
        settle(main, addMoney(wallet, "50"));
        // 170 + 50 = 220, and the third row must appear without reopening the wallet.
        waitFor(() -> "220".equals(text(wallet, R.id.ammount)) && rows(wallet).size() == 3);
        assertEquals(220, call("GetWalletAmount", "AuthToken", token(me)).get("Data").getAsInt());
        assertEquals(Arrays.asList("This is test", "Fee for Paid game", "Added to wallet"), rows(wallet));
        RecyclerView list = wallet.getView().findViewById(R.id.recycler_view);
        assertEquals("220", text(list.getChildAt(0), R.id.ammount));
        // The newest row's date must read as two three-letter words, two digits and a 12-hour
        // time, such as Tue Mar 05 09:30 PM. The date string is used as the failure message.
        String date = text(list.getChildAt(0), R.id.date);
        assertTrue(date, date.matches("\\w{3} \\w{3} \\d{2} \\d{2}:\\d{2} [AP]M"));

        // Confirmed below 1: sent as 0, the server refuses and the screen says so.
        PaymentActivity.confirmNextPayment("PAY-2", "approved");
        settle(main, addMoney(wallet, "0.5"));
        waitFor(() -> "The amount must be more than 0".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("220", text(wallet, R.id.ammount));
        assertEquals(220, call("GetWalletAmount", "AuthToken", token(me)).get("Data").getAsInt());

        // Confirmed, but the server fails: the screen says so.
        PaymentActivity.confirmNextPayment("PAY-3", "approved");
        // PayPal confirms PAY-3, but failNext makes the next AddAmountToWallet call fail, so the
        // screen must show the generic error and keep 220.
        server.failNext("AddAmountToWallet");
        settle(main, addMoney(wallet, "5"));
        waitFor(() -> main.getString(R.string.error_toast).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("220", text(wallet, R.id.ammount));

        // A lone dot is no amount: the dialog asks again.
        click(wallet, R.id.button);
        // The dialog is opened by hand rather than through addMoney, so the test ends at the
        // dialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText amount = dialog.findViewById(R.id.et_ammount);
        amount.setText(".");
        dialog.findViewById(R.id.add).performClick();
        assertEquals(wallet.getString(R.string.enter_the_amount), amount.getError().toString());
        assertTrue(dialog.isShowing());
    }

    /** The activity is closed while the wallet loads: the replies that come after are dropped. */
    @Test
    public void walletRepliesAfterTheScreenClosedAreDropped() {
        ActivityController<MainActivity> app = loggedIn(newUser(), PASSWORD);
        ((NavigationView) app.get().findViewById(R.id.navigation_view)).getMenu().performIdentifierAction(R.id.nav_item_setting, 0);
        SettingsFragment settings = shown(app.get(), SettingsFragment.class);
        // The returned fragment must be the wallet the click opened, and it must be detached once
        // the activity is gone.
        Fragment wallet = closeBeforeTheReply(app, () -> click(settings, R.id.payment));
        assertTrue(wallet instanceof PaymentFragmetn);
        assertFalse(wallet.isAdded());
    }

    /** Taps add money, tries an empty amount, then adds the amount; returns the PayPal intent started. */
    private static Intent addMoney(PaymentFragmetn wallet, String value) {
        click(wallet, R.id.button);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Checks that getLatestDialog is the amount dialog the click just opened.
        assertTrue(dialog instanceof AmmountDialog);
        EditText amount = dialog.findViewById(R.id.et_ammount);
        // The first tap, with the field still empty, must be refused with an error and must leave
        // the dialog open. Only after that is the real value entered.
        dialog.findViewById(R.id.add).performClick();
        assertEquals(wallet.getString(R.string.enter_the_amount), amount.getError().toString());
        assertTrue(dialog.isShowing());
        amount.setText(value);
        dialog.findViewById(R.id.add).performClick();
        return nextStarted(wallet.getActivity());
    }

    /** Runs the PayPal stand-in and hands its result back to the wallet screen. */
    private static void settle(MainActivity main, Intent payPal) {
        PaymentActivity pay = Robolectric.buildActivity(PaymentActivity.class, payPal).create().get();
        shadowOf(main).receiveResult(payPal, shadowOf(pay).getResultCode(), shadowOf(pay).getResultIntent());
    }

    private static PaymentFragmetn openWallet(MainActivity main) {
        ((NavigationView) main.findViewById(R.id.navigation_view)).getMenu().performIdentifierAction(R.id.nav_item_setting, 0);
        click(shown(main, SettingsFragment.class), R.id.payment);
        final PaymentFragmetn wallet = shown(main, PaymentFragmetn.class);
        final TextView balance = wallet.getView().findViewById(R.id.ammount);
        final RecyclerView list = wallet.getView().findViewById(R.id.recycler_view);
        // The wallet is returned only once the balance text and the list adapter are both set,
        // that is, after the server replies are shown.
        waitFor(() -> balance.getText().length() > 0 && list.getAdapter() != null);
        return wallet;
    }

    /** The descriptions of the transaction rows shown. */
    private static List<String> rows(PaymentFragmetn wallet) {
        // A RecyclerView has child views only after layout, so the list is laid out first. Only
        // the rows that were laid out are counted.
        RecyclerView list = layOut(wallet.getView().findViewById(R.id.recycler_view));
        List<String> rows = new ArrayList<>();
        for (int k = 0; k < list.getChildCount(); k++)
            rows.add(text(list.getChildAt(k), R.id.game_description));
        return rows;
    }
}
