// Stand-in for the ad SDK (com.bytedance.sdk.openadsdk, not served): a loaded banner ad.
package com.bytedance.sdk.openadsdk;

import android.view.View;

public interface TTNativeExpressAd {
    View getExpressAdView();
}
