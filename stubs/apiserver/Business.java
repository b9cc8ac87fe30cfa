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
        server.rest("GET", "shops/user/tariffs/list", Tariffs::list);
        server.rest("GET", "shops/tariffs/info_banners", call -> call.store.object("tariff_banners"));
        server.rest("GET", "shops/tariffs/plans", Business::tariffPlans);
        server.rest("POST", "shops/user/tariffs/plan", Business::createTariff);
        server.rest("GET", "shops/user/tariffs/{id}/pay", Business::tariffPayPage);
        server.rest("GET", "shops/tariffs/feature/store/promo", Business::storePromo);
        server.rest("GET", "payments/payment_methods", Business::paymentMethods);
        server.graphql("autoAnswers", Business::autoAnswers);
        server.graphql("createAutoAnswer", call -> saveAutoAnswer(call, "create"));
        server.graphql("updateAutoAnswer", call -> saveAutoAnswer(call, "update"));
        server.graphql("deleteAutoAnswers", Business::deleteAutoAnswers);
        server.graphql("Store", Business::store);
        server.graphql("StoreDictionaries", Business::storeDictionaries);
        server.graphql("StorePageBlocks", Business::storePageBlocks);
        server.graphql("StoreProducts", Business::storeProducts);
        server.graphql("StoreEditInformation", Business::storeEditInformation);
        server.graphql("StoreFieldsPage", call -> storeFields(call, "fieldsPage", "page"));
        server.graphql("StoreFieldsBlock", call -> storeFields(call, "fieldsBlock", text(call.variables(), "blockType")));
        server.graphql("PremoderateStoreField", call -> premoderate(call, "premoderateInfoField"));
        server.graphql("PremoderateStoreBlockField", call -> premoderate(call, "premoderateBlockField"));
        server.graphql("PremoderateStorePageField", call -> premoderate(call, "premoderatePageField"));
        server.graphql("RequestStoreEdit", Business::requestStoreEdit);
        server.graphql("UpdateStoreBlock", Business::updateStoreBlock);
        server.graphql("CreateStoreBlock", Business::createStoreBlock);
        server.graphql("DeleteStoreBlock", Business::deleteStoreBlock);
        server.graphql("UpdateStoreBlockPosition", Business::updateStoreBlockPosition);
        server.graphql("CreateStorePage", Business::createStorePage);
        server.graphql("UpdateStorePage", Business::updateStorePage);
        server.graphql("DeleteStorePage", Business::deleteStorePage);
        server.graphql("UpdateStorePagePosition", Business::updateStorePagePosition);
    }

    // ---- discounts: the user's adverts with their discount flag, and the stored settings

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

    // ---- auto-answers: the signed-in user's stored answers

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

    // ---- tariffs and the services hub: the user's stored tariffs; a new one waits for payment

    /** The signed-in user's stored tariffs (in the app's Tariff shape). */
    static JsonArray tariffs(Store store, String me) {
        JsonArray mine = new JsonArray();
        for (JsonElement e : store.list("tariffs")) {
            if (me.equals(text(e.getAsJsonObject(), "user_id"))) mine.add(e);
        }
        return mine;
    }

    /** Which tariff screen comes first: the tariff's page for a user with an active tariff or one that waits for
     *  payment (both shown there), the tariff list for other tariffs, else the plans. */
    static Object tariffInfo(ApiServer.Call call) {
        JsonArray mine = tariffs(call.store, text(call.requireUser(), "id"));
        JsonObject info = new JsonObject();
        info.add("tariff_active", JsonNull.INSTANCE);
        info.add("tariff_deferred", JsonNull.INSTANCE);
        info.add("tariff_for_payment", JsonNull.INSTANCE);
        JsonArray actions = new JsonArray();
        for (JsonElement e : mine) {
            JsonObject t = e.getAsJsonObject();
            if (flag(t, "is_cancelled")) continue;
            String key = flag(t, "is_deferred") ? "tariff_deferred" : flag(t, "is_active") ? "tariff_active" : flag(t, "is_paid") ? null : "tariff_for_payment";
            if (key == null || !info.get(key).isJsonNull()) continue;
            info.add(key, infoTariff(call.store, t));
            // its menu: auto-prolongation of the active tariff switched off or on, a deferred one cancelled
            if ("tariff_active".equals(key)) {
                actions.add(flag(t, "autoprolongation") ? action("Cancel auto-prolongation", "cancel_tariff_prolongation", "main_menu")
                        : action("Restore auto-prolongation", "restore_tariff_prolongation", "main_menu"));
            } else if ("tariff_deferred".equals(key)) {
                actions.add(action("Cancel deferred tariff", "cancel_tariff_defer", "defer_menu"));
            }
        }
        boolean current = !info.get("tariff_active").isJsonNull() || !info.get("tariff_for_payment").isJsonNull();
        // a tariff built of packages in the builder (or a business one) is shown in the tariff list with its packages
        boolean built = false;
        for (JsonElement e : mine) {
            JsonObject t = e.getAsJsonObject();
            built |= !flag(t, "is_cancelled") && (flag(t, "is_b2b") || (t.has("benefits") && t.getAsJsonArray("benefits").size() > 0));
        }
        info.addProperty("show_action", current && !built ? "open_tariff_main_page" : mine.size() > 0 ? "tariff_list" : "open_tariff_plans");
        info.add("user_card", JsonNull.INSTANCE);
        info.add("actions", actions);
        return info;
    }

    static JsonObject action(String title, String action, String place) {
        JsonObject a = new JsonObject();
        a.addProperty("title", title);
        a.addProperty("action", action);
        a.addProperty("place", place);
        a.add("style", JsonNull.INSTANCE);
        a.add("confirmation_popup", JsonNull.INSTANCE);
        a.add("success_popup", JsonNull.INSTANCE);
        return a;
    }

    /** A stored tariff as the tariff's page shows it: its title, status and price, its features. */
    static JsonObject infoTariff(Store store, JsonObject t) {
        boolean active = flag(t, "is_active");
        JsonObject shown = new JsonObject();
        shown.addProperty("id", text(t, "id"));
        shown.addProperty("price_set_id", text(store.object("tariff_plans"), "price_set_id"));
        shown.addProperty("date_active_from", number(t, "date_active_from"));
        shown.addProperty("date_active_to", number(t, "date_active_to"));
        shown.addProperty("status", active ? 30 : 20);
        shown.addProperty("autoprolongation", flag(t, "autoprolongation"));
        JsonObject method = new JsonObject();
        method.addProperty("id", number(t, "payment_type"));
        method.addProperty("text", "");
        method.addProperty("is_editable", false);
        method.addProperty("is_visible", false);
        shown.add("payment_method", method);
        shown.addProperty("tariff_title", text(t, "tariff_title"));
        shown.addProperty("offer_url", text(t, "offer_url"));
        JsonArray fields = new JsonArray();
        String[][] rows = {{"status", "Status", text(t, "status_title")}, {"price", "Price", Start.priceText(number(t, "cost"))}};
        for (String[] row : rows) {
            JsonObject field = new JsonObject();
            field.addProperty("field", row[0]);
            field.addProperty("type", "text");
            field.addProperty("title", row[1]);
            field.addProperty("text", row[2]);
            field.addProperty("style", active ? "green" : "");
            fields.add(field);
        }
        shown.add("fields_info", fields);
        shown.add("benefits", Tariffs.infoBenefits(t));
        JsonArray features = new JsonArray();
        for (JsonElement e : t.has("features") ? t.getAsJsonArray("features") : new JsonArray()) {
            JsonObject feature = e.getAsJsonObject().deepCopy();
            if (!feature.has("name")) feature.addProperty("name", text(feature, "slug"));
            if (!feature.has("description")) feature.add("description", new JsonArray());
            features.add(feature);
        }
        shown.add("features", features);
        shown.addProperty("benefits_title", "");
        shown.addProperty("features_title", "");
        shown.addProperty("tab_title", text(t, "tariff_title"));
        if (!active) shown.addProperty("price_to_pay", number(t, "cost"));
        return shown;
    }

    /** A tariff's pay page (PAY): what is to be paid; it never confirms. */
    static Object tariffPayPage(ApiServer.Call call) {
        JsonObject t = call.store.require("tariffs", call.param("id"));
        return ApiServer.Reply.page(text(t, "tariff_title"), Start.priceText(Tariffs.due(t)), text(t, "status_title"));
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

    /** The signed-in user's stored bank cards ("cards", by user_id) as payment methods of type 2 (a new card is the
     *  app's own choice beside them), the user's phone (type 1), stored wallet (type 3) and VK Pay wallet (type 4). */
    static Object paymentMethods(ApiServer.Call call) {
        String me = text(call.requireUser(), "id");
        JsonArray methods = new JsonArray();
        for (JsonElement e : call.store.list("cards")) {
            if (!me.equals(text(e.getAsJsonObject(), "user_id"))) continue;
            JsonObject card = e.getAsJsonObject().deepCopy();
            card.remove("user_id");
            JsonObject method = new JsonObject();
            method.addProperty("type", 2);
            method.add("data", card);
            methods.add(method);
        }
        // the user's own phone (pay by phone)
        String phone = text(call.requireUser(), "phone");
        if (!phone.isEmpty()) {
            JsonObject method = new JsonObject();
            method.addProperty("type", 1);
            method.add("data", Start.ref("phone", phone));
            methods.add(method);
        }
        // the user's stored wallet (pay from it)
        JsonObject wallet = Money.myWallet(call);
        if (wallet != null) {
            JsonObject data = new JsonObject();
            data.addProperty("id", text(wallet, "id"));
            data.addProperty("type", "wallet");
            data.addProperty("status", Start.flag(wallet, "active") ? "Active" : "Off");
            data.addProperty("requisitesStatus", wallet.has("properties") ? text(wallet.getAsJsonObject("properties"), "status") : "");
            data.addProperty("balance", Start.number(wallet, "balance"));
            JsonObject method = new JsonObject();
            method.addProperty("type", 3);
            method.add("data", data);
            methods.add(method);
        }
        // the user's VK Pay wallet, when the data holds one ("vk_pay_wallets", by user_id)
        for (JsonElement e : call.store.list("vk_pay_wallets")) {
            if (!me.equals(text(e.getAsJsonObject(), "user_id"))) continue;
            JsonObject data = new JsonObject();
            data.addProperty("is_new", Start.flag(e.getAsJsonObject(), "is_new"));
            data.addProperty("exists", true);
            JsonObject method = new JsonObject();
            method.addProperty("type", 4);
            method.add("data", data);
            methods.add(method);
        }
        return methods;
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

    // ---- stores: the stored stores ("stores": info fields, texts, pages with their blocks), their adverts
    // (the stored adverts of the store's owner) and the editor's dictionaries ("store_dictionaries")

    /** The stored store the variables name (input.id, or storeId / id), or null. */
    static JsonObject storeOf(ApiServer.Call call) {
        JsonObject v = call.variables();
        String id = v.has("input") && v.get("input").isJsonObject() ? text(v.getAsJsonObject("input"), "id")
                : v.has("storeId") ? text(v, "storeId") : text(v, "id");
        return call.store.find("stores", id);
    }

    static JsonObject data(String key, JsonElement value) {
        JsonObject data = new JsonObject();
        data.add(key, value);
        return data;
    }

    static JsonObject typed(String typename, JsonObject o) {
        JsonObject copy = o.deepCopy();
        copy.addProperty("__typename", typename);
        return copy;
    }

    static JsonArray typedList(String typename, JsonElement list) {
        JsonArray out = new JsonArray();
        if (list != null && list.isJsonArray()) for (JsonElement e : list.getAsJsonArray()) out.add(typed(typename, e.getAsJsonObject()));
        return out;
    }

    /** A stored image ({id, url}) as the Image fragment. */
    static JsonObject image(JsonObject stored, int num) {
        JsonObject image = new JsonObject();
        image.addProperty("__typename", "Image");
        image.addProperty("id", text(stored, "id"));
        image.addProperty("num", num);
        image.addProperty("url", text(stored, "url"));
        return image;
    }

    /** The adverts on sale of the store's owner. */
    static JsonArray storeAdverts(Store store, JsonObject shop) {
        JsonArray found = new JsonArray();
        for (JsonElement e : store.list("products")) {
            JsonObject p = e.getAsJsonObject();
            if (!text(shop, "userId").equals(owner(p, "owner")) || flag(p, "is_sold") || flag(p, "is_archived")
                    || flag(p, "is_deleted") || flag(p, "is_blocked")) continue;
            found.add(p);
        }
        return found;
    }

    /** The Store query: the stored store's info (StoreInfo on Store), its texts and pages; null when none is stored. */
    static Object store(ApiServer.Call call) {
        JsonObject shop = storeOf(call);
        if (shop == null) return data("store", JsonNull.INSTANCE);
        JsonObject me = call.user();
        JsonObject block = new JsonObject();
        block.addProperty("__typename", "StoreInfo");
        for (String key : new String[]{"id", "userId", "title", "description", "subtitle", "searchPlaceholder", "shareLink", "shareText"}) {
            block.addProperty(key, text(shop, key));
        }
        JsonObject spec = shop.has("specialization") ? shop.getAsJsonObject("specialization") : new JsonObject();
        JsonObject specialization = new JsonObject();
        specialization.addProperty("__typename", "StoreSpecialization");
        specialization.addProperty("id", number(spec, "id"));
        specialization.addProperty("title", text(spec, "title"));
        block.add("specialization", specialization);
        block.add("logo", shop.has("logo") && shop.get("logo").isJsonObject() ? image(shop.getAsJsonObject("logo"), 0) : JsonNull.INSTANCE);
        JsonArray images = new JsonArray();
        if (shop.has("images")) for (JsonElement e : shop.getAsJsonArray("images")) images.add(image(e.getAsJsonObject(), images.size()));
        block.add("images", images);
        JsonObject errors = new JsonObject();
        errors.add("info", new JsonArray());
        block.add("errors", errors);

        JsonObject owner = call.store.find("users", text(shop, "userId"));
        owner = owner == null ? new JsonObject() : Profiles.view(call.store, owner, text(owner, "id"));
        int followers = 0;
        boolean subscribed = false;
        for (JsonElement e : call.store.list("subscriptions")) {
            JsonObject s = e.getAsJsonObject();
            if (!text(shop, "userId").equals(text(s, "user_id"))) continue;
            followers++;
            subscribed |= me != null && text(me, "id").equals(text(s, "follower"));
        }
        int adverts = storeAdverts(call.store, shop).size();
        JsonObject counters = new JsonObject();
        counters.addProperty("rating", owner.has("rating_mark") ? owner.get("rating_mark").getAsDouble() : 0);
        counters.addProperty("ratingText", owner.has("rating_mark") ? owner.get("rating_mark").getAsString() : "0");
        counters.addProperty("ratingMarkCnt", number(owner, "rating_mark_cnt"));
        counters.addProperty("ratingMarkText", "");
        counters.addProperty("productsActiveCnt", adverts);
        counters.addProperty("productsActiveText", String.valueOf(adverts));
        counters.addProperty("followersCnt", followers);
        counters.addProperty("followersText", String.valueOf(followers));
        JsonObject subscription = new JsonObject();
        subscription.addProperty("isSubscribed", subscribed);
        subscription.addProperty("isPushEnabled", subscribed && OwnAdverts.pushEnabled(call.store, text(me, "id"), text(shop, "userId")));

        JsonObject result = new JsonObject();
        result.addProperty("__typename", "Store");
        result.add("info", block);
        result.add("counters", counters);
        result.add("subscription", subscription);
        result.addProperty("blacklistStatus", me == null ? 0 : Profiles.view(call.store, owner, text(me, "id")).get("blacklist_status").getAsInt());
        result.addProperty("maxPageCnt", shop.has("maxPageCnt") ? number(shop, "maxPageCnt") : 0);
        result.addProperty("hasDrafts", shop.has("draft") && shop.get("draft").isJsonObject());
        result.add("actions", shop.has("actions") ? shop.get("actions") : new JsonArray());
        result.addProperty("errorCnt", Wallet.storeErrorCount(shop));
        result.add("texts", typedList("StoreText", shop.get("texts")));
        JsonArray pages = new JsonArray();
        if (shop.has("pages")) {
            for (JsonElement e : shop.getAsJsonArray("pages")) pages.add(storePage(e.getAsJsonObject()));
        }
        result.add("pages", pages);
        return data("store", result);
    }

    /** A stored page as the StorePage fragment. */
    static JsonObject storePage(JsonObject stored) {
        JsonObject page = new JsonObject();
        page.addProperty("__typename", "StorePage");
        page.addProperty("id", text(stored, "id"));
        page.addProperty("title", text(stored, "title"));
        page.addProperty("type", text(stored, "type"));
        page.add("actions", stored.has("actions") ? stored.get("actions") : new JsonArray());
        page.addProperty("errorCnt", 0);
        page.addProperty("maxBlockCnt", stored.has("maxBlockCnt") ? number(stored, "maxBlockCnt") : 0);
        page.add("errorsNullable", new JsonArray());
        page.add("warnings", new JsonArray());
        return page;
    }

    /** The editor's dictionaries: the store's texts, the block types and the page and block actions. */
    static Object storeDictionaries(ApiServer.Call call) {
        JsonObject shop = storeOf(call);
        if (shop == null) return data("store", JsonNull.INSTANCE);
        JsonObject dictionaries = call.store.object("store_dictionaries");
        JsonObject stored = dictionaries.has("actions") ? dictionaries.getAsJsonObject("actions") : new JsonObject();
        JsonObject actions = new JsonObject();
        actions.add("page", typedList("StoreAction", stored.get("page")));
        actions.add("block", typedList("StoreAction", stored.get("block")));
        JsonObject result = new JsonObject();
        result.add("texts", typedList("StoreText", shop.get("texts")));
        result.add("blockTypes", typedList("StoreBlockType", dictionaries.get("blockTypes")));
        result.add("dictionaries", data("actions", actions));
        return data("store", result);
    }

    /** The stored page of the store, or a 404-like null. */
    static JsonObject page(JsonObject shop, String pageId) {
        if (shop != null && shop.has("pages")) {
            for (JsonElement e : shop.getAsJsonArray("pages")) if (pageId.equals(text(e.getAsJsonObject(), "id"))) return e.getAsJsonObject();
        }
        return null;
    }

    static final String[] BLOCK_TYPENAMES = {"contacts", "StoreBlockContacts", "text", "StoreBlockText", "product_list", "StoreBlockProductList",
            "product", "StoreBlockProduct", "gallery_text", "StoreBlockGalleryText"};

    /** A stored block as its StoreBlockResult member (every non-null field present). */
    static JsonObject block(JsonObject stored) {
        String type = text(stored, "type");
        String typename = "StoreBlockUnknown";
        for (int i = 0; i < BLOCK_TYPENAMES.length; i += 2) if (BLOCK_TYPENAMES[i].equals(type)) typename = BLOCK_TYPENAMES[i + 1];
        JsonObject block = typed(typename, stored);
        block.addProperty("id", text(stored, "id"));
        block.addProperty("type", type);
        block.addProperty("title", text(stored, "title"));
        block.addProperty("description", text(stored, "description"));
        if (!block.has("previewTitle")) block.addProperty("previewTitle", text(stored, "title"));
        if (!block.has("previewDescription")) block.addProperty("previewDescription", text(stored, "description"));
        if (!block.has("buttonType")) block.addProperty("buttonType", "none");
        if (!block.has("buttonItem")) block.add("buttonItem", JsonNull.INSTANCE);
        block.add("errosNullable", new JsonArray());
        if (!block.has("actions")) block.add("actions", new JsonArray());
        block.add("warnings", new JsonArray());
        return block;
    }

    /** The blocks of one stored page of the store. */
    static Object storePageBlocks(ApiServer.Call call) {
        JsonObject shop = storeOf(call);
        if (shop == null) return data("store", JsonNull.INSTANCE);
        JsonObject page = page(shop, text(call.variables(), "pageId"));
        JsonArray blocks = new JsonArray();
        if (page != null && page.has("blocks")) for (JsonElement e : page.getAsJsonArray("blocks")) blocks.add(Wallet.withProducts(call.store, e.getAsJsonObject(), block(e.getAsJsonObject())));
        return data("store", data("pageBlocks", blocks));
    }

    /** A page of the store's adverts that match the search params, from the cursor on. */
    static Object storeProducts(ApiServer.Call call) {
        JsonObject shop = storeOf(call);
        if (shop == null) return data("store", JsonNull.INSTANCE);
        JsonObject params = call.variables().has("inputProducts") ? call.variables().getAsJsonObject("inputProducts") : new JsonObject();
        String after = text(call.variables(), "after");
        int from = after.matches("\\d+") ? Integer.parseInt(after) : 0;
        java.util.List<JsonObject> found = new java.util.ArrayList<>();
        for (JsonObject p : Start.matching(call.store, params)) if (text(shop, "userId").equals(owner(p, "owner"))) found.add(p);
        JsonArray edges = new JsonArray();
        for (int i = from; i < Math.min(found.size(), from + Start.PAGE); i++) {
            JsonObject item = Start.feedItem(call.store, found.get(i), i);
            JsonObject edge = new JsonObject();
            edge.addProperty("__typename", "StoreProductsEdge");
            edge.addProperty("offset", i);
            edge.add("analytics", item.get("productAnalytics"));
            edge.add("node", item.get("product"));
            edges.add(edge);
        }
        JsonObject analytics = new JsonObject();
        analytics.addProperty("searchId", String.valueOf(found.size()));
        analytics.addProperty("serpId", "");
        analytics.addProperty("sid", "");
        analytics.addProperty("engine", 0);
        JsonObject pageInfo = new JsonObject();
        pageInfo.addProperty("hasNextPage", from + Start.PAGE < found.size());
        pageInfo.addProperty("endCursor", String.valueOf(from + edges.size()));
        pageInfo.add("analytics", analytics);
        JsonObject all = new JsonObject();
        all.add("edges", edges);
        all.add("meta", JsonNull.INSTANCE);
        all.add("pageInfo", pageInfo);
        return data("store", data("allProducts", all));
    }

    /** A stored StoreField with __typename on it, its options and its rules. */
    static JsonArray fields(JsonElement stored) {
        JsonArray out = new JsonArray();
        if (stored == null || !stored.isJsonArray()) return out;
        for (JsonElement e : stored.getAsJsonArray()) {
            JsonObject field = typed("StoreField", e.getAsJsonObject());
            if (!field.has("placeholder")) field.addProperty("placeholder", "");
            field.add("options", typedList("StoreFieldOption", field.get("options")));
            JsonArray rules = new JsonArray();
            for (JsonElement r : typedList("StoreFieldRule", field.get("rules"))) {
                JsonObject rule = r.getAsJsonObject();
                if (!rule.has("errorUrl")) rule.addProperty("errorUrl", "");
                if (!rule.has("params")) rule.add("params", JsonNull.INSTANCE);
                rules.add(rule);
            }
            field.add("rules", rules);
            out.add(field);
        }
        return out;
    }

    /** The fields of the store info form and the specializations to choose from. */
    static Object storeEditInformation(ApiServer.Call call) {
        if (storeOf(call) == null) return data("store", JsonNull.INSTANCE);
        JsonObject dictionaries = call.store.object("store_dictionaries");
        JsonObject form = dictionaries.has("fields") ? dictionaries.getAsJsonObject("fields") : new JsonObject();
        JsonObject result = new JsonObject();
        result.add("fieldsInfo", fields(form.get("info")));
        result.add("specializations", typedList("StoreSpecialization", dictionaries.get("specializations")));
        return data("store", result);
    }

    /** The fields of the page form or of one block type's form. */
    static Object storeFields(ApiServer.Call call, String key, String form) {
        if (storeOf(call) == null) return data("store", JsonNull.INSTANCE);
        JsonObject dictionaries = call.store.object("store_dictionaries");
        JsonObject forms = dictionaries.has("fields") ? dictionaries.getAsJsonObject("fields") : new JsonObject();
        return data("store", data(key, fields(forms.get(form))));
    }

    /** A field's premoderation: the stand-in has no moderation, so every value passes. */
    static Object premoderate(ApiServer.Call call, String key) {
        JsonObject resolution = new JsonObject();
        resolution.addProperty("__typename", "StorePremoderationResolution");
        resolution.addProperty("fieldName", text(call.variables(), "fieldName"));
        resolution.addProperty("decision", "GOOD");
        resolution.addProperty("reason", "");
        resolution.add("rulesUrl", JsonNull.INSTANCE);
        return data("store", data(key, resolution));
    }

    /** The owner's own stored store, or null. */
    static JsonObject ownStore(ApiServer.Call call, String id) {
        JsonObject shop = call.store.find("stores", id);
        return shop != null && text(call.requireUser(), "id").equals(text(shop, "userId")) ? shop : null;
    }

    static JsonObject error(String message) {
        JsonObject error = new JsonObject();
        error.addProperty("__typename", "Error");
        error.addProperty("message", message);
        return error;
    }

    /** Stores the owner's new store info: title, description, specialization (from the dictionary), logo and images
     *  (kept or uploaded, by id). */
    static Object requestStoreEdit(ApiServer.Call call) {
        JsonObject shop = ownStore(call, text(call.variables(), "id"));
        if (shop == null) return data("store", data("updateInfo", error("no such store")));
        JsonObject input = call.variables().getAsJsonObject("data");
        shop.addProperty("title", text(input, "title"));
        if (input.has("description")) shop.addProperty("description", text(input, "description"));
        JsonObject dictionaries = call.store.object("store_dictionaries");
        for (JsonElement e : dictionaries.has("specializations") ? dictionaries.getAsJsonArray("specializations") : new JsonArray()) {
            if (number(e.getAsJsonObject(), "id") == number(input, "specialization")) shop.add("specialization", e.deepCopy());
        }
        if (!(shop.has("logo") && shop.get("logo").isJsonObject() && text(shop.getAsJsonObject("logo"), "id").equals(text(input, "logoId")))) {
            JsonObject logo = call.store.find("images", text(input, "logoId"));
            shop.add("logo", logo == null ? JsonNull.INSTANCE : logo.deepCopy());
        }
        if (input.has("images") && input.get("images").isJsonArray()) {
            JsonArray kept = new JsonArray();
            for (JsonElement id : input.getAsJsonArray("images")) {
                JsonObject found = call.store.find("images", id.getAsString());
                for (JsonElement image : shop.has("images") ? shop.getAsJsonArray("images") : new JsonArray()) if (id.getAsString().equals(text(image.getAsJsonObject(), "id"))) found = image.getAsJsonObject();
                if (found != null) kept.add(found);
            }
            shop.add("images", kept);
        }
        JsonObject info = new JsonObject();
        info.addProperty("__typename", "StoreInfo");
        info.addProperty("id", text(shop, "id"));
        return data("store", data("updateInfo", info));
    }

    /** Stores the owner's changed block of a page (as the block form sends it). */
    static Object updateStoreBlock(ApiServer.Call call) {
        JsonObject v = call.variables();
        JsonObject page = page(ownStore(call, text(v, "storeId")), text(v, "pageId"));
        JsonObject stored = blockOf(page, text(v, "blockId"));
        if (stored == null) return data("store", data("updateBlock", invalid("no such block")));
        return data("store", data("updateBlock", Wallet.withProducts(call.store, stored, block(fill(call.store, stored, v)))));
    }

    /** Sets a stored block from the request's block form: its texts and button type, a contacts block's site and
     *  addresses, a list's type and adverts, a single advert, a gallery's position and photos (uploaded or kept). */
    static JsonObject fill(Store store, JsonObject stored, JsonObject v) {
        JsonObject input = v.has("data") && v.get("data").isJsonObject() ? v.getAsJsonObject("data") : new JsonObject();
        for (java.util.Map.Entry<String, JsonElement> form : input.entrySet()) {
            if (!form.getValue().isJsonObject()) continue;
            JsonObject fields = form.getValue().getAsJsonObject();
            for (String key : new String[]{"title", "description", "buttonType", "url", "listType"}) if (fields.has(key)) stored.add(key, fields.get(key));
            if (fields.has("contacts")) stored.add("contacts", typedList("StoreBlockContactsItem", fields.get("contacts")));
            if (fields.has("productIds")) stored.add("product_ids", fields.get("productIds"));
            if (fields.has("productID")) stored.add("product_id", fields.get("productID"));
            if (fields.has("gallery") && fields.get("gallery").isJsonObject()) {
                JsonObject gallery = fields.getAsJsonObject("gallery");
                JsonArray images = new JsonArray();
                for (JsonElement id : gallery.getAsJsonArray("images")) {
                    JsonObject image = store.find("images", id.getAsString());
                    if (image == null && stored.has("gallery")) {
                        for (JsonElement kept : stored.getAsJsonObject("gallery").getAsJsonArray("images")) if (id.getAsString().equals(text(kept.getAsJsonObject(), "id"))) image = kept.getAsJsonObject();
                    }
                    if (image != null) images.add(image(image, images.size()));
                }
                gallery.add("images", images);
                stored.add("gallery", gallery);
            }
        }
        return stored;
    }

    /** Stores a new block of the request's type, last on a page of the owner's store; answers it. */
    static Object createStoreBlock(ApiServer.Call call) {
        JsonObject v = call.variables();
        JsonObject page = page(ownStore(call, text(v, "storeId")), text(v, "pageId"));
        if (page == null) return data("store", data("createBlock", invalid("no such page")));
        JsonObject stored = new JsonObject();
        stored.addProperty("id", call.store.newId());
        stored.addProperty("type", text(v, "type"));
        if (!page.has("blocks")) page.add("blocks", new JsonArray());
        page.getAsJsonArray("blocks").add(fill(call.store, stored, v));
        return data("store", data("createBlock", Wallet.withProducts(call.store, stored, block(stored))));
    }

    /** The stored block of a page, or null. */
    static JsonObject blockOf(JsonObject page, String blockId) {
        if (page != null && page.has("blocks")) {
            for (JsonElement b : page.getAsJsonArray("blocks")) if (blockId.equals(text(b.getAsJsonObject(), "id"))) return b.getAsJsonObject();
        }
        return null;
    }

    /** Removes a block of the owner's store; false when there is none such. */
    static Object deleteStoreBlock(ApiServer.Call call) {
        JsonObject shop = ownStore(call, text(call.variables(), "storeId"));
        boolean removed = false;
        for (JsonElement p : shop != null && shop.has("pages") ? shop.getAsJsonArray("pages") : new JsonArray()) {
            JsonObject block = blockOf(p.getAsJsonObject(), text(call.variables(), "blockId"));
            if (block != null) removed = p.getAsJsonObject().getAsJsonArray("blocks").remove(block);
        }
        return data("store", data("deleteBlock", new JsonPrimitive(removed)));
    }

    /** Moves a block of a page of the owner's store before the next block named (last when none); answers the page's blocks. */
    static Object updateStoreBlockPosition(ApiServer.Call call) {
        JsonObject v = call.variables();
        JsonObject page = page(ownStore(call, text(v, "storeId")), text(v, "pageId"));
        JsonObject block = blockOf(page, text(v, "blockId"));
        JsonObject next = blockOf(page, text(v, "nextBlockId"));
        if (block == null) return data("store", data("updateBlockPosition", invalid("no such block")));
        JsonArray moved = movedBefore(page.getAsJsonArray("blocks"), block, next);
        page.add("blocks", moved);
        JsonArray shown = new JsonArray();
        for (JsonElement b : moved) shown.add(block(b.getAsJsonObject()));
        return data("store", data("updateBlockPosition", typed("StoreBlocks", data("blocks", shown))));
    }

    /** The list with the item moved in front of next (last when next is null). */
    static JsonArray movedBefore(JsonArray list, JsonObject item, JsonObject next) {
        JsonArray moved = new JsonArray();
        for (JsonElement e : list) {
            if (e == next) moved.add(item);
            if (e != item) moved.add(e);
        }
        if (next == null) moved.add(item);
        return moved;
    }

    static JsonObject invalid(String message) {
        return typed("InvalidStoreData", data("message", new JsonPrimitive(message)));
    }

    /** Stores a new page of the given title, with the dictionary's page actions, last in the owner's store. */
    static Object createStorePage(ApiServer.Call call) {
        JsonObject shop = ownStore(call, text(call.variables(), "storeId"));
        if (shop == null) return data("store", data("createPage", invalid("no such store")));
        JsonObject dictionaries = call.store.object("store_dictionaries");
        JsonArray actions = new JsonArray();
        if (dictionaries.has("actions") && dictionaries.getAsJsonObject("actions").has("page")) {
            for (JsonElement a : dictionaries.getAsJsonObject("actions").getAsJsonArray("page")) actions.add(text(a.getAsJsonObject(), "slug"));
        }
        JsonObject page = new JsonObject();
        page.addProperty("id", call.store.newId());
        page.addProperty("title", text(call.variables(), "title"));
        page.addProperty("type", "custom");
        page.add("actions", actions);
        page.add("blocks", new JsonArray());
        if (!shop.has("pages")) shop.add("pages", new JsonArray());
        shop.getAsJsonArray("pages").add(page);
        return data("store", data("createPage", storePage(page)));
    }

    /** Stores the new title of a page of the owner's store. */
    static Object updateStorePage(ApiServer.Call call) {
        JsonObject page = page(ownStore(call, text(call.variables(), "storeId")), text(call.variables(), "pageId"));
        if (page == null) return data("store", data("updatePage", invalid("no such page")));
        page.addProperty("title", text(call.variables(), "title"));
        return data("store", data("updatePage", storePage(page)));
    }

    /** Removes a page of the owner's store; false when there is none such. */
    static Object deleteStorePage(ApiServer.Call call) {
        JsonObject shop = ownStore(call, text(call.variables(), "storeId"));
        JsonObject page = page(shop, text(call.variables(), "pageId"));
        return data("store", data("deletePage", new JsonPrimitive(page != null && shop.getAsJsonArray("pages").remove(page))));
    }

    /** Moves a page of the owner's store before the next page named (last when none); answers the pages. */
    static Object updateStorePagePosition(ApiServer.Call call) {
        JsonObject shop = ownStore(call, text(call.variables(), "storeId"));
        JsonObject page = page(shop, text(call.variables(), "pageId"));
        if (page == null) return data("store", data("updatePagePosition", invalid("no such page")));
        JsonArray moved = movedBefore(shop.getAsJsonArray("pages"), page, page(shop, text(call.variables(), "nextPageId")));
        shop.add("pages", moved);
        JsonArray shown = new JsonArray();
        for (JsonElement e : moved) shown.add(storePage(e.getAsJsonObject()));
        return data("store", data("updatePagePosition", typed("StorePages", data("pages", shown))));
    }
}
