package util;

/**
 * String helpers.
 */
public abstract class StringUtils {

    /**
     * Returns a builder, so callers can keep appending.
     */
    public static StringBuilder concat(String first, String second) {
        return new StringBuilder(first).append(second);
    }
}
