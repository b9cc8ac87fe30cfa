// Stand-in for the app's servers: the handlers of business tariffs, the services hub, stores, auto-answers and discounts (every payment answers unpaid).
package apiserver;

import static apiserver.Start.flag;
import static apiserver.Start.number;
import static apiserver.Start.owner;
import static apiserver.Start.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class Business {
    private Business() {
    }

    static void register(ApiServer server) {
        server.rest("GET", "users/{userId}/profile/products/discountable", Business::discountable);
        server.rest("POST", "products/discounts", call -> discounts(call, true));
        server.rest("DELETE", "products/discounts", call -> discounts(call, false));
        server.rest("POST", "products/{id}/discount", call -> discount(call, true));
        server.rest("DELETE", "products/{id}/discount", call -> discount(call, false));
        server.rest("POST", "counters/reset/product/discounts", Business::resetCounters);
    }

    // ---- discounts (job 26): the user's adverts with their discount flag, and the stored settings

    /** A page of the signed-in user's adverts on sale, with the stored discount settings. */
    static Object discountable(ApiServer.Call call) {
        String me = text(call.requireUser(), "id");
        int page = call.param("page") == null ? 0 : Integer.parseInt(call.param("page"));
        int limit = call.param("limit") == null ? 20 : Integer.parseInt(call.param("limit"));
        JsonArray mine = new JsonArray();
        for (JsonElement e : call.store.list("products")) {
            JsonObject p = e.getAsJsonObject();
            if (!me.equals(owner(p, "owner")) || flag(p, "is_sold") || flag(p, "is_archived") || flag(p, "is_deleted")
                    || flag(p, "is_blocked")) continue;
            mine.add(discounted(p));
        }
        JsonArray products = new JsonArray();
        for (int i = page * limit; i < Math.min(mine.size(), (page + 1) * limit); i++) products.add(mine.get(i));
        JsonObject stored = call.store.object("discount_settings");
        JsonObject settings = new JsonObject();
        for (String key : new String[]{"title", "description", "dummy_title", "dummy_description"}) {
            settings.addProperty(key, text(stored, key));
        }
        settings.addProperty("can_discount", !stored.has("can_discount") || flag(stored, "can_discount"));
        settings.addProperty("limit", stored.has("limit") ? number(stored, "limit") : 10);
        JsonObject data = new JsonObject();
        data.add("products", products);
        data.add("settings", settings);
        return data;
    }

    /** Switches the discount of the listed adverts of the signed-in user on or off. */
    static Object discounts(ApiServer.Call call, boolean on) {
        String me = text(call.requireUser(), "id");
        JsonElement ids = call.json().get("product_ids");
        if (ids != null && ids.isJsonArray()) {
            for (JsonElement id : ids.getAsJsonArray()) ownAdvert(call.store, me, id.getAsString()).addProperty("discount_available", on);
        }
        return new JsonObject();
    }

    /** Switches the discount of one advert of the signed-in user; answers the advert. */
    static Object discount(ApiServer.Call call, boolean on) {
        JsonObject p = ownAdvert(call.store, text(call.requireUser(), "id"), call.param("id"));
        p.addProperty("discount_available", on);
        return discounted(p);
    }

    static JsonObject ownAdvert(Store store, String me, String id) {
        JsonObject p = store.require("products", id);
        if (!me.equals(owner(p, "owner"))) throw new ApiServer.Failure(400, "Bad Request", "not your advert " + id);
        return p;
    }

    /** A stored advert with its price after discount (the price itself when it has none). */
    static JsonObject discounted(JsonObject p) {
        JsonObject copy = p.deepCopy();
        if (!copy.has("discounted_price")) copy.addProperty("discounted_price", number(p, "price"));
        if (!copy.has("discount_available")) copy.addProperty("discount_available", false);
        return copy;
    }

    /** The user's counters after a reset (the counters are counted, so a reset changes nothing stored). */
    static Object resetCounters(ApiServer.Call call) {
        call.params.put("userId", text(call.requireUser(), "id"));
        return Start.counters(call);
    }
}
