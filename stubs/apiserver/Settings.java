// Stand-in for the app's servers: the handlers of settings, service requests, resumes, web pages and the debug menu.
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class Settings {
    private Settings() {
    }

    static void register(ApiServer server) {
        server.rest("PUT", "user/{userId}", Settings::updateUser);
        server.rest("PUT", "users/{userId}/email", Settings::email);
        server.rest("PUT", "users/{userId}/short_name", Settings::shortName);
        server.rest("GET", "users/flags/notification", Settings::notificationFlags);
        server.rest("PUT", "users/flags/notification", Settings::setNotificationFlags);
        server.rest("GET", "texts", Settings::texts);
        server.rest("POST", "services-request/{productId}/respond", Settings::respond);
        server.rest("POST", "services-request/{productId}/create-response", Settings::createResponse);
        server.rest("GET", "check_url", Settings::checkUrl);
        server.graphql("RequestCv", Settings::requestCv);
        server.graphql("Nationality", Settings::nationalities);
        server.graphql("SaveDraft", Settings::saveDraft);
        server.graphql("ApplyForJob", Settings::applyForJob);
        server.web("GET", "pages/{name}", Settings::page);
    }

    /** The own user as its answers carry it: as the user sees it (Profiles.user), with the token the request came with. */
    private static JsonObject own(ApiServer.Call call, JsonObject user) {
        JsonObject copy = Profiles.user(call, user);
        copy.addProperty("token", call.header("X-Auth-Token"));
        return copy;
    }

    /** The signed-in user, who may change only their own record. */
    static JsonObject me(ApiServer.Call call) {
        JsonObject user = call.requireUser();
        if (!Start.text(user, "id").equals(call.param("userId"))) {
            throw new ApiServer.Failure(400, "Bad Request", "only your own user can be changed");
        }
        return user;
    }

    /** Changes of the own user (or the guest's): the avatar (an uploaded image id), settings and delivery data merged key by key (e.g. settings.location),
     *  any other field as sent (names, ...); the name follows first and last name. Answers the user. */
    static Object updateUser(ApiServer.Call call) {
        JsonObject user = "anon".equals(call.param("userId")) ? Profiles.guest(call.store) : me(call);
        for (Map.Entry<String, JsonElement> e : call.json().entrySet()) {
            String key = e.getKey();
            if (key.equals("id") || key.equals("token")) continue;
            if (key.equals("image")) {
                if (e.getValue().isJsonNull() || call.store.find("images", e.getValue().getAsString()) == null) continue;
                JsonObject image = new JsonObject();
                image.addProperty("id", e.getValue().getAsString());
                image.addProperty("url", call.base() + "/images/" + e.getValue().getAsString());
                user.add("image", image);
            } else if ((key.equals("settings") || key.equals("delivery")) && e.getValue().isJsonObject()) {
                // merged key by key: the delivery flow sends the recipient and the address apart, under the same key
                if (!user.has(key) || !user.get(key).isJsonObject()) user.add(key, new JsonObject());
                JsonObject settings = user.getAsJsonObject(key);
                for (Map.Entry<String, JsonElement> s : e.getValue().getAsJsonObject().entrySet()) settings.add(s.getKey(), s.getValue());
            } else {
                user.add(key, e.getValue().deepCopy());
            }
        }
        if (call.json().has("first_name") || call.json().has("last_name")) {
            user.addProperty("name", (Start.text(user, "first_name") + " " + Start.text(user, "last_name")).trim());
        }
        return own(call, user);
    }

    /** A new e-mail of the own user: stored unconfirmed; the detail tells where the confirmation went. */
    static Object email(ApiServer.Call call) {
        JsonObject user = me(call);
        String email = Start.text(call.json(), "email").trim();
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new ApiServer.Failure(400, "Bad Request", "invalid e-mail " + email);
        user.addProperty("email", email);
        user.addProperty("date_email_confirm", 0);
        JsonObject data = new JsonObject();
        data.add("mailapp", new JsonArray());
        JsonObject body = new JsonObject();
        body.add("data", data);
        body.addProperty("detail", "A confirmation link was sent to " + email);
        return ApiServer.Reply.root(body);
    }

    /** The own user's short link name, unless another user holds it. */
    static Object shortName(ApiServer.Call call) {
        JsonObject user = me(call);
        String name = Start.text(call.json(), "short_name").trim();
        for (JsonElement e : call.store.list("users")) {
            JsonObject other = e.getAsJsonObject();
            if (other != user && name.equalsIgnoreCase(Start.text(other, "short_name"))) {
                throw new ApiServer.Failure(400, "Bad Request", "the name " + name + " is taken");
            }
        }
        user.addProperty("short_name", name);
        return own(call, user);
    }

    /** The notification switches (store object "notification_settings") with the user's own values
     *  (settings.notifications of the stored user), in their order. */
    static Object notificationFlags(ApiServer.Call call) {
        JsonObject user = call.requireUser();
        JsonObject own = notifications(user);
        JsonObject stored = call.store.object("notification_settings");
        JsonObject answer = stored.deepCopy();
        List<JsonObject> flags = new ArrayList<>();
        if (stored.has("switcher")) {
            for (JsonElement e : stored.getAsJsonArray("switcher")) {
                JsonObject flag = e.getAsJsonObject().deepCopy();
                String key = Start.text(flag, "key");
                if (own.has(key)) flag.addProperty("is_enabled", own.get(key).getAsBoolean());
                flags.add(flag);
            }
        }
        flags.sort((a, b) -> Long.compare(Start.number(a, "order"), Start.number(b, "order")));
        JsonArray switcher = new JsonArray();
        flags.forEach(switcher::add);
        answer.add("switcher", switcher);
        return answer;
    }

    /** Stores the sent switches ({"key": true}) on the user; only known keys. */
    static Object setNotificationFlags(ApiServer.Call call) {
        JsonObject own = notifications(call.requireUser());
        JsonObject stored = call.store.object("notification_settings");
        for (Map.Entry<String, JsonElement> e : call.json().entrySet()) {
            boolean known = false;
            if (stored.has("switcher")) {
                for (JsonElement f : stored.getAsJsonArray("switcher")) known |= e.getKey().equals(Start.text(f.getAsJsonObject(), "key"));
            }
            if (!known) throw new ApiServer.Failure(400, "Bad Request", "unknown switch " + e.getKey());
            own.addProperty(e.getKey(), e.getValue().getAsBoolean());
        }
        return new JsonObject();
    }

    private static JsonObject notifications(JsonObject user) {
        if (!user.has("settings") || !user.get("settings").isJsonObject()) user.add("settings", new JsonObject());
        JsonObject settings = user.getAsJsonObject("settings");
        if (!settings.has("notifications") || !settings.get("notifications").isJsonObject()) settings.add("notifications", new JsonObject());
        return settings.getAsJsonObject("notifications");
    }

    /** The asked groups of texts (store object "texts"); a group the store lacks is empty (the app has defaults). */
    static Object texts(ApiServer.Call call) {
        JsonObject stored = call.store.object("texts");
        JsonObject answer = new JsonObject();
        String groups = call.param("group");
        for (String group : (groups == null ? "" : groups).split(",")) {
            if (group.isEmpty()) continue;
            answer.add(group, stored.has(group) && stored.get(group).isJsonObject() ? stored.get(group).deepCopy() : new JsonObject());
        }
        return answer;
    }

    /** The product page's "order": the stored advert must be there and be someone else's. */
    static Object respond(ApiServer.Call call) {
        JsonObject user = call.requireUser();
        JsonObject product = call.store.require("products", call.param("productId"));
        if (Start.text(user, "id").equals(Start.owner(product, "owner"))) {
            throw new ApiServer.Failure(400, "Bad Request", "this is your own advert");
        }
        return new JsonObject();
    }

    /** The request form: stored in "service_requests" (product, user, comment and price); no popup. */
    static Object createResponse(ApiServer.Call call) {
        JsonObject user = call.requireUser();
        JsonObject product = call.store.require("products", call.param("productId"));
        JsonObject body = call.json();
        JsonObject request = new JsonObject();
        request.addProperty("product_id", Start.text(product, "id"));
        request.addProperty("user_id", Start.text(user, "id"));
        for (String key : new String[]{"comment", "exact_price", "price_from", "price_to"}) {
            if (body.has(key)) request.add(key, body.get(key));
        }
        call.store.add("service_requests", request);
        JsonObject answer = new JsonObject();
        answer.add("popup", JsonNull.INSTANCE);
        return answer;
    }

    /** A deep link's URL is valid when it names a stored page of this server's own web host (either scheme). */
    static Object checkUrl(ApiServer.Call call) {
        String url = call.param("url") == null ? "" : call.param("url").replaceFirst("^https?://", "");
        String prefix = call.base().replaceFirst("^https?://", "") + "/pages/";
        boolean valid = url.startsWith(prefix) && call.store.find("pages", url.substring(prefix.length()).split("[?#]")[0]) != null;
        JsonObject answer = new JsonObject();
        answer.addProperty("validation_result", valid);
        return answer;
    }

    /** A stored web page (list "pages": id, title, body) as HTML. */
    static Object page(ApiServer.Call call) {
        JsonObject page = call.store.require("pages", call.param("name"));
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + Start.text(page, "title") + "</title></head><body>"
                + Start.text(page, "body") + "</body></html>";
        return new ApiServer.Reply(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    /** The user's resume (list "cvs", by user id); before the first save, one made from the user's own data. */
    static Object requestCv(ApiServer.Call call) {
        JsonObject user = call.requireUser();
        JsonObject stored = call.store.find("cvs", Start.text(user, "id"));
        JsonObject cv = new JsonObject();
        if (stored == null) {
            cv.add("firstName", nullable(user, "first_name"));
            cv.add("lastName", nullable(user, "last_name"));
            cv.add("birthDate", JsonNull.INSTANCE);
            cv.add("nationality", JsonNull.INSTANCE);
            cv.add("image", JsonNull.INSTANCE);
            cv.add("location", JsonNull.INSTANCE);
            cv.add("email", nullable(user, "email"));
            cv.addProperty("candidateStatus", "CANDIDATE_ACTIVE");
        } else {
            cv.add("firstName", nullable(stored, "firstName"));
            cv.add("lastName", nullable(stored, "lastName"));
            cv.add("birthDate", nullable(stored, "birthDate"));
            JsonObject nationality = call.store.find("nationalities", Start.text(stored, "nationalityId"));
            cv.add("nationality", nationality == null ? JsonNull.INSTANCE : nationality(nationality));
            if (stored.has("imageId") && !stored.get("imageId").isJsonNull()) {
                JsonObject image = new JsonObject();
                image.addProperty("id", Start.text(stored, "imageId"));
                image.addProperty("url", call.base() + "/images/" + Start.text(stored, "imageId"));
                cv.add("image", image);
            } else {
                cv.add("image", JsonNull.INSTANCE);
            }
            cv.add("location", nullable(stored, "location"));
            cv.add("email", nullable(stored, "email"));
            cv.addProperty("candidateStatus", Start.text(stored, "candidateStatus"));
        }
        cv.add("phone", user.has("phone") ? new JsonPrimitive("+" + Start.text(user, "phone")) : JsonNull.INSTANCE);
        JsonObject data = new JsonObject();
        data.add("cv", cv);
        return data;
    }

    /** The stored nationalities (list "nationalities": id, name, order) in their order. */
    static Object nationalities(ApiServer.Call call) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : call.store.list("nationalities")) found.add(e.getAsJsonObject());
        found.sort((a, b) -> Long.compare(Start.number(a, "order"), Start.number(b, "order")));
        JsonArray list = new JsonArray();
        for (JsonObject n : found) list.add(nationality(n));
        JsonObject data = new JsonObject();
        data.add("nationalities", list);
        return data;
    }

    private static JsonObject nationality(JsonObject stored) {
        JsonObject n = new JsonObject();
        n.addProperty("__typename", "Nationality");
        n.addProperty("id", Start.number(stored, "id"));
        n.addProperty("name", Start.text(stored, "name"));
        n.addProperty("order", Start.number(stored, "order"));
        return n;
    }

    /** Saves the sent resume as the user's; published (the user's cv_status) once it is complete. */
    static Object saveDraft(ApiServer.Call call) {
        JsonObject user = call.requireUser();
        JsonObject input = call.variables().has("input") ? call.variables().getAsJsonObject("input") : new JsonObject();
        String failure = store(call, user, input);
        JsonObject cv = new JsonObject();
        cv.add("saveCv", result(failure));
        JsonObject data = new JsonObject();
        data.add("cv", cv);
        return data;
    }

    /** A response to a vacancy (list "vacancy_responses"), with the resume sent along (saved as in SaveDraft). */
    static Object applyForJob(ApiServer.Call call) {
        JsonObject user = call.requireUser();
        JsonObject variables = call.variables();
        JsonObject product = call.store.find("products", Start.text(variables, "inputProductId"));
        String failure = null;
        if (product == null) {
            failure = "no vacancy " + Start.text(variables, "inputProductId");
        } else if (variables.has("input") && variables.get("input").isJsonObject()) {
            failure = store(call, user, variables.getAsJsonObject("input"));
        } else if (call.store.find("cvs", Start.text(user, "id")) == null) {
            failure = "fill in your resume first";
        }
        if (failure == null) {
            JsonObject response = new JsonObject();
            response.addProperty("product_id", Start.text(product, "id"));
            response.addProperty("user_id", Start.text(user, "id"));
            response.addProperty("is_after_call", Start.flag(variables, "isAfterCall"));
            call.store.add("vacancy_responses", response);
        }
        JsonObject cv = new JsonObject();
        cv.add("respondToVacancy", result(failure));
        JsonObject data = new JsonObject();
        data.add("cv", cv);
        return data;
    }

    /** Stores a CvInput as the user's resume; null, or what is wrong with it. */
    private static String store(ApiServer.Call call, JsonObject user, JsonObject input) {
        if (input.has("nationalityId") && !input.get("nationalityId").isJsonNull()
                && call.store.find("nationalities", Start.text(input, "nationalityId")) == null) {
            return "unknown nationality " + Start.text(input, "nationalityId");
        }
        String id = Start.text(user, "id");
        JsonObject cv = call.store.find("cvs", id);
        if (cv == null) {
            cv = new JsonObject();
            cv.addProperty("id", id);
            call.store.add("cvs", cv);
        }
        for (Map.Entry<String, JsonElement> e : input.entrySet()) cv.add(e.getKey(), e.getValue());
        boolean complete = true;
        for (String key : new String[]{"firstName", "lastName", "nationalityId", "birthDate", "location"}) {
            JsonElement v = cv.get(key);
            complete &= v != null && !v.isJsonNull() && !(v.isJsonPrimitive() && v.getAsString().trim().isEmpty());
        }
        if (complete || !"published".equals(Start.text(user, "cv_status"))) {
            user.addProperty("cv_status", complete ? "published" : "draft");
        }
        return null;
    }

    private static JsonObject result(String failure) {
        JsonObject result = new JsonObject();
        result.addProperty("__typename", failure == null ? "CvActionSuccess" : "CvActionFailedError");
        result.addProperty("message", failure == null ? "saved" : failure);
        return result;
    }

    private static JsonElement nullable(JsonObject o, String key) {
        return o.has(key) ? o.get(key).deepCopy() : JsonNull.INSTANCE;
    }
}
