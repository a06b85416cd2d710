// Stand-in for RxHttp (not served): the cache settings. Answers are kept as files in the cache
// directory, named by a hash of the URL and the parameters that are not excluded.
package rxhttp;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import okio.ByteString;
import rxhttp.wrapper.cahce.CacheMode;

public final class RxHttpPlugins {
    private static File cacheDir;
    private static long maxSize;
    private static CacheMode cacheMode;
    private static List<String> excludeCacheKeys = Arrays.asList();

    public static void setCache(File directory, long maxSize, CacheMode mode) {
        cacheDir = directory;
        RxHttpPlugins.maxSize = maxSize;
        cacheMode = mode;
    }

    public static void setExcludeCacheKeys(String... keys) {
        excludeCacheKeys = Arrays.asList(keys);
    }

    public static String cacheKey(String url, Map<String, Object> params) {
        StringBuilder key = new StringBuilder(url);
        for (Map.Entry<String, Object> param : params.entrySet()) {
            if (!excludeCacheKeys.contains(param.getKey())) {
                key.append('&').append(param.getKey()).append('=').append(param.getValue());
            }
        }
        return ByteString.encodeUtf8(key.toString()).md5().hex();
    }

    public static void writeCache(String key, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        // Only this mode writes, and maxSize caps each answer with nothing evicted, whereas
        // RxHttp's disk cache bounds the whole directory.
        if (cacheMode == CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE && bytes.length <= maxSize) {
            cacheDir.mkdirs();
            Files.write(new File(cacheDir, key).toPath(), bytes);
        }
    }

    public static String readCache(String key) throws IOException {
        if (cacheMode != CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE) {
            return null;
        }
        File file = new File(cacheDir, key);
        return file.isFile() ? new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8) : null;
    }
}
