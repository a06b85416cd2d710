/*
 * Application subclass that runs the process-wide setup. Multidex is installed in
 * attachBaseContext, before onCreate runs. onCreate then publishes the instance through a static
 * accessor and configures scoped-storage permissions, the LitePal database, QMUI swipe-back,
 * networking and the analytics pre-initialisation.
 */
package fenronor.qiwoej.old;

import android.app.Application;
import android.content.Context;

import com.qmuiteam.qmui.arch.QMUISwipeBackActivityManager;
import com.umeng.commonsdk.UMConfigure;

import org.litepal.LitePal;

import fenronor.qiwoej.old.ad.AdConfig;
import fenronor.qiwoej.old.repository.HttpInitializer;

public class App extends Application {
    /**
     * Assigned in onCreate, so getContext returns null if it is called before the application has
     * been created.
     */
    private static App instance;

    public static App getContext() {
        return instance;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        androidx.multidex.MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;

        com.hjq.permissions.XXPermissions.setScopedStorage(true);

        //数据库
        LitePal.initialize(this);

        //初始化QMUI
        QMUISwipeBackActivityManager.init(this);

        HttpInitializer.initNetwork(this);

        // Only the pre-initialisation step runs here, using the app key from AdConfig and the
        // channel string resource.
        UMConfigure.preInit(this, AdConfig.umengAppKey, getString(R.string.channel));

    }
}
