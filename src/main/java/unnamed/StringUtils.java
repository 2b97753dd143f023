/*
 * An identity function on strings; null comes back as null.
 */
package unnamed;

/**
 * Hands back the string it is given: it decodes nothing.
 */
public final class StringUtils {
    public static String get(String text) {
        return text;
    }
}
