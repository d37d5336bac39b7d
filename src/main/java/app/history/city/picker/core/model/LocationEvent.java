/*
 * Carries the located city name as a public, mutable field that the constructor sets.
 */
package app.history.city.picker.core.model;

/** Posted when the current location's city name is known. */
public class LocationEvent {

    public String city;

    public LocationEvent(String city) {
        this.city = city;
    }
}
