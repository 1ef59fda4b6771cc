/*
 * Drives the app under Robolectric against the PointServer test double to check how push tokens
 * and incoming messages reach the server, and how the app reacts to the server's status answers.
 * Each test builds its start with mainScreen (a saved login whose server token matches) or
 * loginScreen (a filled login form, not yet sent). It then feeds tokens or messages straight into
 * a freshly created PointMessagingService instead of going through Firebase. The results are read
 * back from the server's records (member.pushId, requests) and from the latest dialog. waitFor is
 * needed because the app's requests finish off the test thread.
 */
package com.belvalin.pointapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.widget.EditText;

import com.belvalin.pointapp.activity.LicenseAgreementActivity;
import com.belvalin.pointapp.activity.LoginActivity;
import com.belvalin.pointapp.notification.PointMessagingService;
import com.belvalin.pointapp.preference.PointPreference;
import com.belvalin.pointapp.preference.PointPreferenceUtils;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import pointserver.MessageEndpoints;
import pointserver.PointServer;

/** Job 16 (push token and messages) and job 17 (the server's status answers). */
public class PushTest extends AppTestCase {

    /**
     * Set only by mainScreen; tests change this server-side record (token, profile) to choose the
     * server's answer, then read back the push id it received.
     */
    private PointServer.User member;

    @After
    public void forgetPushId() {
        // Preferences outlive the test; later tests start without a push id.
        PointPreference.save("push_id", "");
    }

    /** A saved login, so the app's start opens the main screen. */
    private Activity mainScreen() {
        member = server.addUser("taro@example.jp", "Passw0rd");
        // The server accepts the app's requests while this matches the saved login;
        // unknownTokenClearsStateAndOpensLogin replaces it afterwards to make the app's token
        // stale.
        member.token = "token-taro";
        return launchLoggedIn(member);
    }

    private Activity loginScreen() {
        server.addUser("taro@example.jp", "Passw0rd");
        // Skips the first splash, so launch() opens the login screen and not the tutorial that
        // tokenBeforeLoginReachesServerWithTheLogin walks through.
        PointPreference.save("first_splash", false);
        Activity login = launch();
        ((EditText) login.findViewById(R.id.et_email)).setText("taro@example.jp");
        ((EditText) login.findViewById(R.id.et_password)).setText("Passw0rd");
        // The form is filled but not sent, so a test can change server or network state before the
        // login request goes out.
        return login;
    }

    /** Firebase hands the app a new token. */
    private void newToken(String token) {
        // Each call builds a new service; create() runs its onCreate before onNewToken, in the
        // same order the system uses.
        Robolectric.buildService(PointMessagingService.class).create().get().onNewToken(token);
    }

    @Test
    public void newTokenIsSavedAndReachesServer() {
        mainScreen();
        newToken("fcm-token-1");
        // The local save happens within onNewToken, so no wait is needed; only the upload to the
        // server is awaited.
        assertEquals("fcm-token-1", PointPreferenceUtils.getPushId());
        waitFor(() -> "fcm-token-1".equals(member.pushId));
        // No dialog means the server's answer needed nothing from the user.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void tokenBeforeLoginReachesServerWithTheLogin() {
        PointServer.User u = server.addUser("taro@example.jp", "Passw0rd");
        // Without first_splash cleared or a saved login, the start shows the tutorial.
        Activity tutorial = launch();
        // The token arrives while nobody is logged in, so the app can only keep it until the login
        // sends it.
        newToken("fcm-token-0");
        click(tutorial, R.id.tv_tutorial_start);
        Activity license = follow(tutorial);
        assertTrue(license instanceof LicenseAgreementActivity);
        click(license, R.id.tv_license_agree);
        click(license, R.id.tv_license_next);
        Activity login = follow(license);
        ((EditText) login.findViewById(R.id.et_email)).setText("taro@example.jp");
        ((EditText) login.findViewById(R.id.et_password)).setText("Passw0rd");
        click(login, R.id.tv_login);
        waitFor(() -> "fcm-token-0".equals(u.pushId));
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void messageReceivedWhileMainShowsAppearsInItsDialog() {
        Activity main = mainScreen();
        // The message exists on the server first, so the id carried in the push names a message
        // the detail request can load.
        MessageEndpoints.Message message = MessageEndpoints.send(server, member, 1, "セールのお知らせ", "週末はポイント2倍");
        Bundle b = new Bundle();
        // Notification fields are given in the key form RemoteMessage reads them from; "id" is a
        // data entry that links the push to the server message.
        b.putString("gcm.n.e", "1");
        b.putString("gcm.n.title", "セールのお知らせ");
        b.putString("gcm.n.body", "週末はポイント2倍");
        b.putString("id", String.valueOf(message.id));
        Robolectric.buildService(PointMessagingService.class).create().get().onMessageReceived(new RemoteMessage(b));
        idle();
        assertEquals("セールのお知らせ", dialogText(R.id.tv_dialog_title));
        assertEquals("週末はポイント2倍", dialogText(R.id.tv_dialog_content));
        // Tapping the notification row must both close the dialog and open the message's detail
        // fragment.
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_notification).performClick();
        idle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // Tapping it opens the message.
        waitFor(() -> server.requests.contains("/api/message/detail"));
        waitFor(() -> ((androidx.fragment.app.FragmentActivity) main).getSupportFragmentManager()
                .findFragmentByTag("MessageDetailFragment") != null);
    }

    @Test
    public void status20ShowsTheServersMessage() {
        mainScreen();
        // With notifications turned off in the profile, the server still stores the push id but
        // answers with a status the app shows as a message.
        member.profile.put("notification", 0);
        newToken("fcm-token-2");
        waitFor(() -> dialogText(R.id.tv_dialog_title) != null);
        assertTrue(dialogText(R.id.tv_dialog_title).startsWith("お知らせを「受け取らない」"));
        assertEquals("fcm-token-2", member.pushId);
    }

    @Test
    public void unknownTokenClearsStateAndOpensLogin() {
        mainScreen();
        member.token = "token-from-other-device";   // the member logged in elsewhere
        newToken("fcm-token-3");
        waitFor(() -> dialogText(R.id.tv_dialog_title) != null);
        assertTrue(dialogText(R.id.tv_dialog_title).startsWith("別の端末でログイン"));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_next).performClick();
        idle();
        // Leaving the stale session starts the login screen in a new, cleared task, wipes the
        // saved token and login flag, and the server holds no push id for the member.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, next.getFlags());
        assertEquals("", PointPreferenceUtils.getToken());
        assertFalse(PointPreferenceUtils.getLoginStatus());
        assertNull(member.pushId);
    }

    @Test
    public void requiredNewerVersionShowsUpdateDialog() {
        Activity login = loginScreen();
        // The server now demands a newer app version than this build, so it refuses the login with
        // an update answer.
        server.requiredVersion = "3.0";
        click(login, R.id.tv_login);
        waitFor(() -> dialogText(R.id.tv_dialog_title) != null);
        assertTrue(dialogText(R.id.tv_dialog_title).contains("最新バージョンにアップデート"));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_next).performClick();
        // The update button opens the store page with ACTION_VIEW; no token is saved because the
        // login was refused.
        Intent store = shadowOf(login).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getDataString().startsWith("https://play.google.com/"));
        assertEquals("", PointPreferenceUtils.getToken());
    }

    @Test
    public void noNetworkShowsNetworkDialogAndSendsNothing() throws Exception {
        Activity login = loginScreen();
        ConnectivityManager cm = (ConnectivityManager) login.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the app treat the device as offline.
        shadowOf(cm).setActiveNetworkInfo(null);
        // A baseline count, so any request sent during the click would show as growth.
        int before = server.requests.size();
        click(login, R.id.tv_login);
        assertEquals("ネットワーク環境が不安定な状態となっております", dialogText(R.id.tv_dialog_title));
        // The sleep and idle give any stray background request time to reach the server before the
        // count is compared.
        Thread.sleep(300);
        idle();
        assertEquals(before, server.requests.size());
        assertNull(shadowOf(login).peekNextStartedActivity());
    }
}
