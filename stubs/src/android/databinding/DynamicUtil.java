/*
 * Stand-in for the data binding runtime (android.databinding, not served): null-safe unboxing.
 */
package android.databinding;

public class DynamicUtil {
    public static boolean safeUnbox(Boolean value) {
        return value != null && value;
    }

    public static int safeUnbox(Integer value) {
        return value == null ? 0 : value;
    }
}
