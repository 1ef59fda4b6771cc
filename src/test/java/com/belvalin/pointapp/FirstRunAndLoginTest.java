/*
 * Tests the first-run path from the tutorial through the licence to login, and the login screen's
 * success and failure cases. Each test starts from AppTestCase's cleared preferences. loginScreen
 * marks the first run as done so launch lands on login, and addMember puts on the server the one
 * account that the login attempts use.
 */
package com.belvalin.pointapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import androidx.viewpager.widget.ViewPager;

import com.belvalin.pointapp.activity.LicenseAgreementActivity;
import com.belvalin.pointapp.activity.LoginActivity;
import com.belvalin.pointapp.activity.MainActivity;
import com.belvalin.pointapp.activity.TutorialActivity;
import com.belvalin.pointapp.preference.PointPreferenceUtils;

import org.junit.Test;

/** Job 2 (tutorial and licence) and job 3 (login). */
public class FirstRunAndLoginTest extends AppTestCase {

    @Test
    public void tutorialThenLicenseThenLogin() {
        Activity tutorial = launch();
        ViewPager pager = tutorial.findViewById(R.id.vp_tutorial);
        assertEquals(4, pager.getAdapter().getCount());
        // Page 3 is the last of four, and its dot, the view tutorial_slider_five, must show the
        // selected drawable.
        pager.setCurrentItem(3);
        idle();
        assertEquals(R.drawable.tutorial_selected_dot, shadowOf(tutorial.findViewById(R.id.tutorial_slider_five).getBackground()).getCreatedFromResId());
        click(tutorial, R.id.tv_tutorial_start);
        Activity license = follow(tutorial);
        assertTrue(license instanceof LicenseAgreementActivity);
        assertTrue(text(license, R.id.tv_content).startsWith("利用規約"));

        View next = license.findViewById(R.id.tv_license_next);
        assertFalse(next.isClickable());
        click(license, R.id.tv_license_agree);
        assertTrue(next.isClickable());
        click(license, R.id.tv_license_next);
        assertTrue(follow(license) instanceof LoginActivity);
        // Finishing the licence clears the first-run flag that AppTestCase set, so a later launch
        // skips the tutorial.
        assertFalse(PointPreferenceUtils.getLaunchFirstStatus());
    }

    private Activity loginScreen() {
        com.belvalin.pointapp.preference.PointPreference.save("first_splash", false);
        return launch();
    }

    @Test
    public void loginSavesTokenAndOpensMain() {
        addMember();
        Activity login = loginScreen();
        ((EditText) login.findViewById(R.id.et_email)).setText("taro@example.jp");
        ((EditText) login.findViewById(R.id.et_password)).setText("Passw0rd");
        // tv_login_status is tapped before login, and the saved login status is then expected to
        // be true.
        click(login, R.id.tv_login_status);
        click(login, R.id.tv_login);
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertTrue(follow(login) instanceof MainActivity);
        // The token and member number are compared with the server's stored user, whatever values
        // it generated.
        assertEquals(server.users.get(0).token, PointPreferenceUtils.getToken());
        assertEquals(server.users.get(0).memberNo, PointPreferenceUtils.getMemberNo());
        assertTrue(PointPreferenceUtils.getLoginStatus());
        // The password goes in the request body, not in a URL.
        assertFalse(server.queries.toString().contains("password"));
    }

    @Test
    public void wrongOrEmptyInputShowsErrorAndStays() {
        addMember();
        Activity login = loginScreen();
        // With both fields empty, the error shows at once and no login request is sent.
        click(login, R.id.tv_login);
        assertEquals(View.VISIBLE, login.findViewById(R.id.tv_login_error).getVisibility());
        assertFalse(server.requests.contains("/api/user/login"));

        ((EditText) login.findViewById(R.id.et_email)).setText("taro@example.jp");
        ((EditText) login.findViewById(R.id.et_password)).setText("wrong");
        click(login, R.id.tv_login);
        // The error box is still visible from the empty attempt, so the wait also checks its text
        // to be sure the server's refusal was shown.
        waitFor(() -> login.findViewById(R.id.tv_login_error).getVisibility() == View.VISIBLE
                && text(login, R.id.tv_login_error).startsWith("ログインID"));
        assertTrue(server.requests.contains("/api/user/login"));
        assertEquals(null, shadowOf(login).peekNextStartedActivity());
        // The token stays empty: the refused login saved nothing.
        assertEquals("", PointPreferenceUtils.getToken());
    }

    private void addMember() {
        server.addUser("taro@example.jp", "Passw0rd");
    }
}
