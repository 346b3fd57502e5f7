/*
 * Null and the zero-length string count as empty; whitespace does not.
 */
package settings;

/** String checks. */
public final class StringHelper {
    private StringHelper() {
    }

    public static boolean isEmpty(String value) {
        return value == null || value.isEmpty();
    }
}
