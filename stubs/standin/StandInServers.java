// Stand-in servers on loopback for the REST services the app calls through
// org.syrivio.salahtime.restapis.ApiClient, which cannot be reached here: the Quran ayah lookup
// (GET /v1/ayah/{surah}:{ayah}[/{edition}], AlQuran Cloud's shape), the Hadith lookup
// (GET /v1/collections/{name}/hadiths/{number}, sunnah.com's shape), both answering from the data
// files beside this class, and the FCM-style send (POST /fcm/send), which checks the body, answers
// with a message id and keeps each message it accepted. start() points ApiClient's settings at them.
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.syrivio.salahtime.restapis.ApiClient;

public final class StandInServers {
    private static final Pattern TOPIC = Pattern.compile("[a-zA-Z0-9-_.~%]+");
    private static final Pattern CONDITION_PART = Pattern.compile("\\s*(?:'([^']*)'\\s+in\\s+topics|&&|\\|\\||\\(|\\)|!)\\s*");
    private static final List<JsonObject> SENT = new ArrayList<>();
    private static HttpServer server;
    private static long nextMessageId = 6_000_000_000_000_000_000L;

    private StandInServers() {
    }

    /** Starts the servers (once) and sets ApiClient's settings to their address, which it returns. */
    public static synchronized String start() {
        if (server == null) {
            try {
                server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            JsonObject quran = readData("quran-data.json");
            JsonObject hadiths = readData("hadith-data.json");
            server.createContext("/v1/ayah/", exchange -> ayah(exchange, quran));
            server.createContext("/v1/collections/", exchange -> hadith(exchange, hadiths));
            server.createContext("/fcm/send", StandInServers::send);
            server.start();
        }
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        System.setProperty(ApiClient.SEND_URL, url);
        System.setProperty(ApiClient.QURAN_URL, url);
        System.setProperty(ApiClient.HADITH_URL, url);
        return url;
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /** The bodies of the sends accepted so far, oldest first. */
    public static synchronized List<JsonObject> sentMessages() {
        return new ArrayList<>(SENT);
    }

    public static synchronized void clearSentMessages() {
        SENT.clear();
    }

    private static void ayah(HttpExchange exchange, JsonObject data) throws IOException {
        String[] parts = exchange.getRequestURI().getPath().substring("/v1/ayah/".length()).split("/");
        String edition = parts.length > 1 ? parts[1] : "quran-uthmani";
        JsonObject ayah = data.getAsJsonObject("ayahs").getAsJsonObject(parts[0]);
        JsonObject editionInfo = data.getAsJsonObject("editions").getAsJsonObject(edition);
        if (!exchange.getRequestMethod().equals("GET") || ayah == null || editionInfo == null
                || !ayah.getAsJsonObject("text").has(edition)) {
            JsonObject error = new JsonObject();
            error.addProperty("code", 404);
            error.addProperty("status", "NOT FOUND");
            error.addProperty("data", "Not found.");
            answer(exchange, 404, error);
            return;
        }
        String surahNumber = parts[0].split(":")[0];
        JsonObject surah = data.getAsJsonObject("surahs").getAsJsonObject(surahNumber).deepCopy();
        surah.addProperty("number", Integer.parseInt(surahNumber));
        JsonObject found = ayah.deepCopy();
        found.add("text", ayah.getAsJsonObject("text").get(edition));
        found.add("edition", editionInfo);
        found.add("surah", surah);
        found.addProperty("numberInSurah", Integer.parseInt(parts[0].split(":")[1]));
        JsonObject body = new JsonObject();
        body.addProperty("code", 200);
        body.addProperty("status", "OK");
        body.add("data", found);
        answer(exchange, 200, body);
    }

    private static void hadith(HttpExchange exchange, JsonObject data) throws IOException {
        Matcher path = Pattern.compile("/v1/collections/([^/]+)/hadiths/([^/]+)").matcher(exchange.getRequestURI().getPath());
        JsonElement found = null;
        if (exchange.getRequestMethod().equals("GET") && path.matches() && data.has(path.group(1))) {
            found = data.getAsJsonObject(path.group(1)).get(path.group(2));
        }
        if (found == null) {
            JsonObject details = new JsonObject();
            details.addProperty("details", "The requested URL was not found on the server.");
            details.addProperty("code", 404);
            JsonObject error = new JsonObject();
            error.add("error", details);
            answer(exchange, 404, error);
            return;
        }
        answer(exchange, 200, found);
    }

    private static void send(HttpExchange exchange) throws IOException {
        JsonObject body;
        try (Reader reader = new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)) {
            JsonElement parsed = JsonParser.parseReader(reader);
            body = parsed.isJsonObject() ? parsed.getAsJsonObject() : null;
        } catch (RuntimeException e) {
            body = null;
        }
        String problem = !exchange.getRequestMethod().equals("POST") ? "Method not allowed" : body == null ? "JSON_PARSING_ERROR" : problem(body);
        if (problem != null) {
            byte[] text = problem.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(400, text.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(text);
            }
            return;
        }
        JsonObject answer = new JsonObject();
        synchronized (StandInServers.class) {
            SENT.add(body);
            answer.addProperty("message_id", nextMessageId++);
        }
        answer(exchange, 200, answer);
    }

    /** What is wrong with a send: it needs a target (a `to` or a topic `condition`) and a `data` object. */
    private static String problem(JsonObject body) {
        JsonElement to = body.get("to");
        JsonElement condition = body.get("condition");
        if (to != null && !to.isJsonNull()) {
            String target = to.getAsString();
            if (target.isEmpty() || target.startsWith("/topics/") && !TOPIC.matcher(target.substring(8)).matches()) {
                return "InvalidRegistration";
            }
        } else if (condition != null && !condition.isJsonNull()) {
            if (!validCondition(condition.getAsString())) {
                return "Invalid condition expression";
            }
        } else {
            return "Missing \"to\" or \"condition\" field";
        }
        JsonElement data = body.get("data");
        return data != null && data.isJsonObject() ? null : "Missing or invalid \"data\" field";
    }

    /** Topics in quotes followed by "in topics", joined by && and ||, with ! and parentheses; at most five topics. */
    private static boolean validCondition(String condition) {
        Matcher part = CONDITION_PART.matcher(condition);
        int end = 0;
        int topics = 0;
        int depth = 0;
        boolean operandNext = true;
        while (end < condition.length() && part.find(end) && part.start() == end) {
            String token = part.group().trim();
            boolean operand = part.group(1) != null;
            boolean opensOperand = token.equals("(") || token.equals("!");
            if ((operand || opensOperand) != operandNext || operand && !TOPIC.matcher(part.group(1)).matches()) {
                return false;
            }
            if (operand) {
                topics++;
                operandNext = false;
            } else if (token.equals("(")) {
                depth++;
            } else if (token.equals(")")) {
                if (--depth < 0) {
                    return false;
                }
            } else if (!opensOperand) {
                operandNext = true;
            }
            end = part.end();
        }
        return end == condition.length() && !operandNext && depth == 0 && topics <= 5;
    }

    private static void answer(HttpExchange exchange, int status, JsonElement body) throws IOException {
        byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static JsonObject readData(String name) {
        try (Reader reader = new InputStreamReader(StandInServers.class.getResourceAsStream(name), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
