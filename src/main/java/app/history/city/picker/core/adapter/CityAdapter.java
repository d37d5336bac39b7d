/*
 * A RecyclerView adapter that places any header views before the city rows. Positions below the
 * header count are headers, and the remaining positions index into data after that count is
 * subtracted. Each header gets its own view type, so onCreateViewHolder can tell which header view
 * to wrap, while all city rows share one type and are built in code as padded TextViews. Binding a
 * city row sets its name and a click handler that reports the city and its index within data.
 */
package app.history.city.picker.core.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.history.city.picker.core.model.HistoryEntry;
import app.history.city.picker.core.util.ResUtils;
import app.history.city.picker.core.widget.recycler.listener.OnItemSelectListener;
import app.history.city.picker.core.R;

/** The city list: header views first, then one row per city; a tapped row is handed to the listener. */
public class CityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_HEADER = 1;
    private static final int TYPE_CITY = 2;

    private final Context context;
    private final int textColor;
    private final List<View> headers = new ArrayList<>();
    private List<HistoryEntry> data = new ArrayList<>();
    private OnItemSelectListener listener;

    public CityAdapter(Context context, int textColor) {
        this.context = context;
        this.textColor = textColor;
    }

    public void setData(List<HistoryEntry> data) {
        // Null becomes an empty list. This method does not notify the adapter, so the caller has
        // to follow it with a refresh.
        this.data = data != null ? data : new ArrayList<HistoryEntry>();
    }

    public void addHeaderView(View header) {
        headers.add(header);
        notifyDataSetChanged();
    }

    public int getHeaderCount() {
        return headers.size();
    }

    public void setOnItemSelectListener(OnItemSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return headers.size() + data.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Headers get odd types, 1 + position*2, so none of them can equal TYPE_CITY, which is 2.
        // For example, header 1 gets type 3.
        return position < headers.size() ? TYPE_HEADER + position * 2 : TYPE_CITY;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        if (viewType == TYPE_CITY) {
            TextView text = new TextView(context);
            int pad = ResUtils.getDimenPx(context, R.dimen.city_row_padding);
            text.setPadding(pad, pad, pad, pad);
            text.setTextColor(textColor);
            text.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            view = text;
        } else {
            // Reverses the header type: type 3 gives (3-1)/2 = 1, the second header. The header
            // view itself is wrapped, so each header belongs to one holder.
            view = headers.get((viewType - TYPE_HEADER) / 2);
        }
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Header rows have nothing to bind.
        if (position < headers.size()) {
            return;
        }
        // With 2 headers, for example, position 5 shows data item 3.
        final int index = position - headers.size();
        final HistoryEntry city = data.get(index);
        ((TextView) holder.itemView).setText(city.getName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // index is the position within data, not the adapter position.
                    listener.onItemSelected(city, index);
                }
            }
        });
    }
}
