/*
 * Provides the device side of the app under Robolectric. install() must run first so that data.db
 * is copied again and the static ad settings start from known values. startConfigServer() and
 * stopConfigServer() share the static server field. launch() and start() build activities and
 * drain the main looper, and runUntil() keeps that looper running while the app's background
 * threads post back to it. The remaining helpers read which activity was started, fetch the latest
 * dialog, and search a view tree depth-first.
 */
package fenronor.qiwoej.old;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import configserver.ConfigServer;
import fenronor.qiwoej.old.activty.LauncherActivity;
import fenronor.qiwoej.old.ad.AdConfig;

/**
 * The device's part for the app under Robolectric: the app's data folder that DatabaseHelper
 * copies data.db into, the config server stand-in that the launch asks, the launcher, and the
 * main looper, which the app's background work posts back to.
 */
public final class AppHost {
    /**
     * Set by startConfigServer and read by stopConfigServer; calling stop before start throws a
     * NullPointerException.
     */
    private static ConfigServer server;

    /**
     * A fresh install and process: the data folder exists and holds no copy of data.db yet, and
     * the ad settings have their start values.
     */
    public static void install() {
        // Deleting the copy forces DatabaseHelper to copy the bundled file again on first use.
        File databases = new File("/data/data/fenronor.qiwoej.old/databases");
        new File(databases, "data.db").delete();
        // Creates the package's data folder, the parent of databases, and does nothing if it
        // already exists.
        databases.getParentFile().mkdirs();
        // These statics persist between runs in the same class loader, so they are put back to
        // their field start values here.
        AdConfig.adDisabled = false;
        AdConfig.closeAd = false;
        AdConfig.vacation = 0;
        AdConfig.meizuValue = 10;
        AdConfig.baiduValue = 8;
    }

    /**
     * Starts the config server stand-in with the given config file and points the app at it.
     */
    public static void startConfigServer(String configFile) throws Exception {
        // Port 0 lets the system choose a free port, and baseUrl() reports the one it chose.
        server = new ConfigServer(0, configFile);
        // The property stays set after stop until a caller clears it, which LaunchTest's tearDown
        // does.
        System.setProperty("rxhttp.baseUrl", server.baseUrl());
    }

    public static void stopConfigServer() {
        server.stop();
    }

    /**
     * Starts the activity that the launcher intent of the package names.
     */
    public static LauncherActivity launch() {
        // Resolves the activity the way a home-screen tap would, through the manifest's launcher
        // intent.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("fenronor.qiwoej.old");
        return start(LauncherActivity.class, launch);
    }

    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup() runs create, start, post-create, resume and visible. The idle call afterwards
        // runs work those steps posted to the main looper.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    public static void idle() {
        // Runs every task already queued on the paused main looper without moving the clock
        // forward.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Runs the main looper in 100 ms steps, giving background threads time between them, until
     * done or 20 s have passed; returns done.
     */
    public static boolean runUntil(BooleanSupplier done) throws InterruptedException {
        // The 20 s deadline in nanoseconds, measured in real time rather than in looper time.
        long end = System.nanoTime() + 20_000_000_000L;
        while (!done.getAsBoolean()) {
            if (System.nanoTime() > end) {
                return false;
            }
            // Moves the looper's clock forward 100 ms and runs tasks that fall due. The real 10 ms
            // sleep lets network and database threads post their results.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
        return true;
    }

    /**
     * The intent of the activity that the app started last, taken off the list; null if none.
     */
    public static Intent nextStarted() {
        // Each call removes one intent from the list, so a second call returns the next one or
        // null.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    public static String startedClass(Intent intent) {
        return intent.getComponent().getClassName();
    }

    public static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    /**
     * The first view under root that shows exactly this text, or null.
     */
    public static View findByText(View root, String text) {
        // contentEquals compares the text even when getText returns a spanned CharSequence rather
        // than a String.
        return find(root, view -> view instanceof TextView && text.contentEquals(((TextView) view).getText()));
    }

    public static <T extends View> T find(View root, Class<T> type) {
        // Class.cast passes null through, so a missing view gives null rather than an exception.
        return type.cast(find(root, type::isInstance));
    }

    private static View find(View root, Predicate<View> match) {
        if (match.test(root)) {
            return root;
        }
        // The instanceof check in the loop condition stops a leaf view from being cast. The search
        // is depth-first in child order, so the first match in that order wins.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = find(((ViewGroup) root).getChildAt(i), match);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
