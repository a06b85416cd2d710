package fenronor.qiwoej.old.repository;

import android.app.Application;

import java.io.File;
import java.util.concurrent.TimeUnit;

import l.e_2;
import l.f.i.p;

import okhttp3.OkHttpClient;

public class HttpInitializer {

    static {
        OkHttpClient client = new OkHttpClient.Builder()
                .build();
    }

    /**
     * Must run before any request is made; it passes p.m a client with 10-second connect, read and
     * write timeouts and a cookie file in the external cache dir.
     */
    public static void initNetwork(Application application) {
        File cacheFile;
        // getExternalCacheDir can return null; new File with a null parent then gives just the
        // relative name.
        cacheFile = new File(application.getExternalCacheDir(), "RxHttpCache");
        p.m(new OkHttpClient.Builder()
                .cookieJar(new l.f.e.a(new File(application.getExternalCacheDir(), "RxHttpCookie")))
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .build());
        p.p(true, true);
        //缓存配置
        e_2.h(cacheFile, 100000,
                l.f.b.b.REQUEST_NETWORK_FAILED_READ_CACHE);
        e_2.j("time");
    }
}
