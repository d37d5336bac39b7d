// Stand-in for the kinetic core SDK's ad config (vendor SDK, not served): the ad positions of the
// config text the core holds, read as JSON {"positions":[{"name":…,"type":…,"id":…,"ecpm":…}]}.
package com.brilavan.core.kinetic.config;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class ADConfig {
    private final List<Position> positions = new ArrayList<>();

    /** The config in text, or null when it cannot be read. */
    public static ADConfig parse(String text) {
        try {
            JSONArray array = new JSONObject(text).optJSONArray("positions");
            ADConfig config = new ADConfig();
            for (int i = 0; array != null && i < array.length(); i++) {
                JSONObject item = array.getJSONObject(i);
                config.positions.add(new Position(item.optString("name", null), item.optString("type", null), item.optString("id", null),
                        item.optInt("ecpm")));
            }
            return config;
        } catch (Exception e) {
            return null;
        }
    }

    /** The ad positions. */
    public List<Position> oOooooo() {
        return positions;
    }

    /** One ad position: its name, ad type, placement id and eCPM. */
    public static class Position {
        private final String name;
        private final String type;
        private final String id;
        private final int ecpm;

        public Position(String name, String type, String id, int ecpm) {
            this.name = name;
            this.type = type;
            this.id = id;
            this.ecpm = ecpm;
        }

        public int getEcpm() {
            return ecpm;
        }

        public String oOoOO00O() {
            return name;
        }

        public String getType() {
            return type;
        }

        public String oO0O0oo0() {
            return id;
        }
    }
}
