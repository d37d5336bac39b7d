// Stand-in for the social sign-in SDK's result (not served): a code (1 = success), a message and
// the values the platform answered, which writeTo copies into a map.
package core.social.callback;

import java.util.LinkedHashMap;
import java.util.Map;

public class SocialResult {
    private final int code;
    private final String message;
    private final Map<String, String> values = new LinkedHashMap<>();

    public SocialResult(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public SocialResult put(String key, String value) {
        values.put(key, value);
        return this;
    }

    public int code() {
        return code;
    }

    public String message() {
        return message;
    }

    public void writeTo(Map<String, String> map) {
        map.putAll(values);
    }

    @Override
    public String toString() {
        return "SocialResult{code=" + code + ", message='" + message + "', values=" + values + "}";
    }
}
