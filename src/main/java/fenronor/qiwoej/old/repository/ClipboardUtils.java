/*
 * Copies a string, with leading and trailing whitespace trimmed, to the system clipboard.
 */
package fenronor.qiwoej.old.repository;

import android.content.ClipboardManager;
import android.content.Context;

/**
 * 剪贴板
 */
public class ClipboardUtils {

    public static void copyToClipboard(final String text, final Context context) {
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The text is trimmed before it is copied.
        clipboardManager.setText(text.trim());
    }

}
