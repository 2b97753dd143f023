package unnamed;

/**
 * An animatable float value, such as a trim path's offset.
 */
public class FloatValue {
}
