// Stand-in for the app's config server (outside, not to be had): answers
// POST .../api/queryConfigByKey on 127.0.0.1 with the config that a JSON file holds for the
// posted form field "key". Usage: ConfigServer <port> <config.json>; port 0 picks a free one.
package configserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

public final class ConfigServer {
    private final HttpServer server;

    public ConfigServer(int port, String configFile) throws IOException {
        JsonObject configs;
        try (Reader reader = Files.newBufferedReader(Paths.get(configFile), StandardCharsets.UTF_8)) {
            configs = JsonParser.parseReader(reader).getAsJsonObject();
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            String key = null;
            String form = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            for (String field : form.split("&")) {
                String[] pair = field.split("=", 2);
                if (pair.length == 2 && "key".equals(URLDecoder.decode(pair[0], "UTF-8"))) {
                    key = URLDecoder.decode(pair[1], "UTF-8");
                }
            }
            boolean query = "POST".equals(exchange.getRequestMethod())
                    && exchange.getRequestURI().getPath().endsWith("/api/queryConfigByKey");
            JsonObject answer = new JsonObject();
            if (query && key != null && configs.has(key)) {
                answer = configs.getAsJsonObject(key).deepCopy();
                answer.addProperty("code", 200);
                answer.addProperty("msg", "success");
            } else {
                answer.addProperty("code", 0);
                answer.addProperty("msg", query ? "no config for key " + key : "unknown request");
            }
            byte[] body = answer.toString().getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(query ? 200 : 404, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
    }

    /**
     * The base URL under which the app finds the API, for the rxhttp.baseUrl setting.
     */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/m/";
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        ConfigServer server = new ConfigServer(Integer.parseInt(args[0]), args[1]);
        System.out.println("config server: " + server.baseUrl());
    }
}
