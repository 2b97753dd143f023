package unnamed;

/**
 * The app's context for its ads, handed to an ad adapter by whoever makes it.
 */
public interface AdContext {
}
