// Stand-in for the app's servers: the handlers of saved searches, subscription counters, the feed's carousels,
// the helpers of the advert form (category suggestions, commission, field suggestions), the realty map, outside
// links (SEO links and short links) and the info banners.
package apiserver;

import static apiserver.Start.flag;
import static apiserver.Start.number;
import static apiserver.Start.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URI;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Registers REST handlers on the server that read and change JSON lists in the call's store: saved
 * searches, subscription seen flags, feed carousels and the record of which viewer hid which,
 * advert-form helpers, a realty map, link resolution and banners. A filter moves between three
 * shapes. The two filterOf overloads turn the query parameters, or the feed's SearchFilter input,
 * into the saved form, and searchInput turns a saved form back into the input that Start.matching
 * reads. Prices are divided by 100 on the way in and multiplied by 100 on the way out. Saved
 * searches are looked up only for their owner, and another user's id answers 404; a hidden
 * carousel is tied to the signed-in user's id or, failing that, the "uid" parameter.
 */
final class Listings {
    /** The switches a saved filter keeps (1 when on). */
    private static final List<String> MODES = List.of("payment_mode", "delivery_mode", "discount_mode", "free_delivery");

    private Listings() {
    }

    static void register(ApiServer server) {
        // saved searches (stored in "searches", listed by Adverts.searches, counted by Start.counters until viewed)
        server.rest("POST", "searches/save", Listings::saveSearch);
        server.rest("DELETE", "searches/{id}/delete", call -> {
            call.store.list("searches").remove(ownSearch(call));
            return new JsonObject();
        });
        server.rest("PUT", "searches/{id}/notification_type", Listings::notificationType);
        server.rest("PUT", "searches/{id}/view", call -> {
            ownSearch(call).addProperty("viewed", true);
            return new JsonObject();
        });
        // subscriptions' new adverts (Start.counters lists the followed users not yet seen)
        server.rest("POST", "counters/reset/subscriptions", Listings::resetSubscriptions);
        server.rest("PUT", "counters/subscriptions/{userId}/view", Listings::subscriptionSeen);
        // the feed's carousels (stored in "carousels"; Start.feed puts them on the home feed's first page)
        server.rest("GET", "carousel/feed", Listings::carouselPage);
        server.rest("DELETE", "carousel", Listings::hideCarousel);
        // the advert form
        server.rest("GET", "category/suggestion", Listings::categorySuggestion);
        server.rest("GET", "percent/calc", Listings::commission);
        server.rest("POST", "products/suggest", Listings::fieldSuggestions);
        // the realty map
        server.rest("GET", "products/maps/realty", Listings::realtyMap);
        // outside links
        server.rest("GET", "seo/url/resolve", Listings::resolveLink);
        server.rest("GET", "short_urls/{id}", call -> {
            JsonObject link = call.store.require("short_urls", call.param("id"));
            return link.has("filter") ? link.get("filter") : new JsonObject();
        });
        // info banners (stored in "info_blocks" by screen and in "vk_business_banners" by position)
        server.rest("GET", "info_block/dynamic/{screen}", call -> banner(call, "info_blocks", "screen", call.param("screen")));
        server.rest("GET", "banner/vk_business_group", call -> banner(call, "vk_business_banners", "position", call.param("position")));
    }

    // ---- saved searches

    /** The filter the app sends (FilterParamsMapperImpl's query parameters) stored as the user's saved search, titled
     *  by its query or category; the same filter saved again answers the stored search. */
    static Object saveSearch(ApiServer.Call call) {
        String me = text(call.requireUser(), "id");
        JsonObject filters = filterOf(call);
        for (JsonElement e : call.store.list("searches")) {
            JsonObject s = e.getAsJsonObject();
            if (me.equals(text(s, "user_id")) && filters.equals(s.get("filters"))) return answer(call.store, s);
        }
        JsonObject category = Start.category(call.store.list("categories"), slugId(call.store, text(filters, "subcategory")));
        if (category == null) category = Start.category(call.store.list("categories"), slugId(call.store, text(filters, "category")));
        String title = !text(filters, "search").isEmpty() ? text(filters, "search")
                : category != null ? text(category, "title") : "All adverts";
        List<String> description = new ArrayList<>();
        if (category != null && !text(filters, "search").isEmpty()) description.add(text(category, "title"));
        if (filters.has("price_from")) description.add("from " + Start.priceText(number(filters, "price_from") * 100));
        if (filters.has("price_to")) description.add("up to " + Start.priceText(number(filters, "price_to") * 100));
        JsonObject search = new JsonObject();
        search.addProperty("id", call.store.newId());
        search.addProperty("user_id", me);
        search.addProperty("title", title);
        search.addProperty("description", String.join(", ", description));
        search.add("filters", filters);
        long order = 0;
        for (JsonElement e : call.store.list("searches")) if (me.equals(text(e.getAsJsonObject(), "user_id"))) order++;
        search.addProperty("order", order);
        search.addProperty("notification_type", 0);
        JsonArray products = new JsonArray();
        for (JsonObject p : Start.matching(call.store, searchInput(call.store, filters))) {
            if (products.size() < Start.PAGE) products.add(savedProduct(p));
        }
        search.add("products", products);
        call.store.add("searches", search);
        return answer(call.store, search);
    }

    /** The filter as its saved form (JSONFilterParams' keys: search, category, subcategory, price_from in roubles,
     *  sort, distance_max, published_time in hours, the modes, attributes). */
    static JsonObject filterOf(ApiServer.Call call) {
        JsonObject filters = new JsonObject();
        List<String> slugs = new ArrayList<>();
        Map<String, JsonObject> fields = new LinkedHashMap<>();
        for (String key : call.query.keySet()) {
            if (key.startsWith("fields[") && key.endsWith("]")) slugs.add(key.substring(7, key.length() - 1));
            String value = call.param(key);
            if (!key.startsWith("attributes[") || value.isEmpty()) continue;
            String part = key.substring(key.indexOf(']') + 2, key.length() - 1);
            JsonObject field = fields.computeIfAbsent(key.substring(11, key.indexOf(']')), Listings::savedField);
            if (part.equals("from") || part.equals("to")) range(field).addProperty(part, Long.parseLong(value));
            else values(field).add(Start.ref("id", value));
        }
        if (!slugs.isEmpty()) filters.addProperty("category", slugs.get(0));
        if (slugs.size() > 1) filters.addProperty("subcategory", slugs.get(1));
        String search = call.param("search");
        // the app encodes the query once before the URL encodes it again
        if (search != null && !search.isBlank()) filters.addProperty("search", ApiServer.decode(search).trim());
        for (String key : new String[] {"price_from", "price_to"}) {
            if (call.param(key) != null && call.param(key).matches("\\d+")) filters.addProperty(key, Long.parseLong(call.param(key)) / 100);
        }
        if (call.param("sort_field") != null) filters.addProperty("sort", call.param("sort_field"));
        if (call.param("distance_max") != null) filters.addProperty("distance_max", Long.parseLong(call.param("distance_max")));
        if (call.param("date_published_from") != null) filters.addProperty("published_time", hours(Long.parseLong(call.param("date_published_from"))));
        for (String key : new String[] {"payment_mode", "delivery_mode", "discount_mode", "free_delivery_mode"}) {
            if ("1".equals(call.param(key))) filters.addProperty(key.equals("free_delivery_mode") ? "free_delivery" : key, 1);
        }
        if (!fields.isEmpty()) filters.add("attributes", attributes(fields));
        return filters;
    }

    /** The feed's SearchFilter input in the saved form (filterOf). */
    static JsonObject filterOf(JsonObject input) {
        JsonObject filters = new JsonObject();
        Map<String, JsonObject> fields = new LinkedHashMap<>();
        for (JsonElement a : input.has("attributes") ? input.getAsJsonArray("attributes") : new JsonArray()) {
            JsonObject attr = a.getAsJsonObject();
            String slug = text(attr, "slug");
            JsonArray value = attr.has("value") && attr.get("value").isJsonArray() ? attr.getAsJsonArray("value") : new JsonArray();
            if (slug.equals("categories")) {
                if (value.size() > 0) filters.addProperty("category", value.get(0).getAsString());
                if (value.size() > 1) filters.addProperty("subcategory", value.get(1).getAsString());
            } else if (MODES.contains(slug)) {
                if (Search.mode(slug).get("value").equals(value)) filters.addProperty(slug, 1);
            } else if (!Search.MODES.contains(slug)) {
                JsonObject field = savedField(slug);
                for (JsonElement v : value) values(field).add(Start.ref("id", v.getAsString()));
                for (String part : new String[] {"from", "to"}) {
                    if (attr.has(part) && !attr.get(part).isJsonNull()) range(field).addProperty(part, attr.get(part).getAsLong());
                }
                if (field.size() > 1) fields.put(slug, field);
            }
        }
        String search = text(input, "search").trim();
        if (!search.isEmpty()) filters.addProperty("search", search);
        JsonObject price = input.has("price") && input.get("price").isJsonObject() ? input.getAsJsonObject("price") : new JsonObject();
        if (price.has("from") && !price.get("from").isJsonNull()) filters.addProperty("price_from", price.get("from").getAsLong() / 100);
        if (price.has("to") && !price.get("to").isJsonNull()) filters.addProperty("price_to", price.get("to").getAsLong() / 100);
        String sort = text(input, "sort");
        if (!sort.isEmpty()) filters.addProperty("sort", sort.equals("DATE_PUBLISHED_DESC") ? "date_published" : sort.replace("_ASC", "").toLowerCase(Locale.ROOT));
        JsonObject location = input.has("location") && input.get("location").isJsonObject() ? input.getAsJsonObject("location") : new JsonObject();
        if (location.has("distanceMax") && !location.get("distanceMax").isJsonNull()) filters.addProperty("distance_max", location.get("distanceMax").getAsLong());
        JsonObject date = input.has("datePublished") && input.get("datePublished").isJsonObject() ? input.getAsJsonObject("datePublished") : new JsonObject();
        if (date.has("from") && !date.get("from").isJsonNull()) filters.addProperty("published_time", hours(date.get("from").getAsLong()));
        if (!fields.isEmpty()) filters.add("attributes", attributes(fields));
        return filters;
    }

    private static JsonObject savedField(String slug) {
        JsonObject field = new JsonObject();
        field.addProperty("slug", slug);
        return field;
    }

    private static JsonArray values(JsonObject field) {
        if (!field.has("values")) field.add("values", new JsonArray());
        return field.getAsJsonArray("values");
    }

    private static JsonObject range(JsonObject field) {
        if (!field.has("range")) field.add("range", new JsonObject());
        return field.getAsJsonObject("range");
    }

    private static JsonArray attributes(Map<String, JsonObject> fields) {
        JsonArray attributes = new JsonArray();
        fields.values().forEach(attributes::add);
        return attributes;
    }

    /** The hours from a moment (epoch seconds) until now. */
    private static long hours(long since) {
        return Math.round((System.currentTimeMillis() / 1000.0 - since) / 3600);
    }

    /** The id of the signed-in user's saved search of the feed's filter, or null. */
    static JsonElement savedSearchId(ApiServer.Call call, JsonObject input) {
        JsonObject me = call.user();
        JsonObject filters = filterOf(input);
        for (JsonElement e : call.store.list("searches")) {
            JsonObject s = e.getAsJsonObject();
            if (me != null && text(me, "id").equals(text(s, "user_id")) && filters.equals(s.get("filters"))) return s.get("id");
        }
        return com.google.gson.JsonNull.INSTANCE;
    }

    /** A saved filter as the feed's SearchFilter input (Start.matching). */
    static JsonObject searchInput(Store store, JsonObject filters) {
        JsonObject input = new JsonObject();
        input.addProperty("search", text(filters, "search"));
        JsonArray slugs = new JsonArray();
        if (filters.has("category")) slugs.add(text(filters, "category"));
        if (filters.has("subcategory")) slugs.add(text(filters, "subcategory"));
        JsonArray attributes = new JsonArray();
        if (slugs.size() > 0) {
            JsonObject categories = new JsonObject();
            categories.addProperty("slug", "categories");
            categories.add("value", slugs);
            attributes.add(categories);
        }
        for (String mode : MODES) {
            if (number(filters, mode) == 1) attributes.add(Search.mode(mode));
        }
        for (JsonElement e : filters.has("attributes") ? filters.getAsJsonArray("attributes") : new JsonArray()) {
            JsonObject field = e.getAsJsonObject(), attr = savedField(text(field, "slug"));
            JsonArray ids = new JsonArray();
            for (JsonElement v : field.has("values") ? field.getAsJsonArray("values") : new JsonArray()) ids.add(text(v.getAsJsonObject(), "id"));
            attr.add("value", ids);
            if (field.has("range")) field.getAsJsonObject("range").entrySet().forEach(r -> attr.add(r.getKey(), r.getValue()));
            attributes.add(attr);
        }
        input.add("attributes", attributes);
        JsonObject price = new JsonObject();
        if (filters.has("price_from")) price.addProperty("from", number(filters, "price_from") * 100);
        if (filters.has("price_to")) price.addProperty("to", number(filters, "price_to") * 100);
        input.add("price", price);
        String sort = text(filters, "sort");
        if (sort.equals("price") || sort.equals("distance")) input.addProperty("sort", sort.toUpperCase(Locale.ROOT) + "_ASC");
        return input;
    }

    /** The id of the stored category with the given slug, or "". */
    static String slugId(Store store, String slug) {
        return slug.isEmpty() ? "" : slugId(store.list("categories"), slug);
    }

    private static String slugId(JsonArray tree, String slug) {
        for (JsonElement e : tree) {
            JsonObject c = e.getAsJsonObject();
            if (slug.equals(text(c, "slug"))) return text(c, "id");
            if (c.has("subcategories")) {
                String inner = slugId(c.getAsJsonArray("subcategories"), slug);
                if (!inner.isEmpty()) return inner;
            }
        }
        return "";
    }

    /** A stored advert in the REST product shape the lists read (price text; owner and location present). */
    static JsonObject savedProduct(JsonObject stored) {
        JsonObject product = stored.deepCopy();
        product.addProperty("price_text", Start.priceText(number(stored, "price")));
        product.addProperty("discounted_price", number(stored, "price"));
        if (!product.has("location")) product.add("location", new JsonObject());
        if (!product.has("owner")) product.add("owner", new JsonObject());
        return product;
    }

    private static JsonObject answer(Store store, JsonObject search) {
        JsonObject copy = search.deepCopy();
        copy.remove("user_id");
        copy.remove("viewed");
        return copy;
    }

    /** The signed-in user's stored search named by the path, or a 404. */
    static JsonObject ownSearch(ApiServer.Call call) {
        String me = text(call.requireUser(), "id");
        JsonObject search = call.store.require("searches", call.param("id"));
        if (!me.equals(text(search, "user_id"))) throw new ApiServer.Failure(404, "Not Found", "searches " + call.param("id"));
        return search;
    }

    /** {"type": n}: off (0), daily (1) or at once (2). */
    static Object notificationType(ApiServer.Call call) {
        JsonObject search = ownSearch(call);
        JsonElement type = call.json().get("type");
        if (type == null || !type.isJsonPrimitive() || type.getAsInt() < 0 || type.getAsInt() > 2) {
            throw new ApiServer.Failure(422, "Unprocessable Entity", "type must be 0, 1 or 2");
        }
        search.addProperty("notification_type", type.getAsInt());
        return new JsonObject();
    }

    // ---- subscriptions

    /** Every followed user's new adverts seen: the subscriptions counter is 0; the counters as they are now. */
    static Object resetSubscriptions(ApiServer.Call call) {
        String me = text(call.requireUser(), "id");
        for (JsonElement e : call.store.list("subscriptions")) {
            if (me.equals(text(e.getAsJsonObject(), "follower"))) e.getAsJsonObject().addProperty("seen", true);
        }
        call.params.put("userId", me);
        return Start.counters(call);
    }

    /** One followed user's new adverts seen (their group was shown). */
    static Object subscriptionSeen(ApiServer.Call call) {
        String me = text(call.requireUser(), "id");
        for (JsonElement e : call.store.list("subscriptions")) {
            JsonObject s = e.getAsJsonObject();
            if (me.equals(text(s, "follower")) && call.param("userId").equals(text(s, "user_id"))) {
                s.addProperty("seen", true);
                s.addProperty("viewed", true);
                return new JsonObject();
            }
        }
        throw new ApiServer.Failure(404, "Not Found", "no subscription to " + call.param("userId"));
    }

    // ---- carousels: {"id", "title", "subtitle", "category": slug, "search", "order"} in "carousels"; one hidden by a
    // viewer is kept in "hidden_carousels" as {"carousel_id", "viewer"}

    /** The viewer a hidden carousel belongs to: the signed-in user, or the device. */
    static String viewer(ApiServer.Call call) {
        JsonObject user = call.user();
        if (user != null) return text(user, "id");
        String device = call.param("uid");
        return device == null ? "" : device;
    }

    /** The stored carousels the viewer has not hidden, each as the feed's CarouselItem with its first adverts;
     *  added to the home feed's first page (no query, no category). */
    static void carousels(ApiServer.Call call, JsonObject input, int from, JsonArray items) {
        if (from > 0 || !text(input, "search").isEmpty()) return;
        if (input.has("attributes") && input.get("attributes").isJsonArray()) {
            for (JsonElement a : input.getAsJsonArray("attributes")) {
                JsonElement value = a.getAsJsonObject().get("value");
                if (value != null && value.isJsonArray() && value.getAsJsonArray().size() > 0) return;
            }
        }
        int position = 0;
        for (JsonElement e : call.store.list("carousels")) {
            JsonObject c = e.getAsJsonObject();
            if (hidden(call, text(c, "id"))) continue;
            List<JsonObject> products = carouselProducts(call.store, c);
            if (products.isEmpty()) continue;
            JsonArray tiles = new JsonArray();
            for (int i = 0; i < Math.min(products.size(), Start.PAGE); i++) {
                JsonObject feedItem = Start.feedItem(call.store, products.get(i), i);
                feedItem.remove("offsetItem");
                feedItem.getAsJsonObject("productAnalytics").remove("clickUrls");
                feedItem.getAsJsonObject("productAnalytics").remove("showUrls");
                tiles.add(feedItem);
            }
            JsonObject settings = new JsonObject();
            settings.addProperty("canDelete", true);
            settings.addProperty("hasFeed", true);
            settings.addProperty("feedLimit", Start.PAGE);
            settings.addProperty("previewLimit", Start.PAGE);
            settings.addProperty("type", "products");
            settings.addProperty("alias", text(c, "id"));
            JsonObject clientParams = new JsonObject();
            clientParams.addProperty("carousel_id", text(c, "id"));
            JsonObject carousel = new JsonObject();
            carousel.addProperty("position", position);
            carousel.addProperty("title", text(c, "title"));
            carousel.add("subtitle", c.has("subtitle") ? c.get("subtitle") : com.google.gson.JsonNull.INSTANCE);
            carousel.addProperty("carouselId", text(c, "id"));
            carousel.addProperty("qid", text(c, "id"));
            carousel.addProperty("order", (int) number(c, "order"));
            carousel.add("items", tiles);
            carousel.add("settings", settings);
            carousel.add("action", com.google.gson.JsonNull.INSTANCE);
            carousel.addProperty("clientParams", clientParams.toString());
            JsonObject item = new JsonObject();
            item.addProperty("__typename", "CarouselItem");
            item.addProperty("offsetItem", position++);
            item.add("carousel", carousel);
            items.add(item);
        }
    }

    static boolean hidden(ApiServer.Call call, String carouselId) {
        String viewer = viewer(call);
        for (JsonElement e : call.store.list("hidden_carousels")) {
            JsonObject h = e.getAsJsonObject();
            if (carouselId.equals(text(h, "carousel_id")) && viewer.equals(text(h, "viewer"))) return true;
        }
        return false;
    }

    /** The stored adverts on sale that a carousel shows: those of its category and query. */
    static List<JsonObject> carouselProducts(Store store, JsonObject carousel) {
        JsonObject filters = new JsonObject();
        if (carousel.has("category")) filters.addProperty("category", text(carousel, "category"));
        if (carousel.has("search")) filters.addProperty("search", text(carousel, "search"));
        return Start.matching(store, searchInput(store, filters));
    }

    /** A page of a carousel's adverts (its "show all" list), in the REST product shape. */
    static Object carouselPage(ApiServer.Call call) {
        JsonObject carousel = call.store.find("carousels", call.param("carousel_id"));
        if (carousel == null || hidden(call, text(carousel, "id"))) {
            throw new ApiServer.Failure(404, "Not Found", "carousels " + call.param("carousel_id"));
        }
        List<JsonObject> products = carouselProducts(call.store, carousel);
        int limit = call.param("limit") == null ? Start.PAGE : Integer.parseInt(call.param("limit"));
        int page = call.param("page") == null ? 0 : Integer.parseInt(call.param("page"));
        JsonArray answer = new JsonArray();
        for (int i = page * limit; i < Math.min(products.size(), (page + 1) * limit); i++) answer.add(savedProduct(products.get(i)));
        return answer;
    }

    /** A carousel hidden by its viewer: it no longer comes back in the feed. */
    static Object hideCarousel(ApiServer.Call call) {
        String id = call.param("carousel_id");
        call.store.require("carousels", id);
        if (!hidden(call, id)) {
            JsonObject h = new JsonObject();
            h.addProperty("carousel_id", id);
            h.addProperty("viewer", viewer(call));
            call.store.list("hidden_carousels").add(h);
        }
        return new JsonObject();
    }

    // ---- the advert form

    /** The words of a text (3 letters or more), lower case. */
    static Set<String> words(String text) {
        Set<String> words = new LinkedHashSet<>();
        for (String w : text.toLowerCase(Locale.ROOT).split("[^\\p{L}\\p{N}]+")) if (w.length() >= 3) words.add(w);
        return words;
    }

    /** Whether two words share a stem (one starts with the other, or both with the same 4 letters). */
    static boolean alike(String a, String b) {
        return a.startsWith(b) || b.startsWith(a) || (a.length() >= 4 && b.length() >= 4 && a.substring(0, 4).equals(b.substring(0, 4)));
    }

    static boolean shares(Set<String> typed, String text) {
        for (String w : words(text)) for (String t : typed) if (alike(w, t)) return true;
        return false;
    }

    /** The stored leaf categories whose title matches a word of the title or description typed, then those of
     *  stored adverts whose name does. */
    static Object categorySuggestion(ApiServer.Call call) {
        Set<String> typed = words(nonNull(call.param("title")) + " " + nonNull(call.param("desc")));
        Map<String, JsonObject> found = new LinkedHashMap<>();
        if (!typed.isEmpty()) {
            List<JsonObject> leaves = new ArrayList<>();
            leaves(call.store.list("categories"), leaves);
            for (JsonObject c : leaves) {
                if (shares(typed, text(c, "title") + " " + text(c, "search_title"))) found.put(text(c, "id"), c);
            }
            for (JsonElement e : call.store.list("products")) {
                JsonObject p = e.getAsJsonObject();
                JsonObject c = Start.category(call.store.list("categories"), text(p, "subcategory"));
                if (c != null && shares(typed, text(p, "name"))) found.putIfAbsent(text(c, "id"), c);
            }
        }
        JsonArray suggestions = new JsonArray();
        for (String id : found.keySet()) suggestions.add(Start.ref("subcategory_id", id));
        JsonObject answer = new JsonObject();
        answer.add("suggestions", suggestions);
        answer.addProperty("suggest_id", call.store.newId());
        return answer;
    }

    private static void leaves(JsonArray tree, List<JsonObject> out) {
        for (JsonElement e : tree) {
            JsonObject c = e.getAsJsonObject();
            if (c.has("subcategories") && c.getAsJsonArray("subcategories").size() > 0) leaves(c.getAsJsonArray("subcategories"), out);
            else out.add(c);
        }
    }

    private static String nonNull(String s) {
        return s == null ? "" : s;
    }

    /** The commission on a price in kopecks: the order settings' percent (Adverts.orderSettings) of it. */
    static Object commission(ApiServer.Call call) {
        double price;
        try {
            price = Double.parseDouble(nonNull(call.param("product_price")));
        } catch (NumberFormatException e) {
            throw new ApiServer.Failure(400, "Bad Request", "product_price is no number");
        }
        if (price < 0) throw new ApiServer.Failure(400, "Bad Request", "product_price is negative");
        int percent = (int) Adverts.commissionPercent(call.store);
        long fee = Math.round(price * percent / 100);
        JsonObject answer = new JsonObject();
        answer.addProperty("commission_percent", percent);
        answer.addProperty("commission_text", "Commission " + percent + "%: " + Start.priceText(fee));
        return answer;
    }

    /** Values for the form's fields, from the stored adverts of the same subcategory whose name shares a word with the
     *  typed one: {slug: {"suggest": {"values": [{"id"}]}}}, and "fill" where they agree on one value. */
    static Object fieldSuggestions(ApiServer.Call call) {
        JsonObject form = call.json();
        Set<String> typed = words(text(form, "name"));
        String subcategory = text(form, "subcategory");
        Map<String, Set<Long>> values = new LinkedHashMap<>();
        for (JsonElement e : call.store.list("products")) {
            JsonObject p = e.getAsJsonObject();
            if (!subcategory.equals(text(p, "subcategory")) || !shares(typed, text(p, "name")) || !p.has("attributes")) continue;
            for (JsonElement a : p.getAsJsonArray("attributes")) {
                JsonObject attribute = a.getAsJsonObject();
                if (!attribute.has("values")) continue;
                for (JsonElement v : attribute.getAsJsonArray("values")) {
                    JsonObject value = v.getAsJsonObject();
                    if (value.has("id")) values.computeIfAbsent(text(attribute, "slug"), k -> new LinkedHashSet<>()).add(number(value, "id"));
                }
            }
        }
        JsonObject answer = new JsonObject();
        for (Map.Entry<String, Set<Long>> entry : values.entrySet()) {
            JsonArray ids = new JsonArray();
            for (long id : entry.getValue()) {
                JsonObject value = new JsonObject();
                value.addProperty("id", id);
                ids.add(value);
            }
            JsonObject suggest = new JsonObject();
            suggest.add("values", ids);
            JsonObject field = new JsonObject();
            // the adverts agree on one value: the form fills it in
            if (ids.size() == 1) field.add("fill", suggest.deepCopy());
            field.add("suggest", suggest);
            answer.add(entry.getKey(), field);
        }
        return answer;
    }

    // ---- the realty map

    /** The stored adverts on sale of the filter's category whose place lies within the map's bounds, one point per
     *  place (a marker, or a group marker where several share it). */
    static Object realtyMap(ApiServer.Call call) {
        double[] lat = {coordinate(call, "top_left_lat"), coordinate(call, "bottom_right_lat")};
        double[] lon = {coordinate(call, "top_left_lon"), coordinate(call, "bottom_right_lon")};
        double south = Math.min(lat[0], lat[1]), north = Math.max(lat[0], lat[1]);
        double west = Math.min(lon[0], lon[1]), east = Math.max(lon[0], lon[1]);
        JsonObject filters = filterOf(call);
        Map<String, List<JsonObject>> places = new LinkedHashMap<>();
        for (JsonObject p : Start.matching(call.store, searchInput(call.store, filters))) {
            JsonObject where = p.has("location") && p.get("location").isJsonObject() ? p.getAsJsonObject("location") : null;
            if (where == null || !where.has("latitude") || !where.has("longitude")) continue;
            double la = where.get("latitude").getAsDouble(), lo = where.get("longitude").getAsDouble();
            if (la < south || la > north || lo < west || lo > east) continue;
            places.computeIfAbsent(la + "," + lo, k -> new ArrayList<>()).add(p);
        }
        JsonArray points = new JsonArray();
        for (List<JsonObject> here : places.values()) {
            JsonObject where = here.get(0).getAsJsonObject("location");
            JsonObject location = new JsonObject();
            location.addProperty("lat", where.get("latitude").getAsDouble());
            location.addProperty("lon", where.get("longitude").getAsDouble());
            JsonArray products = new JsonArray();
            for (JsonObject p : here) products.add(savedProduct(p));
            JsonObject point = new JsonObject();
            point.addProperty("point_type", here.size() == 1 ? 2 : 3);
            point.addProperty("products_count", here.size());
            point.add("products", products);
            point.add("location", location);
            point.addProperty("title", here.size() == 1 ? Start.priceText(number(here.get(0), "price")) : String.valueOf(here.size()));
            points.add(point);
        }
        return points;
    }

    private static double coordinate(ApiServer.Call call, String key) {
        try {
            return Double.parseDouble(nonNull(call.param(key)));
        } catch (NumberFormatException e) {
            throw new ApiServer.Failure(400, "Bad Request", key + " is no coordinate");
        }
    }

    // ---- outside links

    /** A web link as the action the app opens: a stored advert's page (its id ends the path, or it is the advert's
     *  stored "url"), or the feed of the stored categories the path names (with the link's "q" as the query). */
    static Object resolveLink(ApiServer.Call call) {
        String url = nonNull(call.param("url"));
        URI uri;
        try {
            uri = URI.create(url);
        } catch (IllegalArgumentException e) {
            throw new ApiServer.Failure(400, "Bad Request", "no link");
        }
        String path = nonNull(uri.getPath());
        for (JsonElement e : call.store.list("products")) {
            JsonObject p = e.getAsJsonObject();
            if (url.equals(text(p, "url")) || (!path.isEmpty() && path.replaceAll("/$", "").endsWith(text(p, "id")))) {
                JsonObject action = new JsonObject();
                action.addProperty("type", 11);
                action.addProperty("screen", 7);
                action.addProperty("product_id", text(p, "id"));
                return action;
            }
        }
        List<String> slugs = new ArrayList<>();
        for (String segment : path.split("/")) {
            if (!segment.isEmpty() && !slugId(call.store, segment).isEmpty()) slugs.add(segment);
        }
        String query = null;
        for (String pair : nonNull(uri.getRawQuery()).split("&")) {
            if (pair.startsWith("q=")) query = ApiServer.decode(pair.substring(2));
        }
        if (slugs.isEmpty() && (query == null || query.isBlank())) throw new ApiServer.Failure(404, "Not Found", "no page for " + url);
        JsonObject action = new JsonObject();
        action.addProperty("type", 11);
        action.addProperty("screen", 4);
        if (!slugs.isEmpty()) action.addProperty("category", slugs.get(0));
        if (slugs.size() > 1) action.addProperty("subcategory", slugs.get(1));
        if (query != null && !query.isBlank()) action.addProperty("search", query);
        return action;
    }

    // ---- info banners

    /** The first stored banner for the screen (the key names it), without that key; a 404 when there is none. */
    static Object banner(ApiServer.Call call, String list, String key, String value) {
        for (JsonElement e : call.store.list(list)) {
            JsonObject b = e.getAsJsonObject();
            if (text(b, key).equals(value)) {
                JsonObject answer = b.deepCopy();
                answer.remove(key);
                return answer;
            }
        }
        throw new ApiServer.Failure(404, "Not Found", "no banner for " + value);
    }
}
