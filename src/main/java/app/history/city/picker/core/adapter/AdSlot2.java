/*
 * An ArrayAdapter that keeps its own shown list instead of the base class's items. getCount,
 * getItem and getView all read shown, which starts out empty. The filter replaces shown on each
 * query and then asks the list to redraw: an empty query gives the full city list, and any other
 * query gives dao.findByKey's results. Nothing is listed until the filter has run once.
 */
package app.history.city.picker.core.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import app.history.city.picker.core.model.HistoryEntry;
import app.history.storage.HistoryDao;

/** The search box's suggestions: the store's cities whose key matches what is typed. */
public class AdSlot2 extends ArrayAdapter<HistoryEntry> {

    private final List<HistoryEntry> cities;
    private final HistoryDao dao;
    /**
     * publishResults replaces this list as a whole instead of editing it.
     */
    private List<HistoryEntry> shown;

    public AdSlot2(Context context, List<HistoryEntry> cities, HistoryDao dao) {
        super(context, android.R.layout.simple_list_item_1);
        this.cities = cities;
        this.dao = dao;
        this.shown = new ArrayList<>();
    }

    @Override
    public int getCount() {
        return shown.size();
    }

    @Override
    public HistoryEntry getItem(int position) {
        return shown.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // super.getView inflates or reuses simple_list_item_1, whose root is a TextView. Its text
        // is then set to the entry's name rather than its toString.
        TextView view = (TextView) super.getView(position, convertView, parent);
        view.setText(getItem(position).getName());
        return view;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();
                // Filter runs performFiltering on a worker thread, so findByKey is queried away
                // from the UI thread. A null or empty query shows every city.
                List<HistoryEntry> found = constraint == null || constraint.length() == 0
                        ? cities : dao.findByKey(constraint.toString());
                results.values = found;
                results.count = found.size();
                return results;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Null values give an empty list, so getCount never has to handle null.
                shown = results.values != null ? (List<HistoryEntry>) results.values : new ArrayList<HistoryEntry>();
                notifyDataSetChanged();
            }

            @Override
            public CharSequence convertResultToString(Object resultValue) {
                // When a suggestion is chosen, the search box shows the entry's name.
                return ((HistoryEntry) resultValue).getName();
            }
        };
    }
}
