// Stand-in for RxHttp (not served): a form POST whose JSON answer Gson parses into the given
// class. With CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE a good answer is kept in the cache
// directory and read back when the network fails.
package rxhttp.wrapper.param;

import android.util.Log;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;
import rxhttp.RxHttpPlugins;

public class RxHttpFormParam extends RxHttp {

    RxHttpFormParam(String url) {
        super(url);
    }

    public <T> Observable<T> asClass(Class<T> type) {
        return Observable.fromCallable(() -> new Gson().fromJson(execute(), type)).subscribeOn(Schedulers.io());
    }

    private String execute() throws IOException {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, Object> param : params.entrySet()) {
            form.add(param.getKey(), String.valueOf(param.getValue()));
        }
        String cacheKey = RxHttpPlugins.cacheKey(url, params);
        try (Response response = client.newCall(new Request.Builder().url(url).post(form.build()).build()).execute()) {
            if (!response.isSuccessful()) {
                // A non-2xx status becomes a plain IOException here, so it also falls back to the
                // cache, whereas RxHttp reports it as HttpStatusCodeException.
                throw new IOException("HTTP " + response.code() + " from " + url);
            }
            String body = response.body().string();
            if (debug) {
                Log.d("RxHttp", url + " " + params + " -> " + body);
            }
            RxHttpPlugins.writeCache(cacheKey, body);
            return body;
        } catch (IOException e) {
            String cached = RxHttpPlugins.readCache(cacheKey);
            if (cached == null) {
                throw e;
            }
            return cached;
        }
    }
}
