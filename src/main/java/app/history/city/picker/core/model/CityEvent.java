package app.history.city.picker.core.model;

/** Posted when the city picker closes. */
public class CityEvent {
}
