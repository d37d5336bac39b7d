// Stand-in for the app's red-pack server (the group chat's user, wallet, award, session and message
// endpoints that app.redpack.api.RedPackApi calls): a small HTTP server on this machine with one guest
// user, one group session and a few messages (text and red packets); it also answers the coin-session
// calls of app.service.session.api.SessionClient (each page-timer claim gives 10 coins). Start it, then
// point the clients at it with the setting app.api.baseUrl (a system property), as they read it.
package app.redpack.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public class RedPackServer {
    private final HttpServer server;
    private int coins = 1200;

    private RedPackServer(HttpServer server) {
        this.server = server;
    }

    /** Starts a server on a free loopback port. */
    public static RedPackServer start() throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        RedPackServer result = new RedPackServer(http);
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

    private synchronized String answer(String path) {
        if (path.endsWith("/guest_login") || path.endsWith("/get_user") || path.endsWith("/wx_login")) {
            return ok("{\"redTicket\":" + coins + ",\"apiToken\":\"token-1\",\"isNew\":\"0\",\"userid\":\"guest-1\","
                    + "\"openid\":\"\",\"nickName\":\"Guest\",\"head\":\"\"}");
        }
        if (path.endsWith("/wallet")) {
            return ok("{\"redTicket\":" + coins + ",\"redDesc\":\"\",\"amountList\":[],\"withdrawHistory\":[],\"exchange\":0}");
        }
        if (path.endsWith("/quick_award_common")) {
            coins += 100;
            return ok("{\"awardType\":\"coin\",\"award\":\"100\",\"redTicket\":" + coins + ",\"redDesc\":\"\",\"exchange\":\"0\"}");
        }
        if (path.endsWith("/get_session")) {
            return ok("[{\"gid\":1,\"pid\":\"chat\",\"sessionIcon\":\"\",\"sessionId\":\"s1\",\"sessionName\":\"Red packet group\","
                    + "\"minMsgTime\":10,\"maxMsgTime\":5}]");
        }
        if (path.endsWith("/send_msg")) {
            return ok("[{\"maxMsgTime\":3,\"minMsgTime\":1,\"sessionId\":\"s1\",\"sessionName\":\"Red packet group\",\"queue\":["
                    + message(1, "Alice", "Welcome to the group", "0", 1000)
                    + "," + message(2, "Bob", "Best wishes", "1", 2000)
                    + "," + message(3, "Carol", "Good luck today", "0", 3000)
                    + "," + message(4, "Dave", "A red packet for new friends", "2", 4000)
                    + "]}]");
        }
        if (path.endsWith("/coin/v1/session")) {
            coins += 10;
            return "{\"code\":200,\"message\":\"\",\"res\":0,\"amount\":" + coins + ",\"num\":10}";
        }
        if (path.endsWith("/coin/v1/config")) {
            return "{\"code\":200,\"message\":\"\",\"result\":0,\"amount\":" + coins + ",\"amountDay\":\"0\"}";
        }
        return "{\"code\":404,\"message\":\"no such endpoint\",\"data\":null}";
    }

    private static String message(int id, String name, String text, String type, long time) {
        return "{\"mid\":" + id + ",\"head\":\"\",\"message\":\"" + text + "\",\"name\":\"" + name + "\",\"type\":\"" + type
                + "\",\"sessionId\":\"s1\",\"isRead\":0,\"msgTime\":" + time + "}";
    }

    private static String ok(String data) {
        return "{\"code\":200,\"message\":\"\",\"data\":" + data + "}";
    }

    private void handle(HttpExchange exchange) throws IOException {
        byte[] body = answer(exchange.getRequestURI().getPath()).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
