// Stand-in for the video-money server (the endpoints that app.video.money.VideoMoneyApi calls):
// a small HTTP server on this machine with one user (balance, videos watched, check-ins, packs,
// new-user flag), its withdraw history and the product's withdraw and check-in tables. It starts
// empty of content: the balance, the withdraw history and the tables are what a test or a data file
// gives it (load; see main), then what the app's calls change. Each request
// carries its parameters as the form field "data" (JSON, Base64 as app.video.money.AdSlot2 wraps it).
// Start it, then point the client at it with the setting app.video.baseUrl (a system property), as
// app.video.money.CoroutineLauncher reads it.
package app.video.money.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class VideoMoneyServer {
    private final HttpServer server;
    private BigDecimal amount = new BigDecimal("0.000");
    private int video = 0;
    private int signNum = 0;
    private String signDate = "";
    private String isNew;
    private final List<String> openPacks = new ArrayList<>();
    private final List<String> requests = new ArrayList<>();
    private JsonArray cashHistory = new JsonArray();
    private JsonArray payConfig = new JsonArray();
    private JsonArray signConfig = new JsonArray();

    private VideoMoneyServer(HttpServer server, boolean newUser) {
        this.server = server;
        this.isNew = newUser ? "0" : "1";
    }

    /** Starts a server on a free loopback port; a new user ("isNew" "0") is offered the new-user packet. */
    public static VideoMoneyServer start(boolean newUser) throws IOException {
        return start(0, newUser);
    }

    /** Starts a server on the loopback port given (0: a free one), empty of content. */
    public static VideoMoneyServer start(int port, boolean newUser) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        VideoMoneyServer result = new VideoMoneyServer(http, newUser);
        http.createContext("/", result::handle);
        http.start();
        return result;
    }

    /** Runs the server alone, for an old user: {@code VideoMoneyServer <port> [data.json]}. */
    public static void main(String[] args) throws IOException {
        VideoMoneyServer server = start(Integer.parseInt(args[0]), false);
        if (args.length > 1) {
            server.load(new String(Files.readAllBytes(Paths.get(args[1])), StandardCharsets.UTF_8));
        }
        System.out.println("video-money server at " + server.baseUrl());
    }

    /**
     * Gives the server content, a JSON object with any of: "amount" (the balance), "cashHistory"
     * (withdrawals: date, amount, desc, orderId), "payConfig" (withdraw table: times, money, coins) and
     * "sginConfig" (check-in packs: packId, limit, desc, award). A key given replaces that content.
     */
    public synchronized void load(String json) {
        JsonObject data = JsonParser.parseString(json).getAsJsonObject();
        if (data.has("amount")) amount = new BigDecimal(data.get("amount").getAsString()).setScale(3, java.math.RoundingMode.DOWN);
        if (data.has("cashHistory")) cashHistory = data.getAsJsonArray("cashHistory");
        if (data.has("payConfig")) payConfig = data.getAsJsonArray("payConfig");
        if (data.has("sginConfig")) signConfig = data.getAsJsonArray("sginConfig");
    }

    /** The address to give the client, ending with a slash. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** The endpoint names (last path part) and handle types of the requests received so far. */
    public synchronized List<String> requests() {
        return new ArrayList<>(requests);
    }

    public synchronized String amount() {
        return amount.toPlainString();
    }

    public synchronized int videos() {
        return video;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }

    private synchronized String answer(String endpoint, JsonObject params) {
        String handleType = text(params, "handleType");
        requests.add(handleType.isEmpty() ? endpoint : endpoint + ":" + handleType);
        switch (endpoint) {
            case "getProductConfigInfo":
                return ok(configInfo());
            case "updateVideoCount":
                video++;
                return "{\"code\":200,\"message\":\"ok\",\"data\":null}";
            case "updateUserInfo":
                switch (handleType) {
                    case "amount":
                        try {
                            amount = new BigDecimal(text(params, "amount")).setScale(3, java.math.RoundingMode.DOWN);
                        } catch (NumberFormatException e) {
                            return error("bad amount");
                        }
                        break;
                    case "pack":
                        String packId = text(params, "packId");
                        if (!packId.isEmpty() && !openPacks.contains(packId)) openPacks.add(packId);
                        break;
                    case "old":
                        isNew = "1";
                        break;
                    case "sign":
                        signNum++;
                        signDate = now();
                        break;
                    default:
                        return error("bad handleType");
                }
                return ok(configInfo());
            case "getNewUserRedPacket":
                return ok("{\"amount\":\"8.8\"}");
            case "getCashHistory":
                return ok(cashHistory.toString());
            case "getProductWithdrawalInfo":
                return ok("{\"payConfig\":" + payConfig + ",\"sginConfig\":" + signConfig + "}");
            default:
                return "{\"code\":404,\"message\":\"no such endpoint\",\"data\":null}";
        }
    }

    private String configInfo() {
        StringBuilder packs = new StringBuilder();
        for (JsonElement pack : signConfig) {
            String id = text(pack.getAsJsonObject(), "packId");
            if (packs.length() > 0) packs.append(',');
            packs.append("{\"packId\":\"").append(id).append("\",\"isOpen\":\"").append(openPacks.contains(id) ? "1" : "0")
                    .append("\",\"openTime\":\"\"}");
        }
        String time = now();
        return "{\"video\":" + video + ",\"signDate\":\"" + signDate + "\",\"lastTime\":\"" + time + "\",\"amount\":\""
                + amount.toPlainString() + "\",\"creatTime\":\"" + time + "\",\"signNum\":" + signNum
                + ",\"withdrawHistory\":[],\"packList\":[" + packs + "],\"isNew\":\"" + isNew + "\",\"loginDate\":\"" + time + "\"}";
    }

    private static String text(JsonObject params, String name) {
        JsonElement value = params.get(name);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static String ok(String data) {
        return "{\"code\":200,\"message\":\"\",\"data\":" + data + "}";
    }

    private static String error(String message) {
        return "{\"code\":400,\"message\":\"" + message + "\",\"data\":null}";
    }

    private static JsonObject params(String body) {
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq < 0 || !"data".equals(pair.substring(0, eq))) continue;
            String data = URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            String json = new String(Base64.getUrlDecoder().decode(data), StandardCharsets.UTF_8);
            return JsonParser.parseString(json).getAsJsonObject();
        }
        return new JsonObject();
    }

    private void handle(HttpExchange exchange) throws IOException {
        String answer;
        try (InputStream in = exchange.getRequestBody()) {
            String body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            String path = exchange.getRequestURI().getPath();
            answer = answer(path.substring(path.lastIndexOf('/') + 1), params(body));
        } catch (RuntimeException e) {
            answer = error("bad request");
        }
        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
