/*
 * item has no fixed type; CityAdapter passes a HistoryEntry together with its index in data.
 */
package app.history.city.picker.core.widget.recycler.listener;

/** Told which list item was picked. */
public interface OnItemSelectListener {

    void onItemSelected(Object item, int position);
}
