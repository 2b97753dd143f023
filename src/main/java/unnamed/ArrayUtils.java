/*
 * Wraps Arrays.asList, returning a fixed-size list backed by the given array.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

public class ArrayUtils {
    public static <T> List<T> asList(T[] ts) {
        return Arrays.asList(ts);
    }
}
