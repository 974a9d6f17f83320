/*
 * Holds three int constants, each assigned once in a static initializer.
 */
package resources;

public abstract class ThemeResIds {
    public static final int styleFirst;
    public static final int styleSecond;
    public static final int styleThird;

    static {
        styleFirst = 2132018175;
        styleSecond = 2132018176;
        styleThird = 2132018177;
    }
}
