/* Stand-in for the app's own server (service/public/...): a small HTTP server on loopback, its state in memory, started from stubs/server-data.json. */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class AppServer {
    private static final String PREFIX = "/service/public/";
    private static AppServer instance;

    private final Gson gson = new Gson();
    private final HttpServer server;
    private final JsonObject data;
    private final Map<String, Map<String, String>> users = new LinkedHashMap<>();
    private final Map<String, Integer> balances = new HashMap<>();
    private final List<Map<String, String>> redeemRequests = new ArrayList<>();
    /** What contactus stored: Mobile, Title and ProblemDescription of each message. */
    public final List<Map<String, String>> contactMessages = new ArrayList<>();
    /** The version that the store page names; with none, the page is not found. */
    public volatile String storeVersion;

    private AppServer() throws IOException {
        try (FileReader reader = new FileReader(System.getProperty("stubserver.data", "stubs/server-data.json"))) {
            data = gson.fromJson(reader, JsonObject.class);
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
        String url = "http://127.0.0.1:" + server.getAddress().getPort();
        System.setProperty("api.baseUrl", url + PREFIX);
        System.setProperty("altapi.baseUrl", url + PREFIX);
        System.setProperty("updater.storeUrl", url + "/store/apps/details?id=");
    }

    /** Starts the server once for this process and points both clients and the update checker at it. */
    public static synchronized AppServer start() throws IOException {
        if (instance == null) {
            instance = new AppServer();
        }
        return instance;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (path.equals("/store/apps/details")) {
            send(exchange, storeVersion == null ? 404 : 200, "text/html",
                    "<html><body><div itemprop=\"softwareVersion\">" + storeVersion + "</div></body></html>");
            return;
        }
        String auth = exchange.getRequestHeaders().getFirst("Authorization");
        Object[] answer;
        if (auth == null || !auth.startsWith("Basic ")) {
            answer = reply(401, "Unauthorized", null, null);
        } else {
            try (InputStream body = exchange.getRequestBody()) {
                answer = answer(path.substring(PREFIX.length()), form(new String(body.readAllBytes(), StandardCharsets.UTF_8)));
            }
        }
        send(exchange, (Integer) answer[0], "application/json", gson.toJson(answer[1]));
    }

    private synchronized Object[] answer(String call, Map<String, String> form) {
        String deviceId = form.get("DeviceId");
        Map<String, String> user = deviceId == null ? null : users.get(deviceId);
        switch (call) {
            case "createuser":
                if (deviceId == null || user != null) {
                    return reply(422, deviceId == null ? "DeviceId is required" : "User already exists", null, null);
                }
                user = new LinkedHashMap<>();
                user.put("ReferCode", "BA" + (1001 + users.size()));
                for (String field : new String[]{"Username", "Email", "MobileNumber", "UplineReferCode", "Gender"}) {
                    user.put(field, form.get(field));
                }
                users.put(deviceId, user);
                balances.put(deviceId, data.get("startBalance").getAsInt());
                return reply(201, "User created successfully", "user", user);
            case "isuserexist":
                return user == null ? reply(422, "User does not exist", null, null) : reply(201, "User exists", "user", user);
            case "contactus":
                if (form.get("Mobile") == null || form.get("Title") == null || form.get("ProblemDescription") == null) {
                    return reply(422, "Mobile, Title and ProblemDescription are required", null, null);
                }
                contactMessages.add(form);
                return reply(201, "Thanks, we will get back to you soon", null, null);
            case "getWalletBalance":
                if (user == null) {
                    return reply(422, "User does not exist", null, null);
                }
                Map<String, Integer> balance = new HashMap<>();
                balance.put("WalletBalance", balances.get(deviceId));
                return reply(201, null, "balance", List.of(balance));
            case "redeembalance":
                int amount;
                try {
                    amount = Integer.parseInt(form.get("redeemAmount"));
                } catch (NumberFormatException e) {
                    amount = 0;
                }
                if (user == null || amount <= 0 || amount > balances.get(deviceId)) {
                    return reply(422, "Amount is above your balance or not valid", null, null);
                }
                balances.put(deviceId, balances.get(deviceId) - amount);
                form.remove("DeviceId");
                redeemRequests.add(form);
                return reply(201, "Redeem request sent", null, null);
            case "getRedeemHistory":
                return reply(201, null, "redeemhistory", select(redeemRequests, "Username", form.get("Username")));
            case "getLevelOneReferralsList":
                return reply(201, null, "referrals", select(users.values(), "UplineReferCode", form.get("ReferCode")));
            case "allnotification":
                return reply(201, null, "notifications", data.get("notifications"));
            case "displayadunit":
                return reply(201, null, "adunits", data.get("adunits"));
            default:
                return reply(404, "No such call", null, null);
        }
    }

    private static List<Map<String, String>> select(Iterable<Map<String, String>> rows, String field, String value) {
        List<Map<String, String>> selected = new ArrayList<>();
        for (Map<String, String> row : rows) {
            if (value != null && value.equals(row.get(field))) {
                selected.add(row);
            }
        }
        return selected;
    }

    private static Object[] reply(int code, String message, String key, Object value) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("error", code != 201);
        if (message != null) {
            body.put("message", message);
        }
        if (key != null) {
            body.put(key, value);
        }
        return new Object[]{code, body};
    }

    private static Map<String, String> form(String body) {
        Map<String, String> form = new LinkedHashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return form;
    }

    private static void send(HttpExchange exchange, int code, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
