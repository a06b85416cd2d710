package fenronor.qiwoej.old;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.FrameLayout;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicInteger;

import fenronor.qiwoej.old.activty.LauncherActivity;
import fenronor.qiwoej.old.ad.AdConfig;

/**
 * Process start and launch: the config the launch asks for, the rules it applies, and the way on
 * to MainActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    /**
     * Gives each test its own config files, removed after the test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Before
    public void setUp() {
        // Each test starts with no data.db copy and the default ad statics.
        AppHost.install();
    }

    @After
    public void tearDown() {
        // Without this, a later test that sets no server would still point at the last stopped
        // one.
        System.clearProperty("rxhttp.baseUrl");
    }

    /**
     * A launch whose key is already known (appName gushici, a huawei code), against a config
     * server that answers with this config for that key; returns the screen it went on to.
     */
    private Intent launchKnownKeyWith(String config) throws Exception {
        // With a stored appName the launch asks under that key instead of "1". The stored code
        // lets getCodeId return a value for that channel.
        AdConfig.setAppName("gushici");
        AdConfig.setHuaweiCode("887001001");
        // The file maps the key to the given answer, so the config text must be one JSON object.
        serveConfig("{\"gushici\": " + config + "}");
        try {
            return launchToNext();
        } finally {
            AppHost.stopConfigServer();
        }
    }

    /**
     * Starts the config server stand-in on a file that holds these keys and answers.
     */
    private void serveConfig(String json) throws Exception {
        // A new empty file in the temporary folder, then overwritten with the JSON as UTF-8.
        File file = folder.newFile();
        Files.write(file.toPath(), json.getBytes(StandardCharsets.UTF_8));
        AppHost.startConfigServer(file.getPath());
    }

    private Intent launchToNext() throws Exception {
        AppHost.launch();
        Intent[] next = new Intent[1];
        // Fails the test if no activity is started within 20 s.
        assertTrue(AppHost.runUntil(() -> (next[0] = AppHost.nextStarted()) != null));
        return next[0];
    }

    @Test
    public void firstLaunchLearnsTheKeyShowsTheSplashAdThenLeavesForMain() throws Exception {
        // Makes sure the manifest's application class is the one under test before anything else
        // runs.
        assertEquals(App.class, RuntimeEnvironment.getApplication().getClass());
        // With no stored appName, the first request uses the fixed key "1".
        assertEquals("1", AdConfig.getKeyValue());
        String config = new String(Files.readAllBytes(new File("stubs/config.json").toPath()), StandardCharsets.UTF_8);
        // The replacement needs the exact text "vacation": 0 in the stub file; if it is not there,
        // the config is served unchanged and the later vacation assertion fails.
        serveConfig(config.replaceFirst("\"vacation\": 0", "\"vacation\": 1"));
        try {
            LauncherActivity launcher = AppHost.launch();
            FrameLayout splash = launcher.findViewById(R.id.splash_container);
            // A child in the splash container means the splash ad was shown before any navigation.
            assertTrue(AppHost.runUntil(() -> splash.getChildCount() > 0));
            // While the splash ad is up, the launcher has started nothing yet.
            assertEquals(null, AppHost.nextStarted());
            Intent[] next = new Intent[1];
            assertTrue(AppHost.runUntil(() -> (next[0] = AppHost.nextStarted()) != null));
            assertEquals(MainActivity.class.getName(), AppHost.startedClass(next[0]));
            // Finishing the launcher is what keeps back from MainActivity from returning to the
            // splash.
            assertTrue("back from MainActivity must not return to the splash", launcher.isFinishing());
        } finally {
            AppHost.stopConfigServer();
        }
        // The fixed-key answer supplied the key and the code, and these later calls read them back
        // from the preferences file.
        assertEquals("gushici", AdConfig.getKeyValue());
        assertEquals("887001001", AdConfig.getCodeId());
        assertFalse(AdConfig.closeAd);
        assertEquals(1, AdConfig.vacation);
        // With vacation 1 and no other numbers in the answer, both values become 3.
        assertEquals(3, AdConfig.meizuValue);
        assertEquals(3, AdConfig.baiduValue);
    }

    @Test
    public void answerKeptAtStartIsServedWhenTheServerIsDown() throws Exception {
        // This answer with vacation 2 sets meizuValue to 1.
        launchKnownKeyWith("{\"closeAd\": 0, \"vacation\": 2, \"obj\": {\"status\": \"1\"}}");
        assertEquals(1, AdConfig.meizuValue);
        // Changing the static first shows that the second launch set it again rather than leaving
        // it as it was.
        AdConfig.meizuValue = 10;
        // The server was stopped inside launchKnownKeyWith, yet this launch still gets the answer
        // kept at the first start.
        launchToNext();
        assertEquals(1, AdConfig.meizuValue);
    }

    @Test
    public void statusZeroWithTheChannelsVersionClosesAdsAndResetsVacation() throws Exception {
        // Status "0" together with a version for this channel is the case under test.
        Intent next = launchKnownKeyWith("{\"closeAd\": 0, \"vacation\": 2, \"obj\": {\"status\": \"0\", \"huawei\": \"1.1\"}}");
        assertEquals(MainActivity.class.getName(), AppHost.startedClass(next));
        assertTrue(AdConfig.closeAd);
        assertEquals(0, AdConfig.vacation);
        // The numeric settings keep their start values, 10 and 8.
        assertEquals(10, AdConfig.meizuValue);
        assertEquals(8, AdConfig.baiduValue);
    }

    @Test
    public void huaweiFollowsTheServersCloseAdUnlessItIsMinusOne() throws Exception {
        // The three launches run in one install, so each assertion checks the value set by the
        // launch just before it.
        launchKnownKeyWith("{\"closeAd\": 1, \"obj\": {\"status\": \"1\", \"huawei\": \"1.0\"}}");
        assertTrue(AdConfig.closeAd);
        launchKnownKeyWith("{\"closeAd\": 0, \"obj\": {\"status\": \"1\", \"huawei\": \"1.1\"}}");
        assertFalse(AdConfig.closeAd);
        // An answer of -1 leaves closeAd true here, just as an answer of 1 does.
        launchKnownKeyWith("{\"closeAd\": -1, \"obj\": {\"status\": \"1\", \"huawei\": \"1.1\"}}");
        assertTrue(AdConfig.closeAd);
    }

    @Test
    public void vacationPresetsGiveWayToNumbersAndWandoujia() throws Exception {
        // A number in meizu replaces the preset, while "many" is not a number, so baidu keeps the
        // vacation-1 preset of 3.
        launchKnownKeyWith("{\"closeAd\": 0, \"vacation\": 1, \"obj\": {\"status\": \"1\", \"meizu\": \"6\", \"baidu\": \"many\"}}");
        assertEquals(1, AdConfig.vacation);
        assertEquals(6, AdConfig.meizuValue);
        assertEquals(3, AdConfig.baiduValue);
        // A wandoujia entry of 2 overrides vacation 0. The result is vacation 2 with both values
        // at 1, and the meizu entry of 6 does not apply.
        launchKnownKeyWith("{\"closeAd\": 0, \"vacation\": 0, \"obj\": {\"status\": \"1\", \"meizu\": \"6\", \"wandoujia\": \"2\"}}");
        assertEquals(2, AdConfig.vacation);
        assertEquals(1, AdConfig.meizuValue);
        assertEquals(1, AdConfig.baiduValue);
    }

    @Test
    public void answerWithoutSuccessSetsOnlyCloseAd() throws Exception {
        // Set before the launch so the test can see that a failed lookup leaves it alone.
        AdConfig.vacation = 2;
        // stubs/config.json has no entry for this key, so the answer reports no success.
        AdConfig.setAppName("unknown-key");
        AdConfig.setHuaweiCode("887001001");
        AppHost.startConfigServer("stubs/config.json");
        try {
            launchToNext();
        } finally {
            AppHost.stopConfigServer();
        }
        // Only closeAd is written, and it is false because a code id is known.
        assertFalse(AdConfig.closeAd);
        assertEquals(2, AdConfig.vacation);
    }

    @Test
    public void failingServerIsAskedThreeTimesThenTheLaunchGoesOn() throws Exception {
        // Counts requests on the server thread, which is why an atomic counter is used.
        AtomicInteger requests = new AtomicInteger();
        HttpServer failing = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        failing.createContext("/", exchange -> {
            requests.incrementAndGet();
            // Each request gets status 500 with no body, so every attempt fails.
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        failing.start();
        // Points the app at the failing server under the /m/ path prefix.
        System.setProperty("rxhttp.baseUrl", "http://127.0.0.1:" + failing.getAddress().getPort() + "/m/");
        try {
            assertEquals(MainActivity.class.getName(), AppHost.startedClass(launchToNext()));
            // One launch makes three requests before it gives up and goes on to MainActivity.
            assertEquals(3, requests.get());
            // With no stored code, getCodeId returns empty and the launch turns ads off.
            assertTrue("no code id known, so no ads", AdConfig.closeAd);
            AdConfig.setAppName("gushici");
            AdConfig.setHuaweiCode("887001001");
            AdConfig.closeAd = false;
            assertEquals(MainActivity.class.getName(), AppHost.startedClass(launchToNext()));
            // The second launch adds three more requests, for six in all.
            assertEquals(6, requests.get());
            // With a code now stored, the failed lookup leaves closeAd false.
            assertFalse(AdConfig.closeAd);
        } finally {
            failing.stop(0);
        }
    }
}
