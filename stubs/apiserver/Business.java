// Stand-in for the app's servers: the handlers of business tariffs, the services hub, stores, auto-answers and discounts (every payment answers unpaid).
package apiserver;

import static apiserver.Start.flag;
import static apiserver.Start.number;
import static apiserver.Start.owner;
import static apiserver.Start.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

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
        server.rest("GET", "shops/user/tariffs/info", Business::tariffInfo);
        server.rest("GET", "shops/user/tariffs/list", call -> tariffs(call.store, text(call.requireUser(), "id")));
        server.rest("GET", "shops/tariffs/info_banners", call -> call.store.object("tariff_banners"));
        server.rest("GET", "shops/tariffs/plans", Business::tariffPlans);
        server.rest("POST", "shops/user/tariffs/plan", Business::createTariff);
        server.rest("GET", "shops/tariffs/feature/store/promo", Business::storePromo);
        server.graphql("WalletCurrent", Business::walletCurrent);
        server.graphql("autoAnswers", Business::autoAnswers);
        server.graphql("createAutoAnswer", call -> saveAutoAnswer(call, "create"));
        server.graphql("updateAutoAnswer", call -> saveAutoAnswer(call, "update"));
        server.graphql("deleteAutoAnswers", Business::deleteAutoAnswers);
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

    // ---- auto-answers (job 25): the signed-in user's stored answers

    static final String[] AUTO_ANSWER = {"categoryIds", "weekdays", "types", "message", "startTime", "endTime"};

    /** A page (range offset, limit) of the user's auto-answers, newest first, and their count. */
    static Object autoAnswers(ApiServer.Call call) {
        String me = text(call.requireUser(), "id");
        JsonObject range = call.variables().has("range") ? call.variables().getAsJsonObject("range") : new JsonObject();
        int offset = (int) number(range, "offset");
        int limit = range.has("limit") ? (int) number(range, "limit") : 10;
        JsonArray mine = new JsonArray();
        JsonArray stored = call.store.list("auto_answers");
        for (int i = stored.size() - 1; i >= 0; i--) {
            if (me.equals(text(stored.get(i).getAsJsonObject(), "user_id"))) mine.add(autoAnswer(stored.get(i).getAsJsonObject()));
        }
        JsonArray items = new JsonArray();
        for (int i = offset; i < Math.min(mine.size(), offset + limit); i++) items.add(mine.get(i));
        JsonObject answers = new JsonObject();
        answers.add("items", items);
        answers.addProperty("count", mine.size());
        JsonObject data = new JsonObject();
        data.add("autoAnswers", answers);
        return data;
    }

    /** Stores a new auto-answer (create) or changes one of the user's (update, by id); answers it. */
    static Object saveAutoAnswer(ApiServer.Call call, String kind) {
        String me = text(call.requireUser(), "id");
        JsonObject input = call.variables().getAsJsonObject("input");
        JsonObject result;
        JsonObject stored = "create".equals(kind) ? new JsonObject() : call.store.find("auto_answers", text(call.variables(), "id"));
        if (stored == null || !("create".equals(kind) || me.equals(text(stored, "user_id")))) {
            result = new JsonObject();
            result.addProperty("__typename", "Error");
            result.addProperty("message", "no such auto-answer");
        } else {
            for (String key : AUTO_ANSWER) stored.add(key, input.get(key));
            if ("create".equals(kind)) {
                stored.addProperty("user_id", me);
                call.store.add("auto_answers", stored);
            }
            result = autoAnswer(stored);
        }
        JsonObject mutation = new JsonObject();
        mutation.add(kind, result);
        JsonObject data = new JsonObject();
        data.add("autoAnswer", mutation);
        return data;
    }

    /** Removes the user's auto-answers of the given ids; each id answers whether it was removed. */
    static Object deleteAutoAnswers(ApiServer.Call call) {
        String me = text(call.requireUser(), "id");
        JsonArray items = new JsonArray();
        boolean errors = false;
        for (JsonElement id : call.variables().getAsJsonArray("ids")) {
            JsonObject stored = call.store.find("auto_answers", id.getAsString());
            boolean removed = stored != null && me.equals(text(stored, "user_id")) && call.store.remove("auto_answers", id.getAsString());
            errors |= !removed;
            JsonObject item = new JsonObject();
            item.addProperty("__typename", "AutoAnswerDeleteResultItem");
            item.addProperty("id", id.getAsString());
            item.addProperty("result", removed);
            items.add(item);
        }
        JsonObject delete = new JsonObject();
        delete.addProperty("hasErrors", errors);
        delete.add("items", items);
        JsonObject mutation = new JsonObject();
        mutation.add("delete", delete);
        JsonObject data = new JsonObject();
        data.add("autoAnswer", mutation);
        return data;
    }

    /** A stored auto-answer as the AutoAnswer fragment (every field present). */
    static JsonObject autoAnswer(JsonObject stored) {
        JsonObject answer = new JsonObject();
        answer.addProperty("__typename", "AutoAnswer");
        answer.addProperty("id", text(stored, "id"));
        for (String key : AUTO_ANSWER) {
            boolean list = "categoryIds".equals(key) || "weekdays".equals(key) || "types".equals(key);
            answer.add(key, stored.has(key) ? stored.get(key) : list ? new JsonArray() : new JsonPrimitive(""));
        }
        return answer;
    }

    // ---- tariffs (job 22) and the services hub (job 23): the user's stored tariffs; a new one waits for payment

    /** The signed-in user's stored tariffs (in the app's Tariff shape). */
    static JsonArray tariffs(Store store, String me) {
        JsonArray mine = new JsonArray();
        for (JsonElement e : store.list("tariffs")) {
            if (me.equals(text(e.getAsJsonObject(), "user_id"))) mine.add(e);
        }
        return mine;
    }

    /** Which tariff screen comes first: the tariff list for a user who has tariffs, else the plans. */
    static Object tariffInfo(ApiServer.Call call) {
        JsonArray mine = tariffs(call.store, text(call.requireUser(), "id"));
        JsonObject info = new JsonObject();
        info.addProperty("show_action", mine.size() > 0 ? "tariff_list" : "open_tariff_plans");
        info.add("tariff_active", JsonNull.INSTANCE);
        info.add("tariff_deferred", JsonNull.INSTANCE);
        info.add("tariff_for_payment", JsonNull.INSTANCE);
        info.add("user_card", JsonNull.INSTANCE);
        info.add("actions", new JsonArray());
        return info;
    }

    /** The stored plans; a plan is active when the user has an active tariff of it. */
    static Object tariffPlans(ApiServer.Call call) {
        JsonArray mine = tariffs(call.store, text(call.requireUser(), "id"));
        JsonObject plans = call.store.object("tariff_plans").deepCopy();
        if (!plans.has("tariff_plans")) plans.add("tariff_plans", new JsonArray());
        for (JsonElement e : plans.getAsJsonArray("tariff_plans")) {
            JsonObject plan = e.getAsJsonObject();
            boolean active = false;
            for (JsonElement t : mine) {
                active |= text(plan, "plan_id").equals(text(t.getAsJsonObject(), "tariff_plan_id")) && flag(t.getAsJsonObject(), "is_active");
            }
            plan.addProperty("is_active", active);
        }
        return plans;
    }

    /** PAY: a tariff of the chosen plan is stored for the user, waiting for payment (not active, unpaid). */
    static Object createTariff(ApiServer.Call call) {
        String me = text(call.requireUser(), "id");
        String planId = text(call.json(), "tariff_plan_id");
        JsonObject plan = null;
        JsonObject plans = call.store.object("tariff_plans");
        for (JsonElement e : plans.has("tariff_plans") ? plans.getAsJsonArray("tariff_plans") : new JsonArray()) {
            if (planId.equals(text(e.getAsJsonObject(), "plan_id"))) plan = e.getAsJsonObject();
        }
        if (plan == null) throw new ApiServer.Failure(400, "Bad Request", "no tariff plan " + planId);
        JsonObject tariff = new JsonObject();
        tariff.addProperty("id", call.store.newId());
        tariff.addProperty("root_id", text(tariff, "id"));
        tariff.addProperty("user_id", me);
        tariff.addProperty("tariff_plan_id", planId);
        tariff.addProperty("tariff_title", text(plan, "name"));
        tariff.addProperty("cost", number(plan, "payment_price"));
        tariff.addProperty("is_active", false);
        tariff.addProperty("is_paid", false);
        tariff.addProperty("is_deferred", flag(call.json(), "is_defer"));
        tariff.addProperty("status", 0);
        tariff.addProperty("status_title", "waiting for payment");
        tariff.addProperty("payment_type", number(call.json(), "payment_method"));
        tariff.addProperty("autoprolongation", false);
        tariff.add("features", plan.has("features") ? plan.get("features") : new JsonArray());
        tariff.add("benefits", new JsonArray());
        call.store.add("tariffs", tariff);
        JsonObject shortForm = new JsonObject();
        for (String key : new String[]{"id", "user_id", "root_id", "status", "payment_type", "autoprolongation"}) shortForm.add(key, tariff.get(key));
        return shortForm;
    }

    /** The stored store promo texts, with the user's first tariff (if any) to extend. */
    static Object storePromo(ApiServer.Call call) {
        JsonArray mine = tariffs(call.store, text(call.requireUser(), "id"));
        JsonObject promo = call.store.object("store_promo").deepCopy();
        for (String key : new String[]{"description", "button_text", "button_description", "action_type"}) {
            if (!promo.has(key)) promo.addProperty(key, "");
        }
        promo.add("user_tariff_id", mine.size() > 0 ? mine.get(0).getAsJsonObject().get("id") : JsonNull.INSTANCE);
        return promo;
    }

    /** The user's stored wallet (list "wallets", by user_id), or WalletNotFound (the hub reads it). */
    static Object walletCurrent(ApiServer.Call call) {
        String me = text(call.requireUser(), "id");
        JsonObject current = null;
        for (JsonElement e : call.store.list("wallets")) {
            if (me.equals(text(e.getAsJsonObject(), "user_id"))) {
                current = e.getAsJsonObject().deepCopy();
                current.remove("user_id");
                current.addProperty("__typename", "Wallet");
            }
        }
        if (current == null) {
            current = new JsonObject();
            current.addProperty("__typename", "WalletNotFound");
            current.addProperty("onBoarding", "");
        }
        JsonObject data = new JsonObject();
        data.add("walletCurrent", current);
        return data;
    }
}
