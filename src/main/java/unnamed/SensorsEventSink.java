package unnamed;

/**
 * Declares no abstract methods.
 */
public interface SensorsEventSink {
}
