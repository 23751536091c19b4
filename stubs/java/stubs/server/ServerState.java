// Stand-in for: the state behind the app's HTTP API and tutor-chat API (accounts, keys,
// subscriptions, completion, pathways, word bank, assignments, chat). Used by LocalApiServer.
// Content (lessons, words, pathways, assignments) is read from stubs/server/content.json on the
// class path; everything else is built from the requests the server receives.
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.TreeMap;
import java.util.UUID;

/**
 * Keeps the whole server's state in memory: accounts keyed by lower-cased login, keys mapped back
 * to logins, uploads, and the lesson, word, pathway and assignment content. That content is read
 * once from content.json in the constructor, which throws IllegalStateException when the resource
 * cannot be read. Content lookups all go through lang(), so changing the language field switches
 * every list at once. Access is decided by comparing a lesson's Access rank with the account's
 * plan rank, and the plan counts only while the status is "active". The word bank replays the
 * app's logged actions and maps the app's temporary label ids to server ids. Assignments grade
 * Multiple Choice and Short Answer questions automatically and leave the rest for a tutor, while
 * the public test hooks add tutor messages, edits, notifications and grades to a per-account chat,
 * each appending an event whose list position gives its id.
 */
public final class ServerState {

    /** One account. Public fields so that tests may inspect what the app sent. */
    public static final class Account {
        public String login, email, password, key, memberId, guid;
        public String nameF = "", nameL = "", level = "Absolute Beginner";
        public String subscription = "free", status = "active", origin = "Site", renewDate = "";
        public boolean emailVerified, wordOfTheDay;
        public int isCampaign = 1, isMyteacher = 1, isAssessmentGraded = 1;
        public String settingsUpdatedAt = now();
        /** lessonId -> path ids in which it was completed, with the completion id. */
        public final Map<Integer, Set<Integer>> completed = new LinkedHashMap<>();
        public final Map<Integer, Integer> completionIds = new HashMap<>();
        /** pathId -> [position, updatedAt]. */
        public final Map<Integer, String> myPathwaysUpdated = new LinkedHashMap<>();
        public final List<Integer> myPathways = new ArrayList<>();
        public final Map<Integer, String> wbLabels = new TreeMap<>();           // id -> title
        public final Map<Integer, Integer> wbLabelColors = new HashMap<>();
        public final Map<Integer, Set<Integer>> wbWords = new LinkedHashMap<>(); // dictionary id -> label ids
        public final Map<Integer, Integer> wbTemporaryLabels = new HashMap<>();  // the app's temporary label id -> label id
        public final List<JsonObject> wbLog = new ArrayList<>();
        public final Map<Integer, AssignmentState> assignments = new HashMap<>();
        public final Map<String, Integer> hourlyPassedTime = new TreeMap<>();
        public int timeTrackingStamp;
        public final Set<String> pushTokens = new LinkedHashSet<>();
        public final Set<String> mtPushTokens = new LinkedHashSet<>();
        public final List<String> outbox = new ArrayList<>();
        public final List<String> purchases = new ArrayList<>();
        public Chat chat;
    }

    public static final class AssignmentState {
        public String status = "new";
        public int studentAssignmentId, retakes, timeSpent;
        public boolean completed, isRead;
        public String completionDate, gradingDate, openingDate, updatedAt = now();
        public final Map<Integer, String> answers = new LinkedHashMap<>();
        public final Map<Integer, Float> points = new HashMap<>();
        public final Map<Integer, String> feedback = new HashMap<>();
    }

    public static final class Message {
        public int id;
        public String role, text;
        public long sentAt;
        public boolean edited;
    }

    public static final class Chat {
        public int id;
        public final List<Message> messages = new ArrayList<>();
        public final List<String> events = new ArrayList<>();  // index + 1 = event id
        public final List<JsonObject> notifications = new ArrayList<>();
        public final List<JsonObject> assignmentNotifications = new ArrayList<>();
        public final Map<String, Integer> ratings = new HashMap<>();
        public int lastReadMessageId;
    }

    final JsonObject content;
    String language = "japanese";
    final Map<String, Account> accounts = new LinkedHashMap<>();   // login -> account
    final Map<String, String> keys = new HashMap<>();              // key -> login
    final Map<String, String> mtSessions = new HashMap<>();        // ill-jwt -> login
    final Map<String, byte[]> uploads = new HashMap<>();           // path under uploads/ -> bytes
    final List<JsonObject> eventLog = new ArrayList<>();
    private final SecureRandom random = new SecureRandom();
    private int nextMember = 1000, nextLabel = 1, nextStudentAssignment = 5000, nextMessage = 1, nextChat = 700,
            nextCompletion = 1, nextNotification = 1, nextUpload = 1;
    String lastMtLogin;
    /** Test hook: when set, the sign-up service answers every registration with this text, e.g. "" for an empty answer. */
    public String signupAnswer;
    /** Test hook: when set, the subscription service answers every call with this text, e.g. {"errors":[]} for an answer without data. */
    public String subscriptionAnswer;

    ServerState() {
        try (Reader r = new InputStreamReader(ServerState.class.getResourceAsStream("/stubs/server/content.json"),
                StandardCharsets.UTF_8)) {
            content = new Gson().fromJson(r, JsonObject.class);
        } catch (Exception e) {
            throw new IllegalStateException("stubs/server/content.json missing from the class path", e);
        }
    }

    // ---------------------------------------------------------------- accounts

    public synchronized Account account(String login) {
        return login == null ? null : accounts.get(login.toLowerCase(Locale.ROOT));
    }

    synchronized Account byKey(String key) {
        if (key == null) return null;
        String login = keys.get(key);
        if (login == null && key.contains("_")) login = keys.get(key.substring(key.lastIndexOf('_') + 1));
        return login == null ? null : accounts.get(login);
    }

    synchronized Account byEmail(String email) {
        if (email == null) return null;
        for (Account a : accounts.values()) if (a.email.equalsIgnoreCase(email) || a.login.equalsIgnoreCase(email)) return a;
        return null;
    }

    synchronized Account byMemberId(String memberId) {
        for (Account a : accounts.values()) if (a.memberId.equals(memberId)) return a;
        return null;
    }

    /** Creates an account; returns null when the e-mail is taken. */
    public synchronized Account register(String email, String password, String level) {
        if (byEmail(email) != null) return null;
        Account a = new Account();
        a.email = email.trim();
        a.login = a.email.toLowerCase(Locale.ROOT);
        a.password = password;
        a.memberId = String.valueOf(++nextMember);
        a.guid = UUID.nameUUIDFromBytes(a.login.getBytes(StandardCharsets.UTF_8)).toString();
        String local = a.email.contains("@") ? a.email.substring(0, a.email.indexOf('@')) : a.email;
        a.nameF = local.isEmpty() ? "" : Character.toUpperCase(local.charAt(0)) + local.substring(1);
        if (level != null && !level.isEmpty()) a.level = level;
        accounts.put(a.login, a);
        newKey(a);
        return a;
    }

    synchronized String newKey(Account a) {
        byte[] b = new byte[16];
        random.nextBytes(b);
        StringBuilder s = new StringBuilder();
        for (byte x : b) s.append(String.format("%02x", x));
        a.key = s.toString();
        keys.put(a.key, a.login);
        return a.key;
    }

    /** A random password for accounts made through a social sign-in (they sign in with tokens). */
    synchronized String newKeyless() {
        return "social-" + Long.toHexString(random.nextLong());
    }

    /** Test hook: sets an account's plan ("free", "basic", "premium", "premium+", "basiclifetime", ...). */
    public synchronized void setSubscription(String login, String type, String status) {
        Account a = account(login);
        a.subscription = type;
        a.status = status;
    }

    static int rank(String type) {
        switch (type == null ? "" : type) {
            case "basic": case "basiclifetime": case "mobile": case "mobilelifetime": return 1;
            case "premium": return 2;
            case "premium+": case "lifetime": return 3;
            default: return 0;
        }
    }

    static int accessRank(String access) {
        switch (access == null ? "free" : access) {
            case "basic": return 1;
            case "premium": return 2;
            case "premiumplus": return 3;
            default: return 0;
        }
    }

    static int effectiveRank(Account a) {
        return a == null || !"active".equals(a.status) ? 0 : rank(a.subscription);
    }

    Map<String, Object> subscription(Account a) {
        int r = effectiveRank(a);
        Map<String, Object> s = new LinkedHashMap<>();
        s.put("member_id", a.memberId);
        s.put("subscription", a.subscription);
        s.put("status", a.status);
        s.put("message", r == 0 ? "Upgrade to unlock all lessons" : "");
        s.put("level", a.level);
        s.put("renewdate", a.renewDate);
        s.put("renewurl", "");
        s.put("btntxt", r >= 3 ? "" : "Upgrade");
        s.put("hasBasicAccess", r >= 1);
        s.put("hasPremiumAccess", r >= 2);
        s.put("hasPremiumPlusAccess", r >= 3);
        s.put("email_verified", a.emailVerified);
        s.put("TimeTracking", Map.of("time_tracking_stamp", a.timeTrackingStamp));
        s.put("subscription_origin", a.origin);
        return s;
    }

    Map<String, Object> login(Account a) {
        Map<String, Object> l = new LinkedHashMap<>();
        l.put("key", a.key);
        l.put("rememberme", "1");
        l.put("guidmember", a.guid);
        l.put("Subscription", subscription(a));
        l.put("loggedin", "1");
        l.put("name_f", a.nameF);
        l.put("name_l", a.nameL);
        l.put("email", a.email);
        l.put("login", a.login);
        l.put("dob", "");
        l.put("current_level", a.level);
        l.put("profile_picture_url", "");
        return l;
    }

    // ---------------------------------------------------------------- content

    JsonObject lang() {
        JsonObject l = content.getAsJsonObject("languages").getAsJsonObject(language);
        if (l == null) throw new IllegalStateException("no content for language " + language);
        return l;
    }

    List<JsonObject> list(String name) {
        List<JsonObject> out = new ArrayList<>();
        JsonArray arr = lang().getAsJsonArray(name);
        if (arr != null) for (JsonElement e : arr) out.add(e.getAsJsonObject());
        return out;
    }

    JsonObject find(String listName, String idField, int id) {
        for (JsonObject o : list(listName)) if (o.get(idField).getAsInt() == id) return o;
        return null;
    }

    JsonObject path(int id) { return find("paths", "PathId", id); }
    JsonObject lesson(int id) { return find("lessons", "LessonId", id); }
    JsonObject word(int id) { return find("words", "dictionary_id", id); }
    JsonObject assignment(int id) { return find("assignments", "AssignmentId", id); }

    static List<Integer> ints(JsonObject o, String field) {
        List<Integer> out = new ArrayList<>();
        JsonArray a = o.getAsJsonArray(field);
        if (a != null) for (JsonElement e : a) out.add(e.getAsInt());
        return out;
    }

    static String str(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static boolean bool(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e != null && !e.isJsonNull() && e.getAsBoolean();
    }

    List<Integer> appearsIn(int lessonId) {
        List<Integer> out = new ArrayList<>();
        for (JsonObject p : list("paths")) if (ints(p, "lessons").contains(lessonId)) out.add(p.get("PathId").getAsInt());
        return out;
    }

    int orderIn(int pathId, int lessonId) {
        JsonObject p = path(pathId);
        return p == null ? 0 : ints(p, "lessons").indexOf(lessonId) + 1;
    }

    int firstPath(int lessonId) {
        List<Integer> in = appearsIn(lessonId);
        return in.isEmpty() ? 0 : in.get(0);
    }

    boolean locked(Account a, JsonObject lesson) {
        return accessRank(str(lesson, "Access")) > effectiveRank(a);
    }

    boolean completed(Account a, int lessonId) {
        return a.completed.containsKey(lessonId);
    }

    // ---------------------------------------------------------------- word bank

    Map<String, Object> wordJson(JsonObject w, Set<Integer> labelIds, String base) {
        int id = w.get("dictionary_id").getAsInt();
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("dictionary_id", id);
        m.put("vocab", str(w, "vocab"));
        m.put("root", str(w, "vocab"));
        m.put("kana", str(w, "kana"));
        m.put("traditional", str(w, "traditional"));
        m.put("class", str(w, "class"));
        m.put("gender", str(w, "gender"));
        m.put("audio", base + "media/" + language + "/word/" + id + ".wav");
        m.put("baseImageUrl", base + "media/" + language + "/image/");
        m.put("imageId", id); // the app asks for baseImageUrl + imageId + "_fit160.jpg"
        m.put("romanization", str(w, "romanization"));
        m.put("english", str(w, "english"));
        m.put("vowelled", "");
        m.put("samples", samples(w, base));
        m.put("label_ids", labelIds == null ? List.of() : new ArrayList<>(labelIds));
        return m;
    }

    List<List<Map<String, Object>>> samples(JsonObject w, String base) {
        List<List<Map<String, Object>>> out = new ArrayList<>();
        JsonArray groups = w.getAsJsonArray("samples");
        int n = 0;
        if (groups != null) for (JsonElement g : groups) {
            List<Map<String, Object>> group = new ArrayList<>();
            for (JsonElement se : g.getAsJsonArray()) {
                JsonObject s = se.getAsJsonObject();
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("Text", str(s, "Text"));
                boolean english = bool(s, "IsEnglish");
                m.put("Url", english ? "" : base + "media/" + language + "/sample/" + w.get("dictionary_id").getAsInt() + "-" + (n++) + ".wav");
                m.put("IsEnglish", english);
                m.put("IsRomanization", bool(s, "IsRomanization"));
                m.put("IsVowelled", false);
                m.put("IsKana", bool(s, "IsKana"));
                m.put("IsTraditional", false);
                group.add(m);
            }
            out.add(group);
        }
        return out;
    }

    List<Map<String, Object>> labels(Account a) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map.Entry<Integer, String> e : a.wbLabels.entrySet()) {
            int count = 0;
            for (Set<Integer> ls : a.wbWords.values()) if (ls.contains(e.getKey())) count++;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("label_id", e.getKey());
            m.put("label_title", e.getValue());
            m.put("color_code", a.wbLabelColors.getOrDefault(e.getKey(), 0));
            m.put("words_count", count);
            m.put("spec", 0);
            out.add(m);
        }
        return out;
    }

    void flags(Map<String, Object> m) {
        JsonObject l = lang();
        for (String f : new String[]{"has_kana", "has_simplified", "has_romanization", "has_gender", "has_vowelled"}) m.put(f, bool(l, f));
    }

    Map<String, Object> wordBank(Account a, String base) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("labels", labels(a));
        List<Object> words = new ArrayList<>();
        for (Map.Entry<Integer, Set<Integer>> e : a.wbWords.entrySet()) {
            JsonObject w = word(e.getKey());
            if (w != null) words.add(wordJson(w, e.getValue(), base));
        }
        m.put("words", words);
        flags(m);
        return m;
    }

    /** Applies one logged word-bank action; returns false for an action it does not know. */
    boolean applyWordBankAction(Account a, JsonObject act) {
        a.wbLog.add(act);
        String api = str(act, "api");
        switch (api) {
            case "addlabel": {
                // The app sends its log again until a send is answered, so a label it already sent
                // (same temporary id, still there under that title) is not added twice.
                Integer sent = act.has("temporary_label_id") ? a.wbTemporaryLabels.get(act.get("temporary_label_id").getAsInt()) : null;
                if (sent != null && str(act, "label_title").equals(a.wbLabels.get(sent))) return true;
                int id = nextLabel++;
                a.wbLabels.put(id, str(act, "label_title"));
                a.wbLabelColors.put(id, id % 8);
                // Later actions may name the label by the temporary id the app gave it.
                if (act.has("temporary_label_id")) a.wbTemporaryLabels.put(act.get("temporary_label_id").getAsInt(), id);
                return true;
            }
            case "updatelabel":
                if (a.wbLabels.containsKey(labelId(a, act.get("label_id")))) a.wbLabels.put(labelId(a, act.get("label_id")), str(act, "new_title"));
                return true;
            case "addwords": {
                Integer label = act.has("label_id") && !act.get("label_id").isJsonNull() ? labelId(a, act.get("label_id")) : null;
                for (int id : idList(act.get("dictionary_ids"))) {
                    Set<Integer> ls = a.wbWords.computeIfAbsent(id, k -> new LinkedHashSet<>());
                    if (label != null && a.wbLabels.containsKey(label)) ls.add(label);
                }
                return true;
            }
            case "unlabelwords": {
                int label = labelId(a, act.get("label_id"));
                for (int id : idList(act.get("dictionary_ids"))) { Set<Integer> ls = a.wbWords.get(id); if (ls != null) ls.remove(label); }
                return true;
            }
            case "deletewords":
                for (int id : idList(act.get("dictionary_ids"))) a.wbWords.remove(id);
                return true;
            case "deletelabels":
                for (int id : idList(act.get("label_ids"))) {
                    id = a.wbTemporaryLabels.getOrDefault(id, id);
                    a.wbLabels.remove(id);
                    for (Set<Integer> ls : a.wbWords.values()) ls.remove(id);
                }
                return true;
            default:
                return false;
        }
    }

    private static int labelId(Account a, JsonElement e) {
        int id = e.getAsInt();
        return a.wbTemporaryLabels.getOrDefault(id, id);
    }

    static List<Integer> idList(JsonElement e) {
        List<Integer> out = new ArrayList<>();
        if (e == null || e.isJsonNull()) return out;
        if (e.isJsonArray()) { for (JsonElement x : e.getAsJsonArray()) out.add(x.getAsInt()); return out; }
        for (String s : e.getAsString().split("[,\\s\\[\\]]+")) if (!s.isEmpty()) out.add(Integer.parseInt(s.trim()));
        return out;
    }

    // ---------------------------------------------------------------- assignments

    AssignmentState assignmentState(Account a, int id) {
        return a.assignments.computeIfAbsent(id, k -> {
            AssignmentState s = new AssignmentState();
            s.openingDate = now();
            return s;
        });
    }

    String hash(int assignmentId, AssignmentState s) {
        return "h" + assignmentId + "r" + s.retakes;
    }

    /** Grades every question that can be graded automatically; returns whether any needs a tutor. */
    boolean autoGrade(JsonObject asg, AssignmentState s) {
        boolean needsTutor = false;
        for (JsonElement qe : asg.getAsJsonArray("questions")) {
            JsonObject q = qe.getAsJsonObject();
            int qid = q.get("Id").getAsInt();
            String type = str(q, "AnswerType");
            String answer = s.answers.getOrDefault(qid, "");
            JsonArray options = q.getAsJsonArray("Options");
            if (type.equals("Multiple Choice") && options != null && answer.trim().matches("\\d+")) {
                // The app answers a choice with its 1-based number ("0" when skipped); in a skippable
                // assignment its list starts with a skip entry, so the options come one later.
                int n = Integer.parseInt(answer.trim()) - (bool(asg, "SkippableQuestions") ? 1 : 0);
                answer = n >= 1 && n <= options.size() ? options.get(n - 1).getAsString() : "";
                if (answer.isEmpty()) s.answers.put(qid, ""); // skipped: no answer
            }
            float possible = q.get("PointsPossible").getAsFloat();
            if (type.equals("Multiple Choice") || type.equals("Short Answer")) {
                boolean right = answer.trim().equalsIgnoreCase(str(q, "CorrectAnswer").trim());
                s.points.put(qid, right ? possible : 0f);
                s.feedback.put(qid, right ? "Correct" : "The answer is " + str(q, "CorrectAnswer"));
            } else {
                needsTutor = true;
            }
        }
        return needsTutor;
    }

    // ---------------------------------------------------------------- tutor chat

    synchronized Chat chat(Account a) {
        if (a.chat == null) {
            a.chat = new Chat();
            a.chat.id = ++nextChat;
        }
        return a.chat;
    }

    synchronized void event(Chat c, String type) {
        c.events.add(type);
    }

    synchronized Message post(Chat c, String role, String text) {
        Message m = new Message();
        m.id = nextMessage++;
        m.role = role;
        m.text = text;
        m.sentAt = System.currentTimeMillis() / 1000;
        c.messages.add(m);
        event(c, "chat_message");
        return m;
    }

    /** Test hook: the tutor writes to the account's chat (raises a chat_message event). */
    public synchronized void tutorMessage(String login, String text) {
        post(chat(account(login)), "tutor", text);
    }

    /** Test hook: the tutor edits one of the chat's messages (raises an edit_message event). */
    public synchronized void editMessage(String login, int messageId, String text) {
        Chat c = chat(account(login));
        for (Message m : c.messages) if (m.id == messageId) { m.text = text; m.edited = true; }
        event(c, "edit_message");
    }

    /** Test hook: a tutor-chat notification (Alert, Announcement or Reminder). */
    public synchronized void notify(String login, String type, String message, String subtitle) {
        Chat c = chat(account(login));
        JsonObject n = new JsonObject();
        n.addProperty("id", String.valueOf(nextNotification++));
        n.addProperty("message", message);
        n.addProperty("subtitle", subtitle);
        n.addProperty("type", type);
        n.addProperty("notification_date", System.currentTimeMillis() / 1000);
        n.addProperty("readed", 0);
        n.addProperty("ttl", "");
        c.notifications.add(n);
        event(c, "notification");
    }

    /** Test hook: the tutor grades a hand-graded assignment; points are per question id. */
    public synchronized void tutorGrade(String login, int assignmentId, Map<Integer, Float> points, String feedback) {
        Account a = account(login);
        AssignmentState s = assignmentState(a, assignmentId);
        s.points.putAll(points);
        for (Integer q : points.keySet()) s.feedback.put(q, feedback);
        s.status = "graded";
        s.gradingDate = now();
        s.updatedAt = now();
        assignmentNotification(a, assignmentId, s, "gradeAssigned");
    }

    synchronized void assignmentNotification(Account a, int assignmentId, AssignmentState s, String status) {
        JsonObject asg = assignment(assignmentId);
        Chat c = chat(a);
        float total = 0, possible = 0;
        for (float p : s.points.values()) total += p;
        for (JsonElement q : asg.getAsJsonArray("questions")) possible += q.getAsJsonObject().get("PointsPossible").getAsFloat();
        JsonObject tutor = lang().getAsJsonObject("tutor");
        JsonObject n = new JsonObject();
        n.addProperty("id", String.valueOf(nextNotification++));
        n.addProperty("assignment_id", assignmentId);
        n.addProperty("name", str(asg, "Title"));
        n.addProperty("body", status.equals("gradeAssigned") ? "Your assignment was graded" : "Your assignment is waiting for grading");
        n.addProperty("type", "assignment");
        n.addProperty("notification_date", System.currentTimeMillis() / 1000);
        n.addProperty("readed", 0);
        n.addProperty("first_name", str(tutor, "first_name"));
        n.addProperty("last_name", str(tutor, "last_name"));
        n.addProperty("photo", "");
        n.addProperty("studentAssignmentId", s.studentAssignmentId);
        n.addProperty("hash", hash(assignmentId, s));
        n.addProperty("status", status);
        n.addProperty("url", "");
        n.addProperty("allPoints", (int) possible);
        n.addProperty("statusPoints", String.valueOf((int) total));
        n.addProperty("dateFinished", System.currentTimeMillis() / 1000);
        n.addProperty("dateCompleted", System.currentTimeMillis() / 1000);
        c.assignmentNotifications.add(n);
        event(c, "assignment");
    }

    int nextStudentAssignmentId() { return ++nextStudentAssignment; }
    int nextCompletionId() { return nextCompletion++; }
    int nextUploadId() { return nextUpload++; }

    // ---------------------------------------------------------------- time

    static String now() {
        return format(new Date());
    }

    static String format(Date d) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(d);
    }
}
