package unnamed;

/**
 * The context that a content is made in.
 */
public class ContentContext {
}
