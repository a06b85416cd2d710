/*
 * Offers a single shared instance that stores an activity and an on/off flag given by callers.
 */
package fenronor.qiwoej.old.ad;

import android.app.Activity;

/**
 * Holds the activity that shows ads and whether ads between taps are on.
 */
public class AdManager {
    /**
     * Created eagerly when the class loads, so getInstance never returns null.
     */
    private static final AdManager instance = new AdManager();
    private Activity activity;
    private boolean enabled;

    public static AdManager getInstance() {
        return instance;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
