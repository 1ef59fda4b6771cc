/*
 * Base for Robolectric tests that drive the app through its real activities against a local
 * PointServer. Before each test it creates the Firebase provider, grants the notification
 * permission, starts the server, publishes its URL in the pointapp.server property and resets
 * preferences. After each test it waits until the server's request log stops growing before
 * stopping it. Tests move between screens with launch, launchLoggedIn and follow, which register
 * each controller so recreate can find it. waitFor and awaitRequests run the main looper while
 * server threads answer.
 */
package com.belvalin.pointapp;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.belvalin.pointapp.activity.MainActivity;
import com.belvalin.pointapp.activity.SplashActivity;
import com.belvalin.pointapp.preference.PointPreference;
import com.belvalin.pointapp.preference.PointPreferenceUtils;

import com.google.firebase.provider.FirebaseInitProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import jp.co.calsazo.common.BaseApplication;
import pointserver.PointServer;

/**
 * Runs the app in Robolectric against the server replacement, from SplashActivity on.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    protected PointServer server;
    /**
     * Every controller built by launch and follow, so recreate can map an activity instance back
     * to its controller.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        // Android creates the manifest's providers before the app runs; Robolectric leaves that to us.
        Robolectric.buildContentProvider(FirebaseInitProvider.class).create("com.belvalin.pointapp.firebaseinitprovider");
        // The user has answered the notification permission prompt that SplashActivity raises.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        server = new PointServer().start();
        System.setProperty("pointapp.server", server.url());
        // PreferenceManager caches its files across Robolectric's per-test applications.
        PointPreferenceUtils.clearAllSp();
        // Each test starts as a first run; tests of later launches overwrite this flag before
        // calling launch.
        PointPreference.save("first_splash", true);
    }

    @After
    public void stopServer() throws InterruptedException {
        // The main screen's tabs leave requests on their way when a test ends. They are let through
        // first: cut off, they would report their failure to the main looper of a later test.
        int seen;
        // Polls every 300 ms and ends only when two reads 300 ms apart see the same count: 5, then
        // 6, then 6 ends the loop.
        do {
            seen = server.requests.size();
            Thread.sleep(300);
        } while (seen != server.requests.size());
        server.stop();
        System.clearProperty("pointapp.server");
    }

    /** Launches the app's start activity and lets it run until it opens the next screen. */
    protected Activity launch() {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        started.add(splash);
        // Three seconds of fake time let the splash's delayed posts run. Its network answer still
        // comes on another thread, hence the wait below.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // The splash ends in one of three ways: it starts another activity, it finishes, or it
        // shows a dialog such as the update prompt. Waiting for any of them keeps tests of each
        // outcome from timing out.
        waitFor(() -> shadowOf(splash.get()).peekNextStartedActivity() != null || splash.get().isFinishing()
                || ShadowDialog.getLatestDialog() != null);
        return follow(splash.get());
    }

    /** Starts the app with a member's saved login and returns the main screen it opens. */
    protected Activity launchLoggedIn(PointServer.User member) {
        PointPreference.save("first_splash", false);
        PointPreference.save("token", member.token);
        PointPreference.save("member_num", member.memberNo);
        PointPreference.save("login_status", true);
        Activity main = launch();
        assertTrue(main instanceof MainActivity);
        return main;
    }

    /** Starts, in Robolectric, the activity that {@code from} started last, and returns it. */
    protected Activity follow(Activity from) {
        // getNextStartedActivity consumes the intent, so calling follow again on the same activity
        // returns that activity unless it has started another one.
        android.content.Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) {
            return from;
        }
        // Robolectric does not start activities from intents by itself. Building the class named
        // in the intent, with that intent, gives the new screen its extras.
        ActivityController<? extends Activity> c = Robolectric.buildActivity(activityClass(next), next).setup();
        started.add(c);
        idle();
        return c.get();
    }

    /** Recreates a started activity as the system does, for example on rotation, and returns the new one. */
    protected Activity recreate(Activity activity) {
        for (ActivityController<?> c : started) {
            if (c.get() == activity) {
                c.recreate();
                idle();
                // After recreate the controller holds a new instance, so callers must go on with
                // the returned activity, not the old one.
                return c.get();
            }
        }
        throw new AssertionError("not started: " + activity);
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(android.content.Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper until the condition holds (requests run on other threads). */
    protected void waitFor(BooleanSupplier condition) {
        // Ten seconds of real time in all. Each round idles the main looper, checks the condition,
        // then sleeps 20 ms so server threads can answer, and it fails with "timed out" instead of
        // hanging.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits until the server has answered {@code count} requests in all, then runs the main looper. */
    protected void awaitRequests(int count) {
        // Counts every request since the server started, not only new ones, so callers pass a
        // running total.
        waitFor(() -> server.requests.size() >= count);
        try {
            // The count can rise before the app has handled the answer. The 100 ms pause gives
            // that answer time to be posted to the main looper before idle runs it.
            Thread.sleep(100);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        idle();
    }

    protected void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected void click(Activity activity, int id) {
        View v = activity.findViewById(id);
        v.performClick();
        idle();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static String dialogText(int id) {
        Dialog d = ShadowDialog.getLatestDialog();
        // Null when no dialog has been shown or the latest one is no longer showing, so callers
        // can poll it inside waitFor.
        return d == null || !d.isShowing() ? null : ((TextView) d.findViewById(id)).getText().toString();
    }

    protected static Activity current() {
        return BaseApplication.currentActivity();
    }
}
