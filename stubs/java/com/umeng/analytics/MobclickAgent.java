// Stand-in for the analytics SDK (com.umeng, not served): accepts the calls and sends nothing.
package com.umeng.analytics;

public final class MobclickAgent {

    public enum PageMode {
        AUTO
    }

    public static void setPageCollectionMode(PageMode mode) {
    }
}
