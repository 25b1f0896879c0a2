/*
 * Replacement for the GameOn web service (the WCF-style JSON service at Constants.BASE_URL, which
 * can't be had here), for tests and local runs. It is not that service: it is written from what
 * WebServiceRequests sends and what the entity classes and screens read.
 *
 * Every call is a POST to /Api.svc/<Name>/ and answers
 * {"<Name>Result": {"Result": bool, "Data": ..., "ErrorDetail": {"ErrorMessage": .., "ErrorDetails": ..}}}.
 * State is held in memory. Only master data (games, positions, ages) and fields are seeded; users,
 * events, invitations, ratings, teams, follows, wallets and transactions exist once calls make them.
 * Dates go out as "/Date(<epoch ms>-0000)/". Uploaded images are served back under /images/.
 * Listens on 127.0.0.1 only. Run alone with: java com.ixvalio.stubserver.StubServer <port>
 */
package com.ixvalio.stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

/**
 * Answers the GameOn calls from in-memory state. The constructor seeds master data and fields,
 * maps each call name to its handler in calls, and starts an HttpServer whose one context sends
 * every request to handle. handle turns the path into a call name, parses the body and runs the
 * handler under this object's lock. It wraps the handler's return value, or the message of a
 * Refused it throws, in the result envelope. Handlers find the sender through caller, change the
 * maps and lists below, and answer with ordered maps built by m. Users, events, invitations, teams
 * and transactions all take ids from the one nextId counter.
 */
public class StubServer {

    /** The key guests and open calls send, as APIKey or as AuthToken. */
    static final String API_KEY = "YOUR_API_KEY";
    /** Transaction types: money in (wallet top-up, refund) and a game's fee paid. */
    static final int CREDIT = 101, GAME_FEE = 102;

    /**
     * Games, positions and ages share one list, told apart by type. For a Game, description is its
     * icon file name. For a GamePosition, it is the owning game's id as text. Ids repeat across
     * types (101 is both Volleyball and All ages), so a lookup needs both type and id.
     */
    static class Master {
        int id; String name, description, type;
        Master(int id, String name, String description, String type) {
            this.id = id; this.name = name; this.description = description; this.type = type;
        }
    }

    /**
     * The price is a whole number; a price of 0 is a free field.
     */
    static class Field {
        int id, price; String name, address, description, availableTime; double lat, lng;
    }

    /**
     * password is null for an account made with only a Facebook id, so password sign-in can never
     * match it. dob is epoch ms or null. lastLogin starts equal to created and moves on each new
     * token.
     */
    static class User {
        int id; String username, email, password, facebookId, firstName, lastName, gender, phone, address;
        Long dob; double lat, lng, wallet; long created = System.currentTimeMillis(), lastLogin = created;
        boolean hasImage;
        Map<Integer, Integer> games = new LinkedHashMap<>(); // game id -> position id (0 = none)
    }

    /**
     * date is the start in epoch ms, and minutes is the length parsed from the duration text. max
     * caps attendees. The creator is not an attendee unless they join. attendees keeps join order,
     * so lstParticipants lists players in the order they joined.
     */
    static class Event {
        int id, gameId, fieldId, ageId, createdBy, max; String name, description, duration;
        double fee; boolean isPublic; long date, minutes, created = System.currentTimeMillis();
        Set<Integer> attendees = new LinkedHashSet<>();
    }

    /**
     * A rejected invitation stays in the map, but every lookup and count skips it. accepted
     * follows whether the receiver is attending through it.
     */
    static class Invitation {
        int id, eventId, senderId, receiverId; boolean accepted, rejected; long created = System.currentTimeMillis();
    }

    /**
     * The owner is added to players first, so the set keeps the owner at the head.
     */
    static class Team {
        int id, ownerId, gameId; String name, description; boolean hasImage;
        Set<Integer> players = new LinkedHashSet<>();
    }

    /**
     * balance is the wallet after this change, taken when txn creates the record.
     */
    static class Txn {
        int id, userId, type; double amount, balance, subTotal, shipping, tax; long date;
        String description, number, currency, status, shippingAddress, invoice, payee;
    }

    /**
     * ratePlayer allows at most one rating per rater, player and event.
     */
    static class Rating {
        int raterId, playerId, eventId; double value;
    }

    /** Thrown by a call to answer Result false with this message. */
    @SuppressWarnings("serial")
    static class Refused extends RuntimeException {
        Refused(String message) { super(message); }
    }

    private final HttpServer server;
    private final Gson gson = new Gson();
    /**
     * Call name, as it comes after /Api.svc/, mapped to its handler; the handler's return value
     * becomes Data.
     */
    private final Map<String, Function<JsonObject, Object>> calls = new HashMap<>();
    private final List<Master> master = new ArrayList<>();
    private final Map<Integer, Field> fields = new LinkedHashMap<>();
    private final Map<Integer, User> users = new LinkedHashMap<>();
    private final Map<Integer, Event> events = new LinkedHashMap<>();
    private final Map<Integer, Invitation> invitations = new LinkedHashMap<>();
    private final Map<Integer, Team> teams = new LinkedHashMap<>();
    private final List<Txn> txns = new ArrayList<>();
    private final List<Rating> ratings = new ArrayList<>();
    /**
     * Token to user id. Each sign-in or sign-up adds a token, and older ones stay valid until
     * SignOut removes that exact token.
     */
    private final Map<String, Integer> tokens = new HashMap<>();
    private final Set<String> follows = new HashSet<>();     // "follower>player"
    private final Set<String> teamFollows = new HashSet<>(); // "follower>team"
    /**
     * File name to bytes, for both uploads and generated game icons. It is read and written only
     * under this object's lock.
     */
    private final Map<String, byte[]> images = new HashMap<>();
    /**
     * Synchronized because handle reads it outside the lock while a test may add names from its
     * own thread.
     */
    private final Set<String> failNext = Collections.synchronizedSet(new HashSet<>());
    /**
     * Seeded ids (101 and up) are fixed and never come from here. A handler that refuses after
     * taking an id leaves a gap in the sequence.
     */
    private int nextId = 1;

    /**
     * seed runs before the server starts, so the first request already sees master data and
     * fields.
     */
    private StubServer(int port) throws IOException {
        seed();
        calls.put("SignUp", this::signUp);
        calls.put("SignIn", this::signIn);
        calls.put("SignOut", this::signOut);
        calls.put("ForgetPassword", this::forgetPassword);
        calls.put("ResetPassword", this::resetPassword);
        calls.put("UpdateUserProfile", this::updateUserProfile);
        calls.put("GetUser", this::getUser);
        calls.put("GetWalletAmount", this::getWalletAmount);
        calls.put("AddAmountToWallet", this::addAmountToWallet);
        calls.put("GetUsersTransaction", this::getUsersTransaction);
        calls.put("CreateEvent", this::createEvent);
        calls.put("GetEventList", this::getEventList);
        calls.put("JoinEvent", this::joinEvent);
        calls.put("WithdrawParticipation", this::withdrawParticipation);
        calls.put("SendEventInvitation", this::sendEventInvitation);
        calls.put("AcceptEventInvitation", this::acceptEventInvitation);
        calls.put("RejectEventInvitation", this::rejectEventInvitation);
        calls.put("GetInvitedUsers", this::getInvitedUsers);
        calls.put("RatePlayer", this::ratePlayer);
        calls.put("CreateTeam", this::createTeam);
        calls.put("GetTeamList", this::getTeamList);
        calls.put("FollowPlayer", o -> follow(o, true));
        calls.put("UnFollowPlayer", o -> follow(o, false));
        calls.put("FollowTeam", o -> followTeam(o, true));
        calls.put("UnFollowTeam", o -> followTeam(o, false));
        calls.put("GetMasterData", this::getMasterData);
        calls.put("GetFieldList", this::getFieldList);
        // Port 0 lets the system pick a free port, which port() reads back. A backlog of 0 means
        // the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /**
     * Turns the IOException of a failed bind, such as a port in use, into an unchecked exception.
     */
    public static StubServer start(int port) {
        try {
            return new StubServer(port);
        } catch (IOException e) {
            throw new IllegalStateException("stub server could not start on port " + port, e);
        }
    }

    /**
     * The port actually bound, which differs from the argument when start was given 0.
     */
    public int port() {
        return server.getAddress().getPort();
    }

    /**
     * Ends in a slash, so a call name appended to it gives the path handle expects.
     */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/Api.svc/";
    }

    /** For tests: the next call of this name answers HTTP 500 with no JSON, as a failing service does. */
    public void failNext(String name) {
        // Being a set, two failNext calls for the same name before that call arrives still fail
        // only one request.
        failNext.add(name);
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) {
        // With no argument it binds any free port. The server's own thread keeps the JVM running
        // after main returns.
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("GameOn stub server at " + s.baseUrl());
    }

    // ---- seed: master data and fields only ----

    private void seed() {
        // Each game's description becomes its icon name, such as game101.png, which image() draws
        // on first request.
        String[][] games = {{"101", "Volleyball"}, {"102", "Basketball"}, {"103", "Football"},
                {"104", "Cricket"}, {"105", "Tennis"}, {"106", "Badminton"}};
        for (String[] g : games)
            master.add(new Master(Integer.parseInt(g[0]), g[1], "game" + g[0] + ".png", "Game"));
        // The third value is the game a position belongs to; 121 Setter, for example, is a
        // position of 101 Volleyball.
        String[][] positions = {{"117", "Striker", "103"}, {"118", "Center midfield", "103"},
                {"119", "Defender", "103"}, {"120", "Goalkeeper", "103"}, {"121", "Setter", "101"},
                {"122", "Libero", "101"}, {"123", "Outside hitter", "101"}, {"124", "Middle blocker", "101"},
                {"125", "Point guard", "102"}, {"126", "Center", "102"}, {"127", "Batsman", "104"},
                {"128", "Bowler", "104"}, {"129", "Wicket keeper", "104"}, {"130", "Singles", "105"},
                {"131", "Doubles", "105"}, {"132", "Singles", "106"}, {"133", "Doubles", "106"}};
        for (String[] p : positions)
            master.add(new Master(Integer.parseInt(p[0]), p[1], p[2], "GamePosition"));
        // These age ids reuse the game ids 101 to 103, which is safe only because master() also
        // matches type.
        master.add(new Master(101, "All ages", "Open to every age", "Age"));
        master.add(new Master(102, "Under 18", "Players under 18", "Age"));
        master.add(new Master(103, "18 and over", "Adults only", "Age"));
        // The casts in the loop below rely on these literal types: lat and lng must stay double
        // literals and id and price int literals, or a ClassCastException follows.
        Object[][] places = {
                {101, "City Sports Ground", "12 Park Road, Springfield", 51.5074, -0.1278, 20},
                {102, "Riverside Courts", "4 River Lane, Springfield", 51.5155, -0.0922, 15},
                {103, "North Arena", "88 Hill Street, Springfield", 51.5320, -0.1240, 30},
                {104, "Lakeside Park Pitch", "1 Lake View, Springfield", 51.4980, -0.1750, 0}};
        for (Object[] p : places) {
            Field f = new Field();
            f.id = (Integer) p[0]; f.name = (String) p[1]; f.address = (String) p[2];
            f.lat = (Double) p[3]; f.lng = (Double) p[4]; f.price = (Integer) p[5];
            f.description = f.name + ", open to all games"; f.availableTime = "06:00 AM - 10:00 PM";
            fields.put(f.id, f);
        }
    }

    // ---- HTTP ----

    private void handle(HttpExchange x) throws IOException {
        try {
            String path = x.getRequestURI().getPath();
            // Only GET is served here. A POST to /images/ falls through to the call lookup with
            // name "" and gets 404.
            if (path.startsWith("/images/") && "GET".equals(x.getRequestMethod())) {
                byte[] img = image(path.substring("/images/".length()));
                // A missing image is sent with an empty body. The content type comes only from the
                // suffix, so a .jpg upload is labelled jpeg whatever its bytes are.
                send(x, img == null ? 404 : 200, img == null ? new byte[0] : img, "image/" + (path.endsWith(".png") ? "png" : "jpeg"));
                return;
            }
            // "/Api.svc/SignIn/" becomes "SignIn": substring(9) drops the prefix and the regex
            // strips trailing slashes. Any other path gives "", which has no handler.
            String name = path.startsWith("/Api.svc/") ? path.substring(9).replaceAll("/+$", "") : "";
            Function<JsonObject, Object> call = calls.get(name);
            // Checked before failNext, so a GET or an unknown name never uses up a planned
            // failure.
            if (call == null || !"POST".equals(x.getRequestMethod())) {
                send(x, 404, ("{\"Error\":\"No call " + name + "\"}").getBytes(StandardCharsets.UTF_8), "application/json");
                return;
            }
            // remove is true once per failNext call. The body is not read, and no handler runs.
            if (failNext.remove(name)) {
                send(x, 500, "Internal Server Error".getBytes(StandardCharsets.UTF_8), "text/plain");
                return;
            }
            String body = read(x.getRequestBody());
            Map<String, Object> result = new LinkedHashMap<>();
            synchronized (this) { // one call at a time; a test that holds this lock delays every answer
                try {
                    // An empty body becomes an empty object, and so does the body "null", for
                    // which Gson returns null. With no keys, caller then refuses with "Invalid API
                    // key".
                    JsonObject o = body.trim().isEmpty() ? new JsonObject() : gson.fromJson(body, JsonObject.class);
                    // A handler may change state and then throw; the lock does not roll anything
                    // back. For example, updateUserProfile sets the email before profile can
                    // refuse.
                    Object data = call.apply(o == null ? new JsonObject() : o);
                    result.put("Result", true);
                    result.put("Data", data);
                    result.put("ErrorDetail", m("ErrorMessage", "", "ErrorDetails", ""));
                } catch (Refused r) {
                    result.put("Result", false);
                    result.put("ErrorDetail", m("ErrorMessage", r.getMessage(), "ErrorDetails", name + ": " + r.getMessage()));
                } catch (RuntimeException e) { // bad JSON or a bad value type
                    result.put("Result", false);
                    result.put("ErrorDetail", m("ErrorMessage", "The request could not be read", "ErrorDetails", String.valueOf(e)));
                }
            }
            // Always HTTP 200, with Result false for refusals, under the key name + "Result", for
            // example "SignInResult".
            send(x, 200, gson.toJson(m(name + "Result", result)).getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
        } finally {
            // Runs on every path, including the early returns and an IOException from send.
            x.close();
        }
    }

    private static void send(HttpExchange x, int status, byte[] body, String type) throws IOException {
        x.getResponseHeaders().set("Content-Type", type);
        // -1 tells HttpExchange there is no body. A length of 0 would instead mean a chunked body
        // of unknown length.
        x.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = x.getResponseBody()) {
                out.write(body);
            }
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        // Stops at end of stream, when read returns -1.
        for (int n; (n = in.read(buf)) > 0; )
            out.write(buf, 0, n);
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    /** Uploaded images by name, and a small plain PNG for each game icon. */
    private synchronized byte[] image(String name) throws IOException {
        // Names already stored, and names that are not game icons, are answered from the map; that
        // gives null, and so 404, for unknown names. Any name of the form gameN.png gets an icon,
        // even one with no such game.
        if (images.containsKey(name) || !name.matches("game\\d+\\.png"))
            return images.get(name);
        BufferedImage img = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
        // hashCode % 360 can be negative. HSBtoRGB uses only the fractional part of the hue, so a
        // negative hue still gives a valid colour.
        int rgb = Color.HSBtoRGB((name.hashCode() % 360) / 360f, 0.6f, 0.9f);
        // Fills all 256 pixels of the 16×16 image: i % 16 is the column and i / 16 the row.
        for (int i = 0; i < 256; i++)
            img.setRGB(i % 16, i / 16, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        // Cached, so each icon is drawn once and later requests get the same bytes.
        images.put(name, out.toByteArray());
        return images.get(name);
    }

    private String imageUrl(String name) {
        // Uses the bound port, so the URL stays right when the server was started on port 0.
        return "http://127.0.0.1:" + port() + "/images/" + name;
    }

    /** Keeps a base64 upload under a name; false when there is none or it isn't base64. */
    private boolean keepImage(String name, String base64) {
        // On false the caller keeps its old hasImage, so an upload that fails to decode does not
        // remove an earlier image.
        if (blank(base64))
            return false;
        try {
            // The MIME decoder skips line breaks and any other characters outside the base64
            // alphabet. Only malformed padding or a stray last character reach the catch. The
            // bytes are stored without checking that they form an image.
            images.put(name, Base64.getMimeDecoder().decode(base64));
            return true;
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    // ---- request values and checks ----

    static String s(JsonObject o, String key) {
        JsonElement e = o.get(key);
        // JSON numbers and booleans come back as text, for example true as "true". Objects,
        // arrays, null and a missing key all give null.
        return e == null || e.isJsonNull() || !e.isJsonPrimitive() ? null : e.getAsString().trim();
    }

    static double d(JsonObject o, String key) {
        String v = s(o, key);
        try {
            // A missing or blank value reads as 0, which most calls take to mean "not given".
            return blank(v) ? 0 : Double.parseDouble(v);
        } catch (NumberFormatException e) {
            throw new Refused(key + " must be a number");
        }
    }

    static int i(JsonObject o, String key) {
        // The cast truncates toward zero ("3.9" gives 3, "-2.5" gives -2) and clamps values beyond
        // the int range to its bounds.
        return (int) d(o, key);
    }

    static boolean b(JsonObject o, String key) {
        String v = s(o, key);
        // Only "true" in any case, or exactly "1", counts. "yes", "0", a missing key and the
        // number 1.0 (text "1.0") all give false.
        return "true".equalsIgnoreCase(v) || "1".equals(v);
    }

    static boolean blank(String v) {
        return v == null || v.trim().isEmpty();
    }

    /** The FacebookId when it is a non-empty string (logIn sends false). */
    static String facebookId(JsonObject o) {
        JsonElement e = o.get("FacebookId");
        // A JSON false, a number or a blank string gives null, so the request is handled as a
        // username sign-in.
        return e != null && e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() && !blank(e.getAsString()) ? e.getAsString().trim() : null;
    }

    /**
     * The calling user, from AuthToken. YOUR_API_KEY (as AuthToken or APIKey) is the guest key and
     * gives null; a token that is unknown, ended, or not the sent Username's is refused.
     */
    private User caller(JsonObject o, boolean required) {
        // With a real token, APIKey is not looked at. With a blank token, APIKey must be the guest
        // key.
        String token = s(o, "AuthToken"), username = s(o, "Username");
        User u = null;
        if (!blank(token) && !API_KEY.equals(token)) {
            Integer id = tokens.get(token);
            if (id == null)
                throw new Refused("Your session has ended. Please log in again");
            u = users.get(id);
            // Compares only the username, so a client that sends an email address as Username with
            // a valid token is refused.
            if (!blank(username) && !username.equalsIgnoreCase(u.username))
                throw new Refused("The session does not belong to " + username);
        } else if (!API_KEY.equals(token) && !API_KEY.equals(s(o, "APIKey"))) {
            throw new Refused("Invalid API key");
        }
        if (u == null && required)
            throw new Refused("Please log in first");
        return u;
    }

    private User byName(String name) {
        // Matches username or email, ignoring case, and returns the first match in insertion
        // order. A blank name finds nobody.
        for (User u : users.values())
            if (!blank(name) && (name.equalsIgnoreCase(u.username) || name.equalsIgnoreCase(u.email)))
                return u;
        return null;
    }

    private User user(int id) {
        User u = users.get(id);
        if (u == null)
            throw new Refused("No user with id " + id);
        return u;
    }

    private Event event(int id) {
        Event e = events.get(id);
        if (e == null)
            throw new Refused("No game with id " + id);
        return e;
    }

    private Master master(String type, int id) {
        // Returns null rather than refusing, so each caller picks its own message.
        for (Master md : master)
            if (md.type.equals(type) && md.id == id)
                return md;
        return null;
    }

    private Invitation invitation(JsonObject o, User me) {
        // A missing InvitationId reads as 0, which no invitation has because nextId starts at 1,
        // so the call is refused.
        Invitation inv = invitations.get(i(o, "InvitationId"));
        if (inv == null || inv.rejected)
            throw new Refused("No such invitation");
        if (inv.receiverId != me.id)
            throw new Refused("This invitation is not yours");
        return inv;
    }

    /** The receiver's open (not rejected) invitation to an event, or null. */
    private Invitation invitationFor(Event e, int receiverId) {
        // sendEventInvitation refuses a second open invitation, so there is at most one per
        // receiver and event. After a rejection, a new one can be sent.
        for (Invitation inv : invitations.values())
            if (inv.eventId == e.id && inv.receiverId == receiverId && !inv.rejected)
                return inv;
        return null;
    }

    private boolean visible(Event e, User me) {
        // Public events show to everyone, guests included. A private one shows only to its
        // creator, its attendees and holders of an open invitation.
        return e.isPublic || me != null && (e.createdBy == me.id || e.attendees.contains(me.id) || invitationFor(e, me.id) != null);
    }

    // ---- dates ----

    static String jsonDate(long ms) {
        // The offset is always "-0000" and ms is UTC epoch time, so 0 gives "/Date(0-0000)/".
        return "/Date(" + ms + "-0000)/";
    }

    /**
     * The slashes and the offset are optional. The offset group is never read, so
     * "/Date(1500000000000+0530)/" gives 1500000000000 unchanged.
     */
    private static final Pattern JSON_DATE = Pattern.compile("/?Date\\((-?\\d+)([+-]\\d{4})?\\)/?");
    private static final String[] DATE_FORMATS = {"yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm",
            "MM/dd/yyyy hh:mm:ss a", "MM/dd/yyyy HH:mm:ss", "MM/dd/yyyy HH:mm", "yyyy-MM-dd"};

    /** "/Date(ms-0000)/" or one of DATE_FORMATS (local time); null when it is none of them. */
    static Long parseDate(String v) {
        if (blank(v))
            return null;
        Matcher mt = JSON_DATE.matcher(v);
        // Digits too long for a long throw NumberFormatException, which handle reports as "The
        // request could not be read".
        if (mt.matches())
            return Long.parseLong(mt.group(1));
        // Formats are tried in order until one parses. Trailing text is ignored, so a value that
        // fits no other pattern but starts like yyyy-MM-dd falls back to midnight in the JVM's
        // zone.
        for (String f : DATE_FORMATS) {
            try {
                SimpleDateFormat sdf = new SimpleDateFormat(f, Locale.ENGLISH);
                sdf.setLenient(false);
                return sdf.parse(v).getTime();
            } catch (ParseException ignored) {
            }
        }
        return null;
    }

    /** "H:mm", or a number of hours, or a number followed by min/mins/minutes or h/hr/hours; 0 when invalid. */
    static long minutes(String v) {
        if (blank(v))
            return 0;
        // "1:30" gives 90, and "1:30:00" also gives 90, because seconds are matched but ignored.
        Matcher hm = Pattern.compile("(\\d+):(\\d{1,2})(:\\d{1,2})?").matcher(v.trim());
        if (hm.matches())
            return Long.parseLong(hm.group(1)) * 60 + Long.parseLong(hm.group(2));
        Matcher n = Pattern.compile("(\\d+(?:\\.\\d+)?)\\s*([a-zA-Z]*)").matcher(v.trim());
        if (!n.matches())
            return 0;
        String unit = n.group(2).toLowerCase(Locale.ENGLISH);
        double value = Double.parseDouble(n.group(1));
        // A bare number is hours: "2" gives 120 and "1.5 hours" gives 90.
        if (unit.isEmpty() || unit.startsWith("h"))
            return Math.round(value * 60);
        // "45 min" gives 45 and "90m" gives 90. Any other unit, such as "2 days", gives 0, which
        // createEvent refuses.
        return unit.startsWith("m") ? Math.round(value) : 0;
    }

    static String dateString(long ms) {
        // 12-hour clock with AM/PM, in the JVM's default zone.
        return new SimpleDateFormat("MM/dd/yyyy hh:mm:ss a", Locale.ENGLISH).format(ms);
    }

    // ---- account calls ----

    private Object signUp(JsonObject o) {
        // Only checks the guest key; a request carrying a session token is accepted too.
        caller(o, false);
        String username = s(o, "Username"), email = s(o, "EmailId"), fb = facebookId(o);
        if (blank(username) || blank(email))
            throw new Refused("Username and email are required");
        if (blank(s(o, "Password")) && fb == null)
            throw new Refused("Password is required");
        // Username and email are checked against both fields of every user, ignoring case, so a
        // new email can't equal anyone's username either.
        for (User u : users.values()) {
            if (username.equalsIgnoreCase(u.username) || username.equalsIgnoreCase(u.email))
                throw new Refused("The username " + username + " is already taken");
            if (email.equalsIgnoreCase(u.email) || email.equalsIgnoreCase(u.username))
                throw new Refused("The email " + email + " is already registered");
            if (fb != null && fb.equals(u.facebookId))
                throw new Refused("This Facebook account is already registered");
        }
        User u = new User();
        u.id = nextId++;
        u.username = username;
        u.email = email;
        // A blank password is kept as null, so an account made this way can sign in only with its
        // Facebook id.
        u.password = blank(s(o, "Password")) ? null : s(o, "Password");
        u.facebookId = fb;
        // profile may refuse before users.put, so no user is stored, but the id taken on the line
        // above is lost.
        profile(u, o);
        users.put(u.id, u);
        return session(u, newToken(u));
    }

    /** Sets what SignUp and UpdateUserProfile both send. */
    private void profile(User u, JsonObject o) {
        // The game list is replaced as a whole; a request without objPlayersGame clears it. A game
        // id sent twice keeps its last position.
        Map<Integer, Integer> games = new LinkedHashMap<>();
        JsonElement list = o.get("objPlayersGame");
        if (list != null && list.isJsonArray()) {
            for (JsonElement e : list.getAsJsonArray()) {
                int game = i(e.getAsJsonObject(), "GameId"), position = i(e.getAsJsonObject(), "PositionId");
                Master p = master("GamePosition", position);
                if (master("Game", game) == null)
                    throw new Refused("Unknown game " + game);
                // PositionId 0 means none. Otherwise the position's description must equal the
                // game id; position 121 is described "101", so it passes with GameId 101 and is
                // refused with 103.
                if (position != 0 && (p == null || !p.description.equals(String.valueOf(game))))
                    throw new Refused("Position " + position + " is not one of game " + game);
                games.put(game, position);
            }
        }
        u.games = games;
        // These are overwritten even when the key is absent, which sets them to null. Address
        // alone changes only when its key is present.
        u.firstName = s(o, "FirstName");
        u.lastName = s(o, "LastName");
        u.gender = s(o, "Gender");
        u.phone = s(o, "Phone");
        if (o.has("Address"))
            u.address = s(o, "Address");
        u.dob = parseDate(s(o, "DOB"));
        // The entity spelling "Lattitude" wins when present; otherwise "Latitude" is read, and 0
        // when neither is sent.
        u.lat = o.has("Lattitude") ? d(o, "Lattitude") : d(o, "Latitude");
        u.lng = d(o, "Longitude");
        if (keepImage("u" + u.id + ".jpg", s(o, "Imagebase64Content")))
            u.hasImage = true;
    }

    private String newToken(User u) {
        // A random UUID; any earlier tokens of the user stay valid.
        String token = UUID.randomUUID().toString();
        tokens.put(token, u.id);
        u.lastLogin = System.currentTimeMillis();
        return token;
    }

    private Map<String, Object> session(User u, String token) {
        Map<String, Object> details = userView(u, null);
        // The session's UserDetails carry the rating rounded to a whole number and an extra "id"
        // key, as participant views also do.
        ints(details, "PlayerRating");
        details.put("id", u.id);
        return m("__type", "UserSession:#GameOn", "AuthToken", token, "Username", u.username, "IsRemember", false, "UserDetails", details);
    }

    private Object signIn(JsonObject o) {
        caller(o, false);
        String fb = facebookId(o);
        User u = null;
        // A Facebook id, when sent, decides the sign-in alone; the password is not checked.
        if (fb != null) {
            for (User each : users.values())
                if (fb.equals(each.facebookId))
                    u = each;
            if (u == null)
                throw new Refused("No GameOn account is linked to this Facebook login");
        } else {
            u = byName(s(o, "Username"));
            // The password match ignores case, so "Secret" and "SECRET" both sign in.
            if (u == null || u.password == null || !u.password.equalsIgnoreCase(s(o, "Password")))
                throw new Refused("Invalid username or password");
        }
        return session(u, newToken(u));
    }

    private Object signOut(JsonObject o) {
        caller(o, true);
        // Removes only the token sent; other sessions of the same user stay valid.
        tokens.remove(s(o, "AuthToken"));
        return "You have been signed out";
    }

    private Object forgetPassword(JsonObject o) {
        caller(o, false);
        User u = byName(s(o, "Username"));
        if (u == null)
            throw new Refused("No account found for " + s(o, "Username"));
        // Username may also be an email, since byName matches both. Nothing is sent; the call only
        // answers with the account's email.
        return "A link to reset your password has been sent to " + u.email;
    }

    private Object resetPassword(JsonObject o) {
        User u = caller(o, true);
        // Accounts with no password are always refused here, and the old password is compared
        // ignoring case.
        if (u.password == null || !u.password.equalsIgnoreCase(s(o, "OldPassword")))
            throw new Refused("The old password is not correct");
        if (blank(s(o, "NewPassword")))
            throw new Refused("Enter a new password");
        u.password = s(o, "NewPassword");
        return true;
    }

    private Object updateUserProfile(JsonObject o) {
        User u = caller(o, true);
        String email = s(o, "EmailId");
        // A blank EmailId keeps the current email. The username can't change through this call.
        if (!blank(email)) {
            for (User other : users.values())
                if (other != u && (email.equalsIgnoreCase(other.email) || email.equalsIgnoreCase(other.username)))
                    throw new Refused("The email " + email + " is already registered");
            u.email = email;
        }
        profile(u, o);
        // Answers with the token the request sent, not a new one.
        return session(u, s(o, "AuthToken"));
    }

    private Object getUser(JsonObject o) {
        User me = caller(o, false);
        int id = i(o, "UserId");
        List<Object> list = new ArrayList<>();
        // UserId 0 lists every user; an unknown id is refused by user(). For a guest, IsFollowing
        // is always false.
        for (User u : id == 0 ? users.values() : Collections.singletonList(user(id)))
            list.add(userView(u, me));
        return list;
    }

    // ---- wallet ----

    private Object getWalletAmount(JsonObject o) {
        // Rounded half up to a whole number: 12.5 gives 13 and 12.4 gives 12.
        return (int) Math.round(caller(o, true).wallet);
    }

    private Object addAmountToWallet(JsonObject o) {
        User u = caller(o, true);
        double amount = d(o, "Amount");
        if (amount <= 0)
            throw new Refused("The amount must be more than 0");
        // The wallet changes before txn runs, so the record's balance includes this amount: wallet
        // 10, Amount 5 gives balance and AmountLeft 15.
        u.wallet += amount;
        // TransactionTypeId 0 means CREDIT; any other number is stored as sent.
        Txn t = txn(u, i(o, "TransactionTypeId") == 0 ? CREDIT : i(o, "TransactionTypeId"), amount,
                blank(s(o, "Remarks")) ? "Added to wallet" : s(o, "Remarks"));
        Long date = parseDate(s(o, "TransactionDate"));
        // A TransactionDate that does not parse keeps the time txn set.
        t.date = date == null ? t.date : date;
        t.number = s(o, "TransactionNumber");
        // These overwrite txn's defaults even when absent; a request without CurrencyCode leaves
        // currency null instead of "USD".
        t.currency = s(o, "CurrencyCode");
        t.status = s(o, "PaymentStatus");
        t.subTotal = d(o, "SubTotal");
        t.shipping = d(o, "Shipping");
        t.tax = d(o, "Tax");
        t.shippingAddress = s(o, "ShippingAddress");
        t.invoice = s(o, "InvoiceNumber");
        t.payee = s(o, "PayeeEmail");
        return txnView(t);
    }

    private Object getUsersTransaction(JsonObject o) {
        User u = caller(o, true);
        // UserId 0 or the caller's own id is allowed; TransactionTypeId 0 means every type.
        if (i(o, "UserId") != 0 && i(o, "UserId") != u.id)
            throw new Refused("You can only see your own transactions");
        int type = i(o, "TransactionTypeId");
        List<Object> list = new ArrayList<>();
        // Walks the list backwards, so the newest transaction comes first.
        for (int k = txns.size() - 1; k >= 0; k--) {
            Txn t = txns.get(k);
            if (t.userId == u.id && (type == 0 || t.type == type))
                list.add(ints(txnView(t), "SubTotal", "Shipping", "Tax"));
        }
        return list;
    }

    /**
     * Takes the balance from the wallet as it is now, so callers must change the wallet before
     * calling this.
     */
    private Txn txn(User u, int type, double amount, String description) {
        Txn t = new Txn();
        t.id = nextId++;
        t.userId = u.id;
        t.type = type;
        t.amount = amount;
        t.balance = u.wallet;
        t.description = description;
        t.date = System.currentTimeMillis();
        t.currency = "USD";
        t.status = "approved";
        txns.add(t);
        return t;
    }

    // ---- events ----

    private Object createEvent(JsonObject o) {
        User me = caller(o, true);
        Event e = new Event();
        e.name = s(o, "EventName");
        e.description = s(o, "Description");
        e.gameId = i(o, "GameTypeId");
        e.fieldId = i(o, "FieldId");
        e.ageId = i(o, "AgeId");
        // Every value is read before the checks, so a non-number such as a text Fee is refused
        // before any missing-field message.
        Long date = parseDate(s(o, "EventDate"));
        e.duration = s(o, "TimeDuration");
        e.minutes = minutes(e.duration);
        e.max = i(o, "MaxParticipant");
        e.fee = d(o, "Fee");
        e.isPublic = b(o, "IsPublic");
        if (blank(e.name))
            throw new Refused("Enter a name for the game");
        if (master("Game", e.gameId) == null)
            throw new Refused("Pick a game type");
        if (!fields.containsKey(e.fieldId))
            throw new Refused("No field with id " + e.fieldId);
        if (master("Age", e.ageId) == null)
            throw new Refused("No age group with id " + e.ageId);
        if (date == null)
            throw new Refused("Enter a valid date and time for the game");
        if (e.minutes <= 0)
            throw new Refused("Enter a valid duration");
        if (e.max < 1)
            throw new Refused("The game needs room for at least one participant");
        if (e.fee < 0)
            throw new Refused("The fee can't be negative");
        e.date = date;
        e.id = nextId++;
        e.createdBy = me.id;
        // The creator is not added to attendees; they take a place only by joining.
        events.put(e.id, e);
        Map<String, Object> v = eventView(e, me);
        // Replaces the rounded objField from eventView with the unrounded field view. The
        // top-level Lattitude and Longitude are rounded instead: 51.5074 gives 52 and -0.1278
        // gives 0.
        v.put("objField", fieldView(fields.get(e.fieldId)));
        return ints(v, "Lattitude", "Longitude");
    }

    private Object getEventList(JsonObject o) {
        User me = caller(o, false);
        int id = i(o, "EventId"), gameId = i(o, "GameId");
        // Flags are read as numbers. A JSON true becomes the text "true", which d() refuses with
        // "must be a number"; 1 turns a flag on.
        boolean mine = i(o, "EventsCreatedByMe") != 0, attending = i(o, "OnlyEventsIamAttending") != 0;
        boolean invited = i(o, "OnlyEventsIAmInvitedIn") != 0;
        String name = s(o, "EventName");
        Long from = parseDate(s(o, "StartDate")), to = parseDate(s(o, "EndDate"));
        if ((mine || attending || invited) && me == null)
            throw new Refused("Please log in first");
        List<Event> found = new ArrayList<>();
        for (Event e : events.values()) {
            // Each filter with 0 or blank means "any". StartDate is compared to the exact start
            // time.
            if (!visible(e, me) || id != 0 && e.id != id || gameId != 0 && e.gameId != gameId
                    || mine && e.createdBy != me.id || attending && !e.attendees.contains(me.id)
                    || invited && invitationFor(e, me.id) == null
                    || !blank(name) && !e.name.toLowerCase(Locale.ENGLISH).contains(name.toLowerCase(Locale.ENGLISH))
                    || from != null && e.date < from || to != null && e.date >= to + 24 * 3600 * 1000L)
                continue;
            found.add(e);
        }
        // List.sort is stable, so events with the same start keep insertion order, which is id
        // order.
        found.sort((a, c) -> Long.compare(a.date, c.date));
        List<Object> list = new ArrayList<>();
        for (Event e : found)
            list.add(eventView(e, me));
        return list;
    }

    /** The join both JoinEvent and an accepted invitation make: room checked, the fee paid from the wallet. */
    private void join(Event e, User u) {
        // Checks run in this order and nothing changes on a refusal. With a fee of 5 and a wallet
        // of 4 the join is refused. With a wallet of 12 it leaves 7 and a GAME_FEE transaction
        // with balance 7.
        if (e.attendees.contains(u.id))
            throw new Refused("You have already joined this game");
        // With max 10 and 10 attendees, the game is full.
        if (e.attendees.size() >= e.max)
            throw new Refused("This game is full");
        if (e.fee > 0) {
            if (u.wallet < e.fee)
                throw new Refused("Not enough money in your wallet: this game costs " + e.fee);
            u.wallet -= e.fee;
            txn(u, GAME_FEE, e.fee, "Fee for " + e.name);
        }
        e.attendees.add(u.id);
    }

    private void leave(Event e, User u) {
        // Refunds the full fee whenever the player leaves. Callers make sure the player is
        // attending first.
        e.attendees.remove(u.id);
        if (e.fee > 0) {
            u.wallet += e.fee;
            txn(u, CREDIT, e.fee, "Refund for leaving " + e.name);
        }
    }

    private Object joinEvent(JsonObject o) {
        User me = caller(o, true);
        Event e = event(i(o, "EventId"));
        // For a private event this passes only with an open invitation, or for the creator.
        if (!visible(e, me))
            throw new Refused("This game is private");
        join(e, me);
        // Joining directly also marks an open invitation accepted, so the invitation and the
        // attendance agree.
        Invitation inv = invitationFor(e, me.id);
        if (inv != null)
            inv.accepted = true;
        return "You have joined " + e.name;
    }

    private Object withdrawParticipation(JsonObject o) {
        User me = caller(o, true);
        Event e = event(i(o, "EventId"));
        // AttendeeId 0 means the caller.
        if (i(o, "AttendeeId") != 0 && i(o, "AttendeeId") != me.id)
            throw new Refused("You can only withdraw yourself");
        if (!e.attendees.contains(me.id))
            throw new Refused("You have not joined this game");
        leave(e, me);
        Invitation inv = invitationFor(e, me.id);
        if (inv != null)
            inv.accepted = false;
        return "You have left " + e.name;
    }

    private Object sendEventInvitation(JsonObject o) {
        User me = caller(o, true);
        Event e = event(i(o, "EventId"));
        User to = user(i(o, "ReceiverId"));
        // Only the creator or an attendee may invite. A ReceiverId of 0 or an unknown id was
        // already refused by user().
        if (e.createdBy != me.id && !e.attendees.contains(me.id))
            throw new Refused("Only the organiser or a player of this game can invite");
        if (to.id == me.id || to.id == e.createdBy)
            throw new Refused("The organiser can't be invited");
        if (invitationFor(e, to.id) != null)
            throw new Refused(to.username + " is already invited");
        if (e.attendees.contains(to.id))
            throw new Refused(to.username + " has already joined this game");
        Invitation inv = new Invitation();
        inv.id = nextId++;
        inv.eventId = e.id;
        inv.senderId = me.id;
        inv.receiverId = to.id;
        invitations.put(inv.id, inv);
        return "Invitation " + inv.id + " sent to " + to.username;
    }

    private Object acceptEventInvitation(JsonObject o) {
        User me = caller(o, true);
        // invitation() checks that it exists, is not rejected and is the caller's.
        Invitation inv = invitation(o, me);
        if (inv.accepted)
            throw new Refused("You have already accepted this invitation");
        Event e = event(inv.eventId);
        // Skips join when the caller is already attending, so no second fee is taken.
        if (!e.attendees.contains(me.id))
            join(e, me);
        inv.accepted = true;
        return invitationView(inv);
    }

    private Object rejectEventInvitation(JsonObject o) {
        User me = caller(o, true);
        Invitation inv = invitation(o, me);
        Event e = event(inv.eventId);
        // A receiver who had joined is removed and refunded before the invitation is closed.
        if (e.attendees.contains(me.id))
            leave(e, me);
        // Once rejected, the invitation is ignored everywhere, so the sender may invite again.
        inv.rejected = true;
        inv.accepted = false;
        return "You have turned down the invitation to " + e.name;
    }

    private Object getInvitedUsers(JsonObject o) {
        User me = caller(o, false);
        List<Object> list = new ArrayList<>();
        // A missing EventId gives an empty list rather than a refusal.
        if (i(o, "EventId") == 0)
            return list;
        Event e = event(i(o, "EventId"));
        // Accepted invitations are listed too; only rejected ones are left out.
        for (Invitation inv : invitations.values())
            if (inv.eventId == e.id && !inv.rejected)
                list.add(ints(userView(users.get(inv.receiverId), me), "Lattitude", "Longitude", "PlayerRating"));
        return list;
    }

    private Object ratePlayer(JsonObject o) {
        User me = caller(o, true);
        Event e = event(i(o, "EventId"));
        User player = user(i(o, "PlayerId"));
        double value = d(o, "Rating");
        if (e.createdBy != me.id && !e.attendees.contains(me.id))
            throw new Refused("Only the organiser and players of this game can rate");
        if (player.id == me.id)
            throw new Refused("You can't rate yourself");
        if (!e.attendees.contains(player.id))
            throw new Refused(player.username + " did not play in this game");
        // The range is inclusive and may be fractional, so 3.5 is accepted. A missing Rating reads
        // as 0 and is refused.
        if (value < 1 || value > 5)
            throw new Refused("Give a rating from 1 to 5");
        for (Rating r : ratings)
            if (r.raterId == me.id && r.playerId == player.id && r.eventId == e.id)
                throw new Refused("You have already rated " + player.username + " for this game");
        Rating r = new Rating();
        r.raterId = me.id;
        r.playerId = player.id;
        r.eventId = e.id;
        r.value = value;
        ratings.add(r);
        return "Rating saved";
    }

    // ---- teams and follows ----

    private Object createTeam(JsonObject o) {
        User me = caller(o, true);
        Team t = new Team();
        t.name = s(o, "TeamName");
        t.description = s(o, "Description");
        t.gameId = i(o, "GameId");
        if (blank(t.name))
            throw new Refused("Enter a team name");
        if (master("Game", t.gameId) == null)
            throw new Refused("Pick a game for the team");
        // The owner goes in first. An owner id repeated in lstPlayerIds is dropped by the set.
        t.players.add(me.id);
        JsonElement ids = o.get("lstPlayerIds");
        if (ids != null && ids.isJsonArray())
            for (JsonElement id : ids.getAsJsonArray())
                t.players.add(user(id.getAsInt()).id);
        // The id must be set before keepImage, since the image name is built from it.
        t.id = nextId++;
        t.ownerId = me.id;
        t.hasImage = keepImage("t" + t.id + ".jpg", s(o, "Imagebase64Content"));
        teams.put(t.id, t);
        Map<String, Object> v = teamView(t, me);
        // The answer to CreateTeam leaves out the player list that GetTeamList includes.
        v.remove("lstTeamPlayers");
        return v;
    }

    private Object getTeamList(JsonObject o) {
        User me = caller(o, false);
        int userId = i(o, "UserId");
        List<Object> list = new ArrayList<>();
        for (Team t : teams.values())
            if (userId == 0 || t.players.contains(userId))
                list.add(teamView(t, me));
        return list;
    }

    private Object follow(JsonObject o, boolean on) {
        User me = caller(o, true);
        User player = user(i(o, "PlayerId"));
        if (player.id == me.id)
            throw new Refused("You can't follow yourself");
        // Key "3>7" means user 3 follows user 7. userView counts followers and following by
        // matching this text.
        String key = me.id + ">" + player.id;
        // add or remove returns false when nothing changed, which turns a repeat follow or
        // unfollow into a refusal.
        if (on ? !follows.add(key) : !follows.remove(key))
            throw new Refused(on ? "You already follow " + player.username : "You don't follow " + player.username);
        return (on ? "You now follow " : "You no longer follow ") + player.username;
    }

    private Object followTeam(JsonObject o, boolean on) {
        User me = caller(o, true);
        // A missing TeamId reads as 0, which no team has, so it is refused.
        Team t = teams.get(i(o, "TeamId"));
        if (t == null)
            throw new Refused("No team with id " + i(o, "TeamId"));
        String key = me.id + ">" + t.id;
        if (on ? !teamFollows.add(key) : !teamFollows.remove(key))
            throw new Refused(on ? "You already follow " + t.name : "You don't follow " + t.name);
        return (on ? "You now follow " : "You no longer follow ") + t.name;
    }

    // ---- master data and fields ----

    private Object getMasterData(JsonObject o) {
        caller(o, false);
        String type = s(o, "MasterDataType");
        int id = i(o, "MasterDataId");
        List<Object> list = new ArrayList<>();
        boolean known = false;
        for (Master md : master) {
            // known is set whenever the type exists, even if the id filter matches nothing. An
            // unknown id gives an empty list, while an unknown or missing type is refused.
            known |= md.type.equalsIgnoreCase(type);
            if (md.type.equalsIgnoreCase(type) && (id == 0 || md.id == id))
                list.add(m("__type", "MasterData:#GameOn", "Id", md.id, "Name", md.name, "Type", md.type,
                        "Description", md.type.equals("Game") ? imageUrl(md.description) : md.description, "isEnabled", false));
        }
        if (!known)
            throw new Refused("Unknown master data type " + type);
        return list;
    }

    private Object getFieldList(JsonObject o) {
        caller(o, false);
        List<Object> list = new ArrayList<>();
        // In seed order, since fields is a LinkedHashMap.
        for (Field f : fields.values())
            list.add(fieldView(f));
        return list;
    }

    // ---- views: the JSON the entity classes read ----

    static Map<String, Object> m(Object... kv) {
        // Arguments alternate key and value. The LinkedHashMap keeps them in the order given, so
        // JSON keys come out in that order; an odd count throws.
        Map<String, Object> map = new LinkedHashMap<>();
        for (int k = 0; k < kv.length; k += 2)
            map.put((String) kv[k], kv[k + 1]);
        return map;
    }

    /** Rounds the named numbers, for entity fields typed int. */
    static Map<String, Object> ints(Map<String, Object> map, String... keys) {
        // Only Number values change, and missing or null keys are left alone. Rounding is half up:
        // 51.5074 gives 52, 3.5 gives 4 and -0.5 gives 0.
        for (String k : keys)
            if (map.get(k) instanceof Number)
                map.put(k, (int) Math.round(((Number) map.get(k)).doubleValue()));
        return map;
    }

    private double rating(User u) {
        double sum = 0;
        int n = 0;
        for (Rating r : ratings)
            if (r.playerId == u.id) {
                sum += r.value;
                n++;
            }
        // The average is rounded to one decimal: ratings 4, 5 and 5 give 14/3 = 4.67, and 46.67
        // rounds to 47, which gives 4.7. No ratings give 0.
        return n == 0 ? 0 : Math.round(sum / n * 10) / 10.0;
    }

    private Map<String, Object> userView(User u, User me) {
        int joined = 0, played = 0, invited = 0, followers = 0, following = 0;
        long now = System.currentTimeMillis();
        for (Event e : events.values())
            if (e.attendees.contains(u.id)) {
                joined++;
                // An event counts as played once it has ended: a 90-minute game ends 5,400,000 ms
                // after its start.
                played += e.date + e.minutes * 60000 < now ? 1 : 0;
            }
        for (Invitation inv : invitations.values())
            invited += inv.receiverId == u.id && !inv.rejected ? 1 : 0;
        for (String f : follows) {
            // Because of the ">" separator, user 1 does not match the key "3>11".
            followers += f.endsWith(">" + u.id) ? 1 : 0;
            following += f.startsWith(u.id + ">") ? 1 : 0;
        }
        List<Object> games = new ArrayList<>();
        for (Map.Entry<Integer, Integer> g : u.games.entrySet()) {
            // game is never null here, since profile refuses unknown games. position is null for
            // PositionId 0.
            Master game = master("Game", g.getKey()), position = master("GamePosition", g.getValue());
            games.add(m("Id", g.getKey(), "GameId", g.getKey(), "Game", game.name, "GameImage", imageUrl(game.description),
                    "PositionId", g.getValue(), "GamePosition", position == null ? null : position.name));
        }
        return m("__type", "User:#GameOn", "UserId", u.id, "UserName", u.username, "FirstName", u.firstName,
                "LastName", u.lastName, "EmailId", u.email, "Phone", u.phone, "Gender", u.gender,
                "DOB", u.dob == null ? null : jsonDate(u.dob), "Address", u.address, "Lattitude", u.lat, "Longitude", u.lng,
                "FacebookId", u.facebookId, "UserImage", u.hasImage ? imageUrl("u" + u.id + ".jpg") : null,
                "IsActive", true, "LanguageId", 1, "RoleId", 2, "SubscriptionTypeIdId", 0, "CreatedBy", u.id,
                "ModifiedBy", u.id, "CreatedDate", jsonDate(u.created), "ModifiedDate", jsonDate(u.created),
                "PasswordModifiedDate", jsonDate(u.created), "LastLoginTime", jsonDate(u.lastLogin),
                "PlayerRating", rating(u), "PlayerScore", 0, "ScoreId", 0, "TotalGames", played, "GamesWon", 0, "GamesLost", 0,
                "EventParticipationCount", joined, "JoinedEventCount", joined, "TotalInvitationCount", invited,
                "MyFollowersCount", followers, "FollowingCount", following,
                "IsFollowing", me != null && follows.contains(me.id + ">" + u.id), "lstUsersGame", games);
    }

    /** A user as a game's participant or a team's player (RoleDetails, id, IsRatedByMe). */
    private Map<String, Object> playerView(User u, User me, Event e) {
        boolean rated = false;
        for (Rating r : ratings)
            rated |= e != null && me != null && r.raterId == me.id && r.playerId == u.id && r.eventId == e.id;
        Map<String, Object> v = ints(userView(u, me), "PlayerRating");
        v.put("id", u.id);
        v.put("IsRatedByMe", rated);
        v.put("RoleDetails", m("Role", "Player", "RoleDescription", "Player", "RoleId", 2));
        return v;
    }

    private Map<String, Object> fieldView(Field f) {
        // Coordinates are not rounded here; each caller rounds them where the entity expects whole
        // numbers.
        return m("__type", "Field:#GameOn", "FieldId", f.id, "FieldName", f.name, "FieldAddress", f.address,
                "FieldDescription", f.description, "FieldImageURL", null, "Lattitude", f.lat, "Longitude", f.lng,
                "Price", f.price, "AvailableTime", f.availableTime);
    }

    private Map<String, Object> eventView(Event e, User me) {
        // The game, age and field always exist, because createEvent checks each id before storing
        // the event.
        Master game = master("Game", e.gameId), age = master("Age", e.ageId);
        Field f = fields.get(e.fieldId);
        Invitation inv = me == null ? null : invitationFor(e, me.id);
        int invited = 0;
        for (Invitation each : invitations.values())
            invited += each.eventId == e.id && !each.rejected ? 1 : 0;
        // A 90-minute event ends 90 × 60000 ms after date.
        long end = e.date + e.minutes * 60000;
        boolean attending = me != null && e.attendees.contains(me.id);
        List<Object> participants = new ArrayList<>();
        for (int id : e.attendees)
            participants.add(playerView(users.get(id), me, e));
        return m("__type", "Event:#GameOn", "EventId", e.id, "EventName", e.name, "Description", e.description,
                "EventDate", jsonDate(e.date), "EventEndingTime", jsonDate(end), "EventDateString", dateString(e.date),
                "CreatedDate", jsonDate(e.created), "CreatedDateString", dateString(e.created),
                "ModifiedDate", jsonDate(e.created), "ModifiedDateString", dateString(e.created),
                "GameTypeId", e.gameId, "EventTypeId", e.gameId, "GameType", game.name,
                "GameIconURL", imageUrl(game.description), "EventBackgroundImage", imageUrl(game.description),
                "Fee", e.fee, "IsPublic", e.isPublic, "MaxParticipant", e.max, "MinParticipant", 1,
                "TimeDuration", e.duration, "AgeId", e.ageId, "Age", age.name,
                "FieldId", f.id, "FieldAmount", f.price, "Address", f.address, "Lattitude", f.lat, "Longitude", f.lng,
                "objField", ints(fieldView(f), "Lattitude", "Longitude"),
                "CreatedBy", e.createdBy, "ModifiedBy", e.createdBy, "IsActive", true, "LoggedInUserId", me == null ? 0 : me.id,
                "ConfirmedParticipant", e.attendees.size(), "TotalInvitedUsers", invited,
                "OpenSlots", Math.max(0, e.max - e.attendees.size()), "Attending", attending ? 1 : 0,
                "IsInvited", inv == null ? 0 : 1, "IsAccepted", inv != null && inv.accepted,
                "InvitationId", inv == null ? 0 : inv.id, "Receiveid", inv == null ? 0 : inv.receiverId,
                "IsRatingAllowed", end < System.currentTimeMillis() && (attending || me != null && e.createdBy == me.id),
                "lstParticipants", participants);
    }

    private Map<String, Object> invitationView(Invitation inv) {
        return m("__type", "EventInvitation:#GameOn", "InvitationId", inv.id, "EventId", inv.eventId,
                "EventName", events.get(inv.eventId).name, "SenderId", inv.senderId, "ReceiverId", inv.receiverId,
                "ReceiverName", users.get(inv.receiverId).username, "IsAccepted", inv.accepted, "IsActive", !inv.rejected,
                "CreatedBy", inv.senderId, "CreatedDate", jsonDate(inv.created), "ModifiedBy", inv.senderId,
                "ModifiedDate", jsonDate(inv.created));
    }

    private Map<String, Object> teamView(Team t, User me) {
        List<Object> players = new ArrayList<>();
        List<String> ids = new ArrayList<>();
        double sum = 0;
        int rated = 0;
        for (int id : t.players) {
            players.add(ints(playerView(users.get(id), me, null), "Lattitude", "Longitude"));
            ids.add(String.valueOf(id));
            sum += rating(users.get(id));
            // Only players who have a rating are counted. Ratings 4.7, 0 and 3.0 average to (4.7 +
            // 3.0) / 2 = 3.85, which rounds to 4.
            rated += rating(users.get(id)) > 0 ? 1 : 0;
        }
        Master game = master("Game", t.gameId);
        return m("__type", "Team:#GameOn", "TeamId", t.id, "TeamName", t.name, "Description", t.description,
                "GameId", t.gameId, "Game", game.name, "TeamImageURL", t.hasImage ? imageUrl("t" + t.id + ".jpg") : null,
                "TeamOwnerID", t.ownerId, "TeamRating", rated == 0 ? 0 : (int) Math.round(sum / rated),
                "IsFollowing", me != null && teamFollows.contains(me.id + ">" + t.id),
                "lstPlayerIds", String.join(",", ids), "lstTeamPlayers", players);
    }

    private Map<String, Object> txnView(Txn t) {
        return m("__type", "UserTransaction:#GameOn", "TransactionId", t.id, "UserId", t.userId,
                "TransactionTypeID", t.type, "TransactionType", t.type == GAME_FEE ? "Game fee" : "Credit",
                "Description", t.description, "Amount", t.amount, "AmountLeft", (int) Math.round(t.balance),
                "TransactionDate", jsonDate(t.date), "TransactionNumber", t.number, "CurrencyCode", t.currency,
                "PaymentStatus", t.status, "SubTotal", t.subTotal, "Shipping", t.shipping, "Tax", t.tax,
                "ShippingAddress", t.shippingAddress, "InvoiceNumber", t.invoice, "PayeeEmail", t.payee, "Isactive", true);
    }
}
