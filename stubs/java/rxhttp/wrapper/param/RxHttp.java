// Stand-in for RxHttp (not served): the request builder that the library generates for an app.
// A relative URL gets the app's default domain, ApiConfig.baseUrl, in front, unless the system
// property rxhttp.baseUrl names another one. Requests go through the OkHttpClient given to init.
package rxhttp.wrapper.param;

import java.util.LinkedHashMap;
import java.util.Map;

import fenronor.qiwoej.old.entity.ApiConfig;
import okhttp3.OkHttpClient;

public class RxHttp {
    static OkHttpClient client;
    static boolean debug;

    final String url;
    final Map<String, Object> params = new LinkedHashMap<>();

    RxHttp(String url) {
        this.url = url.startsWith("http") ? url : System.getProperty("rxhttp.baseUrl", ApiConfig.baseUrl) + url;
    }

    public static void init(OkHttpClient okHttpClient) {
        client = okHttpClient;
    }

    public static void setDebug(boolean debug, boolean segmentPrint) {
        // segmentPrint is ignored, whereas RxHttp uses it to split long log output into segments.
        RxHttp.debug = debug;
    }

    public static RxHttpFormParam postForm(String url) {
        return new RxHttpFormParam(url);
    }

    public RxHttp add(String key, Object value) {
        params.put(key, value);
        return this;
    }
}
