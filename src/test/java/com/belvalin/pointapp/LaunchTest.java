/*
 * Tests which screen the splash opens for each saved state and each version answer, using launch()
 * from AppTestCase. The first_splash preference, and a token together with login_status, choose
 * between tutorial, login and main. The server's version answer can instead keep the splash
 * showing an update dialog.
 */
package com.belvalin.pointapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.belvalin.pointapp.activity.LoginActivity;
import com.belvalin.pointapp.activity.MainActivity;
import com.belvalin.pointapp.activity.SplashActivity;
import com.belvalin.pointapp.activity.TutorialActivity;
import com.belvalin.pointapp.preference.PointPreference;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/** Job 1: the start screen routes by version, first launch and saved login. */
public class LaunchTest extends AppTestCase {

    @Test
    public void firstLaunchOpensTutorial() {
        assertTrue(launch() instanceof TutorialActivity);
        // The version check is the first request the app sends.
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
        // A token alone is not enough: without login_status the splash still opens login.
        assertTrue(launch() instanceof LoginActivity);
    }

    @Test
    public void newerServerVersionShowsUpdateDialogAndStays() {
        // 2.10.0 is newer than the app's 2.4.3 only when the parts are compared as numbers (10 >
        // 4); compared as text, '1' sorts before '4'.
        server.latestVersion = "2.10.0";
        Activity a = launch();
        assertTrue(a.getClass().getSimpleName(), a instanceof com.belvalin.pointapp.activity.SplashActivity);
        assertEquals("アップデート", dialogText(R.id.tv_dialog_next));
    }

    @Test
    public void failedVersionRequestGoesOnToLogin() {
        PointPreference.save("first_splash", false);
        // The route throws, so the version request fails, and the splash must still route on the
        // saved state.
        server.route("/api/version", q -> {
            throw new IllegalStateException("version service down");
        });
        assertTrue(launch() instanceof LoginActivity);
    }

    @Test
    public void versionAnswerAfterTheSplashIsGoneOpensNothing() throws InterruptedException {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // The answer reaches the main looper's queue, not yet run, while the user leaves the splash screen.
        for (int i = 0; i < 500 && !server.requests.contains("/api/version"); i++) {
            Thread.sleep(20);
        }
        Thread.sleep(300);
        splash.pause().stop().destroy();
        idle();
        // Destroyed before the looper ran, the splash must drop the queued answer instead of
        // starting a screen.
        assertNull(shadowOf(splash.get()).peekNextStartedActivity());
    }
}
