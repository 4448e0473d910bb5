// Stand-in servers on loopback for the REST services the app calls through
// org.syrivio.salahtime.restapis.ApiClient, which cannot be reached here: the Quran ayah lookup
// (GET /v1/ayah/{surah}:{ayah}[/{edition}], AlQuran Cloud's shape), the Hadith lookup
// (GET /v1/collections/{name}/hadiths/{number}, sunnah.com's shape), both answering from the data
// files beside this class, the FCM-style send (POST /fcm/send), which checks the body, answers
// with a message id and keeps each message it accepted, and the prayer-times calendar of a year
// (GET /v1/calendar/{year}?latitude=&longitude=, AlAdhan's shape), every day's times computed with
// the adhan library (Muslim World League method, this machine's time zone) and its Hijri date with
// java.time's HijrahDate. start() points ApiClient's settings at them.
package standin;

import com.batoulapps.adhan.CalculationMethod;
import com.batoulapps.adhan.CalculationParameters;
import com.batoulapps.adhan.Coordinates;
import com.batoulapps.adhan.PrayerTimes;
import com.batoulapps.adhan.SunnahTimes;
import com.batoulapps.adhan.data.DateComponents;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.chrono.HijrahDate;
import java.time.format.DateTimeFormatter;
import java.time.format.TextStyle;
import java.time.temporal.ChronoField;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.syrivio.salahtime.restapis.ApiClient;
import org.syrivio.salahtime.utils.Constants;

/**
 * start opens one HTTP server on a free loopback port, reads both data files once and routes four
 * path prefixes to their handlers; later calls reuse that server and only set ApiClient's
 * properties again. All answers except the send's plain-text errors are JSON written by the two
 * answer methods, with the Quran and calendar answers wrapped in a code, status and data envelope.
 * The accepted sends and the running message id are shared state held under the class lock, which
 * sentMessages and clearSentMessages also take.
 */
public final class StandInServers {
    private static final Pattern TOPIC = Pattern.compile("[a-zA-Z0-9-_.~%]+");
    private static final Pattern CONDITION_PART = Pattern.compile("\\s*(?:'([^']*)'\\s+in\\s+topics|&&|\\|\\||\\(|\\)|!)\\s*");
    private static final Pattern CALENDAR = Pattern.compile("/v1/calendar/(\\d{4})");
    private static final Pattern NUMBER = Pattern.compile("-?\\d+(\\.\\d+)?");
    private static final String[] HIJRI_MONTHS = {Constants.Muḥarram, Constants.Ṣafar, Constants.RabīAwwal,
            Constants.RabīThani, Constants.JumādáAlUla, Constants.JUMĀDÁ_AL_ĀKHIRAH, Constants.Rajab, Constants.Shaʿbān,
            Constants.Ramaḍān, Constants.Shawwāl, Constants.DhūalQadah, Constants.DhūalHijjah};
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
            server.createContext("/v1/calendar/", StandInServers::calendar);
            server.start();
        }
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        System.setProperty(ApiClient.SEND_URL, url);
        System.setProperty(ApiClient.QURAN_URL, url);
        System.setProperty(ApiClient.HADITH_URL, url);
        System.setProperty(ApiClient.PRAYER_TIMES_URL, url);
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
            answer(exchange, 404, "NOT FOUND", new JsonPrimitive("Not found."));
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
        answer(exchange, 200, "OK", found);
    }

    private static void hadith(HttpExchange exchange, JsonObject data) throws IOException {
        Matcher path = Pattern.compile("/v1/collections/([^/]+)/hadiths/([^/]+)").matcher(exchange.getRequestURI().getPath());
        JsonElement found = null;
        // No X-API-Key header is checked here, unlike sunnah.com, which refuses requests that lack
        // one.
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

    private static void calendar(HttpExchange exchange) throws IOException {
        Matcher path = CALENDAR.matcher(exchange.getRequestURI().getPath());
        String latitude = null;
        String longitude = null;
        String query = exchange.getRequestURI().getQuery();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            String[] parts = pair.split("=", 2);
            if (parts.length == 2 && parts[0].equals("latitude")) {
                latitude = parts[1];
            } else if (parts.length == 2 && parts[0].equals("longitude")) {
                longitude = parts[1];
            }
        }
        if (!exchange.getRequestMethod().equals("GET") || !path.matches() || latitude == null || longitude == null
                || !NUMBER.matcher(latitude).matches() || !NUMBER.matcher(longitude).matches()
                || Math.abs(Double.parseDouble(latitude)) > 90 || Math.abs(Double.parseDouble(longitude)) > 180) {
            answer(exchange, 400, "BAD_REQUEST", new JsonPrimitive("Please specify a valid latitude and longitude."));
            return;
        }
        Coordinates place = new Coordinates(Double.parseDouble(latitude), Double.parseDouble(longitude));
        CalculationParameters parameters = CalculationMethod.MUSLIM_WORLD_LEAGUE.getParameters();
        SimpleDateFormat clock = new SimpleDateFormat("HH:mm (z)", Locale.US);
        DateTimeFormatter dayMonthYear = DateTimeFormatter.ofPattern("dd-MM-yyyy", Locale.US);
        JsonObject months = new JsonObject();
        int year = Integer.parseInt(path.group(1));
        for (LocalDate day = LocalDate.of(year, 1, 1); day.getYear() == year; day = day.plusDays(1)) {
            PrayerTimes times = new PrayerTimes(place, new DateComponents(year, day.getMonthValue(), day.getDayOfMonth()), parameters);
            SunnahTimes night = new SunnahTimes(times);
            JsonObject timings = new JsonObject();
            // Only these eight timings are given, while AlAdhan's answer also carries Imsak,
            // Sunset and Firstthird.
            String[] names = {"Fajr", "Sunrise", "Dhuhr", "Asr", "Maghrib", "Isha", "Midnight", "Lastthird"};
            Date[] instants = {times.fajr, times.sunrise, times.dhuhr, times.asr, times.maghrib, times.isha,
                    night.middleOfTheNight, night.lastThirdOfTheNight};
            for (int i = 0; i < names.length; i++) {
                timings.addProperty(names[i], clock.format(instants[i]));
            }
            HijrahDate hijrah = HijrahDate.from(day);
            int hijriMonth = hijrah.get(ChronoField.MONTH_OF_YEAR);
            JsonObject date = new JsonObject();
            date.add("gregorian", calendarDate(dayMonthYear.format(day), day.getDayOfMonth(),
                    day.getDayOfWeek().getDisplayName(TextStyle.FULL, Locale.US), day.getMonthValue(),
                    day.getMonth().getDisplayName(TextStyle.FULL, Locale.US), year));
            // The hijri object has no weekday here, and neither date has the Arabic names,
            // designation or holidays that AlAdhan's answer carries; meta likewise holds only the
            // place and time zone.
            date.add("hijri", calendarDate(dayMonthYear.format(hijrah), hijrah.get(ChronoField.DAY_OF_MONTH), null,
                    hijriMonth, HIJRI_MONTHS[hijriMonth - 1], hijrah.get(ChronoField.YEAR)));
            JsonObject meta = new JsonObject();
            meta.addProperty("latitude", place.latitude);
            meta.addProperty("longitude", place.longitude);
            meta.addProperty("timezone", TimeZone.getDefault().getID());
            JsonObject entry = new JsonObject();
            entry.add("timings", timings);
            entry.add("date", date);
            entry.add("meta", meta);
            String month = String.valueOf(day.getMonthValue());
            if (!months.has(month)) {
                months.add(month, new JsonArray());
            }
            months.getAsJsonArray(month).add(entry);
        }
        answer(exchange, 200, "OK", months);
    }

    private static JsonObject calendarDate(String date, int day, String weekday, int month, String monthName, int year) {
        JsonObject calendarDate = new JsonObject();
        calendarDate.addProperty("date", date);
        calendarDate.addProperty("day", String.format(Locale.US, "%02d", day));
        if (weekday != null) {
            JsonObject weekdayName = new JsonObject();
            weekdayName.addProperty("en", weekday);
            calendarDate.add("weekday", weekdayName);
        }
        JsonObject monthOfYear = new JsonObject();
        monthOfYear.addProperty("number", month);
        monthOfYear.addProperty("en", monthName);
        calendarDate.add("month", monthOfYear);
        calendarDate.addProperty("year", String.valueOf(year));
        return calendarDate;
    }

    private static void send(HttpExchange exchange) throws IOException {
        JsonObject body;
        try (Reader reader = new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)) {
            JsonElement parsed = JsonParser.parseReader(reader);
            body = parsed.isJsonObject() ? parsed.getAsJsonObject() : null;
        } catch (RuntimeException e) {
            body = null;
        }
        // No Authorization header is checked here, unlike FCM's legacy send endpoint, which
        // refuses a request without a server key.
        String problem = !exchange.getRequestMethod().equals("POST") ? "Method not allowed" : body == null ? "JSON_PARSING_ERROR" : problem(body);
        if (problem != null) {
            byte[] text = problem.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(400, text.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(text);
            }
            return;
        }
        // Every accepted send answers with a message_id alone, while FCM's legacy endpoint answers
        // that way only for topic targets and gives multicast_id, success, failure and results for
        // a registration token.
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
                // FCM's legacy endpoint reports a bad registration token inside a 200 answer's
                // results, not as a 400 with plain text as here.
                return "InvalidRegistration";
            }
        } else if (condition != null && !condition.isJsonNull()) {
            if (!validCondition(condition.getAsString())) {
                return "Invalid condition expression";
            }
        } else {
            return "Missing \"to\" or \"condition\" field";
        }
        // A send without a data object is refused here, unlike FCM's legacy endpoint, where data
        // is optional and a notification alone is accepted.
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

    /** The answer in the envelope the Quran and prayer-times services share: code, status and data. */
    private static void answer(HttpExchange exchange, int code, String status, JsonElement data) throws IOException {
        JsonObject body = new JsonObject();
        body.addProperty("code", code);
        body.addProperty("status", status);
        body.add("data", data);
        answer(exchange, code, body);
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
