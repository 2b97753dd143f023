package unnamed;

/**
 * Takes an ad adapter's statistics, handed to it by whoever makes it.
 */
public interface AdStatsCallback {
}
