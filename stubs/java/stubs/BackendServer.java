/*
 * Stand-in for the app's backend, which this machine can't reach: a small HTTP server on loopback
 * that keeps accounts, wallets, games, bids, challenges, social lists and the support chat in
 * memory, seeded from stubs/backend.json. The app is pointed at it by the system property
 * backend.url (or the loopback addresses of R.array.server_urls). Start it with
 * `java stubs.BackendServer [port] [data file]`, or from code with start(port).
 */
package stubs;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class BackendServer {
    /** Seconds after a join before the players may call a challenge off. */
    static final int CANCEL_AFTER_SECONDS = 300;

    static final class User {
        long id;
        String username, password, name, token, session;
        long wallet;
        /** The seed's lines of the user's notifications, transfers, fund requests and Gali Desawar winnings. */
        JsonObject seed;
        final Map<String, String> account = new HashMap<>();
        final List<JsonObject> bids = new ArrayList<>();
    }

    static final class Challenge {
        long id, creator, opponent, winner, points, joinedAt;
        String status = "open";
        String side = "";
    }

    private final HttpServer server;
    private final JsonObject data;
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<Long, Challenge> challenges = new LinkedHashMap<>();
    private final List<JsonObject> supportMessages = new ArrayList<>();
    private final SecureRandom random = new SecureRandom();
    private long nextId = 1;
    /** The folder of the data file, whose media/ holds the chat's photos and voice messages. */
    private final java.nio.file.Path dataDir;
    /** The host and port that the last request named, for the absolute links of chat media. */
    private String host = "";

    private BackendServer(int port, JsonObject data, java.nio.file.Path dataDir) throws IOException {
        this.data = data;
        this.dataDir = dataDir;
        for (JsonElement element : data.getAsJsonArray("users")) {
            JsonObject seed = element.getAsJsonObject();
            User user = new User();
            user.id = seed.get("id").getAsLong();
            user.username = seed.get("username").getAsString();
            user.password = seed.get("password").getAsString();
            user.name = seed.get("name").getAsString();
            user.wallet = seed.get("wallet").getAsLong();
            user.seed = seed;
            users.put(user.username, user);
        }
        for (JsonElement element : data.getAsJsonArray("support_messages")) {
            supportMessages.add(element.getAsJsonObject().deepCopy());
            nextId = Math.max(nextId, element.getAsJsonObject().get("id").getAsLong() + 1);
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static BackendServer start(int port) throws IOException {
        return start(port, "stubs/backend.json");
    }

    public static BackendServer start(int port, String dataFile) throws IOException {
        String text = new String(Files.readAllBytes(Paths.get(dataFile)), StandardCharsets.UTF_8);
        return new BackendServer(port, JsonParser.parseString(text).getAsJsonObject(), Paths.get(dataFile).toAbsolutePath().getParent());
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        BackendServer backend = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089,
                args.length > 1 ? args[1] : "stubs/backend.json");
        System.out.println("Backend stand-in on http://127.0.0.1:" + backend.port() + "/");
    }

    private void handle(HttpExchange exchange) throws IOException {
        JsonObject reply;
        int code = 200;
        try {
            URI uri = exchange.getRequestURI();
            String path = uri.getPath().substring(1);
            Map<String, String> query = query(uri.getRawQuery());
            String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            JsonObject body = text.isEmpty() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
            if (path.equals("update/app.apk")) {
                // The update that the system property update.apk names; none without it.
                String apk = System.getProperty("update.apk");
                if (apk == null) send(exchange, 404, "text/plain", "No update".getBytes(StandardCharsets.UTF_8));
                else send(exchange, 200, "application/vnd.android.package-archive", Files.readAllBytes(Paths.get(apk)));
                return;
            }
            if (path.startsWith("support/media/")) {
                String name = Paths.get(path).getFileName().toString();
                send(exchange, 200, name.endsWith(".wav") ? "audio/wav" : "image/png", Files.readAllBytes(dataDir.resolve("media").resolve(name)));
                return;
            }
            synchronized (this) {
                host = exchange.getRequestHeaders().getFirst("Host");
                if (path.startsWith("user/") || path.startsWith("support/")) {
                    if (path.equals("support/call.html")) {
                        // Answering a call that support started marks it answered; a call to support is recorded.
                        String callId = query.get("call_id");
                        User caller = bySession(exchange.getRequestHeaders().getFirst("Authorization"));
                        if ("1".equals(query.get("incoming"))) {
                            JsonObject call = ringingCall(callId);
                            if (call != null) call.addProperty("call_status", "answered");
                        } else if (caller != null) {
                            JsonObject call = message(caller, "", "call");
                            call.addProperty("call_status", "calling");
                            call.addProperty("call_initiator", "user");
                            callId = call.get("id").getAsString();
                        }
                        send(exchange, 200, "text/html", "<html><body>Support call " + callId + "</body></html>");
                        return;
                    }
                    // Session creation and the profile sync carry the login's user name and token.
                    boolean byLogin = path.equals("user/session.php") || path.equals("user/sync.php");
                    User user = byLogin ? null : bySession(exchange.getRequestHeaders().getFirst("Authorization"));
                    if (user == null && !byLogin) {
                        code = 401;
                        reply = fail("unauthorized");
                    } else {
                        reply = social(path, query, body, user);
                    }
                } else {
                    reply = game(path, body);
                    if ("dashboard.php".equals(path) && reply.has("unauthorized")) {
                        reply.remove("unauthorized");
                        code = 401;
                    }
                }
            }
        } catch (RuntimeException e) {
            code = 400;
            reply = fail("Bad request");
            reply.addProperty("status", "failed");
            reply.addProperty("message", "Bad request");
        }
        send(exchange, code, "application/json", new Gson().toJson(reply));
    }

    private static void send(HttpExchange exchange, int code, String type, String text) throws IOException {
        send(exchange, code, type + "; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw == null) return map;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) map.put(pair.substring(0, eq), java.net.URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return map;
    }

    private static String str(JsonObject body, String key) {
        JsonElement value = body.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    // ---- the Retrofit calls: {status, message, ...} ----

    private static JsonObject status(boolean ok, String message) {
        JsonObject json = new JsonObject();
        json.addProperty("status", ok ? "success" : "failed");
        json.addProperty("message", message);
        return json;
    }

    private User byToken(JsonObject body) {
        User user = users.get(str(body, "username"));
        return user != null && user.token != null && user.token.equals(str(body, "token")) ? user : null;
    }

    private JsonObject game(String path, JsonObject body) {
        if ("login.php".equals(path)) {
            User user = users.get(str(body, "username"));
            if (user == null || !user.password.equals(str(body, "token"))) return status(false, "Invalid username or password");
            user.token = UUID.randomUUID().toString();
            JsonObject json = status(true, "Login successful");
            json.addProperty("username", user.username);
            json.addProperty("token", user.token);
            return json;
        }
        if ("payment_settings.php".equals(path)) {
            JsonObject json = status(true, "");
            json.add("settings", data.getAsJsonObject("settings"));
            return json;
        }
        User user = byToken(body);
        if (user == null) {
            JsonObject json = status(false, "Session expired, please log in again");
            json.addProperty("unauthorized", true);
            return json;
        }
        switch (path) {
            case "dashboard.php":
                return dashboard(user);
            case "update.php":
                return update(user, body);
            case "bid.php":
                return bid(user, body);
            case "ai_stats.php":
                return aiStats(user);
            default:
                return status(false, "Unknown call " + path);
        }
    }

    private JsonObject dashboard(User user) {
        JsonObject json = status(true, data.get("message").getAsString());
        json.addProperty("wallet", String.valueOf(user.wallet));
        JsonObject limits = data.getAsJsonObject("limits");
        json.addProperty("MB", limits.get("MB").getAsString());
        json.addProperty("MAB", limits.get("MAB").getAsString());
        json.addProperty("name", user.name);
        json.addProperty("notice", data.get("notice").getAsString());
        json.addProperty("pending_requests", "0");
        JsonArray games = new JsonArray();
        StringBuilder timetable = new StringBuilder(), chart = new StringBuilder(), bids = new StringBuilder(), passbook = new StringBuilder(),
                desawarBids = new StringBuilder();
        for (JsonElement element : data.getAsJsonArray("games")) {
            JsonObject game = element.getAsJsonObject().deepCopy();
            game.addProperty("is_open", isBefore(game, "close_time"));
            game.addProperty("open_available", isBefore(game, "open_time") ? "1" : "0");
            games.add(game);
            timetable.append(str(game, "name")).append("  ").append(str(game, "open_time")).append(" - ").append(str(game, "close_time")).append('\n');
            chart.append(str(game, "name")).append("  ").append(str(game, "result")).append('\n');
        }
        json.add("games", games);
        for (JsonObject bid : user.bids) {
            String line = str(bid, "game") + "  " + str(bid, "type") + (bid.has("stage") ? " stage " + str(bid, "stage") : "")
                    + "  " + str(bid, "number") + "  " + str(bid, "amount") + "\n";
            bids.append(line);
            if ("desawar".equals(str(bid, "market"))) desawarBids.append(line);
            passbook.append('-').append(str(bid, "amount")).append("  ").append(str(bid, "game")).append(" bid ").append(str(bid, "number")).append('\n');
        }
        JsonObject texts = data.getAsJsonObject("texts").deepCopy();
        texts.addProperty("timetable", timetable.toString().trim());
        texts.addProperty("chart_0", chart.toString().trim());
        texts.addProperty("history_bid", bids.toString().trim());
        texts.addProperty("passbook", passbook.toString().trim());
        texts.addProperty("history_gbid", desawarBids.toString().trim());
        String[][] seeded = {{"notifications", "Notification"}, {"transfers", "transfer"}, {"fund_requests", "fund_requests"},
                {"desawar_winnings", "history_gwinning"}};
        for (String[] pair : seeded) {
            StringBuilder lines = new StringBuilder();
            if (user.seed.has(pair[0])) for (JsonElement line : user.seed.getAsJsonArray(pair[0])) lines.append(line.getAsString()).append('\n');
            texts.addProperty(pair[1], lines.toString().trim());
        }
        json.add("texts", texts);
        return json;
    }

    private static boolean isBefore(JsonObject game, String key) {
        return LocalTime.now().isBefore(LocalTime.parse(game.get(key).getAsString()));
    }

    private JsonObject update(User user, JsonObject body) {
        String password = str(body, "password");
        if (!password.isEmpty()) {
            if (password.length() < 6) return status(false, "Password must be at least 6 characters");
            user.password = password;
            return status(true, "Password changed");
        }
        String account = str(body, "account"), ifsc = str(body, "ifsc");
        if (!account.isEmpty() && !account.matches("\\d{9,18}")) return status(false, "Invalid account number");
        if (!ifsc.isEmpty() && !ifsc.matches("[A-Z]{4}0[A-Z0-9]{6}")) return status(false, "Invalid IFSC code");
        boolean changed = false;
        for (String key : new String[]{"gpay", "phonepe", "paytm", "bankname", "account", "ifsc", "holder", "branch"}) {
            String value = str(body, key);
            if (!value.isEmpty()) {
                user.account.put(key, value);
                changed = true;
            }
        }
        return changed ? status(true, "Details updated") : status(false, "Nothing to update");
    }

    private JsonObject bid(User user, JsonObject body) {
        JsonObject game = null;
        for (JsonElement element : data.getAsJsonArray("games")) {
            if (element.getAsJsonObject().get("id").getAsString().equals(str(body, "game_id"))) game = element.getAsJsonObject();
        }
        if (game == null) return status(false, "Unknown game");
        String session = str(body, "session");
        boolean open = "open".equals(session);
        if (!open && !"close".equals(session)) return status(false, "Choose open or close");
        if (!isBefore(game, open ? "open_time" : "close_time")) return status(false, "Betting closed");
        String digits = str(body, open ? "open_digit" : "close_digit");
        if (digits.isEmpty()) digits = str(body, open ? "open_panna" : "close_panna");
        String[] numbers = digits.split(",");
        String[] amounts = str(body, "amount").split(",");
        if (digits.isEmpty() || numbers.length != amounts.length) return status(false, "Each bid needs a number and an amount");
        JsonObject limits = data.getAsJsonObject("limits");
        long min = limits.get("MB").getAsLong(), max = limits.get("MAB").getAsLong(), total = 0;
        for (int i = 0; i < numbers.length; i++) {
            if (!numbers[i].trim().matches("\\d{1,3}")) return status(false, "Invalid number " + numbers[i]);
            long amount;
            try {
                amount = Long.parseLong(amounts[i].trim());
            } catch (NumberFormatException e) {
                return status(false, "Invalid amount " + amounts[i]);
            }
            if (amount < min || amount > max) return status(false, "Amount must be between " + min + " and " + max);
            total += amount;
        }
        if (total > user.wallet) return status(false, "Insufficient balance");
        user.wallet -= total;
        for (int i = 0; i < numbers.length; i++) {
            JsonObject bid = new JsonObject();
            bid.addProperty("game", game.get("name").getAsString());
            bid.addProperty("type", str(body, "game_type"));
            if (!str(body, "stage").isEmpty()) bid.addProperty("stage", str(body, "stage"));
            if (game.has("market")) bid.addProperty("market", str(game, "market"));
            bid.addProperty("number", numbers[i].trim());
            bid.addProperty("amount", Long.parseLong(amounts[i].trim()));
            user.bids.add(bid);
        }
        JsonObject json = status(true, "Bid placed");
        json.addProperty("wallet", String.valueOf(user.wallet));
        return json;
    }

    private JsonObject aiStats(User user) {
        long total = 0;
        Map<String, Integer> numbers = new HashMap<>(), games = new HashMap<>();
        for (JsonObject bid : user.bids) {
            total += bid.get("amount").getAsLong();
            numbers.merge(bid.get("number").getAsString(), 1, Integer::sum);
            games.merge(bid.get("game").getAsString(), 1, Integer::sum);
        }
        JsonArray stats = new JsonArray();
        stats.add(row("Bids placed", String.valueOf(user.bids.size())));
        stats.add(row("Points played", String.valueOf(total)));
        stats.add(row("Most played number", mostCommon(numbers)));
        stats.add(row("Favourite game", mostCommon(games)));
        JsonObject json = status(true, "");
        json.add("stats", stats);
        return json;
    }

    private static String mostCommon(Map<String, Integer> counts) {
        String best = "-";
        int most = 0;
        for (Map.Entry<String, Integer> entry : counts.entrySet()) {
            if (entry.getValue() > most) {
                most = entry.getValue();
                best = entry.getKey();
            }
        }
        return best;
    }

    private static JsonObject row(String label, String value) {
        JsonObject row = new JsonObject();
        row.addProperty("label", label);
        row.addProperty("value", value);
        return row;
    }

    // ---- the Volley calls: {ok, error, ...} ----

    private static JsonObject fail(String error) {
        JsonObject json = new JsonObject();
        json.addProperty("ok", false);
        json.addProperty("error", error);
        return json;
    }

    private static JsonObject ok() {
        JsonObject json = new JsonObject();
        json.addProperty("ok", true);
        return json;
    }

    private User bySession(String header) {
        if (header == null || !header.startsWith("Bearer ")) return null;
        String session = header.substring(7);
        for (User user : users.values()) {
            if (session.equals(user.session)) return user;
        }
        return null;
    }

    private User byId(long id) {
        for (User user : users.values()) {
            if (user.id == id) return user;
        }
        return null;
    }

    private JsonObject social(String path, Map<String, String> query, JsonObject body, User user) {
        switch (path) {
            case "user/session.php": {
                User login = byToken(body);
                if (login == null) return fail("invalid_login");
                login.session = UUID.randomUUID().toString();
                JsonObject json = ok();
                json.addProperty("session_id", login.id);
                json.addProperty("session_token", login.session);
                return json;
            }
            case "user/sync.php": {
                if (byToken(body) == null) return fail("invalid_login");
                JsonObject json = ok();
                json.addProperty("message", "Synced");
                return json;
            }
            case "user/challenges.php":
                return challenge(user, body.has("action") ? str(body, "action") : query.getOrDefault("action", "list"), body);
            case "user/leaderboard.php":
                return leaderboard(user);
            case "user/follows.php":
                return follows(user, "followers".equals(query.get("mode")));
            case "user/inbox.php":
                return inbox(user);
            case "support/messages.php":
                return messages(user, body, query);
            case "support/queue.php": {
                JsonObject json = ok();
                int waiting = data.get("support_queue").getAsInt();
                json.addProperty("status", "waiting");
                json.addProperty("queue_position", waiting + 1);
                json.addProperty("ahead", waiting);
                json.addProperty("assigned", false);
                json.addProperty("estimated_wait_minutes", waiting * 3);
                return json;
            }
            case "support/poll.php":
                return poll(user, query);
            default:
                return fail("Unknown call " + path);
        }
    }

    private JsonObject challenge(User user, String action, JsonObject body) {
        long now = System.currentTimeMillis() / 1000;
        if ("list".equals(action) || "history".equals(action)) {
            boolean history = "history".equals(action);
            JsonArray list = new JsonArray();
            for (Challenge c : challenges.values()) {
                boolean finished = "completed".equals(c.status) || "cancelled".equals(c.status);
                boolean mine = c.creator == user.id || c.opponent == user.id;
                if (history ? finished && mine : !finished) list.add(describe(c, user, now));
            }
            JsonObject json = ok();
            json.addProperty("wallet_balance", String.valueOf(user.wallet));
            json.add("challenges", list);
            return json;
        }
        if ("create".equals(action)) {
            long points = body.get("points").getAsLong();
            if (points <= 0) return fail("Invalid points");
            if (points > user.wallet) return fail("insufficient_coins");
            user.wallet -= points;
            Challenge c = new Challenge();
            c.id = nextId++;
            c.creator = user.id;
            c.points = points;
            challenges.put(c.id, c);
            JsonObject json = ok();
            json.addProperty("challenge_id", c.id);
            json.addProperty("wallet_balance", String.valueOf(user.wallet));
            return json;
        }
        Challenge c = challenges.get(body.get("challenge_id").getAsLong());
        if (c == null) return fail("Challenge not found");
        boolean player = c.creator == user.id || c.opponent == user.id;
        switch (action) {
            case "join":
                if (!"open".equals(c.status) || c.creator == user.id) return fail("Challenge can't be joined");
                if (c.points > user.wallet) return fail("insufficient_coins");
                user.wallet -= c.points;
                c.opponent = user.id;
                c.status = "joined";
                c.joinedAt = now;
                break;
            case "cancel":
                boolean canCancel = "open".equals(c.status) ? c.creator == user.id
                        : "joined".equals(c.status) && player && now - c.joinedAt >= CANCEL_AFTER_SECONDS;
                if (!canCancel) return fail("Challenge can't be cancelled");
                byId(c.creator).wallet += c.points;
                if (c.opponent != 0) byId(c.opponent).wallet += c.points;
                c.status = "cancelled";
                break;
            case "play": {
                if (!"joined".equals(c.status) || !player) return fail("Challenge isn't ready to play");
                c.side = random.nextBoolean() ? "HEADS" : "TAILS";
                c.winner = "HEADS".equals(c.side) ? c.creator : c.opponent;
                c.status = "completed";
                byId(c.winner).wallet += 2 * c.points;
                JsonObject json = ok();
                json.addProperty("challenge_id", c.id);
                json.addProperty("won", c.winner == user.id);
                json.addProperty("side", c.side);
                json.addProperty("wallet_balance", String.valueOf(user.wallet));
                return json;
            }
            case "rematch": {
                if (!"completed".equals(c.status) || !player) return fail("No rematch for this challenge");
                JsonObject again = new JsonObject();
                again.addProperty("points", c.points);
                return challenge(user, "create", again);
            }
            default:
                return fail("Unknown action " + action);
        }
        JsonObject json = ok();
        json.addProperty("wallet_balance", String.valueOf(user.wallet));
        return json;
    }

    private JsonObject describe(Challenge c, User viewer, long now) {
        User creator = byId(c.creator), opponent = byId(c.opponent);
        JsonObject json = new JsonObject();
        json.addProperty("id", c.id);
        json.addProperty("creator_id", c.creator);
        json.addProperty("creator_name", creator.name);
        json.addProperty("opponent_id", c.opponent);
        json.addProperty("opponent_name", opponent == null ? "" : opponent.name);
        json.addProperty("winner_id", c.winner);
        json.addProperty("points", String.valueOf(c.points));
        json.addProperty("status", c.status);
        json.addProperty("subtitle", c.points + " coins, winner takes " + 2 * c.points);
        json.addProperty("result_subtitle", c.side.isEmpty() ? "" : "Coin showed " + c.side);
        boolean own = c.creator == viewer.id, joiner = c.opponent == viewer.id;
        long wait = Math.max(0, CANCEL_AFTER_SECONDS - (now - c.joinedAt));
        json.addProperty("is_own", own);
        json.addProperty("is_joiner", joiner);
        json.addProperty("can_join", "open".equals(c.status) && !own);
        json.addProperty("can_play", "joined".equals(c.status) && (own || joiner));
        json.addProperty("can_cancel", "joined".equals(c.status) && (own || joiner) && wait == 0);
        json.addProperty("cancel_seconds", "joined".equals(c.status) ? wait : 0);
        return json;
    }

    private JsonObject leaderboard(User viewer) {
        List<User> ranked = new ArrayList<>(users.values());
        ranked.sort((a, b) -> Long.compare(b.wallet, a.wallet));
        JsonArray players = new JsonArray();
        for (User user : ranked) {
            JsonObject row = person(user);
            row.addProperty("points", user.wallet);
            players.add(row);
        }
        JsonObject json = ok();
        json.addProperty("user_id", viewer.id);
        json.add("players", players);
        return json;
    }

    private JsonObject person(User user) {
        JsonObject row = new JsonObject();
        row.addProperty("user_id", user.id);
        row.addProperty("username", user.username);
        row.addProperty("name", user.name);
        row.addProperty("avatar_url", "");
        return row;
    }

    private boolean follows(long from, long to) {
        for (JsonElement pair : data.getAsJsonArray("follows")) {
            JsonArray p = pair.getAsJsonArray();
            if (p.get(0).getAsLong() == from && p.get(1).getAsLong() == to) return true;
        }
        return false;
    }

    private JsonObject follows(User viewer, boolean followers) {
        JsonArray list = new JsonArray();
        for (User user : users.values()) {
            if (user.id != viewer.id && (followers ? follows(user.id, viewer.id) : follows(viewer.id, user.id))) {
                JsonObject row = person(user);
                row.addProperty("follows_back", followers ? follows(viewer.id, user.id) : follows(user.id, viewer.id));
                list.add(row);
            }
        }
        JsonObject json = ok();
        json.addProperty("mode", followers ? "followers" : "following");
        json.add("users", list);
        return json;
    }

    private JsonObject inbox(User viewer) {
        Map<Long, JsonObject> conversations = new LinkedHashMap<>();
        for (JsonElement element : data.getAsJsonArray("direct_messages")) {
            JsonObject dm = element.getAsJsonObject();
            long from = dm.get("from").getAsLong(), to = dm.get("to").getAsLong();
            if (from != viewer.id && to != viewer.id) continue;
            User other = byId(from == viewer.id ? to : from);
            JsonObject row = conversations.computeIfAbsent(other.id, id -> {
                JsonObject r = person(other);
                r.addProperty("unread", 0);
                return r;
            });
            row.addProperty("last_message", dm.get("message").getAsString());
            row.addProperty("time", dm.get("time").getAsString());
            if (to == viewer.id) row.addProperty("unread", row.get("unread").getAsInt() + 1);
        }
        JsonArray list = new JsonArray();
        conversations.values().forEach(list::add);
        JsonObject json = ok();
        json.add("conversations", list);
        return json;
    }

    private JsonObject messages(User user, JsonObject body, Map<String, String> query) {
        if ("decline_call".equals(str(body, "action"))) {
            JsonObject call = ringingCall(str(body, "call_id"));
            if (call == null || call.get("user").getAsLong() != user.id) return fail("No such call");
            call.addProperty("call_status", "declined");
            return ok();
        }
        if (body.has("action")) {
            if (!"send".equals(str(body, "action"))) return fail("Unknown action");
            String text = str(body, "message").trim();
            if (text.isEmpty()) return fail("Message is empty");
            JsonObject json = ok();
            json.addProperty("id", message(user, text, "text").get("id").getAsLong());
            return json;
        }
        long since = Long.parseLong(query.getOrDefault("since_id", "0"));
        JsonArray list = new JsonArray();
        for (JsonObject message : supportMessages) {
            if (message.get("user").getAsLong() != user.id || message.get("id").getAsLong() <= since) continue;
            JsonObject row = message.deepCopy();
            if (message.has("media_url")) row.addProperty("media_url", "http://" + host + "/" + str(message, "media_url"));
            list.add(row);
        }
        JsonObject presence = new JsonObject();
        String lastSeen = "";
        for (JsonObject message : supportMessages) {
            if ("admin".equals(str(message, "sender_type")) && str(message, "created_at").compareTo(lastSeen) > 0) lastSeen = str(message, "created_at");
        }
        presence.addProperty("admin_last_seen", lastSeen);
        presence.addProperty("admin_online", 0);
        presence.addProperty("admin_typing", 0);
        JsonObject json = ok();
        json.add("messages", list);
        json.add("presence", presence);
        return json;
    }

    /** Adds a message that the user sends to the chat, now. */
    private JsonObject message(User user, String text, String type) {
        JsonObject message = new JsonObject();
        message.addProperty("id", nextId++);
        message.addProperty("user", user.id);
        message.addProperty("message", text);
        message.addProperty("sender_type", "user");
        message.addProperty("message_type", type);
        message.addProperty("created_at", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        supportMessages.add(message);
        return message;
    }

    /** The call that still rings under the given call id (its message id when it has no call_id). */
    private JsonObject ringingCall(String callId) {
        for (JsonObject message : supportMessages) {
            String id = message.has("call_id") ? str(message, "call_id") : str(message, "id");
            if ("ringing".equals(str(message, "call_status")) && id.equals(callId)) return message;
        }
        return null;
    }

    private JsonObject poll(User user, Map<String, String> query) {
        JsonArray posters = newer(data.getAsJsonArray("posters"), query.get("poster"));
        JsonArray dms = new JsonArray();
        for (JsonElement element : newer(data.getAsJsonArray("direct_messages"), query.get("dm"))) {
            JsonObject dm = element.getAsJsonObject();
            if (dm.get("to").getAsLong() != user.id) continue;
            JsonObject row = dm.deepCopy();
            row.addProperty("sender_user_id", dm.get("from").getAsLong());
            row.addProperty("sender_name", byId(dm.get("from").getAsLong()).name);
            dms.add(row);
        }
        JsonObject json = ok();
        json.add("posters", posters);
        json.add("social_notifications", new JsonArray());
        json.add("direct_messages", dms);
        json.addProperty("latest_poster_id", latest(data.getAsJsonArray("posters")));
        json.addProperty("latest_social_id", 0);
        json.addProperty("latest_dm_id", latest(data.getAsJsonArray("direct_messages")));
        return json;
    }

    private static JsonArray newer(JsonArray all, String after) {
        long since = after == null || after.isEmpty() ? 0 : Long.parseLong(after);
        JsonArray list = new JsonArray();
        for (JsonElement element : all) {
            if (element.getAsJsonObject().get("id").getAsLong() > since) list.add(element);
        }
        return list;
    }

    private static long latest(JsonArray all) {
        long latest = 0;
        for (JsonElement element : all) latest = Math.max(latest, element.getAsJsonObject().get("id").getAsLong());
        return latest;
    }
}
