package com.soldania.bestappsz.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.soldania.bestappsz.AppHost;
import com.soldania.bestappsz.R;
import com.soldania.bestappsz.databinders.client.AltApiClient;
import com.soldania.bestappsz.models.User;
import com.soldania.bestappsz.storage.SharedPrefManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private String deviceId;
    private User user;

    @Before
    public void signUp() throws Exception {
        AppHost.startServer();
        // The nanosecond suffix keeps each test's device id, username and email distinct, so
        // expected counts such as one row come only from this test's data.
        deviceId = "screens-" + System.nanoTime();
        AppHost.giveDevice(deviceId);
        user = signUp(deviceId, null);
        SharedPrefManager.getInstance(app).saveUser(user);
    }

    private User signUp(String id, String upline) throws Exception {
        // Runs synchronously on the test thread with no upline for the main user; if the server
        // refuses, Retrofit gives a null body and setup fails with a NullPointerException.
        return AltApiClient.getInstance().getApi().createUser(upline, id, "user-" + id, "+15550101", id + "@example.com", "female")
                .execute().body().getUser();
    }

    private <T extends Activity> T open(Class<T> type) {
        return Robolectric.buildActivity(type).setup().get();
    }

    private ListAdapter rows(Class<? extends Activity> type) throws Exception {
        ListView list = open(type).findViewById(R.id.list);
        // The list is empty at first and gets its adapter only once the reply is handled.
        AppHost.await(() -> list.getAdapter() != null);
        return list.getAdapter();
    }

    /**
     * Opens the redeem screen, and waits until the balance shows 50, the starting balance these
     * tests expect for a new user. A first click with no details must set an error on the details
     * field. Then it fills the details, sends, waits for the toast, and returns the balance view
     * so the caller can watch it change.
     */
    private TextView redeem(String amount, String details) throws Exception {
        RedeemActivity activity = open(RedeemActivity.class);
        TextView balance = activity.findViewById(R.id.balance);
        AppHost.await(() -> balance.getText().toString().equals("50"));
        EditText detailsField = activity.findViewById(R.id.details);
        ((EditText) activity.findViewById(R.id.amount)).setText(amount);
        activity.findViewById(R.id.send).performClick();
        assertNotNull(detailsField.getError());
        detailsField.setText(details);
        activity.findViewById(R.id.send).performClick();
        AppHost.await(() -> ShadowToast.getLatestToast() != null);
        return balance;
    }

    @Test
    public void redeemSendsTheRequestAndShowsTheBalanceAgain() throws Exception {
        // 50 less the 20 redeemed leaves 30, which the screen must show again after the request is
        // accepted.
        TextView balance = redeem("20", "me@pay.example");
        assertEquals("Redeem request sent", ShadowToast.getTextOfLatestToast());
        AppHost.await(() -> balance.getText().toString().equals("30"));
    }

    @Test
    public void redeemAboveTheBalanceIsRefused() throws Exception {
        // 80 is above the balance of 50, so the request is refused and the shown balance stays at
        // 50.
        TextView balance = redeem("80", "me@pay.example");
        assertEquals("Amount is above your balance or not valid", ShadowToast.getTextOfLatestToast());
        assertEquals("50", balance.getText().toString());
    }

    @Test
    public void redeemHistoryListsTheSavedUsersRequests() throws Exception {
        // The request goes straight through the API, so the history screen must show what the
        // server holds, one row of the form amount - method - details.
        AltApiClient.getInstance().getApi().sendRedeemRequest(deviceId, "10", "PayPal", "me@pay.example", user.getUsername()).execute();
        ListAdapter rows = rows(RedeemHistoryActivity.class);
        assertEquals(1, rows.getCount());
        assertEquals("10 - PayPal - me@pay.example", rows.getItem(0));
    }

    @Test
    public void levelOneListsWhoSignedUpWithTheReferCode() throws Exception {
        // Passing the saved user's refer code as upline makes the friend that user's one level-one
        // referral, listed by username.
        User friend = signUp("friend-" + deviceId, user.getReferCode());
        ListAdapter rows = rows(LevelOneDisplayActivity.class);
        assertEquals(1, rows.getCount());
        assertEquals(friend.getUsername(), rows.getItem(0));
    }

    @Test
    public void inviteSharesTheReferCodeWithTheStoreLink() {
        String code = user.getReferCode();
        InviteFriendActivity activity = open(InviteFriendActivity.class);
        assertEquals(code, ((TextView) activity.findViewById(R.id.referCode)).getText().toString());
        activity.findViewById(R.id.share).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The share goes through a chooser whose wrapped intent carries the refer code followed by
        // the app's store link.
        assertEquals("Join with my refer code " + code + ": https://play.google.com/store/apps/details?id=com.soldania.bestappsz",
                ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void notificationListsTitleAndMessageOfEach() throws Exception {
        ListAdapter rows = rows(NotificationActivity.class);
        assertEquals(2, rows.getCount());
        assertEquals("Welcome\nInvite your friends with your refer code.", rows.getItem(0));
    }

    @Test
    public void webViewLoadsThePrivacyPolicy() {
        ViewGroup content = open(WebViewActivity.class).findViewById(android.R.id.content);
        // The web view is the first child of the content frame, so it is the whole content of the
        // screen.
        assertEquals("https://primary-api.example/privacy-policy.html", shadowOf((WebView) content.getChildAt(0)).getLastLoadedUrl());
    }
}
