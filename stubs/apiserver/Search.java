// Stand-in for the app's servers: the handlers of search and categories, filters, product pages and the recommended and similar lists.
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

final class Search {
    /** Attributes of a SearchFilter that are modes, not fields of the adverts. */
    static final Set<String> MODES = Set.of("categories", "payment_mode", "discount_mode", "delivery_mode",
            "free_delivery", "force_category_mode", "salary_type", "store_mode");
    /** The advert flag each mode asks for. */
    private static final Map<String, String> FLAGS = Map.of("payment_mode", "payment_available", "discount_mode", "discount_available",
            "delivery_mode", "delivery_available", "free_delivery", "free_delivery");

    private Search() {
    }

    static void register(ApiServer server) {
        server.rest("GET", "category_tree", Search::categoryTree);
        server.rest("GET", "category/config", call -> call.store.object("category_config").deepCopy());
        server.rest("GET", "search/suggestions", Search::suggestions);
        server.rest("GET", "field_schemes/{kind}/{id}/filter", call -> schema(call, "filter_schemes"));
        server.rest("GET", "field_schemes/{kind}/{id}/view", call -> schema(call, "view_schemes"));
        server.rest("GET", "products/count", Search::count);
        server.rest("GET", "product/{id}", Search::product);
        server.rest("GET", "product/{id}/similars", Search::similars);
        server.rest("GET", "products/recommendation/user/{userId}", Search::recommended);
    }

    /** The stored category tree. */
    static Object categoryTree(ApiServer.Call call) {
        return call.store.list("categories").deepCopy();
    }

    /** Suggestions for a typed text: the text within each subcategory whose stored adverts match it, and the
     *  categories whose title holds it. */
    static Object suggestions(ApiServer.Call call) {
        String text = again(call.param("search")).trim();
        JsonArray out = new JsonArray();
        if (text.isEmpty()) return out;
        JsonObject input = new JsonObject();
        input.addProperty("search", text);
        Map<String, JsonObject> seen = new LinkedHashMap<>();
        for (JsonObject p : Start.matching(call.store, input)) {
            String key = Start.text(p, "category") + "/" + Start.text(p, "subcategory");
            if (seen.containsKey(key)) continue;
            JsonObject sub = Start.category(call.store.list("categories"), Start.text(p, "subcategory"));
            seen.put(key, suggestion(text.toLowerCase(Locale.ROOT), sub == null ? null : Start.text(sub, "title"),
                    Start.text(p, "category"), Start.text(p, "subcategory")));
        }
        for (JsonElement e : call.store.list("categories")) {
            JsonObject c = e.getAsJsonObject();
            for (JsonElement s : c.has("subcategories") ? c.getAsJsonArray("subcategories") : new JsonArray()) {
                JsonObject sub = s.getAsJsonObject();
                String key = Start.text(c, "id") + "/" + Start.text(sub, "id");
                if (!seen.containsKey(key) && Start.text(sub, "title").toLowerCase(Locale.ROOT).contains(text.toLowerCase(Locale.ROOT))) {
                    seen.put(key, suggestion(Start.text(sub, "title"), Start.text(c, "title"), Start.text(c, "id"), Start.text(sub, "id")));
                }
            }
        }
        seen.values().stream().limit(10).forEach(out::add);
        return out;
    }

    private static JsonObject suggestion(String text, String secondary, String categoryId, String subcategoryId) {
        JsonObject s = new JsonObject();
        s.addProperty("text", text);
        s.addProperty("text_secondary", secondary);
        JsonObject filters = new JsonObject();
        if (categoryId.matches("\\d+")) filters.addProperty("category_id", Integer.parseInt(categoryId));
        if (subcategoryId.matches("\\d+")) filters.addProperty("subcategory_id", Integer.parseInt(subcategoryId));
        s.add("filters", filters);
        return s;
    }

    /** The fields stored for a category: its filter form ("filter_schemes") or the rows an advert page shows
     *  ("view_schemes"), by category id; a subcategory without its own takes its parent's. */
    static Object schema(ApiServer.Call call, String kind) {
        JsonObject schemes = call.store.object(kind);
        String id = call.param("id");
        if (schemes.has(id)) return schemes.get(id).deepCopy();
        for (JsonElement e : call.store.list("categories")) {
            JsonObject c = e.getAsJsonObject();
            if (c.has("subcategories") && Start.category(c.getAsJsonArray("subcategories"), id) != null && schemes.has(Start.text(c, "id"))) {
                return schemes.get(Start.text(c, "id")).deepCopy();
            }
        }
        return new JsonArray();
    }

    /** How many stored adverts match the filter's query parameters (the same rules as the feed). */
    static Object count(ApiServer.Call call) {
        JsonObject input = new JsonObject();
        if (call.param("search") != null) input.addProperty("search", again(call.param("search")));
        JsonObject price = new JsonObject();
        if (call.param("price_from") != null) price.addProperty("from", Double.parseDouble(call.param("price_from")));
        if (call.param("price_to") != null) price.addProperty("to", Double.parseDouble(call.param("price_to")));
        input.add("price", price);
        JsonArray categories = new JsonArray();
        Map<String, JsonObject> fields = new LinkedHashMap<>();
        for (Map.Entry<String, List<String>> q : call.query.entrySet()) {
            String key = q.getKey();
            String value = q.getValue().get(q.getValue().size() - 1);
            if (key.startsWith("fields[")) {
                categories.add(key.substring(7, key.length() - 1));
            } else if (key.startsWith("attributes[") && !value.isEmpty()) {
                String slug = key.substring(11, key.indexOf(']'));
                String part = key.substring(key.indexOf(']') + 2, key.length() - 1);
                JsonObject field = fields.computeIfAbsent(slug, s -> {
                    JsonObject f = new JsonObject();
                    f.addProperty("slug", s);
                    f.add("value", new JsonArray());
                    return f;
                });
                if (part.equals("from") || part.equals("to")) field.addProperty(part, Long.parseLong(value));
                else field.getAsJsonArray("value").add(value);
            }
        }
        JsonArray attributes = new JsonArray();
        JsonObject cats = new JsonObject();
        cats.addProperty("slug", "categories");
        cats.add("value", categories);
        attributes.add(cats);
        fields.values().forEach(attributes::add);
        for (String mode : new String[] {"payment_mode", "discount_mode", "delivery_mode", "free_delivery_mode"}) {
            if ("1".equals(call.param(mode))) attributes.add(mode(mode.equals("free_delivery_mode") ? "free_delivery" : mode));
        }
        input.add("attributes", attributes);
        int count = Start.matching(call.store, input).size();
        JsonObject out = new JsonObject();
        out.addProperty("count", count);
        out.addProperty("show_products_button_text", "Show " + count + (count == 1 ? " advert" : " adverts"));
        return out;
    }

    /** A switched-on mode as a SearchFilter attribute. */
    static JsonObject mode(String slug) {
        JsonObject attr = new JsonObject();
        attr.addProperty("slug", slug);
        JsonArray on = new JsonArray();
        on.add("1");
        attr.add("value", on);
        return attr;
    }

    /** Whether a stored advert carries the flag of each mode a SearchFilter switches on (safe payment, discount,
     *  delivery, free delivery). */
    static boolean modesMatch(JsonObject p, JsonObject input) {
        if (!input.has("attributes") || !input.get("attributes").isJsonArray()) return true;
        for (JsonElement a : input.getAsJsonArray("attributes")) {
            JsonObject attr = a.getAsJsonObject();
            String flag = FLAGS.get(Start.text(attr, "slug"));
            if (flag != null && mode(Start.text(attr, "slug")).get("value").equals(attr.get("value")) && !Start.flag(p, flag)) return false;
        }
        return true;
    }

    /** Whether a stored advert has the values of each field attribute of a SearchFilter (ids, or a range). */
    static boolean fieldsMatch(JsonObject p, JsonObject input) {
        if (!input.has("attributes") || !input.get("attributes").isJsonArray()) return true;
        for (JsonElement a : input.getAsJsonArray("attributes")) {
            JsonObject attr = a.getAsJsonObject();
            String slug = Start.text(attr, "slug");
            if (MODES.contains(slug)) continue;
            List<String> ids = new ArrayList<>();
            if (attr.has("value") && attr.get("value").isJsonArray()) attr.getAsJsonArray("value").forEach(v -> ids.add(v.getAsString()));
            boolean from = attr.has("from") && !attr.get("from").isJsonNull();
            boolean to = attr.has("to") && !attr.get("to").isJsonNull();
            if (ids.isEmpty() && !from && !to) continue;
            boolean found = false;
            for (JsonObject value : values(p, slug)) {
                long number = Start.number(value, "value");
                if ((ids.isEmpty() || ids.contains(Start.text(value, "id")))
                        && (!from || number >= attr.get("from").getAsLong()) && (!to || number <= attr.get("to").getAsLong())) {
                    found = true;
                }
            }
            if (!found) return false;
        }
        return true;
    }

    private static List<JsonObject> values(JsonObject p, String slug) {
        List<JsonObject> out = new ArrayList<>();
        if (!p.has("attributes") || !p.get("attributes").isJsonArray()) return out;
        for (JsonElement a : p.getAsJsonArray("attributes")) {
            JsonObject attr = a.getAsJsonObject();
            if (slug.equals(Start.text(attr, "slug")) && attr.has("values")) attr.getAsJsonArray("values").forEach(v -> out.add(v.getAsJsonObject()));
        }
        return out;
    }

    /** A stored advert as the product page reads it: its owner is the stored user. */
    static Object product(ApiServer.Call call) {
        JsonObject product = full(call.store, call.store.require("products", call.param("id")), call.user());
        // the price a safe deal pays (after discount): the price itself when the advert has no discount
        if (!product.has("discounted_price")) product.addProperty("discounted_price", Start.number(product, "price"));
        return product;
    }

    /** The stored adverts like this one (same subcategory, else same category), without it and without the
     *  target user's own; the whole body is {data, meta}. */
    static Object similars(ApiServer.Call call) {
        JsonObject product = call.store.require("products", call.param("id"));
        String me = call.param("target_user");
        List<JsonObject> same = new ArrayList<>();
        List<JsonObject> near = new ArrayList<>();
        for (JsonObject p : Start.matching(call.store, new JsonObject())) {
            if (p == product || Start.owner(p, "owner").equals(me)) continue;
            if (!Start.text(p, "category").equals(Start.text(product, "category"))) continue;
            (Start.text(p, "subcategory").equals(Start.text(product, "subcategory")) ? same : near).add(p);
        }
        same.addAll(near);
        JsonArray data = new JsonArray();
        same.forEach(p -> data.add(Business.discounted(full(call.store, p, call.user()))));
        JsonObject body = new JsonObject();
        body.add("data", data);
        body.add("meta", JsonNull.INSTANCE);
        return ApiServer.Reply.root(body);
    }

    /** Adverts for a user: those on sale that are not their own, first in the categories of their own adverts
     *  and favorites. */
    static Object recommended(ApiServer.Call call) {
        String user = call.param("userId");
        List<String> liked = new ArrayList<>();
        for (JsonElement e : call.store.list("products")) {
            JsonObject p = e.getAsJsonObject();
            if (user.equals(Start.owner(p, "owner"))) liked.add(Start.text(p, "category"));
        }
        for (JsonElement e : call.store.list("favorites")) {
            JsonObject f = e.getAsJsonObject();
            JsonObject p = user.equals(Start.text(f, "user_id")) ? call.store.find("products", Start.text(f, "product_id")) : null;
            if (p != null) liked.add(Start.text(p, "category"));
        }
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject p : Start.matching(call.store, new JsonObject())) {
            if (!user.equals(Start.owner(p, "owner"))) found.add(p);
        }
        found.sort((a, b) -> Boolean.compare(!liked.contains(Start.text(a, "category")), !liked.contains(Start.text(b, "category"))));
        JsonArray data = new JsonArray();
        found.forEach(p -> data.add(Business.discounted(full(call.store, p, call.user()))));
        return data;
    }

    /** A copy of a stored advert whose owner is the stored user of that id (the advert's own owner fields when
     *  the store has no such user), with whether the current user follows them. */
    static JsonObject full(Store store, JsonObject p, JsonObject me) {
        JsonObject copy = p.deepCopy();
        JsonObject owner = p.has("owner") && p.get("owner").isJsonObject() ? p.getAsJsonObject("owner").deepCopy() : new JsonObject();
        JsonObject user = store.find("users", Start.owner(p, "owner"));
        if (user != null) {
            for (Map.Entry<String, JsonElement> e : user.entrySet()) {
                if (!e.getKey().equals("phone")) owner.add(e.getKey(), e.getValue().deepCopy());
            }
        }
        boolean subscribed = false;
        for (JsonElement e : store.list("subscriptions")) {
            JsonObject s = e.getAsJsonObject();
            subscribed |= me != null && Start.text(me, "id").equals(Start.text(s, "follower")) && Start.owner(p, "owner").equals(Start.text(s, "user_id"));
        }
        owner.addProperty("is_subscribed", subscribed);
        copy.add("owner", owner);
        if (!copy.has("price_text")) copy.addProperty("price_text", Start.priceText(Start.number(p, "price")));
        if (!copy.has("attributes")) copy.add("attributes", new JsonArray());
        if (!copy.has("badge")) {
            // the app's product row reads the badge's texts as non-null: an advert without one has empty texts
            JsonObject badge = new JsonObject();
            badge.addProperty("title", "");
            badge.addProperty("color_text", "");
            badge.addProperty("color_background", "");
            copy.add("badge", badge);
        }
        return copy;
    }

    /** A query value the app encoded once more before sending it (form encoding inside the URL's). */
    private static String again(String value) {
        if (value == null) return "";
        try {
            return ApiServer.decode(value);
        } catch (IllegalArgumentException e) {
            return value;
        }
    }
}
