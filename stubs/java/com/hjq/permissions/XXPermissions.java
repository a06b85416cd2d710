// Stand-in for the permission library behind the start-up switch (not served): it keeps the
// scoped-storage flag that the app sets when the process starts.
package com.hjq.permissions;

public final class XXPermissions {
    private static boolean scopedStorage;

    /**
     * The flag is only stored here. The library reads it in its storage permission checks.
     */
    public static void setScopedStorage(boolean scopedStorage) {
        XXPermissions.scopedStorage = scopedStorage;
    }
}
