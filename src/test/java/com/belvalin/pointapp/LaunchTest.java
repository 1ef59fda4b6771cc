package com.belvalin.pointapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.belvalin.pointapp.activity.LoginActivity;
import com.belvalin.pointapp.activity.MainActivity;
import com.belvalin.pointapp.activity.TutorialActivity;
import com.belvalin.pointapp.preference.PointPreference;

import org.junit.Test;

/** Job 1: the start screen routes by version, first launch and saved login. */
public class LaunchTest extends AppTestCase {

    @Test
    public void firstLaunchOpensTutorial() {
        assertTrue(launch() instanceof TutorialActivity);
        assertEquals("/api/version", server.requests.get(0));
    }

    @Test
    public void laterLaunchWithoutLoginOpensLogin() {
        PointPreference.save("first_splash", false);
        assertTrue(launch() instanceof LoginActivity);
    }

    @Test
    public void savedTokenWithLoginStatusOpensMain() {
        PointPreference.save("first_splash", false);
        PointPreference.save("token", "t1");
        PointPreference.save("member_num", "10000001");
        PointPreference.save("login_status", true);
        assertTrue(launch() instanceof MainActivity);
    }

    @Test
    public void savedTokenWithoutLoginStatusOpensLogin() {
        PointPreference.save("first_splash", false);
        PointPreference.save("token", "t1");
        assertTrue(launch() instanceof LoginActivity);
    }

    @Test
    public void newerServerVersionShowsUpdateDialogAndStays() {
        server.latestVersion = "2.10.0";
        Activity a = launch();
        assertTrue(a.getClass().getSimpleName(), a instanceof com.belvalin.pointapp.activity.SplashActivity);
        assertEquals("アップデート", dialogText(R.id.tv_dialog_next));
    }
}
