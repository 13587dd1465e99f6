/*
 * Stand-in for the app's backend (get-price.php and verify-transaction.php), which can't be had here.
 * It serves the chip price and the numbers from its data file (backend.json beside it, or a test's own),
 * and checks each transaction id against the payments that the file says were received: an id verifies
 * once, for the number it was sent from.
 */
package backend;

import com.google.gson.JsonElement;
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
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

public class Backend {
    private final JsonObject file;
    private final Map<String, String> playerByUsedId = new HashMap<>();
    private HttpServer server;

    public Backend(Path dataFile) throws IOException {
        file = JsonParser.parseString(new String(Files.readAllBytes(dataFile), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /** Serves on a free loopback port and returns the base URL to point the app at. */
    public String start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/get-price.php", exchange -> reply(exchange, price()));
        server.createContext("/verify-transaction.php", exchange -> reply(exchange, verify(form(exchange))));
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private JsonObject price() {
        JsonObject data = file.deepCopy();
        data.remove("received");
        JsonObject answer = status("success");
        answer.add("data", data);
        return answer;
    }

    private synchronized JsonObject verify(Map<String, String> form) {
        String trxId = form.get("trx_id");
        String sender = form.get("trx_number");
        JsonObject payment = null;
        for (JsonElement received : file.getAsJsonArray("received")) {
            if (received.getAsJsonObject().get("trx_id").getAsString().equals(trxId)) {
                payment = received.getAsJsonObject();
            }
        }
        if (payment == null) {
            return fail("No payment with transaction id " + trxId + " was received");
        }
        if (!payment.get("trx_number").getAsString().equals(sender)) {
            return fail("Transaction id " + trxId + " was not sent from " + sender);
        }
        if (playerByUsedId.containsKey(trxId)) {
            return fail("Transaction id " + trxId + " is already used");
        }
        playerByUsedId.put(trxId, form.get("player_id"));
        return status("success");
    }

    private static JsonObject status(String status) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", status);
        return answer;
    }

    private static JsonObject fail(String reason) {
        JsonObject answer = status("fail");
        answer.addProperty("fail_reason", reason);
        return answer;
    }

    private static Map<String, String> form(HttpExchange exchange) throws IOException {
        Map<String, String> fields = new HashMap<>();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                fields.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return fields;
    }

    private static void reply(HttpExchange exchange, JsonObject answer) throws IOException {
        byte[] body = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
