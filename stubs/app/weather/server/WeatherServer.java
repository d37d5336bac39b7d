// Stand-in for the weather server (the calls of app.weather.feature.forecast.data.api.RetrofitApi and
// app.weather.core.base.network.api.WeatherService): a small HTTP server on this machine that answers
// only what it was given. A place's daily forecast (GET /{longitude},{latitude}/daily) is the JSON that
// putDaily gave for that place, wrapped as {"status":"ok","result":{"daily":...}}; any other place gets
// {"status":"failed"}. The caller's own-IP city (GET /ip/own) is the JSON that setOwnIp gave, as
// {"code":200,"data":...}; before that it answers 404. Point the client at it with the setting
// app.weather.baseUrl (a system property).
package app.weather.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WeatherServer {
    private final HttpServer server;
    private final Map<String, String> daily = new HashMap<>();
    private final List<String> requests = new ArrayList<>();
    private String ownIp;

    private WeatherServer(HttpServer server) {
        this.server = server;
    }

    /** Starts a server on a free loopback port. */
    public static WeatherServer start() throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        WeatherServer result = new WeatherServer(http);
        http.createContext("/", result::handle);
        http.start();
        return result;
    }

    /** The address to give the client, ending with a slash. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** The daily forecast (a JSON object) to answer for the place at longitude, latitude. */
    public synchronized void putDaily(String longitude, String latitude, String json) {
        daily.put(longitude + "," + latitude, json);
    }

    /** The own-IP city (a JSON object) to answer. */
    public synchronized void setOwnIp(String json) {
        ownIp = json;
    }

    /** The paths requested so far. */
    public synchronized List<String> requests() {
        return new ArrayList<>(requests);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = URLDecoder.decode(exchange.getRequestURI().getRawPath(), StandardCharsets.UTF_8.name());
        int code = 200;
        String body;
        synchronized (this) {
            requests.add(path);
            if (path.equals("/ip/own")) {
                if (ownIp == null) {
                    code = 404;
                    body = "{\"code\":404,\"message\":\"not found\"}";
                } else {
                    body = "{\"code\":200,\"message\":\"ok\",\"data\":" + ownIp + "}";
                }
            } else if (path.endsWith("/daily")) {
                String place = path.substring(1, path.length() - "/daily".length());
                String forecast = daily.get(place);
                body = forecast == null
                        ? "{\"status\":\"failed\",\"error\":\"unknown place\"}"
                        : "{\"status\":\"ok\",\"result\":{\"daily\":" + forecast + "}}";
            } else {
                code = 404;
                body = "{\"status\":\"failed\"}";
            }
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
