// Stand-in for the app's servers: the start and the home feed (GraphQL Initial and Feed, REST counters) and the
// placeholder images; the catalogue helpers (which stored adverts match a query, and their feed shape) serve the
// other handlers too.
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.imageio.ImageIO;

final class Start {
    /** Adverts on one feed page. */
    static final int PAGE = 10;

    private Start() {
    }

    static void register(ApiServer server) {
        server.graphql("Initial", Start::initial);
        server.graphql("Feed", Start::feed);
        server.rest("GET", "counters/{userId}", Start::counters);
        server.web("GET", "images/{name}", Start::image);
    }

    /** The app's config: version (unless only the config is asked), splits, A/B values and features. */
    static Object initial(ApiServer.Call call) {
        JsonObject config = call.store.object("config");
        JsonObject init = new JsonObject();
        boolean onlyConfig = call.variables().has("onlyConfig") && call.variables().get("onlyConfig").getAsBoolean();
        if (!onlyConfig) init.add("version", config.has("version") ? config.get("version") : JsonNull.INSTANCE);
        JsonObject app = new JsonObject();
        app.addProperty("splits", config.has("splits") ? config.get("splits").getAsString() : "");
        app.addProperty("abTests", config.has("abTests") ? config.get("abTests").toString() : "{}");
        JsonObject stored = config.has("features") ? config.getAsJsonObject("features") : new JsonObject();
        JsonObject features = new JsonObject();
        features.addProperty("authVerify", stored.has("authVerify") && stored.get("authVerify").getAsBoolean());
        features.addProperty("vkPixelCode", stored.has("vkPixelCode") ? stored.get("vkPixelCode").getAsString() : "");
        features.addProperty("toggles", stored.has("toggles") ? stored.get("toggles").toString() : "{}");
        app.add("features", features);
        init.add("configApp", app);
        JsonObject data = new JsonObject();
        data.add("init", init);
        return data;
    }

    /** A feed page: the stored adverts that match the input, from the cursor on. */
    static Object feed(ApiServer.Call call) {
        JsonObject input = call.variables().has("input") ? call.variables().getAsJsonObject("input") : new JsonObject();
        String after = call.variables().has("after") ? call.variables().get("after").getAsString() : "";
        int from = after.isEmpty() ? 0 : Integer.parseInt(after);
        List<JsonObject> found = matching(call.store, input);
        JsonArray items = new JsonArray();
        for (int i = from; i < Math.min(found.size(), from + PAGE); i++) items.add(feedItem(call.store, found.get(i), i));
        Listings.carousels(call, input, from, items);
        if (found.isEmpty()) {
            // nothing matches: the feed's "nothing found" item
            JsonObject empty = new JsonObject();
            empty.addProperty("__typename", "EmptyResultItem");
            empty.addProperty("offsetItem", 0);
            items.add(empty);
        }
        JsonObject pageInfo = new JsonObject();
        pageInfo.addProperty("threshold", Math.max(1, PAGE / 2));
        pageInfo.addProperty("hasNextPage", from + PAGE < found.size());
        pageInfo.add("personalSearchId", Listings.savedSearchId(call, input));
        pageInfo.addProperty("cursor", String.valueOf(Math.min(found.size(), from + PAGE)));
        JsonObject analytics = new JsonObject();
        analytics.addProperty("searchId", String.valueOf(found.size()));
        analytics.addProperty("engine", 0);
        pageInfo.add("productsAnalytics", analytics);
        pageInfo.add("filterOverwrite", JsonNull.INSTANCE);
        pageInfo.add("suggestedCategories", JsonNull.INSTANCE);
        JsonObject feed = new JsonObject();
        feed.add("items", items);
        feed.add("pageInfo", pageInfo);
        JsonObject data = new JsonObject();
        data.add("feed", feed);
        return data;
    }

    /** The stored adverts on sale that match a SearchFilter input: text, categories, price and fields. */
    static List<JsonObject> matching(Store store, JsonObject input) {
        String search = text(input, "search").toLowerCase(Locale.ROOT);
        List<String> categories = new ArrayList<>();
        if (input.has("attributes") && input.get("attributes").isJsonArray()) {
            for (JsonElement a : input.getAsJsonArray("attributes")) {
                JsonObject attr = a.getAsJsonObject();
                if ("categories".equals(text(attr, "slug")) && attr.get("value").isJsonArray()) {
                    for (JsonElement v : attr.getAsJsonArray("value")) categories.add(v.getAsString());
                }
            }
        }
        JsonObject price = input.has("price") && input.get("price").isJsonObject() ? input.getAsJsonObject("price") : new JsonObject();
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : store.list("products")) {
            JsonObject p = e.getAsJsonObject();
            if (flag(p, "is_sold") || flag(p, "is_archived") || flag(p, "is_deleted") || flag(p, "is_blocked")) continue;
            if (!search.isEmpty() && !(text(p, "name") + " " + text(p, "description")).toLowerCase(Locale.ROOT).contains(search)) continue;
            // the first slug names the category, or a subcategory chosen on its own (a leaf picked at the top level)
            if (!categories.isEmpty() && !categories.get(0).equals(slug(store, text(p, "category")))
                    && !categories.get(0).equals(slug(store, text(p, "subcategory")))) continue;
            if (categories.size() > 1 && !categories.get(1).equals(slug(store, text(p, "subcategory")))) continue;
            long cost = p.has("price") ? p.get("price").getAsLong() : 0;
            if (price.has("from") && !price.get("from").isJsonNull() && cost < price.get("from").getAsDouble()) continue;
            if (price.has("to") && !price.get("to").isJsonNull() && cost > price.get("to").getAsDouble()) continue;
            if (!Search.fieldsMatch(p, input) || !Search.modesMatch(p, input)) continue;
            found.add(p);
        }
        found.sort((a, b) -> Long.compare(number(b, "date_published"), number(a, "date_published")));
        String sort = text(input, "sort");
        if (sort.startsWith("PRICE_")) found.sort((a, b) -> Long.compare(number(a, "price"), number(b, "price")) * (sort.equals("PRICE_DESC") ? -1 : 1));
        if (sort.equals("DISTANCE_ASC") && input.has("location") && input.get("location").isJsonObject()) {
            JsonObject at = input.getAsJsonObject("location");
            found.sort((a, b) -> Double.compare(distance(a, at), distance(b, at)));
        }
        return found;
    }

    /** How far a stored advert's location lies from the input's latitude and longitude (in degrees; unknown: far). */
    private static double distance(JsonObject p, JsonObject at) {
        JsonObject where = p.has("location") && p.get("location").isJsonObject() ? p.getAsJsonObject("location") : new JsonObject();
        if (!where.has("latitude") || !where.has("longitude") || !at.has("latitude") || at.get("latitude").isJsonNull()) return Double.MAX_VALUE;
        return Math.hypot(where.get("latitude").getAsDouble() - at.get("latitude").getAsDouble(),
                where.get("longitude").getAsDouble() - at.get("longitude").getAsDouble());
    }

    /** A stored advert as a feed's ProductItem. */
    static JsonObject feedItem(Store store, JsonObject p, int offset) {
        JsonObject item = new JsonObject();
        item.addProperty("__typename", "ProductItem");
        item.addProperty("offsetItem", offset);
        item.addProperty("offsetProduct", offset);
        item.add("product", feedProduct(store, p));
        JsonObject analytics = new JsonObject();
        analytics.addProperty("__typename", "ProductAnalytics");
        analytics.add("engine", JsonNull.INSTANCE);
        analytics.addProperty("promotionType", 0);
        analytics.addProperty("isArchived", flag(p, "is_archived"));
        analytics.addProperty("isBlocked", flag(p, "is_blocked"));
        analytics.addProperty("isDeleted", flag(p, "is_deleted"));
        analytics.addProperty("isExpiring", false);
        analytics.addProperty("isSold", flag(p, "is_sold"));
        analytics.addProperty("archiveMode", 0);
        analytics.addProperty("blockMode", 0);
        analytics.addProperty("soldMode", 0);
        analytics.add("clickUrls", JsonNull.INSTANCE);
        analytics.add("showUrls", JsonNull.INSTANCE);
        item.add("productAnalytics", analytics);
        return item;
    }

    /** A stored advert as the FeedProduct fragment. */
    static JsonObject feedProduct(Store store, JsonObject p) {
        String id = text(p, "id");
        JsonObject product = new JsonObject();
        product.addProperty("__typename", "Product");
        product.add("badge", JsonNull.INSTANCE);
        product.addProperty("category", (int) number(p, "category"));
        product.addProperty("datePublished", number(p, "date_published"));
        product.addProperty("deliveryAvailable", flag(p, "delivery_available"));
        product.addProperty("distanceText", "");
        JsonObject favorite = new JsonObject();
        favorite.addProperty("enabled", true);
        favorite.addProperty("productId", id);
        product.add("favorite", favorite);
        product.addProperty("id", id);
        JsonArray images = new JsonArray();
        if (p.has("images")) {
            int num = 0;
            for (JsonElement e : p.getAsJsonArray("images")) {
                JsonObject image = new JsonObject();
                image.addProperty("__typename", "Image");
                image.addProperty("id", text(e.getAsJsonObject(), "id"));
                image.addProperty("num", num++);
                image.addProperty("url", text(e.getAsJsonObject(), "url"));
                images.add(image);
            }
        }
        product.add("images", images);
        product.addProperty("isVerified", flag(p, "is_verified"));
        product.add("linkedId", JsonNull.INSTANCE);
        JsonObject where = p.has("location") ? p.getAsJsonObject("location") : new JsonObject();
        JsonObject location = new JsonObject();
        location.addProperty("__typename", "Location");
        location.addProperty("city", text(where, "city"));
        location.addProperty("cityName", text(where, "description"));
        product.add("location", location);
        product.addProperty("name", text(p, "name"));
        JsonObject owner = new JsonObject();
        owner.addProperty("__typename", "User");
        owner.addProperty("id", p.has("owner") ? text(p.getAsJsonObject("owner"), "id") : "");
        product.add("owner", owner);
        product.addProperty("paymentAvailable", flag(p, "payment_available"));
        long cost = number(p, "price");
        JsonObject price = new JsonObject();
        price.add("discount", JsonNull.INSTANCE);
        price.addProperty("origPriceText", priceText(cost));
        price.addProperty("origPriceLong", cost);
        price.addProperty("realPriceText", priceText(cost));
        price.addProperty("realPriceLong", cost);
        product.add("price", price);
        product.addProperty("subcategory", (int) number(p, "subcategory"));
        product.addProperty("type", p.has("type") ? text(p, "type") : "product");
        product.add("branding", JsonNull.INSTANCE);
        product.add("salaryText", JsonNull.INSTANCE);
        return product;
    }

    /** A price in kopecks as the app shows it, e.g. 1250000 gives "12 500 ₽". */
    static String priceText(long kopecks) {
        return String.format(Locale.ROOT, "%,d ₽", kopecks / 100).replace(',', ' ');
    }

    /** The slug of a stored category or subcategory by id, or "". */
    static String slug(Store store, String id) {
        JsonObject found = category(store.list("categories"), id);
        return found == null ? "" : text(found, "slug");
    }

    static JsonObject category(JsonArray tree, String id) {
        for (JsonElement e : tree) {
            JsonObject c = e.getAsJsonObject();
            if (id.equals(text(c, "id"))) return c;
            if (c.has("subcategories")) {
                JsonObject inner = category(c.getAsJsonArray("subcategories"), id);
                if (inner != null) return inner;
            }
        }
        return null;
    }

    /** The user's badges: chats with unread messages, their orders, adverts by state, reviews, subscriptions. */
    static Object counters(ApiServer.Call call) {
        call.requireUser();
        String me = call.param("userId");
        JsonObject counters = new JsonObject();
        counters.addProperty("id", me);
        int chats = 0;
        for (JsonElement e : call.store.list("chats")) {
            JsonObject chat = e.getAsJsonObject();
            if (!me.equals(text(chat, "owner")) && !me.equals(text(chat, "recipient"))) continue;
            if (Adverts.messagesOf(call.store, text(chat, "id")).stream().anyMatch(m -> !flag(m, "is_read") && !me.equals(text(m, "sender_id")))) chats++;
        }
        counters.addProperty("chats", chats);
        JsonArray buyer = new JsonArray();
        JsonArray seller = new JsonArray();
        for (JsonElement e : call.store.list("orders")) {
            JsonObject order = e.getAsJsonObject();
            if (me.equals(owner(order, "buyer")) && !flag(order, "buyer_seen")) buyer.add(ref("order_id", text(order, "id")));
            if (me.equals(owner(order, "seller")) && !flag(order, "seller_seen")) seller.add(ref("order_id", text(order, "id")));
        }
        counters.add("orders_buyer", buyer);
        counters.add("orders_seller", seller);
        JsonArray archive = new JsonArray();
        JsonArray moderation = new JsonArray();
        JsonArray sold = new JsonArray();
        for (JsonElement e : call.store.list("products")) {
            JsonObject p = e.getAsJsonObject();
            if (!me.equals(owner(p, "owner"))) continue;
            if (flag(p, "is_archived") && !flag(p, "archive_seen")) archive.add(ref("product_id", text(p, "id")));
            if (flag(p, "is_blocked") && !flag(p, "moderation_seen")) moderation.add(ref("product_id", text(p, "id")));
            if (flag(p, "is_sold") && !flag(p, "sold_seen")) sold.add(ref("product_id", text(p, "id")));
        }
        counters.add("archive", archive);
        counters.add("moderation", moderation);
        counters.add("sold", sold);
        JsonArray reviews = new JsonArray();
        for (JsonElement e : call.store.list("reviews")) {
            JsonObject review = e.getAsJsonObject();
            if (me.equals(owner(review, "target")) && !flag(review, "seen")) reviews.add(ref("review_id", text(review, "id")));
        }
        counters.add("reviews", reviews);
        JsonArray subscriptions = new JsonArray();
        for (JsonElement e : call.store.list("subscriptions")) {
            JsonObject s = e.getAsJsonObject();
            if (me.equals(text(s, "follower")) && !flag(s, "seen")) subscriptions.add(ref("user_id", text(s, "user_id")));
        }
        counters.add("subscriptions", subscriptions);
        JsonArray searches = new JsonArray();
        for (JsonElement e : call.store.list("searches")) {
            JsonObject s = e.getAsJsonObject();
            if (me.equals(text(s, "user_id")) && !flag(s, "viewed")) searches.add(ref("personal_search_id", text(s, "id")));
        }
        counters.add("searches", searches);
        return counters;
    }

    /** An uploaded file, or a one-colour placeholder picture whose colour follows from its name. */
    static Object image(ApiServer.Call call) throws Exception {
        String name = call.param("name");
        byte[] uploaded = call.store.file(name);
        if (uploaded != null) return new ApiServer.Reply(200, "image/jpeg", uploaded);
        BufferedImage picture = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        Color colour = Color.getHSBColor((name.hashCode() & 0xff) / 255f, 0.5f, 0.8f);
        for (int x = 0; x < 64; x++) for (int y = 0; y < 64; y++) picture.setRGB(x, y, colour.getRGB());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(picture, "png", out);
        return new ApiServer.Reply(200, "image/png", out.toByteArray());
    }

    static JsonObject ref(String key, String id) {
        JsonObject o = new JsonObject();
        o.addProperty(key, id);
        return o;
    }

    /** The id of a user field that is either an id or an object with one. */
    static String owner(JsonObject o, String key) {
        if (!o.has(key) || o.get(key).isJsonNull()) return "";
        JsonElement v = o.get(key);
        return v.isJsonObject() ? text(v.getAsJsonObject(), "id") : v.getAsString();
    }

    static String text(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    static long number(JsonObject o, String key) {
        if (!o.has(key) || o.get(key).isJsonNull()) return 0;
        try {
            return o.get(key).getAsLong();
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static boolean flag(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() && o.get(key).getAsBoolean();
    }
}
