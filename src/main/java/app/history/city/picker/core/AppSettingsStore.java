/*
 * Holds string resource ids as constants, and the private constructor prevents instances.
 */
package app.history.city.picker.core;

/** The city picker's texts. */
public final class AppSettingsStore {

    /** Shown in the location row while no city is located. */
    public static final int NO_LOCATION = R.string.city_no_location;

    private AppSettingsStore() {
    }
}
