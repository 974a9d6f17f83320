/*
 * Exposes a static isEnabled that returns true unconditionally; the class is abstract.
 */
package app.injection;

public abstract class ConstantTrueHelper {
    public static boolean isEnabled() {
        return true;
    }
}
