// Stand-in for the app's servers: the handlers of profiles, reviews, complaints, admin and the fragment host.
// Users are answered as the viewer sees them (counts, subscription and blacklist state computed from the store);
// subscriptions, blacklist entries, reviews and complaints the app sends are stored in the lists that show them.
package apiserver;

import static apiserver.Start.flag;
import static apiserver.Start.number;
import static apiserver.Start.owner;
import static apiserver.Start.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

final class Profiles {
    private Profiles() {
    }

    static void register(ApiServer server) {
        server.rest("GET", "user/{id}", call -> user(call, "anon".equals(call.param("id")) ? guest(call.store) : call.store.require("users", call.param("id"))));
        server.rest("GET", "users/slug/{slug}", Profiles::userBySlug);
        server.rest("GET", "user/{id}/profile/products", call -> products(call, 1, p -> !inactive(p) && !flag(p, "is_blocked")));
        server.rest("GET", "user/{id}/profile/soldproducts", call -> products(call, 2, p -> flag(p, "is_sold") && !flag(p, "is_deleted")));
        server.rest("GET", "user/{id}/profile/products/inactive", call -> products(call, 4, p -> flag(p, "is_archived") && !flag(p, "is_sold") && !flag(p, "is_deleted")));
        server.graphql("InfoBlock", Profiles::infoBlock);
        server.rest("PUT", "subscription/following", call -> follow(call, true));
        server.rest("DELETE", "subscription/following", call -> follow(call, false));
        server.rest("GET", "subscription/{id}/followers", call -> subscriptions(call, "user_id", "follower"));
        server.rest("GET", "subscription/{id}/following", call -> subscriptions(call, "follower", "user_id"));
        server.rest("GET", "blacklist", Profiles::blacklist);
        server.rest("PUT", "blacklist", call -> block(call, true));
        server.rest("DELETE", "blacklist", call -> block(call, false));
        server.rest("GET", "ratings/{id}", Profiles::reviews);
        server.rest("POST", "counters/reset/user/review", Profiles::reviewsSeen);
        server.rest("GET", "rating/user/{userId}/product/{productId}", Profiles::myReview);
        server.rest("POST", "rating", Profiles::review);
        server.rest("GET", "claim/types", call -> claimTypes(call, "claim_types"));
        server.rest("GET", "userclaim/types", call -> claimTypes(call, "userclaim_types"));
        server.rest("POST", "claims", call -> claim(call, "claim_types", "product_id"));
        server.rest("POST", "userclaims", call -> claim(call, "userclaim_types", "claim_user_id"));
    }

    /** A stored user as the requesting user sees it: counts, subscription and blacklist state from the store. */
    static JsonObject user(ApiServer.Call call, JsonObject stored) {
        JsonObject user = view(call.store, stored, viewer(call));
        // the signed-in user's own answer carries their token, as the sign-in answered it
        if (viewer(call).equals(text(stored, "id"))) user.addProperty("token", call.header("X-Auth-Token"));
        // what the user may not do (a safe deal, a chat, ...): none unless stored
        if (!user.has("restrictions")) user.add("restrictions", new JsonArray());
        return user;
    }

    /** The guest (user id "anon"): one stored record (store object "guest") that keeps what a guest sends (settings). */
    static JsonObject guest(Store store) {
        JsonObject guest = store.object("guest");
        if (!guest.has("id")) guest.addProperty("id", "anon");
        return guest;
    }

    static JsonObject view(Store store, JsonObject stored, String viewer) {
        JsonObject user = stored.deepCopy();
        String id = text(stored, "id");
        if (user.has("image") && user.get("image").isJsonObject()) {
            JsonObject image = user.getAsJsonObject("image");
            if (!image.has("id")) image.addProperty("id", id);
            if (!image.has("num")) image.addProperty("num", 0);
        }
        if (stored.has("location") && !(user.has("settings") && user.getAsJsonObject("settings").has("location"))) {
            if (!user.has("settings")) user.add("settings", new JsonObject());
            JsonObject where = stored.getAsJsonObject("location").deepCopy();
            where.addProperty("shortDescription", text(where, "description"));
            user.getAsJsonObject("settings").add("location", where);
        }
        user.addProperty("followers_cnt", count(store.list("subscriptions"), s -> id.equals(text(s, "user_id"))));
        user.addProperty("following_cnt", count(store.list("subscriptions"), s -> id.equals(text(s, "follower"))));
        user.addProperty("is_subscribed", follows(store, viewer, id));
        user.addProperty("subscription_push_enabled", OwnAdverts.pushEnabled(store, viewer, id));
        if (!user.has("restrictions")) user.add("restrictions", new JsonArray()); // what the user may not do (none unless stored)
        user.addProperty("blacklist_status", (blocks(store, id, viewer) ? 1 : 0) | (blocks(store, viewer, id) ? 2 : 0));
        user.addProperty("prods_active_cnt", count(store.list("products"), p -> id.equals(owner(p, "owner")) && !inactive(p)));
        user.addProperty("prods_sold_cnt", count(store.list("products"), p -> id.equals(owner(p, "owner")) && flag(p, "is_sold")));
        user.addProperty("prods_arch_cnt", count(store.list("products"), p -> id.equals(owner(p, "owner")) && flag(p, "is_archived")));
        List<JsonObject> reviews = select(store.list("reviews"), r -> id.equals(owner(r, "target")));
        if (!reviews.isEmpty()) {
            double sum = 0;
            for (JsonObject r : reviews) sum += r.get("mark").getAsDouble();
            user.addProperty("rating_mark", Math.round(sum / reviews.size() * 10) / 10.0);
            user.addProperty("rating_mark_cnt", reviews.size());
        }
        JsonArray detailed = new JsonArray();
        for (JsonElement t : store.list("rating_types")) {
            JsonObject type = t.getAsJsonObject();
            double sum = 0;
            int n = 0;
            for (JsonObject r : reviews) {
                for (JsonElement m : r.has("mark_detailed") ? r.getAsJsonArray("mark_detailed") : new JsonArray()) {
                    if (text(type, "type").equals(text(m.getAsJsonObject(), "type"))) {
                        sum += m.getAsJsonObject().get("mark").getAsDouble();
                        n++;
                    }
                }
            }
            if (n == 0) continue;
            JsonObject mark = new JsonObject();
            mark.addProperty("mark", Math.round(sum / n * 10) / 10.0);
            mark.addProperty("title", text(type, "title"));
            mark.addProperty("type", text(type, "type"));
            detailed.add(mark);
        }
        user.add("rating_detailed", detailed);
        return user;
    }

    private static Object userBySlug(ApiServer.Call call) {
        for (JsonObject u : select(call.store.list("users"), u -> call.param("slug").equals(text(u, "short_name")))) return user(call, u);
        throw new ApiServer.Failure(404, "Not Found", "user " + call.param("slug"));
    }

    /** The user's adverts in one of the profile's lists (group 1 on sale, 2 sold, 4 inactive), newest first, one page;
     *  each with its price after discount (the price itself when it has none). */
    private static Object products(ApiServer.Call call, int group, Predicate<JsonObject> state) {
        String id = call.store.require("users", call.param("id")).get("id").getAsString();
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject p : select(call.store.list("products"), p -> id.equals(owner(p, "owner")) && state.test(p))) {
            JsonObject shown = Business.discounted(p);
            shown.addProperty("group_id", group);
            found.add(shown);
        }
        found.sort((a, b) -> Long.compare(number(b, "date_published"), number(a, "date_published")));
        return page(call, found, 40);
    }

    private static boolean inactive(JsonObject p) {
        return flag(p, "is_sold") || flag(p, "is_archived") || flag(p, "is_deleted");
    }

    /** The profile's info block: the one the store holds for the signed-in user (key "infoblocks" by user id), or none. */
    private static Object infoBlock(ApiServer.Call call) {
        JsonElement block = call.store.object("infoblocks").get(viewer(call));
        if (block != null && block.isJsonObject() && flag(block.getAsJsonObject(), "closed")) block = null; // closed by InfoBlockClose
        JsonObject data = new JsonObject();
        data.add("infoblock", block == null ? JsonNull.INSTANCE : block);
        return data;
    }

    /** Follows or unfollows the users named in the body; answers them as the follower now sees them. */
    private static Object follow(ApiServer.Call call, boolean on) {
        String me = text(call.requireUser(), "id");
        JsonArray answer = new JsonArray();
        for (JsonElement e : ids(call, "user_ids")) {
            JsonObject target = call.store.require("users", e.getAsString());
            String id = text(target, "id");
            if (on && !follows(call.store, me, id)) {
                JsonObject s = new JsonObject();
                s.addProperty("follower", me);
                s.addProperty("user_id", id);
                s.addProperty("date_added", System.currentTimeMillis() / 1000);
                s.addProperty("push_enabled", true);
                call.store.add("subscriptions", s);
            } else if (!on) {
                for (JsonObject s : select(call.store.list("subscriptions"), s -> me.equals(text(s, "follower")) && id.equals(text(s, "user_id")))) {
                    call.store.list("subscriptions").remove(s);
                }
            }
            answer.add(view(call.store, target, me));
        }
        return answer;
    }

    /** A user's followers (who follows them) or followings (whom they follow), one page. */
    private static Object subscriptions(ApiServer.Call call, String of, String other) {
        String id = text(call.store.require("users", call.param("id")), "id");
        List<JsonObject> users = new ArrayList<>();
        for (JsonObject s : select(call.store.list("subscriptions"), s -> id.equals(text(s, of)))) {
            JsonObject u = call.store.find("users", text(s, other));
            if (u == null) continue;
            JsonObject shown = user(call, u);
            shown.addProperty("subscription_date_added", number(s, "date_added"));
            users.add(shown);
        }
        return page(call, users, 40);
    }

    /** The users the signed-in user has blocked, one page. */
    private static Object blacklist(ApiServer.Call call) {
        String me = text(call.requireUser(), "id");
        List<JsonObject> users = new ArrayList<>();
        for (JsonObject b : select(call.store.list("blacklist"), b -> me.equals(text(b, "user_id")))) {
            JsonObject u = call.store.find("users", text(b, "blocked_user_id"));
            if (u == null) continue;
            JsonObject shown = view(call.store, u, me);
            shown.addProperty("blacklist_date_added", number(b, "date_added"));
            users.add(shown);
        }
        return page(call, users, 40);
    }

    /** Blocks or unblocks the users named in the body (POST with X-HTTP-Method-Override PUT / DELETE). */
    private static Object block(ApiServer.Call call, boolean on) {
        String me = text(call.requireUser(), "id");
        JsonArray answer = new JsonArray();
        for (JsonElement e : ids(call, "blocked_user_ids")) {
            JsonObject target = call.store.require("users", e.getAsString());
            String id = text(target, "id");
            if (on && !blocks(call.store, me, id)) {
                JsonObject b = new JsonObject();
                b.addProperty("user_id", me);
                b.addProperty("blocked_user_id", id);
                b.addProperty("date_added", System.currentTimeMillis() / 1000);
                call.store.add("blacklist", b);
            } else if (!on) {
                for (JsonObject b : select(call.store.list("blacklist"), b -> me.equals(text(b, "user_id")) && id.equals(text(b, "blocked_user_id")))) {
                    call.store.list("blacklist").remove(b);
                }
            }
            answer.add(view(call.store, target, me));
        }
        return answer;
    }

    /** The reviews left for a user, newest first, one page, in the reviews list's shape. */
    private static Object reviews(ApiServer.Call call) {
        String id = text(call.store.require("users", call.param("id")), "id");
        List<JsonObject> found = select(call.store.list("reviews"), r -> id.equals(owner(r, "target")));
        found.sort((a, b) -> Long.compare(number(b, "date_added"), number(a, "date_added")));
        List<JsonObject> shown = new ArrayList<>();
        for (JsonObject r : found) {
            JsonObject review = new JsonObject();
            review.add("author", author(call.store, owner(r, "author")));
            review.add("mark", r.get("mark"));
            review.addProperty("mark_id", text(r, "id"));
            review.addProperty("date_added", number(r, "date_added"));
            review.add("comment", r.has("comment") ? r.get("comment") : JsonNull.INSTANCE);
            review.addProperty("with_payment", flag(r, "with_payment"));
            review.add("product", r.has("product") ? r.get("product") : JsonNull.INSTANCE);
            review.add("answer", r.has("answer") ? r.get("answer") : JsonNull.INSTANCE);
            shown.add(review);
        }
        return page(call, shown, 10);
    }

    /** The signed-in user has seen the reviews left for them. */
    private static Object reviewsSeen(ApiServer.Call call) {
        String me = text(call.requireUser(), "id");
        for (JsonObject r : select(call.store.list("reviews"), r -> me.equals(owner(r, "target")))) r.addProperty("seen", true);
        return new JsonObject();
    }

    /** The signed-in user's review of a user for an advert: the stored one, or an empty one over the rating types. */
    private static Object myReview(ApiServer.Call call) {
        String me = text(call.requireUser(), "id");
        JsonObject target = call.store.require("users", call.param("userId"));
        String product = call.param("productId");
        for (JsonObject r : select(call.store.list("reviews"), r -> sameReview(r, me, text(target, "id"), product))) {
            return leftReview(call.store, r);
        }
        JsonObject empty = new JsonObject();
        empty.addProperty("author", me);
        empty.addProperty("target", text(target, "id"));
        empty.addProperty("mark", 0);
        JsonArray marks = new JsonArray();
        for (JsonElement t : call.store.list("rating_types")) {
            JsonObject mark = t.getAsJsonObject().deepCopy();
            mark.addProperty("mark", 0);
            marks.add(mark);
        }
        empty.add("mark_detailed", marks);
        return leftReview(call.store, empty);
    }

    /** Stores the signed-in user's review of a user for an advert (replacing an earlier one). */
    private static Object review(ApiServer.Call call) {
        String me = text(call.requireUser(), "id");
        JsonObject body = call.json();
        String target = text(call.store.require("users", text(body, "user_id")), "id");
        JsonObject product = call.store.require("products", text(body, "product_id"));
        JsonArray marks = new JsonArray();
        double sum = 0;
        for (JsonElement e : body.has("mark_detailed") ? body.getAsJsonArray("mark_detailed") : new JsonArray()) {
            JsonObject sent = e.getAsJsonObject();
            int mark = (int) number(sent, "mark");
            JsonObject type = null;
            for (JsonObject t : select(call.store.list("rating_types"), t -> text(t, "type").equals(text(sent, "type")))) type = t;
            if (type == null || mark < 1 || mark > 5) throw new ApiServer.Failure(400, "Bad Request", "rate every point from 1 to 5");
            JsonObject stored = type.deepCopy();
            stored.addProperty("mark", mark);
            marks.add(stored);
            sum += mark;
        }
        if (marks.isEmpty()) throw new ApiServer.Failure(400, "Bad Request", "no marks");
        for (JsonObject r : select(call.store.list("reviews"), r -> sameReview(r, me, target, text(product, "id")))) {
            call.store.list("reviews").remove(r);
        }
        JsonObject review = new JsonObject();
        review.addProperty("author", me);
        review.addProperty("target", target);
        JsonObject about = new JsonObject();
        about.addProperty("id", text(product, "id"));
        about.addProperty("name", text(product, "name"));
        review.add("product", about);
        review.addProperty("mark", Math.round(sum / marks.size() * 10) / 10.0);
        review.add("mark_detailed", marks);
        review.addProperty("comment", text(body, "comment"));
        review.addProperty("date_added", System.currentTimeMillis() / 1000);
        review.addProperty("with_payment", false);
        call.store.add("reviews", review);
        return leftReview(call.store, review);
    }

    private static boolean sameReview(JsonObject r, String author, String target, String product) {
        return author.equals(owner(r, "author")) && target.equals(owner(r, "target"))
                && r.has("product") && product.equals(owner(r, "product"));
    }

    /** A review in the review form's shape: its author, the reviewed user and the marks by rating type. */
    private static JsonObject leftReview(Store store, JsonObject r) {
        JsonObject review = new JsonObject();
        review.add("author", author(store, owner(r, "author")));
        JsonObject target = store.require("users", owner(r, "target"));
        JsonObject user = new JsonObject();
        user.addProperty("id", text(target, "id"));
        user.addProperty("name", text(target, "name"));
        user.addProperty("answerTimeText", text(target, "answerTimeText"));
        user.add("image", image(target));
        review.add("user", user);
        review.add("mark", r.get("mark"));
        review.add("comment", r.has("comment") ? r.get("comment") : JsonNull.INSTANCE);
        review.addProperty("with_payment", flag(r, "with_payment"));
        review.add("mark_detailed", r.get("mark_detailed"));
        return review;
    }

    private static JsonObject author(Store store, String id) {
        JsonObject u = view(store, store.require("users", id), id);
        JsonObject author = new JsonObject();
        author.addProperty("id", id);
        author.addProperty("name", text(u, "name"));
        author.add("image", image(u));
        author.addProperty("rating_mark", u.has("rating_mark") ? u.get("rating_mark").getAsDouble() : 0);
        author.add("store", u.has("store") ? u.get("store") : JsonNull.INSTANCE);
        return author;
    }

    private static JsonObject image(JsonObject u) {
        JsonObject image = new JsonObject();
        image.addProperty("id", text(u, "id"));
        image.addProperty("num", 0);
        image.addProperty("url", u.has("image") && u.get("image").isJsonObject() ? text(u.getAsJsonObject("image"), "url") : "");
        return image;
    }

    /** The reasons one can complain for (about an advert or about a user). */
    private static Object claimTypes(ApiServer.Call call, String list) {
        return call.store.list(list);
    }

    /** Stores a complaint about an advert or a user, for a reason of the given list. */
    private static Object claim(ApiServer.Call call, String types, String about) {
        String me = text(call.requireUser(), "id");
        JsonObject body = call.json();
        String subject = text(body, about);
        call.store.require(about.equals("product_id") ? "products" : "users", subject);
        if (call.store.find(types, text(body, "type")) == null) throw new ApiServer.Failure(400, "Bad Request", "unknown reason " + text(body, "type"));
        JsonObject claim = new JsonObject();
        claim.addProperty("author", me);
        claim.addProperty(about, subject);
        claim.addProperty("type", number(body, "type"));
        claim.add("message", body.has("message") ? body.get("message") : JsonNull.INSTANCE);
        claim.addProperty("date_added", System.currentTimeMillis() / 1000);
        call.store.add("claims", claim);
        return new JsonObject();
    }

    private static String viewer(ApiServer.Call call) {
        JsonObject me = call.user();
        return me == null ? "" : text(me, "id");
    }

    private static boolean follows(Store store, String follower, String id) {
        return count(store.list("subscriptions"), s -> follower.equals(text(s, "follower")) && id.equals(text(s, "user_id"))) > 0;
    }

    private static boolean blocks(Store store, String user, String id) {
        return count(store.list("blacklist"), b -> user.equals(text(b, "user_id")) && id.equals(text(b, "blocked_user_id"))) > 0;
    }

    private static JsonArray ids(ApiServer.Call call, String key) {
        JsonObject body = call.json();
        if (!body.has(key) || !body.get(key).isJsonArray()) throw new ApiServer.Failure(400, "Bad Request", "no " + key);
        return body.getAsJsonArray(key);
    }

    private static List<JsonObject> select(JsonArray list, Predicate<JsonObject> test) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : list) if (test.test(e.getAsJsonObject())) found.add(e.getAsJsonObject());
        return found;
    }

    private static int count(JsonArray list, Predicate<JsonObject> test) {
        return select(list, test).size();
    }

    /** One page of a list: query page (from 0) and limit. */
    private static JsonArray page(ApiServer.Call call, List<JsonObject> all, int defaultLimit) {
        int page = call.param("page") == null ? 0 : Integer.parseInt(call.param("page"));
        int limit = call.param("limit") == null ? defaultLimit : Integer.parseInt(call.param("limit"));
        JsonArray out = new JsonArray();
        for (int i = page * limit; i < Math.min(all.size(), (page + 1) * limit); i++) out.add(all.get(i));
        return out;
    }
}
