/*
 * Starts the ad SDK with the application context and returns the SDK's manager to callers.
 */
package fenronor.qiwoej.old.ad;

import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

import fenronor.qiwoej.old.App;

/**
 * Starts the ad SDK and hands out its manager.
 */
public class AdSdkManager {

    public static void init(TTAdSdk.InitCallback callback) {
        // The callback passed in receives the SDK's report on how its start went.
        TTAdSdk.init(App.getContext(), callback);
    }

    public static TTAdManager getAdManager() {
        return TTAdSdk.getAdManager();
    }
}
