// Stand-in for the app's servers: the handlers of one's own adverts (delete, archive, sell, express deal, group
// publish, delivery settings, statistics, counters reset), the profile's info block close, the island product page
// (GraphQL ProductScreen), a seller's contact phone and the notifications of a subscription. Each changes or reads
// the stored advert, user or subscription, so the profile lists and the product page show the new state.
package apiserver;

import static apiserver.Start.flag;
import static apiserver.Start.number;
import static apiserver.Start.owner;
import static apiserver.Start.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.time.LocalDate;

final class OwnAdverts {
    private OwnAdverts() {
    }

    static void register(ApiServer server) {
        server.rest("DELETE", "product/{id}", OwnAdverts::delete);
        server.rest("POST", "products/{id}/archivate", OwnAdverts::archive);
        server.rest("POST", "products/{id}/sell", OwnAdverts::sell);
        server.rest("POST", "products/{id}/fire_promo", OwnAdverts::express);
        server.graphql("GroupPublishProducts", OwnAdverts::groupPublish);
        server.rest("POST", "product/{id}/delivery", OwnAdverts::delivery);
        server.rest("GET", "info/products/statistics", OwnAdverts::statisticsInfo);
        server.rest("GET", "products/{id}/counters/range", OwnAdverts::countersRange);
        server.rest("POST", "product/{id}/reset/moderation", call -> seen(call, "moderation_seen"));
        server.rest("POST", "counters/reset/product/{id}/sold", call -> seen(call, "sold_seen"));
        server.graphql("InfoBlockClose", OwnAdverts::infoBlockClose);
        server.rest("GET", "users/{id}/contact_info", OwnAdverts::contactInfo);
        server.rest("PUT", "subscription/{id}", OwnAdverts::subscriptionPush);
        server.graphql("ProductScreen", OwnAdverts::productScreen);
    }

    /** The signed-in user's own stored advert of the path's id. */
    private static JsonObject mine(ApiServer.Call call) {
        return Money.myProduct(call, call.param("id"));
    }

    /** The user's own advert as an answer that the app stores in its own lists: the product page's shape, with the
     *  price after discount and the profile list it now belongs in (group 1 on sale, 2 sold, 4 inactive), as
     *  Profiles' lists answer it. */
    private static JsonObject mineShown(ApiServer.Call call, JsonObject p) {
        JsonObject shown = Business.discounted(Search.full(call.store, p, call.user()));
        shown.addProperty("group_id", flag(p, "is_sold") ? 2 : flag(p, "is_archived") || flag(p, "is_deleted") ? 4 : 1);
        return shown;
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    /** Deletes the user's own advert: it leaves the feed, the profile lists and its page shows it deleted. */
    static Object delete(ApiServer.Call call) {
        JsonObject p = mine(call);
        p.addProperty("is_deleted", true);
        p.addProperty("date_deleted", now());
        return mineShown(call, p);
    }

    /** Takes the user's own advert off sale into the archive, for the given sale reason. */
    static Object archive(ApiServer.Call call) {
        JsonObject p = mine(call);
        if (flag(p, "is_deleted")) throw new ApiServer.Failure(400, "Bad Request", "the advert is deleted");
        p.addProperty("is_archived", true);
        p.addProperty("archive_seen", true);
        p.addProperty("date_archivation", now());
        if (call.param("sale_reason") != null) p.addProperty("sale_reason", Integer.parseInt(call.param("sale_reason")));
        return mineShown(call, p);
    }

    /** Marks the user's own advert sold (to the buyer the query names, if any), for the given sale reason. */
    static Object sell(ApiServer.Call call) {
        JsonObject p = mine(call);
        if (flag(p, "is_deleted")) throw new ApiServer.Failure(400, "Bad Request", "the advert is deleted");
        p.addProperty("is_sold", true);
        p.addProperty("sold_seen", true);
        p.addProperty("date_sold", now());
        if (call.param("sale_reason") != null) p.addProperty("sale_reason", Integer.parseInt(call.param("sale_reason")));
        if (call.param("buyer_id") != null) p.addProperty("buyer_id", call.param("buyer_id"));
        return mineShown(call, p);
    }

    /** Turns the express deal on for the user's own advert (its fire promo state goes from offered, 1, to on, 2);
     *  the whole body is {data: the advert, detail: what the app shows}. */
    static Object express(ApiServer.Call call) {
        JsonObject p = mine(call);
        if (number(p, "fire_promo_state") != 1) throw new ApiServer.Failure(400, "Bad Request", "the express deal is not offered for this advert");
        p.addProperty("fire_promo_state", 2);
        JsonObject body = new JsonObject();
        body.add("data", mineShown(call, p));
        body.addProperty("detail", "Express deal is on for " + text(p, "name"));
        return ApiServer.Reply.root(body);
    }

    /** Puts the user's sold and archived adverts of the given ids on sale again (published now). */
    static Object groupPublish(ApiServer.Call call) {
        String me = text(call.requireUser(), "id");
        JsonArray ids = call.variables().has("productIDs") ? call.variables().getAsJsonArray("productIDs") : new JsonArray();
        int published = 0;
        for (JsonElement e : ids) {
            JsonObject p = Business.ownAdvert(call.store, me, e.getAsString());
            if (flag(p, "is_deleted") || flag(p, "is_blocked")) continue;
            p.addProperty("is_sold", false);
            p.addProperty("is_archived", false);
            p.addProperty("date_published", now());
            published++;
        }
        JsonObject result = new JsonObject();
        result.addProperty("header", published == ids.size() ? "Published" : "Not all published");
        result.addProperty("text", published + " of " + ids.size() + (ids.size() == 1 ? " advert" : " adverts") + " on sale again");
        result.addProperty("actionText", "OK");
        result.addProperty("actionType", "CLOSE_POPUP");
        JsonObject tariffProducts = new JsonObject();
        tariffProducts.add("publish", result);
        JsonObject data = new JsonObject();
        data.add("tariffProducts", tariffProducts);
        return data;
    }

    /** The user's own advert's delivery: on or off, with the parcel's size ({is_enabled, width, height, depth}). */
    static Object delivery(ApiServer.Call call) {
        JsonObject p = mine(call);
        JsonObject body = call.json();
        if (!body.has("is_enabled")) throw new ApiServer.Failure(400, "Bad Request", "no is_enabled");
        boolean on = body.get("is_enabled").getAsBoolean();
        JsonObject size = new JsonObject();
        for (String key : new String[]{"width", "height", "depth"}) {
            if (body.has(key) && !body.get(key).isJsonNull()) size.addProperty(key, body.get(key).getAsInt());
        }
        if (on && size.size() < 3) throw new ApiServer.Failure(422, "Unprocessable Entity", "the parcel's size is not filled");
        p.addProperty("delivery_enabled", on);
        p.addProperty("delivery_available", on);
        // the parcel's sizes as the values of the delivery's fields (bb_width, bb_height, bb_length), as the form keeps them
        JsonArray delivery = p.has("delivery") && p.get("delivery").isJsonArray() ? p.getAsJsonArray("delivery") : call.store.list("delivery_types").deepCopy();
        for (JsonElement d : on ? delivery : new JsonArray()) {
            for (JsonElement f : d.getAsJsonObject().has("fields") ? d.getAsJsonObject().getAsJsonArray("fields") : new JsonArray()) {
                String key = text(f.getAsJsonObject(), "slug").replace("bb_", "").replace("length", "depth");
                if (size.has(key)) f.getAsJsonObject().addProperty("value", size.get(key).getAsString());
            }
        }
        if (on) p.add("delivery", delivery);
        return mineShown(call, p);
    }

    /** What the statistics screen's counts mean: the stored texts (store object "statistics_info": views, shows). */
    static Object statisticsInfo(ApiServer.Call call) {
        call.requireUser();
        JsonObject info = call.store.object("statistics_info");
        if (!info.has("views") || !info.has("shows")) throw new ApiServer.Failure(404, "Not Found", "no statistics texts");
        return info.deepCopy();
    }

    /** The user's own advert's views and shows day by day from date_from to date_to (yyyy-MM-dd), from the
     *  advert's stored daily counters ("counters": {"yyyy-MM-dd": {"views": n, "shows": n}}); a day without any has 0. */
    static Object countersRange(ApiServer.Call call) {
        JsonObject p = mine(call);
        LocalDate from = LocalDate.parse(call.param("date_from"));
        LocalDate to = LocalDate.parse(call.param("date_to"));
        if (to.isBefore(from)) throw new ApiServer.Failure(400, "Bad Request", "date_to before date_from");
        JsonObject stored = p.has("counters") && p.get("counters").isJsonObject() ? p.getAsJsonObject("counters") : new JsonObject();
        JsonArray days = new JsonArray();
        for (LocalDate d = from; !d.isAfter(to); d = d.plusDays(1)) {
            JsonObject counted = stored.has(d.toString()) ? stored.getAsJsonObject(d.toString()) : new JsonObject();
            JsonObject day = new JsonObject();
            day.addProperty("date", d.toString());
            day.addProperty("views", number(counted, "views"));
            day.addProperty("shows", number(counted, "shows"));
            days.add(day);
        }
        return days;
    }

    /** The owner has seen their advert's state (sold, or blocked by moderation): its badge leaves their counters. */
    static Object seen(ApiServer.Call call, String key) {
        mine(call).addProperty(key, true);
        call.params.put("userId", text(call.requireUser(), "id"));
        return Start.counters(call);
    }

    /** Closes the signed-in user's info block of the given id: it is stored closed, and InfoBlock answers it no more. */
    static Object infoBlockClose(ApiServer.Call call) {
        String me = text(call.requireUser(), "id");
        JsonObject input = call.variables().has("input") ? call.variables().getAsJsonObject("input") : new JsonObject();
        JsonElement block = call.store.object("infoblocks").get(me);
        boolean found = block != null && block.isJsonObject() && text(block.getAsJsonObject(), "id").equals(text(input, "id"));
        if (found) block.getAsJsonObject().addProperty("closed", true);
        JsonObject result = new JsonObject();
        result.addProperty("success", found);
        JsonObject data = new JsonObject();
        data.add("infoblockClose", result);
        return data;
    }

    /** A user's phone, to call them: the stored user's phone (raw digits and as shown), or none. */
    static Object contactInfo(ApiServer.Call call) {
        call.requireUser();
        JsonObject user = call.store.require("users", call.param("id"));
        String raw = text(user, "phone").replaceAll("[^0-9]", "");
        JsonObject answer = new JsonObject();
        if (raw.isEmpty()) {
            answer.add("phone", JsonNull.INSTANCE);
            return answer;
        }
        JsonObject phone = new JsonObject();
        phone.addProperty("raw", raw);
        phone.addProperty("formatted", raw.length() == 11
                ? "+" + raw.charAt(0) + " " + raw.substring(1, 4) + " " + raw.substring(4, 7) + "-" + raw.substring(7, 9) + "-" + raw.substring(9)
                : "+" + raw);
        answer.add("phone", phone);
        return answer;
    }

    /** Turns the notifications of the signed-in user's subscription to a user on or off
     *  ({"subscription_push_enabled": bool}); answers that user as the follower now sees them. */
    static Object subscriptionPush(ApiServer.Call call) {
        String me = text(call.requireUser(), "id");
        JsonObject target = call.store.require("users", call.param("id"));
        JsonObject body = call.json();
        if (!body.has("subscription_push_enabled")) throw new ApiServer.Failure(400, "Bad Request", "no subscription_push_enabled");
        JsonObject subscription = null;
        for (JsonElement e : call.store.list("subscriptions")) {
            JsonObject s = e.getAsJsonObject();
            if (me.equals(text(s, "follower")) && text(target, "id").equals(text(s, "user_id"))) subscription = s;
        }
        if (subscription == null) throw new ApiServer.Failure(404, "Not Found", "no subscription to " + text(target, "id"));
        subscription.addProperty("push_enabled", body.get("subscription_push_enabled").getAsBoolean());
        return Profiles.view(call.store, target, me);
    }

    static boolean pushEnabled(Store store, String follower, String id) {
        for (JsonElement e : store.list("subscriptions")) {
            JsonObject s = e.getAsJsonObject();
            if (follower.equals(text(s, "follower")) && id.equals(text(s, "user_id")) && flag(s, "push_enabled")) return true;
        }
        return false;
    }

    // ---- the island product page (A/B standalone_product_screen_enabled): GraphQL ProductScreen

    /** The product page built from the stored advert of request.productId: one section with its photos, title and
     *  price, description and seller, and the navbar widget; a missing advert answers the not-found screen, a deleted
     *  one (or one off sale, to another user) the not-available screen. */
    static Object productScreen(ApiServer.Call call) {
        JsonObject request = call.variables().has("request") ? call.variables().getAsJsonObject("request") : new JsonObject();
        JsonObject p = call.store.find("products", text(request, "productId"));
        JsonObject me = call.user();
        boolean own = p != null && me != null && text(me, "id").equals(owner(p, "owner"));
        JsonObject screen = new JsonObject();
        if (p == null || flag(p, "is_deleted") || (!own && (flag(p, "is_sold") || flag(p, "is_archived") || flag(p, "is_blocked")))) {
            screen.addProperty("__typename", p == null ? "ScreenProductNotFoundError" : "ScreenProductNotAvailableError");
            screen.addProperty("title", p == null ? "Not found" : "Not available");
            screen.addProperty("message", p == null ? "No advert " + text(request, "productId") : text(p, "name") + " is no longer on sale");
        } else {
            JsonObject full = Search.full(call.store, p, me);
            JsonObject seller = full.getAsJsonObject("owner");
            JsonArray blocks = new JsonArray();
            JsonObject gallery = block("ProductGalleryBlock", "gallery");
            gallery.add("badge", JsonNull.INSTANCE);
            JsonArray media = new JsonArray();
            for (JsonElement e : p.has("images") ? p.getAsJsonArray("images") : new JsonArray()) {
                JsonObject image = new JsonObject();
                image.addProperty("__typename", "BlockImage");
                image.addProperty("url", text(e.getAsJsonObject(), "url"));
                media.add(image);
            }
            gallery.add("media", media);
            gallery.addProperty("view", "HORIZONTAL");
            blocks.add(gallery);
            JsonObject title = block("ProductTitleWithPriceBlock", "title");
            title.add("button", JsonNull.INSTANCE);
            title.add("productCardPrice", cardPrice(p));
            title.addProperty("title", text(p, "name"));
            blocks.add(title);
            JsonObject description = block("ProductDescriptionBlock", "description");
            description.addProperty("description", text(p, "description"));
            blocks.add(description);
            JsonObject sellerBlock = block("ProductOwnerBlock", "owner");
            sellerBlock.addProperty("userId", text(seller, "id"));
            sellerBlock.addProperty("name", text(seller, "name"));
            JsonObject logo = new JsonObject();
            logo.addProperty("url", seller.has("image") && seller.get("image").isJsonObject() ? text(seller.getAsJsonObject("image"), "url") : "");
            sellerBlock.add("logo", logo);
            sellerBlock.addProperty("isOnline", flag(seller, "isOnline"));
            sellerBlock.addProperty("userType", seller.has("store") && !seller.get("store").isJsonNull() ? "STORE" : "USER");
            sellerBlock.add("productsInfo", JsonNull.INSTANCE);
            JsonObject rating = new JsonObject();
            rating.add("mark", seller.has("rating_mark") ? seller.get("rating_mark") : JsonNull.INSTANCE);
            rating.add("markText", JsonNull.INSTANCE);
            sellerBlock.add("rating", rating);
            sellerBlock.add("registrationInfo", JsonNull.INSTANCE);
            sellerBlock.add("buttons", new JsonArray());
            sellerBlock.add("vkInfo", JsonNull.INSTANCE);
            blocks.add(sellerBlock);
            JsonObject section = block("ProductScreenSectionBlock", "main");
            section.addProperty("title", "");
            section.addProperty("separator", "NO");
            section.add("blocks", blocks);
            JsonArray sections = new JsonArray();
            sections.add(section);
            JsonObject navbar = new JsonObject();
            navbar.addProperty("__typename", "ProductNavbarWidget");
            navbar.addProperty("title", text(p, "name"));
            navbar.add("cardPrice", cardPrice(p));
            navbar.add("menu", JsonNull.INSTANCE);
            boolean favorite = false;
            for (JsonElement e : call.store.list("favorites")) {
                JsonObject f = e.getAsJsonObject();
                favorite |= me != null && text(me, "id").equals(text(f, "user_id")) && text(p, "id").equals(text(f, "product_id"));
            }
            navbar.addProperty("isFavorite", favorite);
            navbar.add("shareUrl", JsonNull.INSTANCE);
            navbar.add("shareText", JsonNull.INSTANCE);
            JsonArray widgets = new JsonArray();
            widgets.add(navbar);
            screen.addProperty("__typename", "ProductScreen");
            screen.add("blocks", sections);
            screen.add("widgets", widgets);
            screen.addProperty("isOwner", own);
            screen.addProperty("isSubscribed", flag(seller, "is_subscribed"));
            screen.add("nextCursor", JsonNull.INSTANCE);
            screen.addProperty("categoryId", (int) number(p, "category"));
            screen.addProperty("subcategoryId", (int) number(p, "subcategory"));
            screen.addProperty("id", text(p, "id"));
            screen.addProperty("version", 1);
            screen.addProperty("isFreeDeliveryAvailable", false);
            screen.addProperty("isPromoted", false);
            screen.addProperty("canBuy", false);
            screen.addProperty("ownerId", text(seller, "id"));
            screen.add("price", cardPrice(p));
        }
        JsonObject data = new JsonObject();
        data.add("productScreen", screen);
        return data;
    }

    private static JsonObject block(String type, String id) {
        JsonObject block = new JsonObject();
        block.addProperty("__typename", type);
        block.addProperty("id", id);
        return block;
    }

    /** The advert's price as a ProductCardPrice (kopecks, and as shown). */
    private static JsonObject cardPrice(JsonObject p) {
        JsonObject price = new JsonObject();
        price.addProperty("__typename", "ProductCardPrice");
        price.addProperty("price", number(p, "price"));
        price.addProperty("text", Start.priceText(number(p, "price")));
        JsonObject currency = new JsonObject();
        currency.addProperty("text", "₽");
        currency.addProperty("type", "RUB");
        price.add("currency", currency);
        price.add("discountPercent", JsonNull.INSTANCE);
        price.add("originalPrice", JsonNull.INSTANCE);
        return price;
    }
}
