/*
 * Runs a full app start and prints what it reached. It installs fresh, serves stubs/config.json,
 * and launches through the launcher intent. It then waits up to 20 s for the launch to start
 * another activity and builds that activity as MainActivity. Finally it prints the tab titles, the
 * selected tab and the number of items in the list. The finally block stops the server even when a
 * step throws.
 */
package fenronor.qiwoej.old;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.tab.QMUITabSegment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import fenronor.qiwoej.old.activty.LauncherActivity;

/**
 * The app's start under Robolectric, its host here (the README's start command): the config
 * server stand-in on this machine with stubs/config.json, then App and the activity of the
 * launcher intent, followed to the screen that the launch reaches. Not a test: surefire runs it
 * only when named.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        // Install comes before the server so data.db and the ad statics are fresh when App starts.
        AppHost.install();
        AppHost.startConfigServer("stubs/config.json");
        try {
            LauncherActivity launcher = AppHost.launch();
            System.out.println("started: " + launcher.getClass().getSimpleName() + " under " + launcher.getApplication().getClass().getSimpleName());
            // A one-slot array lets the lambda store the intent it pulled, because a local
            // variable captured by a lambda cannot be reassigned.
            Intent[] next = new Intent[1];
            // The boolean result is not used; next[0] being null afterwards means the 20 s ran
            // out.
            AppHost.runUntil(() -> (next[0] = AppHost.nextStarted()) != null);
            if (next[0] == null) {
                System.out.println("the launch stayed on the splash screen");
                return;
            }
            // Robolectric records the started intent but does not build the activity, so it is
            // built here from that intent.
            MainActivity main = AppHost.start(MainActivity.class, next[0]);
            // tabSegment is read as a field because this class is in MainActivity's package.
            QMUITabSegment tabs = main.tabSegment;
            StringBuilder titles = new StringBuilder();
            for (int i = 0; i < tabs.getTabCount(); i++) {
                titles.append(' ').append(tabs.getTab(i).getText());
            }
            // Finds the list in the selected tab, which becomes visible after start() has idled
            // the looper.
            RecyclerView poems = main.findViewById(R.id.list);
            System.out.println("reached: " + main.getClass().getSimpleName() + "; tabs:" + titles
                    + "; tab " + tabs.getTab(tabs.getSelectedIndex()).getText() + " lists "
                    + poems.getAdapter().getItemCount() + " poems");
        } finally {
            AppHost.stopConfigServer();
        }
    }
}
