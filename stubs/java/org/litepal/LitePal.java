// Stand-in for LitePal (org.litepal, not served): the app only initialises it; its data comes from
// the bundled data.db through DatabaseHelper.
package org.litepal;

import android.content.Context;

public final class LitePal {
    private static Context context;

    public static void initialize(Context context) {
        LitePal.context = context.getApplicationContext();
    }
}
