// Stand-in for the app's server: the red-pack endpoints (the group chat's user, wallet, award, session
// and message endpoints, and the wallet's withdrawals and WeChat binding, that app.redpack.api.RedPackApi
// calls), the coin bank's endpoints (app.service.session.api.SessionClient: rewards, balances, limits,
// account, server time, reports, notices, and the
// withdraw pages' products, withdrawals to WeChat and their history), the user's key-value store
// (core.support.kit.base.data.remote.RemoteStore), and the coins endpoints of the run tab
// (app.network.server.CoinsServer), and the remote config (app.api.sign.AppApi: config, active
// state, app versions), which answers what it was given. A small HTTP server on this
// machine with one guest user. It starts empty of content: the user's coins, the withdrawal products,
// the group sessions and their messages are what a test or a data file gives it (load; see main),
// and then what the app's own calls change (coins that rewards and red packets book, withdrawals).
// Start it, then point the clients at it with the setting app.api.baseUrl (a system property), as
// they read it.
package app.redpack.server;

import app.network.server.CoinsServer;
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
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RedPackServer {
    private final HttpServer server;
    private int coins = 0;
    private int coinsToday = 0;
    private final Map<String, Integer> rewardsToday = new HashMap<>();
    private final Map<String, String> values = new HashMap<>();
    private final CoinsServer coinsEndpoints = CoinsServer.endpoints();
    private final List<String> withdrawals = new ArrayList<>();
    private JsonArray products = new JsonArray();
    private JsonArray amounts = new JsonArray();
    private String exchange = "0";
    private String cash = "0";
    private JsonObject limits = null;
    private String watchAmount = null;
    private LocalDate watchPaid = null;
    private String openid = "";
    private String nickName = "Guest";
    private String head = "";
    private JsonArray sessions = new JsonArray();
    private JsonArray messages = new JsonArray();
    private final Map<String, String> appConfig = new HashMap<>();
    private String mineOptions = "[]";
    private String mineRetain = "null";
    private final List<String> mineSteps = new ArrayList<>();
    private final Map<String, Integer> awards = new HashMap<>();

    private RedPackServer(HttpServer server) {
        this.server = server;
    }

    /** Starts a server on a free loopback port. */
    public static RedPackServer start() throws IOException {
        return start(0);
    }

    /** Starts a server on the loopback port given (0: a free one), empty of content. */
    public static RedPackServer start(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        RedPackServer result = new RedPackServer(http);
        http.createContext("/", result::handle);
        http.start();
        return result;
    }

    /** Runs the server alone: {@code RedPackServer <port> [data.json]}. */
    public static void main(String[] args) throws IOException {
        RedPackServer server = start(Integer.parseInt(args[0]));
        if (args.length > 1) {
            server.load(new String(Files.readAllBytes(Paths.get(args[1])), StandardCharsets.UTF_8));
        }
        System.out.println("app server at " + server.baseUrl());
    }

    /**
     * Gives the server content, a JSON object with any of: "coins" (the user's coins), "products"
     * (the withdrawal products: times, the withdrawals left; money, what one pays; coins, what it
     * costs), "cash" (the user's cash balance, as the bank's
     * balance answer sends it), "limits" (the bank's daily limits by kind of reward: count, duration,
     * value), "watchAmount" (what the watched-videos withdrawal pays, once a day), "openid" (the WeChat account
     * bound to the user), "sessions" (the group sessions: gid, pid,
     * sessionIcon, sessionId, sessionName, minMsgTime, maxMsgTime) and "messages" (the first
     * session's messages: mid, head, message, name, type, isRead, msgTime), "appConfig" (the remote
     * config's answers by endpoint: what "appCfg/v32", "atActive/V1" or "getAppVersions/V1" answers from
     * now on), "mineOptions" and "mineRetain" (the mine page's withdrawal options and the user's
     * withdraw state: a JSON array and object), "withdrawals"
     * (the withdraw history, newest first: date, amount, desc), "amounts" and "exchange" (the wallet's
     * withdrawal options: amount, desc, isComplete, type, and the withdrawals left in all and today,
     * total_num and day_num, -1 or none given for no limit; and its balance), and
     * "awards" (the coins that a quick award books, by the scene it names: "new_", "newredpack"), and
     * what the coins endpoints take (CoinsServer.load). A key given replaces that content; the others stay.
     */
    public synchronized void load(String json) {
        JsonObject data = JsonParser.parseString(json).getAsJsonObject();
        if (data.has("coins")) coins = data.get("coins").getAsInt();
        if (data.has("products")) products = data.getAsJsonArray("products");
        if (data.has("amounts")) amounts = data.getAsJsonArray("amounts");
        if (data.has("exchange")) exchange = data.get("exchange").toString();
        if (data.has("sessions")) sessions = data.getAsJsonArray("sessions");
        if (data.has("messages")) messages = data.getAsJsonArray("messages");
        if (data.has("appConfig")) {
            for (Map.Entry<String, com.google.gson.JsonElement> answer : data.getAsJsonObject("appConfig").entrySet()) {
                appConfig.put(answer.getKey(), answer.getValue().toString());
            }
        }
        if (data.has("awards")) data.getAsJsonObject("awards").entrySet().forEach(a -> awards.put(a.getKey(), a.getValue().getAsInt()));
        if (data.has("mineOptions")) mineOptions = data.get("mineOptions").toString();
        if (data.has("mineRetain")) mineRetain = data.get("mineRetain").toString();
        if (data.has("cash")) cash = data.get("cash").getAsString();
        if (data.has("limits")) limits = data.getAsJsonObject("limits");
        if (data.has("watchAmount")) watchAmount = data.get("watchAmount").getAsString();
        if (data.has("openid")) openid = data.get("openid").getAsString();
        if (data.has("withdrawals")) {
            withdrawals.clear();
            data.getAsJsonArray("withdrawals").forEach(w -> withdrawals.add(w.toString()));
        }
        coinsEndpoints.load(json);
    }

    /** The address to give the client, ending with a slash. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** The user's coins now. */
    public synchronized int coins() {
        return coins;
    }

    /** The limited-welfare steps that the app has taken, in order. */
    public synchronized List<String> mineSteps() {
        return new ArrayList<>(mineSteps);
    }

    public void stop() {
        server.stop(0);
    }

    private synchronized String answer(String path, Map<String, String> query) {
        if (path.endsWith("/coin/v1/session") || path.endsWith("/coin/v1/reward")) {
            // A session names its coins in diff, a reward in name.
            String type = query.getOrDefault(path.endsWith("/session") ? "scheme" : "type", "");
            int booked = parseInt(query.getOrDefault(path.endsWith("/session") ? "diff" : "name", ""));
            if (booked < 0) {
                return "{\"code\":400,\"message\":\"unknown amount\",\"errorCode\":400,\"status\":400}";
            }
            int num = rewardsToday.merge(type, 1, Integer::sum);
            coins += booked;
            coinsToday += booked;
            return "{\"code\":200,\"message\":\"\",\"amount\":" + coins + ",\"balance\":" + coins + ",\"num\":" + num
                    + ",\"dayAmount\":\"" + coinsToday + "\",\"errorCode\":0,\"status\":0}";
        }
        if (path.endsWith("/coin/v1/balance")) {
            // The coins, today's coins, the cash, and how often each kind of reward was taken today.
            JsonObject balance = new JsonObject();
            rewardsToday.forEach(balance::addProperty);
            balance.addProperty("amount", String.valueOf(coins));
            balance.addProperty("amountDay", String.valueOf(coinsToday));
            balance.addProperty("cash", cash);
            return ok(balance.toString());
        }
        if (path.endsWith("/coin/v1/limits")) {
            return ok(String.valueOf(limits));
        }
        if (path.endsWith("/coin/v1/account") || path.endsWith("/coin/v1/exchange")) {
            return account(200, "");
        }
        if (path.endsWith("/coin/v1/withdraw")) {
            // The product of the coins asked costs them and pays its money to the WeChat account named
            // by code, while its times (the withdrawals left) last.
            String coin = query.getOrDefault("coin", "");
            JsonObject product = null;
            for (com.google.gson.JsonElement item : products) {
                if (coin.equals(text(item.getAsJsonObject(), "coins"))) product = item.getAsJsonObject();
            }
            if (product == null || parseInt(text(product, "times")) <= 0 || query.getOrDefault("code", "").isEmpty()) {
                return account(400, "unknown product or account");
            }
            int price = parseInt(coin);
            if (price > coins) {
                return account(500, "not enough coins");
            }
            coins -= price;
            product.addProperty("times", String.valueOf(parseInt(text(product, "times")) - 1));
            withdrawals.add(0, withdrawal(text(product, "money")));
            return account(200, "");
        }
        if (path.endsWith("/coin/v1/withdraw/watch")) {
            if (query.getOrDefault("code", "").isEmpty()) {
                return "{\"code\":500,\"res\":0,\"message\":\"no account\",\"videoDaily\":0,\"data\":[]}";
            }
            // It pays once a day, once the day's watch rewards reach the watch limit's count.
            JsonObject watch = limits != null && limits.has("watch") ? limits.getAsJsonObject("watch") : null;
            int needed = watch != null && watch.has("count") ? watch.get("count").getAsInt() : 0;
            if (watchAmount == null || rewardsToday.getOrDefault("watch", 0) < needed || LocalDate.now().equals(watchPaid)) {
                return "{\"code\":500,\"res\":0,\"message\":\"videos not watched\",\"videoDaily\":0,\"data\":[]}";
            }
            watchPaid = LocalDate.now();
            withdrawals.add(0, withdrawal(watchAmount));
            return "{\"code\":200,\"res\":0,\"message\":\"\",\"videoDaily\":" + rewardsToday.getOrDefault("video", 0)
                    + ",\"data\":[]}";
        }
        if (path.endsWith("/coin/v1/withdraw/step")) {
            mineSteps.add(query.getOrDefault("step", ""));
            return account(200, "");
        }
        if (path.endsWith("/coin/v1/time")) {
            return ok("\"" + System.currentTimeMillis() + "\"");
        }
        if (path.endsWith("/coin/v1/report")) {
            int videos = rewardsToday.merge("video", 1, Integer::sum);
            return "{\"code\":200,\"res\":0,\"message\":\"\",\"videoDaily\":" + videos + ",\"data\":[]}";
        }
        if (path.endsWith("/coin/v1/notice")) {
            return "{\"code\":200,\"num\":0,\"message\":\"\"}";
        }
        if (path.endsWith("/kv/v1/get")) {
            String value = values.getOrDefault(query.getOrDefault("key", ""), "");
            return ok("\"" + value.replace("\\", "\\\\").replace("\"", "\\\"") + "\"");
        }
        if (path.endsWith("/kv/v1/set")) {
            values.put(query.getOrDefault("key", ""), query.getOrDefault("value", ""));
            return ok("\"\"");
        }
        if (path.endsWith("/bind_wx")) {
            JsonObject request = signed(query);
            openid = text(request, "openid");
            nickName = text(request, "nickName");
            head = text(request, "head");
        }
        if (path.endsWith("/guest_login") || path.endsWith("/get_user") || path.endsWith("/wx_login") || path.endsWith("/bind_wx")) {
            JsonObject user = new JsonObject();
            user.addProperty("redTicket", coins);
            user.addProperty("apiToken", "token-1");
            user.addProperty("isNew", "0");
            user.addProperty("userid", "guest-1");
            user.addProperty("openid", openid);
            user.addProperty("nickName", nickName);
            user.addProperty("head", head);
            return ok(user.toString());
        }
        if (path.endsWith("/wallet")) {
            return ok("{\"redTicket\":" + coins + ",\"redDesc\":\"\",\"amountList\":" + amounts + ",\"withdrawHistory\":[" + String.join(",", withdrawals) + "],\"exchange\":" + exchange + "}");
        }
        if (path.endsWith("/redPackUser/v5/withdraw")) {
            // The wallet's amount of the type asked costs that amount in red tickets (rounded up), while
            // its withdrawals left today (day_num) and in all (total_num) last (-1 or none: no limit).
            JsonObject request = signed(query);
            String amount = text(request, "amount");
            JsonObject option = null;
            for (com.google.gson.JsonElement item : amounts) {
                JsonObject candidate = item.getAsJsonObject();
                if (amount.equals(text(candidate, "amount")) && text(request, "type").equals(text(candidate, "type"))
                        && !(candidate.has("isComplete") && candidate.get("isComplete").getAsBoolean())
                        && parseInt(text(candidate, "day_num")) != 0 && parseInt(text(candidate, "total_num")) != 0) {
                    option = candidate;
                }
            }
            if (option == null) {
                return "{\"code\":400,\"message\":\"no such amount\",\"data\":null}";
            }
            int price = (int) Math.ceil(Double.parseDouble(amount));
            if (price > coins) {
                return "{\"code\":400,\"message\":\"not enough red tickets\",\"data\":null}";
            }
            coins -= price;
            for (String count : new String[]{"day_num", "total_num"}) {
                int left = parseInt(text(option, count));
                if (left > 0) option.addProperty(count, left - 1);
                if (left == 1) option.addProperty("isComplete", true);
            }
            withdrawals.add(0, withdrawal(amount));
            return ok("{\"withdrawSucc\":true,\"withdrawMessage\":\"" + amount + " withdrawn\",\"redTicket\":" + coins
                    + ",\"amountList\":" + amounts + ",\"withdrawHistory\":[" + String.join(",", withdrawals) + "]}");
        }
        if (path.endsWith("/quick_award_common")) {
            // The signed request names its award's scene; the scene's award is booked.
            String scene = text(signed(query), "scene");
            Integer award = awards.get(scene);
            if (award == null) {
                return "{\"code\":500,\"message\":\"no award for " + scene + "\",\"data\":null}";
            }
            coins += award;
            return ok("{\"awardType\":\"coin\",\"award\":\"" + award + "\",\"redTicket\":" + coins + ",\"redDesc\":\"\",\"exchange\":" + exchange + "}");
        }
        if (path.endsWith("/get_session")) {
            return ok(sessions.toString());
        }
        if (path.endsWith("/send_msg")) {
            // The first session's messages, in the session's queue.
            if (sessions.isEmpty()) {
                return ok("[]");
            }
            JsonObject session = sessions.get(0).getAsJsonObject().deepCopy();
            JsonArray queue = new JsonArray();
            for (int i = 0; i < messages.size(); i++) {
                JsonObject message = messages.get(i).getAsJsonObject().deepCopy();
                message.addProperty("sessionId", session.has("sessionId") ? session.get("sessionId").getAsString() : "");
                queue.add(message);
            }
            session.add("queue", queue);
            JsonArray answer = new JsonArray();
            answer.add(session);
            return ok(answer.toString());
        }
        for (Map.Entry<String, String> config : appConfig.entrySet()) {
            if (path.endsWith("/" + config.getKey())) {
                return ok(config.getValue());
            }
        }
        return "{\"code\":404,\"message\":\"no such endpoint\",\"data\":null}";
    }

    /** The account answer: coins, today's coins, the withdrawal products and the withdraw history. */
    private String account(int code, String message) {
        return "{\"code\":" + code + ",\"res\":0,\"message\":\"" + message + "\",\"amount\":" + coins
                + ",\"daily\":" + coinsToday + ",\"amountDay\":\"" + coinsToday + "\",\"products\":" + products + ","
                + "\"withdrawHistory\":[" + String.join(",", withdrawals) + "],"
                + "\"list\":" + mineOptions + ",\"retain\":" + mineRetain + "}";
    }

    private String withdrawal(String money) {
        return "{\"orderId\":\"w" + (withdrawals.size() + 1) + "\",\"desc\":\"Paid\",\"date\":\""
                + LocalDate.now() + "\",\"amount\":\"" + money + "\"}";
    }

    /** A signed request's parameters: its "value" is Base64 (URL-safe) of their JSON. */
    private static JsonObject signed(Map<String, String> query) {
        try {
            byte[] json = Base64.getUrlDecoder().decode(query.getOrDefault("value", ""));
            return JsonParser.parseString(new String(json, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (RuntimeException e) {
            return new JsonObject();
        }
    }

    private static String text(JsonObject object, String key) {
        return object.has(key) && !object.get(key).isJsonNull() ? object.get(key).getAsString() : "";
    }

    private static int parseInt(String value) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private static String ok(String data) {
        return "{\"code\":200,\"message\":\"\",\"data\":" + data + "}";
    }

    private void handle(HttpExchange exchange) throws IOException {
        if (exchange.getRequestURI().getPath().contains("/coins/")) {
            coinsEndpoints.handle(exchange);
            return;
        }
        byte[] body = answer(exchange.getRequestURI().getPath(), query(exchange.getRequestURI().getRawQuery()))
                .getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> result = new HashMap<>();
        if (raw == null || raw.isEmpty()) {
            return result;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            result.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return result;
    }
}
