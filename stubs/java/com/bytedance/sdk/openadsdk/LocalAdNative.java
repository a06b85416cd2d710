// Stand-in for the ad SDK (com.bytedance.sdk.openadsdk, not served): its ads are plain local
// views. The splash ad counts down from 3 and then reports time-over; a tap on it skips it.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import java.util.Collections;

final class LocalAdNative implements TTAdNative {
    private static final int SPLASH_SECONDS = 3;
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());

    LocalAdNative(Context context) {
        this.context = context;
    }

    private TextView adView(String text) {
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(Color.rgb(0x30, 0x30, 0x30));
        view.setTextColor(Color.WHITE);
        view.setText(text);
        return view;
    }

    /**
     * The timeout argument is never read, so SplashAdListener.onTimeout is never called here; the
     * SDK calls onTimeout when a splash ad takes longer than that timeout to load.
     */
    @Override
    public void loadSplashAd(AdSlot adSlot, SplashAdListener listener, int timeout) {
        if (TextUtils.isEmpty(adSlot.codeId)) {
            handler.post(() -> listener.onError(40004, "no code id"));
            return;
        }
        TextView view = adView("");
        handler.post(() -> listener.onSplashAdLoad(new TTSplashAd() {
            private AdInteractionListener interactionListener;
            private int secondsLeft = SPLASH_SECONDS;
            private final Runnable tick = new Runnable() {
                @Override
                public void run() {
                    if (secondsLeft == 0) {
                        interactionListener.onAdTimeOver();
                        return;
                    }
                    view.setText("广告 " + secondsLeft-- + " 跳过");
                    handler.postDelayed(this, 1000);
                }
            };

            @Override
            public View getSplashView() {
                return view;
            }

            @Override
            public void setSplashInteractionListener(AdInteractionListener listener) {
                interactionListener = listener;
                // Nothing here calls onAdClicked, whereas the SDK reports a tap on the ad itself
                // through onAdClicked.
                view.setOnClickListener(v -> {
                    handler.removeCallbacks(tick);
                    listener.onAdSkip();
                });
                listener.onAdShow(view, getInteractionType());
                tick.run();
            }

            @Override
            public int getInteractionType() {
                return 2;
            }

            @Override
            public void setDownloadListener(TTAppDownloadListener listener) {
            }
        }));
    }

    @Override
    public void loadBannerExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
        if (TextUtils.isEmpty(adSlot.codeId)) {
            handler.post(() -> listener.onError(40004, "no code id"));
            return;
        }
        TextView view = adView("广告");
        handler.post(() -> listener.onNativeExpressAdLoad(Collections.singletonList(() -> view)));
    }
}
