// Stand-in for the app's servers: the handlers of paying for a listing, a boost or a promotion (pay pages, phone,
// wallet and VK Pay payments, all left waiting), the payment popups, "call me", a free publish, boosts and
// promotions paid with bonuses or covered by the tariff, the end of a failed promotion, and the auto-renewal of
// promotions, auto-boost and advert auto-renewal stored per advert.
package apiserver;

import static apiserver.Start.number;
import static apiserver.Start.owner;
import static apiserver.Start.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

final class Payments {
    private Payments() {
    }

    static void register(ApiServer server) {
        // popups after a payment, and the request to be called
        server.rest("GET", "payments/card_popup", Payments::cardPopup);
        server.rest("GET", "payments/mobile_popup", Payments::mobilePopup);
        server.rest("POST", "feedback/callme", Payments::callMe);
        // one placement of an advert (the id is the placement that products/limits/single made)
        server.rest("GET", "products/limits/{id}/pay", call -> placementPage(call, "card"));
        server.rest("GET", "products/limits/{id}/pay_card", call -> placementPage(call, "saved card"));
        server.rest("GET", "products/limits/{id}/pay_vk_pay_wallet", call -> placementPage(call, "VK Pay"));
        server.rest("POST", "products/limits/{id}/pay_mobile", call -> placementPayment(call, "mobile"));
        server.rest("POST", "products/limits/{id}/pay_wallet", call -> placementPayment(call, "wallet"));
        server.rest("POST", "products/{id}/publish/free", Payments::publishFree);
        // a boost of an advert
        server.rest("GET", "products/{id}/boost/pay", call -> boostPage(call, call.param("card_id") == null ? "card" : "saved card"));
        server.rest("GET", "products/{id}/boost/pay_vk_pay_wallet", call -> boostPage(call, "VK Pay"));
        server.rest("POST", "products/{id}/boost/pay_mobile", call -> boostPayment(call, "mobile"));
        server.rest("POST", "products/{id}/boost/pay_wallet", call -> boostPayment(call, "wallet"));
        server.rest("POST", "products/{id}/up", Payments::upWithBonuses);
        server.rest("POST", "products/{id}/boost/pay_bonuses_by_bind_card", Payments::upWithBonusesAndCard);
        server.rest("POST", "products/{id}/boost/pay_bonuses_with_bind_new_card", Payments::upWithBonusesAndNewCard);
        server.web("GET", "bind_card/{id}", Payments::bindCardPage);
        server.rest("PUT", "products/{id}/boost/use", Payments::useTariffBoost);
        // a promotion of an advert
        server.rest("POST", "promotions/use", Payments::useTariffPromotion);
        server.rest("GET", "promotions/{id}/pay", call -> promotionPage(call, call.param("card_id") == null ? "card" : "saved card"));
        server.rest("GET", "promotions/{id}/pay_vk_pay_wallet", call -> promotionPage(call, "VK Pay"));
        server.rest("POST", "promotions/{id}/pay_mobile", call -> promotionPayment(call, "mobile"));
        server.rest("POST", "promotions/{id}/pay_wallet", call -> promotionPayment(call, "wallet"));
        server.rest("PUT", "promotions/{id}/end", Payments::endPromotion);
        // stored per advert: auto-renewal of promotions, auto-boost, advert auto-renewal
        server.graphql("GetProductAutoPrommotions", Payments::autoPromotions);
        server.graphql("AddAutoPromotions", call -> changeAutoPromotions(call, "addAutoPromotions", "ENABLED"));
        server.graphql("RemoveAutoPromotions", call -> changeAutoPromotions(call, "removeAutoPromotions", "DISABLED"));
        server.graphql("getAutoboost", Payments::autoboost);
        server.graphql("createAutoboost", Payments::createAutoboost);
        server.graphql("setStatusAutoboost", Payments::setAutoboost);
        server.graphql("deleteAutoboost", Payments::deleteAutoboost);
        server.graphql("GetProductAutoRenewal", Payments::autoRenewal);
        server.graphql("AddProductsAutoRenewal", call -> changeAutoRenewals(call, "addAutoRenewals", true));
        server.graphql("RemoveProductsAutoRenewal", call -> changeAutoRenewals(call, "removeAutoRenewals", false));
    }

    // ---- popups and call me

    static JsonObject gradient() {
        JsonObject gradient = new JsonObject();
        gradient.addProperty("from", "#FF8A3D");
        gradient.addProperty("to", "#FF4F7B");
        return gradient;
    }

    /** After a payment of an advert's service, for the payment just made (the advert's last one): while it waits, it
     *  says so; else (bonuses or the tariff paid it) the service is on. */
    static Object cardPopup(ApiServer.Call call) {
        String me = text(call.requireUser(), "id");
        JsonObject product = call.param("product_id") == null ? null : call.store.find("products", call.param("product_id"));
        JsonObject last = product == null ? null : call.store.find("vas_payments", text(product, "last_payment_id"));
        boolean waiting = product == null || last != null && me.equals(text(last, "user_id")) && "waiting".equals(text(last, "status"));
        String alias = call.param("alias") == null ? "" : call.param("alias");
        JsonObject popup = new JsonObject();
        popup.addProperty("title", waiting ? "Waiting for payment" : "Done");
        popup.addProperty("description", waiting
                ? (product == null ? "The payment" : "The payment for " + text(product, "name")) + " is not confirmed yet"
                : text(product, "name") + (alias.contains("boost") ? " is raised" : " is promoted")
                        + ("true".equals(call.param("is_prolong")) ? "; it renews itself" : ""));
        popup.add("gradient", gradient());
        return popup;
    }

    /** Paying by phone: the payment waits for the phone's confirmation; it says so, with the phone and the sum. */
    static Object mobilePopup(ApiServer.Call call) {
        call.requireUser();
        String phone = call.param("phone") == null ? "" : call.param("phone");
        if (phone.isEmpty()) throw new ApiServer.Failure(400, "Bad Request", "phone is required");
        long price = call.param("price") == null ? 0 : Long.parseLong(call.param("price"));
        JsonObject popup = new JsonObject();
        popup.addProperty("title", "Waiting for payment");
        popup.addProperty("phone", phone);
        popup.addProperty("description", "Confirm the payment in the message sent to " + phone);
        popup.addProperty("boldText", Start.priceText(price));
        popup.addProperty("commissionText", "");
        popup.add("gradient", gradient());
        return popup;
    }

    /** A request to be called back: stored (who, phone, name, category, source). */
    static Object callMe(ApiServer.Call call) {
        JsonObject body = call.json();
        if (text(body, "phone").isEmpty()) throw new ApiServer.Failure(400, "Bad Request", "phone is required");
        JsonObject request = body.deepCopy();
        request.addProperty("user_id", text(call.requireUser(), "id"));
        call.store.add("callme_requests", request);
        return new JsonObject();
    }

    // ---- payments that wait

    /** The waiting payment of that kind and target by that method, the advert's owner paying (made once, then the same);
     *  it is the advert's last payment. */
    static JsonObject waiting(ApiServer.Call call, String kind, String target, String productId, String method, long cost) {
        JsonObject product = call.store.require("products", productId);
        String me = owner(product, "owner");
        for (JsonElement e : call.store.list("vas_payments")) {
            JsonObject p = e.getAsJsonObject();
            if (me.equals(text(p, "user_id")) && kind.equals(text(p, "kind")) && target.equals(text(p, "target_id")) && method.equals(text(p, "method"))) {
                product.addProperty("last_payment_id", text(p, "id"));
                return p;
            }
        }
        JsonObject payment = new JsonObject();
        payment.addProperty("user_id", me);
        payment.addProperty("kind", kind);
        payment.addProperty("target_id", target);
        payment.addProperty("product_id", productId);
        payment.addProperty("method", method);
        payment.addProperty("cost", cost);
        payment.addProperty("status", "waiting");
        product.addProperty("last_payment_id", text(call.store.add("vas_payments", payment), "id"));
        return payment;
    }

    /** A phone or wallet payment: the phone or the user's own wallet is noted; it stays waiting, no balance moves. */
    static JsonObject startPayment(ApiServer.Call call, String kind, String target, String productId, String method, long cost) {
        JsonObject body = call.json();
        String phone = call.param("phone") != null ? call.param("phone") : text(body, "phone");
        if ("mobile".equals(method) && phone.isEmpty()) throw new ApiServer.Failure(400, "Bad Request", "phone is required");
        if ("wallet".equals(method)) {
            JsonObject wallet = Money.myWallet(call);
            if (wallet == null || !text(wallet, "id").equals(text(body, "wallet_id"))) {
                throw new ApiServer.Failure(404, "Not Found", "wallet " + text(body, "wallet_id"));
            }
        }
        JsonObject payment = waiting(call, kind, target, productId, method, cost);
        if ("mobile".equals(method)) payment.addProperty("phone", phone);
        if ("wallet".equals(method)) payment.addProperty("wallet_id", text(body, "wallet_id"));
        if (body.has("use_bonus")) payment.addProperty("use_bonus", number(body, "use_bonus") == 1);
        return payment;
    }

    /** The pay page of a waiting payment: what is paid, its price, and that it waits (it never confirms). */
    static ApiServer.Reply page(ApiServer.Call call, JsonObject payment, String title, String method) {
        if (call.param("card_id") != null) {
            boolean mine = false;
            for (JsonElement e : call.store.list("cards")) {
                JsonObject card = e.getAsJsonObject();
                mine |= call.param("card_id").equals(text(card, "id")) && text(payment, "user_id").equals(owner(card, "user_id"));
            }
            if (!mine) throw new ApiServer.Failure(404, "Not Found", "card " + call.param("card_id"));
            payment.addProperty("card_id", call.param("card_id"));
        }
        return ApiServer.Reply.page(title, Start.priceText(number(payment, "cost")), "Pay by " + method, "Waiting for payment");
    }

    // ---- placement (limits)

    static JsonObject myPlacement(ApiServer.Call call) {
        JsonObject placement = call.store.require("placements", call.param("id"));
        Money.myProduct(call, text(placement, "product_id"));
        return placement;
    }

    /** A pay page (the web view opens it; its address names what is paid, the advert's owner pays). */
    static Object placementPage(ApiServer.Call call, String method) {
        JsonObject placement = call.store.require("placements", call.param("id"));
        JsonObject product = call.store.require("products", text(placement, "product_id"));
        JsonObject payment = waiting(call, "placement", text(placement, "id"), text(product, "id"), method, number(placement, "cost"));
        return page(call, payment, "One placement: " + text(product, "name"), method);
    }

    static Object placementPayment(ApiServer.Call call, String method) {
        JsonObject placement = myPlacement(call);
        startPayment(call, "placement", text(placement, "id"), text(placement, "product_id"), method, number(placement, "cost"));
        return new JsonObject();
    }

    /** A free publish (a free item of the limits): the archived advert goes on sale again; it is noted. */
    static Object publishFree(ApiServer.Call call) {
        JsonObject product = Money.myProduct(call, call.param("id"));
        if (Start.flag(product, "is_blocked")) throw new ApiServer.Failure(400, "Bad Request", "the advert is blocked");
        product.addProperty("is_archived", false);
        product.addProperty("archive_mode", 0);
        product.addProperty("date_published", System.currentTimeMillis() / 1000);
        JsonObject free = new JsonObject();
        free.addProperty("product_id", text(product, "id"));
        free.addProperty("user_id", owner(product, "owner"));
        call.store.add("free_publishes", free);
        JsonObject answer = new JsonObject();
        answer.addProperty("id", text(product, "id"));
        answer.addProperty("ownerId", owner(product, "owner"));
        answer.add("imageList", product.has("images") ? product.get("images").deepCopy() : new JsonArray());
        answer.addProperty("name", text(product, "name"));
        answer.addProperty("price", number(product, "price"));
        answer.addProperty("category", text(product, "category"));
        answer.addProperty("subcategory", text(product, "subcategory"));
        answer.addProperty("priceText", product.has("price_text") ? text(product, "price_text") : Start.priceText(number(product, "price")));
        return answer;
    }

    // ---- boosts

    /** The boost offered for the user's advert (the first stored one in its category). */
    static JsonObject boostOf(ApiServer.Call call, JsonObject product) {
        for (JsonElement e : call.store.list("boosts")) {
            if (Money.offeredFor(e.getAsJsonObject(), product)) return e.getAsJsonObject();
        }
        throw new ApiServer.Failure(404, "Not Found", "no boost for " + text(product, "id"));
    }

    static Object boostPage(ApiServer.Call call, String method) {
        JsonObject product = call.store.require("products", call.param("id"));
        JsonObject boost = boostOf(call, product);
        JsonObject payment = waiting(call, "boost", text(product, "id"), text(product, "id"), method, number(boost, "price"));
        if ("1".equals(call.param("use_bonus")) || "true".equals(call.param("use_bonus"))) payment.addProperty("use_bonus", true);
        return page(call, payment, text(boost, "title") + ": " + text(product, "name"), method);
    }

    static Object boostPayment(ApiServer.Call call, String method) {
        JsonObject product = Money.myProduct(call, call.param("id"));
        startPayment(call, "boost", text(product, "id"), text(product, "id"), method, number(boostOf(call, product), "price"));
        return new JsonObject();
    }

    /** Raises the advert: published now, boosted once more; no payment of it waits for this boost. */
    static void raise(JsonObject product) {
        product.addProperty("date_published", System.currentTimeMillis() / 1000);
        product.addProperty("boost_count", number(product, "boost_count") + 1);
        product.remove("last_payment_id");
    }

    /** Spends the user's bonuses on the boost (its bonus count, else a bonus a rouble); too few are refused. */
    static void spendBonuses(ApiServer.Call call, JsonObject boost) {
        JsonObject account = Personal.child(call.requireUser(), "account");
        long needed = boost.has("bonus_cnt") ? number(boost, "bonus_cnt") : number(boost, "price") / 100;
        long have = number(account, "bonus_cnt");
        if (have < needed) throw new ApiServer.Failure(400, "Bad Request", "not enough bonuses");
        account.addProperty("bonus_cnt", have - needed);
    }

    /** A boost paid with bonuses: they are spent and the advert is raised; the product comes back. */
    static Object upWithBonuses(ApiServer.Call call) {
        JsonObject product = Money.myProduct(call, call.param("id"));
        spendBonuses(call, boostOf(call, product));
        raise(product);
        return Search.full(call.store, product, call.user());
    }

    /** Free bonuses with the user's saved card bound: the bonuses are spent and the advert raised. */
    static Object upWithBonusesAndCard(ApiServer.Call call) {
        JsonObject product = Money.myProduct(call, call.param("id"));
        String cardId = text(call.json(), "card_id");
        JsonObject card = call.store.find("cards", cardId);
        if (card == null || !text(call.requireUser(), "id").equals(owner(card, "user_id"))) throw new ApiServer.Failure(404, "Not Found", "card " + cardId);
        spendBonuses(call, boostOf(call, product));
        raise(product);
        product.addProperty("boost_card_id", cardId);
        return new JsonObject();
    }

    /** Free bonuses with a new card to bind: the card's bind page, which never confirms; the boost waits for it. */
    static Object upWithBonusesAndNewCard(ApiServer.Call call) {
        JsonObject product = Money.myProduct(call, call.param("id"));
        JsonObject payment = waiting(call, "boost", text(product, "id"), text(product, "id"), "bonuses and new card", 0);
        JsonObject answer = new JsonObject();
        answer.addProperty("url", call.base() + "/bind_card/" + text(payment, "id"));
        return answer;
    }

    static Object bindCardPage(ApiServer.Call call) {
        JsonObject payment = call.store.require("vas_payments", call.param("id"));
        JsonObject product = call.store.require("products", text(payment, "product_id"));
        return ApiServer.Reply.page("Bind a card", "Boost: " + text(product, "name"), "Waiting for the card");
    }

    /** Spends one of the user's active tariff's limits of that feature (boosts, promotions); none left is refused. */
    static JsonObject spendTariff(ApiServer.Call call, String feature) {
        String me = text(call.requireUser(), "id");
        for (JsonElement e : call.store.list("tariffs")) {
            JsonObject tariff = e.getAsJsonObject();
            if (!me.equals(text(tariff, "user_id")) || !Start.flag(tariff, "is_active") || !tariff.has("features")) continue;
            for (JsonElement f : tariff.getAsJsonArray("features")) {
                JsonObject limit = f.getAsJsonObject();
                if (feature.equals(text(limit, "slug")) && number(limit, "count") > 0) {
                    limit.addProperty("count", number(limit, "count") - 1);
                    limit.addProperty("used", number(limit, "used") + 1);
                    return tariff;
                }
            }
        }
        throw new ApiServer.Failure(400, "Bad Request", "the tariff has no " + feature + " left");
    }

    /** A tariff service of the list (alias tariff_*) carries, as its params, how many of that feature (boosts,
     *  promotions) the user's active tariff has used of all it has. */
    static void tariffParams(ApiServer.Call call, JsonObject item, String feature) {
        if (!text(item, "alias").startsWith("tariff_")) return;
        String me = text(call.requireUser(), "id");
        for (JsonElement e : call.store.list("tariffs")) {
            JsonObject tariff = e.getAsJsonObject();
            if (!me.equals(text(tariff, "user_id")) || !Start.flag(tariff, "is_active") || !tariff.has("features")) continue;
            for (JsonElement f : tariff.getAsJsonArray("features")) {
                if (!feature.equals(text(f.getAsJsonObject(), "slug"))) continue;
                JsonObject params = new JsonObject();
                params.addProperty("use", number(f.getAsJsonObject(), "used"));
                params.addProperty("size", number(f.getAsJsonObject(), "count") + number(f.getAsJsonObject(), "used"));
                params.addProperty("tariff_name", text(tariff, "tariff_title"));
                item.add("params", params);
            }
        }
    }

    static JsonObject info(String title, String description) {
        JsonObject info = new JsonObject();
        info.addProperty("title", title);
        info.addProperty("description", description);
        JsonObject answer = new JsonObject();
        answer.add("info", info);
        return answer;
    }

    /** A boost the tariff covers: a boost of the tariff is spent, the advert raised, auto-boost set when asked. */
    static Object useTariffBoost(ApiServer.Call call) {
        JsonObject product = Money.myProduct(call, call.param("id"));
        spendTariff(call, "boosts");
        raise(product);
        if (Start.flag(call.json(), "is_autoboost")) activate(autoboostTask(call, text(product, "id"), true), true);
        return info("Advert raised", text(product, "name") + " is raised by the tariff");
    }

    // ---- promotions

    /** The stored promotion of that id (from the promotions made, else one an advert of the user carries). */
    static JsonObject myPromotion(ApiServer.Call call) {
        String id = call.param("id");
        JsonObject promotion = call.store.find("promotions", id);
        if (promotion != null) {
            Money.myProduct(call, text(promotion, "product_id"));
            return promotion;
        }
        String me = text(call.requireUser(), "id");
        for (JsonElement e : call.store.list("products")) {
            JsonObject product = e.getAsJsonObject();
            if (!me.equals(owner(product, "owner")) || !product.has("promotions")) continue;
            for (JsonElement p : product.getAsJsonArray("promotions")) {
                if (id.equals(text(p.getAsJsonObject(), "id"))) return p.getAsJsonObject();
            }
        }
        throw new ApiServer.Failure(404, "Not Found", "promotion " + id);
    }

    /** The promotion in the app's Promotion shape. */
    static JsonObject promotionAnswer(JsonObject promotion) {
        JsonObject answer = promotion.deepCopy();
        answer.remove("product_id");
        answer.remove("request");
        if (!answer.has("status_text")) answer.addProperty("status_text", "");
        if (!answer.has("cost")) answer.addProperty("cost", 0);
        return answer;
    }

    /** Sets a promotion's status, in the promotions made and in the advert that carries it. */
    static void setStatus(Store store, JsonObject promotion, int status, String statusText) {
        String id = text(promotion, "id");
        JsonObject made = store.find("promotions", id);
        for (JsonObject p : new JsonObject[] {promotion, made}) {
            if (p == null) continue;
            p.addProperty("status", status);
            p.addProperty("status_text", statusText);
        }
        for (JsonElement e : store.list("products")) {
            JsonObject product = e.getAsJsonObject();
            if (!product.has("promotions")) continue;
            for (JsonElement p : product.getAsJsonArray("promotions")) {
                if (id.equals(text(p.getAsJsonObject(), "id"))) {
                    p.getAsJsonObject().addProperty("status", status);
                    p.getAsJsonObject().addProperty("status_text", statusText);
                }
            }
        }
    }

    static Object promotionPage(ApiServer.Call call, String method) {
        JsonObject promotion = call.store.require("promotions", call.param("id"));
        JsonObject product = call.store.find("products", text(promotion, "product_id"));
        JsonObject payment = waiting(call, "promotion", text(promotion, "id"), text(promotion, "product_id"), method, number(promotion, "cost"));
        String type = promotion.has("type") && promotion.get("type").isJsonObject() ? text(promotion.getAsJsonObject("type"), "title") : "Promotion";
        return page(call, payment, type + (product == null ? "" : ": " + text(product, "name")), method);
    }

    static Object promotionPayment(ApiServer.Call call, String method) {
        JsonObject promotion = myPromotion(call);
        startPayment(call, "promotion", text(promotion, "id"), text(promotion, "product_id"), method, number(promotion, "cost"));
        return new JsonObject();
    }

    /** A promotion the tariff covers: a promotion of the tariff is spent and the promotion runs on the advert
     *  (its auto-renewal set when asked). */
    static Object useTariffPromotion(ApiServer.Call call) {
        JsonObject body = call.json();
        JsonObject product = Money.myProduct(call, text(body, "product_id"));
        JsonObject type = null;
        for (JsonElement e : call.store.list("promotion_types")) {
            if (text(e.getAsJsonObject(), "id").equals(text(body, "type")) && Money.offeredFor(e.getAsJsonObject(), product)) type = e.getAsJsonObject();
        }
        if (type == null) throw new ApiServer.Failure(400, "Bad Request", "no such promotion type");
        spendTariff(call, "promotions");
        product.remove("last_payment_id");
        JsonObject shown = type.deepCopy();
        shown.remove("categories");
        shown.remove("plans");
        JsonObject promotion = new JsonObject();
        promotion.addProperty("product_id", text(product, "id"));
        promotion.add("type", shown);
        promotion.addProperty("status", 40);
        promotion.addProperty("status_text", "Active");
        promotion.addProperty("cost", 0);
        call.store.add("promotions", promotion);
        JsonObject carried = promotionAnswer(promotion);
        if (!product.has("promotions") || !product.get("promotions").isJsonArray()) product.add("promotions", new JsonArray());
        product.getAsJsonArray("promotions").add(carried);
        if (Start.flag(body, "is_prolong")) autoPromotion(call.store, text(product, "id"), autoType(number(type, "id"))).addProperty("status", "ENABLED");
        return info(text(type, "title"), text(product, "name") + " is promoted by the tariff");
    }

    /** Cancelling a promotion whose payment failed: it ends. */
    static Object endPromotion(ApiServer.Call call) {
        JsonObject promotion = myPromotion(call);
        setStatus(call.store, promotion, 60, "Ended");
        return promotionAnswer(promotion);
    }

    // ---- auto-renewal of promotions (per advert and promotion type)

    /** The auto-renewal type of a promotion type (by its id, as the app maps it: 1 premium, 2 turbo, 3 super). */
    static String autoType(long id) {
        return id == 1 ? "PREMIUM" : id == 2 ? "TURBO" : id == 3 ? "SUPER" : "UNKNOWN__";
    }

    static JsonObject autoPromotion(Store store, String productId, String type) {
        for (JsonElement e : store.list("auto_promotions")) {
            JsonObject a = e.getAsJsonObject();
            if (productId.equals(text(a, "product_id")) && type.equals(text(a, "type"))) return a;
        }
        JsonObject a = new JsonObject();
        a.addProperty("product_id", productId);
        a.addProperty("type", type);
        a.addProperty("status", "DISABLED");
        return store.add("auto_promotions", a);
    }

    /** The ProductAutoPromotionsResponse of an advert: the auto-renewals set on it (those switched off are gone). */
    static JsonObject autoPromotionsOf(Store store, String productId) {
        JsonArray list = new JsonArray();
        for (JsonElement e : store.list("auto_promotions")) {
            JsonObject a = e.getAsJsonObject();
            if (!productId.equals(text(a, "product_id")) || "DISABLED".equals(text(a, "status"))) continue;
            JsonObject item = new JsonObject();
            item.addProperty("status", text(a, "status"));
            item.addProperty("type", text(a, "type"));
            list.add(item);
        }
        JsonObject response = new JsonObject();
        response.addProperty("__typename", "ProductAutoPromotionsResponse");
        response.add("autoPromotions", list);
        response.addProperty("productId", productId);
        return response;
    }

    static String variable(ApiServer.Call call, String name) {
        JsonElement v = call.variables().get(name);
        return v == null || v.isJsonNull() ? "" : v.getAsString();
    }

    static Object autoPromotions(ApiServer.Call call) {
        String productId = variable(call, "productID");
        Money.myProduct(call, productId);
        JsonObject data = new JsonObject();
        data.add("productAutoPromotions", autoPromotionsOf(call.store, productId));
        return data;
    }

    static Object changeAutoPromotions(ApiServer.Call call, String field, String status) {
        String type = variable(call, "type");
        JsonArray answers = new JsonArray();
        for (JsonElement id : call.variables().getAsJsonArray("productIDs")) {
            Money.myProduct(call, id.getAsString());
            autoPromotion(call.store, id.getAsString(), type).addProperty("status", status);
            answers.add(autoPromotionsOf(call.store, id.getAsString()));
        }
        JsonObject data = new JsonObject();
        data.add(field, answers);
        return data;
    }

    // ---- auto-boost (a scheduler task per advert)

    static JsonObject findAutoboost(Store store, String productId) {
        for (JsonElement e : store.list("autoboosts")) {
            if (productId.equals(text(e.getAsJsonObject(), "product_id"))) return e.getAsJsonObject();
        }
        return null;
    }

    /** The advert's auto-boost task, made (inactive) when it has none. */
    static JsonObject autoboostTask(ApiServer.Call call, String productId, boolean create) {
        JsonObject task = findAutoboost(call.store, productId);
        if (task != null || !create) return task;
        long now = System.currentTimeMillis() / 1000;
        task = new JsonObject();
        task.addProperty("product_id", productId);
        task.addProperty("isActive", false);
        task.addProperty("type", "AUTO_BOOST_SINGLE");
        task.addProperty("createdAtTs", now);
        task.add("startAtTs", JsonNull.INSTANCE);
        task.add("endAtTs", JsonNull.INSTANCE);
        task.addProperty("updatedAtTs", now);
        task.addProperty("lastLaunchStatus", "NONE");
        task.addProperty("launchFreq", 1);
        task.add("nextLaunchAtTs", JsonNull.INSTANCE);
        task.add("weekdays", new JsonArray());
        return call.store.add("autoboosts", task);
    }

    /** Turns the task on (its next launch a launch period after now) or off (no next launch). */
    static void activate(JsonObject task, boolean on) {
        long now = System.currentTimeMillis() / 1000;
        task.addProperty("isActive", on);
        task.addProperty("updatedAtTs", now);
        if (on) task.addProperty("nextLaunchAtTs", now + Math.max(1, number(task, "launchFreq")) * 86400);
        else task.add("nextLaunchAtTs", JsonNull.INSTANCE);
    }

    static JsonElement schedulerTask(JsonObject task) {
        if (task == null) return JsonNull.INSTANCE;
        JsonObject answer = task.deepCopy();
        answer.remove("product_id");
        answer.addProperty("__typename", "SchedulerTask");
        return answer;
    }

    static Object autoboost(ApiServer.Call call) {
        String productId = variable(call, "productID");
        Money.myProduct(call, productId);
        JsonObject data = new JsonObject();
        data.add("autoBoostSingle", schedulerTask(findAutoboost(call.store, productId)));
        return data;
    }

    static JsonObject autoBoostSingle(String field, JsonElement value) {
        JsonObject mutations = new JsonObject();
        mutations.add(field, value);
        JsonObject data = new JsonObject();
        data.add("autoBoostSingle", mutations);
        return data;
    }

    static Object createAutoboost(ApiServer.Call call) {
        String productId = text(call.variables().getAsJsonObject("input"), "productID");
        Money.myProduct(call, productId);
        JsonObject task = autoboostTask(call, productId, true);
        activate(task, true);
        return autoBoostSingle("create", schedulerTask(task));
    }

    static Object setAutoboost(ApiServer.Call call) {
        JsonObject input = call.variables().getAsJsonObject("input");
        String productId = text(input, "productID");
        Money.myProduct(call, productId);
        JsonObject task = autoboostTask(call, productId, true);
        activate(task, Start.flag(input, "enabled"));
        return autoBoostSingle("setStatus", schedulerTask(task));
    }

    static Object deleteAutoboost(ApiServer.Call call) {
        String productId = variable(call, "productID");
        Money.myProduct(call, productId);
        JsonObject task = findAutoboost(call.store, productId);
        if (task != null) call.store.list("autoboosts").remove(task);
        JsonObject mutations = new JsonObject();
        mutations.addProperty("delete", task != null);
        JsonObject data = new JsonObject();
        data.add("autoBoostSingle", mutations);
        return data;
    }

    // ---- advert auto-renewal (per advert; the user's renewals left are counted)

    static JsonObject findAutoRenewal(Store store, String productId) {
        for (JsonElement e : store.list("auto_renewals")) {
            if (productId.equals(text(e.getAsJsonObject(), "product_id"))) return e.getAsJsonObject();
        }
        return null;
    }

    /** The user's auto-renewals left: the stored allowance ("auto_renewal_limit") less the adverts that renew. */
    static long renewalsLeft(Store store, JsonObject user) {
        long used = 0;
        for (JsonElement e : store.list("auto_renewals")) {
            JsonObject a = e.getAsJsonObject();
            JsonObject product = store.find("products", text(a, "product_id"));
            if ("ENABLED".equals(text(a, "status")) && product != null && text(user, "id").equals(owner(product, "owner"))) used++;
        }
        return Math.max(0, number(user, "auto_renewal_limit") - used);
    }

    static JsonObject autoRenewalOf(ApiServer.Call call, JsonObject product) {
        JsonObject stored = findAutoRenewal(call.store, text(product, "id"));
        long left = renewalsLeft(call.store, call.requireUser());
        JsonObject response = new JsonObject();
        response.addProperty("__typename", "ProductAutoRenewalResponse");
        if (stored == null) {
            response.add("autoRenewal", JsonNull.INSTANCE);
        } else {
            JsonObject status = new JsonObject();
            status.addProperty("status", text(stored, "status"));
            response.add("autoRenewal", status);
        }
        response.addProperty("countLeft", left);
        if (product.has("last_archive_at")) response.addProperty("lastArchiveAtTs", number(product, "last_archive_at"));
        else response.add("lastArchiveAtTs", JsonNull.INSTANCE);
        response.addProperty("description", left + " auto-renewals left");
        response.addProperty("productId", text(product, "id"));
        return response;
    }

    static Object autoRenewal(ApiServer.Call call) {
        JsonObject product = Money.myProduct(call, variable(call, "productId"));
        JsonObject data = new JsonObject();
        data.add("productAutoRenewal", autoRenewalOf(call, product));
        return data;
    }

    /** Turns auto-renewal on or off for each advert. */
    static Object changeAutoRenewals(ApiServer.Call call, String field, boolean on) {
        JsonArray answers = new JsonArray();
        for (JsonElement id : call.variables().getAsJsonArray("productIDs")) {
            JsonObject product = Money.myProduct(call, id.getAsString());
            autoRenew(call, id.getAsString(), on);
            answers.add(autoRenewalOf(call, product));
        }
        JsonObject data = new JsonObject();
        data.add(field, answers);
        return data;
    }

    /** Turns an advert's auto-renewal on (when renewals are left; else NOT_ENOUGH_LIMITS) or off. */
    static void autoRenew(ApiServer.Call call, String productId, boolean on) {
        JsonObject stored = findAutoRenewal(call.store, productId);
        if (stored == null) {
            stored = new JsonObject();
            stored.addProperty("product_id", productId);
            call.store.add("auto_renewals", stored);
        }
        boolean was = "ENABLED".equals(text(stored, "status"));
        stored.addProperty("status", !on ? "DISABLED" : was || renewalsLeft(call.store, call.requireUser()) > 0 ? "ENABLED" : "NOT_ENOUGH_LIMITS");
    }
}
