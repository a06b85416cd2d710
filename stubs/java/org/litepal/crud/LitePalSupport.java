// Stand-in for LitePal (org.litepal, not served): the base class of the app's entities.
package org.litepal.crud;

/**
 * Empty here, unlike LitePal's class, which carries save and delete methods.
 */
public class LitePalSupport {
}
