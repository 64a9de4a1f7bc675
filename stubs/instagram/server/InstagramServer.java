/*
 * Answers every endpoint from memory: logins, logouts, follows and unfollows change only the
 * loaded graph and the token table, which are lost when the process ends, and nothing is written
 * back to the JSON. Each request has its query and form body merged into one parameter map, with
 * body fields winning, and its bearer token looked up in tokens to find the viewer. It is then
 * routed while holding the server's lock, so requests are answered one at a time, after the
 * optional latency. Unlike Instagram, no code is ever sent by SMS or email; the codes are the
 * fixed ones in the data.
 */
package instagram.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for Instagram's private API (the service cannot be reached here): a small HTTP server on
 * 127.0.0.1 answering the endpoints the app's client calls, each answer computed from an in-memory
 * account and follow graph loaded from JSON:
 * {"users":[{"pk","username","full_name","password", optional "biography","is_private","is_verified",
 * "two_factor_code" (login then asks for it), "totp_two_factor_on" (that code then comes from an
 * authenticator app, and SMS is offered instead), "challenge_code" (login then goes through a
 * challenge), "email","phone_number"}], "follows":[[followerPk, followedPk], ...],
 * "posts":[{"id","owner","caption","media_type","taken_at","comment_count","likers":[pk...]}],
 * "stories":[{"id","owner","taken_at","media_type"}]}.
 * Run: java instagram.server.InstagramServer data.json [port]; the client goes there when the
 * system property instagram.api.url is http://127.0.0.1:port.
 */
public final class InstagramServer {
    private static final int PAGE = 25;
    private final Map<Long, JSONObject> users = new TreeMap<>();
    private final Map<Long, Set<Long>> following = new HashMap<>();
    private final List<JSONObject> posts = new ArrayList<>();
    private final List<JSONObject> stories = new ArrayList<>();
    private final Map<String, Long> tokens = new HashMap<>();
    /** Two-factor identifiers and challenge nonces waiting for their code. */
    private final Map<String, Long> pending = new HashMap<>();
    private HttpServer server;
    private String base;
    private volatile long latency;

    public InstagramServer(JSONObject data) throws JSONException {
        JSONArray list = data.optJSONArray("users");
        for (int i = 0; list != null && i < list.length(); i++) {
            JSONObject user = list.getJSONObject(i);
            users.put(user.getLong("pk"), user);
            following.put(user.getLong("pk"), new TreeSet<>());
        }
        list = data.optJSONArray("follows");
        for (int i = 0; list != null && i < list.length(); i++) {
            following.get(list.getJSONArray(i).getLong(0)).add(list.getJSONArray(i).getLong(1));
        }
        list = data.optJSONArray("posts");
        for (int i = 0; list != null && i < list.length(); i++) posts.add(list.getJSONObject(i));
        list = data.optJSONArray("stories");
        for (int i = 0; list != null && i < list.length(); i++) stories.add(list.getJSONObject(i));
    }

    /** Serves on 127.0.0.1 (port 0 takes a free one); returns the address, e.g. http://127.0.0.1:8080. */
    public String start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        return base;
    }

    public void stop() {
        server.stop(0);
    }

    /** Each later answer waits this long first, as a slow connection would. */
    public void setLatency(long millis) {
        latency = millis;
    }

    public static void main(String[] args) throws Exception {
        InstagramServer server = new InstagramServer(new JSONObject(new String(Files.readAllBytes(Paths.get(args[0])), StandardCharsets.UTF_8)));
        System.out.println(server.start(args.length > 1 ? Integer.parseInt(args[1]) : 8080));
    }

    private static final class Answer {
        int status = 200;
        JSONObject body = new JSONObject();
        final Map<String, List<String>> headers = new LinkedHashMap<>();
    }

    private void handle(HttpExchange exchange) throws IOException {
        Answer answer = new Answer();
        try {
            if (latency > 0) Thread.sleep(latency);
            String path = exchange.getRequestURI().getPath().replaceFirst("^/api/v1", "");
            Map<String, String> params = decode(exchange.getRequestURI().getRawQuery());
            params.putAll(decode(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
            String auth = exchange.getRequestHeaders().getFirst("Authorization");
            synchronized (this) {
                route(exchange.getRequestMethod(), path, params, auth == null ? null : tokens.get(auth.replace("Bearer IGT:2:", "")), answer);
            }
        } catch (JSONException | RuntimeException | InterruptedException e) {
            answer.status = 500;
            answer.body = new JSONObject(Map.of("message", String.valueOf(e.getMessage()), "status", "fail"));
        }
        byte[] bytes = answer.body.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().putAll(answer.headers);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(answer.status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private void route(String method, String path, Map<String, String> p, Long viewer, Answer a) throws JSONException {
        Matcher m;
        if (path.equals("/qe/sync/")) {
            // Only status ok; Instagram's sync also returns experiment settings, and the client
            // gets none of those here.
            a.body.put("status", "ok");
        } else if (path.equals("/accounts/login/")) {
            logIn(p, a);
        } else if (path.equals("/accounts/send_two_factor_login_sms/")) {
            Long pk = pending.remove(p.get("two_factor_identifier"));
            if (pk == null) { fail(a, 400, "Invalid two factor identifier."); return; }
            // Sends no SMS, unlike Instagram; it only swaps the pending identifier for a new one,
            // and the code to enter stays the account's fixed two_factor_code.
            String identifier = UUID.randomUUID().toString();
            pending.put(identifier, pk);
            a.body.put("two_factor_identifier", identifier).put("status", "ok");
        } else if (path.equals("/accounts/two_factor_login/")) {
            Long pk = pending.get(p.get("two_factor_identifier"));
            // The expected code is the account's fixed two_factor_code on every login, where
            // Instagram's codes change each time.
            if (pk == null || !users.get(pk).optString("two_factor_code").equals(p.get("verification_code"))) {
                fail(a, 400, "Please check the security code and try again.");
                return;
            }
            pending.remove(p.get("two_factor_identifier"));
            loggedIn(pk, a);
        } else if ((m = Pattern.compile("/challenge/(\\d+)/([^/]+)/").matcher(path)).matches()) {
            Long pk = pending.get(m.group(2));
            if (pk == null || pk != Long.parseLong(m.group(1))) { fail(a, 400, "Challenge not found."); return; }
            JSONObject user = users.get(pk);
            if (method.equals("GET")) {
                a.body.put("step_name", "select_verify_method").put("challenge_context", context(pk, m.group(2)))
                        .put("step_data", new JSONObject().put("email", user.optString("email")).put("phone_number", user.optString("phone_number")));
            } else if (p.containsKey("security_code")) {
                if (!user.optString("challenge_code").equals(p.get("security_code"))) { fail(a, 400, "Please check the code we sent you and try again."); return; }
                pending.remove(m.group(2));
                loggedIn(pk, a);
            } else {
                // Nothing is sent to the chosen email or phone; the code to enter is the account's
                // fixed challenge_code.
                a.body.put("step_name", "verify_code").put("status", "ok");
            }
        } else if (viewer == null) {
            fail(a, 403, "login_required");
        } else if (path.equals("/accounts/logout/")) {
            tokens.values().remove(viewer);
            a.body.put("status", "ok");
        } else if ((m = Pattern.compile("/users/(\\d+)/info/").matcher(path)).matches()) {
            profile(users.get(Long.parseLong(m.group(1))), a);
        } else if ((m = Pattern.compile("/users/([^/]+)/usernameinfo/").matcher(path)).matches()) {
            profile(byName(m.group(1)), a);
        } else if (path.equals("/users/search/")) {
            JSONArray found = new JSONArray();
            String q = p.getOrDefault("q", "").toLowerCase();
            for (JSONObject user : users.values()) {
                // Unranked substring match in pk order, where Instagram ranks its search results.
                if ((user.getString("username") + " " + user.optString("full_name")).toLowerCase().contains(q)) found.put(summary(user.getLong("pk")));
            }
            a.body.put("users", found).put("num_results", found.length());
        } else if ((m = Pattern.compile("/friendships/(\\d+)/(followers|following)/").matcher(path)).matches()) {
            long pk = Long.parseLong(m.group(1));
            if (!visible(viewer, pk, a)) return;
            List<Long> list = new ArrayList<>(m.group(2).equals("following") ? following.get(pk) : followers(pk));
            page(list.size(), p, a);
            JSONArray page = new JSONArray();
            for (int i = offset(p); i < Math.min(list.size(), offset(p) + PAGE); i++) page.put(summary(list.get(i)));
            a.body.put("users", page);
        } else if ((m = Pattern.compile("/friendships/(create|destroy)/(\\d+)/").matcher(path)).matches()) {
            long pk = Long.parseLong(m.group(2));
            if (!users.containsKey(pk)) { fail(a, 404, "User not found"); return; }
            // The follow takes effect at once even for a private account, where Instagram makes a
            // pending follow request instead.
            if (m.group(1).equals("create")) following.get(viewer).add(pk); else following.get(viewer).remove(pk);
            a.body.put("friendship_status", new JSONObject().put("following", following.get(viewer).contains(pk))
                    .put("followed_by", following.get(pk).contains(viewer))).put("status", "ok");
        } else if ((m = Pattern.compile("/feed/user/(\\d+)/story/").matcher(path)).matches()) {
            long pk = Long.parseLong(m.group(1));
            if (!visible(viewer, pk, a)) return;
            JSONArray items = new JSONArray();
            for (JSONObject story : stories) if (story.getLong("owner") == pk) items.put(item(story));
            a.body.put("reel", items.length() == 0 ? JSONObject.NULL : new JSONObject().put("id", pk).put("items", items));
        } else if ((m = Pattern.compile("/feed/user/(\\d+)/").matcher(path)).matches()) {
            long pk = Long.parseLong(m.group(1));
            if (!visible(viewer, pk, a)) return;
            List<JSONObject> own = new ArrayList<>();
            for (JSONObject post : posts) if (post.getLong("owner") == pk) own.add(0, post);
            page(own.size(), p, a);
            JSONArray items = new JSONArray();
            for (int i = offset(p); i < Math.min(own.size(), offset(p) + PAGE); i++) items.put(item(own.get(i)));
            a.body.put("items", items).put("num_results", items.length());
        } else if ((m = Pattern.compile("/media/([^/]+)/(likers|info)/").matcher(path)).matches()) {
            JSONObject post = null;
            for (JSONObject each : posts) if (each.getString("id").equals(m.group(1))) post = each;
            if (post == null) { fail(a, 400, "Media not found or unavailable"); return; }
            if (!visible(viewer, post.getLong("owner"), a)) return;
            if (m.group(2).equals("info")) {
                a.body.put("items", new JSONArray().put(item(post))).put("status", "ok");
            } else {
                JSONArray likers = new JSONArray();
                JSONArray pks = post.optJSONArray("likers");
                for (int i = 0; pks != null && i < pks.length(); i++) likers.put(summary(pks.getLong(i)));
                a.body.put("users", likers).put("user_count", likers.length());
            }
        } else {
            fail(a, 404, "Page not found");
        }
    }

    private void logIn(Map<String, String> p, Answer a) throws JSONException {
        JSONObject user = byName(p.getOrDefault("username", ""));
        if (user == null) {
            fail(a, 400, "The username you entered doesn't appear to belong to an account. Please check your username and try again.");
            a.body.put("error_type", "invalid_user");
        } else if (!user.optString("password").equals(p.get("password"))) {
            fail(a, 400, "The password you entered is incorrect. Please try again.");
            a.body.put("error_type", "bad_password");
        } else if (user.has("two_factor_code")) {
            String identifier = UUID.randomUUID().toString();
            pending.put(identifier, user.getLong("pk"));
            fail(a, 400, "Two factor authentication required.");
            a.body.put("two_factor_required", true).put("two_factor_info", new JSONObject().put("two_factor_identifier", identifier)
                    .put("device_id", p.getOrDefault("device_id", "")).put("username", user.getString("username"))
                    .put("sms_two_factor_on", true).put("totp_two_factor_on", user.optBoolean("totp_two_factor_on")));
        } else if (user.has("challenge_code")) {
            String nonce = UUID.randomUUID().toString().replace("-", "");
            pending.put(nonce, user.getLong("pk"));
            fail(a, 400, "challenge_required");
            a.body.put("error_type", "checkpoint_challenge_required").put("challenge", new JSONObject()
                    .put("api_path", "/challenge/" + user.getLong("pk") + "/" + nonce + "/").put("challenge_context", context(user.getLong("pk"), nonce)));
        } else {
            loggedIn(user.getLong("pk"), a);
        }
    }

    private void loggedIn(long pk, Answer a) throws JSONException {
        String token = UUID.randomUUID().toString();
        tokens.put(token, pk);
        a.headers.put("ig-set-authorization", List.of("Bearer IGT:2:" + token));
        a.headers.put("Set-Cookie", List.of("sessionid=" + token + "; Path=/; HttpOnly", "ds_user_id=" + pk + "; Path=/"));
        a.body.put("logged_in_user", summary(pk)).put("status", "ok");
    }

    private static String context(long pk, String nonce) throws JSONException {
        return new JSONObject().put("nonce_code", nonce).put("user_id", String.valueOf(pk)).toString();
    }

    private static void fail(Answer a, int status, String message) throws JSONException {
        a.status = status;
        a.body.put("message", message).put("status", "fail");
    }

    /** A private account shows its lists and posts only to itself and its followers. */
    private boolean visible(long viewer, long pk, Answer a) throws JSONException {
        if (!users.containsKey(pk)) { fail(a, 404, "User not found"); return false; }
        if (viewer == pk || !users.get(pk).optBoolean("is_private") || following.get(viewer).contains(pk)) return true;
        fail(a, 400, "Not authorized to view user");
        return false;
    }

    private static int offset(Map<String, String> p) {
        String maxId = p.getOrDefault("max_id", "");
        return maxId.isEmpty() ? 0 : Integer.parseInt(maxId);
    }

    private static void page(int size, Map<String, String> p, Answer a) throws JSONException {
        int next = offset(p) + PAGE;
        a.body.put("more_available", next < size).put("status", "ok");
        if (next < size) a.body.put("next_max_id", String.valueOf(next));
    }

    private JSONObject byName(String username) {
        for (JSONObject user : users.values()) if (user.optString("username").equals(username)) return user;
        return null;
    }

    private List<Long> followers(long pk) {
        List<Long> list = new ArrayList<>();
        for (Map.Entry<Long, Set<Long>> entry : following.entrySet()) if (entry.getValue().contains(pk)) list.add(entry.getKey());
        return list;
    }

    private JSONObject summary(long pk) throws JSONException {
        JSONObject user = users.get(pk);
        long latestReel = 0;
        for (JSONObject story : stories) if (story.getLong("owner") == pk) latestReel = Math.max(latestReel, story.getLong("taken_at"));
        // Picture URLs lead back to this server, which serves no images, and
        // has_anonymous_profile_picture and is_favorite are always false, where Instagram fills
        // these per account and viewer.
        return new JSONObject().put("pk", pk).put("username", user.getString("username")).put("full_name", user.optString("full_name"))
                .put("profile_pic_url", base + "/pic/" + pk + ".jpg").put("profile_pic_id", pk + "_" + pk)
                .put("is_verified", user.optBoolean("is_verified")).put("is_private", user.optBoolean("is_private"))
                .put("has_anonymous_profile_picture", false).put("is_favorite", false).put("latest_reel_media", latestReel);
    }

    private void profile(JSONObject user, Answer a) throws JSONException {
        if (user == null) { fail(a, 404, "User not found"); return; }
        long pk = user.getLong("pk");
        int media = 0;
        for (JSONObject post : posts) if (post.getLong("owner") == pk) media++;
        // geo_media_count and user_tags_count are always 0, reel_auto_archive is always on and the
        // HD picture is always 320 by 320, where Instagram reports each account's own values.
        JSONObject profile = summary(pk).put("biography", user.optString("biography")).put("media_count", media)
                .put("follower_count", followers(pk).size()).put("following_count", following.get(pk).size())
                .put("geo_media_count", 0).put("user_tags_count", 0).put("reel_auto_archive", "on")
                .put("category", user.optString("category")).put("is_business", user.optBoolean("is_business"))
                .put("hd_profile_pic_versions", new JSONArray().put(new JSONObject().put("url", base + "/pic/" + pk + ".jpg").put("width", 320).put("height", 320)));
        a.body.put("user", profile).put("status", "ok");
    }

    /** A post or story in the feed's item form. */
    private JSONObject item(JSONObject post) throws JSONException {
        String id = post.getString("id");
        int type = post.optInt("media_type", 1);
        // Image candidates are always 1080 and 150 square, and a video gets one URL, all on this
        // server, where Instagram gives the media's real sizes.
        JSONObject item = new JSONObject().put("id", id).put("pk", id.split("_")[0]).put("media_type", type)
                .put("taken_at", post.optLong("taken_at")).put("user", summary(post.getLong("owner")))
                .put("like_count", post.optJSONArray("likers") == null ? 0 : post.getJSONArray("likers").length())
                .put("comment_count", post.optLong("comment_count"))
                .put("caption", post.has("caption") ? new JSONObject().put("text", post.getString("caption")) : JSONObject.NULL)
                .put("image_versions2", new JSONObject().put("candidates", new JSONArray()
                        .put(new JSONObject().put("url", base + "/media/" + id + ".jpg").put("width", 1080).put("height", 1080))
                        .put(new JSONObject().put("url", base + "/media/" + id + "_thumb.jpg").put("width", 150).put("height", 150))));
        if (type == 2) item.put("video_versions", new JSONArray().put(new JSONObject().put("url", base + "/media/" + id + ".mp4")));
        return item;
    }

    private static Map<String, String> decode(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw == null || raw.isEmpty()) return map;
        for (String pair : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            map.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        return map;
    }
}
