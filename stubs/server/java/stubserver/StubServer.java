/*
 * Stand-in for the app's REST server (http://api.example/app/, unreachable here): an in-memory
 * server on okhttp's MockWebServer, seeded from stub-data.json, with the pictures it names in
 * uploads/ beside it. Every answer is the envelope the app reads ({code, message, data}, with
 * paginate {page, limit, total} on lists): code 0 is ok, 1 not logged in, any other carries its
 * message. users/login answers with a session cookie, and later requests are that user's. An
 * unknown path answers HTTP 404, a handler that fails HTTP 500.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.logging.Level;
import java.util.logging.Logger;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

public final class StubServer extends Dispatcher {
    /** The setting that ApiClient reads for the server's address. */
    public static final String HOST_PROPERTY = "dyzrg.api.host";
    private static StubServer instance;

    private final MockWebServer server = new MockWebServer();
    private final Gson gson = new Gson();
    private final List<Route> routes = new ArrayList<>();
    private final Map<String, JsonObject> sessions = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final Random random = new Random();
    JsonObject data;

    private StubServer() {
        route("POST", "users/login", this::login);
        route("GET", "users/smscode", this::smsCode);
        route("PUT", "users/password", this::resetPassword);
        route("GET", "users/badge", this::badge);
        route("GET", "honors", call -> page(call, filter("honors", item -> true)));
        route("GET", "honors/{id}", call -> ok(byId("honors", call.param("id"))));
        route("GET", "policies/categories", call -> ok(data.getAsJsonArray("policy_categories")));
        route("GET", "policies", call -> page(call, filter("policies",
                item -> item.get("category_id").getAsString().equals(call.param("category_id")))));
        route("GET", "policies/search", call -> page(call, filter("policies",
                item -> item.get("title").getAsString().contains(call.param("keyword"))
                        || item.get("content").getAsString().contains(call.param("keyword")))));
        route("GET", "policies/{id}", call -> ok(byId("policies", call.param("id"))));
        route("GET", "residents", call -> page(call, filter("residents", mine(call))));
        route("GET", "streets", call -> ok(options(data.getAsJsonArray("streets"))));
        route("GET", "streets/{id}", call -> ok(options(byId("streets", call.param("id")).getAsJsonArray("areas"))));
        route("POST", "upload/picture", this::upload);
        route("PUT", "users/me", this::updateMe);
        route("GET", "moments/all", call -> page(call, moments(call, item -> true)));
        route("GET", "moments/me", call -> page(call, moments(call, mine(call))));
        route("POST", "moments", this::createMoment);
        route("DELETE", "moments/{id}", this::deleteMoment);
        route("POST", "moments/{id}/like", call -> like(call, true));
        route("DELETE", "moments/{id}/like", call -> like(call, false));
        route("POST", "moments/{id}/comments", this::addMomentComment);
        route("GET", "moments/comments/all", this::commentsOnMyMoments);
        route("DELETE", "comments/{id}", this::deleteComment);
        new Troubles(this).routes();
        new Households(this).routes();
    }

    /** A user as other people see them. */
    JsonObject person(long id) {
        for (JsonElement element : data.getAsJsonArray("users")) {
            if (element.getAsJsonObject().get("id").getAsLong() == id) {
                return publicUser(element.getAsJsonObject());
            }
        }
        return null;
    }

    /** The moments that pass the test, newest first, as the app reads them. */
    private JsonArray moments(Call call, java.util.function.Predicate<JsonObject> test) {
        JsonArray shown = new JsonArray();
        for (JsonElement element : filter("moments", test)) {
            shown.add(momentJson(call, element.getAsJsonObject()));
        }
        return shown;
    }

    private JsonObject momentJson(Call call, JsonObject moment) {
        JsonObject json = new JsonObject();
        json.add("id", moment.get("id"));
        json.add("content", moment.get("content"));
        json.add("images", moment.get("images"));
        json.add("thumbs", moment.get("images"));
        json.add("create_time", moment.get("create_time"));
        json.add("user", person(moment.get("user_id").getAsLong()));
        JsonArray users = new JsonArray();
        boolean liked = false;
        for (JsonElement id : moment.getAsJsonArray("likes")) {
            users.add(person(id.getAsLong()));
            liked |= id.getAsLong() == call.user.get("id").getAsLong();
        }
        json.add("users", users);
        json.addProperty("like_count", users.size());
        json.addProperty("is_like", liked);
        // A moment without comments has no comments list.
        if (moment.getAsJsonArray("comments").size() > 0) {
            JsonArray comments = new JsonArray();
            for (JsonElement comment : moment.getAsJsonArray("comments")) {
                comments.add(commentJson(comment.getAsJsonObject(), moment));
            }
            json.add("comments", comments);
        }
        return json;
    }

    private JsonObject commentJson(JsonObject comment, JsonObject moment) {
        JsonObject json = new JsonObject();
        json.add("id", comment.get("id"));
        json.add("content", comment.get("content"));
        json.add("create_time", comment.get("create_time"));
        json.add("user_id", comment.get("user_id"));
        json.add("user", person(comment.get("user_id").getAsLong()));
        if (comment.get("to_user_id").getAsLong() > 0) {
            json.add("to_user", person(comment.get("to_user_id").getAsLong()));
        }
        JsonArray images = moment.getAsJsonArray("images");
        if (images.size() > 0) {
            json.add("thumb_image", images.get(0));
        }
        return json;
    }

    long nextId(String array) {
        long max = 0;
        for (JsonElement element : data.getAsJsonArray(array)) {
            max = Math.max(max, element.getAsJsonObject().get("id").getAsLong());
        }
        return max + 1;
    }

    /** One more than the highest id among the comments of every item of the array. */
    long nextCommentId(String array) {
        long id = 0;
        for (JsonElement item : data.getAsJsonArray(array)) {
            for (JsonElement existing : item.getAsJsonObject().getAsJsonArray("comments")) {
                id = Math.max(id, existing.getAsJsonObject().get("id").getAsLong());
            }
        }
        return id + 1;
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private MockResponse createMoment(Call call) {
        JsonObject moment = new JsonObject();
        moment.addProperty("id", nextId("moments"));
        moment.add("user_id", call.user.get("id"));
        moment.addProperty("content", call.param("content"));
        JsonArray images = new JsonArray();
        for (String path : call.param("images", "").split(",")) {
            if (!path.isEmpty()) {
                images.add(path);
            }
        }
        moment.add("images", images);
        moment.addProperty("create_time", now());
        moment.add("likes", new JsonArray());
        moment.add("comments", new JsonArray());
        data.getAsJsonArray("moments").add(moment);
        return envelope(0, "发布成功", null);
    }

    private MockResponse deleteMoment(Call call) {
        JsonObject moment = byId("moments", call.param("id"));
        if (owner(moment, "user_id") != call.user.get("id").getAsLong()) {
            return fail(2, "只能删除自己的动态");
        }
        data.getAsJsonArray("moments").remove(moment);
        return envelope(0, "删除成功", null);
    }

    private MockResponse like(Call call, boolean like) {
        JsonArray likes = byId("moments", call.param("id")).getAsJsonArray("likes");
        JsonElement me = call.user.get("id");
        likes.remove(me);
        if (like) {
            likes.add(me);
        }
        return envelope(0, like ? "点赞成功" : "已取消点赞", null);
    }

    private MockResponse addMomentComment(Call call) {
        JsonObject moment = byId("moments", call.param("id"));
        JsonObject comment = new JsonObject();
        comment.addProperty("id", nextCommentId("moments"));
        comment.add("user_id", call.user.get("id"));
        String reply = call.param("reply_user_id", "");
        comment.addProperty("to_user_id", reply.isEmpty() ? 0 : Long.parseLong(reply));
        comment.addProperty("content", call.param("content"));
        comment.addProperty("read", false);
        comment.addProperty("create_time", now());
        moment.getAsJsonArray("comments").add(comment);
        return ok(commentJson(comment, moment));
    }

    /** The comments others made on my moments, newest first; listing them reads them. */
    private MockResponse commentsOnMyMoments(Call call) {
        long me = call.user.get("id").getAsLong();
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : data.getAsJsonArray("moments")) {
            JsonObject moment = element.getAsJsonObject();
            if (owner(moment, "user_id") == me) {
                for (JsonElement comment : moment.getAsJsonArray("comments")) {
                    if (owner(comment.getAsJsonObject(), "user_id") != me) {
                        comment.getAsJsonObject().addProperty("read", true);
                        found.add(commentJson(comment.getAsJsonObject(), moment));
                    }
                }
            }
        }
        found.sort((a, b) -> Long.compare(b.get("create_time").getAsLong(), a.get("create_time").getAsLong()));
        JsonArray all = new JsonArray();
        found.forEach(all::add);
        return page(call, all);
    }

    private MockResponse deleteComment(Call call) {
        for (JsonElement moment : data.getAsJsonArray("moments")) {
            JsonArray comments = moment.getAsJsonObject().getAsJsonArray("comments");
            for (JsonElement comment : comments) {
                if (comment.getAsJsonObject().get("id").getAsString().equals(call.param("id"))) {
                    if (owner(comment.getAsJsonObject(), "user_id") != call.user.get("id").getAsLong()) {
                        return fail(2, "只能删除自己的评论");
                    }
                    comments.remove(comment);
                    return envelope(0, "删除成功", null);
                }
            }
        }
        return fail(2, "评论不存在");
    }

    /** The {id, name} of each item, as the pickers show them. */
    private static JsonArray options(JsonArray items) {
        JsonArray options = new JsonArray();
        for (JsonElement item : items) {
            JsonObject option = new JsonObject();
            option.add("id", item.getAsJsonObject().get("id"));
            option.add("name", item.getAsJsonObject().get("name"));
            options.add(option);
        }
        return options;
    }

    JsonObject byId(String array, String id) {
        for (JsonElement element : data.getAsJsonArray(array)) {
            if (element.getAsJsonObject().get("id").getAsString().equals(id)) {
                return element.getAsJsonObject();
            }
        }
        throw new IllegalArgumentException("no " + array + " " + id);
    }

    /** Keeps each uploaded file and answers with the paths it is then served under. */
    private MockResponse upload(Call call) {
        JsonArray paths = new JsonArray();
        for (Multipart.Part part : Multipart.parse(call.request)) {
            if (part.fileName != null) {
                paths.add(keep(part));
            }
        }
        return ok(paths);
    }

    /** Keeps an uploaded file; the path it is served under. */
    String keep(Multipart.Part part) {
        String name = part.fileName.contains(".") ? part.fileName.substring(part.fileName.lastIndexOf('.')) : "";
        String path = "uploads/" + (files.size() + 1) + name;
        files.put("/" + path, part.body);
        return path;
    }

    /** Saves the fields of the logged-in user that the profile form edits. */
    private MockResponse updateMe(Call call) {
        JsonObject changes = gson.fromJson(call.request.getBody().clone().readUtf8(), JsonObject.class);
        JsonObject user = call.user;
        for (String field : new String[]{"phone", "name", "sex", "birthday", "join_party_time", "company", "job",
                "avatar", "street_id", "area_id"}) {
            if (changes.has(field) && !changes.get(field).isJsonNull()) {
                user.add(field, changes.get(field));
            }
        }
        JsonObject street = byId("streets", user.get("street_id").getAsString());
        user.add("street", street.get("name"));
        for (JsonElement area : street.getAsJsonArray("areas")) {
            if (area.getAsJsonObject().get("id").getAsLong() == user.get("area_id").getAsLong()) {
                user.add("area", area.getAsJsonObject().get("name"));
            }
        }
        return envelope(0, "保存成功", publicUser(user));
    }

    /** Starts the server once on loopback and points the app's address setting at it. */
    public static synchronized StubServer start() throws IOException {
        if (instance == null) {
            Logger.getLogger(MockWebServer.class.getName()).setLevel(Level.WARNING);
            instance = new StubServer();
            instance.reset();
            instance.server.setDispatcher(instance);
            instance.server.start(InetAddress.getLoopbackAddress(), 0);
        }
        System.setProperty(HOST_PROPERTY, instance.url());
        return instance;
    }

    public String url() {
        return server.url("/").toString();
    }

    /** Reloads the seed data and forgets every session. */
    public synchronized void reset() {
        data = gson.fromJson(new InputStreamReader(
                StubServer.class.getResourceAsStream("/stub-data.json"), StandardCharsets.UTF_8), JsonObject.class);
        sessions.clear();
        smsCodes.clear();
        files.clear();
    }

    private MockResponse login(Call call) {
        JsonObject user = userByPhone(call.param("phone"));
        if (user == null) {
            return fail(2, "用户不存在");
        }
        if (!user.get("password").getAsString().equals(call.param("password"))) {
            return fail(2, "密码错误");
        }
        String token = UUID.randomUUID().toString();
        sessions.put(token, user);
        return ok(publicUser(user)).addHeader("Set-Cookie", "session=" + token + "; Path=/; HttpOnly");
    }

    /** Makes a code for the phone; it can send no SMS, so it logs the code. */
    private MockResponse smsCode(Call call) {
        String phone = call.param("phone");
        if (userByPhone(phone) == null) {
            return fail(2, "用户不存在");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(phone, code);
        System.out.println("[stub server] SMS code for " + phone + ": " + code);
        return ok(null);
    }

    /** The code last made for the phone, as the log shows it. */
    public synchronized String smsCodeOf(String phone) {
        return smsCodes.get(phone);
    }

    /** Sets a new password, with the last code made for that phone only. */
    private MockResponse resetPassword(Call call) {
        String phone = call.param("phone");
        String code = smsCodes.get(phone);
        if (code == null || !code.equals(call.param("code"))) {
            return fail(2, "验证码错误");
        }
        smsCodes.remove(phone);
        userByPhone(phone).addProperty("password", call.param("password"));
        return envelope(0, "密码修改成功", null);
    }

    private MockResponse badge(Call call) {
        long me = call.user.get("id").getAsLong();
        JsonObject badge = new JsonObject();
        badge.addProperty("records", count("records", item -> owner(item, "user_id") == me));
        badge.addProperty("moments", count("moments", item -> owner(item, "user_id") == me));
        badge.addProperty("troubles", count("troubles", item -> (owner(item, "user_id") == me
                || owner(item, "handler_id") == me) && item.get("status").getAsInt() == 0));
        badge.addProperty("trouble_messages", count("messages", item -> owner(item, "to_user_id") == me
                && !item.get("read").getAsBoolean()));
        int unreadComments = 0;
        for (JsonElement moment : data.getAsJsonArray("moments")) {
            if (owner(moment.getAsJsonObject(), "user_id") == me) {
                for (JsonElement comment : moment.getAsJsonObject().getAsJsonArray("comments")) {
                    JsonObject c = comment.getAsJsonObject();
                    if (owner(c, "user_id") != me && !c.get("read").getAsBoolean()) {
                        unreadComments++;
                    }
                }
            }
        }
        badge.addProperty("moment_messages", unreadComments);
        return ok(badge);
    }

    static long owner(JsonObject item, String field) {
        return item.has(field) ? item.get(field).getAsLong() : -1;
    }

    /** The items of the array that pass the test, newest first. */
    JsonArray filter(String array, java.util.function.Predicate<JsonObject> test) {
        JsonArray items = new JsonArray();
        JsonArray all = data.getAsJsonArray(array);
        for (int i = all.size() - 1; i >= 0; i--) {
            if (test.test(all.get(i).getAsJsonObject())) {
                items.add(all.get(i));
            }
        }
        return items;
    }

    /** Whether an item belongs to the logged-in user. */
    static java.util.function.Predicate<JsonObject> mine(Call call) {
        long me = call.user.get("id").getAsLong();
        return item -> owner(item, "user_id") == me;
    }

    private int count(String array, java.util.function.Predicate<JsonObject> test) {
        int count = 0;
        for (JsonElement element : data.getAsJsonArray(array)) {
            if (test.test(element.getAsJsonObject())) {
                count++;
            }
        }
        return count;
    }

    private JsonObject userByPhone(String phone) {
        for (JsonElement element : data.getAsJsonArray("users")) {
            if (element.getAsJsonObject().get("phone").getAsString().equals(phone)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    JsonObject publicUser(JsonObject user) {
        JsonObject copy = user.deepCopy();
        copy.remove("password");
        return copy;
    }

    /** A picture that the seed data names, shipped under uploads/ beside stub-data.json. */
    private static byte[] seedPicture(String path) {
        try (java.io.InputStream in = StubServer.class.getResourceAsStream(path)) {
            return in == null ? null : in.readAllBytes();
        } catch (IOException e) {
            return null;
        }
    }

    @Override
    public synchronized MockResponse dispatch(RecordedRequest request) {
        HttpUrl url = request.getRequestUrl();
        byte[] file = files.get(url.encodedPath());
        if (file == null && url.encodedPath().startsWith("/uploads/")) {
            file = seedPicture(url.encodedPath());
        }
        if (file != null) {
            return new MockResponse().setBody(new okio.Buffer().write(file));
        }
        String path = url.encodedPath().replaceFirst("^/app/", "");
        String[] segments = path.split("/");
        for (Route route : routes) {
            Map<String, String> pathParams = route.match(request.getMethod(), segments);
            if (pathParams != null) {
                try {
                    Call call = new Call(request, url, pathParams);
                    if (route.needsLogin && call.user == null) {
                        return fail(1, "请先登录");
                    }
                    return route.handler.handle(call);
                } catch (Exception e) {
                    return new MockResponse().setResponseCode(500).setBody(String.valueOf(e));
                }
            }
        }
        return new MockResponse().setResponseCode(404);
    }

    MockResponse ok(JsonElement body) {
        return envelope(0, "ok", body);
    }

    MockResponse fail(int code, String message) {
        return envelope(code, message, null);
    }

    MockResponse envelope(int code, String message, JsonElement body) {
        JsonObject json = new JsonObject();
        json.addProperty("code", code);
        json.addProperty("message", message);
        json.add("data", body);
        return json(json);
    }

    private MockResponse json(JsonObject json) {
        return new MockResponse().setHeader("Content-Type", "application/json; charset=utf-8")
                .setBody(gson.toJson(json));
    }

    /** One page of a list; page counts from 1, limit defaults to 10. */
    MockResponse page(Call call, JsonArray all) {
        int page = Integer.parseInt(call.param("page", "1"));
        int limit = Integer.parseInt(call.param("limit", "10"));
        JsonArray items = new JsonArray();
        for (int i = (page - 1) * limit; i < Math.min(all.size(), page * limit); i++) {
            items.add(all.get(i));
        }
        JsonObject paginate = new JsonObject();
        paginate.addProperty("page", page);
        paginate.addProperty("limit", limit);
        paginate.addProperty("total", all.size());
        JsonObject json = new JsonObject();
        json.addProperty("code", 0);
        json.addProperty("message", "ok");
        json.add("data", items);
        json.add("paginate", paginate);
        return json(json);
    }

    void route(String method, String pattern, Handler handler) {
        routes.add(new Route(method, pattern, handler, !pattern.equals("users/login")
                && !pattern.equals("users/smscode") && !pattern.equals("users/password")));
    }

    interface Handler {
        MockResponse handle(Call call) throws Exception;
    }

    private static final class Route {
        final String method;
        final String[] pattern;
        final Handler handler;
        final boolean needsLogin;

        Route(String method, String pattern, Handler handler, boolean needsLogin) {
            this.method = method;
            this.pattern = pattern.split("/");
            this.handler = handler;
            this.needsLogin = needsLogin;
        }

        /** The path's {name} values when method and path match, else null. */
        Map<String, String> match(String method, String[] segments) {
            if (!this.method.equals(method) || segments.length != pattern.length) {
                return null;
            }
            Map<String, String> params = new HashMap<>();
            for (int i = 0; i < pattern.length; i++) {
                if (pattern[i].startsWith("{")) {
                    params.put(pattern[i].substring(1, pattern[i].length() - 1), segments[i]);
                } else if (!pattern[i].equals(segments[i])) {
                    return null;
                }
            }
            return params;
        }
    }

    /** One request: its path, query and form values, and the logged-in user, if any. */
    final class Call {
        final RecordedRequest request;
        final JsonObject user;
        private final Map<String, String> params = new HashMap<>();

        Call(RecordedRequest request, HttpUrl url, Map<String, String> pathParams) throws UnsupportedEncodingException {
            this.request = request;
            params.putAll(pathParams);
            for (String name : url.queryParameterNames()) {
                params.put(name, url.queryParameter(name));
            }
            String type = request.getHeader("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                for (String pair : request.getBody().clone().readUtf8().split("&")) {
                    int eq = pair.indexOf('=');
                    if (eq > 0) {
                        params.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
                                URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                    }
                }
            }
            user = sessions.get(sessionToken(request.getHeader("Cookie")));
        }

        String param(String name) {
            return params.get(name);
        }

        String param(String name, String fallback) {
            String value = params.get(name);
            return value == null ? fallback : value;
        }
    }

    private static String sessionToken(String cookie) {
        if (cookie == null || !cookie.contains("session=")) {
            return null;
        }
        String rest = cookie.substring(cookie.indexOf("session=") + "session=".length());
        int end = rest.indexOf(';');
        return end < 0 ? rest : rest.substring(0, end);
    }
}
