/*
 * Adds banner loading to the app's base activity. loadBanner builds an ad slot from AdConfig and
 * AdScreenUtils and asks the SDK for one express banner. The first banner returned then replaces
 * whatever the container holds.
 */
package fenronor.qiwoej.old.ad;

import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

/**
 * Base for screens with a banner slot.
 */
public abstract class BaseActivity extends fenronor.qiwoej.old.base.BaseActivity {

    /**
     * Puts a banner from the ad SDK into the container, unless ads are disabled or closed.
     */
    protected void loadBanner(ViewGroup container) {
        // Either flag skips the request, so the container keeps its current children and no SDK
        // call is made.
        if (AdConfig.adDisabled || AdConfig.closeAd) {
            return;
        }
        // Asks for a banner as wide as the screen in dp and 60 dp high, under the code id of this
        // build's channel.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AdConfig.getCodeId())
                .setExpressViewAcceptedSize(AdScreenUtils.getExpressWidth(this), 60)
                .build();
        AdSdkManager.getAdManager().createAdNative(this).loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // An empty list or a closing activity adds nothing, which avoids putting a view
                // into a screen that is going away.
                if (!ads.isEmpty() && !isFinishing()) {
                    // Clearing first keeps only one banner in the container when loadBanner runs
                    // more than once.
                    container.removeAllViews();
                    container.addView(ads.get(0).getExpressAdView());
                }
            }
        });
    }
}
