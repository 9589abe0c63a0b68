/*
 * Part of the stand-in REST server: residents' troubles. Handling one changes its status,
 * solution, deadline, category or handler, and leaves a message for the people concerned.
 * A new trouble's first deadline follows its urgency level: 特急 (0) 1 day after it is posted,
 * 紧急 (1) 3 days, 紧要 (2) 7 days, 一般 (3) 15 days. Comments are listed newest first.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.function.Predicate;

import okhttp3.mockwebserver.MockResponse;

final class Troubles {
    private static final int TRANSFERRED = 3;
    private static final int MESSAGE_TRANSFER = 1;
    private static final int MESSAGE_COMMENT = 2;
    private static final int MESSAGE_DEADLINE = 5;
    private static final int[] DAYS_BY_URGENCY = {1, 3, 7, 15};

    private final StubServer server;

    Troubles(StubServer server) {
        this.server = server;
    }

    void routes() {
        server.route("GET", "troubles/categories", call -> server.ok(server.data.getAsJsonArray("trouble_categories")));
        server.route("GET", "troubles/users", this::organization);
        server.route("GET", "troubles/me/related", call -> server.page(call, list(call, related(call).and(
                "0".equals(call.param("status")) ? t -> status(t) == 0 || status(t) == TRANSFERRED
                        : t -> status(t) == 1 || status(t) == 2))));
        server.route("GET", "troubles/me/all", call -> server.page(call, list(call, StubServer.mine(call))));
        server.route("GET", "troubles/{id}", call -> server.ok(json(trouble(call.param("id")))));
        server.route("DELETE", "troubles/{id}", this::delete);
        server.route("POST", "troubles", this::create);
        server.route("PUT", "troubles/category", this::category);
        server.route("PUT", "troubles/limit", this::limit);
        server.route("PUT", "troubles/solve", this::solve);
        server.route("PUT", "troubles/transfer", this::transfer);
        server.route("POST", "troubles/{id}/comments", this::comment);
        server.route("GET", "troubles/me/messages", this::messages);
    }

    private static int status(JsonObject trouble) {
        return trouble.get("status").getAsInt();
    }

    private JsonObject trouble(String id) {
        return server.byId("troubles", id);
    }

    private static long me(StubServer.Call call) {
        return call.user.get("id").getAsLong();
    }

    /** The troubles I collected, handle or was handed. */
    private static Predicate<JsonObject> related(StubServer.Call call) {
        long me = me(call);
        return t -> StubServer.owner(t, "user_id") == me || StubServer.owner(t, "handler_id") == me
                || StubServer.owner(t, "transfer_user_id") == me;
    }

    private JsonArray list(StubServer.Call call, Predicate<JsonObject> test) {
        JsonArray shown = new JsonArray();
        for (JsonElement trouble : server.filter("troubles", test)) {
            shown.add(json(trouble.getAsJsonObject()));
        }
        return shown;
    }

    /** A trouble as the app reads it, with its people, resident, category name and comments. */
    private JsonObject json(JsonObject trouble) {
        JsonObject json = new JsonObject();
        for (String field : new String[]{"id", "title", "content", "type", "urgency_level", "transfer_user_id",
                "create_time", "record_time", "end_time", "finished_time", "solution", "images"}) {
            json.add(field, trouble.get(field));
        }
        json.add("solved_status", trouble.get("status"));
        json.add("category", server.byId("trouble_categories", trouble.get("category_id").getAsString()).get("name"));
        json.add("user", server.person(trouble.get("user_id").getAsLong()));
        json.add("resident", server.byId("residents", trouble.get("resident_id").getAsString()));
        JsonArray comments = new JsonArray();
        JsonArray stored = trouble.getAsJsonArray("comments");
        for (int i = stored.size() - 1; i >= 0; i--) {
            comments.add(commentJson(stored.get(i).getAsJsonObject()));
        }
        json.add("comments", comments);
        return json;
    }

    private JsonObject commentJson(JsonObject comment) {
        JsonObject json = comment.deepCopy();
        json.add("user", server.person(comment.get("user_id").getAsLong()));
        return json;
    }

    private void message(long to, StubServer.Call call, int type, JsonObject trouble, String content) {
        if (to <= 0 || to == me(call)) {
            return;
        }
        JsonObject message = new JsonObject();
        message.addProperty("id", server.nextId("messages"));
        message.addProperty("to_user_id", to);
        message.add("user_id", call.user.get("id"));
        message.addProperty("type", type);
        message.add("trouble_id", trouble.get("id"));
        message.addProperty("content", content);
        message.addProperty("read", false);
        message.addProperty("create_time", StubServer.now());
        server.data.getAsJsonArray("messages").add(message);
    }

    /** Tells the asker and the handler, whoever of them did not act. */
    private void tellEveryone(StubServer.Call call, int type, JsonObject trouble, String content) {
        message(StubServer.owner(trouble, "user_id"), call, type, trouble, content);
        if (StubServer.owner(trouble, "handler_id") != StubServer.owner(trouble, "user_id")) {
            message(StubServer.owner(trouble, "handler_id"), call, type, trouble, content);
        }
    }

    private MockResponse organization(StubServer.Call call) {
        long me = me(call);
        long parent = call.user.get("parent_id").getAsLong();
        JsonArray brothers = new JsonArray();
        JsonArray subs = new JsonArray();
        for (JsonElement element : server.data.getAsJsonArray("users")) {
            JsonObject user = element.getAsJsonObject();
            long id = user.get("id").getAsLong();
            if (id != me && parent > 0 && user.get("parent_id").getAsLong() == parent) {
                brothers.add(server.publicUser(user));
            } else if (user.get("parent_id").getAsLong() == me) {
                subs.add(server.publicUser(user));
            }
        }
        JsonObject organization = new JsonObject();
        organization.add("parent", parent > 0 ? server.person(parent) : null);
        organization.add("brothers", brothers);
        organization.add("subs", subs);
        organization.add("departments", new JsonArray());
        return server.ok(organization);
    }

    private MockResponse delete(StubServer.Call call) {
        JsonObject trouble = trouble(call.param("id"));
        if (StubServer.owner(trouble, "user_id") != me(call)) {
            return server.fail(2, "只能删除自己收集的问题");
        }
        server.data.getAsJsonArray("troubles").remove(trouble);
        return server.envelope(0, "删除成功", null);
    }

    /** Type 0 is handled by the one who collected it, type 1 is passed up to their superior. */
    private MockResponse create(StubServer.Call call) {
        JsonObject request = new com.google.gson.Gson().fromJson(call.request.getBody().clone().readUtf8(), JsonObject.class);
        JsonObject trouble = new JsonObject();
        trouble.addProperty("id", server.nextId("troubles"));
        trouble.add("user_id", call.user.get("id"));
        trouble.add("handler_id", request.get("type").getAsInt() == 0 ? call.user.get("id") : call.user.get("parent_id"));
        trouble.addProperty("transfer_user_id", 0);
        for (String field : new String[]{"resident_id", "title", "content", "type", "category_id", "urgency_level", "record_time"}) {
            trouble.add(field, request.get(field));
        }
        trouble.addProperty("status", 0);
        trouble.addProperty("create_time", StubServer.now());
        trouble.addProperty("end_time", trouble.get("create_time").getAsLong() + DAYS_BY_URGENCY[request.get("urgency_level").getAsInt()] * 86400L);
        trouble.addProperty("finished_time", 0);
        trouble.addProperty("solution", "");
        JsonArray images = new JsonArray();
        String paths = request.has("images") && !request.get("images").isJsonNull() ? request.get("images").getAsString() : "";
        for (String path : paths.split(",")) {
            if (!path.isEmpty()) {
                images.add(path);
            }
        }
        trouble.add("images", images);
        trouble.add("comments", new JsonArray());
        server.data.getAsJsonArray("troubles").add(trouble);
        message(StubServer.owner(trouble, "handler_id"), call, MESSAGE_TRANSFER, trouble, "提交了问题：" + trouble.get("title").getAsString());
        return server.envelope(0, "问题提交成功", null);
    }

    private MockResponse category(StubServer.Call call) {
        JsonObject trouble = trouble(call.param("trouble_id"));
        JsonObject category = server.byId("trouble_categories", call.param("category_id"));
        trouble.add("category_id", category.get("id"));
        tellEveryone(call, MESSAGE_COMMENT, trouble, "修改了问题分类：" + category.get("name").getAsString());
        return server.envelope(0, "分类已修改", null);
    }

    private MockResponse limit(StubServer.Call call) {
        JsonObject trouble = trouble(call.param("trouble_id"));
        trouble.addProperty("end_time", Long.parseLong(call.param("time")));
        tellEveryone(call, MESSAGE_DEADLINE, trouble, "设置了问题处理时限");
        return server.envelope(0, "处理时限已设置", null);
    }

    /** Status 1 resolves the trouble, 2 closes it; the reason becomes its solution. */
    private MockResponse solve(StubServer.Call call) {
        JsonObject trouble = trouble(call.param("trouble_id"));
        int status = Integer.parseInt(call.param("status"));
        trouble.addProperty("status", status);
        trouble.addProperty("solution", call.param("content"));
        trouble.addProperty("finished_time", StubServer.now());
        tellEveryone(call, MESSAGE_COMMENT, trouble, (status == 1 ? "解决了问题：" : "关闭了问题：") + call.param("content"));
        return server.envelope(0, status == 1 ? "问题已解决" : "问题已关闭", null);
    }

    private MockResponse transfer(StubServer.Call call) {
        JsonObject trouble = trouble(call.param("trouble_id"));
        long to = Long.parseLong(call.param("user_id"));
        trouble.addProperty("status", TRANSFERRED);
        trouble.addProperty("transfer_user_id", to);
        trouble.addProperty("handler_id", to);
        message(to, call, MESSAGE_TRANSFER, trouble, "转交了问题：" + trouble.get("title").getAsString());
        return server.envelope(0, "转交成功", null);
    }

    private MockResponse comment(StubServer.Call call) {
        JsonObject trouble = trouble(call.param("id"));
        JsonObject comment = new JsonObject();
        comment.addProperty("id", server.nextCommentId("troubles"));
        comment.add("user_id", call.user.get("id"));
        comment.add("trouble_id", trouble.get("id"));
        comment.addProperty("content", call.param("content"));
        comment.addProperty("create_time", StubServer.now());
        trouble.getAsJsonArray("comments").add(comment);
        tellEveryone(call, MESSAGE_COMMENT, trouble, call.param("content"));
        return server.ok(commentJson(comment));
    }

    /** My messages, newest first; listing them reads them. */
    private MockResponse messages(StubServer.Call call) {
        long me = me(call);
        JsonArray shown = new JsonArray();
        for (JsonElement element : server.filter("messages", m -> StubServer.owner(m, "to_user_id") == me)) {
            JsonObject message = element.getAsJsonObject();
            message.addProperty("read", true);
            JsonObject json = new JsonObject();
            for (String field : new String[]{"id", "type", "content", "create_time"}) {
                json.add(field, message.get(field));
            }
            json.add("user", server.person(message.get("user_id").getAsLong()));
            json.add("trouble", json(trouble(message.get("trouble_id").getAsString())));
            shown.add(json);
        }
        return server.page(call, shown);
    }
}
