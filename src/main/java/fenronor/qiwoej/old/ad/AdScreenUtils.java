/*
 * Converts the display's size into what ad requests take. Express sizes divide pixels by density
 * to get dp, and image sizes are raw pixels.
 */
package fenronor.qiwoej.old.ad;

import android.app.Activity;
import android.util.DisplayMetrics;

/**
 * Sizes for ad requests from the display metrics: express sizes in dp, image sizes in px.
 */
public class AdScreenUtils {

    private static DisplayMetrics metrics(Activity activity) {
        return activity.getResources().getDisplayMetrics();
    }

    public static float getExpressWidth(Activity activity) {
        // For example, a width of 1080 px at density 3.0 gives 360 dp, as a float with no
        // rounding.
        return metrics(activity).widthPixels / metrics(activity).density;
    }

    public static float getExpressHeight(Activity activity, int heightPx) {
        // The caller gives a height in px; 180 px at density 3.0 gives 60 dp.
        return heightPx / metrics(activity).density;
    }

    public static int getImageWidth(Activity activity) {
        return metrics(activity).widthPixels;
    }

    public static int getImageHeight(Activity activity) {
        return metrics(activity).heightPixels;
    }
}
