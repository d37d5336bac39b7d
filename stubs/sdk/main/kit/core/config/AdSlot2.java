// Stand-in for the kinetic core SDK's MM channel config (vendor SDK, not served): the key/value
// pairs of the config text the core holds, read as a JSON object.
package sdk.main.kit.core.config;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class AdSlot2 {
    private final Map<String, String> values = new HashMap<>();

    /** The config in text, or null when it cannot be read. */
    public static AdSlot2 parse(String text) {
        try {
            JSONObject json = new JSONObject(text);
            AdSlot2 slot = new AdSlot2();
            Iterator<String> keys = json.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                slot.values.put(key, json.optString(key));
            }
            return slot;
        } catch (Exception e) {
            return null;
        }
    }

    public String getValue(String key, String defValue) {
        String value = values.get(key);
        return value == null ? defValue : value;
    }
}
