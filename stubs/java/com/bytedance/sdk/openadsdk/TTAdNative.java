// Stand-in for the ad SDK (com.bytedance.sdk.openadsdk, not served): loads splash and banner ads.
package com.bytedance.sdk.openadsdk;

import java.util.List;

public interface TTAdNative {

    interface SplashAdListener {
        void onError(int code, String message);

        void onSplashAdLoad(TTSplashAd ad);

        void onTimeout();
    }

    interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    void loadSplashAd(AdSlot adSlot, SplashAdListener listener, int timeout);

    void loadBannerExpressAd(AdSlot adSlot, NativeExpressAdListener listener);
}
