// Stand-in for RxHttp (not served): an OkHttp CookieJar kept in a file, one cookie a line.
package rxhttp.wrapper.cookie;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

public class CookieStore implements CookieJar {
    private final File file;
    private final List<Cookie> cookies = new ArrayList<>();

    /**
     * Here the argument is the single file that every cookie is written to, whereas RxHttp's
     * CookieStore takes a directory for its disk cache.
     */
    public CookieStore(File file) {
        this.file = file;
        try {
            for (String line : file.isFile() ? Files.readAllLines(file.toPath(), StandardCharsets.UTF_8) : new ArrayList<String>()) {
                String[] hostAndCookie = line.split("\t", 2);
                Cookie cookie = Cookie.parse(HttpUrl.get("http://" + hostAndCookie[0] + "/"), hostAndCookie[1]);
                if (cookie != null) {
                    cookies.add(cookie);
                }
            }
        } catch (IOException ignored) {
            // An unreadable file starts an empty jar.
        }
    }

    @Override
    public synchronized void saveFromResponse(HttpUrl url, List<Cookie> received) {
        for (Cookie cookie : received) {
            cookies.removeIf(old -> old.name().equals(cookie.name()) && old.domain().equals(cookie.domain())
                    && old.path().equals(cookie.path()));
            cookies.add(cookie);
        }
        List<String> lines = new ArrayList<>();
        for (Cookie cookie : cookies) {
            lines.add(cookie.domain() + "\t" + cookie);
        }
        try {
            Files.write(file.toPath(), lines, StandardCharsets.UTF_8);
        } catch (IOException ignored) {
            // The cookies stay in memory for this process.
        }
    }

    @Override
    public synchronized List<Cookie> loadForRequest(HttpUrl url) {
        List<Cookie> matching = new ArrayList<>();
        long now = System.currentTimeMillis();
        for (Cookie cookie : cookies) {
            if (cookie.expiresAt() > now && cookie.matches(url)) {
                matching.add(cookie);
            }
        }
        return matching;
    }
}
