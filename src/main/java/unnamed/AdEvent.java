/*
 * Carries an event name. The posting tier fills in controller and price after construction, so
 * until then they hold null and 0.
 */
package unnamed;

/**
 * What a tier posts to its observers.
 */
public class AdEvent {
    public final String name;
    public AdLoadController controller;
    public double price;

    public AdEvent(String name) {
        this.name = name;
    }
}
