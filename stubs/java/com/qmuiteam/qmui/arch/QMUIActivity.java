// Stand-in for QMUI's arch module (com.qmuiteam:arch, not served): the activity base that the
// app's activities extend, with the swipe-back hook that a subclass may override.
package com.qmuiteam.qmui.arch;

import androidx.appcompat.app.AppCompatActivity;

public class QMUIActivity extends AppCompatActivity {

    /**
     * Whether the user may close this screen by swiping from its edge. The stand-in has no swipe
     * gesture; the hook is kept for the screens that state it.
     */
    protected boolean isSwipeBackEnabled() {
        return false;
    }
}
