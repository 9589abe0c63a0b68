/*
 * Part of the stand-in REST server: the residents a party member is linked to, and the member's
 * visits to them.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;

import okhttp3.mockwebserver.MockResponse;

final class Households {
    private static final String[] RESIDENT_FIELDS = {"name", "phone", "sex", "birthday", "area_id", "area", "street", "desc"};

    private final StubServer server;

    Households(StubServer server) {
        this.server = server;
    }

    void routes() {
        server.route("GET", "residents/{id}", call -> server.ok(server.byId("residents", call.param("id"))));
        server.route("POST", "residents", this::create);
        server.route("PUT", "residents/{id}", this::update);
        server.route("DELETE", "residents/{id}", this::delete);
        server.route("GET", "users/records", this::records);
        server.route("POST", "users/records", this::record);
        server.route("DELETE", "users/records/{id}", this::deleteRecord);
    }

    private static JsonObject body(StubServer.Call call) {
        return new Gson().fromJson(call.request.getBody().clone().readUtf8(), JsonObject.class);
    }

    private static void copy(JsonObject from, JsonObject to) {
        for (String field : RESIDENT_FIELDS) {
            if (from.has(field) && !from.get(field).isJsonNull()) {
                to.add(field, from.get(field));
            }
        }
    }

    private MockResponse create(StubServer.Call call) {
        JsonObject resident = new JsonObject();
        resident.addProperty("id", server.nextId("residents"));
        resident.add("user_id", call.user.get("id"));
        copy(body(call), resident);
        resident.addProperty("create_time", StubServer.now());
        server.data.getAsJsonArray("residents").add(resident);
        return server.envelope(0, "添加成功", resident);
    }

    private JsonObject myResident(StubServer.Call call) {
        JsonObject resident = server.byId("residents", call.param("id"));
        return StubServer.owner(resident, "user_id") == call.user.get("id").getAsLong() ? resident : null;
    }

    private MockResponse update(StubServer.Call call) {
        JsonObject resident = myResident(call);
        if (resident == null) {
            return server.fail(2, "不是您的挂钩户");
        }
        copy(body(call), resident);
        return server.envelope(0, "修改成功", resident);
    }

    private MockResponse delete(StubServer.Call call) {
        JsonObject resident = myResident(call);
        if (resident == null) {
            return server.fail(2, "不是您的挂钩户");
        }
        server.data.getAsJsonArray("residents").remove(resident);
        return server.envelope(0, "删除成功", null);
    }

    private MockResponse records(StubServer.Call call) {
        JsonArray shown = new JsonArray();
        for (JsonElement element : server.filter("records", StubServer.mine(call))) {
            JsonObject record = element.getAsJsonObject();
            JsonObject json = new JsonObject();
            json.add("id", record.get("id"));
            json.add("record_time", record.get("record_time"));
            json.add("photo", record.get("photo"));
            json.add("thumb_photo", record.get("photo"));
            json.add("resident", server.byId("residents", record.get("resident_id").getAsString()));
            shown.add(json);
        }
        return server.page(call, shown);
    }

    /** A visit: its time, resident and trouble flag as form parts, and the photo as a file. */
    private MockResponse record(StubServer.Call call) {
        JsonObject record = new JsonObject();
        record.addProperty("id", server.nextId("records"));
        record.add("user_id", call.user.get("id"));
        for (Multipart.Part part : Multipart.parse(call.request)) {
            if (part.fileName != null) {
                record.addProperty("photo", server.keep(part));
            } else {
                record.addProperty(part.name, Long.parseLong(new String(part.body, StandardCharsets.UTF_8).trim()));
            }
        }
        server.byId("residents", record.get("resident_id").getAsString());
        server.data.getAsJsonArray("records").add(record);
        return server.envelope(0, "入户记录已提交", null);
    }

    private MockResponse deleteRecord(StubServer.Call call) {
        JsonObject record = server.byId("records", call.param("id"));
        if (StubServer.owner(record, "user_id") != call.user.get("id").getAsLong()) {
            return server.fail(2, "只能删除自己的记录");
        }
        server.data.getAsJsonArray("records").remove(record);
        return server.envelope(0, "删除成功", null);
    }
}
