/*
 * Keeps the ad settings in two places. Public static fields hold the flags and counts for the
 * current process, and a private preferences file named ad_config holds the learnt key and the
 * per-channel codes. The setters write to that file, and getCodeId and getKeyValue read it back,
 * so those values outlive the process while the statics start again from their field values. Every
 * preferences access goes through App.getContext(), so App must be set up before any method here
 * runs.
 */
package fenronor.qiwoej.old.ad;

import android.content.Context;
import android.content.SharedPreferences;

import fenronor.qiwoej.old.App;
import fenronor.qiwoej.old.R;

/**
 * Ad settings. The flags and counts are set from the config server on each launch; the app name
 * and the per-store codes that the fixed-key request returns are stored, so that later launches
 * ask under the learnt key.
 */
public class AdConfig {
    /**
     * The statics are plain mutable fields with no locking; AppHost.install() resets them to these
     * same start values before each run.
     */
    public static boolean adDisabled = false;
    public static String umengAppKey = "";
    public static boolean closeAd = false;
    public static int vacation = 0;
    public static int meizuValue = 10;
    public static int baiduValue = 8;
    public static int openCount = 0;
    public static int clickCount = 0;

    /**
     * Looks the file up through the application context on every call instead of caching it, so it
     * needs App's context to exist at call time.
     */
    private static SharedPreferences preferences() {
        return App.getContext().getSharedPreferences("ad_config", Context.MODE_PRIVATE);
    }

    private static void store(String name, String value) {
        // apply() writes to disk in the background, but a read through preferences() right after
        // it already sees the new value.
        preferences().edit().putString(name, value).apply();
    }

    public static void setAppName(String appName) {
        store("appName", appName);
    }

    public static void setHuaweiCode(String code) {
        store("huawei", code);
    }

    public static void setVivoCode(String code) {
        store("vivo", code);
    }

    public static void setXiaomiCode(String code) {
        store("xiaomi", code);
    }

    public static void setOppoCode(String code) {
        store("oppo", code);
    }

    public static void setThreeCode(String code) {
        store("three", code);
    }

    /**
     * The ad code of this build's channel: huawei, vivo, xiaomi and oppo have their own, every
     * other channel takes the code stored as three. Empty until one is stored.
     */
    public static String getCodeId() {
        // The channel comes from a string resource of the build, not from the server. A channel
        // outside the four named cases, for example "meizu", falls to default and reads the code
        // stored as "three".
        String channel = App.getContext().getString(R.string.channel);
        switch (channel) {
            case "huawei":
            case "vivo":
            case "xiaomi":
            case "oppo":
                return preferences().getString(channel, "");
            default:
                return preferences().getString("three", "");
        }
    }

    /**
     * The key learnt as appName, or "1" while none is known.
     */
    public static String getKeyValue() {
        String appName = preferences().getString("appName", null);
        // A key stored as an empty string counts as unknown, the same as no key, so both give "1".
        return appName == null || appName.isEmpty() ? "1" : appName;
    }
}
