/*
 * Empty final class implementing SensorsEventSink, adding no members of its own.
 */
package unnamed;

public final class PlaceholderSensorsApi implements SensorsEventSink {
}
