// Stand-in for the app server's coins endpoints (coins/*/v5, called by app.network.CoinsApi through
// app.http.repository.RunRepository): a small HTTP server on this machine that keeps one user's coins
// state (new user, balance, the day's five online red packets, the withdrawals). It starts with no balance and no
// withdraw table: those are what a test or a data file gives it (load), then what the app's calls
// change. It reads the encrypted "value" parameter as the app writes it. RedPackServer (the app server stand-in) serves these endpoints
// too; this one can also run alone, with the setting app.api.baseUrl pointing at it.
package app.network.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class CoinsServer {
    private final HttpServer server;
    private final Gson gson = new Gson();
    private final List<String[]> packets = new ArrayList<>();
    private String status = "0";
    private String token = "0";
    private String rewardType = "0";
    private double amount = 0.0;
    private Double packAmount = null;
    private Double oldAmount = null;
    private JsonArray withdrawTable = new JsonArray();
    private final List<Map<String, String>> history = new ArrayList<>();

    private CoinsServer(HttpServer server) {
        this.server = server;
        long now = System.currentTimeMillis() / 1000;
        // The first packet of the day was taken five minutes ago; the others wait.
        packets.add(new String[]{"rp1", "1", String.valueOf(now - 300)});
        for (int i = 2; i <= 5; i++) {
            packets.add(new String[]{"rp" + i, "0", null});
        }
    }

    /** The coins endpoints without a server of their own, for the app server stand-in to serve. */
    public static CoinsServer endpoints() {
        return new CoinsServer(null);
    }

    /** Starts a server on a free loopback port. */
    public static CoinsServer start() throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        CoinsServer result = new CoinsServer(http);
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

    /**
     * Gives the endpoints content, a JSON object with any of: "amount" (the balance in yuan),
     * "packAmount" (what an online red packet books, in yuan), "oldAmount" (what the new user's step
     * to an old user books, in yuan) and "coinsConfig" (the withdraw table: amount, times). A key given
     * replaces that content.
     */
    public synchronized void load(String json) {
        JsonObject data = JsonParser.parseString(json).getAsJsonObject();
        if (data.has("amount")) amount = data.get("amount").getAsDouble();
        if (data.has("packAmount")) packAmount = data.get("packAmount").getAsDouble();
        if (data.has("oldAmount")) oldAmount = data.get("oldAmount").getAsDouble();
        if (data.has("coinsConfig")) withdrawTable = data.getAsJsonArray("coinsConfig");
    }

    /** The balance now, in yuan. */
    public synchronized double amount() {
        return amount;
    }

    private synchronized String answer(String path, JsonObject request) {
        if (path.endsWith("/coins/Query/v5")) {
            return ok(payload());
        }
        if (path.endsWith("/coins/Modify/v5")) {
            String values = text(request, "values");
            if ("pack".equals(values)) {
                String pack = text(request, "pack");
                for (String[] packet : packets) {
                    if (packet[0].equals(pack) && "0".equals(packet[1]) && packAmount != null) {
                        packet[1] = "1";
                        packet[2] = String.valueOf(System.currentTimeMillis() / 1000);
                        amount += packAmount;
                        return ok(payload());
                    }
                }
                return fail("红包暂时不可领取");
            }
            if ("old".equals(values)) {
                if (oldAmount == null) return fail("奖励暂时不可领取");
                status = "1";
                amount += oldAmount;
            } else if ("amount".equals(values)) {
                try {
                    amount += Double.parseDouble(text(request, "amount"));
                } catch (NumberFormatException e) {
                    return fail("金额有误");
                }
            }
            return ok(payload());
        }
        if (path.endsWith("/coins/welfare/v5") || path.endsWith("/coins/thirdparty/v5")) {
            // A withdrawal of the amount asked, in yuan: it leaves the balance when the balance covers it.
            double asked;
            try {
                asked = Double.parseDouble(text(request, "amount"));
            } catch (NumberFormatException e) {
                return fail("金额有误");
            }
            if (asked <= 0 || Math.round(asked * 100) > Math.round(amount * 100)) {
                return fail("余额不足");
            }
            amount -= asked;
            Map<String, String> entry = new LinkedHashMap<>();
            entry.put("amount", text(request, "amount"));
            entry.put("time", String.valueOf(System.currentTimeMillis() / 1000));
            history.add(0, entry);
            if (path.endsWith("/coins/thirdparty/v5")) {
                token = "1";
            }
            return ok(payload());
        }
        if (path.endsWith("/coins/History/v5")) {
            return ok(gson.toJson(history));
        }
        if (path.endsWith("/coins/Coinscfg/v5")) {
            return ok(withdrawTable.toString());
        }
        return "{\"code\":404,\"msg\":\"no such endpoint\",\"data\":null}";
    }

    private String payload() {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("status", status);
        data.put("token", token);
        data.put("rewardType", rewardType);
        data.put("amount", String.format(java.util.Locale.US, "%.2f", amount));
        List<Map<String, String>> records = new ArrayList<>();
        for (String[] packet : packets) {
            Map<String, String> record = new LinkedHashMap<>();
            record.put("id", packet[0]);
            record.put("type", packet[1]);
            record.put("value", packet[2]);
            records.add(record);
        }
        data.put("records", records);
        return gson.toJson(data);
    }

    private static String ok(String data) {
        return "{\"code\":200,\"msg\":\"\",\"data\":" + data + "}";
    }

    private static String fail(String message) {
        return "{\"code\":400,\"msg\":\"" + message + "\",\"data\":null}";
    }

    private static String text(JsonObject request, String key) {
        return request != null && request.has(key) && !request.get(key).isJsonNull() ? request.get(key).getAsString() : "";
    }

    /** The request's "value" parameter: Base64 of the AES/CBC JSON, key and IV the app's key. */
    private JsonObject readRequest(String query) {
        if (query == null) return null;
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && pair.substring(0, eq).equals("value")) {
                try {
                    String value = URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
                    byte[] key = "dnRunCoinsKey016".getBytes(StandardCharsets.UTF_8);
                    Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
                    cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(key));
                    byte[] plain = cipher.doFinal(Base64.getMimeDecoder().decode(value));
                    return gson.fromJson(new String(plain, StandardCharsets.UTF_8), JsonObject.class);
                } catch (Exception e) {
                    return null;
                }
            }
        }
        return null;
    }

    public void handle(HttpExchange exchange) throws IOException {
        JsonObject request = readRequest(exchange.getRequestURI().getRawQuery());
        byte[] body = answer(exchange.getRequestURI().getPath(), request).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
