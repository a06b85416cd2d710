/*
 * Runs the launch screen: it fetches ad settings from the config endpoint, writes them into static
 * AdConfig fields, then either shows a splash ad or goes straight to MainActivity. initViews
 * starts one of two config requests, and each one calls startSplash either on any reply or on its
 * third error. startSplash waits 500 ms and then runs checkAdSdk, which makes sure the ad SDK is
 * initialized before it calls loadSplashAd. The ad error, load timeout, skip, countdown end and
 * SDK init failure paths all end in jumpToMain. The retryCount field is shared by both config
 * requests.
 */
package fenronor.qiwoej.old.activty;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.rxjava.rxlife.RxLife;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import io.reactivex.observers.DefaultObserver;

import java.util.Map;

import rxhttp.wrapper.param.RxHttp;
import rxhttp.wrapper.param.RxHttpFormParam;

import fenronor.qiwoej.old.MainActivity;
import fenronor.qiwoej.old.R;
import fenronor.qiwoej.old.ad.AdConfig;
import fenronor.qiwoej.old.ad.AdScreenUtils;
import fenronor.qiwoej.old.ad.AdSdkManager;
import fenronor.qiwoej.old.base.BaseActivity;
import fenronor.qiwoej.old.entity.AdConfigModel;

public class LauncherActivity extends BaseActivity {

    /**
     * When true, loadSplashAd scales both requested ad heights to four fifths.
     */
    private boolean shortScreen = false;

    @BindView(R.id.splash_container)
    FrameLayout mSplashContainer;
    /**
     * Replaced with a new instance each time loadSplashAd runs.
     */
    private TTAdNative adNative; // 穿山甲

    /**
     * Leaves this screen for good. finish is overridden below, so this exit also has no transition
     * animation.
     */
    private void jumpToMain() {
        startActivity(new Intent(context, MainActivity.class));
        finish();
    }

    /**
     * Posts the AdConfig key to the config endpoint. The result is observed on the main thread and
     * is tied to this activity's lifecycle through RxLife. A reply sets closeAd, vacation,
     * meizuValue and baiduValue, then startSplash runs. Unlike loadConfigByKey, it does not store
     * the app name or channel codes.
     */
    private void loadAdConfig() {
        RxHttpFormParam request = RxHttp.postForm("api/queryConfigByKey");
        request.add("key", AdConfig.getKeyValue());
        request.asClass(AdConfigModel.class).as(RxLife.asOnMain(this)).subscribe(new DefaultObserver<AdConfigModel>() {
            @Override
            public void onNext(AdConfigModel entity) {
                // With a non-success code or a missing obj map, only the reply's closeAd field
                // counts: 1 closes ads and any other value leaves them open.
                if (entity.getCode() == AdConfigModel.SUCCESSCODE) {
                    Map<String, String> obj = entity.getObj();
                    if (obj != null) {
                        String flag = obj.get("status");
                        // Status "0" plus a "1.1" entry under this build's channel name forces ads
                        // closed. Otherwise the rule below applies, so status "1" with a "1.1"
                        // entry still closes ads through the else branch.
                        if ("0".equals(flag) && "1.1".equalsIgnoreCase(obj.get(getString(R.string.channel)))) {
                            AdConfig.closeAd = true;
                        } else {
                            String channel = getString(R.string.channel);
                            boolean closeAd;
                            // The server's closeAd field wins only for the huawei and vivo
                            // channels, and only when it isn't -1. For example, channel "vivo"
                            // with closeAd 0 gives false even if the map holds "1.1" for vivo.
                            if (entity.getCloseAd() != -1 && ("huawei".equals(channel) || "vivo".equals(channel))) {
                                closeAd = entity.getCloseAd() == 1;
                            } else {
                                // "1.1"是否关闭
                                closeAd = "1.1".equalsIgnoreCase(obj.get(getString(R.string.channel)));
                            }
                            AdConfig.closeAd = closeAd;
                        }

                        // Defaults depend on vacation: 0 gives 10 and 8, 1 gives 3 and 3, 2 gives
                        // 1 and 1. Status "0" forces vacation to 0 first. Any other vacation value
                        // leaves meizuValue and baiduValue as they were.
                        AdConfig.vacation = entity.getVacation();
                        if ("0".equals(flag)) {
                            AdConfig.vacation = 0;
                            AdConfig.meizuValue = 10;
                            AdConfig.baiduValue = 8;
                        } else if (AdConfig.vacation == 0) {
                            AdConfig.meizuValue = 10;
                            AdConfig.baiduValue = 8;
                        } else if (AdConfig.vacation == 1) {
                            AdConfig.meizuValue = 3;
                            AdConfig.baiduValue = 3;
                        } else if (AdConfig.vacation == 2) {
                            AdConfig.meizuValue = 1;
                            AdConfig.baiduValue = 1;
                        }
                        // A numeric "meizu" entry replaces the default, so "5" gives 5. Text that
                        // can't be parsed is logged and the default stays.
                        String meizu = obj.get("meizu");
                        if (!TextUtils.isEmpty(meizu)) {
                            try {
                                AdConfig.meizuValue = Integer.parseInt(meizu);
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                        }
                        String baidu = obj.get("baidu");
                        if (!TextUtils.isEmpty(baidu)) {
                            try {
                                AdConfig.baiduValue = Integer.parseInt(baidu);
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                        }
                        // This runs last, so "wandoujia" overrides everything above. For example,
                        // meizu "5" with wandoujia "2" ends with meizuValue 1 and vacation 2.
                        String wandoujia = obj.get("wandoujia");
                        if ("1".equals(wandoujia)) {
                            AdConfig.vacation = 1;
                            AdConfig.meizuValue = 3;
                            AdConfig.baiduValue = 3;
                        } else if ("2".equals(wandoujia)) {
                            AdConfig.vacation = 2;
                            AdConfig.meizuValue = 1;
                            AdConfig.baiduValue = 1;
                        }
                    } else {
                        AdConfig.closeAd = entity.getCloseAd() == 1;
                    }
                } else {
                    AdConfig.closeAd = entity.getCloseAd() == 1;
                }
                // Reached for every reply, even a non-success code, so the app never waits on a
                // bad reply.
                startSplash();
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onError(Throwable t) {
                // retryCount starts at 1. The first and second errors raise it to 2 and then 3 and
                // retry. The third error moves on with whatever AdConfig already holds.
                if (retryCount > 2) {
                    startSplash();
                } else {
                    retryCount++;
                    loadAdConfig();
                }
            }
        });
    }

    /**
     * Only called from checkAdSdk, so analytics starts only when ads are not closed.
     */
    private void initUmengSdk() {
        // 初始化友盟sdk
        UMConfigure.init(this, AdConfig.umengAppKey, getString(R.string.channel), UMConfigure.DEVICE_TYPE_PHONE, "");
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

    /**
     * By this point, closeAd has been set by the config reply and by startSplash. An SDK that is
     * already initialized is reused. Otherwise init runs, and if it fails, closeAd is set to true
     * so later screens also see ads as closed.
     */
    private void checkAdSdk() {
        if (!AdConfig.closeAd) {
            initUmengSdk();
            Log.i("广告TAG", "开始初始化");
            if (TTAdSdk.isInitSuccess()) {
                Log.i("广告TAG", "初始化成功1");
                loadSplashAd();
            } else {
                AdSdkManager.init(new TTAdSdk.InitCallback() {
                    @Override
                    public void success() {
                        Log.i("广告TAG", "初始化成功");
                        loadSplashAd();
                    }

                    @Override
                    public void fail(int i, String s) {
                        Log.i("广告TAG", "初始化失败");
                        AdConfig.closeAd = true;
                        jumpToMain();
                    }
                });
            }
        } else {
            jumpToMain();
        }
    }

    /**
     * Builds the ad request from screen-based sizes and gives the SDK 3000 ms (the last argument
     * of loadSplashAd) before onTimeout fires. With shortScreen, a 1920 image height becomes
     * (int)(1920 * 4 / 5f) = 1536.
     */
    private void loadSplashAd() {
        float expressWidth = AdScreenUtils.getExpressWidth(this);
        int screenWidth = AdScreenUtils.getImageWidth(this);
        int screenHeight = AdScreenUtils.getImageHeight(this);
        float expressHeight = AdScreenUtils.getExpressHeight(this, screenHeight);
        if (shortScreen) {
            expressHeight = expressHeight * 4f / 5;
            screenHeight = (int) (screenHeight * 4 / 5f);
        }
        adNative = AdSdkManager.getAdManager().createAdNative(this);
        // 创建广告请求参数AdSlot
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AdConfig.getCodeId()) //广告位id
                .setExpressViewAcceptedSize(expressWidth, expressHeight)
                .setImageAcceptedSize(screenWidth, screenHeight)
                .build();
        // 请求广告，对回调的广告作渲染处理
        adNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            @Override
            public void onError(int code, String message) {
                // A load error skips the ad and opens MainActivity.
                Log.d("广告TAG", String.valueOf(message));
                jumpToMain();
            }

            @Override
            public void onSplashAdLoad(TTSplashAd ad) {
                Log.d("广告TAG", "开屏广告请求成功");
                // A null ad returns here without calling jumpToMain.
                if (ad == null) {
                    return;
                }
                //获取SplashView
                View view = ad.getSplashView();
                // The ad view is attached only when the container is bound and the activity isn't
                // finishing; otherwise the app goes to MainActivity. In both cases the code below
                // still sets the listeners.
                if (view != null && mSplashContainer != null && !LauncherActivity.this.isFinishing()) {
                    mSplashContainer.removeAllViews();
                    //把SplashView 添加到ViewGroup中
                    mSplashContainer.addView(view);
                    // If closeAd is set, the block below keeps the ad on screen but makes both the
                    // container and the ad view unclickable and disabled.
                    mSplashContainer.setVisibility(View.VISIBLE);
                    // 是否关闭广告
                    if (AdConfig.closeAd) {
                        // 改成不可点
                        mSplashContainer.setClickable(false);
                        mSplashContainer.setEnabled(false);
                        view.setClickable(false);
                        view.setEnabled(false);
                    }
                } else {
                    jumpToMain();
                }
                //设置SplashView的交互监听器
                ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                    // Of these callbacks, only skip and countdown end navigate; click and show
                    // only log.
                    @Override
                    public void onAdClicked(View view, int type) {
                        Log.d("广告TAG", "onAdClicked");
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        Log.d("广告TAG", "onAdShow");
                    }

                    @Override
                    public void onAdSkip() {
                        Log.d("广告TAG", "onAdSkip");
                        jumpToMain();
                    }

                    @Override
                    public void onAdTimeOver() {
                        Log.d("广告TAG", "onAdTimeOver");
                        jumpToMain();
                    }
                });
                // For interaction type 4, a download listener is attached. It only sets
                // downloadStarted on the first active-download callback.
                if (ad.getInteractionType() == 4) {
                    ad.setDownloadListener(new TTAppDownloadListener() {
                        boolean downloadStarted = false;

                        @Override
                        public void onIdle() {
                        }

                        @Override
                        public void onDownloadActive(long l, long l1, String s, String s1) {
                            if (!downloadStarted) {
                                downloadStarted = true;
                            }
                        }

                        @Override
                        public void onDownloadPaused(long l, long l1, String s, String s1) {
                        }

                        @Override
                        public void onDownloadFailed(long l, long l1, String s, String s1) {
                        }

                        @Override
                        public void onDownloadFinished(long l, String s, String s1) {
                        }

                        @Override
                        public void onInstalled(String s, String s1) {
                        }
                    });
                }
            }

            // Fires when no ad arrives within the 3000 ms passed below.
            @Override
            public void onTimeout() {
                jumpToMain();
            }
        }, 3000);
    }

    /**
     * Shared by loadAdConfig and loadConfigByKey, and never reset in this class, so the two
     * requests draw on one retry budget.
     */
    private int retryCount = 1;

    /**
     * Does the same as loadAdConfig but posts this package name as the key. It first stores the
     * app name and the huawei, vivo, xiaomi, oppo and "three" codes through AdConfig setters. Here
     * closeAd skips the status "0" rule: it comes only from the channel rule below.
     */
    private void loadConfigByKey() {
        RxHttpFormParam request = RxHttp.postForm("api/queryConfigByKey");
        request.add("key", "fenronor.qiwoej.old");
        request.asClass(AdConfigModel.class).as(RxLife.asOnMain(this)).subscribe(new DefaultObserver<AdConfigModel>() {
            @Override
            public void onNext(AdConfigModel entity) {
                if (entity.getCode() == AdConfigModel.SUCCESSCODE) {
                    Map<String, String> obj = entity.getObj();
                    if (obj != null) {
                        AdConfig.setAppName(obj.get("appName"));
                        AdConfig.setHuaweiCode(obj.get("huawei"));
                        AdConfig.setVivoCode(obj.get("vivo"));
                        AdConfig.setXiaomiCode(obj.get("xiaomi"));
                        AdConfig.setOppoCode(obj.get("oppo"));
                        AdConfig.setThreeCode(obj.get("three"));

                        String channel = getString(R.string.channel);
                        boolean closeAd;
                        if (entity.getCloseAd() != -1 && ("huawei".equals(channel) || "vivo".equals(channel))) {
                            closeAd = entity.getCloseAd() == 1;
                        } else {
                            // "1.1"是否关闭
                            closeAd = "1.1".equalsIgnoreCase(obj.get(getString(R.string.channel)));
                        }
                        AdConfig.closeAd = closeAd;
                        AdConfig.vacation = entity.getVacation();
                        String flag = obj.get("status");
                        if ("0".equals(flag)) {
                            AdConfig.vacation = 0;
                            AdConfig.meizuValue = 10;
                            AdConfig.baiduValue = 8;
                        } else if (AdConfig.vacation == 0) {
                            AdConfig.meizuValue = 10;
                            AdConfig.baiduValue = 8;
                        } else if (AdConfig.vacation == 1) {
                            AdConfig.meizuValue = 3;
                            AdConfig.baiduValue = 3;
                        } else if (AdConfig.vacation == 2) {
                            AdConfig.meizuValue = 1;
                            AdConfig.baiduValue = 1;
                        }
                        String meizu = obj.get("meizu");
                        if (!TextUtils.isEmpty(meizu)) {
                            try {
                                AdConfig.meizuValue = Integer.parseInt(meizu);
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                        }
                        String baidu = obj.get("baidu");
                        if (!TextUtils.isEmpty(baidu)) {
                            try {
                                AdConfig.baiduValue = Integer.parseInt(baidu);
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                        }
                        String wandoujia = obj.get("wandoujia");
                        if ("1".equals(wandoujia)) {
                            AdConfig.vacation = 1;
                            AdConfig.meizuValue = 3;
                            AdConfig.baiduValue = 3;
                        } else if ("2".equals(wandoujia)) {
                            AdConfig.vacation = 2;
                            AdConfig.meizuValue = 1;
                            AdConfig.baiduValue = 1;
                        }
                    } else {
                        AdConfig.closeAd = entity.getCloseAd() == 1;
                    }
                } else {
                    AdConfig.closeAd = entity.getCloseAd() == 1;
                }
                startSplash();
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onError(Throwable t) {
                if (retryCount > 2) {
                    startSplash();
                } else {
                    retryCount++;
                    loadConfigByKey();
                }
            }
        });
    }

    /**
     * An empty code id forces ads closed, so checkAdSdk goes straight to MainActivity. The Handler
     * uses the calling thread's looper, which is the main thread because the config results are
     * observed there.
     */
    private void startSplash() {
        if (TextUtils.isEmpty(AdConfig.getCodeId())) {
            AdConfig.closeAd = true;
        }
        new Handler().postDelayed(() -> checkAdSdk(), 500);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_launcher;
    }

    /**
     * Returns early when the launcher is brought to the front of an existing task, so no second
     * config request or ad starts.
     */
    @Override
    protected void initViews() {
        // 已在运行中被带到前台时直接结束
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }

        // Both counters restart at zero on each fresh launch.
        AdConfig.openCount = 0;
        AdConfig.clickCount = 0;

        // If the key value is "1" or no code id is known yet, the package-keyed request runs,
        // which also fetches the channel codes. Otherwise only the ad settings are refreshed.
        if ("1".equals(AdConfig.getKeyValue()) || TextUtils.isEmpty(AdConfig.getCodeId())) {
            loadConfigByKey();
        } else {
            loadAdConfig();
        }
    }

    /**
     * overridePendingTransition(0, 0) right after super.finish turns off the exit animation for
     * every way this screen closes.
     */
    @Override
    public void finish() {
        super.finish();
        // 关闭时不使用过渡动画
        overridePendingTransition(0, 0);
    }

    /**
     * requestWindowFeature must run before any content is added, so both window calls come ahead
     * of super.onCreate.
     */
    @Override
    protected void onCreate(Bundle bundle) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(bundle);
    }

    /**
     * Detaches the ad view from the container before the activity goes away.
     */
    @Override
    protected void onDestroy() {
        //避免内存泄露
        if (mSplashContainer != null) {
            mSplashContainer.removeAllViews();
        }
        super.onDestroy();
    }
}
