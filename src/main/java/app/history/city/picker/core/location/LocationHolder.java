/*
 * One shared, mutable static field that stays null until some caller assigns a city.
 */
package app.history.city.picker.core.location;

import app.history.city.picker.core.model.HistoryEntry;

/** The last located city, shown in the picker's location row. */
public final class LocationHolder {

    public static HistoryEntry city;

    private LocationHolder() {
    }
}
