/*
 * Tests the menu dialog's items and the my-page screens reached from it: the profile display,
 * email and password changes, profile editing with postcode lookup, and withdrawal. loggedIn gives
 * the server member a full profile and one favourite, then launches to main. openFromMenu taps an
 * item and follows the activity it starts. Each test checks both what the screens show and the
 * server member's fields after the change.
 */
package com.belvalin.pointapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.belvalin.pointapp.activity.AuthenticationActivity;
import com.belvalin.pointapp.activity.LoginActivity;
import com.belvalin.pointapp.activity.MainActivity;
import com.belvalin.pointapp.activity.MenuChangeIdActivity;
import com.belvalin.pointapp.activity.MenuChangeInfoActivity;
import com.belvalin.pointapp.activity.MenuChangePasswordActivity;
import com.belvalin.pointapp.activity.MenuLicenseOrCopyrightActivity;
import com.belvalin.pointapp.activity.MenuMyPageActivity;
import com.belvalin.pointapp.activity.MenuWebActivity;
import com.belvalin.pointapp.preference.PointPreference;
import com.belvalin.pointapp.preference.PointPreferenceUtils;
import com.belvalin.pointapp.widget.VerificationCodeView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowInstrumentation;

import java.util.List;

import pointserver.PointServer;

/** Job 14 (the menu and its screens) and job 15 (my page and its changes). */
public class MenuTest extends AppTestCase {

    private PointServer.User member;

    /** A member with a profile, logged in: the app starts on the main screen. */
    private Activity loggedIn() {
        member = server.addUser("taro@example.jp", "Passw0rd");
        member.token = "token-taro";
        // The numeric fields here are turned into the labels that
        // myPageShowsTheProfileFromTheServer checks.
        member.profile.putAll(PointServer.map("surname", "山田", "name", "太郎", "kana_surname", "ヤマダ", "kana_name", "タロウ",
                "gender", 1, "birthday_year", 1980, "birthday_month", 4, "birthday_day", 1, "post_no", "104-0061",
                "address1", "東京都", "address2", "中央区", "address3", "銀座", "occupation", 3, "foreigner_flag", 0, "notification", 1));
        // Favourite facility 1 is shown by name on my page and must come through the profile edit
        // unchanged.
        member.favorites.add(1);
        return launchLoggedIn(member);
    }

    /** Opens the menu from the main screen's menu button and taps the item; returns the screen it opens. */
    private Activity openFromMenu(Activity main, int item) {
        click(main, R.id.iv_main_menu);
        DialogFragment menu = (DialogFragment) ((FragmentActivity) main).getSupportFragmentManager().findFragmentByTag("MenuFragment");
        assertTrue(menu.getDialog().isShowing());
        // The menu shows the app's version, here 2.4.3, with a "Ver." prefix.
        assertEquals("Ver.2.4.3", text(menu.getDialog().findViewById(R.id.tv_menu_version)));
        menu.getView().findViewById(item).performClick();
        idle();
        // Tapping an item dismisses the menu, so its dialog is null before follow reads the
        // started activity.
        assertNull(menu.getDialog());
        return follow(main);
    }

    /**
     * Overload for a plain view, used on views inside the menu dialog rather than in an activity.
     */
    private static String text(android.view.View v) {
        return ((android.widget.TextView) v).getText().toString();
    }

    private Activity myPage() {
        Activity page = openFromMenu(loggedIn(), R.id.rl_menu_1);
        assertTrue(page instanceof MenuMyPageActivity);
        // Waits for the email that the profile request fills in before callers read the other
        // fields.
        waitFor(() -> text(page, R.id.tv_email).equals("taro@example.jp"));
        return page;
    }

    @Test
    public void menuOpensEachItemsScreen() {
        Activity main = loggedIn();
        String site = "https://www.points-mall.example/point/";
        // Each row holds the menu item id, the expected address or opening text, and the expected
        // title; an empty title is expected for the #faq and #privacy pages.
        Object[][] items = {
                {R.id.rl_menu_2, site, "ポイントアプリについて"}, {R.id.rl_menu_3, site + "#faq", ""},
                {R.id.rl_menu_4, site + "#contact", "お問い合わせ"}, {R.id.rl_menu_5, site + "#privacy", ""},
                {R.id.rl_menu_6, "利用規約", "利用規約"}, {R.id.rl_menu_7, "著作権", "著作権"}};
        for (Object[] item : items) {
            Activity screen = openFromMenu(main, (int) item[0]);
            assertEquals(item[2], text(screen, R.id.tv_title));
            // Items 2 to 5 open a web screen whose loaded address is compared. Items 6 and 7 open
            // a text screen whose content must start with the given text.
            if (screen instanceof MenuWebActivity) {
                assertEquals(item[1], shadowOf((WebView) screen.findViewById(R.id.wb_common)).getLastLoadedUrl());
            } else {
                assertTrue(screen instanceof MenuLicenseOrCopyrightActivity);
                assertTrue(text(screen, R.id.tv_content).startsWith((String) item[1]));
            }
        }
        // Item 1 comes last, showing that the menu still opens after six other screens.
        assertTrue(openFromMenu(main, R.id.rl_menu_1) instanceof MenuMyPageActivity);
    }

    @Test
    public void myPageShowsTheProfileFromTheServer() {
        Activity page = myPage();
        assertEquals("山田", text(page, R.id.tv_first_name));
        assertEquals("タロウ", text(page, R.id.tv_katakana_last_name));
        assertEquals("男性", text(page, R.id.tv_gender));
        // Joined with '/' so the three separate fields are checked as one date.
        assertEquals("1980/4/1", text(page, R.id.tv_birthday_year) + "/" + text(page, R.id.tv_birthday_month) + "/" + text(page, R.id.tv_birthday_day));
        assertEquals("自営業", text(page, R.id.tv_career));
        assertEquals("国内", text(page, R.id.tv_residence));
        assertEquals("104-0061", text(page, R.id.tv_post_no));
        assertEquals("東京都 中央区 銀座", text(page, R.id.tv_address));
        assertEquals("受け取る", text(page, R.id.tv_receive_notice));
        assertEquals("サンプルプラザ銀座", text(page, R.id.tv_fav_facilities));
    }

    private Activity changeEmail(Activity page, String email) {
        click(page, R.id.tv_change_id);
        Activity change = follow(page);
        assertTrue(change instanceof MenuChangeIdActivity);
        assertEquals("taro@example.jp", text(change, R.id.tv_old_email));
        ((EditText) change.findViewById(R.id.et_new_email)).setText(email);
        ((EditText) change.findViewById(R.id.et_new_email_again)).setText(email);
        click(change, R.id.tv_change);
        return change;
    }

    @Test
    public void changeEmailWithTheCodeThenBackToMyPage() {
        Activity page = myPage();
        // changeEmail fills both boxes and taps change. The next screen appears only once the
        // server accepts the address and issues the code.
        Activity change = changeEmail(page, "hanako@example.jp");
        waitFor(() -> shadowOf(change).peekNextStartedActivity() != null);
        Activity auth = follow(change);
        assertTrue(auth instanceof AuthenticationActivity);
        VerificationCodeView boxes = auth.findViewById(R.id.view_verification_code);
        // Types the server's mail code one character per box of the verification view.
        for (int i = 0; i < member.mailCode.length(); i++) {
            ((EditText) boxes.getChildAt(i)).setText(member.mailCode.substring(i, i + 1));
        }
        idle();
        click(auth, R.id.tv_next);
        waitFor(() -> shadowOf(auth).peekNextStartedActivity() != null);
        // The server has changed the login id by the time the auth screen starts its next
        // activity.
        assertEquals("hanako@example.jp", member.loginId);

        // My page is singleTask: the intent reaches the my page already open (Robolectric does not route it).
        Intent back = shadowOf(auth).getNextStartedActivity();
        assertEquals(MenuMyPageActivity.class.getName(), back.getComponent().getClassName());
        // After onNewIntent, the same page instance reloads its data and shows the completion
        // dialog.
        ShadowInstrumentation.getInstrumentation().callActivityOnNewIntent(page, back);
        waitFor(() -> text(page, R.id.tv_email).equals("hanako@example.jp"));
        assertEquals("メールアドレスの変更が完了しました。", dialogText(R.id.tv_dialog_title));
    }

    @Test
    public void takenEmailIsRefused() {
        server.addUser("hanako@example.jp", "Passw0rd");
        Activity change = changeEmail(myPage(), "hanako@example.jp");
        // The error text appears only after the server answers, so the test waits for it.
        waitFor(() -> text(change, R.id.tv_new_email_error).equals("入力頂いたメールアドレスに不備があります。"));
        // Refused before any code is sent: there is no next screen and no mail code on the server.
        assertNull(shadowOf(change).peekNextStartedActivity());
        assertNull(member.mailCode);
    }

    private Activity changePassword(String current, String next) {
        Activity page = myPage();
        click(page, R.id.tv_change_password);
        Activity change = follow(page);
        assertTrue(change instanceof MenuChangePasswordActivity);
        ((EditText) change.findViewById(R.id.et_old_password)).setText(current);
        ((EditText) change.findViewById(R.id.et_new_password)).setText(next);
        ((EditText) change.findViewById(R.id.et_new_password_again)).setText(next);
        click(change, R.id.tv_change);
        return change;
    }

    @Test
    public void changePasswordThenLogInWithTheNewOne() {
        Activity change = changePassword("Passw0rd", "Newpass12");
        waitFor(() -> shadowOf(change).peekNextStartedActivity() != null);
        Intent next = shadowOf(change).getNextStartedActivity();
        assertEquals(MenuMyPageActivity.class.getName(), next.getComponent().getClassName());
        // The success message travels to my page in the type_bundle extra under TOP_DIALOG_MSG.
        assertEquals("パスワードの変更が完了しました。", next.getBundleExtra("type_bundle").getString("TOP_DIALOG_MSG"));

        // The app starts again with no saved login; the menu's dialog of the first run is forgotten.
        PointPreferenceUtils.clearAllSp();
        PointPreference.save("first_splash", false);
        // Clears Robolectric's dialog record so dialogText cannot read the earlier run's dialog.
        ShadowDialog.reset();
        Activity login = launch();
        assertTrue(login instanceof LoginActivity);
        ((EditText) login.findViewById(R.id.et_email)).setText("taro@example.jp");
        ((EditText) login.findViewById(R.id.et_password)).setText("Newpass12");
        click(login, R.id.tv_login);
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertTrue(follow(login) instanceof MainActivity);
        // Logging in with the new password yields the member's token, which shows the server
        // stored the new password.
        assertEquals(member.token, PointPreferenceUtils.getToken());
    }

    @Test
    public void wrongCurrentPasswordShowsErrorAndStays() {
        Activity change = changePassword("Wrong0000", "Newpass12");
        waitFor(() -> text(change, R.id.tv_old_password_error).equals("入力頂いた現在パスワードに不備があります。"));
        assertNull(shadowOf(change).peekNextStartedActivity());
        assertEquals("Passw0rd", member.password);
    }

    @Test
    public void changeProfileWithPostcodeLookUp() {
        Activity page = myPage();
        click(page, R.id.tv_edit);
        Activity edit = follow(page);
        assertTrue(edit instanceof MenuChangeInfoActivity);
        assertEquals("太郎", text(edit, R.id.et_last_name));
        ((EditText) edit.findViewById(R.id.et_post_no1)).setText("150");
        ((EditText) edit.findViewById(R.id.et_post_no2)).setText("0043");
        click(edit, R.id.tv_address_search);
        waitFor(() -> text(edit, R.id.et_address2).equals("渋谷区"));
        assertEquals("東京都", text(edit, R.id.tv_address1));
        assertEquals("道玄坂", text(edit, R.id.et_address3));
        click(edit, R.id.tv_next);
        waitFor(() -> shadowOf(edit).peekNextStartedActivity() != null);
        // Saved joined with a hyphen, 150 and 0043 becoming 150-0043, while the favourites stay
        // [1].
        assertEquals("150-0043", member.profile.get("post_no"));
        assertEquals(List.of(1), member.favorites);

        Activity updated = follow(edit);
        assertTrue(updated instanceof MenuMyPageActivity);
        // The edit returns to a new my-page instance, which must fetch the updated address.
        waitFor(() -> text(updated, R.id.tv_address).equals("東京都 渋谷区 道玄坂"));
        assertEquals("150-0043", text(updated, R.id.tv_post_no));
    }

    @Test
    public void withdrawBackToLoginAndTheOldLoginIsRefused() {
        Activity page = myPage();
        click(page, R.id.tv_exit);
        assertEquals("退会しますか？", dialogText(R.id.tv_dialog_title));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_next).performClick();
        waitFor(() -> shadowOf(page).peekNextStartedActivity() != null);
        assertTrue(member.withdrawn);
        // Withdrawal also clears the token saved on the device.
        assertEquals("", PointPreferenceUtils.getToken());

        Activity login = follow(page);
        assertTrue(login instanceof LoginActivity);
        // Login first shows the completion dialog; then the old credentials are refused with the
        // same error as a wrong password.
        assertEquals("退会処理が完了しました", dialogText(R.id.tv_dialog_title));
        ((EditText) login.findViewById(R.id.et_email)).setText("taro@example.jp");
        ((EditText) login.findViewById(R.id.et_password)).setText("Passw0rd");
        click(login, R.id.tv_login);
        waitFor(() -> text(login, R.id.tv_login_error).startsWith("ログインID"));
        assertNull(shadowOf(login).peekNextStartedActivity());
    }
}
