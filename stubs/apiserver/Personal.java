// Stand-in for the app's servers: the handlers of the signed-in user's own settings and extras: the online payments
// setting, bonuses and promo codes (the app's points, not money), notification counters, payment cards, chat actions
// (delete, message complaint, an advert's chats, the favorite note), seller portfolios, recommended VK groups and
// answers to reviews.
package apiserver;

import static apiserver.Start.flag;
import static apiserver.Start.number;
import static apiserver.Start.owner;
import static apiserver.Start.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.List;

final class Personal {
    private Personal() {
    }

    static void register(ApiServer server) {
        // online payments setting (no payment is made: a card never gets bound here)
        server.rest("GET", "users/{userId}/payment/confirm", Personal::paymentConfirm);
        server.rest("PUT", "user/{userId}/card_reset", Personal::cardReset);
        // bonuses and promo codes
        server.rest("POST", "bonus/daily/apply", call -> applied(call, "daily"));
        server.rest("PUT", "bonus/rewarded_video/apply", call -> applied(call, "rewarded_video"));
        server.rest("PUT", "bonus/rewarded_static/apply", call -> applied(call, "rewarded_static"));
        server.rest("PUT", "bonus/{actionId}/apply", call -> applied(call, call.param("actionId")));
        server.rest("GET", "bonus/profile/anon", Personal::anonBonusProfile);
        server.rest("GET", "bonus/webview/list", Personal::bonusPage);
        server.web("GET", "webviews/bonus/cashback.html", Personal::cashbackPage);
        server.rest("POST", "bonus/promo_code", Personal::promoCode);
        // notification counters
        server.rest("POST", "counters/reset", Personal::resetCounters);
        // payment cards
        server.rest("DELETE", "user_cards/{id}", Personal::deleteCard);
        server.rest("PUT", "user_cards/{id}/is_withdrawal", Personal::defaultCard);
        // chats
        server.rest("POST", "messageclaims", Personal::messageClaim);
        server.rest("DELETE", "chat/{chatId}", Personal::deleteChat);
        server.rest("GET", "chats/productowner/{productId}", Personal::productChats);
        server.rest("POST", "chats/favorite", Personal::favoriteNote);
        // seller portfolios
        server.rest("GET", "user/{userId}/seller_profiles", Personal::portfolios);
        server.rest("GET", "user/{userId}/seller_profile/{categoryId}", Personal::portfolio);
        server.rest("POST", "user/{userId}/seller_profile/{categoryId}", call -> savePortfolio(call, true));
        server.rest("PUT", "user/{userId}/seller_profile/{categoryId}", call -> savePortfolio(call, false));
        server.rest("DELETE", "user/{userId}/seller_profile/{categoryId}", Personal::deletePortfolio);
        // recommended VK groups
        server.rest("GET", "product/{id}/vk_groups", Personal::vkGroups);
        server.rest("POST", "vk_groups/join", call -> vkMembership(call, true));
        server.rest("POST", "vk_groups/leave", call -> vkMembership(call, false));
        // answers to reviews
        server.rest("POST", "rating/answer", Personal::answer);
        server.rest("DELETE", "rating/answer/{answerId}", Personal::deleteAnswer);
    }

    static JsonObject child(JsonObject o, String key) {
        if (!o.has(key) || !o.get(key).isJsonObject()) o.add(key, new JsonObject());
        return o.getAsJsonObject(key);
    }

    // ---- online payments setting: the stored user's wallet {payment_enabled, card_processing}

    /** Whether turning safe payment off needs a confirmation: the user's adverts on sale that offer it lose it. */
    static Object paymentConfirm(ApiServer.Call call) {
        String me = text(Settings.me(call), "id");
        int offered = 0;
        for (JsonElement e : call.store.list("products")) {
            JsonObject p = e.getAsJsonObject();
            if (me.equals(owner(p, "owner")) && flag(p, "payment_available") && !flag(p, "is_archived") && !flag(p, "is_sold")
                    && !flag(p, "is_deleted")) offered++;
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("need_confirm", offered > 0);
        answer.addProperty("title", "Turn off safe payment?");
        answer.addProperty("text", offered + (offered == 1 ? " advert" : " adverts") + " will be sold without safe payment");
        return answer;
    }

    /** After the card page: the card is no longer being processed; safe payment stays as stored (no card was bound). */
    static Object cardReset(ApiServer.Call call) {
        JsonObject user = Settings.me(call);
        JsonObject wallet = child(user, "wallet");
        wallet.addProperty("card_processing", false);
        if (!wallet.has("payment_enabled")) wallet.addProperty("payment_enabled", false);
        return Profiles.user(call, user);
    }

    // ---- bonuses: stored actions ("bonus_actions": {id, title, bonus_cnt}); each application is kept in
    // "bonus_applied" and adds its points to the user's account.bonus_cnt

    static JsonObject apply(ApiServer.Call call, JsonObject user, String actionId, String title, long points) {
        String me = text(user, "id");
        String today = LocalDate.now(ZoneOffset.UTC).toString();
        for (JsonElement e : call.store.list("bonus_applied")) {
            JsonObject a = e.getAsJsonObject();
            // the daily bonus once a day, a watched ad each time, any other action (and a promo code) once
            if (me.equals(text(a, "user_id")) && actionId.equals(text(a, "action")) && !actionId.startsWith("rewarded_")
                    && (!actionId.equals("daily") || today.equals(text(a, "day")))) {
                throw new ApiServer.Failure(422, "Unprocessable Entity", "this bonus has been applied already");
            }
        }
        JsonObject applied = new JsonObject();
        applied.addProperty("user_id", me);
        applied.addProperty("action", actionId);
        applied.addProperty("title", title);
        applied.addProperty("bonus_cnt", points);
        applied.addProperty("day", today);
        call.store.add("bonus_applied", applied);
        JsonObject account = child(user, "account");
        account.addProperty("bonus_cnt", number(account, "bonus_cnt") + points);
        return applied;
    }

    static Object applied(ApiServer.Call call, String actionId) {
        JsonObject user = call.requireUser();
        JsonObject action = call.store.require("bonus_actions", actionId);
        JsonObject applied = apply(call, user, actionId, text(action, "title"), number(action, "bonus_cnt"));
        if (actionId.equals("daily")) {
            // the user as LegacyUserEntity reads it: the app takes its options over
            JsonObject answer = Profiles.user(call, user);
            if (!answer.has("options") || !answer.get("options").isJsonObject()) answer.add("options", new JsonObject());
            return answer;
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("title", text(applied, "title"));
        answer.addProperty("bonus_cnt", number(applied, "bonus_cnt"));
        return answer;
    }

    /** What a signed-out profile offers: the stored actions' points for signing in. */
    static Object anonBonusProfile(ApiServer.Call call) {
        long points = 0;
        for (JsonElement e : call.store.list("bonus_actions")) points += number(e.getAsJsonObject(), "bonus_cnt");
        JsonObject answer = new JsonObject();
        answer.addProperty("title", "Bonuses");
        answer.addProperty("message", "Sign in to earn up to " + points + " bonuses");
        JsonObject button = new JsonObject();
        button.addProperty("code", 0); // an int in the app's ButtonResponse (its own sign-in header uses 0); the button signs in whatever it holds
        button.addProperty("title", "Sign in");
        answer.add("button", button);
        return answer;
    }

    /** The bonus programme page: the stored page "bonuses", the user's balance and what they have earned. */
    static Object bonusPage(ApiServer.Call call) {
        JsonObject user = call.user();
        JsonObject page = call.store.require("pages", "bonuses");
        List<String> lines = new ArrayList<>();
        lines.add(text(page, "body"));
        if (user != null) {
            lines.add("Your bonuses: " + number(child(user, "account"), "bonus_cnt"));
            for (JsonElement e : call.store.list("bonus_applied")) {
                JsonObject a = e.getAsJsonObject();
                if (text(user, "id").equals(text(a, "user_id"))) lines.add(text(a, "title") + ": +" + number(a, "bonus_cnt"));
            }
        }
        return ApiServer.Reply.page(text(page, "title"), lines.toArray(new String[0]));
    }

    /** The cashback page: the stored page "cashback". */
    static Object cashbackPage(ApiServer.Call call) {
        JsonObject page = call.store.require("pages", "cashback");
        return ApiServer.Reply.page(text(page, "title"), text(page, "body"));
    }

    /** A promo code ("promo_codes": {id: code, title, message, bonus_cnt}), once per user. */
    static Object promoCode(ApiServer.Call call) {
        JsonObject user = call.requireUser();
        String code = text(call.json(), "promo_code").trim();
        JsonObject promo = call.store.find("promo_codes", code);
        if (promo == null) throw new ApiServer.Failure(422, "Unprocessable Entity", "no such promo code");
        apply(call, user, "promo:" + code, text(promo, "title"), number(promo, "bonus_cnt"));
        JsonObject answer = new JsonObject();
        answer.addProperty("title", text(promo, "title"));
        answer.addProperty("message", text(promo, "message"));
        return answer;
    }

    // ---- notification counters

    /** All the user's counters to 0: the chats' unread counts and messages, archived adverts seen; then the counters. */
    static Object resetCounters(ApiServer.Call call) {
        String me = text(call.requireUser(), "id");
        for (JsonElement e : call.store.list("chats")) {
            JsonObject chat = e.getAsJsonObject();
            if (!Adverts.member(chat, me)) continue;
            chat.addProperty("unread_count", 0);
            for (JsonObject m : Adverts.messagesOf(call.store, text(chat, "id"))) {
                if (!me.equals(text(m, "sender_id"))) m.addProperty("is_read", true);
            }
        }
        for (JsonElement e : call.store.list("products")) {
            JsonObject p = e.getAsJsonObject();
            if (me.equals(owner(p, "owner")) && flag(p, "is_archived")) p.addProperty("archive_seen", true);
        }
        call.params.put("userId", me);
        return Start.counters(call);
    }

    // ---- payment cards (list "cards", by user_id)

    static JsonObject myCard(ApiServer.Call call) {
        JsonObject card = call.store.require("cards", call.param("id"));
        if (!text(call.requireUser(), "id").equals(owner(card, "user_id"))) throw new ApiServer.Failure(404, "Not Found", "cards " + call.param("id"));
        return card;
    }

    /** A removed card; when it was the default one, the user's next card becomes the default. */
    static Object deleteCard(ApiServer.Call call) {
        JsonObject card = myCard(call);
        call.store.list("cards").remove(card);
        if (flag(card, "is_withdrawal")) {
            for (JsonElement e : call.store.list("cards")) {
                if (owner(card, "user_id").equals(owner(e.getAsJsonObject(), "user_id"))) {
                    e.getAsJsonObject().addProperty("is_withdrawal", true);
                    break;
                }
            }
        }
        return new JsonObject();
    }

    /** The card becomes the user's default (is_withdrawal), the others not. */
    static Object defaultCard(ApiServer.Call call) {
        JsonObject card = myCard(call);
        for (JsonElement e : call.store.list("cards")) {
            JsonObject c = e.getAsJsonObject();
            if (owner(card, "user_id").equals(owner(c, "user_id"))) c.addProperty("is_withdrawal", c == card);
        }
        return card;
    }

    // ---- chats (see Adverts: {"id", "owner", "recipient", "product"}, messages in "messages")

    /** A complaint about messages of the user's chats, kept in "message_claims". */
    static Object messageClaim(ApiServer.Call call) {
        String me = text(call.requireUser(), "id");
        JsonObject body = call.json();
        JsonArray ids = body.has("message_ids") ? body.getAsJsonArray("message_ids") : new JsonArray();
        if (ids.size() == 0) throw new ApiServer.Failure(422, "Unprocessable Entity", "no message named");
        for (JsonElement id : ids) {
            JsonObject message = call.store.require("messages", id.getAsString());
            JsonObject chat = call.store.require("chats", text(message, "chat_id"));
            if (!Adverts.member(chat, me)) throw new ApiServer.Failure(404, "Not Found", "messages " + id.getAsString());
        }
        JsonObject claim = new JsonObject();
        claim.addProperty("user_id", me);
        claim.add("message_ids", ids.deepCopy());
        claim.addProperty("is_spam", flag(body, "is_spam"));
        call.store.add("message_claims", claim);
        return new JsonObject();
    }

    /** A deleted chat leaves the user's chat list (with its messages). */
    static Object deleteChat(ApiServer.Call call) {
        JsonObject chat = Adverts.chatOf(call);
        call.store.list("chats").remove(chat);
        for (JsonObject m : Adverts.messagesOf(call.store, text(chat, "id"))) call.store.list("messages").remove(m);
        return new JsonObject();
    }

    /** The chats about one of the user's own adverts (to pick whom it was sold to). */
    static Object productChats(ApiServer.Call call) {
        JsonObject me = call.requireUser();
        JsonObject product = call.store.require("products", call.param("productId"));
        if (!text(me, "id").equals(owner(product, "owner"))) throw new ApiServer.Failure(404, "Not Found", "chats of products " + call.param("productId"));
        List<JsonObject> chats = new ArrayList<>();
        for (JsonElement e : call.store.list("chats")) {
            JsonObject c = e.getAsJsonObject();
            if (text(product, "id").equals(text(c, "product")) && Adverts.member(c, text(me, "id"))) chats.add(c);
        }
        chats.sort((a, b) -> Long.compare(Adverts.lastDate(call.store, b), Adverts.lastDate(call.store, a)));
        JsonArray answer = new JsonArray();
        for (JsonObject c : chats) answer.add(Adverts.chat(call, me, c));
        return answer;
    }

    /** "Tell the seller": a message in the user's chat with the advert's owner (the chat is made when there is none). */
    static Object favoriteNote(ApiServer.Call call) {
        JsonObject me = call.requireUser();
        JsonObject product = call.store.require("products", text(call.json(), "product_id"));
        String seller = owner(product, "owner");
        if (seller.equals(text(me, "id"))) throw new ApiServer.Failure(422, "Unprocessable Entity", "your own advert");
        JsonObject chat = null;
        for (JsonElement e : call.store.list("chats")) {
            JsonObject c = e.getAsJsonObject();
            if (text(product, "id").equals(text(c, "product")) && Adverts.member(c, text(me, "id")) && Adverts.member(c, seller)) chat = c;
        }
        if (chat == null) {
            chat = new JsonObject();
            chat.addProperty("owner", text(me, "id"));
            chat.addProperty("recipient", seller);
            chat.addProperty("product", text(product, "id"));
            call.store.add("chats", chat);
        }
        JsonObject message = new JsonObject();
        message.addProperty("id", call.store.newId());
        message.addProperty("chat_id", text(chat, "id"));
        message.addProperty("type", 0);
        message.addProperty("message", "I have added \"" + text(product, "name") + "\" to my favorites");
        message.addProperty("sender_id", text(me, "id"));
        message.addProperty("date_created", System.currentTimeMillis() / 1000);
        message.addProperty("has_text", true);
        message.addProperty("is_read", false);
        message.add("images", new JsonArray());
        call.store.add("messages", message);
        JsonObject answer = new JsonObject();
        answer.addProperty("detail", "The seller has been told");
        answer.add("data", message);
        return ApiServer.Reply.root(answer);
    }

    // ---- seller portfolios ("portfolios": the app's PortfolioDTO, one per owner and category)

    static JsonObject storedPortfolio(Store store, String userId, String categoryId) {
        for (JsonElement e : store.list("portfolios")) {
            JsonObject p = e.getAsJsonObject();
            if (userId.equals(text(p, "owner_id")) && categoryId.equals(text(p, "category")) && !flag(p, "is_deleted")) return p;
        }
        return null;
    }

    static Object portfolios(ApiServer.Call call) {
        String userId = text(call.store.require("users", call.param("userId")), "id");
        JsonObject answer = new JsonObject();
        for (JsonElement e : call.store.list("portfolios")) {
            JsonObject p = e.getAsJsonObject();
            if (userId.equals(text(p, "owner_id")) && !flag(p, "is_deleted")) answer.add(text(p, "category"), p);
        }
        return answer;
    }

    static Object portfolio(ApiServer.Call call) {
        JsonObject p = storedPortfolio(call.store, call.param("userId"), call.param("categoryId"));
        if (p == null) throw new ApiServer.Failure(404, "Not Found", "no portfolio in category " + call.param("categoryId"));
        return p;
    }

    /** A portfolio from the form ({images: [ids], attributes: {slug: [value ids]}}), its values named by the
     *  category's stored seller-profile fields ("field_schemes" by category id). */
    static Object savePortfolio(ApiServer.Call call, boolean create) {
        String me = text(Settings.me(call), "id");
        String categoryId = call.param("categoryId");
        if (Start.category(call.store.list("categories"), categoryId) == null) throw new ApiServer.Failure(404, "Not Found", "no category " + categoryId);
        JsonObject p = storedPortfolio(call.store, me, categoryId);
        if (create && p != null) throw new ApiServer.Failure(409, "Conflict", "there is a portfolio in this category");
        if (!create && p == null) throw new ApiServer.Failure(404, "Not Found", "no portfolio in category " + categoryId);
        JsonObject body = call.json();
        JsonArray images = new JsonArray();
        for (JsonElement id : body.has("images") ? body.getAsJsonArray("images") : new JsonArray()) {
            JsonObject stored = call.store.find("images", id.getAsString());
            for (JsonElement had : p != null && p.has("images") ? p.getAsJsonArray("images") : new JsonArray()) {
                if (stored == null && id.getAsString().equals(text(had.getAsJsonObject(), "id"))) stored = had.getAsJsonObject();
            }
            if (stored != null) images.add(stored.deepCopy());
        }
        JsonArray fields = call.store.object("field_schemes").has(categoryId) && call.store.object("field_schemes").get(categoryId).isJsonArray()
                ? call.store.object("field_schemes").getAsJsonArray(categoryId) : new JsonArray();
        JsonArray attributes = new JsonArray();
        JsonObject given = body.has("attributes") && body.get("attributes").isJsonObject() ? body.getAsJsonObject("attributes") : new JsonObject();
        for (String slug : given.keySet()) {
            JsonObject field = null;
            for (JsonElement f : fields) if (slug.equals(text(f.getAsJsonObject(), "slug"))) field = f.getAsJsonObject();
            JsonArray values = new JsonArray();
            for (JsonElement v : given.getAsJsonArray(slug)) {
                JsonObject value = new JsonObject();
                value.addProperty("id", v.getAsLong());
                value.addProperty("value", valueName(field, v.getAsString()));
                values.add(value);
            }
            if (values.size() == 0) continue;
            JsonObject attribute = new JsonObject();
            attribute.addProperty("id", field == null ? 0 : number(field, "id"));
            attribute.addProperty("slug", slug);
            attribute.add("values", values);
            attributes.add(attribute);
        }
        if (images.size() == 0 && attributes.size() == 0) throw new ApiServer.Failure(422, "Unprocessable Entity", "the portfolio is empty");
        if (p == null) {
            p = new JsonObject();
            p.addProperty("owner_id", me);
            p.addProperty("category", categoryId);
            p.addProperty("is_deleted", false);
            call.store.add("portfolios", p);
        }
        p.add("images", images);
        p.add("attributes", attributes);
        p.addProperty("date_updated", System.currentTimeMillis() / 1000);
        return p;
    }

    /** The text of a field's value id (its stored "values" [{id, value}]), or the id itself. */
    static String valueName(JsonObject field, String id) {
        if (field != null) {
            for (String key : new String[] {"values", "data"}) {
                if (!field.has(key) || !field.get(key).isJsonArray()) continue;
                for (JsonElement v : field.getAsJsonArray(key)) {
                    if (v.isJsonObject() && id.equals(text(v.getAsJsonObject(), "id"))) return text(v.getAsJsonObject(), "value");
                }
            }
        }
        return id;
    }

    static Object deletePortfolio(ApiServer.Call call) {
        JsonObject p = storedPortfolio(call.store, text(Settings.me(call), "id"), call.param("categoryId"));
        if (p == null) throw new ApiServer.Failure(404, "Not Found", "no portfolio in category " + call.param("categoryId"));
        call.store.list("portfolios").remove(p);
        return new JsonObject();
    }

    // ---- recommended VK groups ("vk_groups": {id, title, description, isClosed, image, product_ids, members: [user ids]},
    // as VK crossposting reads them)

    static Object vkGroups(ApiServer.Call call) {
        String productId = text(call.store.require("products", call.param("id")), "id");
        JsonArray groups = new JsonArray();
        for (JsonElement e : call.store.list("vk_groups")) {
            JsonObject g = e.getAsJsonObject();
            if (!g.has("product_ids") || !g.get("product_ids").toString().contains("\"" + productId + "\"")) continue;
            JsonObject group = new JsonObject();
            for (String key : new String[] {"id", "title", "description", "image"}) group.addProperty(key, text(g, key));
            group.addProperty("is_closed", flag(g, "isClosed"));
            groups.add(group);
        }
        JsonObject answer = new JsonObject();
        answer.add("recommended_groups", groups);
        return answer;
    }

    static Object vkMembership(ApiServer.Call call, boolean join) {
        String me = text(call.requireUser(), "id");
        JsonObject group = call.store.require("vk_groups", text(call.json(), "group_id"));
        if (!group.has("members") || !group.get("members").isJsonArray()) group.add("members", new JsonArray());
        JsonArray members = group.getAsJsonArray("members");
        members.remove(new com.google.gson.JsonPrimitive(me));
        if (join) members.add(me);
        return new JsonObject();
    }

    // ---- answers to reviews: kept on the review ("reviews", Profiles lists them with their answer)

    static JsonObject reviewToMe(ApiServer.Call call, String reviewId) {
        JsonObject review = call.store.require("reviews", reviewId);
        if (!text(call.requireUser(), "id").equals(owner(review, "target"))) throw new ApiServer.Failure(404, "Not Found", "reviews " + reviewId);
        return review;
    }

    static Object answer(ApiServer.Call call) {
        JsonObject body = call.json();
        JsonObject review = reviewToMe(call, text(body, "mark_id"));
        String message = body.has("answer") && body.get("answer").isJsonObject() ? text(body.getAsJsonObject("answer"), "message").trim() : "";
        if (message.isEmpty()) throw new ApiServer.Failure(422, "Unprocessable Entity", "the answer is empty");
        JsonObject answer = new JsonObject();
        answer.addProperty("id", call.store.newId());
        answer.addProperty("date_created", System.currentTimeMillis() / 1000);
        answer.addProperty("message", message);
        review.add("answer", answer);
        JsonObject data = new JsonObject();
        data.add("answer", answer);
        return data;
    }

    /** The answer named by its id (the app sends the answer's id) is taken off its review. */
    static Object deleteAnswer(ApiServer.Call call) {
        String id = call.param("answerId");
        for (JsonElement e : call.store.list("reviews")) {
            JsonObject r = e.getAsJsonObject();
            if (r.has("answer") && r.get("answer").isJsonObject() && id.equals(text(r.getAsJsonObject("answer"), "id"))) {
                reviewToMe(call, text(r, "id")).remove("answer");
                return new JsonObject();
            }
        }
        throw new ApiServer.Failure(404, "Not Found", "no answer " + id);
    }
}
