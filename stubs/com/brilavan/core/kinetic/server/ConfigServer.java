// Stand-in for the kinetic core SDK's vendor config server (not served): a small HTTP server on this
// machine that answers the core's ad-config fetch (GET /config/ad) with the config text it was given
// (setAdConfig, or main's data file), and 404 while it has none. Start it, then point the core at it
// with the setting kinetic.config.url (a system property: the address of the ad config).
package com.brilavan.core.kinetic.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

public class ConfigServer {
    public static final String URL_SETTING = "kinetic.config.url";

    private final HttpServer server;
    private volatile String adConfig;

    private ConfigServer(HttpServer server) {
        this.server = server;
    }

    /** Starts a server on a free loopback port. */
    public static ConfigServer start() throws IOException {
        return start(0);
    }

    /** Starts a server on the loopback port given (0: a free one), with no ad config. */
    public static ConfigServer start(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        ConfigServer result = new ConfigServer(http);
        http.createContext("/config/ad", result::handle);
        http.start();
        return result;
    }

    /** Runs the server alone: {@code ConfigServer <port> [ad-config.json]}, serving the file's ad config. */
    public static void main(String[] args) throws IOException {
        ConfigServer server = start(Integer.parseInt(args[0]));
        if (args.length > 1) {
            server.setAdConfig(new String(Files.readAllBytes(Paths.get(args[1])), StandardCharsets.UTF_8));
        }
        System.out.println("ad config at " + server.adConfigUrl());
    }

    /** The address of the ad config, for the setting kinetic.config.url. */
    public String adConfigUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/config/ad";
    }

    /** The ad config (positions JSON) to serve from now on. */
    public void setAdConfig(String config) {
        adConfig = config;
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String config = adConfig;
        byte[] body = (config == null ? "" : config).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(config == null ? 404 : 200, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
        exchange.close();
    }
}
