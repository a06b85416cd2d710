// Stand-in for the ad SDK (com.bytedance.sdk.openadsdk, not served): init always succeeds, and
// its ads are plain local views; nothing is fetched or sent.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public final class TTAdSdk {
    private static boolean initSuccess;

    public interface InitCallback {
        void success();

        void fail(int code, String message);
    }

    public static void init(Context context, InitCallback callback) {
        initSuccess = true;
        callback.success();
    }

    public static boolean isInitSuccess() {
        return initSuccess;
    }

    public static TTAdManager getAdManager() {
        return context -> new LocalAdNative(context);
    }
}
