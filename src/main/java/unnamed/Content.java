package unnamed;

/**
 * What a {@link ContentModel} makes.
 */
public interface Content {
}
