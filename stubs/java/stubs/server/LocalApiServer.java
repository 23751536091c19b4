// Stand-in for: the app's own HTTP API (learningcenter/..., member/..., api/levels), the tutor-chat
// API (json/v1..v3/..., uploads, registration-token-id), the S3-style form upload for assignment
// audio answers, the media host, and the DynamoDB table reads made by the tutor-chat event polling.
// One small JDK HttpServer on 127.0.0.1 only; state in ServerState, content from class-path JSON.
//
// Addresses (port 8765 by default):
//   main API        http://127.0.0.1:8765/          (Japanese baseUrl in settings_fields; setLanguage changes it)
//   other courses   http://127.0.0.1:8766/ Chinese, :8767/ Spanish (their baseUrl: the main port + 1, + 2)
//   tutor chat      http://127.0.0.1:8765/mt/       (SOCKET_URL; my_teacher_base_url without the trailing '/')
//   chat uploads    http://127.0.0.1:8765/mt/upload/voice | video | image
//   DynamoDB        http://127.0.0.1:8765/dynamodb/ (any POST carrying X-Amz-Target is answered as DynamoDB)
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;

public final class LocalApiServer {
    public static final int DEFAULT_PORT = 8765;

    private static LocalApiServer running;

    /** The other courses' API addresses, in the order of the ports after the main one (settings_fields). */
    static final String[] COURSES = {"chinese", "spanish"};

    private final HttpServer http;
    private final List<HttpServer> courses = new ArrayList<>();
    private final ServerState state = new ServerState();
    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final String base;

    private LocalApiServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        base = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        http.createContext("/", ex -> handle(ex, null));
        http.setExecutor(Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "local-api-server");
            t.setDaemon(true);
            return t;
        }));
        http.start();
        try {
            for (int i = 0; port != 0 && i < COURSES.length; i++) {
                String language = COURSES[i];
                HttpServer course = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port + 1 + i), 0);
                course.createContext("/", ex -> handle(ex, language));
                course.setExecutor(http.getExecutor());
                course.start();
                courses.add(course);
            }
        } catch (IOException e) {
            courses.forEach(c -> c.stop(0));
            http.stop(0);
            throw e;
        }
    }

    /** Starts the server on 127.0.0.1:port and the other courses' ports after it (0 picks a free main port only); one server per JVM. */
    public static synchronized LocalApiServer start(int port) {
        if (running != null) return running;
        try {
            running = new LocalApiServer(port);
        } catch (IOException e) {
            throw new IllegalStateException("cannot listen on 127.0.0.1:" + port, e);
        }
        return running;
    }

    /** Starts the server on the port of an address taken from the app's settings, e.g. Language.baseUrl. */
    public static LocalApiServer startAt(String url) {
        URI u = URI.create(url);
        if (!"127.0.0.1".equals(u.getHost()) && !"localhost".equals(u.getHost()))
            throw new IllegalArgumentException("the local server only listens on 127.0.0.1, not " + u.getHost());
        return start(u.getPort() < 0 ? 80 : u.getPort());
    }

    public static synchronized void stop() {
        if (running != null) {
            running.courses.forEach(c -> c.stop(0));
            running.http.stop(0);
            running = null;
        }
    }

    public static synchronized LocalApiServer get() { return running; }

    public ServerState state() { return state; }

    public int port() { return http.getAddress().getPort(); }

    public String baseUrl() { return base; }

    /** Chooses which language's content the main address answers with (japanese, chinese, spanish). */
    public void setLanguage(String language) {
        synchronized (state) {
            if (state.content.getAsJsonObject("languages").get(language.toLowerCase(Locale.ROOT)) == null)
                throw new IllegalArgumentException("no content for " + language);
            state.language = language.toLowerCase(Locale.ROOT);
        }
    }

    public static void main(String[] args) throws Exception {
        LocalApiServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT);
        if (args.length > 1) s.setLanguage(args[1]);
        System.out.println("local API server on " + s.baseUrl() + " (tutor chat " + s.baseUrl() + "mt/)");
        Thread.currentThread().join();
    }

    // ================================================================ HTTP plumbing

    static final class Part {
        String name, filename, contentType;
        byte[] data;
    }

    static final class Req {
        String method, path;
        Headers headers;
        final Map<String, String> p = new LinkedHashMap<>();
        final Map<String, Part> files = new LinkedHashMap<>();
        byte[] body;

        String get(String k) { return p.get(k); }
        String get(String k, String def) { String v = p.get(k); return v == null ? def : v; }
        int i(String k, int def) {
            try { return Integer.parseInt(p.get(k).trim()); } catch (Exception e) { return def; }
        }
    }

    static final class Res {
        int code = 200;
        String type = "application/json; charset=utf-8";
        byte[] body = new byte[0];
        final Map<String, String> headers = new LinkedHashMap<>();
    }

    /** Answers one request; a course's own address ([language] not null) answers with that course's content. */
    private void handle(HttpExchange ex, String language) throws IOException {
        Res res;
        try {
            Req req = parse(ex);
            synchronized (state) {
                String main = state.language;
                if (language != null) state.language = language;
                try {
                    res = route(req);
                } finally {
                    state.language = main;
                }
            }
        } catch (Exception e) {
            res = new Res();
            res.code = 500;
            res.body = ("{\"data\":null,\"errors\":[\"Internal server error: " + e + "\"]}").getBytes(StandardCharsets.UTF_8);
        }
        res.headers.forEach((k, v) -> ex.getResponseHeaders().set(k, v));
        ex.getResponseHeaders().set("Content-Type", res.type);
        boolean noBody = res.code == 204 || "HEAD".equals(ex.getRequestMethod());
        ex.sendResponseHeaders(res.code, noBody ? -1 : res.body.length);
        if (!noBody) try (OutputStream os = ex.getResponseBody()) { os.write(res.body); }
        ex.close();
    }

    private Req parse(HttpExchange ex) throws IOException {
        Req r = new Req();
        r.method = ex.getRequestMethod().toUpperCase(Locale.ROOT);
        r.headers = ex.getRequestHeaders();
        r.path = ex.getRequestURI().getRawPath().replaceAll("^/+", "").replaceAll("/+$", "");
        r.path = URLDecoder.decode(r.path, StandardCharsets.UTF_8);
        parseForm(ex.getRequestURI().getRawQuery(), r.p);
        try (InputStream in = ex.getRequestBody()) { r.body = in.readAllBytes(); }
        String ct = r.headers.getFirst("Content-Type");
        if (ct != null && ct.startsWith("multipart/")) parseMultipart(r, ct);
        else if (r.headers.getFirst("X-Amz-Target") == null && r.body.length > 0)
            parseForm(new String(r.body, StandardCharsets.UTF_8), r.p);
        return r;
    }

    private static void parseForm(String s, Map<String, String> out) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
            try {
                out.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
            } catch (IllegalArgumentException bad) {
                out.put(k, v);
            }
        }
    }

    private static void parseMultipart(Req r, String ct) {
        String boundary = null;
        for (String piece : ct.split(";")) {
            piece = piece.trim();
            if (piece.startsWith("boundary=")) boundary = piece.substring(9).replace("\"", "");
        }
        if (boundary == null) return;
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(r.body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < r.body.length && r.body[start] == '-' && r.body[start + 1] == '-') break;
            start += 2; // CRLF
            int headerEnd = indexOf(r.body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(r.body, delim, headerEnd < 0 ? start : headerEnd);
            if (headerEnd < 0 || next < 0) break;
            String hdr = new String(r.body, start, headerEnd - start, StandardCharsets.UTF_8);
            Part p = new Part();
            for (String line : hdr.split("\r\n")) {
                String lower = line.toLowerCase(Locale.ROOT);
                if (lower.startsWith("content-disposition")) {
                    p.name = attr(line, "name");
                    p.filename = attr(line, "filename");
                } else if (lower.startsWith("content-type:")) {
                    p.contentType = line.substring(13).trim();
                }
            }
            p.data = Arrays.copyOfRange(r.body, headerEnd + 4, Math.max(headerEnd + 4, next - 2));
            if (p.name != null) {
                if (p.filename != null) r.files.put(p.name, p);
                else r.p.put(p.name, new String(p.data, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    private static String attr(String line, String name) {
        for (String piece : line.split(";")) {
            piece = piece.trim();
            if (piece.startsWith(name + "=")) return piece.substring(name.length() + 1).replace("\"", "");
        }
        return null;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }

    private Res json(int code, Object body) {
        Res r = new Res();
        r.code = code;
        r.body = gson.toJson(body).getBytes(StandardCharsets.UTF_8);
        return r;
    }

    private Res json(Object body) { return json(200, body); }

    private static Res text(int code, String s) {
        Res r = new Res();
        r.code = code;
        r.type = "text/plain; charset=utf-8";
        r.body = s.getBytes(StandardCharsets.UTF_8);
        return r;
    }

    private static Res bytes(String type, byte[] b) {
        Res r = new Res();
        r.type = type;
        r.body = b;
        return r;
    }

    /** The {"data":..., "errors":[]} wrapper; object data also carries the account's Subscription. */
    private Res data(ServerState.Account a, Object data) {
        if (a != null && data instanceof Map) {
            @SuppressWarnings("unchecked") Map<String, Object> m = (Map<String, Object>) data;
            if (!m.containsKey("Subscription")) m.put("Subscription", state.subscription(a));
        }
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("data", data);
        out.put("errors", List.of());
        return json(out);
    }

    private Res error(int code, String message) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("data", null);
        out.put("errors", List.of(message));
        return json(code, out);
    }

    private Res keyNotRecognized() {
        return error(401, "key not recognized");
    }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    // ================================================================ routing

    private Res route(Req r) {
        if (r.headers.getFirst("X-Amz-Target") != null || r.path.startsWith("dynamodb")) return dynamo(r);
        String path = r.path;
        if (path.startsWith("mt/")) path = path.substring(3);
        if (path.startsWith("json/") || path.startsWith("upload/")) return chat(r, path);
        if (path.startsWith("media/")) return media(path);
        if (path.startsWith("uploads/")) {
            byte[] b = state.uploads.get(path.substring(8));
            return b == null ? text(404, "not found") : bytes(path.endsWith(".png") || path.endsWith(".jpg") ? "image/png" : "application/octet-stream", b);
        }
        if (path.equals("s3/upload")) return s3Upload(r);
        if (path.startsWith("member/verify_email")) return verifyEmail(r);
        return main(r, path);
    }

    // ---------------------------------------------------------------- main API

    private Res main(Req r, String path) {
        switch (path) {
            case "learningcenter/json/login": return login(r);
            case "member/signup_service_level.php": return register(r);
            case "learningcenter/json/check_email_available": {
                String email = r.get("email", "");
                boolean valid = email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");
                return data(null, map("exist", state.byEmail(email) != null, "valid", valid));
            }
            case "api/levels": {
                Map<String, Object> out = map("status", "success", "code", 200, "payload", state.content.getAsJsonArray("levels"));
                return json(out);
            }
            case "learningcenter/json/eventlog":
            case "learningcenter/json/event_log": { // the app's R.string.application path
                JsonElement pack = parseJson(r.get("pack"));
                JsonObject entry = new JsonObject();
                entry.addProperty("member_id", r.get("member_id", ""));
                entry.addProperty("device", r.get("device", ""));
                entry.addProperty("platform", r.get("platform", ""));
                entry.add("pack", pack);
                state.eventLog.add(entry);
                return text(200, "OK");
            }
            default: break;
        }
        ServerState.Account a = state.byKey(r.get("key") != null ? r.get("key") : r.get("apikey"));
        // The home-screen widget asks for the day's word of any language without a key.
        if (a == null && path.equals("learningcenter/wordbankjson/post_wordday")) return wordOfTheDay(null, r);
        if (a == null) return keyNotRecognized();
        if (path.startsWith("learningcenter/libraryjson/playlist/")) return playlist(a, tail(path));
        if (path.startsWith("learningcenter/libraryjson/path_2/")) return pathResponse(a, tail(path));
        if (path.startsWith("learningcenter/libraryjson/lessons/")) {
            String[] ids = path.substring("learningcenter/libraryjson/lessons/".length()).split("/");
            return lessonResponse(a, Integer.parseInt(ids[0]), Integer.parseInt(ids[1]));
        }
        if (path.startsWith("learningcenter/assignmentjson/accessible_assignments_updated/")) return myAssignments(a, r);
        if (path.startsWith("learningcenter/assignmentjson/assignment/")) return assignmentResponse(a, tail(path));
        if (path.startsWith("learningcenter/assignmentjson/assignment_take/")) return take(a, tail(path), r, false);
        if (path.startsWith("learningcenter/assignmentjson/assignment_retake/")) return take(a, tail(path), r, true);
        switch (path) {
            case "learningcenter/json/subscription": return subscriptionCall(a, r);
            case "learningcenter/libraryjson/newest": return newest(a);
            case "learningcenter/libraryjson/mycompleted": {
                List<Object> out = new ArrayList<>();
                a.completed.forEach((id, in) -> out.add(map("LessonId", id, "AppearsIn", new ArrayList<>(in))));
                return data(a, map("Completed", out));
            }
            case "learningcenter/libraryjson/complete": return complete(a, r);
            case "learningcenter/json/setwotd": {
                a.wordOfTheDay = true;
                // No "errors" on success: the dashboard takes any errors list as a refusal.
                Map<String, Object> out = new LinkedHashMap<>();
                out.put("data", "Word of the day e-mails are on for " + a.email);
                return json(out);
            }
            case "learningcenter/wordbankjson/post_wordday": return wordOfTheDay(a, r);
            case "member/plugins/payment/googleplay/androidpayment.php": return purchase(a, r);
            case "learningcenter/libraryjson/library_playlists": return library(a);
            case "learningcenter/libraryjson/all_lessons": return allLessons(a, r.i("page", 0));
            case "learningcenter/wordbankjson/addlog_post": {
                JsonElement logs = parseJson(r.get("logs", "[]"));
                if (logs != null && logs.isJsonArray())
                    for (JsonElement e : logs.getAsJsonArray()) if (e.isJsonObject()) state.applyWordBankAction(a, e.getAsJsonObject());
                return data(a, state.wordBank(a, base));
            }
            case "learningcenter/wordbankjson/getwordbank": return data(a, state.wordBank(a, base));
            case "learningcenter/json/update_level": {
                String level = r.get("new_level", "");
                if (level.isEmpty()) return data(a, map("success", false));
                a.level = level;
                return data(a, map("success", true));
            }
            case "learningcenter/json/change_password": {
                if (!a.password.equals(r.get("oldpass"))) return data(a, map("success", false, "message", "The current password is wrong."));
                String np = r.get("newpass", "");
                if (np.length() < 4) return data(a, map("success", false, "message", "The new password is too short."));
                a.password = np;
                return data(a, map("success", true, "message", "Your password was changed."));
            }
            case "learningcenter/json/campaign": {
                JsonObject c = state.lang().getAsJsonObject("campaign");
                if (c == null) return data(a, map());
                @SuppressWarnings("unchecked") Map<String, Object> m = gson.fromJson(c, Map.class);
                m.put("EndOfSale", ServerState.format(new Date(System.currentTimeMillis() + 7L * 86400_000L)));
                return data(a, m);
            }
            case "learningcenter/json/mail_verification_email": {
                String link = base + "member/verify_email?login=" + a.login + "&code=" + a.key.substring(0, 8);
                a.outbox.add("Verify your e-mail: " + link);
                return data(a, map("title", "Check your inbox", "text", "We sent a verification link to " + a.email + "."));
            }
            case "learningcenter/json/levels": return levels(a);
            case "learningcenter/json/firebase_get_setting": return data(a, settings(a));
            case "learningcenter/json/firebase_set_setting": {
                String now = ServerState.now();
                a.isCampaign = r.i("isCampaign", a.isCampaign);
                a.isMyteacher = r.i("isMyteacher", a.isMyteacher);
                a.isAssessmentGraded = r.i("isAssessmentGraded", a.isAssessmentGraded);
                a.settingsUpdatedAt = now;
                return data(a, settings(a));
            }
            case "learningcenter/json/firebase_add_token":
                a.pushTokens.add(r.get("token", ""));
                return data(a, map("success", true));
            case "learningcenter/json/firebase_delete_token":
                a.pushTokens.remove(r.get("token", ""));
                return data(a, map("success", true));
            case "learningcenter/libraryjson/my_pathways": return myPathways(a);
            case "learningcenter/libraryjson/update_my_pathways": {
                JsonElement ids = parseJson(r.get("paths", "[]"));
                List<Integer> order = ids == null ? List.of() : ServerState.idList(ids);
                a.myPathways.clear();
                for (int id : order) if (state.path(id) != null && !a.myPathways.contains(id)) {
                    a.myPathways.add(id);
                    a.myPathwaysUpdated.put(id, ServerState.now());
                }
                return myPathways(a);
            }
            case "learningcenter/libraryjson/addpath": {
                int id = r.i("path_id", -1);
                if (state.path(id) == null) return data(a, map("success", false));
                if (!a.myPathways.contains(id)) a.myPathways.add(id);
                a.myPathwaysUpdated.put(id, ServerState.now());
                return data(a, map("success", true));
            }
            case "learningcenter/libraryjson/deletepath": {
                int id = r.i("path_id", -1);
                Map<String, Object> errors = new LinkedHashMap<>();
                if (!a.myPathways.remove((Integer) id)) errors.put(String.valueOf(id), "Not in your pathways");
                a.myPathwaysUpdated.remove(id);
                Res res = myPathways(a);
                JsonObject body = new Gson().fromJson(new String(res.body, StandardCharsets.UTF_8), JsonObject.class);
                body.getAsJsonObject("data").add("errors", gson.toJsonTree(errors));
                return json(body);
            }
            case "learningcenter/assignmentjson/upload_audio": return uploadAudio(a, r);
            case "learningcenter/assignmentjson/complete_assignment": return completeAssignment(a, r);
            default: return error(404, "Unknown endpoint " + path);
        }
    }

    private static int tail(String path) {
        return Integer.parseInt(path.substring(path.lastIndexOf('/') + 1));
    }

    private static JsonElement parseJson(String s) {
        try { return s == null ? null : new Gson().fromJson(s, JsonElement.class); } catch (Exception e) { return null; }
    }

    private Res login(Req r) {
        ServerState.Account a;
        if (r.get("source") != null || r.get("idToken") != null) {
            String email = socialEmail(r.get("idToken"));
            if (email == null) return error(200, "Invalid login: the sign-in token was not accepted");
            a = state.byEmail(email);
            if (a == null) return error(200, "Invalid login: no account for " + email + ", please sign up");
        } else if (r.get("user") != null) {
            a = state.byEmail(r.get("user"));
            if (a == null || !a.password.equals(r.get("pass"))) return error(200, "Invalid login or password");
            state.newKey(a);
        } else {
            a = state.byKey(r.get("key"));
            if (a == null) return keyNotRecognized();
        }
        return data(null, state.login(a));
    }

    /** Accepts only the tokens that the sign-in stand-ins hand out: stub-google:/stub-facebook:/stub-apple:<email>. */
    static String socialEmail(String token) {
        if (token == null) return null;
        for (String p : new String[]{"stub-google:", "stub-facebook:", "stub-apple:"})
            if (token.startsWith(p) && token.length() > p.length()) return token.substring(p.length());
        return null;
    }

    private Res register(Req r) {
        if (state.signupAnswer != null) return text(200, state.signupAnswer);
        String level = r.get("signup_level_selected", "");
        String email, pass;
        if (r.get("idToken") != null) {
            email = socialEmail(r.get("idToken"));
            if (email == null) return text(200, "false,The sign-in token was not accepted");
            pass = null;
        } else {
            email = r.get("email", "").trim();
            pass = r.get("pass0", "");
            if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return text(200, "false,Please enter a valid e-mail address");
            if (pass.length() < 4) return text(200, "false,The password must have at least 4 characters");
        }
        ServerState.Account a = state.register(email, pass == null ? state.newKeyless() : pass, level);
        if (a == null) return text(200, "false,This e-mail address is already registered");
        return text(200, "true," + a.login);
    }

    private Res verifyEmail(Req r) {
        ServerState.Account a = state.account(r.get("login"));
        if (a == null || !a.key.startsWith(r.get("code", "-"))) return text(400, "invalid link");
        a.emailVerified = true;
        return text(200, "E-mail verified");
    }

    private Res subscriptionCall(ServerState.Account a, Req r) {
        if (state.subscriptionAnswer != null) return text(200, state.subscriptionAnswer);
        JsonElement hourly = parseJson(r.get("hourly_passed_time"));
        if (hourly != null && hourly.isJsonObject()) {
            boolean any = false;
            for (Map.Entry<String, JsonElement> e : hourly.getAsJsonObject().entrySet()) {
                int secs = Math.min(3600, e.getValue().getAsInt());
                if (secs <= 0) continue;
                a.hourlyPassedTime.merge(e.getKey(), secs, (held, sent) -> Math.min(3600, held + sent));
                any = true;
            }
            if (any) a.timeTrackingStamp++;
        }
        Map<String, Object> out = new LinkedHashMap<>();
        Map<String, Object> sub = state.subscription(a);
        sub.put("Subscription", state.subscription(a));
        out.put("data", sub);
        out.put("errors", List.of());
        return json(out);
    }

    private Res purchase(ServerState.Account a, Req r) {
        String id = r.get("subscriptionId", ""), token = r.get("token", "");
        if (!token.startsWith("stub-purchase:")) return error(200, "The purchase token was not accepted");
        String plan = id.substring(id.lastIndexOf('.') + 1);
        String type = plan.contains("premiumplus") ? "premium+" : plan.contains("premium") ? "premium"
                : plan.equals("lifetimebasic") ? "basiclifetime" : plan.equals("lifetimemobile") ? "mobilelifetime"
                : plan.contains("lifetime") ? "lifetime"
                : plan.contains("basic") ? "basic" : plan.contains("mobile") ? "mobile" : null;
        if (type == null) return error(200, "Unknown product " + id);
        a.subscription = type;
        a.status = "active";
        a.origin = "Google Play Store";
        a.renewDate = type.contains("lifetime") ? "" : ServerState.format(new Date(System.currentTimeMillis()
                + (plan.startsWith("yearly") ? 365L : 30L) * 86400_000L));
        a.purchases.add(id + " " + token);
        return data(null, state.login(a));
    }

    // ---------------------------------------------------------------- library

    private String mediaUrl(int lessonId, String file) {
        return base + "media/" + state.language + "/lesson/" + lessonId + "/" + file;
    }

    private Map<String, Object> lessonShortInfo(ServerState.Account a, JsonObject l, int pathId, int order) {
        int id = l.get("LessonId").getAsInt();
        JsonObject p = state.path(pathId);
        return map("LessonId", id, "PathId", pathId, "Title", ServerState.str(l, "Title"),
                "LayoutType", ServerState.str(l, "LayoutType"), "Duration", l.get("Duration").getAsInt(),
                "OrderNumber", order, "Number", order, "Thumbnail", mediaUrl(id, "thumb.png"),
                "Locked", state.locked(a, l), "IsCompleted", state.completed(a, id),
                "AppearsIn", state.appearsIn(id),
                "OriginalContext", map("Name", p == null ? "" : ServerState.str(p, "Title"), "Order", order));
    }

    private Res newest(ServerState.Account a) {
        List<JsonObject> lessons = state.list("lessons");
        lessons.sort((x, y) -> ServerState.str(y, "PostDate").compareTo(ServerState.str(x, "PostDate")));
        List<Object> out = new ArrayList<>();
        for (JsonObject l : lessons) {
            int id = l.get("LessonId").getAsInt();
            int pathId = state.firstPath(id);
            List<Object> appears = new ArrayList<>();
            for (int p : state.appearsIn(id)) appears.add(map("PathId", p, "OrderNumber", state.orderIn(p, id)));
            JsonObject path = state.path(pathId);
            out.add(map("LessonId", id, "LessonTitle", ServerState.str(l, "Title"),
                    "PathTitle", path == null ? "" : ServerState.str(path, "Title"), "PathId", pathId,
                    "Level", path == null ? "" : ServerState.str(path, "Level"), "LayoutType", ServerState.str(l, "LayoutType"),
                    "Locked", state.locked(a, l), "Duration", l.get("Duration").getAsInt(),
                    "Url", base + "learningcenter/libraryjson/lessons/" + pathId + "/" + id,
                    "AppearsIn", appears, "CompletionId", a.completionIds.get(id)));
        }
        return data(a, map("Lessons", out));
    }

    private Res complete(ServerState.Account a, Req r) {
        JsonElement lessons = parseJson(r.get("lessons"));
        if (lessons == null || !lessons.isJsonArray()) return data(a, map("success", false));
        for (JsonElement e : lessons.getAsJsonArray()) {
            JsonObject o = e.getAsJsonObject();
            int id = o.get("LessonId").getAsInt();
            if (state.lesson(id) == null) continue;
            boolean done = !o.has("Completed") || o.get("Completed").getAsBoolean();
            if (done) {
                a.completed.computeIfAbsent(id, k -> new LinkedHashSet<>()).addAll(state.appearsIn(id));
                a.completionIds.putIfAbsent(id, state.nextCompletionId());
            } else {
                a.completed.remove(id);
                a.completionIds.remove(id);
            }
            for (int p : state.appearsIn(id)) if (a.myPathways.contains(p)) a.myPathwaysUpdated.put(p, ServerState.now());
        }
        return data(a, map("success", true));
    }

    private Map<String, Object> libraryItem(ServerState.Account a, JsonObject p) {
        int id = p.get("PathId").getAsInt();
        List<Integer> lessons = ServerState.ints(p, "lessons"), asgs = ServerState.ints(p, "assignments");
        int doneAsg = 0, doneLessons = 0;
        for (int x : asgs) if (a.assignments.containsKey(x) && a.assignments.get(x).completed) doneAsg++;
        for (int x : lessons) if (state.completed(a, x)) doneLessons++;
        return map("PathId", id, "Title", ServerState.str(p, "Title"), "Description", ServerState.str(p, "Description"),
                "Type", ServerState.str(p, "Type"), "LayoutType", ServerState.str(p, "LayoutType"),
                "Level", ServerState.str(p, "Level"), "LessonNum", lessons.size(), "AssignmentsNum", asgs.size(),
                "CompleteAssignmentsNum", doneAsg, "IconURI", base + "media/" + state.language + "/image/path-" + id + ".png",
                "LessonCompletedNum", doneLessons);
    }

    private Res library(ServerState.Account a) {
        List<Object> out = new ArrayList<>();
        for (JsonObject p : state.list("paths")) out.add(libraryItem(a, p));
        return data(a, map("Library", out));
    }

    private Res allLessons(ServerState.Account a, int page) {
        List<Object> out = new ArrayList<>();
        List<JsonObject> lessons = state.list("lessons");
        int size = 20;
        for (int i = page * size; i < Math.min(lessons.size(), (page + 1) * size); i++) {
            JsonObject l = lessons.get(i);
            int id = l.get("LessonId").getAsInt();
            int pathId = state.firstPath(id);
            JsonObject p = state.path(pathId);
            int order = state.orderIn(pathId, id);
            out.add(map("LessonId", id, "Title", ServerState.str(l, "Title"), "LayoutType", ServerState.str(l, "LayoutType"),
                    "Focus", ServerState.str(l, "Focus"), "PostDate", ServerState.str(l, "PostDate"),
                    "Duration", l.get("Duration").getAsInt(), "OrderNumber", order, "Number", order,
                    "Thumbnail", mediaUrl(id, "thumb.png"), "Locked", state.locked(a, l), "Completed", state.completed(a, id),
                    "AppearsIn", state.appearsIn(id),
                    "OriginalContext", map("Name", p == null ? "" : ServerState.str(p, "Title"), "Order", order,
                            "Level", p == null ? "" : ServerState.str(p, "Level"))));
        }
        return data(a, map("Lessons", out));
    }

    private Map<String, Object> assignmentShortInfo(ServerState.Account a, JsonObject asg, int number) {
        int id = asg.get("AssignmentId").getAsInt();
        ServerState.AssignmentState s = a.assignments.get(id);
        float points = 0, max = 0;
        for (JsonElement q : asg.getAsJsonArray("questions")) max += q.getAsJsonObject().get("PointsPossible").getAsFloat();
        if (s != null) for (float p : s.points.values()) points += p;
        return map("AssignmentId", id, "Title", ServerState.str(asg, "Title"), "Locked", false,
                "HandGraded", ServerState.bool(asg, "HandGraded"), "Number", number,
                "Hash", state.hash(id, s == null ? new ServerState.AssignmentState() : s),
                "Completed", s != null && s.completed, "CompletionDate", s == null ? null : s.completionDate,
                "Status", s == null ? "new" : s.status, "RetakeAllowed", s != null && "graded".equals(s.status),
                "MultipleChoiceQuestionsOnly", mcOnly(asg), "TotalCountOfQuestions", asg.getAsJsonArray("questions").size(),
                "Points", points, "MaxPoints", max);
    }

    private static boolean mcOnly(JsonObject asg) {
        for (JsonElement q : asg.getAsJsonArray("questions"))
            if (!"Multiple Choice".equals(ServerState.str(q.getAsJsonObject(), "AnswerType"))) return false;
        return true;
    }

    private Res pathResponse(ServerState.Account a, int pathId) {
        JsonObject p = state.path(pathId);
        if (p == null) return error(404, "No such path " + pathId);
        Map<String, Object> path = libraryItem(a, p);
        List<Object> lessons = new ArrayList<>();
        int order = 0;
        for (int id : ServerState.ints(p, "lessons")) {
            JsonObject l = state.lesson(id);
            if (l != null) lessons.add(lessonShortInfo(a, l, pathId, ++order));
        }
        List<Object> asgs = new ArrayList<>();
        for (int id : ServerState.ints(p, "assignments")) {
            JsonObject asg = state.assignment(id);
            if (asg != null) asgs.add(assignmentShortInfo(a, asg, ++order));
        }
        path.put("Lessons", lessons);
        path.put("Assignments", asgs);
        return data(a, map("Path", path));
    }

    private Res playlist(ServerState.Account a, int pathId) {
        JsonObject p = state.path(pathId);
        if (p == null) return error(404, "No such path " + pathId);
        List<Object> out = new ArrayList<>();
        int order = 0;
        for (int id : ServerState.ints(p, "lessons")) {
            JsonObject l = state.lesson(id);
            boolean locked = state.locked(a, l);
            List<Object> audio = List.of(map("Type", "audio", "Url", mediaUrl(id, "audio.wav"), "Locked", locked));
            List<Object> mediaFiles = new ArrayList<>();
            if ("Video".equals(ServerState.str(l, "LayoutType")))
                mediaFiles.add(map("Type", "video", "Url", mediaUrl(id, "video.wav"), "Locked", locked, "MediaType", "video",
                        "Subtitles", map("en", mediaUrl(id, "subtitles-en.vtt"))));
            else
                mediaFiles.add(map("Type", "audio", "Url", mediaUrl(id, "audio.wav"), "Locked", locked, "MediaType", "audio",
                        "Subtitles", map()));
            out.add(map("LessonId", id, "OrderNumber", ++order, "AudioFiles", audio, "MediaFiles", mediaFiles));
        }
        return data(a, map("Playlist", out));
    }

    private Res lessonResponse(ServerState.Account a, int pathId, int lessonId) {
        JsonObject l = state.lesson(lessonId);
        if (l == null) return error(404, "No such lesson " + lessonId);
        boolean locked = state.locked(a, l);
        String level = "";
        JsonObject p = state.path(pathId);
        if (p != null) level = ServerState.str(p, "Level");
        int dur = l.get("Duration").getAsInt();
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("LessonId", lessonId);
        d.put("PathId", pathId);
        d.put("LessonNumber", state.orderIn(pathId, lessonId));
        d.put("Title", ServerState.str(l, "Title"));
        d.put("Url", base + "learningcenter/libraryjson/lessons/" + pathId + "/" + lessonId);
        d.put("Description", ServerState.str(l, "Description"));
        d.put("PostDate", ServerState.str(l, "PostDate"));
        d.put("LayoutType", ServerState.str(l, "LayoutType"));
        List<Object> audio = new ArrayList<>();
        audio.add(map("Type", "audio", "Url", mediaUrl(lessonId, "audio.wav"), "Locked", locked, "Duration", dur, "Level", level));
        audio.add(map("Type", "Dialogue", "Url", mediaUrl(lessonId, "dialogue.wav"), "Locked", locked, "Duration", dur / 3, "Level", level));
        audio.add(map("Type", "Review", "Url", mediaUrl(lessonId, "review.wav"), "Locked", locked, "Duration", dur / 3, "Level", level));
        List<Object> video = new ArrayList<>();
        if ("Video".equals(ServerState.str(l, "LayoutType")))
            video.add(map("Type", "video", "ImageUrl", mediaUrl(lessonId, "thumb.png"), "Url", mediaUrl(lessonId, "video.wav"),
                    "Subtitles", map("en", mediaUrl(lessonId, "subtitles-en.vtt")), "Locked", locked, "Duration", dur, "Level", level));
        List<Object> pdfs = List.of(map("Type", "Lesson Notes", "Locked", locked, "Url", mediaUrl(lessonId, "notes.pdf"), "Level", level));
        List<Object> transcript = new ArrayList<>();
        int line = 0;
        for (JsonElement te : l.getAsJsonArray("transcript")) {
            JsonObject t = te.getAsJsonObject();
            List<Object> lines = new ArrayList<>();
            for (JsonElement le : t.getAsJsonArray("Lines")) {
                JsonObject lo = le.getAsJsonObject();
                lines.add(map("0", List.of(ServerState.str(lo, "Text")), "Text", ServerState.str(lo, "Text"),
                        "Name", ServerState.str(lo, "Name"), "Url", mediaUrl(lessonId, "line-" + (line++) + ".wav")));
            }
            transcript.add(map("Heading", ServerState.str(t, "Heading"), "Lines", lines));
        }
        List<Object> vocab = new ArrayList<>();
        for (int wid : ServerState.ints(l, "vocabulary")) {
            JsonObject w = state.word(wid);
            if (w == null) continue;
            String audioUrl = base + "media/" + state.language + "/word/" + wid + ".wav";
            vocab.add(map("VocabularyId", wid, "Term", ServerState.str(w, "vocab"), "Definition", ServerState.str(w, "english"),
                    "Url", audioUrl, "AlternateUrl", audioUrl, "DictionaryId", wid, "Transcription", ServerState.str(w, "kana"),
                    "Pronunciation", ServerState.str(w, "romanization"), "Traditional", "", "OtherUrls", List.of(),
                    "Class", ServerState.str(w, "class"), "Gender", ServerState.str(w, "gender"), "Samples", state.samples(w, base)));
        }
        List<Object> expansion = new ArrayList<>();
        int ex = 0;
        for (JsonElement ee : l.getAsJsonArray("expansion")) {
            JsonObject e = ee.getAsJsonObject();
            List<Object> samples = new ArrayList<>();
            for (JsonElement se : e.getAsJsonArray("Samples")) {
                String[] parts = se.getAsString().split("\\|", 2);
                samples.add(map("Text", parts[0], "Url", mediaUrl(lessonId, "expansion-" + (ex++) + ".wav"), "IsEnglish", false, "IsRomaji", false));
                if (parts.length > 1) samples.add(map("Text", parts[1], "Url", "", "IsEnglish", true, "IsRomaji", false));
            }
            expansion.add(map("Term", map("Text", ServerState.str(e, "Term"), "Url", mediaUrl(lessonId, "expansion-" + (ex++) + ".wav")),
                    "Definition", map("Text", ServerState.str(e, "Definition"), "Url", ""), "Samples", samples));
        }
        d.put("AudioSize", Media.wav(lessonId, 2).length * 3);
        d.put("VideoSize", video.isEmpty() ? 0 : Media.wav(lessonId, 2).length);
        d.put("PdfsSize", lessonPdf(l).length);
        d.put("Images", map("thumbnail", mediaUrl(lessonId, "thumb.png")));
        d.put("AudioFiles", audio);
        d.put("VideoFiles", video);
        d.put("LessonPdfs", pdfs);
        d.put("Transcript", locked ? List.of() : transcript);
        d.put("Vocabulary", vocab);
        d.put("Expansion", expansion);
        return data(a, map("Lesson", d));
    }

    private byte[] lessonPdf(JsonObject l) {
        List<String> lines = new ArrayList<>();
        lines.add(ServerState.str(l, "Description"));
        for (JsonElement te : l.getAsJsonArray("transcript"))
            for (JsonElement le : te.getAsJsonObject().getAsJsonArray("Lines")) {
                JsonObject lo = le.getAsJsonObject();
                lines.add(ServerState.str(lo, "Name") + ": " + ServerState.str(lo, "English"));
            }
        return Media.pdf(ServerState.str(l, "Title") + " - Lesson Notes", lines);
    }

    private Res media(String path) {
        // media/<language>/<kind>/<id>[/<file>]
        String[] s = path.split("/");
        if (s.length < 4) return text(404, "not found");
        String lang = s[1], kind = s[2], name = s[s.length - 1];
        int seed = Math.abs((lang + path).hashCode());
        if (name.endsWith(".wav")) return bytes("audio/wav", Media.wav(seed, name.startsWith("audio") || name.startsWith("video") ? 2 : 0.6));
        if (name.endsWith(".png") || name.endsWith(".jpg")) return bytes("image/png", Media.png(seed, 64, 64));
        JsonObject langContent = state.content.getAsJsonObject("languages").getAsJsonObject(lang);
        if (langContent == null || !kind.equals("lesson")) return text(404, "not found");
        JsonObject l = null;
        for (JsonElement e : langContent.getAsJsonArray("lessons"))
            if (e.getAsJsonObject().get("LessonId").getAsString().equals(s[3])) l = e.getAsJsonObject();
        if (l == null) return text(404, "not found");
        if (name.endsWith(".pdf")) return bytes("application/pdf", lessonPdf(l));
        if (name.endsWith(".vtt")) {
            List<String> lines = new ArrayList<>();
            for (JsonElement te : l.getAsJsonArray("transcript"))
                for (JsonElement le : te.getAsJsonObject().getAsJsonArray("Lines"))
                    lines.add(ServerState.str(le.getAsJsonObject(), "English"));
            return bytes("text/vtt; charset=utf-8", Media.vtt(lines));
        }
        return text(404, "not found");
    }

    private Res levels(ServerState.Account a) {
        List<Object> out = new ArrayList<>();
        List<JsonObject> paths = state.list("paths");
        // The app reads a recommended pathway for every level: the levels come lowest first, so a level
        // without its own path keeps the one of the nearest lower level (else the first path).
        JsonObject rec = paths.isEmpty() ? null : paths.get(0);
        for (JsonElement le : state.content.getAsJsonArray("levels")) {
            JsonObject lv = le.getAsJsonObject();
            for (JsonObject p : paths) if (ServerState.str(p, "Level").equals(ServerState.str(lv, "level"))) rec = p;
            Map<String, Object> m = map("level_number", lv.get("level_number").getAsInt(), "name", ServerState.str(lv, "name"),
                    "level", ServerState.str(lv, "level"), "you_can", ServerState.str(lv, "you_can"),
                    "words_you_know", ServerState.str(lv, "words_you_know"), "is_hidden", 0);
            if (rec != null) {
                Map<String, Object> item = libraryItem(a, rec);
                int total = (Integer) item.get("LessonNum") + (Integer) item.get("AssignmentsNum");
                int done = (Integer) item.get("LessonCompletedNum") + (Integer) item.get("CompleteAssignmentsNum");
                int duration = 0;
                for (int id : ServerState.ints(rec, "lessons")) duration += state.lesson(id).get("Duration").getAsInt();
                m.put("recommende", map("id", rec.get("PathId").getAsInt(), "title", ServerState.str(rec, "Title"),
                        "lessons_count", item.get("LessonNum"), "assignments_count", item.get("AssignmentsNum"),
                        "duration", duration, "audiovideo", "audio", "layout_type", ServerState.str(rec, "LayoutType"),
                        "complete", done, "total", total, "percent", total == 0 ? 0 : done * 100 / total,
                        "image_url", item.get("IconURI")));
            } else {
                m.put("recommende", null);
            }
            out.add(m);
        }
        Map<String, Object> wrapper = new LinkedHashMap<>();
        wrapper.put("data", out);
        wrapper.put("errors", List.of());
        return json(wrapper);
    }

    private static Map<String, Object> settings(ServerState.Account a) {
        return map("isCampaign", a.isCampaign, "isCampaignUpdatedAtUtc", a.settingsUpdatedAt,
                "isMyteacher", a.isMyteacher, "isMyteacherUpdatedAtUtc", a.settingsUpdatedAt,
                "isAssessmentGraded", a.isAssessmentGraded, "isAssessmentGradedUpdatedAtUtc", a.settingsUpdatedAt);
    }

    private Res wordOfTheDay(ServerState.Account a, Req r) {
        String date = r.get("date", "");
        if (date.isEmpty()) date = ServerState.now().substring(0, 10);
        List<JsonObject> words = state.list("words");
        if (words.isEmpty()) return error(404, "No words");
        JsonObject w = words.get(Math.floorMod(date.hashCode(), words.size()));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("date", date);
        m.put("word", state.wordJson(w, a == null ? null : a.wbWords.get(w.get("dictionary_id").getAsInt()), base));
        m.put("labels", a == null ? List.of() : state.labels(a));
        state.flags(m);
        return data(a, m);
    }

    // ---------------------------------------------------------------- my pathways

    private Res myPathways(ServerState.Account a) {
        List<Object> out = new ArrayList<>();
        int pos = 0;
        for (int id : a.myPathways) {
            JsonObject p = state.path(id);
            if (p == null) continue;
            Map<String, Object> item = libraryItem(a, p);
            out.add(map("PathId", id, "Position", pos++, "UpdatedAt", a.myPathwaysUpdated.getOrDefault(id, "0000-00-00 00:00:00"),
                    "Title", item.get("Title"), "Type", item.get("Type"), "LayoutType", item.get("LayoutType"),
                    "Level", item.get("Level"), "LessonNum", item.get("LessonNum"), "AssignmentNum", item.get("AssignmentsNum"),
                    "AssignmentCompletedNum", item.get("CompleteAssignmentsNum"), "Status", "active",
                    "IconURI", item.get("IconURI"), "LessonCompletedNum", item.get("LessonCompletedNum")));
        }
        return data(a, map("Pathways", out));
    }

    // ---------------------------------------------------------------- assignments

    private Res myAssignments(ServerState.Account a, Req r) {
        String since = r.get("last_update_utc", "");
        List<Object> out = new ArrayList<>();
        for (JsonObject asg : state.list("assignments")) {
            int id = asg.get("AssignmentId").getAsInt();
            ServerState.AssignmentState s = state.assignmentState(a, id);
            if (!since.isEmpty() && s.updatedAt.compareTo(since) <= 0) continue;
            out.add(map("assignment_id", id, "name", ServerState.str(asg, "Title"), "status", s.status,
                    "completion_date", s.completionDate, "grading_date", s.gradingDate, "opening_date", s.openingDate,
                    "creation_date", s.openingDate, "progress", s.completed ? 100 : s.answers.isEmpty() ? 0 : 50,
                    "is_read_granded", s.isRead));
        }
        return data(a, map("Assignments", out, "AssignmentsDelete", List.of()));
    }

    private Map<String, Object> question(JsonObject q, int order, ServerState.AssignmentState s, boolean graded, boolean skippable) {
        int qid = q.get("Id").getAsInt();
        List<String> options = new ArrayList<>();
        JsonArray o = q.getAsJsonArray("Options");
        if (o != null) for (JsonElement e : o) options.add(e.getAsString());
        String answer = s == null ? null : s.answers.get(qid);
        String correct = graded && q.has("CorrectAnswer") ? ServerState.str(q, "CorrectAnswer") : null;
        if (o != null) { // a choice goes back as its 1-based number among the options, as the results screen reads it
            if (answer != null && answer.trim().matches("\\d+") && skippable) answer = String.valueOf(Integer.parseInt(answer.trim()) - 1);
            if (correct != null) correct = String.valueOf(options.indexOf(correct) + 1);
        }
        return map("Id", qid, "OrderNumber", order, "AnswerType", ServerState.str(q, "AnswerType"),
                "Text", ServerState.str(q, "Text"), "Description", ServerState.str(q, "Description"),
                "AudioUrl", base + "media/" + state.language + "/question/" + qid + ".wav",
                "Answer", answer, "CorrectAnswer", correct,
                "Points", s == null ? 0f : s.points.getOrDefault(qid, 0f),
                "PointsPossible", q.get("PointsPossible").getAsFloat(),
                "Feedback", s == null ? null : s.feedback.get(qid), "Options", o == null ? null : options, "Links", List.of());
    }

    private Res assignmentResponse(ServerState.Account a, int id) {
        JsonObject asg = state.assignment(id);
        if (asg == null) return error(404, "No such assignment " + id);
        ServerState.AssignmentState s = state.assignmentState(a, id);
        boolean graded = "graded".equals(s.status);
        List<Object> questions = new ArrayList<>();
        float points = 0, max = 0;
        for (JsonElement qe : asg.getAsJsonArray("questions")) {
            questions.add(question(qe.getAsJsonObject(), questions.size() + 1, s, graded, ServerState.bool(asg, "SkippableQuestions")));
            max += qe.getAsJsonObject().get("PointsPossible").getAsFloat();
        }
        for (float p : s.points.values()) points += p;
        int pathId = asg.get("PathId").getAsInt();
        JsonObject tutor = state.lang().getAsJsonObject("tutor");
        Map<String, Object> m = map("AssignmentId", id, "Title", ServerState.str(asg, "Title"),
                "Description", ServerState.str(asg, "Description"), "Status", s.status, "Hash", state.hash(id, s),
                "Locked", false, "HandGraded", ServerState.bool(asg, "HandGraded"), "Completed", s.completed,
                "IsRetake", graded /* the app reads it as "may be retaken" */, "SkippableQuestions", ServerState.bool(asg, "SkippableQuestions"),
                "MultipleChoiceQuestionsOnly", mcOnly(asg), "CompletionDate", s.completionDate,
                "GradingDate", s.gradingDate, "AssignedDate", s.openingDate,
                "TotalCountOfQuestions", questions.size(), "Points", points, "MaxPoints", max,
                "TutorName", ServerState.str(tutor, "first_name") + " " + ServerState.str(tutor, "last_name"),
                "TutorImage", base + "media/" + state.language + "/image/tutor.png", "Questions", questions,
                "Links", List.of(map("Type", "path", "Src", base + "learningcenter/libraryjson/path_2/" + pathId,
                        "LessonId", null, "PathId", pathId)));
        return data(a, map("Assignment", m));
    }

    private Res take(ServerState.Account a, int id, Req r, boolean retake) {
        JsonObject asg = state.assignment(id);
        if (asg == null) return error(404, "No such assignment " + id);
        ServerState.AssignmentState s = state.assignmentState(a, id);
        if (!state.hash(id, s).equals(r.get("hash"))) return data(a, map("StudentAssignmentId", 0, "Status", "error: wrong hash"));
        if (retake) {
            if (!s.completed) return data(a, map("StudentAssignmentId", s.studentAssignmentId, "Status", "error: not completed"));
            s.retakes++;
            s.completed = false;
            s.answers.clear();
            s.points.clear();
            s.feedback.clear();
            s.completionDate = null;
            s.gradingDate = null;
            s.status = "new";
            s.studentAssignmentId = 0;
        }
        if (s.studentAssignmentId == 0) s.studentAssignmentId = state.nextStudentAssignmentId();
        s.updatedAt = ServerState.now();
        return data(a, map("StudentAssignmentId", s.studentAssignmentId, "Status", "success"));
    }

    private Res completeAssignment(ServerState.Account a, Req r) {
        int sid = r.i("studentAssignmentId", 0);
        Integer asgId = null;
        for (Map.Entry<Integer, ServerState.AssignmentState> e : a.assignments.entrySet())
            if (e.getValue().studentAssignmentId == sid && sid != 0) asgId = e.getKey();
        if (asgId == null) return error(200, "Unknown studentAssignmentId " + sid);
        ServerState.AssignmentState s = a.assignments.get(asgId);
        JsonObject asg = state.assignment(asgId);
        for (Map.Entry<String, String> e : r.p.entrySet()) {
            String k = e.getKey();
            if (k.startsWith("questions[") && k.endsWith("]"))
                s.answers.put(Integer.parseInt(k.substring(10, k.length() - 1)), e.getValue());
        }
        s.timeSpent += r.i("timeSpent", 0);
        s.completed = true;
        s.completionDate = ServerState.now();
        s.updatedAt = s.completionDate;
        boolean needsTutor = state.autoGrade(asg, s) && ServerState.bool(asg, "HandGraded");
        if (needsTutor) {
            s.status = "ready";
            state.assignmentNotification(a, asgId, s, "awaitingGrading");
        } else {
            s.status = "graded";
            s.gradingDate = s.completionDate;
        }
        List<Object> questions = new ArrayList<>();
        float points = 0;
        for (JsonElement qe : asg.getAsJsonArray("questions")) questions.add(question(qe.getAsJsonObject(), questions.size() + 1, s, !needsTutor, ServerState.bool(asg, "SkippableQuestions")));
        for (float p : s.points.values()) points += p;
        return data(a, map("Status", "success", "Result", map("Points", points, "Questions", questions)));
    }

    private Res uploadAudio(ServerState.Account a, Req r) {
        String mime = r.get("mimeType", "audio/mp4");
        String objectKey = "answers/" + a.memberId + "-" + state.nextUploadId() + (mime.contains("mp4") ? ".m4a" : ".3gp");
        Map<String, Object> inputs = map("key", objectKey, "Content-Type", mime, "acl", "public-read",
                "policy", "stub-policy", "success_action_status", "204");
        Map<String, Object> attrs = map("action", base + "s3/upload", "method", "post", "enctype", "multipart/form-data");
        return data(a, map("Url", base + "uploads/" + objectKey, "FormInputs", inputs, "FormAttributes", attrs));
    }

    private Res s3Upload(Req r) {
        Part file = r.files.get("file");
        String key = r.get("key");
        // S3 verifies the POST policy's signature, expiry and conditions. Here the upload needs
        // only a file part, a key field and the literal policy value; acl, Content-Type and any
        // signature fields are not checked. The 400 body goes out as text/plain, while S3 sends
        // its XML errors as application/xml.
        if (file == null || key == null || !"stub-policy".equals(r.get("policy"))) return text(400, "<Error><Code>InvalidArgument</Code></Error>");
        // The key is stored exactly as sent. S3 would replace a ${filename} placeholder in it with
        // the uploaded file's name.
        state.uploads.put(key, file.data);
        Res res = new Res();
        // The answer is always 204 with no body, whatever success_action_status the form carried.
        // S3 answers 200, or 201 with an XML description of the object, when the form asks for
        // those.
        res.code = 204;
        return res;
    }

    // ---------------------------------------------------------------- tutor chat

    private ServerState.Account mtAccount(Req r) {
        String jwt = r.headers.getFirst("ill-jwt");
        String login = jwt == null ? null : state.mtSessions.get(jwt);
        if (login == null && r.get("key") != null) {
            ServerState.Account a = state.byKey(r.get("key"));
            if (a != null) return a;
        }
        if (login == null) login = state.lastMtLogin;
        return state.account(login);
    }

    private Map<String, Object> message(ServerState.Account a, ServerState.Message m) {
        JsonObject tutor = state.lang().getAsJsonObject("tutor");
        boolean t = "tutor".equals(m.role);
        return map("id", m.id, "first_name", t ? ServerState.str(tutor, "first_name") : a.nameF,
                "last_name", t ? ServerState.str(tutor, "last_name") : a.nameL,
                "photo", t ? base + "media/" + state.language + "/image/tutor.png" : "", "role", m.role,
                "text", m.text, "latestMessageId", m.id, "sent_at_utc", m.sentAt);
    }

    private List<Object> messages(ServerState.Account a, ServerState.Chat c, int after, int before, int limit) {
        List<Object> out = new ArrayList<>();
        List<ServerState.Message> all = c.messages;
        for (int i = all.size() - 1; i >= 0 && out.size() < limit; i--) {
            ServerState.Message m = all.get(i);
            if (m.id > after && m.id < before) out.add(0, message(a, m));
        }
        return out;
    }

    private int latest(ServerState.Chat c) {
        return c.messages.isEmpty() ? 0 : c.messages.get(c.messages.size() - 1).id;
    }

    private Res chat(Req r, String path) {
        if (path.equals("json/v1/login.php")) return mtLogin(r);
        if (path.equals("json/v3/getAWSAccessKey"))
            return json(map("AWSAccessKeyId", "STUBLOCALKEY", "AWSSecretAccessKey", "stub-local-secret", "AWSRegion", "us-east-1"));
        ServerState.Account a = mtAccount(r);
        if (path.equals("json/v2/registration-token-id")) {
            ServerState.Account k = state.byKey(r.get("key"));
            if (k == null) return json(401, map("success", 0, "error", "key not recognized"));
            k.mtPushTokens.add(r.get("registrationToken", ""));
            return json(map("success", 1));
        }
        if (a == null) return json(403, map("error", "Forbidden: not logged in to the chat"));
        ServerState.Chat c = state.chat(a);
        switch (path) {
            case "json/v1/chats.php":
                if (r.get("key") != null && r.get("chat_id") == null) return json(map("chat_id", String.valueOf(c.id)));
                return json(map("messages", messages(a, c, 0, Integer.MAX_VALUE, 30), "latest_message_id", latest(c)));
            case "json/v1/new_messages.php": {
                int after = r.i("latest_message_id", 0);
                c.lastReadMessageId = Math.max(c.lastReadMessageId, latest(c));
                return json(map("latest_message_id", latest(c), "messages", messages(a, c, after, Integer.MAX_VALUE, 100)));
            }
            case "json/v1/old_messages.php":
                return json(map("latest_message_id", latest(c), "messages", messages(a, c, 0, r.i("oldMsgId", Integer.MAX_VALUE), 20)));
            case "json/v1/messages.php": {
                String text = r.get("text", "");
                if (text.isEmpty()) return json(400, map("error", "empty message"));
                int after = r.i("latest_message_id", latest(c));
                ServerState.Message m = state.post(c, "student", text);
                c.lastReadMessageId = m.id;
                return json(map("latestMessageId", m.id, "messages", messages(a, c, after, Integer.MAX_VALUE, 100)));
            }
            case "json/v2/message.php":
                if (r.method.equals("PATCH") || r.method.equals("POST")) {
                    int id = r.i("message_id", -1);
                    for (ServerState.Message m : c.messages)
                        if (m.id == id && "student".equals(m.role)) {
                            m.text = r.get("text", m.text);
                            m.edited = true;
                            state.event(c, "edit_message");
                            return json(map("success", 1, "latestMessageId", latest(c), "message", message(a, m),
                                    "messages", messages(a, c, r.i("latest_message_id", latest(c)), Integer.MAX_VALUE, 100)));
                        }
                    return json(404, map("success", 0, "error", "no such message of yours"));
                } else {
                    List<Object> edited = new ArrayList<>();
                    for (ServerState.Message m : c.messages)
                        if (m.edited) edited.add(map("id", m.id, "chat_id", c.id, "text", m.text));
                    return json(map(String.valueOf(c.id), edited));
                }
            case "json/v2/notificationsAssignment":
                if (r.method.equals("POST")) return markRead(c.assignmentNotifications, r.get("id"));
                return json(c.assignmentNotifications);
            case "json/v2/notifications.php":
                if (r.method.equals("POST")) return markRead(c.notifications, r.get("id"));
                return json(c.notifications);
            case "json/v2/assignmentRetake": {
                int sid = r.i("studentAssignmentId", 0);
                for (Map.Entry<Integer, ServerState.AssignmentState> e : a.assignments.entrySet())
                    if (e.getValue().studentAssignmentId == sid && state.hash(e.getKey(), e.getValue()).equals(r.get("hash"))) {
                        Req take = new Req();
                        take.p.put("hash", r.get("hash"));
                        take(a, e.getKey(), take, true);
                        return json(map("success", 1));
                    }
                return json(map("success", 0));
            }
            case "json/v2/events.php": {
                int last = r.i("last", 0);
                List<String> out = new ArrayList<>();
                for (int i = Math.max(0, last); i < c.events.size(); i++) if (!out.contains(c.events.get(i))) out.add(c.events.get(i));
                return json(out);
            }
            case "json/v2/tutorRating.php":
                if (r.method.equals("POST")) {
                    String type = r.get("type", "");
                    int rating = r.i("rating", -1);
                    if (!Set.of("friendliness", "timeliness", "helpfulness").contains(type) || rating < 0 || rating > 5)
                        return json(map("success", 0));
                    c.ratings.put(type, rating);
                    return json(map("success", 1));
                }
                return json(map("helpfulness", c.ratings.getOrDefault("helpfulness", 0),
                        "friendliness", c.ratings.getOrDefault("friendliness", 0),
                        "timeliness", c.ratings.getOrDefault("timeliness", 0)));
            case "json/v2/tutorStatus.php":
                return json(r.i("tutor_id", 0) == 900 + c.id % 100 ? "online" : "offline");
            case "json/v2/allUnread": {
                int unread = 0;
                for (ServerState.Message m : c.messages) if ("tutor".equals(m.role) && m.id > c.lastReadMessageId) unread++;
                return json(map("count", unread));
            }
            case "upload/voice": return chatUpload(a, r, "uploaded_audio", ".wav");
            case "upload/video": return chatUpload(a, r, "uploaded_video", ".mp4");
            case "upload/image": return chatUpload(a, r, "uploaded_image", ".png");
            default: return json(404, map("error", "Unknown endpoint " + path));
        }
    }

    private Res markRead(List<JsonObject> list, String id) {
        for (JsonObject n : list)
            if (n.get("id").getAsString().equals(id)) {
                n.addProperty("readed", 1);
                return json(map("status", "ok"));
            }
        return json(map("status", "error"));
    }

    private Res chatUpload(ServerState.Account a, Req r, String field, String ext) {
        Part f = r.files.get(field);
        if (f == null || f.data.length == 0) return json(400, map("error", "missing " + field));
        String name = "chat/" + a.memberId + "-" + state.nextUploadId();
        state.uploads.put(name + ext, f.data);
        state.uploads.put(name + "-resized" + ext, f.data);
        return json(map("url_original", base + "uploads/" + name + ext, "url_resized", base + "uploads/" + name + "-resized" + ext));
    }

    private Res mtLogin(Req r) {
        ServerState.Account a;
        if (r.get("key") != null) a = state.byKey(r.get("key"));
        else {
            a = state.byEmail(r.get("user"));
            if (a != null && !a.password.equals(r.get("pass"))) a = null;
        }
        if (a == null) return json(403, map("error", "Forbidden"));
        ServerState.Chat c = state.chat(a);
        String jwt = "stub-jwt-" + a.memberId + "-" + Integer.toHexString(a.key.hashCode());
        state.mtSessions.put(jwt, a.login);
        state.lastMtLogin = a.login;
        JsonObject tutor = state.lang().getAsJsonObject("tutor");
        boolean premiumPlus = ServerState.effectiveRank(a) >= 3;
        Map<String, Object> account = map("id", Integer.parseInt(a.memberId), "first_name", a.nameF, "last_name", a.nameL,
                "photo", "", "role", "student", "sitename101", state.lang().get("podName").getAsString(), "login", a.login,
                "tutor_id", String.valueOf(900 + c.id % 100), "account_data_last_modified", ServerState.now(),
                "subscription", a.subscription, "status", a.status, "expired", premiumPlus ? "0" : "1",
                "update_the_client", "0", "created_at", ServerState.now(), "pplus_begin_date", "", "email", a.email,
                "notify_me_if_new_message", "1", "guidmember", a.guid, "can_chat_with_everyone", 0);
        ServerState.Message last = c.messages.isEmpty() ? null : c.messages.get(c.messages.size() - 1);
        String lastStudent = null, lastTutor = null;
        for (ServerState.Message m : c.messages) if ("tutor".equals(m.role)) lastTutor = m.text; else lastStudent = m.text;
        Map<String, Object> chat = map("id", c.id, "member_id", a.memberId, "latestMessageId", String.valueOf(latest(c)),
                "latest_sender_role", last == null ? null : last.role, "latest_student_message", lastStudent,
                "latest_tutor_message", lastTutor);
        Map<String, Object> tutorJson = map("id", 900 + c.id % 100, "first_name", ServerState.str(tutor, "first_name"),
                "last_name", ServerState.str(tutor, "last_name"), "photo", base + "media/" + state.language + "/image/tutor.png",
                "role", "tutor");
        Res res = json(map("account", account, "chat", chat, "tutor", tutorJson));
        res.headers.put("ill-jwt", jwt);
        return res;
    }

    // ---------------------------------------------------------------- DynamoDB (JSON 1.0 protocol)

    private Res dynamo(Req r) {
        // Unlike DynamoDB, which rejects requests without a valid SigV4 signature, this server
        // checks no Authorization header or signature. The operation is whatever follows the first
        // dot of X-Amz-Target, whatever service prefix comes before it.
        String target = r.headers.getFirst("X-Amz-Target");
        String op = target == null ? "" : target.substring(target.indexOf('.') + 1);
        JsonObject in = parseJson(new String(r.body, StandardCharsets.UTF_8)) instanceof JsonObject
                ? parseJson(new String(r.body, StandardCharsets.UTF_8)).getAsJsonObject() : new JsonObject();
        String table = in.has("TableName") ? in.get("TableName").getAsString() : "";
        // Only the messenger_latest_event table exists here. Any other name, including a missing
        // TableName, gets the ResourceNotFoundException that DynamoDB gives for an absent table.
        if (!"messenger_latest_event".equals(table))
            return dynamoError("com.amazonaws.dynamodb.v20120810#ResourceNotFoundException", "Requested resource not found: " + table);
        // No items are stored. Each request rebuilds them from the accounts that have a chat, one
        // item per such account, with event_id set to that chat's current event count as an S
        // string. Nothing a client writes can change them.
        List<Map<String, Object>> items = new ArrayList<>();
        for (ServerState.Account a : state.accounts.values())
            if (a.chat != null) items.add(map("member_id", map("S", a.memberId), "event_id", map("S", String.valueOf(a.chat.events.size()))));
        switch (op) {
            case "GetItem": {
                // GetItem here reads only member_id from Key and ignores ProjectionExpression and
                // ConsistentRead. A miss answers with an empty object, as DynamoDB does.
                String memberId = attrValue(in.getAsJsonObject("Key"), "member_id");
                for (Map<String, Object> item : items)
                    if (((Map<?, ?>) item.get("member_id")).get("S").equals(memberId)) return dynamoOk(map("Item", item));
                return dynamoOk(map());
            }
            case "Query": {
                String memberId = null;
                // Unlike DynamoDB, KeyConditionExpression is never parsed. The loop keeps the last
                // entry of ExpressionAttributeValues as the member id, so a query that also binds
                // a second value, such as a sort-key bound, matches on that value instead.
                JsonObject values = in.getAsJsonObject("ExpressionAttributeValues");
                if (values != null) for (String k : values.keySet()) memberId = attrValue(values, k);
                JsonObject cond = in.getAsJsonObject("KeyConditions");
                // With the legacy KeyConditions form, only the first value in member_id's
                // AttributeValueList is used and ComparisonOperator is ignored. When both forms
                // are sent, this one wins because it is read second.
                if (cond != null && cond.has("member_id"))
                    memberId = attrValue(cond.getAsJsonObject("member_id").getAsJsonArray("AttributeValueList").get(0).getAsJsonObject());
                List<Object> out = new ArrayList<>();
                for (Map<String, Object> item : items) if (((Map<?, ?>) item.get("member_id")).get("S").equals(memberId)) out.add(item);
                // Limit, FilterExpression, ProjectionExpression, ScanIndexForward and
                // ExclusiveStartKey are ignored here. All matches come in one answer and no
                // LastEvaluatedKey is ever sent, whereas DynamoDB pages its results.
                return dynamoOk(map("Items", out, "Count", out.size(), "ScannedCount", out.size()));
            }
            case "Scan":
                // Scan returns every rebuilt item in a single page. Limit, FilterExpression,
                // Segment and TotalSegments are ignored, and no LastEvaluatedKey is given.
                return dynamoOk(map("Items", items, "Count", items.size(), "ScannedCount", items.size()));
            default:
                // Every other operation answers 400 with UnknownOperationException. This includes
                // PutItem, UpdateItem, DeleteItem and BatchGetItem, which DynamoDB serves.
                return dynamoError("com.amazonaws.dynamodb.v20120810#UnknownOperationException", "Operation not served: " + op);
        }
    }

    /** Reads an attribute value given as S, N or B (base64 of the text) from a key map or a single value. */
    private static String attrValue(JsonObject holder, String name) {
        if (holder == null) return null;
        JsonObject v = name == null ? holder : holder.getAsJsonObject(name);
        if (v == null) return null;
        if (v.has("S")) return v.get("S").getAsString();
        if (v.has("N")) return v.get("N").getAsString();
        if (v.has("B")) return new String(java.util.Base64.getDecoder().decode(v.get("B").getAsString()), StandardCharsets.UTF_8);
        return null;
    }

    private static String attrValue(JsonObject v) { return attrValue(v, null); }

    private Res dynamoOk(Object body) {
        Res res = json(body);
        res.type = "application/x-amz-json-1.0";
        CRC32 crc = new CRC32();
        crc.update(res.body);
        res.headers.put("x-amz-crc32", String.valueOf(crc.getValue()));
        res.headers.put("x-amzn-RequestId", Long.toHexString(System.nanoTime()));
        return res;
    }

    private Res dynamoError(String type, String message) {
        Res res = json(400, map("__type", type, "message", message));
        res.type = "application/x-amz-json-1.0";
        res.headers.put("x-amzn-RequestId", Long.toHexString(System.nanoTime()));
        return res;
    }
}
