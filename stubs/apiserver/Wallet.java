// Stand-in for the app's servers: the handlers of the wallet's documents, EDI, requisites and statement (from the
// signed-in user's stored wallet; a statement is recorded, no mail is sent) and of the own store's GraphQL operations
// (tariff notice, drafts, moderation errors, a block's product list, store search suggestions and categories).
package apiserver;

import static apiserver.Business.data;
import static apiserver.Business.typed;
import static apiserver.Start.flag;
import static apiserver.Start.number;
import static apiserver.Start.owner;
import static apiserver.Start.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class Wallet {
    private Wallet() {
    }

    static void register(ApiServer server) {
        // wallet documents and EDI
        server.graphql("DocumentManagementData", call -> wallets(documentManagement(call, requireWallet(call))));
        server.graphql("WalletDocuments", Wallet::documents);
        server.graphql("AccountingDocumentsDisable", Wallet::accountingDocumentsDisable);
        server.graphql("EdoDisable", Wallet::edoDisable);
        server.graphql("WalletEdoData", Wallet::edoData);
        server.graphql("EdoEnable", Wallet::edoEnable);
        server.web("GET", "wallet-documents/{id}", Wallet::documentPage);
        // wallet requisites
        server.graphql("WalletProperties", Wallet::properties);
        server.graphql("WalletRegions", Wallet::regions);
        server.graphql("GetWalletPropertiesSuggestion", Wallet::suggestion);
        server.graphql("SetWalletProperties", Wallet::setProperties);
        // wallet statement
        server.graphql("SendTransactionsToEmail", Wallet::sendTransactions);
        // own store
        server.graphql("StoreTariffNotification", Wallet::tariffNotification);
        server.graphql("PublishStoreDraft", call -> draft(call, "publishDrafts", true));
        server.graphql("DeleteStoreDraft", call -> draft(call, "deleteDrafts", false));
        server.graphql("StoreModerationErrorsList", Wallet::moderationErrors);
        server.graphql("StoreBlockProductList", Wallet::blockProductList);
        server.graphql("Suggestions", Wallet::suggestions);
        server.graphql("StoreCategories", Wallet::storeCategories);
    }

    // ---- wallet: the signed-in user's stored wallet ("wallets"), its documents ("wallet_documents"), the EDI
    // operators ("edo_operators"), the regions ("wallet_regions") and the companies a tax number names ("companies")

    static JsonObject requireWallet(ApiServer.Call call) {
        JsonObject wallet = Money.myWallet(call);
        if (wallet == null) throw new ApiServer.Failure(404, "Not Found", "no wallet");
        return wallet;
    }

    /** The wallet the mutation names, which must be the user's own. */
    static JsonObject namedWallet(ApiServer.Call call, String variable) {
        JsonObject wallet = requireWallet(call);
        if (!text(wallet, "id").equals(text(call.variables(), variable))) {
            throw new ApiServer.Failure(404, "Not Found", "wallet " + text(call.variables(), variable));
        }
        return wallet;
    }

    static JsonObject wallets(JsonObject wallet) {
        JsonArray wallets = new JsonArray();
        wallets.add(wallet);
        return data("wallets", wallets);
    }

    static JsonObject object(JsonObject o, String key) {
        if (!o.has(key) || !o.get(key).isJsonObject()) o.add(key, new JsonObject());
        return o.getAsJsonObject(key);
    }

    /** The wallet's EDI state: on or off, the data sent with it, and the stored operators. */
    static JsonObject edo(ApiServer.Call call, JsonObject wallet) {
        JsonObject stored = object(wallet, "edo");
        JsonObject edo = new JsonObject();
        edo.addProperty("isActive", flag(stored, "isActive"));
        if (stored.has("data") && stored.get("data").isJsonObject()) {
            JsonObject data = new JsonObject();
            data.addProperty("operatorId", text(stored.getAsJsonObject("data"), "operatorId"));
            data.addProperty("edoId", text(stored.getAsJsonObject("data"), "edoId"));
            edo.add("data", data);
        } else {
            edo.add("data", JsonNull.INSTANCE);
        }
        JsonArray operators = new JsonArray();
        for (JsonElement e : call.store.list("edo_operators")) {
            JsonObject operator = new JsonObject();
            operator.addProperty("id", text(e.getAsJsonObject(), "id"));
            operator.addProperty("title", text(e.getAsJsonObject(), "title"));
            operators.add(operator);
        }
        edo.add("operators", operators);
        return edo;
    }

    /** The DocumentManagementData fragment of the wallet. */
    static JsonObject documentManagement(ApiServer.Call call, JsonObject wallet) {
        JsonObject answer = new JsonObject();
        answer.addProperty("__typename", "Wallet");
        answer.addProperty("id", text(wallet, "id"));
        answer.add("edo", edo(call, wallet));
        JsonObject accounting = new JsonObject();
        accounting.addProperty("isActive", flag(object(wallet, "accountingDocuments"), "isActive"));
        answer.add("accountingDocuments", accounting);
        return answer;
    }

    static int year(JsonObject document) {
        String date = text(document, "date");
        return date.length() >= 4 && date.substring(0, 4).matches("\\d{4}") ? Integer.parseInt(date.substring(0, 4)) : 0;
    }

    /** The wallet's stored documents of the years asked (all when none), newest first, a range of them, and the
     *  years they span. */
    static Object documents(ApiServer.Call call) {
        JsonObject wallet = requireWallet(call);
        JsonArray wanted = call.variables().has("years") && call.variables().get("years").isJsonArray()
                ? call.variables().getAsJsonArray("years") : new JsonArray();
        List<JsonObject> found = new ArrayList<>();
        List<Integer> years = new ArrayList<>();
        for (JsonElement e : call.store.list("wallet_documents")) {
            JsonObject d = e.getAsJsonObject();
            if (!text(wallet, "id").equals(text(d, "wallet_id"))) continue;
            if (!years.contains(year(d))) years.add(year(d));
            boolean inYears = wanted.size() == 0;
            for (JsonElement y : wanted) inYears |= y.getAsInt() == year(d);
            if (inYears) found.add(d);
        }
        years.sort((a, b) -> b - a);
        found.sort((a, b) -> text(b, "date").compareTo(text(a, "date")));
        JsonObject range = call.variables().has("range") ? call.variables().getAsJsonObject("range") : new JsonObject();
        int offset = (int) number(range, "offset");
        int limit = (int) number(range, "limit");
        JsonArray page = new JsonArray();
        for (int i = Math.min(offset, found.size()); i < Math.min(found.size(), offset + limit); i++) {
            JsonObject d = found.get(i);
            JsonObject document = new JsonObject();
            document.addProperty("__typename", "WalletDocument");
            document.addProperty("date", text(d, "date"));
            document.addProperty("name", text(d, "name"));
            document.addProperty("urlFull", call.base() + "/wallet-documents/" + text(d, "id"));
            document.addProperty("pdf", call.base() + "/wallet-documents/" + text(d, "id"));
            page.add(document);
        }
        JsonArray yearList = new JsonArray();
        for (int y : years) yearList.add(y);
        JsonObject documents = new JsonObject();
        documents.addProperty("__typename", "WalletDocuments");
        documents.add("years", yearList);
        documents.addProperty("count", found.size());
        documents.add("data", page);
        return wallets(data("documents", documents));
    }

    /** A stored document as a page: its name and date. */
    static Object documentPage(ApiServer.Call call) {
        JsonObject d = call.store.require("wallet_documents", call.param("id"));
        return ApiServer.Reply.page(text(d, "name"), text(d, "date"));
    }

    /** The mutation's answer: wallet { <key> { wallet { ...DocumentManagementData } } }. */
    static JsonObject documentsChanged(ApiServer.Call call, String key, JsonObject wallet) {
        return data("wallet", data(key, data("wallet", documentManagement(call, wallet))));
    }

    /** Paper documents by mail are switched off (before EDI is applied for). */
    static Object accountingDocumentsDisable(ApiServer.Call call) {
        JsonObject wallet = namedWallet(call, "walletId");
        object(wallet, "accountingDocuments").addProperty("isActive", false);
        return documentsChanged(call, "accountingDocumentsDisable", wallet);
    }

    /** EDI is switched off (the data sent with it is kept, and the form offers it again). */
    static Object edoDisable(ApiServer.Call call) {
        JsonObject wallet = namedWallet(call, "walletId");
        object(wallet, "edo").addProperty("isActive", false);
        return documentsChanged(call, "edoDisable", wallet);
    }

    /** The EDI form: the wallet's EDI state and the stored operators. */
    static Object edoData(ApiServer.Call call) {
        JsonObject wallet = requireWallet(call);
        JsonObject answer = new JsonObject();
        answer.addProperty("id", text(wallet, "id"));
        answer.add("edo", edo(call, wallet));
        return wallets(answer);
    }

    /** EDI is switched on with the form's operator (a stored one) and EDI id, which are stored. */
    static Object edoEnable(ApiServer.Call call) {
        JsonObject wallet = namedWallet(call, "walletId");
        JsonObject input = call.variables().has("data") && call.variables().get("data").isJsonObject()
                ? call.variables().getAsJsonObject("data") : new JsonObject();
        if (call.store.find("edo_operators", text(input, "operatorId")) == null || text(input, "edoId").isEmpty()) {
            throw new ApiServer.Failure(400, "Bad Request", "an EDI operator and id are needed");
        }
        JsonObject edo = object(wallet, "edo");
        JsonObject stored = new JsonObject();
        stored.addProperty("operatorId", text(input, "operatorId"));
        stored.addProperty("edoId", text(input, "edoId"));
        edo.add("data", stored);
        edo.addProperty("isActive", true);
        JsonObject answer = new JsonObject();
        answer.add("edo", data("isActive", new com.google.gson.JsonPrimitive(true)));
        return data("wallet", data("edoEnable", data("wallet", answer)));
    }

    static final String[] PROPERTY_FIELDS = {"name", "contactName", "contactPhone", "contactFax", "contactEmail", "contactorName",
            "contactorPosition", "contactorContractType", "ogrn", "inn", "bik", "kpp", "bankName", "bankAccount",
            "bankCorrespondentAccount", "addressZip", "addressRegion", "addressCity", "addressStreet", "addressHouse", "actualZip",
            "actualCity", "actualStreet", "actualHouse", "mailingZip", "mailingCity", "mailingStreet", "mailingHouse"};

    /** Stored requisites as the WalletBaseProperties fields (each present, null when not stored). */
    static JsonObject baseProperties(String typename, JsonObject stored) {
        JsonObject properties = new JsonObject();
        properties.addProperty("__typename", typename);
        properties.addProperty("type", text(stored, "type").isEmpty() ? "INDIVIDUAL" : text(stored, "type"));
        for (String key : PROPERTY_FIELDS) properties.add(key, stored.has(key) ? stored.get(key) : JsonNull.INSTANCE);
        return properties;
    }

    /** The wallet with its stored requisites, their status and the errors stored against them. */
    static Object properties(ApiServer.Call call) {
        JsonObject stored = requireWallet(call);
        JsonObject wallet = ((JsonObject) Money.walletCurrent(call)).getAsJsonObject("walletCurrent");
        JsonObject saved = object(stored, "properties");
        JsonObject properties = baseProperties("WalletProperties", saved);
        properties.addProperty("status", text(saved, "status").isEmpty() ? "NONE" : text(saved, "status"));
        properties.add("errors", saved.has("errors") && saved.get("errors").isJsonObject() ? saved.get("errors") : new JsonObject());
        wallet.add("properties", properties);
        return wallets(wallet);
    }

    static Object regions(ApiServer.Call call) {
        JsonArray regions = new JsonArray();
        for (JsonElement e : call.store.list("wallet_regions")) {
            JsonObject region = new JsonObject();
            region.addProperty("id", text(e.getAsJsonObject(), "id"));
            region.addProperty("title", text(e.getAsJsonObject(), "title"));
            regions.add(region);
        }
        return data("walletRegions", regions);
    }

    /** The stored company (or a stored wallet's requisites) of the tax number typed; none when nothing matches. */
    static Object suggestion(ApiServer.Call call) {
        JsonObject query = call.variables().has("query") ? call.variables().getAsJsonObject("query") : new JsonObject();
        String inn = text(query, "inn");
        JsonArray found = new JsonArray();
        List<JsonObject> candidates = new ArrayList<>();
        for (JsonElement e : call.store.list("companies")) candidates.add(e.getAsJsonObject());
        for (JsonElement e : call.store.list("wallets")) candidates.add(object(e.getAsJsonObject(), "properties"));
        for (JsonObject c : candidates) {
            if (!inn.isEmpty() && inn.equals(text(c, "inn")) && found.size() == 0) found.add(baseProperties("WalletPropertiesSuggestion", c));
        }
        return data("walletPropertiesSuggestions", found);
    }

    /** The requisites sent are stored on the wallet; with no moderation here they are taken as they are (ACTIVE). */
    static Object setProperties(ApiServer.Call call) {
        JsonObject wallet = namedWallet(call, "walletID");
        JsonObject sent = call.variables().getAsJsonObject("properties");
        JsonObject saved = object(wallet, "properties");
        for (Map.Entry<String, JsonElement> e : sent.entrySet()) saved.add(e.getKey(), e.getValue());
        saved.addProperty("status", "ACTIVE");
        saved.remove("errors");
        JsonObject properties = new JsonObject();
        properties.addProperty("status", "ACTIVE");
        properties.add("errors", new JsonObject());
        return data("wallet", data("setProperties", data("properties", properties)));
    }

    /** A statement asked for by e-mail is recorded ("wallet_reports"); no mail is sent. */
    static Object sendTransactions(ApiServer.Call call) {
        JsonObject wallet = namedWallet(call, "walletID");
        JsonObject v = call.variables();
        if (!text(v, "email").matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new ApiServer.Failure(400, "Bad Request", "no e-mail address");
        JsonObject report = new JsonObject();
        report.addProperty("wallet_id", text(wallet, "id"));
        report.addProperty("email", text(v, "email"));
        report.add("types", v.get("types"));
        report.add("productType", v.has("productType") ? v.get("productType") : JsonNull.INSTANCE);
        report.add("date", v.get("date"));
        call.store.add("wallet_reports", report);
        System.out.println("apiserver: statement of wallet " + text(wallet, "id") + " for " + text(v, "email") + " (recorded, no mail sent)");
        JsonObject sent = new JsonObject();
        sent.addProperty("__typename", "WalletSendTransactions");
        sent.add("wallet", data("id", new com.google.gson.JsonPrimitive(text(wallet, "id"))));
        return data("wallet", data("sendTransactions", sent));
    }

    // ---- own store: the stored stores ("stores", each with its pages and blocks, an optional "draft" of info fields),
    // the users' stored tariff notices ("tariff_notices" on a user) and the store owner's adverts

    /** The signed-in user's stored tariff notice about stores (tariffNotices null when none is stored; another user's
     *  notices are not shown). */
    static Object tariffNotification(ApiServer.Call call) {
        JsonObject user = call.store.find("users", text(call.variables(), "userId"));
        if (user == null) return data("user", JsonNull.INSTANCE);
        if (!text(call.requireUser(), "id").equals(text(user, "id"))) user = new JsonObject();
        JsonObject answer = new JsonObject();
        answer.addProperty("__typename", "User");
        JsonObject notices = user.has("tariff_notices") && user.get("tariff_notices").isJsonObject() ? user.getAsJsonObject("tariff_notices") : null;
        if (notices == null || !notices.has("store") || !notices.get("store").isJsonObject()) {
            answer.add("tariffNotices", JsonNull.INSTANCE);
        } else {
            JsonObject stored = notices.getAsJsonObject("store");
            JsonObject store = new JsonObject();
            for (String key : new String[]{"title", "description", "actionType", "buttonText"}) store.addProperty(key, text(stored, key));
            store.add("userTariffId", stored.has("userTariffId") ? stored.get("userTariffId") : JsonNull.INSTANCE);
            answer.add("tariffNotices", data("store", store));
        }
        return data("user", answer);
    }

    /** The owner's store draft: published (its fields become the store's) or deleted; either way the draft goes. */
    static Object draft(ApiServer.Call call, String key, boolean publish) {
        JsonObject shop = Business.ownStore(call, text(call.variables(), "storeId"));
        if (shop == null || !shop.has("draft") || !shop.get("draft").isJsonObject()) {
            return data("store", data(key, Business.invalid(shop == null ? "no such store" : "the store has no draft")));
        }
        JsonObject draft = shop.remove("draft").getAsJsonObject();
        if (publish) for (Map.Entry<String, JsonElement> e : draft.entrySet()) shop.add(e.getKey(), e.getValue());
        JsonObject success = new JsonObject();
        success.addProperty("__typename", "StoreHandleSuccess");
        success.addProperty("id", text(shop, "id"));
        return data("store", data(key, success));
    }

    /** Errors stored against a page or block ({field, fieldId, text}) as StoreEditFieldError items. */
    static JsonArray fieldErrors(JsonObject stored) {
        JsonArray errors = new JsonArray();
        if (!stored.has("errors") || !stored.get("errors").isJsonArray()) return errors;
        for (JsonElement e : stored.getAsJsonArray("errors")) {
            JsonObject s = e.getAsJsonObject();
            JsonObject error = new JsonObject();
            error.addProperty("__typename", "StoreFieldError");
            error.addProperty("fieldSlug", text(s, "field"));
            error.add("fieldId", s.has("fieldId") ? s.get("fieldId") : JsonNull.INSTANCE);
            error.addProperty("errorText", text(s, "text"));
            error.addProperty("errorUrl", text(s, "url"));
            errors.add(error);
        }
        return errors;
    }

    /** The number of errors stored against the store's pages and blocks. */
    static int storeErrorCount(JsonObject shop) {
        int count = 0;
        for (JsonElement e : shop.has("pages") ? shop.getAsJsonArray("pages") : new JsonArray()) {
            JsonObject page = e.getAsJsonObject();
            count += fieldErrors(page).size();
            for (JsonElement b : page.has("blocks") ? page.getAsJsonArray("blocks") : new JsonArray()) count += fieldErrors(b.getAsJsonObject()).size();
        }
        return count;
    }

    /** A stored advert as a block's StoreBlockProductListItem (null when the store holds no such advert). */
    static JsonElement productItem(Store store, String productId) {
        JsonObject p = store.find("products", productId);
        if (p == null) return JsonNull.INSTANCE;
        JsonObject product = Start.feedProduct(store, p);
        product.addProperty("description", text(p, "description"));
        JsonObject item = new JsonObject();
        item.addProperty("__typename", "StoreBlockProductListItem");
        item.addProperty("isOpenable", true);
        item.addProperty("isVisible", !flag(p, "is_sold") && !flag(p, "is_archived") && !flag(p, "is_blocked"));
        item.add("product", product);
        return item;
    }

    /** A block with its stored adverts (a single-advert block's "product_id", a list's "product_ids") filled in. */
    static JsonObject withProducts(Store store, JsonObject stored, JsonObject block) {
        if (stored.has("product_id")) block.add("item", productItem(store, text(stored, "product_id")));
        if (stored.has("product_ids") && stored.get("product_ids").isJsonArray()) {
            JsonArray items = new JsonArray();
            for (JsonElement id : stored.getAsJsonArray("product_ids")) {
                JsonElement item = productItem(store, id.getAsString());
                if (!item.isJsonNull()) items.add(item);
            }
            block.add("items", items);
        }
        return block;
    }

    /** The owner's store's pages and blocks with the errors stored against them. */
    static Object moderationErrors(ApiServer.Call call) {
        JsonObject input = call.variables().has("input") ? call.variables().getAsJsonObject("input") : new JsonObject();
        JsonObject shop = Business.ownStore(call, text(input, "id"));
        if (shop == null) return data("store", JsonNull.INSTANCE);
        JsonArray pages = new JsonArray();
        for (JsonElement e : shop.has("pages") ? shop.getAsJsonArray("pages") : new JsonArray()) {
            JsonObject stored = e.getAsJsonObject();
            JsonObject page = Business.storePage(stored);
            page.add("errorsNullable", fieldErrors(stored));
            int count = page.getAsJsonArray("errorsNullable").size();
            JsonArray blocks = new JsonArray();
            for (JsonElement b : stored.has("blocks") ? stored.getAsJsonArray("blocks") : new JsonArray()) {
                JsonObject block = withProducts(call.store, b.getAsJsonObject(), Business.block(b.getAsJsonObject()));
                block.add("errosNullable", fieldErrors(b.getAsJsonObject()));
                count += block.getAsJsonArray("errosNullable").size();
                if (!block.has("previewTitle")) block.addProperty("previewTitle", "");
                blocks.add(block);
            }
            page.addProperty("errorCnt", count);
            page.add("blocks", blocks);
            pages.add(page);
        }
        return data("store", data("pages", pages));
    }

    /** The store owner's adverts on sale that match the search text and the category ids, in the sort asked (newest first when none is). */
    static List<JsonObject> ownerAdverts(ApiServer.Call call, JsonObject shop, JsonObject params) {
        String search = text(params, "search").toLowerCase(Locale.ROOT);
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : Business.storeAdverts(call.store, shop)) {
            JsonObject p = e.getAsJsonObject();
            if (!search.isEmpty() && !(text(p, "name") + " " + text(p, "description")).toLowerCase(Locale.ROOT).contains(search)) continue;
            if (!inIds(params, "categories", text(p, "category")) || !inIds(params, "subcategories", text(p, "subcategory"))) continue;
            found.add(p);
        }
        String sort = text(params, "sort");
        found.sort(sort.startsWith("PRICE") ? (a, b) -> Long.compare(number(a, "price"), number(b, "price"))
                : (a, b) -> Long.compare(number(b, "date_published"), number(a, "date_published")));
        if (sort.equals("PRICE_DESC") || sort.equals("DATE_CREATED_ASC")) java.util.Collections.reverse(found);
        return found;
    }

    static boolean inIds(JsonObject params, String key, String id) {
        if (!params.has(key) || !params.get(key).isJsonArray() || params.getAsJsonArray(key).size() == 0) return true;
        for (JsonElement e : params.getAsJsonArray(key)) if (e.getAsString().equals(id)) return true;
        return false;
    }

    /** A page of the owner's adverts for a products block, from the cursor on. */
    static Object blockProductList(ApiServer.Call call) {
        JsonObject shop = call.store.find("stores", text(call.variables(), "storeId"));
        if (shop == null) return data("store", JsonNull.INSTANCE);
        JsonObject params = call.variables().has("params") && call.variables().get("params").isJsonObject()
                ? call.variables().getAsJsonObject("params") : new JsonObject();
        List<JsonObject> found = ownerAdverts(call, shop, params);
        String after = text(call.variables(), "after");
        int from = after.matches("\\d+") ? Integer.parseInt(after) : 0;
        JsonArray edges = new JsonArray();
        for (int i = from; i < Math.min(found.size(), from + Start.PAGE); i++) {
            JsonObject edge = new JsonObject();
            edge.addProperty("__typename", "StoreBlockProductListEdge");
            edge.add("node", Start.feedProduct(call.store, found.get(i)));
            edge.addProperty("offset", i);
            edges.add(edge);
        }
        JsonObject pageInfo = new JsonObject();
        pageInfo.addProperty("__typename", "StoreBlockProductListPageInfo");
        pageInfo.addProperty("count", found.size());
        pageInfo.addProperty("endCursor", String.valueOf(from + edges.size()));
        pageInfo.addProperty("hasNextPage", from + edges.size() < found.size());
        JsonObject list = new JsonObject();
        list.add("edges", edges);
        list.add("meta", JsonNull.INSTANCE);
        list.add("pageInfo", pageInfo);
        return data("store", data("blockProductList", list));
    }

    /** Suggestions for typed text: the names of the stored adverts on sale (a store's owner's only, when a store is
     *  named; of a category, when one is named) that hold it. */
    static Object suggestions(ApiServer.Call call) {
        JsonObject input = call.variables().has("input") ? call.variables().getAsJsonObject("input") : new JsonObject();
        String typed = text(input, "text").toLowerCase(Locale.ROOT).trim();
        JsonObject shop = text(input, "storeId").isEmpty() ? null : call.store.find("stores", text(input, "storeId"));
        JsonArray adverts = new JsonArray();
        if (shop != null) {
            adverts = Business.storeAdverts(call.store, shop);
        } else {
            for (JsonObject p : Start.matching(call.store, new JsonObject())) adverts.add(p);
        }
        int limit = input.has("limitTotal") && !input.get("limitTotal").isJsonNull() ? input.get("limitTotal").getAsInt() : 10;
        List<String> texts = new ArrayList<>();
        for (JsonElement e : adverts) {
            JsonObject p = e.getAsJsonObject();
            String name = text(p, "name");
            if (typed.isEmpty() || !name.toLowerCase(Locale.ROOT).contains(typed) || texts.contains(name)) continue;
            if (input.has("categoryId") && !input.get("categoryId").isJsonNull() && !input.get("categoryId").getAsString().equals(text(p, "category"))) continue;
            if (texts.size() < limit) texts.add(name);
        }
        JsonArray suggestions = new JsonArray();
        for (String t : texts) suggestions.add(data("text", new com.google.gson.JsonPrimitive(t)));
        return data("suggestions", suggestions);
    }

    /** The stored categories (and their subcategories) that the store owner's adverts are in, as Category items. */
    static Object storeCategories(ApiServer.Call call) {
        JsonObject input = call.variables().has("input") ? call.variables().getAsJsonObject("input") : new JsonObject();
        JsonObject shop = call.store.find("stores", text(input, "id"));
        if (shop == null) return data("store", JsonNull.INSTANCE);
        List<String> used = new ArrayList<>();
        for (JsonElement e : Business.storeAdverts(call.store, shop)) {
            used.add(text(e.getAsJsonObject(), "category"));
            used.add(text(e.getAsJsonObject(), "subcategory"));
        }
        JsonArray categories = new JsonArray();
        int order = 0;
        for (JsonElement e : call.store.list("categories")) {
            JsonObject top = e.getAsJsonObject();
            if (!used.contains(text(top, "id"))) continue;
            categories.add(category(top, null, 1, order++));
            int sub = 0;
            for (JsonElement s : top.has("subcategories") ? top.getAsJsonArray("subcategories") : new JsonArray()) {
                if (used.contains(text(s.getAsJsonObject(), "id"))) categories.add(category(s.getAsJsonObject(), text(top, "id"), 2, sub++));
            }
        }
        return data("store", data("allCategories", data("categories", categories)));
    }

    static JsonObject category(JsonObject stored, String parentId, int level, int order) {
        JsonObject c = new JsonObject();
        c.addProperty("__typename", "Category");
        c.addProperty("id", Integer.parseInt(text(stored, "id")));
        if (parentId == null) c.add("parentId", JsonNull.INSTANCE);
        else c.addProperty("parentId", Integer.parseInt(parentId));
        c.addProperty("level", level);
        c.addProperty("title", text(stored, "title"));
        c.addProperty("slug", text(stored, "slug"));
        c.add("slugSEO", JsonNull.INSTANCE);
        c.addProperty("order", order);
        c.addProperty("isFakeCategory", false);
        c.add("distanceDefault", JsonNull.INSTANCE);
        c.addProperty("levelOrder", order);
        c.add("excludePresentations", JsonNull.INSTANCE);
        c.addProperty("paymentAvailable", false);
        c.add("icon", JsonNull.INSTANCE);
        return c;
    }
}
