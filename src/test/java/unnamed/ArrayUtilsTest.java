/*
 * Checks that ArrayUtils.asList gives a fixed-size view over the array. set writes through into
 * the array, while add throws UnsupportedOperationException and leaves the size at 2.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import java.util.List;

import org.junit.Test;

public class ArrayUtilsTest {

    @Test
    public void listWritesThroughAndRefusesToGrow() {
        String[] array = {"a", "b"};
        List<String> list = ArrayUtils.asList(array);

        list.set(1, "c");

        assertEquals("c", array[1]);
        try {
            list.add("d");
            throw new AssertionError("add must throw");
        } catch (UnsupportedOperationException expected) {
            assertEquals(2, list.size());
        }
    }
}
