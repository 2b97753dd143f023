/*
 * Empty final class implementing SensorsEventSource, adding no members of its own.
 */
package unnamed;

public final class PlaceholderSdkApi implements SensorsEventSource {
}
