/*
 * Checks once, at class load, whether java.lang.ClassValue loads; any Throwable yields false.
 */
package util.cache;

public abstract class ClassValueSupport {
    // Whether java.lang.ClassValue can be loaded at runtime
    public static final boolean classValueSupported = detect();

    private static boolean detect() {
        try {
            Class.forName("java.lang.ClassValue");
            return true;
        } catch (Throwable ignore) {
            return false;
        }
    }
}
