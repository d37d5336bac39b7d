// Stand-in for the vendor's analytics SDK (not served): keeps the events the app sends, in order,
// and logs each.
package com.brilavan.tj;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TJManager {
    private static final TJManager INSTANCE = new TJManager();

    private final List<String> events = new ArrayList<>();
    private final List<Map<String, String>> params = new ArrayList<>();

    public static TJManager getInstance() {
        return INSTANCE;
    }

    public synchronized void event(Context context, String key, Map<String, String> values) {
        events.add(key);
        params.add(new HashMap<>(values));
        Log.d("TJManager", key + " " + values);
    }

    /** The event keys sent so far. */
    public synchronized List<String> events() {
        return new ArrayList<>(events);
    }

    /** The parameters sent with each event, in the same order. */
    public synchronized List<Map<String, String>> params() {
        return new ArrayList<>(params);
    }
}
