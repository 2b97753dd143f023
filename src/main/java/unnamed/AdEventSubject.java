/*
 * Calls setChanged before each post, because Observable delivers nothing unless the subject is
 * marked changed. As a result every post reaches every registered observer.
 */
package unnamed;

import java.util.Observable;

/**
 * Posts a tier's events to its observers.
 */
public class AdEventSubject extends Observable {
    @Override
    public void notifyObservers(Object event) {
        setChanged();
        super.notifyObservers(event);
    }
}
