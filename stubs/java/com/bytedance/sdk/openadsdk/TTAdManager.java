// Stand-in for the ad SDK (com.bytedance.sdk.openadsdk, not served).
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public interface TTAdManager {
    TTAdNative createAdNative(Context context);
}
