// Stand-in for the app's servers: the handlers of orders, delivery, payments, wallet, promotion and limits (every payment answers unpaid).
package apiserver;

import static apiserver.Start.number;
import static apiserver.Start.owner;
import static apiserver.Start.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class Money {
    private Money() {
    }

    static void register(ApiServer server) {
        // 18: orders and delivery
        server.rest("GET", "order/{id}/{role}", Money::order);
        server.rest("GET", "orders/{type}", Money::orders);
        server.rest("POST", "counters/reset/order/{id}/{role}", Money::resetOrderCounter);
        server.rest("POST", "order/{id}/buyer/paid", Money::unpaidOrder);
        server.rest("PUT", "order/{id}/{role}/send_money", Money::unpaidOrder);
        server.rest("GET", "users/{userId}/cards", Money::cards);
        server.rest("GET", "orders/{id}/delivery/cost", Money::orderDeliveries);
        server.rest("GET", "delivery/methods", Money::deliveryMethods);
        server.rest("GET", "delivery/cost", Money::deliveryCost);
        server.rest("GET", "user/{userId}", Money::user);
        // 19: payment history and receipts
        server.rest("GET", "users/{userId}/profile/payments", Money::payments);
        server.rest("GET", "users/{userId}/profile/payments/{currency}", Money::payments);
        server.web("GET", "receipts/{id}", Money::receipt);
        // 20: wallet
        server.graphql("WalletCurrent", Money::walletCurrent);
        server.graphql("WalletAvailableFilterOperations", Money::walletOperations);
        server.graphql("WalletTransactions", Money::walletTransactions);
        server.graphql("CreateInvoice", Money::createInvoice);
        server.web("GET", "bills/{id}", Money::bill);
        // 21: promotion and limits
        server.rest("GET", "products/{productId}/vas", Money::vas);
        server.rest("GET", "products/{productId}/vas/promotion_discount", Money::promotionDiscounts);
        server.rest("POST", "promotions", Money::createPromotion);
        server.rest("PUT", "promotions/{id}/paid", Money::unpaidPromotion);
        server.rest("GET", "products/{productId}/publish/list", Money::limits);
        server.rest("GET", "product/{productId}/is_publish_allowed", Money::publishAllowed);
        server.rest("POST", "products/limits/single", Money::singlePlacement);
    }

    // ---- 18: orders

    /** A stored order as the app reads it: its product, seller, buyer and chat in full. */
    static JsonObject fullOrder(Store store, JsonObject stored) {
        JsonObject order = stored.deepCopy();
        order.remove("product_id");
        order.remove("chat_id");
        for (String key : new String[] {"status_text", "delivery_title", "delivery_text"}) {
            if (!order.has(key)) order.addProperty(key, "");
        }
        if (!order.has("price_after_discount")) order.addProperty("price_after_discount", number(stored, "product_price"));
        JsonObject product = store.require("products", text(stored, "product_id")).deepCopy();
        // as the product page gives it: its price's text, and its price after discount (the price itself when none)
        if (!product.has("price_text")) product.addProperty("price_text", Start.priceText(number(product, "price")));
        if (!product.has("discounted_price")) product.addProperty("discounted_price", number(product, "price"));
        JsonObject seller = store.require("users", owner(stored, "seller"));
        JsonObject buyer = store.require("users", owner(stored, "buyer"));
        order.add("product", product);
        order.add("seller", seller.deepCopy());
        order.add("buyer", buyer.deepCopy());
        JsonObject chat = store.find("chats", text(stored, "chat_id"));
        if (chat == null) {
            chat = new JsonObject();
            chat.addProperty("id", text(stored, "chat_id"));
            chat.addProperty("unread_count", 0);
            chat.add("messages", new JsonArray());
            chat.add("owner", buyer.deepCopy());
            chat.add("recipient", seller.deepCopy());
        }
        chat = chat.deepCopy();
        chat.add("product", product.deepCopy());
        order.add("chat", chat);
        return order;
    }

    /** The stored order of that id, as its seller or buyer (the role must be the signed-in user's). */
    static JsonObject myOrder(ApiServer.Call call) {
        String me = text(call.requireUser(), "id");
        JsonObject stored = call.store.require("orders", call.param("id"));
        if (!me.equals(owner(stored, "seller")) && !me.equals(owner(stored, "buyer"))) {
            throw new ApiServer.Failure(404, "Not Found", "order " + call.param("id"));
        }
        return stored;
    }

    /** The order as its seller or buyer sees it (the role in the path must be the user's side of it). */
    static Object order(ApiServer.Call call) {
        JsonObject stored = myOrder(call);
        String role = call.param("role");
        if (!("seller".equals(role) || "buyer".equals(role)) || !text(call.requireUser(), "id").equals(owner(stored, role))) {
            throw new ApiServer.Failure(404, "Not Found", "order " + call.param("id") + " as " + role);
        }
        return fullOrder(call.store, stored);
    }

    /** The signed-in user's orders as seller ("sell") or buyer ("buy"), newest first, paged. */
    static Object orders(ApiServer.Call call) {
        String me = text(call.requireUser(), "id");
        String role = "sell".equals(call.param("type")) ? "seller" : "buy".equals(call.param("type")) ? "buyer" : null;
        if (role == null) throw new ApiServer.Failure(404, "Not Found", "orders/" + call.param("type"));
        List<JsonObject> mine = new ArrayList<>();
        for (JsonElement e : call.store.list("orders")) {
            if (me.equals(owner(e.getAsJsonObject(), role))) mine.add(e.getAsJsonObject());
        }
        mine.sort((a, b) -> Long.compare(number(b, "created_date"), number(a, "created_date")));
        JsonArray page = new JsonArray();
        for (JsonObject o : page(call, mine, 20)) page.add(fullOrder(call.store, o));
        return page;
    }

    static Object resetOrderCounter(ApiServer.Call call) {
        String me = text(call.requireUser(), "id");
        myOrder(call).addProperty(call.param("role") + "_seen", true);
        JsonObject counter = new JsonObject();
        counter.addProperty("id", me);
        return counter;
    }

    /** Paying (PAY): nothing gets paid here; the order comes back as it was. */
    static Object unpaidOrder(ApiServer.Call call) {
        return fullOrder(call.store, myOrder(call));
    }

    /** The signed-in user's bound cards. */
    static Object cards(ApiServer.Call call) {
        String me = text(call.requireUser(), "id");
        if (!me.equals(call.param("userId"))) throw new ApiServer.Failure(404, "Not Found", "cards of " + call.param("userId"));
        JsonArray cards = new JsonArray();
        for (JsonElement e : call.store.list("cards")) {
            if (me.equals(owner(e.getAsJsonObject(), "user_id"))) cards.add(e);
        }
        return cards;
    }

    /** The delivery ways stored for an order. */
    static Object orderDeliveries(ApiServer.Call call) {
        JsonObject order = myOrder(call);
        return order.has("deliveries") ? order.get("deliveries") : new JsonArray();
    }

    /** The delivery methods stored for a product. */
    static Object deliveryMethods(ApiServer.Call call) {
        JsonObject product = call.store.require("products", call.param("product_id"));
        return product.has("delivery_methods") ? product.get("delivery_methods") : new JsonArray();
    }

    /** The delivery ways the product offers (to a city). */
    static Object deliveryCost(ApiServer.Call call) {
        call.requireUser();
        JsonObject product = call.param("product_id") == null ? null : call.store.find("products", call.param("product_id"));
        return product != null && product.has("delivery") ? product.get("delivery") : new JsonArray();
    }

    /** A stored user (the promotion flow reloads the advert's owner). */
    static Object user(ApiServer.Call call) {
        return call.store.require("users", call.param("userId"));
    }

    // ---- 19: payment history

    /** The signed-in user's payments (all, roubles or bonuses), newest first, paged. */
    static Object payments(ApiServer.Call call) {
        String me = text(call.requireUser(), "id");
        if (!me.equals(call.param("userId"))) throw new ApiServer.Failure(404, "Not Found", "payments of " + call.param("userId"));
        String currency = call.param("currency");
        int wanted = currency == null ? 0 : "rouble".equals(currency) ? 1 : "bonus".equals(currency) ? 2 : -1;
        if (wanted < 0) throw new ApiServer.Failure(404, "Not Found", "payments/" + currency);
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : call.store.list("payments")) {
            JsonObject p = e.getAsJsonObject();
            if (me.equals(owner(p, "user_id")) && (wanted == 0 || number(p, "currency") == wanted)) found.add(p);
        }
        found.sort((a, b) -> Long.compare(number(b, "date_created"), number(a, "date_created")));
        JsonArray items = new JsonArray();
        for (JsonObject p : page(call, found, 20)) {
            JsonObject item = p.deepCopy();
            item.remove("user_id");
            if (!item.has("fiscal_url")) item.addProperty("fiscal_url", call.base() + "/receipts/" + text(p, "id"));
            items.add(item);
        }
        return items;
    }

    /** A payment's receipt page. */
    static Object receipt(ApiServer.Call call) {
        JsonObject p = call.store.require("payments", call.param("id"));
        return ApiServer.Reply.page(text(p, "title"), text(p, "description"), Start.priceText(number(p, "price")));
    }

    // ---- 20: wallet

    /** The signed-in user's stored wallet, or null. */
    static JsonObject myWallet(ApiServer.Call call) {
        String me = text(call.requireUser(), "id");
        for (JsonElement e : call.store.list("wallets")) {
            if (me.equals(owner(e.getAsJsonObject(), "user_id"))) return e.getAsJsonObject();
        }
        return null;
    }

    /** The user's wallet as the Wallet fragment, or WalletNotFound. */
    static Object walletCurrent(ApiServer.Call call) {
        JsonObject stored = myWallet(call);
        JsonObject wallet = new JsonObject();
        if (stored == null) {
            wallet.addProperty("__typename", "WalletNotFound");
            wallet.addProperty("onBoarding", "");
        } else {
            wallet.addProperty("__typename", "Wallet");
            wallet.addProperty("id", text(stored, "id"));
            wallet.addProperty("balance", number(stored, "balance"));
            wallet.addProperty("active", Start.flag(stored, "active"));
            wallet.addProperty("status", text(stored, "status"));
            wallet.addProperty("minSum", number(stored, "minSum"));
            wallet.addProperty("recommendedSum", number(stored, "recommendedSum"));
            wallet.addProperty("createdAtTimestamp", number(stored, "createdAtTimestamp"));
            wallet.addProperty("offerUrl", text(stored, "offerUrl"));
            JsonObject properties = stored.has("properties") ? stored.getAsJsonObject("properties").deepCopy() : new JsonObject();
            if (!properties.has("status")) properties.addProperty("status", "NONE");
            if (!properties.has("contactEmail")) properties.add("contactEmail", com.google.gson.JsonNull.INSTANCE);
            wallet.add("properties", properties);
        }
        JsonObject data = new JsonObject();
        data.add("walletCurrent", wallet);
        return data;
    }

    /** The stored operations of the user's wallet of the filter's types and period, newest first (or oldest first when sorted ASC). */
    static List<JsonObject> transactions(ApiServer.Call call, JsonObject wallet) {
        List<JsonObject> found = new ArrayList<>();
        if (wallet == null) return found;
        JsonObject filter = call.variables().has("filter") && call.variables().get("filter").isJsonObject()
                ? call.variables().getAsJsonObject("filter") : new JsonObject();
        JsonArray types = filter.has("types") && filter.get("types").isJsonArray() ? filter.getAsJsonArray("types") : null;
        JsonObject date = filter.has("date") && filter.get("date").isJsonObject() ? filter.getAsJsonObject("date") : new JsonObject();
        for (JsonElement e : call.store.list("wallet_transactions")) {
            JsonObject t = e.getAsJsonObject();
            if (!text(wallet, "id").equals(text(t, "wallet_id"))) continue;
            if (types != null && types.size() > 0 && !types.contains(t.get("type"))) continue;
            long at = date.size() == 0 ? 0 : java.time.Instant.parse(text(t, "createdAt")).getEpochSecond();
            if (date.size() > 0 && (at < number(date, "from") || number(date, "to") > 0 && at > number(date, "to"))) continue;
            found.add(t);
        }
        JsonObject sort = call.variables().has("sort") && call.variables().get("sort").isJsonObject()
                ? call.variables().getAsJsonObject("sort") : new JsonObject();
        boolean ascending = "ASC".equals(text(sort, "id"));
        found.sort((a, b) -> ascending ? text(a, "createdAt").compareTo(text(b, "createdAt")) : text(b, "createdAt").compareTo(text(a, "createdAt")));
        return found;
    }

    static JsonObject wallets(JsonObject transactions) {
        JsonObject wallet = new JsonObject();
        wallet.add("transactions", transactions);
        JsonArray wallets = new JsonArray();
        wallets.add(wallet);
        JsonObject data = new JsonObject();
        data.add("wallets", wallets);
        return data;
    }

    /** The kinds of operation the user's wallet holds, to filter by. */
    static Object walletOperations(ApiServer.Call call) {
        JsonArray operations = new JsonArray();
        List<String> seen = new ArrayList<>();
        for (JsonObject t : transactions(call, myWallet(call))) {
            if (seen.contains(text(t, "type"))) continue;
            seen.add(text(t, "type"));
            JsonObject operation = new JsonObject();
            operation.addProperty("isEnabled", true);
            operation.addProperty("name", text(t, "type"));
            operation.add("paymentTypes", new JsonArray());
            operation.addProperty("type", text(t, "type"));
            operations.add(operation);
        }
        JsonObject transactions = new JsonObject();
        transactions.addProperty("__typename", "WalletTransactions");
        transactions.add("operations", operations);
        return wallets(transactions);
    }

    /** A page (range offset, limit) of the user's wallet operations and their count. */
    static Object walletTransactions(ApiServer.Call call) {
        List<JsonObject> all = transactions(call, myWallet(call));
        JsonObject range = call.variables().has("range") ? call.variables().getAsJsonObject("range") : new JsonObject();
        int offset = (int) number(range, "offset");
        int limit = range.has("limit") ? (int) number(range, "limit") : all.size();
        JsonArray data = new JsonArray();
        for (int i = Math.min(offset, all.size()); i < Math.min(all.size(), offset + limit); i++) data.add(transaction(call, all.get(i)));
        JsonObject transactions = new JsonObject();
        transactions.addProperty("__typename", "WalletTransactions");
        transactions.add("data", data);
        transactions.addProperty("count", all.size());
        return wallets(transactions);
    }

    static JsonObject transaction(ApiServer.Call call, JsonObject stored) {
        JsonObject t = stored.deepCopy();
        t.remove("wallet_id");
        for (String key : new String[] {"subject", "entityId", "entityPaymentType", "icon", "product", "history", "number"}) {
            if (!t.has(key)) t.add(key, com.google.gson.JsonNull.INSTANCE);
        }
        t.addProperty("billUrlFull", call.base() + "/bills/" + text(stored, "id"));
        return t;
    }

    /** Top-up (PAY): a new invoice for the amount, stored unpaid; the balance does not move. */
    static Object createInvoice(ApiServer.Call call) {
        JsonObject wallet = myWallet(call);
        String walletId = call.variables().has("walletId") ? call.variables().get("walletId").getAsString() : "";
        if (wallet == null || !text(wallet, "id").equals(walletId)) throw new ApiServer.Failure(404, "Not Found", "wallet " + walletId);
        JsonObject invoice = new JsonObject();
        invoice.addProperty("wallet_id", walletId);
        invoice.addProperty("type", "INCOME");
        invoice.addProperty("status", "INITIAL");
        invoice.addProperty("amount", call.variables().get("amount").getAsInt());
        invoice.addProperty("subject", call.variables().has("subject") && !call.variables().get("subject").isJsonNull()
                ? call.variables().get("subject").getAsString() : "Wallet top-up");
        invoice.addProperty("createdAt", java.time.Instant.now().truncatedTo(java.time.temporal.ChronoUnit.SECONDS).toString());
        call.store.add("wallet_transactions", invoice);
        invoice.addProperty("number", String.valueOf(call.store.list("wallet_transactions").size()));
        JsonObject created = new JsonObject();
        created.add("transaction", transaction(call, invoice));
        JsonObject mutations = new JsonObject();
        mutations.add("createInvoice", created);
        JsonObject data = new JsonObject();
        data.add("wallet", mutations);
        return data;
    }

    /** An invoice's bill: what is to be paid (it stays unpaid here). */
    static Object bill(ApiServer.Call call) {
        JsonObject t = call.store.require("wallet_transactions", call.param("id"));
        return ApiServer.Reply.page(text(t, "subject"), Start.priceText(number(t, "amount")), text(t, "status"));
    }

    // ---- 21: promotion and limits

    /** A stored advert of the signed-in user (promotion and limits are for one's own adverts). */
    static JsonObject myProduct(ApiServer.Call call, String productId) {
        String me = text(call.requireUser(), "id");
        JsonObject product = call.store.require("products", productId);
        if (!me.equals(owner(product, "owner"))) throw new ApiServer.Failure(404, "Not Found", "own product " + productId);
        return product;
    }

    /** Whether the user's advert may go out again as it is (a blocked one must be edited first). */
    static Object publishAllowed(ApiServer.Call call) {
        JsonObject answer = new JsonObject();
        answer.addProperty("is_publish_allowed", !Start.flag(myProduct(call, call.param("productId")), "is_blocked"));
        return answer;
    }

    /** Whether a catalogue item (promotion type, boost, publish type) is offered in the advert's category. */
    static boolean offeredFor(JsonObject item, JsonObject product) {
        if (!item.has("categories")) return true;
        return item.getAsJsonArray("categories").contains(product.get("category"));
    }

    /** The promotions and boosts offered for the user's advert, and the user's bonus settings. */
    static Object vas(ApiServer.Call call) {
        JsonObject product = myProduct(call, call.param("productId"));
        long bonuses = number(Tariffs.object(call.requireUser(), "account"), "bonus_cnt");
        JsonArray promotions = new JsonArray();
        for (JsonElement e : call.store.list("promotion_types")) {
            if (!offeredFor(e.getAsJsonObject(), product)) continue;
            JsonObject type = e.getAsJsonObject().deepCopy();
            type.remove("categories");
            Payments.tariffParams(call, type, "promotions");
            withBonuses(type, number(type, "price_from"), bonuses, "_from");
            for (JsonElement plan : type.getAsJsonArray("plans")) withBonuses(plan.getAsJsonObject(), number(plan.getAsJsonObject(), "cost"), bonuses, "");
            promotions.add(type);
        }
        JsonArray boosts = new JsonArray();
        for (JsonElement e : call.store.list("boosts")) {
            if (!offeredFor(e.getAsJsonObject(), product)) continue;
            JsonObject boost = e.getAsJsonObject().deepCopy();
            boost.remove("categories");
            Payments.tariffParams(call, boost, "boosts");
            boosts.add(boost);
        }
        JsonObject settings = new JsonObject();
        settings.addProperty("bonus_is_enabled", bonuses > 0);
        settings.addProperty("is_bonus_zero", bonuses == 0);
        settings.addProperty("bonus_description", "");
        JsonObject vas = new JsonObject();
        vas.add("promotions", promotions);
        vas.add("boosts", boosts);
        vas.add("settings", settings);
        vas.add("tariff_info", Tariffs.vasInfo(call.store, text(call.requireUser(), "id"), product));
        return vas;
    }

    /** What paying a cost partly with the user's bonuses (one bonus a rouble) leaves to pay, and the bonuses it takes. */
    static void withBonuses(JsonObject item, long cost, long bonuses, String suffix) {
        long used = Math.min(bonuses, cost / 100);
        item.addProperty("bonus_cost" + suffix, cost - used * 100);
        item.addProperty("bonus_cnt" + suffix, used);
    }

    /** The promotion discounts stored for the advert. */
    static Object promotionDiscounts(ApiServer.Call call) {
        JsonObject product = myProduct(call, call.param("productId"));
        return product.has("promotion_discounts") ? product.get("promotion_discounts") : new JsonArray();
    }

    /** A promotion of the advert is created unpaid (status 0); paying happens elsewhere and never here. */
    static Object createPromotion(ApiServer.Call call) {
        JsonObject body = call.json();
        String productId = text(body, "product_id");
        myProduct(call, productId);
        JsonObject type = null;
        for (JsonElement e : call.store.list("promotion_types")) {
            if (text(e.getAsJsonObject(), "id").equals(text(body, "type"))) type = e.getAsJsonObject();
        }
        if (type == null) throw new ApiServer.Failure(400, "Bad Request", "no such promotion type");
        JsonObject promotion = new JsonObject();
        promotion.addProperty("product_id", productId);
        promotion.add("request", body.deepCopy());
        promotion.add("type", type.deepCopy());
        promotion.addProperty("status", 0);
        promotion.addProperty("status_text", "Waiting for payment");
        long cost = number(type, "price_from");
        for (JsonElement e : Tariffs.array(type, "plans")) {
            JsonObject plan = e.getAsJsonObject();
            if (text(plan, "plan_id").equals(text(body, "plan_id")) && text(plan, "place_id").equals(text(body, "place_id"))) cost = number(plan, "cost");
        }
        promotion.addProperty("cost", cost);
        call.store.add("promotions", promotion);
        JsonObject answer = promotion.deepCopy();
        answer.remove("product_id");
        answer.remove("request");
        return answer;
    }

    /** After a pay page (PAY): the promotion stays as it is, unpaid. */
    static Object unpaidPromotion(ApiServer.Call call) {
        JsonObject promotion = call.store.require("promotions", call.param("id"));
        myProduct(call, text(promotion, "product_id"));
        JsonObject answer = promotion.deepCopy();
        answer.remove("product_id");
        answer.remove("request");
        return answer;
    }

    /** The ways to publish the user's advert in its category; a bought placement stays waiting for payment. */
    static Object limits(ApiServer.Call call) {
        JsonObject product = myProduct(call, call.param("productId"));
        boolean waiting = false;
        for (JsonElement e : call.store.list("placements")) {
            if (text(product, "id").equals(text(e.getAsJsonObject(), "product_id"))) waiting = true;
        }
        JsonArray types = new JsonArray();
        for (JsonElement e : call.store.list("publish_types")) {
            if (!offeredFor(e.getAsJsonObject(), product)) continue;
            JsonObject type = e.getAsJsonObject().deepCopy();
            type.remove("categories");
            type.addProperty("is_payment_waiting", waiting && "single".equals(text(type, "type")));
            types.add(type);
        }
        JsonObject limits = new JsonObject();
        limits.addProperty("title", text(product, "name"));
        limits.addProperty("description", types.size() + " ways to publish");
        limits.add("publish_types", types);
        return limits;
    }

    /** Buying one placement (PAY): stored as waiting for payment, never paid here. */
    static Object singlePlacement(ApiServer.Call call) {
        JsonObject product = myProduct(call, text(call.json(), "product_id"));
        long cost = 0;
        for (JsonElement e : call.store.list("publish_types")) {
            if ("single".equals(text(e.getAsJsonObject(), "type")) && offeredFor(e.getAsJsonObject(), product)) cost = number(e.getAsJsonObject(), "cost");
        }
        JsonObject placement = new JsonObject();
        placement.addProperty("product_id", text(product, "id"));
        placement.addProperty("cost", cost);
        placement.addProperty("paid", false);
        call.store.add("placements", placement);
        JsonObject answer = new JsonObject();
        answer.addProperty("id", text(placement, "id"));
        answer.addProperty("cost", cost);
        return answer;
    }

    // ---- helpers

    /** One page of a list: query page (from 0) and limit. */
    static List<JsonObject> page(ApiServer.Call call, List<JsonObject> all, int defaultLimit) {
        int page = call.param("page") == null ? 0 : Integer.parseInt(call.param("page"));
        int limit = call.param("limit") == null ? defaultLimit : Integer.parseInt(call.param("limit"));
        int from = Math.min(all.size(), page * limit);
        return all.subList(from, Math.min(all.size(), from + limit));
    }
}
