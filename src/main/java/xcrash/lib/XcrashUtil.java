/*
 * Static-only holder with no members; its private constructor prevents outside instantiation.
 */
package xcrash.lib;

public final class XcrashUtil {

    private XcrashUtil() {
    }

}
