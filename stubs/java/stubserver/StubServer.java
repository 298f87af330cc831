/*
 * Stand-in for the two outside servers the app calls, on the JDK's HTTP server at a loopback port:
 * the spreadsheet web app (GET /sheet/exec?id=..&sheet=.. answers {"data": [rows]} of that sheet of
 * that spreadsheet, from data/sheets.json) and the ads-config backend (GET /ads/ads?id=.. answers
 * the config of that app id, from data/ads-config.json).
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

public class StubServer {
    private final HttpServer server;
    private final JsonObject sheets;
    private final JsonObject adsConfigs;

    /** Reads the data files from dataDir and starts serving them on a free loopback port. */
    public StubServer(File dataDir) throws IOException {
        sheets = read(new File(dataDir, "sheets.json"));
        adsConfigs = read(new File(dataDir, "ads-config.json"));
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/sheet/exec", exchange -> {
            Map<String, String> query = query(exchange);
            JsonElement spreadsheet = sheets.get(String.valueOf(query.get("id")));
            JsonElement rows = spreadsheet == null ? null : spreadsheet.getAsJsonObject().get(String.valueOf(query.get("sheet")));
            if (rows == null) {
                answer(exchange, 404, "{\"error\":\"no such spreadsheet or sheet\"}");
            } else {
                JsonObject body = new JsonObject();
                body.add("data", rows);
                answer(exchange, 200, body.toString());
            }
        });
        server.createContext("/ads/ads", exchange -> {
            JsonElement config = adsConfigs.get(String.valueOf(query(exchange).get("id")));
            if (config == null) {
                answer(exchange, 404, "{\"error\":\"no such app\"}");
            } else {
                answer(exchange, 200, config.toString());
            }
        });
        server.start();
    }

    /** The base URL of the spreadsheet web app. */
    public String sheetUrl() {
        return baseUrl() + "sheet/";
    }

    /** The base URL of the ads-config backend. */
    public String adsUrl() {
        return baseUrl() + "ads/";
    }

    private String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private static JsonObject read(File file) throws IOException {
        return new Gson().fromJson(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8), JsonObject.class);
    }

    private static Map<String, String> query(HttpExchange exchange) {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                String[] parts = pair.split("=", 2);
                query.put(URLDecoder.decode(parts[0], StandardCharsets.UTF_8),
                        parts.length > 1 ? URLDecoder.decode(parts[1], StandardCharsets.UTF_8) : "");
            }
        }
        return query;
    }

    private static void answer(HttpExchange exchange, int status, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
