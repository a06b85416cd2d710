package fenronor.qiwoej.old.repository;

import android.app.Application;

import java.io.File;
import java.util.concurrent.TimeUnit;

import rxhttp.RxHttpPlugins;
import rxhttp.wrapper.param.RxHttp;

import okhttp3.OkHttpClient;

public class HttpInitializer {

    /**
     * Must run before any request is made; it passes RxHttp.init a client with 10-second connect, read and
     * write timeouts and a cookie file in the external cache dir.
     */
    public static void initNetwork(Application application) {
        // getExternalCacheDir can return null; new File with a null parent then gives just the
        // relative name.
        File cacheFile = new File(application.getExternalCacheDir(), "RxHttpCache");
        RxHttp.init(new OkHttpClient.Builder()
                .cookieJar(new rxhttp.wrapper.cookie.CookieStore(new File(application.getExternalCacheDir(), "RxHttpCookie")))
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .build());
        RxHttp.setDebug(true, true);
        //缓存配置
        RxHttpPlugins.setCache(cacheFile, 100000,
                rxhttp.wrapper.cahce.CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE);
        RxHttpPlugins.setExcludeCacheKeys("time");
    }
}
