package unnamed;

/**
 * An animatable shape value, such as a trim path's start or end.
 */
public class ShapeValue {
}
