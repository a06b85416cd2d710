// Stand-in for QMUI's arch module (com.qmuiteam:arch, not served): the stand-in has no swipe-back
// gesture, so initialising it only keeps the application.
package com.qmuiteam.qmui.arch;

import android.app.Application;

public final class QMUISwipeBackActivityManager {
    private static Application application;

    public static void init(Application application) {
        QMUISwipeBackActivityManager.application = application;
    }
}
