// Stand-in for the app's servers: the handlers of the business tariff builder and editor (parameters, packages,
// previews, new, changed, deferred and bundled tariffs, add-ons) and of the user's tariffs (prolong, cancel, payment
// type, trial feature, auto-prolongation, deferred cancel). Prices are computed from the stored price set
// ("tariff_limits": categories, geo types, limit packages, promotion packages; "tariff_bundles"); every new or
// changed tariff waits for payment, and every payment answers unpaid.
package apiserver;

import static apiserver.Start.flag;
import static apiserver.Start.number;
import static apiserver.Start.priceText;
import static apiserver.Start.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

final class Tariffs {
    private Tariffs() {
    }

    static final String[] VAS = {"boost", "turbo", "premium", "super"};

    static void register(ApiServer server) {
        server.rest("GET", "shops/tariffs/limits/price_set_parameters", Tariffs::parameters);
        server.rest("POST", "shops/tariffs/limits/packages", Tariffs::packages);
        server.rest("POST", "shops/user/tariffs/preview", call -> preview(call, null));
        server.rest("POST", "shops/user/tariffs/addition/preview", Tariffs::additionPreview);
        server.rest("PUT", "shops/user/tariffs/addition", Tariffs::addition);
        server.rest("POST", "shops/user/tariffs/deferred/cancel", Tariffs::cancelDeferred);
        server.rest("POST", "shops/user/tariffs/deferred", call -> create(call, true));
        server.rest("POST", "shops/user/tariffs/bundle", Tariffs::bundle);
        server.rest("POST", "shops/user/tariffs", call -> create(call, false));
        server.rest("GET", "shops/user/tariffs/{id}/preview", call -> storedPreview(call));
        server.rest("POST", "shops/user/tariffs/{id}/preview", call -> preview(call, own(call)));
        server.rest("PUT", "shops/user/tariffs/{id}/deferred", call -> change(call, true));
        server.rest("PUT", "shops/user/tariffs/{id}/prolong", Tariffs::prolong);
        server.rest("PUT", "shops/user/tariffs/{id}/cancel", Tariffs::cancel);
        server.rest("PUT", "shops/user/tariffs/{id}/payment_type", Tariffs::paymentType);
        server.rest("PUT", "shops/user/tariffs/{id}/feature/add", Tariffs::addFeature);
        server.rest("PUT", "shops/user/tariffs/{id}/autoprolongation", Tariffs::autoprolongation);
        server.rest("PUT", "shops/user/tariffs/{id}", call -> change(call, false));
        server.rest("GET", "shops/user/tariffs/{id}/pay_card", Tariffs::payCardPage);
        server.rest("GET", "shops/user/tariffs/{id}/pay/upgrade", Tariffs::upgradePayPage);
        server.rest("POST", "shops/user/tariffs/{id}/pay_wallet", call -> payWallet(call, false));
        server.rest("GET", "shops/user/tariffs/{id}/pay_wallet/upgrade", call -> payWallet(call, true));
    }

    // ---- the price set: categories, geo types and packages

    static JsonObject limits(Store store) {
        return store.object("tariff_limits");
    }

    static JsonArray array(JsonObject o, String key) {
        return o != null && o.has(key) && o.get(key).isJsonArray() ? o.getAsJsonArray(key) : new JsonArray();
    }

    static JsonObject object(JsonObject o, String key) {
        return o != null && o.has(key) && o.get(key).isJsonObject() ? o.getAsJsonObject(key) : new JsonObject();
    }

    /** An icon as the app reads it ({"url": {"and": ...}}): the stored one, else a placeholder picture of the stand-in. */
    static JsonElement icon(ApiServer.Call call, JsonObject o, String name) {
        if (o != null && o.has("icon") && o.get("icon").isJsonObject()) return o.get("icon");
        JsonObject url = new JsonObject();
        url.addProperty("and", call.base() + "/images/tariff-" + name + ".png");
        JsonObject icon = new JsonObject();
        icon.add("url", url);
        return icon;
    }

    /** The stored categories and geo types the builder offers. */
    static Object parameters(ApiServer.Call call) {
        call.requireUser();
        JsonObject limits = limits(call.store);
        JsonArray categories = new JsonArray();
        for (JsonElement e : array(limits, "categories")) {
            JsonObject c = e.getAsJsonObject().deepCopy();
            c.add("icon", icon(call, c, text(c, "slug")));
            categories.add(c);
        }
        JsonArray geo = new JsonArray();
        for (JsonElement e : array(limits, "geo_types")) {
            JsonObject g = e.getAsJsonObject().deepCopy();
            if (!g.has("title_pp")) g.addProperty("title_pp", text(g, "title"));
            if (!g.has("disabled")) g.addProperty("disabled", false);
            geo.add(g);
        }
        JsonObject params = new JsonObject();
        params.add("categories", categories);
        params.add("geo_types", geo);
        return params;
    }

    /** A stored limit package with every field the app reads. */
    static JsonObject limitPackage(JsonObject stored) {
        JsonObject p = stored.deepCopy();
        if (!p.has("package_id")) p.addProperty("package_id", text(p, "id"));
        for (String key : new String[]{"subtitle", "title", "description", "discount_text", "duration_text"}) {
            if (!p.has(key)) p.addProperty(key, "");
        }
        if (!p.has("original_cost")) p.addProperty("original_cost", number(p, "cost"));
        long single = number(p, "size") > 0 ? number(p, "cost") / number(p, "size") : number(p, "cost");
        if (!p.has("single_cost")) p.addProperty("single_cost", single);
        if (!p.has("single_original_cost")) p.addProperty("single_original_cost", single);
        if (!p.has("duration_days")) p.addProperty("duration_days", 30);
        return p;
    }

    /** The limit packages of a category and geo type, and the promotion packages to add, with their texts. */
    static Object packages(ApiServer.Call call) {
        call.requireUser();
        String slug = text(call.json(), "slug_id");
        String geo = text(call.json(), "geo_type");
        if (slug.isEmpty() || geo.isEmpty()) throw new ApiServer.Failure(400, "Bad Request", "choose a category and a region");
        JsonObject limits = limits(call.store);
        JsonArray packages = new JsonArray();
        for (JsonElement e : array(limits, "packages")) {
            JsonObject p = e.getAsJsonObject();
            if (slug.equals(text(p, "category_slug_id")) && geo.equals(text(p, "geo_type_id"))) packages.add(limitPackage(p));
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("limit_packages_title", text(limits, "limit_packages_title"));
        answer.addProperty("limit_packages_description", text(limits, "limit_packages_description"));
        answer.add("packages", packages);
        JsonObject titles = new JsonObject(), descriptions = new JsonObject(), vas = new JsonObject();
        for (String kind : VAS) {
            titles.addProperty(kind, text(object(limits, "vas_packages_titles"), kind));
            descriptions.addProperty(kind, text(object(limits, "vas_packages_descriptions"), kind));
            vas.add(kind, array(object(limits, "vas"), kind));
        }
        answer.add("vas_packages_titles", titles);
        answer.add("vas_packages_descriptions", descriptions);
        answer.add("vas", vas);
        return answer;
    }

    /** The stored limit package of this id (its id or package_id), or null. */
    static JsonObject findPackage(Store store, String id) {
        for (JsonElement e : array(limits(store), "packages")) {
            JsonObject p = e.getAsJsonObject();
            if (!id.isEmpty() && (id.equals(text(p, "id")) || id.equals(text(p, "package_id")))) return p;
        }
        return null;
    }

    /** The stored promotion package of a kind and id, or null. */
    static JsonObject findVas(Store store, String kind, String id) {
        for (JsonElement e : array(object(limits(store), "vas"), kind)) {
            if (!id.isEmpty() && id.equals(text(e.getAsJsonObject(), "id"))) return e.getAsJsonObject();
        }
        return null;
    }

    // ---- pricing a request: its benefits (limit package and promotion packages) and its paid features

    /** The tariff's benefits as the request chose them, priced: each a stored TariffBenefit with its "price". */
    static JsonArray benefits(ApiServer.Call call, JsonObject request) {
        JsonArray out = new JsonArray();
        for (JsonElement e : array(request, "benefits")) {
            JsonObject b = e.getAsJsonObject();
            if (flag(b, "is_deleted")) continue;
            JsonObject context = object(b, "context");
            JsonObject p = findPackage(call.store, text(context, "id"));
            if (p == null) throw new ApiServer.Failure(400, "Bad Request", "no package " + text(context, "id"));
            long price = number(p, "cost");
            JsonObject shown = new JsonObject();
            shown.addProperty("slug_id", text(context, "category_slug_id"));
            shown.addProperty("geo_type", text(context, "geo_type"));
            shown.addProperty("id", text(p, "package_id").isEmpty() ? text(p, "id") : text(p, "package_id"));
            shown.addProperty("size", number(p, "size"));
            shown.addProperty("next_limit_size", number(p, "size"));
            shown.addProperty("used", 0);
            JsonObject vas = object(context, "vas");
            long vasPrice = 0;
            for (String kind : VAS) {
                JsonObject v = findVas(call.store, kind, text(vas, "price_" + kind + "_id"));
                if (v == null) continue;
                vasPrice += number(v, "price");
                shown.addProperty("vas_" + kind + "_id", text(v, "id"));
                shown.addProperty("vas_" + kind + "_size", number(v, "value"));
                shown.addProperty("vas_" + kind + "_size_next", number(v, "value"));
            }
            JsonObject benefit = new JsonObject();
            String userBenefit = text(b, "user_benefit_id");
            benefit.addProperty("id", userBenefit.isEmpty() ? call.store.newId() : userBenefit);
            benefit.addProperty("benefit_slug_id", "limits");
            benefit.addProperty("title", text(p, "title"));
            benefit.addProperty("title_short", text(p, "title"));
            benefit.add("icon", icon(call, p, "limits"));
            benefit.addProperty("is_deleted", false);
            benefit.add("context", shown);
            benefit.add("dictionaries", dictionaries(call));
            benefit.addProperty("limit_price", price);
            benefit.addProperty("vas_price", vasPrice);
            benefit.addProperty("price", price + vasPrice);
            out.add(benefit);
        }
        return out;
    }

    static JsonObject dictionaries(ApiServer.Call call) {
        JsonObject icons = new JsonObject(), labels = new JsonObject();
        for (String kind : new String[]{"limits", "vas_boost", "vas_turbo", "vas_premium", "vas_super"}) {
            icons.add(kind, icon(call, null, kind));
            labels.addProperty(kind, text(object(limits(call.store), "labels"), kind));
        }
        JsonObject dictionaries = new JsonObject();
        dictionaries.add("icons", icons);
        dictionaries.add("labels", labels);
        return dictionaries;
    }

    /** The stored paid features ("tariff_paid_features", TariffPaidFeature shape) with the request's choice of options. */
    static JsonArray paidFeatures(ApiServer.Call call, JsonObject request) {
        JsonArray out = new JsonArray();
        for (JsonElement e : call.store.list("tariff_paid_features")) {
            JsonObject f = feature(call, e.getAsJsonObject());
            JsonArray options = new JsonArray();
            for (JsonElement o : array(f, "options")) {
                JsonObject option = o.getAsJsonObject().deepCopy();
                for (JsonElement chosen : array(request, "paid_features")) {
                    JsonObject c = chosen.getAsJsonObject();
                    if (text(c, "slug").equals(text(f, "slug")) && text(c, "option_slug").equals(text(option, "slug"))) {
                        option.addProperty("selected", flag(c, "selected"));
                    }
                }
                if (!option.has("description")) option.add("description", new JsonArray());
                if (!option.has("name")) option.addProperty("name", text(option, "slug"));
                if (!option.has("full_name")) option.addProperty("full_name", text(option, "name"));
                options.add(option);
            }
            f.add("options", options);
            out.add(f);
        }
        return out;
    }

    /** What the chosen paid feature options cost. */
    static long paidPrice(JsonArray paidFeatures) {
        long price = 0;
        for (JsonElement f : paidFeatures) {
            for (JsonElement o : array(f.getAsJsonObject(), "options")) {
                if (flag(o.getAsJsonObject(), "selected")) price += number(o.getAsJsonObject(), "price");
            }
        }
        return price;
    }

    static long total(JsonArray benefits, JsonArray paidFeatures) {
        long cost = paidPrice(paidFeatures);
        for (JsonElement b : benefits) cost += number(b.getAsJsonObject(), "price");
        return cost;
    }

    /** A feature (TariffFeature / TariffPaidFeature) with every field the app reads. */
    static JsonObject feature(ApiServer.Call call, JsonObject stored) {
        JsonObject f = stored.deepCopy();
        if (!f.has("name")) f.addProperty("name", text(f, "slug"));
        for (String key : new String[]{"full_name", "preview_name"}) if (!f.has(key)) f.addProperty(key, text(f, "name"));
        for (String key : new String[]{"description", "about_text"}) {
            if (!f.has(key) || !f.get(key).isJsonArray()) f.add(key, new JsonArray());
        }
        f.add("icon", icon(call, f, text(f, "slug")));
        if (!f.has("is_new")) f.addProperty("is_new", false);
        return f;
    }

    // ---- previews

    /** A preview of the request's tariff: its benefits priced, the chosen paid features, what it costs. "defer" when
     *  it would follow the user's active tariff, "update" for a change of a stored tariff. */
    static Object preview(ApiServer.Call call, JsonObject tariff) {
        String me = text(call.requireUser(), "id");
        JsonArray benefits = benefits(call, call.json());
        JsonArray paid = paidFeatures(call, call.json());
        String type;
        if (tariff != null) type = flag(tariff, "is_deferred") ? "defer" : "update";
        else type = active(call.store, me) != null ? "defer" : "create";
        return previewOf(call, type, benefits, paid, tariff);
    }

    /** The preview of a stored tariff as it stands (the edit flow's start). */
    static Object storedPreview(ApiServer.Call call) {
        JsonObject tariff = own(call);
        JsonObject request = storedRequest(call, tariff);
        return previewOf(call, flag(tariff, "is_deferred") ? "defer" : "update", benefits(call, request), paidFeatures(call, request), tariff);
    }

    /** A stored tariff's packages (those still sold) and paid features, as a request would choose them. */
    static JsonObject storedRequest(ApiServer.Call call, JsonObject tariff) {
        JsonObject request = new JsonObject();
        JsonArray chosen = new JsonArray();
        for (JsonElement e : array(tariff, "benefits")) {
            JsonObject stored = e.getAsJsonObject(), context = object(stored, "context");
            if (findPackage(call.store, text(context, "id")) == null) continue; // a package no longer sold
            JsonObject c = new JsonObject(), vas = new JsonObject();
            c.addProperty("id", text(context, "id"));
            c.addProperty("category_slug_id", text(context, "slug_id"));
            c.addProperty("geo_type", text(context, "geo_type"));
            for (String kind : VAS) if (context.has("vas_" + kind + "_id")) vas.addProperty("price_" + kind + "_id", text(context, "vas_" + kind + "_id"));
            c.add("vas", vas);
            JsonObject b = new JsonObject();
            b.addProperty("user_benefit_id", text(stored, "id"));
            b.add("context", c);
            chosen.add(b);
        }
        request.add("benefits", chosen);
        request.add("paid_features", array(object(tariff, "request"), "paid_features"));
        return request;
    }

    /** What the stored tariff's own choice costs now (what a paid tariff has paid for). */
    static long paidFor(ApiServer.Call call, JsonObject tariff) {
        if (tariff == null || !flag(tariff, "is_paid")) return 0;
        JsonObject request = storedRequest(call, tariff);
        return total(benefits(call, request), paidFeatures(call, request));
    }

    static JsonObject previewOf(ApiServer.Call call, String type, JsonArray benefits, JsonArray paid, JsonObject tariff) {
        long cost = total(benefits, paid);
        long now = System.currentTimeMillis() / 1000;
        JsonObject preview = new JsonObject();
        preview.addProperty("type_view", type);
        preview.addProperty("date_active_from", tariff != null && number(tariff, "date_active_from") > 0 ? number(tariff, "date_active_from") : now);
        preview.addProperty("date_active_to", tariff != null && number(tariff, "date_active_to") > 0 ? number(tariff, "date_active_to") : now + 30 * 86400);
        preview.addProperty("offer_url", text(call.store.object("tariff_plans"), "offer_url"));
        preview.addProperty("days_count", 30);
        long paidBefore = paidFor(call, tariff);
        long toPay = Math.max(0, cost - paidBefore);
        preview.addProperty("original_cost", cost);
        preview.addProperty("cost", toPay);
        preview.addProperty("remaining_cost", toPay);
        preview.addProperty("remaining_original_cost", toPay);
        preview.addProperty("next_cost", cost);
        for (String key : new String[]{"remaining_personal_discount", "personal_discount", "personal_discount_percent"}) preview.addProperty(key, 0);
        preview.addProperty("action_title", text(limits(call.store), "action_title"));
        JsonArray shown = new JsonArray();
        for (JsonElement e : benefits) shown.add(previewBenefit(call, e.getAsJsonObject()));
        preview.add("benefits", shown);
        JsonArray features = new JsonArray();
        if (tariff != null) for (JsonElement f : array(tariff, "features")) features.add(feature(call, f.getAsJsonObject()));
        preview.add("features", features);
        preview.add("paid_features", paid);
        preview.add("choices", JsonNull.INSTANCE);
        for (String key : new String[]{"vas_description", "current_subscription_payment_text", "features_title", "additional_features_title",
                "current_subscription_duration", "current_subscription_description", "next_subscription_title"}) {
            preview.addProperty(key, "");
        }
        preview.addProperty("subscription_price_text", priceText(cost));
        preview.addProperty("next_subscription_payment_text", priceText(cost));
        preview.addProperty("cost_duration_text", priceText(toPay));
        preview.add("cost_since_date_text", JsonNull.INSTANCE);
        preview.add("payment_selection_description", JsonNull.INSTANCE);
        preview.addProperty("is_trial", false);
        return preview;
    }

    /** A priced benefit as the preview shows it. */
    static JsonObject previewBenefit(ApiServer.Call call, JsonObject b) {
        JsonObject context = object(b, "context");
        JsonObject limit = new JsonObject();
        limit.addProperty("id", text(context, "id"));
        limit.addProperty("type", "limits");
        limit.addProperty("slug", text(context, "slug_id"));
        limit.addProperty("title", text(b, "title"));
        limit.addProperty("size", number(context, "size"));
        limit.addProperty("price", number(b, "limit_price"));
        limit.addProperty("remaining_size", number(context, "size"));
        limit.addProperty("remaining_price", number(b, "limit_price"));
        limit.addProperty("next_price", number(b, "limit_price"));
        limit.addProperty("remaining_title", "");
        JsonObject list = new JsonObject();
        for (String kind : VAS) {
            String id = text(context, "vas_" + kind + "_id");
            if (id.isEmpty()) continue;
            JsonObject v = findVas(call.store, kind, id);
            JsonObject item = new JsonObject();
            item.addProperty("id", id);
            item.addProperty("type", kind);
            item.addProperty("slug", kind);
            item.addProperty("title", v == null ? "" : text(v, "title"));
            item.addProperty("size", number(context, "vas_" + kind + "_size"));
            item.addProperty("price", v == null ? 0 : number(v, "price"));
            item.addProperty("remaining_size", number(context, "vas_" + kind + "_size"));
            item.addProperty("remaining_price", v == null ? 0 : number(v, "price"));
            item.addProperty("next_price", v == null ? 0 : number(v, "price"));
            item.addProperty("remaining_title", "");
            list.add(kind, item);
        }
        JsonObject vas = new JsonObject();
        vas.add("list", list);
        vas.addProperty("price", number(b, "vas_price"));
        vas.addProperty("price_remaining", number(b, "vas_price"));
        vas.addProperty("pie_chart_percent", 0);
        JsonObject shownContext = new JsonObject();
        shownContext.addProperty("slug_id", text(context, "slug_id"));
        shownContext.addProperty("geo_type", text(context, "geo_type"));
        shownContext.add("limit", limit);
        shownContext.add("vas", vas);
        shownContext.add("items_remaining", new JsonArray());
        JsonObject shown = new JsonObject();
        shown.addProperty("user_benefit_id", text(b, "id"));
        for (String key : new String[]{"price", "original_price", "remaining_price", "next_price"}) shown.addProperty(key, number(b, "price"));
        shown.addProperty("is_deleted", false);
        shown.addProperty("deleted_text", "");
        shown.addProperty("title", text(b, "title"));
        shown.addProperty("description", priceText(number(b, "price")));
        shown.add("context", shownContext);
        shown.add("dictionaries", b.get("dictionaries"));
        shown.add("icon", b.get("icon"));
        return shown;
    }

    // ---- the user's tariffs

    /** The signed-in user's stored tariff of the path's id, or a 404. */
    static JsonObject own(ApiServer.Call call) {
        JsonObject t = call.store.require("tariffs", call.param("id"));
        if (!text(call.requireUser(), "id").equals(text(t, "user_id"))) throw new ApiServer.Failure(404, "Not Found", "tariff " + call.param("id"));
        return t;
    }

    static boolean cancelled(JsonObject t) {
        return flag(t, "is_cancelled");
    }

    /** The user's active tariff, or null. */
    static JsonObject active(Store store, String me) {
        for (JsonElement e : Business.tariffs(store, me)) {
            if (flag(e.getAsJsonObject(), "is_active") && !cancelled(e.getAsJsonObject())) return e.getAsJsonObject();
        }
        return null;
    }

    /** A stored tariff in the app's Tariff shape (every field it reads). */
    static JsonObject shown(ApiServer.Call call, JsonObject t) {
        JsonObject s = t.deepCopy();
        s.remove("request");
        s.remove("is_paid");
        s.remove("is_cancelled");
        s.remove("payment_type");
        if (!s.has("root_id")) s.addProperty("root_id", text(t, "id"));
        s.addProperty("tariff_slug_id", "universal");
        for (String key : new String[]{"is_active", "is_deferred", "is_downgrade_available", "is_b2b", "is_trial", "autoprolongation"}) {
            s.addProperty(key, flag(t, key));
        }
        s.addProperty("is_editable", !cancelled(t));
        s.addProperty("migration_type", 0);
        s.addProperty("cost", number(t, "cost"));
        s.addProperty("price_payment_next", number(t, "cost"));
        s.addProperty("status", number(t, "status") != 0 ? number(t, "status") : flag(t, "is_active") ? 30 : 20);
        s.addProperty("status_title", text(t, "status_title"));
        s.addProperty("status_level", 0);
        s.addProperty("is_upgrade_exists", number(t, "upgrade_price") > 0);
        if (!s.has("upgrade_price")) s.add("upgrade_price", JsonNull.INSTANCE);
        JsonObject method = new JsonObject();
        method.addProperty("id", number(t, "payment_type"));
        method.addProperty("text", paymentText(number(t, "payment_type")));
        method.addProperty("is_editable", true);
        method.addProperty("is_visible", true);
        s.add("payment_method", method);
        s.addProperty("web_edit_url", "");
        s.addProperty("offer_url", text(call.store.object("tariff_plans"), "offer_url"));
        for (String key : new String[]{"date_active_from", "date_active_to", "date_payment_next"}) s.addProperty(key, number(t, key));
        s.addProperty("price_set_id", text(call.store.object("tariff_plans"), "price_set_id"));
        JsonArray benefits = new JsonArray();
        for (JsonElement b : array(t, "benefits")) {
            JsonObject benefit = b.getAsJsonObject().deepCopy();
            for (String key : new String[]{"price", "limit_price", "vas_price"}) benefit.remove(key);
            benefits.add(benefit);
        }
        s.add("benefits", benefits);
        JsonArray features = new JsonArray();
        for (JsonElement f : array(t, "features")) features.add(feature(call, f.getAsJsonObject()));
        s.add("features", features);
        JsonObject card = call.store.find("cards", text(t, "card_id"));
        s.add("user_card", card == null || !text(t, "user_id").equals(Start.owner(card, "user_id")) ? JsonNull.INSTANCE : card);
        s.add("info_payment_next", JsonNull.INSTANCE);
        return s;
    }

    /** A tariff priced from the request's benefits and paid features, stored for the user waiting for payment. */
    static Object create(ApiServer.Call call, boolean deferred) {
        String me = text(call.requireUser(), "id");
        JsonArray benefits = benefits(call, call.json());
        JsonArray paid = paidFeatures(call, call.json());
        if (benefits.size() == 0 && paidPrice(paid) == 0) throw new ApiServer.Failure(400, "Bad Request", "choose a package or a feature");
        JsonObject tariff = newTariff(call, me, text(limits(call.store), "tariff_title"), total(benefits, paid), deferred);
        tariff.add("benefits", benefits);
        tariff.add("request", call.json().deepCopy());
        return shown(call, tariff);
    }

    static JsonObject newTariff(ApiServer.Call call, String me, String title, long cost, boolean deferred) {
        JsonObject tariff = new JsonObject();
        tariff.addProperty("id", call.store.newId());
        tariff.addProperty("root_id", text(tariff, "id"));
        tariff.addProperty("user_id", me);
        tariff.addProperty("tariff_title", title.isEmpty() ? "Tariff" : title);
        tariff.addProperty("cost", cost);
        tariff.addProperty("is_active", false);
        tariff.addProperty("is_paid", false);
        tariff.addProperty("is_deferred", deferred);
        tariff.addProperty("status", 20);
        tariff.addProperty("status_title", "waiting for payment");
        JsonObject body = call.json();
        payment(tariff, body);
        tariff.addProperty("autoprolongation", flag(body, "autoprolongation"));
        tariff.add("features", new JsonArray());
        tariff.add("benefits", new JsonArray());
        call.store.add("tariffs", tariff);
        return tariff;
    }

    /** A change of a stored tariff (or of a deferred one): its new benefits and price; a paid tariff keeps what it
     *  has and the difference waits for payment as an upgrade. */
    static Object change(ApiServer.Call call, boolean deferred) {
        JsonObject tariff = own(call);
        if (deferred && !flag(tariff, "is_deferred")) throw new ApiServer.Failure(400, "Bad Request", "not a deferred tariff");
        JsonArray benefits = benefits(call, call.json());
        JsonArray paid = paidFeatures(call, call.json());
        if (benefits.size() == 0 && paidPrice(paid) == 0) throw new ApiServer.Failure(400, "Bad Request", "choose a package or a feature");
        long cost = total(benefits, paid);
        if (flag(tariff, "is_paid")) {
            tariff.addProperty("upgrade_price", Math.max(0, cost - paidFor(call, tariff)));
            tariff.add("upgrade_benefits", benefits);
        } else {
            tariff.addProperty("cost", cost);
            tariff.add("benefits", benefits);
        }
        tariff.add("request", call.json().deepCopy());
        payment(tariff, call.json());
        return shown(call, tariff);
    }

    /** A stored bundle ("tariff_bundles": id, title, cost, benefits) taken as a tariff waiting for payment. */
    static Object bundle(ApiServer.Call call) {
        String me = text(call.requireUser(), "id");
        JsonObject bundle = call.store.find("tariff_bundles", text(call.json(), "bundle_id"));
        if (bundle == null) throw new ApiServer.Failure(400, "Bad Request", "no bundle " + text(call.json(), "bundle_id"));
        JsonObject tariff = newTariff(call, me, text(bundle, "title"), number(bundle, "cost"), false);
        tariff.add("benefits", array(bundle, "benefits").deepCopy());
        tariff.add("features", array(bundle, "features").deepCopy());
        tariff.addProperty("bundle_id", text(bundle, "id"));
        return shown(call, tariff);
    }

    // ---- a tariff's placements: the package of the user's active tariff that covers an advert's category

    /** The package (benefit) of the tariff whose category is one of the given categories (by their slugs), or null. */
    static JsonObject coveringPackage(Store store, JsonObject tariff, String... categoryIds) {
        for (JsonElement e : array(tariff, "benefits")) {
            String slug = text(object(e.getAsJsonObject(), "context"), "slug_id");
            for (String id : categoryIds) if (!slug.isEmpty() && slug.equals(Start.slug(store, id))) return e.getAsJsonObject();
        }
        return null;
    }

    /** The placements of a package not used yet. */
    static long placementsLeft(JsonObject benefit) {
        JsonObject context = object(benefit, "context");
        return Math.max(0, number(context, "size") - number(context, "used"));
    }

    /** A new advert of the user in a category of her active tariff takes one of its package's placements; with none
     *  left it goes to the archive past the limit (archive mode 9), to be published by an add-on. */
    static void place(Store store, String me, JsonObject product) {
        JsonObject tariff = active(store, me);
        JsonObject benefit = tariff == null ? null : coveringPackage(store, tariff, text(product, "category"), text(product, "subcategory"));
        if (benefit == null) return;
        if (placementsLeft(benefit) > 0) {
            object(benefit, "context").addProperty("used", number(object(benefit, "context"), "used") + 1);
        } else {
            product.addProperty("is_archived", true);
            product.addProperty("archive_mode", 9);
        }
    }

    /** The promotion list's tariff info: the user's active tariff when one of its packages covers the advert's
     *  category (add-ons to it can be bought), else null. */
    static JsonElement vasInfo(Store store, String me, JsonObject product) {
        JsonObject tariff = active(store, me);
        if (tariff == null || coveringPackage(store, tariff, text(product, "category"), text(product, "subcategory")) == null) return JsonNull.INSTANCE;
        JsonObject info = new JsonObject();
        info.addProperty("id", text(tariff, "id"));
        info.addProperty("offer_url", offerUrl(store, tariff));
        info.addProperty("name", text(tariff, "tariff_title"));
        info.addProperty("is_addition_available", true);
        return info;
    }

    /** The tariff's offer: its own, else the plans'. */
    static String offerUrl(Store store, JsonObject tariff) {
        return text(tariff, "offer_url").isEmpty() ? text(store.object("tariff_plans"), "offer_url") : text(tariff, "offer_url");
    }

    // ---- add-ons: more placements in a category of the user's tariff

    /** The add-on's price: each benefit item's added size at the single price of the tariff's package of that
     *  category and region (the stored packages' cheapest single price when the tariff has none there), a promotion
     *  (vas_boost, vas_turbo, vas_premium, vas_super) at the cheapest single price of its stored packages. For an
     *  advert past the limit (product_id, no size) it is one placement in the advert's category. */
    static JsonArray additions(ApiServer.Call call, JsonObject tariff) {
        JsonObject body = call.json();
        String slug = text(body, "category_slug_id");
        JsonObject product = call.store.find("products", text(body, "product_id"));
        JsonObject covering = product == null ? null : coveringPackage(call.store, tariff, text(product, "category"), text(product, "subcategory"));
        if (slug.isEmpty() && covering != null) slug = text(object(covering, "context"), "slug_id");
        JsonArray out = new JsonArray();
        for (JsonElement e : array(body, "benefit_items")) {
            JsonObject item = e.getAsJsonObject();
            if (!item.has("add_size") && product != null) item.addProperty("add_size", 1);
            if (number(item, "add_size") <= 0) continue;
            long single = 0;
            boolean vas = text(item, "type").startsWith("vas_");
            for (JsonElement p : vas ? array(object(limits(call.store), "vas"), text(item, "type").substring(4)) : array(limits(call.store), "packages")) {
                JsonObject pack = vas ? p.getAsJsonObject() : limitPackage(p.getAsJsonObject());
                if (!vas && !slug.isEmpty() && !slug.equals(text(pack, "category_slug_id"))) continue;
                long s = vas ? number(pack, "price") / Math.max(1, number(pack, "value")) : number(pack, "single_cost");
                if (single == 0 || s < single) single = s;
            }
            JsonObject addition = new JsonObject();
            addition.addProperty("type", text(item, "type"));
            addition.addProperty("category_slug_id", slug);
            addition.addProperty("size", number(item, "add_size"));
            addition.addProperty("price", single * number(item, "add_size"));
            out.add(addition);
        }
        return out;
    }

    static JsonObject additionTariff(ApiServer.Call call) {
        String me = text(call.requireUser(), "id");
        String id = text(call.json(), "tariff_id");
        JsonObject tariff = id.isEmpty() ? active(call.store, me) : call.store.find("tariffs", id);
        if (tariff == null || !me.equals(text(tariff, "user_id"))) throw new ApiServer.Failure(400, "Bad Request", "no tariff to add to");
        return tariff;
    }

    /** The add-on's preview: what the added placements cost. */
    static Object additionPreview(ApiServer.Call call) {
        JsonObject tariff = additionTariff(call);
        JsonArray additions = additions(call, tariff);
        long cost = 0;
        for (JsonElement a : additions) cost += number(a.getAsJsonObject(), "price");
        JsonObject preview = previewOf(call, "update", new JsonArray(), new JsonArray(), null);
        for (String key : new String[]{"original_cost", "cost", "remaining_cost", "remaining_original_cost"}) preview.addProperty(key, cost);
        preview.addProperty("next_cost", number(tariff, "cost"));
        preview.addProperty("cost_duration_text", priceText(cost));
        preview.addProperty("subscription_price_text", priceText(cost));
        return preview;
    }

    /** The add-on taken: stored on the tariff, its price waiting for payment as an upgrade. */
    static Object addition(ApiServer.Call call) {
        JsonObject tariff = additionTariff(call);
        JsonArray additions = additions(call, tariff);
        if (additions.size() == 0) throw new ApiServer.Failure(400, "Bad Request", "nothing to add");
        long cost = 0;
        for (JsonElement a : additions) cost += number(a.getAsJsonObject(), "price");
        tariff.add("additions", additions);
        tariff.addProperty("upgrade_price", cost);
        payment(tariff, call.json());
        JsonObject answer = shown(call, tariff);
        answer.addProperty("cost", cost);
        return answer;
    }

    // ---- the user's tariffs: actions

    /** Prolonging (resuming): the tariff renews again at its end; one no longer active waits for payment. */
    static Object prolong(ApiServer.Call call) {
        JsonObject tariff = own(call);
        if (cancelled(tariff)) throw new ApiServer.Failure(400, "Bad Request", "the tariff is cancelled");
        tariff.addProperty("autoprolongation", !call.json().has("autoprolongation") || flag(call.json(), "autoprolongation"));
        if (!flag(tariff, "is_active")) {
            tariff.addProperty("is_paid", false);
            tariff.addProperty("status", 20);
            tariff.addProperty("status_title", "waiting for payment");
        }
        return shown(call, tariff);
    }

    /** Cancelling: an active tariff runs to its end and does not renew; one not active yet is cancelled (it stays
     *  in the list, cancelled). */
    static Object cancel(ApiServer.Call call) {
        JsonObject tariff = own(call);
        tariff.addProperty("autoprolongation", false);
        if (!flag(tariff, "is_active")) {
            tariff.addProperty("is_cancelled", true);
            tariff.addProperty("status", 40);
            tariff.addProperty("status_title", "Cancelled");
        }
        return shown(call, tariff);
    }

    /** A tariff's packages as the tariff info lists them: each with one row of its placements (size and used). */
    static JsonArray infoBenefits(JsonObject t) {
        JsonArray out = new JsonArray();
        for (JsonElement e : array(t, "benefits")) {
            JsonObject b = e.getAsJsonObject(), context = object(b, "context");
            if (b.has("items")) {
                out.add(b);
                continue;
            }
            JsonObject item = new JsonObject();
            item.addProperty("type", "limits");
            item.addProperty("title", text(b, "title"));
            item.add("icon", b.get("icon"));
            item.addProperty("size_text", number(context, "used") + " / " + number(context, "size"));
            item.addProperty("size", number(context, "size"));
            item.addProperty("used", number(context, "used"));
            JsonArray items = new JsonArray();
            items.add(item);
            JsonObject shown = new JsonObject();
            shown.addProperty("id", text(b, "id"));
            shown.addProperty("title", text(b, "title"));
            shown.add("icon", b.get("icon"));
            shown.add("items", items);
            out.add(shown);
        }
        return out;
    }

    /** The user's stored tariffs in the app's Tariff shape. */
    static Object list(ApiServer.Call call) {
        JsonArray out = new JsonArray();
        for (JsonElement e : Business.tariffs(call.store, text(call.requireUser(), "id"))) out.add(shown(call, e.getAsJsonObject()));
        return out;
    }

    /** The tariff's payment method. */
    static Object paymentType(ApiServer.Call call) {
        JsonObject tariff = own(call);
        if (!call.json().has("payment_type")) throw new ApiServer.Failure(400, "Bad Request", "choose a payment method");
        payment(tariff, call.json());
        return shown(call, tariff);
    }

    /** The payment method a request chose (payment_type or payment_method, as the app numbers them: 1 card, 2 phone,
     *  3 invoice, 4 wallet) and its card, if any, stored on the tariff. */
    static void payment(JsonObject tariff, JsonObject body) {
        if (body.has("payment_type") || body.has("payment_method")) {
            tariff.addProperty("payment_type", number(body, body.has("payment_type") ? "payment_type" : "payment_method"));
        }
        if (!text(body, "card_id").isEmpty()) tariff.addProperty("card_id", text(body, "card_id"));
    }

    /** What the payment method row reads for a payment type. */
    static String paymentText(long type) {
        String[] names = {"", "Bank card", "Phone", "Invoice", "Wallet"};
        return type > 0 && type < names.length ? names[(int) type] : "";
    }

    /** A trial of a feature: the feature of the plans' dictionary ("tariff_plans".features, or a stored paid
     *  feature's option) joins the tariff's features. */
    static Object addFeature(ApiServer.Call call) {
        JsonObject tariff = own(call);
        String slug = text(call.json(), "option_slug");
        JsonObject found = null;
        for (JsonElement e : array(call.store.object("tariff_plans"), "features")) {
            if (slug.equals(text(e.getAsJsonObject(), "slug"))) found = e.getAsJsonObject();
        }
        for (JsonElement e : call.store.list("tariff_paid_features")) {
            for (JsonElement o : array(e.getAsJsonObject(), "options")) if (slug.equals(text(o.getAsJsonObject(), "slug"))) found = e.getAsJsonObject();
        }
        if (found == null) throw new ApiServer.Failure(400, "Bad Request", "no feature " + slug);
        if (!tariff.has("features")) tariff.add("features", new JsonArray());
        JsonObject feature = found.deepCopy();
        feature.remove("options");
        feature.addProperty("is_trial", true);
        tariff.getAsJsonArray("features").add(feature);
        JsonObject answer = new JsonObject();
        answer.addProperty("title", text(found, "name"));
        JsonArray description = array(found, "description");
        answer.addProperty("description", description.size() > 0 ? description.get(0).getAsString() : "");
        answer.addProperty("button_text", text(found, "name"));
        answer.addProperty("feature_slug", text(found, "slug"));
        return answer;
    }

    /** Auto-prolongation switched on or off. */
    static Object autoprolongation(ApiServer.Call call) {
        JsonObject tariff = own(call);
        if (!call.json().has("autoprolongation")) throw new ApiServer.Failure(400, "Bad Request", "autoprolongation missing");
        tariff.addProperty("autoprolongation", flag(call.json(), "autoprolongation"));
        return shortForm(tariff);
    }

    static JsonObject shortForm(JsonObject tariff) {
        JsonObject s = new JsonObject();
        s.addProperty("id", text(tariff, "id"));
        s.addProperty("user_id", text(tariff, "user_id"));
        s.addProperty("root_id", text(tariff, "root_id").isEmpty() ? text(tariff, "id") : text(tariff, "root_id"));
        s.addProperty("status", number(tariff, "status"));
        s.addProperty("payment_type", number(tariff, "payment_type"));
        s.addProperty("autoprolongation", flag(tariff, "autoprolongation"));
        return s;
    }

    /** The user's deferred tariffs are cancelled. */
    static Object cancelDeferred(ApiServer.Call call) {
        String me = text(call.requireUser(), "id");
        int n = 0;
        for (JsonElement e : Business.tariffs(call.store, me)) {
            JsonObject t = e.getAsJsonObject();
            if (!flag(t, "is_deferred") || cancelled(t)) continue;
            t.addProperty("is_cancelled", true);
            t.addProperty("status", 40);
            t.addProperty("status_title", "Cancelled");
            n++;
        }
        if (n == 0) throw new ApiServer.Failure(400, "Bad Request", "no deferred tariff");
        return new JsonObject();
    }

    // ---- payments: pages that never confirm, wallet payments that stay unpaid

    /** What paying the tariff pays: an unpaid tariff's cost, else the add-on or change of it that waits for payment. */
    static long due(JsonObject t) {
        return flag(t, "is_paid") ? number(t, "upgrade_price") : number(t, "cost");
    }

    /** Paying by a saved card: the page names the card and what is to be paid; it never confirms. */
    static Object payCardPage(ApiServer.Call call) {
        JsonObject t = call.store.require("tariffs", call.param("id"));
        JsonObject card = call.store.find("cards", call.param("card_id"));
        String mask = card == null ? "" : text(card, "mask");
        return ApiServer.Reply.page(text(t, "tariff_title"), priceText(due(t)), "card " + mask, text(t, "status_title"));
    }

    /** Paying an upgrade by card: the page reads the upgrade's price; it never confirms. */
    static Object upgradePayPage(ApiServer.Call call) {
        JsonObject t = call.store.require("tariffs", call.param("id"));
        return ApiServer.Reply.page(text(t, "tariff_title"), "upgrade " + priceText(number(t, "upgrade_price")), "waiting for payment");
    }

    /** A wallet payment (of the tariff or of its upgrade): recorded, unpaid; the balance and the tariff stay. */
    static Object payWallet(ApiServer.Call call, boolean upgrade) {
        JsonObject t = own(call);
        JsonObject payment = new JsonObject();
        payment.addProperty("tariff_id", text(t, "id"));
        payment.addProperty("wallet_id", call.json().has("wallet_id") ? text(call.json(), "wallet_id") : call.param("wallet_id"));
        payment.addProperty("amount", upgrade ? number(t, "upgrade_price") : due(t));
        payment.addProperty("kind", upgrade ? "upgrade" : "tariff");
        payment.addProperty("status", "unpaid");
        call.store.add("tariff_wallet_payments", payment);
        System.out.println("apiserver: wallet payment of tariff " + text(t, "id") + " left unpaid");
        return new JsonObject();
    }
}
