// Stand-in for the app's servers: the handlers of posting adverts, chats, calls, favorites, pushes and uploads.
package apiserver;

import static apiserver.Start.flag;
import static apiserver.Start.number;
import static apiserver.Start.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

final class Adverts {
    private Adverts() {
    }

    static void register(ApiServer server) {
        // posting an advert
        server.rest("GET", "category_tree", call -> call.store.list("categories"));
        server.rest("GET", "category/top_menu", Adverts::topMenu);
        server.rest("GET", "order/settings", Adverts::orderSettings);
        server.rest("GET", "field_schemes/{kind}/{id}/{mode}", Adverts::fieldSchemes);
        server.rest("POST", "images", Adverts::upload);
        server.rest("POST", "products", Adverts::publish);
        server.rest("PUT", "product/{id}", Adverts::edit);
        server.rest("PUT", "products/{id}/confirm", Adverts::confirmEdit);
        server.rest("POST", "products/publish/strategy", Adverts::publishStrategy);
        server.rest("POST", "product/{id}/reset/archive", Adverts::archiveSeen);
        // chats
        server.rest("GET", "chats/recipient/{userId}", Adverts::chats);
        server.rest("GET", "chats/product/{productId}", Adverts::chatOfProduct);
        server.rest("POST", "chats", Adverts::newChat);
        server.rest("GET", "chat/{chatId}", call -> chat(call, call.requireUser(), chatOf(call)));
        server.rest("POST", "chat/{chatId}/reset", Adverts::reset);
        server.rest("GET", "chat/{chatId}/messages", Adverts::messages);
        server.rest("POST", "chat/{chatId}/messages", Adverts::send);
        server.rest("GET", "chat/{chatId}/message/{messageId}", Adverts::chatOfMessage);
        // calls
        server.rest("POST", "p2p/token", Adverts::p2pToken);
        // favorites, saved searches, subscriptions
        server.rest("GET", "user/{userId}/favorites", Adverts::favorites);
        server.rest("PUT", "user/{userId}/favorites", call -> changeFavorites(call, true));
        server.rest("DELETE", "user/{userId}/favorites", call -> changeFavorites(call, false));
        server.rest("GET", "searches/users/{userId}", Adverts::searches);
        server.rest("GET", "subscription/products/group", Adverts::subscriptionGroups);
        // pushes
        server.rest("PUT", "user/{userId}/push", Adverts::pushToken);
        // the media measurement library's events (its root URL ends in "msdkev&", the event follows)
        server.web("GET", "e/{event}", Adverts::measurement);
        // the app's own events: a batch (a JSON array) or one event (its type in the path, its values in the query)
        server.rest("POST", "events/batch", Adverts::events);
        server.rest("POST", "events/{event}", Adverts::event);
    }

    // ---- posting an advert

    /** The stored top categories as the create screen's chooser reads them. */
    static Object topMenu(ApiServer.Call call) {
        JsonArray menu = new JsonArray();
        for (JsonElement e : call.store.list("categories")) menu.add(topCategory(e.getAsJsonObject()));
        return menu;
    }

    static JsonObject topCategory(JsonObject c) {
        JsonObject item = new JsonObject();
        item.addProperty("id", text(c, "id"));
        item.addProperty("name", text(c, "title"));
        item.addProperty("search_title", text(c, "search_title"));
        item.addProperty("slug_id", text(c, "slug"));
        item.addProperty("payment_available", flag(c, "payment_available"));
        item.addProperty("distance_default", number(c, "distance_default"));
        item.addProperty("direct_creation", flag(c, "direct_creation"));
        item.addProperty("without_review", flag(c, "without_review"));
        JsonArray children = new JsonArray();
        JsonArray ids = new JsonArray();
        if (c.has("subcategories")) {
            for (JsonElement s : c.getAsJsonArray("subcategories")) {
                children.add(topCategory(s.getAsJsonObject()));
                ids.add(text(s.getAsJsonObject(), "id"));
            }
        }
        item.add("subcategories", children);
        item.add("child_id_arr", ids);
        return item;
    }

    /** Payment settings: the stored commission percent ("order_settings", none by default; the stand-in takes no money)
     *  and the stored delivery types ("delivery_types"). */
    static Object orderSettings(ApiServer.Call call) {
        JsonObject settings = new JsonObject();
        settings.addProperty("commission_type", "percent");
        settings.addProperty("commission_value", commissionPercent(call.store));
        settings.add("delivery", call.store.list("delivery_types").deepCopy()); // the stored ways to deliver, with their parcel fields
        settings.addProperty("commission_default_text", "");
        return settings;
    }

    static long commissionPercent(Store store) {
        return number(store.object("order_settings"), "commission_value");
    }

    /** The fields of a category's form: those stored for it under "field_schemes" by its id (none by default). */
    static Object fieldSchemes(ApiServer.Call call) {
        if (Start.category(call.store.list("categories"), call.param("id")) == null) {
            throw new ApiServer.Failure(404, "Not Found", "no category " + call.param("id"));
        }
        JsonObject schemes = call.store.object("field_schemes");
        JsonElement fields = schemes.get(call.param("id"));
        return fields != null && fields.isJsonArray() ? fields : new JsonArray();
    }

    /** A photo upload (multipart part "images[]"): the file is kept and served back at /images/{id}. */
    static Object upload(ApiServer.Call call) {
        call.requireUser();
        byte[] file = multipartFile(call.header("Content-Type"), call.body);
        if (file == null || file.length == 0) throw new ApiServer.Failure(400, "Bad Request", "no image in the upload");
        String id = call.store.newId();
        call.store.putFile(id, file);
        JsonObject image = new JsonObject();
        image.addProperty("id", id);
        image.addProperty("url", call.base() + "/images/" + id);
        call.store.add("images", image.deepCopy());
        JsonArray answer = new JsonArray();
        answer.add(image);
        return answer;
    }

    /** A new advert of the signed-in user: stored in "products", shown in the feed, on its page, in my adverts. */
    static Object publish(ApiServer.Call call) {
        JsonObject user = call.requireUser();
        JsonObject product = new JsonObject();
        product.addProperty("id", call.store.newId());
        long now = System.currentTimeMillis() / 1000;
        product.addProperty("date_created", now);
        product.addProperty("date_published", now);
        product.addProperty("type", "product");
        JsonObject owner = new JsonObject();
        owner.addProperty("id", text(user, "id"));
        owner.addProperty("name", text(user, "name"));
        if (user.has("image")) owner.add("image", user.get("image"));
        product.add("owner", owner);
        for (String state : Arrays.asList("is_sold", "is_archived", "is_deleted", "is_blocked", "can_promote", "crossposting_enabled")) {
            product.addProperty(state, false);
        }
        product.addProperty("archive_mode", 0);
        JsonObject badge = new JsonObject(); // no badge text (the app's product row keeps badge texts non-null)
        for (String key : Arrays.asList("title", "color_text", "color_background")) badge.addProperty(key, "");
        product.add("badge", badge);
        fill(call, product);
        Tariffs.place(call.store, text(user, "id"), product);
        call.store.add("products", product);
        return product;
    }

    /** An edit of the signed-in user's own advert. */
    static Object edit(ApiServer.Call call) {
        JsonObject user = call.requireUser();
        JsonObject product = call.store.require("products", call.param("id"));
        if (!text(user, "id").equals(Start.owner(product, "owner"))) {
            throw new ApiServer.Failure(404, "Not Found", "not an advert of this user");
        }
        fill(call, product);
        // an archived advert sent again goes on sale again (one archived till its tariff's add-on is paid stays)
        if (flag(product, "is_archived") && number(product, "archive_mode") != 9) {
            product.addProperty("is_archived", false);
            product.addProperty("date_published", System.currentTimeMillis() / 1000);
        }
        return product;
    }

    /** How the user's advert goes out: in a category of her active tariff, by the tariff (tariff_upgrade: past its
     *  limit an add-on to it), with the placements it has left and the tariff as its tariff info; else through the
     *  ways to publish (publish_list), with her active tariff, if she has one, as its tariff info. */
    static Object publishStrategy(ApiServer.Call call) {
        String me = text(call.requireUser(), "id");
        JsonObject active = Tariffs.active(call.store, me);
        JsonObject covering = active == null ? null
                : Tariffs.coveringPackage(call.store, active, text(call.json(), "category"), text(call.json(), "subcategory"));
        JsonObject strategy = new JsonObject();
        strategy.addProperty("type", covering == null ? "publish_list" : "tariff_upgrade");
        strategy.addProperty("description", covering == null ? "" : text(active, "tariff_title") + ": " + Tariffs.placementsLeft(covering)
                + " of " + number(covering.getAsJsonObject("context"), "size") + " placements left in " + text(covering, "title"));
        JsonObject tariff = null;
        for (JsonElement t : Business.tariffs(call.store, me)) {
            if (tariff == null && flag(t.getAsJsonObject(), "is_active")) {
                tariff = new JsonObject();
                tariff.addProperty("id", text(t.getAsJsonObject(), "id"));
                tariff.addProperty("offer_url", text(t.getAsJsonObject(), "offer_url"));
            }
        }
        if (covering != null) {
            tariff = new JsonObject();
            tariff.addProperty("id", text(active, "id"));
            tariff.addProperty("offer_url", Tariffs.offerUrl(call.store, active));
            if (active.has("card_id")) tariff.add("card_id", active.get("card_id"));
        }
        JsonObject info = new JsonObject();
        info.addProperty("is_paid", false);
        info.addProperty("button_text", "");
        JsonObject answer = new JsonObject();
        answer.add("publish_strategy", strategy);
        answer.add("tariff_info", tariff);
        answer.add("info", info);
        return answer;
    }

    /** The user has seen that her advert went to the archive: its archive badge goes (Start.counters); her counters. */
    static Object archiveSeen(ApiServer.Call call) {
        Money.myProduct(call, call.param("id")).addProperty("archive_seen", true);
        call.params.put("userId", text(call.requireUser(), "id"));
        return Start.counters(call);
    }

    /** The check before an edit of an advert with paid promotions: the stand-in sells none, so nothing to confirm. */
    static Object confirmEdit(ApiServer.Call call) {
        JsonObject user = call.requireUser();
        JsonObject product = call.store.require("products", call.param("id"));
        if (!text(user, "id").equals(Start.owner(product, "owner"))) {
            throw new ApiServer.Failure(404, "Not Found", "not an advert of this user");
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("need_confirm", false);
        return answer;
    }

    /** The advert's fields from the form as the app sends it (FeatureProduct.toJson); an empty required one fails. */
    static void fill(ApiServer.Call call, JsonObject product) {
        JsonObject form = call.json();
        for (String required : Arrays.asList("name", "category")) {
            if (text(form, required).isEmpty()) throw new ApiServer.Failure(422, "Unprocessable Entity", required + " is empty");
        }
        for (String key : Arrays.asList("name", "description", "category", "subcategory", "location", "delivery")) {
            if (form.has(key) && !form.get(key).isJsonNull()) {
                JsonElement value = form.get(key);
                product.add(key, value.isJsonPrimitive() ? new com.google.gson.JsonPrimitive(value.getAsString()) : value);
            }
        }
        if (form.has("attributes") && form.get("attributes").isJsonObject()) product.add("attributes", attributes(form.getAsJsonObject("attributes")));
        if (form.has("price") && !form.get("price").isJsonNull()) product.addProperty("price", form.get("price").getAsLong());
        if (form.has("salary_type") && !form.get("salary_type").isJsonNull()) product.add("salary_type", form.get("salary_type"));
        // the parcel's sizes come as input_value and are read back as value
        for (JsonElement d : product.has("delivery") && product.get("delivery").isJsonArray() ? product.getAsJsonArray("delivery") : new JsonArray()) {
            for (JsonElement f : d.getAsJsonObject().has("fields") ? d.getAsJsonObject().getAsJsonArray("fields") : new JsonArray()) {
                if (f.getAsJsonObject().has("input_value")) f.getAsJsonObject().add("value", f.getAsJsonObject().remove("input_value"));
            }
        }
        if (form.has("is_autorenewal") && !form.get("is_autorenewal").isJsonNull()) {
            Payments.autoRenew(call, text(product, "id"), form.get("is_autorenewal").getAsBoolean());
        }
        if (form.has("images")) {
            JsonArray images = new JsonArray();
            for (JsonElement e : form.getAsJsonArray("images")) {
                String id = e.isJsonObject() ? text(e.getAsJsonObject(), "id") : e.getAsString();
                JsonObject stored = call.store.find("images", id);
                for (JsonElement had : product.has("images") ? product.getAsJsonArray("images") : new JsonArray()) {
                    if (stored == null && id.equals(text(had.getAsJsonObject(), "id"))) stored = had.getAsJsonObject();
                }
                if (stored != null) images.add(stored.deepCopy());
            }
            product.add("images", images);
        }
        long cost = number(product, "price");
        product.addProperty("price_text", Start.priceText(cost));
    }

    /** The form's field values ({slug: [value, ...]}) as the product's attributes ([{slug, values: [{id, value, order}]}]). */
    static JsonArray attributes(JsonObject form) {
        JsonArray attributes = new JsonArray();
        for (String slug : form.keySet()) {
            JsonArray values = new JsonArray();
            JsonElement given = form.get(slug);
            for (JsonElement v : given.isJsonArray() ? given.getAsJsonArray() : new JsonArray()) {
                if (v.isJsonNull()) continue;
                JsonObject value = new JsonObject();
                if (v.getAsString().matches("\\d+")) value.addProperty("id", v.getAsLong());
                value.addProperty("value", v.getAsString());
                value.addProperty("order", values.size());
                values.add(value);
            }
            JsonObject attribute = new JsonObject();
            attribute.addProperty("slug", slug);
            attribute.add("values", values);
            attributes.add(attribute);
        }
        return attributes;
    }

    /** The bytes of the first file part of a multipart/form-data body. */
    static byte[] multipartFile(String contentType, byte[] body) {
        if (contentType == null || !contentType.contains("boundary=")) return null;
        String boundary = contentType.substring(contentType.indexOf("boundary=") + 9).replace("\"", "").split(";")[0];
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(body, delimiter, 0);
        while (at >= 0) {
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), at);
            if (headersEnd < 0) return null;
            String headers = new String(body, at, headersEnd - at, StandardCharsets.ISO_8859_1);
            int next = indexOf(body, ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1), headersEnd);
            if (next < 0) return null;
            if (headers.contains("filename=")) return Arrays.copyOfRange(body, headersEnd + 4, next);
            at = next + 2;
        }
        return null;
    }

    static int indexOf(byte[] data, byte[] part, int from) {
        outer:
        for (int i = from; i <= data.length - part.length; i++) {
            for (int j = 0; j < part.length; j++) if (data[i + j] != part[j]) continue outer;
            return i;
        }
        return -1;
    }

    // ---- chats: stored as {"id", "owner": userId, "recipient": userId, "product": productId}; messages in
    // "messages" as the app's MessageEntity; a chat is answered as the viewer sees it (owner = the viewer).

    static Object chats(ApiServer.Call call) {
        JsonObject me = call.requireUser();
        List<JsonObject> mine = new ArrayList<>();
        for (JsonElement e : call.store.list("chats")) {
            JsonObject c = e.getAsJsonObject();
            if (member(c, text(me, "id"))) mine.add(c);
        }
        mine.sort((a, b) -> Long.compare(lastDate(call.store, b), lastDate(call.store, a)));
        int limit = call.param("limit") == null ? 20 : Integer.parseInt(call.param("limit"));
        int page = call.param("page") == null ? 0 : Integer.parseInt(call.param("page"));
        JsonArray answer = new JsonArray();
        for (int i = page * limit; i < Math.min(mine.size(), (page + 1) * limit); i++) answer.add(chat(call, me, mine.get(i)));
        return answer;
    }

    /** The viewer's chat about a product, or a 404 body (the app then opens a new chat of its own). */
    static Object chatOfProduct(ApiServer.Call call) {
        JsonObject me = call.requireUser();
        String myId = text(me, "id");
        for (JsonElement e : call.store.list("chats")) {
            JsonObject c = e.getAsJsonObject();
            if (call.param("productId").equals(text(c, "product")) && member(c, myId)) return chat(call, me, c);
        }
        throw new ApiServer.Failure(404, "Not Found", "no chat about this product yet");
    }

    /** A new chat between the viewer and the advert's owner (or the same one when it exists). */
    static Object newChat(ApiServer.Call call) {
        JsonObject me = call.requireUser();
        JsonObject body = call.json();
        JsonObject product = call.store.require("products", text(body, "product_id"));
        String other = text(body, "recipient_id");
        if (other.isEmpty() || other.equals(text(me, "id"))) other = Start.owner(product, "owner");
        call.store.require("users", other);
        for (JsonElement e : call.store.list("chats")) {
            JsonObject c = e.getAsJsonObject();
            if (text(product, "id").equals(text(c, "product")) && member(c, text(me, "id")) && member(c, other)) return chat(call, me, c);
        }
        JsonObject chat = new JsonObject();
        chat.addProperty("owner", text(me, "id"));
        chat.addProperty("recipient", other);
        chat.addProperty("product", text(product, "id"));
        call.store.add("chats", chat);
        return chat(call, me, chat);
    }

    static Object reset(ApiServer.Call call) {
        JsonObject me = call.requireUser();
        JsonObject chat = chatOf(call);
        for (JsonObject m : messagesOf(call.store, text(chat, "id"))) {
            if (!text(m, "sender_id").equals(text(me, "id"))) m.addProperty("is_read", true);
        }
        return chat(call, me, chat);
    }

    /** A page of a chat's messages, newest first. */
    static Object messages(ApiServer.Call call) {
        call.requireUser();
        List<JsonObject> all = messagesOf(call.store, text(chatOf(call), "id"));
        int limit = call.param("limit") == null ? 20 : Integer.parseInt(call.param("limit"));
        int page = call.param("page") == null ? 0 : Integer.parseInt(call.param("page"));
        JsonArray answer = new JsonArray();
        for (int i = page * limit; i < Math.min(all.size(), (page + 1) * limit); i++) answer.add(all.get(i));
        return answer;
    }

    /** A sent message ({"message": text} or {"images": [ids]}), stored in the chat. */
    static Object send(ApiServer.Call call) {
        JsonObject me = call.requireUser();
        JsonObject chat = chatOf(call);
        JsonObject body = call.json();
        JsonObject message = new JsonObject();
        message.addProperty("id", call.store.newId());
        message.addProperty("chat_id", text(chat, "id"));
        message.addProperty("type", 0);
        message.addProperty("message", text(body, "message"));
        message.addProperty("sender_id", text(me, "id"));
        message.addProperty("date_created", System.currentTimeMillis() / 1000);
        message.addProperty("has_text", !text(body, "message").isEmpty());
        message.addProperty("is_read", false);
        JsonArray images = new JsonArray();
        if (body.has("images")) {
            for (JsonElement id : body.getAsJsonArray("images")) {
                JsonObject stored = call.store.find("images", id.getAsString());
                if (stored != null) images.add(stored.deepCopy());
            }
        }
        message.add("images", images);
        if (text(body, "message").isEmpty() && images.size() == 0) throw new ApiServer.Failure(422, "Unprocessable Entity", "empty message");
        call.store.add("messages", message);
        return message;
    }

    /** The chat of a message (a push names both), with that message as its last. */
    static Object chatOfMessage(ApiServer.Call call) {
        JsonObject me = call.requireUser();
        JsonObject chat = chatOf(call);
        JsonObject message = call.store.require("messages", call.param("messageId"));
        JsonObject answer = chat(call, me, chat);
        JsonArray messages = new JsonArray();
        messages.add(message);
        answer.add("messages", messages);
        return answer;
    }

    static JsonObject chatOf(ApiServer.Call call) {
        JsonObject chat = call.store.require("chats", call.param("chatId"));
        if (!member(chat, text(call.requireUser(), "id"))) throw new ApiServer.Failure(404, "Not Found", "chats " + call.param("chatId"));
        return chat;
    }

    static boolean member(JsonObject chat, String userId) {
        return userId.equals(text(chat, "owner")) || userId.equals(text(chat, "recipient"));
    }

    static List<JsonObject> messagesOf(Store store, String chatId) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : store.list("messages")) {
            if (chatId.equals(text(e.getAsJsonObject(), "chat_id"))) found.add(e.getAsJsonObject());
        }
        found.sort((a, b) -> Long.compare(number(b, "date_created"), number(a, "date_created")));
        return found;
    }

    static long lastDate(Store store, JsonObject chat) {
        List<JsonObject> messages = messagesOf(store, text(chat, "id"));
        return messages.isEmpty() ? 0 : number(messages.get(0), "date_created");
    }

    /** A stored chat as the viewer's ChatEntity: owner = the viewer, recipient = the other member. */
    static JsonObject chat(ApiServer.Call call, JsonObject me, JsonObject stored) {
        String myId = text(me, "id");
        String otherId = myId.equals(text(stored, "owner")) ? text(stored, "recipient") : text(stored, "owner");
        JsonObject chat = new JsonObject();
        chat.addProperty("id", text(stored, "id"));
        List<JsonObject> messages = messagesOf(call.store, text(stored, "id"));
        int unread = 0;
        for (JsonObject m : messages) if (!flag(m, "is_read") && !myId.equals(text(m, "sender_id"))) unread++;
        chat.addProperty("unread_count", unread);
        JsonArray last = new JsonArray();
        if (!messages.isEmpty()) last.add(messages.get(0));
        chat.add("messages", last);
        chat.add("product", chatProduct(call.store.require("products", text(stored, "product"))));
        chat.add("owner", chatUser(call.store.require("users", myId)));
        chat.add("recipient", chatUser(call.store.require("users", otherId)));
        chat.add("buttons", new JsonArray());
        return chat;
    }

    static JsonObject chatUser(JsonObject user) {
        JsonObject u = new JsonObject();
        u.addProperty("id", text(user, "id"));
        u.addProperty("name", text(user, "name"));
        u.add("image", user.has("image") ? user.get("image") : JsonNull.INSTANCE);
        u.addProperty("is_admin", false);
        u.addProperty("is_blocked", false);
        u.addProperty("isOnline", flag(user, "isOnline"));
        u.addProperty("blacklist_status", number(user, "blacklist_status"));
        JsonObject settings = user.has("settings") && user.get("settings").isJsonObject() ? user.getAsJsonObject("settings").deepCopy() : new JsonObject();
        if (!settings.has("display_phone")) settings.addProperty("display_phone", false);
        if (!settings.has("p2p_call_enabled")) settings.addProperty("p2p_call_enabled", true);
        if (!settings.has("p2p_video_call_enabled")) settings.addProperty("p2p_video_call_enabled", false);
        u.add("settings", settings);
        u.addProperty("onlineText", flag(user, "isOnline") ? "online" : "");
        return u;
    }

    static JsonObject chatProduct(JsonObject p) {
        JsonObject product = p.deepCopy();
        product.addProperty("price_text", Start.priceText(number(p, "price")));
        for (String key : Arrays.asList("is_archived", "is_blocked", "is_deleted", "is_sold")) product.addProperty(key, flag(p, key));
        if (!product.has("location")) product.add("location", new JsonObject());
        if (!product.has("images")) product.add("images", new JsonArray());
        return product;
    }

    // ---- calls

    /** A calls token for the signed-in user, kept under "p2p_tokens". */
    static Object p2pToken(ApiServer.Call call) {
        JsonObject me = call.requireUser();
        JsonObject token = new JsonObject();
        token.addProperty("token", java.util.UUID.randomUUID().toString().replace("-", ""));
        token.addProperty("user_id", text(me, "id"));
        call.store.add("p2p_tokens", token);
        JsonObject answer = new JsonObject();
        answer.addProperty("token", text(token, "token"));
        return answer;
    }

    // ---- favorites: stored as {"user_id", "product_id"} in "favorites"

    static Object favorites(ApiServer.Call call) {
        String userId = ownUser(call);
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : call.store.list("favorites")) {
            JsonObject f = e.getAsJsonObject();
            if (!userId.equals(text(f, "user_id"))) continue;
            JsonObject product = call.store.find("products", text(f, "product_id"));
            if (product != null) found.add(product);
        }
        java.util.Collections.reverse(found); // the latest first
        int limit = call.param("limit") == null ? 20 : Integer.parseInt(call.param("limit"));
        int page = call.param("page") == null ? 0 : Integer.parseInt(call.param("page"));
        JsonArray answer = new JsonArray();
        for (int i = page * limit; i < Math.min(found.size(), (page + 1) * limit); i++) {
            answer.add(favorite(found.get(i)));
        }
        return answer;
    }

    /** A stored advert as a favorite in the REST product shape (with the price text the lists show). */
    static JsonObject favorite(JsonObject stored) {
        JsonObject product = stored.deepCopy();
        product.addProperty("is_favorite", true);
        product.addProperty("price_text", Start.priceText(number(stored, "price")));
        return product;
    }

    /** Adds or removes favorites ({"favorite_ids": [...]}); answers the products added. */
    static Object changeFavorites(ApiServer.Call call, boolean add) {
        String userId = ownUser(call);
        JsonArray answer = new JsonArray();
        JsonArray ids = call.json().has("favorite_ids") ? call.json().getAsJsonArray("favorite_ids") : new JsonArray();
        for (JsonElement e : ids) {
            String productId = e.getAsString();
            JsonObject product = call.store.require("products", productId);
            JsonArray all = call.store.list("favorites");
            for (int i = all.size() - 1; i >= 0; i--) {
                JsonObject f = all.get(i).getAsJsonObject();
                if (userId.equals(text(f, "user_id")) && productId.equals(text(f, "product_id"))) all.remove(i);
            }
            if (add) {
                JsonObject favorite = new JsonObject();
                favorite.addProperty("user_id", userId);
                favorite.addProperty("product_id", productId);
                all.add(favorite);
                answer.add(favorite(product));
            }
        }
        return answer;
    }

    /** The signed-in user, who must be the one the path names. */
    static String ownUser(ApiServer.Call call) {
        String me = text(call.requireUser(), "id");
        if (!me.equals(call.param("userId"))) throw new ApiServer.Failure(404, "Not Found", "user " + call.param("userId"));
        return me;
    }

    /** The user's saved searches (stored in "searches" with "user_id"), in their order. */
    static Object searches(ApiServer.Call call) {
        String userId = ownUser(call);
        int limit = call.param("limit") == null ? 20 : Integer.parseInt(call.param("limit"));
        int offset = call.param("offset") == null ? 0 : Integer.parseInt(call.param("offset"));
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : call.store.list("searches")) {
            if (userId.equals(text(e.getAsJsonObject(), "user_id"))) found.add(e.getAsJsonObject());
        }
        found.sort((a, b) -> Long.compare(number(a, "order"), number(b, "order")));
        JsonArray answer = new JsonArray();
        for (int i = offset; i < Math.min(found.size(), offset + limit); i++) {
            JsonObject search = found.get(i).deepCopy();
            search.remove("user_id");
            if (!search.has("filters")) search.add("filters", new JsonObject());
            if (!search.has("products")) search.add("products", new JsonArray());
            answer.add(search);
        }
        return answer;
    }

    /** The users the signed-in user follows (stored in "subscriptions": "follower", "user_id"), each with their adverts
     *  (with the price text the group's tiles show). */
    static Object subscriptionGroups(ApiServer.Call call) {
        String me = text(call.requireUser(), "id");
        JsonArray answer = new JsonArray();
        for (JsonElement e : call.store.list("subscriptions")) {
            JsonObject s = e.getAsJsonObject();
            if (!me.equals(text(s, "follower"))) continue;
            JsonObject user = call.store.find("users", text(s, "user_id"));
            if (user == null) continue;
            JsonArray products = new JsonArray();
            for (JsonElement p : call.store.list("products")) {
                if (text(user, "id").equals(Start.owner(p.getAsJsonObject(), "owner"))) products.add(chatProduct(p.getAsJsonObject()));
            }
            JsonObject group = new JsonObject();
            group.add("user", user);
            group.add("products", products);
            answer.add(group);
        }
        return answer;
    }

    // ---- pushes

    /** The device's push token for the signed-in user, kept in "push_tokens" (one per device uid). */
    static Object pushToken(ApiServer.Call call) {
        String userId = ownUser(call);
        JsonObject body = call.json();
        if (text(body, "push_token").isEmpty()) throw new ApiServer.Failure(422, "Unprocessable Entity", "push_token is empty");
        JsonArray all = call.store.list("push_tokens");
        for (int i = all.size() - 1; i >= 0; i--) {
            if (text(body, "uid").equals(text(all.get(i).getAsJsonObject(), "uid"))) all.remove(i);
        }
        JsonObject token = body.deepCopy();
        token.addProperty("user_id", userId);
        all.add(token);
        return new JsonObject();
    }

    /** The app's batch of events (a JSON array), each kept as it came in "events". */
    static Object events(ApiServer.Call call) {
        for (JsonElement e : com.google.gson.JsonParser.parseString(new String(call.body, StandardCharsets.UTF_8)).getAsJsonArray()) {
            call.store.add("events", e.getAsJsonObject());
        }
        return new JsonObject();
    }

    /** One event of the app (ad_view, ...): its type, query and body kept in "events". */
    static Object event(ApiServer.Call call) {
        JsonObject event = eventOf(call);
        event.add("body", call.json().deepCopy());
        call.store.add("events", event);
        return new JsonObject();
    }

    /** One event of the media measurement library, kept as it came (path and query) in "measurements". */
    static Object measurement(ApiServer.Call call) {
        call.store.add("measurements", eventOf(call));
        return new JsonObject();
    }

    /** An event as it came: its type (the path's {event}) and its query. */
    private static JsonObject eventOf(ApiServer.Call call) {
        JsonObject event = new JsonObject();
        event.addProperty("event", call.param("event"));
        JsonObject query = new JsonObject();
        call.query.forEach((k, v) -> query.addProperty(k, v.get(v.size() - 1)));
        event.add("query", query);
        return event;
    }
}
