/*
 * Holds three fixed integer resource identifiers as compile-time constants.
 */
package app.resids;

public final class ResourceIds {
   public static final int resIdSecond = 2131231199;
   public static final int resIdThird = 2131231324;
   public static final int resIdFirst = 2131230934;
}
