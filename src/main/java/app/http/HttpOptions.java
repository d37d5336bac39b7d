/*
 * Holds the settings HttpClient reads: three timeouts in seconds, each defaulting to 60, and extra
 * headers added to every request.
 */
package app.http;

import java.util.LinkedHashMap;
import java.util.Map;

public class HttpOptions {

    public int connectTimeout = 60; // seconds
    public int readTimeout = 60; // seconds
    public int writeTimeout = 60; // seconds
    /**
     * Insertion order is kept, so headers go out in the order they were put.
     */
    public Map<String, String> headers = new LinkedHashMap<>();

    public Map<String, String> getHeaders() {
        return headers;
    }

    @Override
    public String toString() {
        return "HttpOptions{" +
                "connectTimeout=" + connectTimeout +
                ", headers=" + headers +
                ", readTimeout=" + readTimeout +
                ", writeTimeout=" + writeTimeout +
                '}';
    }
}
