/*
 * An identity function on strings; null comes back as null.
 */
package unnamed;

/**
 * Hands back the string it is given: it decodes nothing.
 */
public final class StringDecoder {
    public static String decode(String text) {
        return text;
    }
}
