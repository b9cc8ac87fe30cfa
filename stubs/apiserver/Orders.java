// Stand-in for the app's servers: the handlers of a safe deal's order after it is made (buying, its seller's and
// buyer's actions, delivery and its tracking, disputes) and of its pay pages (holding the money, binding a card),
// which never confirm: every payment stays unpaid.
package apiserver;

import static apiserver.Start.number;
import static apiserver.Start.owner;
import static apiserver.Start.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Binds REST routes to handlers that read and change JSON records in the call's shared store,
 * mainly orders, products, delivery points and disputes. Most order handlers first check through
 * mySide that the signed-in user is the named side of the order. They then move it along numeric
 * statuses with setStatus: book creates it at 1001, and move accepts only the statuses listed at
 * registration. Dispute handlers add history items to the stored dispute and copy the newest one
 * onto its order. Before an answer is allowed, disputeFor decides for each viewer whether the last
 * step can be answered.
 */
final class Orders {
    private Orders() {
    }

    static void register(ApiServer server) {
        // buying with a safe deal and paying
        server.rest("POST", "products/{id}/booking", Orders::book);
        server.rest("GET", "orders/{id}/buyer/hold", Orders::holdPage);
        server.rest("GET", "payment/bind_card", Orders::bindCardPage);
        // the seller's and the buyer's actions
        server.rest("PUT", "order/{id}/seller/confirm", call -> move(call, "seller", 2001));
        server.rest("PUT", "order/{id}/seller/transfer", call -> move(call, "seller", 3001));
        server.rest("PUT", "order/{id}/buyer/confirm", call -> move(call, "buyer", 3002, 3104, 3105, 5350, 5400));
        server.rest("PUT", "order/{id}/buyer/prolong", Orders::prolong);
        server.rest("GET", "orders/{id}/seller/cancel/confirm", Orders::cancelConfirm);
        server.rest("DELETE", "order/{id}/{role}/cancel", Orders::cancel);
        // delivery
        server.rest("GET", "delivery/couriers", Orders::couriers);
        server.rest("GET", "delivery/city/courier", Orders::courierCity);
        server.rest("GET", "delivery/points", Orders::points);
        server.rest("GET", "delivery/{type}/points", Orders::pointsOfType);
        server.rest("GET", "orders/{id}/delivery/point_cost", Orders::pointCost);
        server.rest("POST", "orders/{id}/delivery", Orders::chooseDelivery);
        server.rest("GET", "order/{id}/{role}/tracking", Orders::tracking);
        // disputes
        server.rest("GET", "dispute/settings", Orders::disputeSettings);
        server.rest("POST", "dispute", Orders::openDispute);
        server.rest("GET", "dispute/{id}/history", Orders::disputeHistory);
        server.rest("PUT", "dispute/{id}/resolution", Orders::offerResolution);
        server.rest("PUT", "dispute/{id}/resolution/approve", Orders::approveResolution);
        server.rest("PUT", "dispute/{id}/resolution/deny", Orders::denyResolution);
    }

    /** What each status is called on the order screen (a stored order's own status_text comes first until it moves). */
    static String statusText(int status) {
        switch (status) {
            case 1001: return "Waiting for payment";
            case 2001: return "Waiting for the seller to accept";
            case 3001: return "Waiting for the handover";
            case 3002: return "Handed over to the buyer";
            case 3003: return "Dispute opened";
            case 3004: return "Dispute with the arbiter";
            case 3101: return "Waiting for the delivery point";
            case 4001: return "Finished by time";
            case 4002: return "Finished: received";
            case 4003: return "Finished: received at the delivery point";
            case 4004: return "Finished: received from the courier";
            case 4005: return "Finished by the dispute";
            case 4006: return "Finished by the arbiter's resolution";
            case 3: return "Cancelled by the seller";
            case 5: return "Cancelled by the buyer";
            default: return "Status " + status;
        }
    }

    /** Moves a stored order to a status, as now. */
    static void setStatus(JsonObject order, int status) {
        long now = System.currentTimeMillis() / 1000;
        order.addProperty("status", status);
        order.addProperty("status_text", statusText(status));
        order.addProperty("status_date", now);
    }

    /** The stored order of the path, whose side {role} must be the signed-in user's. */
    static JsonObject mySide(ApiServer.Call call, String role) {
        JsonObject order = Money.myOrder(call);
        if (!text(call.requireUser(), "id").equals(owner(order, role))) {
            throw new ApiServer.Failure(404, "Not Found", "order " + call.param("id") + " as " + role);
        }
        return order;
    }

    static int status(JsonObject order) {
        return (int) number(order, "status");
    }

    // ---- buying and paying (PAY: nothing here gets paid)

    /** A safe-deal purchase: a new order of the signed-in buyer for someone else's advert, waiting for payment. */
    static Object book(ApiServer.Call call) {
        String me = text(call.requireUser(), "id");
        JsonObject product = call.store.require("products", call.param("id"));
        String seller = owner(product, "owner");
        if (me.equals(seller)) throw new ApiServer.Failure(400, "Bad Request", "one's own advert can't be bought");
        if (Start.flag(product, "is_sold") || Start.flag(product, "is_archived")) throw new ApiServer.Failure(400, "Bad Request", "the advert is sold");
        long price = product.has("discounted_price") ? number(product, "discounted_price") : number(product, "price");
        if (call.param("price") != null && Long.parseLong(call.param("price")) != price) {
            throw new ApiServer.Failure(417, "The price has changed", "The seller has changed the price: " + Start.priceText(price));
        }
        String chatId = null;
        for (JsonElement e : call.store.list("chats")) {
            JsonObject chat = e.getAsJsonObject();
            JsonObject about = chat.has("product") && chat.get("product").isJsonObject() ? chat.getAsJsonObject("product") : null;
            if (about != null && text(product, "id").equals(text(about, "id")) && chat.toString().contains("\"" + me + "\"")) chatId = text(chat, "id");
        }
        long now = System.currentTimeMillis() / 1000;
        JsonObject order = new JsonObject();
        order.addProperty("number", 1000 + call.store.list("orders").size() + 1);
        order.addProperty("seller", seller);
        order.addProperty("buyer", me);
        order.addProperty("product_id", text(product, "id"));
        order.addProperty("chat_id", chatId != null ? chatId : call.store.newId());
        order.addProperty("product_price", price);
        order.addProperty("total_price", price);
        String deliveryType = text(call.json(), "delivery_type");
        order.addProperty("delivery_type", deliveryType.isEmpty() ? "self_pickup" : deliveryType);
        if (product.has("delivery")) order.add("deliveries", product.get("delivery").deepCopy());
        JsonObject payment = new JsonObject();
        payment.addProperty("status", -1);
        order.add("payment", payment);
        order.addProperty("created_date", now);
        setStatus(order, 1001);
        call.store.add("orders", order);
        return Money.fullOrder(call.store, order);
    }

    /** The pay page of the buyer's order (the money held until the buyer confirms): it waits for payment, never paid. */
    static Object holdPage(ApiServer.Call call) {
        JsonObject order = mySide(call, "buyer");
        JsonObject product = call.store.require("products", text(order, "product_id"));
        String card = call.param("card_id");
        return ApiServer.Reply.page("Order " + text(order, "number"), text(product, "name"), Start.priceText(number(order, "total_price")),
                card == null || card.isEmpty() ? "A new card" : "Card " + card, "Waiting for payment");
    }

    /** The card binding page: the binding waits for the bank's confirmation, which never comes; no card is added. */
    static Object bindCardPage(ApiServer.Call call) {
        JsonObject user = call.requireUser();
        JsonObject binding = new JsonObject();
        binding.addProperty("user_id", text(user, "id"));
        binding.addProperty("status", "waiting");
        call.store.add("card_bindings", binding);
        return ApiServer.Reply.page("Bind a card", text(user, "name"), "Binding " + text(binding, "id") + ": waiting for confirmation");
    }

    // ---- the seller's and the buyer's actions

    /** The next status after an action from one of the given ones (accept, hand over, confirm receipt). */
    static Object move(ApiServer.Call call, String role, int... from) {
        JsonObject order = mySide(call, role);
        int status = status(order);
        boolean allowed = false;
        for (int s : from) allowed |= s == status;
        if (!allowed) throw new ApiServer.Failure(409, "Conflict", "order " + text(order, "id") + " is in status " + status);
        String delivery = text(order, "delivery_type");
        int next;
        if (status == 2001) next = delivery.isEmpty() || "self_pickup".equals(delivery) ? 3001 : 3101;
        else if (status == 3001) next = 3002;
        else if (status == 3104) next = 4003;
        else if (status == 3105) next = 4004;
        else next = 4002;
        setStatus(order, next);
        return Money.fullOrder(call.store, order);
    }

    /** The buyer gives the seller a day more (while the handover waits): the timeout moves, the status stays. */
    static Object prolong(ApiServer.Call call) {
        JsonObject order = mySide(call, "buyer");
        if (status(order) != 3001 && status(order) != 3101) throw new ApiServer.Failure(409, "Conflict", "nothing to prolong in status " + status(order));
        order.addProperty("status_timeout", number(order, "status_timeout") + 86400);
        order.addProperty("status_timeout_delta", number(order, "status_timeout_delta") + 86400);
        order.addProperty("prolonged", number(order, "prolonged") + 1);
        return Money.fullOrder(call.store, order);
    }

    /** Whether the seller's cancel needs a word first: once the buyer has paid, the money goes back. */
    static Object cancelConfirm(ApiServer.Call call) {
        JsonObject order = mySide(call, "seller");
        boolean paid = status(order) != 1001 && number(order.has("payment") ? order.getAsJsonObject("payment") : new JsonObject(), "status") != -1;
        JsonObject answer = new JsonObject();
        answer.addProperty("need_confirm", paid);
        answer.addProperty("title", paid ? "Cancel a paid order?" : "");
        answer.addProperty("text", paid ? "The buyer gets back " + Start.priceText(number(order, "total_price")) + "." : "");
        return answer;
    }

    /** The seller or the buyer cancels (with a reason, if given). */
    static Object cancel(ApiServer.Call call) {
        String role = call.param("role");
        if (!"seller".equals(role) && !"buyer".equals(role)) throw new ApiServer.Failure(404, "Not Found", "cancel as " + role);
        JsonObject order = mySide(call, role);
        int status = status(order);
        boolean open = status == 1001 || status == 1002 || status == 1003 || status == 2001
                || ("buyer".equals(role) && (status == 3001 || status == 3101 || status == 5000 || status == 5100 || status == 5030));
        if (!open) throw new ApiServer.Failure(409, "Conflict", "order " + text(order, "id") + " can't be cancelled in status " + status);
        if (call.json().has("cancel_reason")) order.add("cancel_reason", call.json().get("cancel_reason"));
        setStatus(order, "seller".equals(role) ? 3 : 5);
        return Money.fullOrder(call.store, order);
    }

    // ---- delivery

    static double distance(JsonObject o, String latKey, String lngKey, double lat, double lng) {
        double dLat = (o.has(latKey) ? o.get(latKey).getAsDouble() : 0) - lat;
        double dLng = (o.has(lngKey) ? o.get(lngKey).getAsDouble() : 0) - lng;
        return dLat * dLat + dLng * dLng;
    }

    static double coordinate(ApiServer.Call call, String name) {
        String v = call.param(name);
        return v == null || v.isEmpty() ? 0 : Double.parseDouble(v);
    }

    /** The courier services stored for delivering the advert (all stored ones, or those the advert names). */
    static Object couriers(ApiServer.Call call) {
        call.requireUser();
        JsonObject product = call.store.require("products", call.param("product_id"));
        JsonArray named = product.has("couriers") ? product.getAsJsonArray("couriers") : null;
        JsonArray couriers = new JsonArray();
        for (JsonElement e : call.store.list("couriers")) {
            if (named == null || named.contains(e.getAsJsonObject().get("service"))) couriers.add(e.deepCopy());
        }
        return couriers;
    }

    /** The stored delivery city nearest to the place (the courier's city for an address). */
    static Object courierCity(ApiServer.Call call) {
        double lat = coordinate(call, "city_lat");
        double lng = coordinate(call, "city_long");
        JsonObject nearest = null;
        for (JsonElement e : call.store.list("delivery_cities")) {
            JsonObject city = e.getAsJsonObject();
            JsonObject coords = city.has("coords") ? city.getAsJsonObject("coords") : new JsonObject();
            if (nearest == null || distance(coords, "latitude", "longitude", lat, lng)
                    < distance(nearest.getAsJsonObject("coords"), "latitude", "longitude", lat, lng)) nearest = city;
        }
        if (nearest == null) throw new ApiServer.Failure(404, "Not Found", "no delivery city near " + lat + ", " + lng);
        return nearest;
    }

    /** The stored delivery points of a service (or all) for the direction (or the one asked for), nearest to the place first. */
    static Object points(ApiServer.Call call) {
        call.store.require("products", call.param("product_id"));
        String service = call.param("service");
        String direction = call.param("direction");
        String one = call.param("delivery_point");
        double lat = coordinate(call, "point_lat");
        double lng = coordinate(call, "point_long");
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : call.store.list("delivery_points")) {
            JsonObject p = e.getAsJsonObject();
            if (service != null && !service.equals(text(p, "service"))) continue;
            if (one != null && !one.equals(text(p, "id"))) continue;
            if (direction != null && p.has("directions") && !p.getAsJsonArray("directions").contains(new com.google.gson.JsonPrimitive(direction))) continue;
            found.add(p);
        }
        found.sort((a, b) -> Double.compare(distance(a, "latitude", "longitude", lat, lng), distance(b, "latitude", "longitude", lat, lng)));
        JsonArray points = new JsonArray();
        for (JsonObject p : found) {
            JsonObject point = p.deepCopy();
            point.remove("directions");
            points.add(point);
        }
        return points;
    }

    /** The older point picker's list: the stored points of a delivery type ("delivery_type", e.g. bb_pickup) for the
     *  direction, in its city if it names one, nearest to the place first (that one marked nearest), in the legacy
     *  point's shape (its place under "location"). */
    static Object pointsOfType(ApiServer.Call call) {
        String type = call.param("type");
        String city = call.param("city_id");
        String direction = call.param("direction");
        double lat = coordinate(call, "point_lat");
        double lng = coordinate(call, "point_long");
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : call.store.list("delivery_points")) {
            JsonObject p = e.getAsJsonObject();
            if (!type.equals(text(p, "delivery_type"))) continue;
            if (city != null && !city.isEmpty() && !city.equals(text(p, "city_id"))) continue;
            if (direction != null && p.has("directions") && !p.getAsJsonArray("directions").contains(new com.google.gson.JsonPrimitive(direction))) continue;
            found.add(p);
        }
        found.sort((a, b) -> Double.compare(distance(a, "latitude", "longitude", lat, lng), distance(b, "latitude", "longitude", lat, lng)));
        JsonArray points = new JsonArray();
        for (JsonObject p : found) {
            JsonObject point = new JsonObject();
            for (String key : new String[] {"id", "name", "phone", "worktime", "city_id", "city_name", "images"}) {
                if (p.has(key)) point.add(key, p.get(key));
            }
            if (!p.has("name")) point.addProperty("name", text(p, "address"));
            point.addProperty("is_nearest", points.size() == 0);
            JsonObject location = new JsonObject();
            location.add("latitude", p.get("latitude"));
            location.add("longitude", p.get("longitude"));
            location.addProperty("description", text(p, "address"));
            point.add("location", location);
            points.add(point);
        }
        return points;
    }

    static JsonObject point(Store store, String id) {
        JsonObject p = store.find("delivery_points", id);
        if (p == null) throw new ApiServer.Failure(400, "Bad Request", "no delivery point " + id);
        return p;
    }

    /** What delivery to a stored point costs for the order. */
    static Object pointCost(ApiServer.Call call) {
        Money.myOrder(call);
        JsonObject p = point(call.store, call.param("point_id"));
        JsonObject delivery = new JsonObject();
        delivery.addProperty("name", text(p, "address"));
        delivery.addProperty("type", "delivery_point");
        delivery.addProperty("price", number(p, "price"));
        delivery.addProperty("period", text(p, "delivery_time"));
        delivery.addProperty("mode", 3);
        return delivery;
    }

    /** The buyer's chosen delivery (a point, a courier, one of the order's ways, or pickup), stored on the order with its price. */
    static Object chooseDelivery(ApiServer.Call call) {
        JsonObject order = mySide(call, "buyer");
        JsonObject body = call.json();
        String type = text(body, "delivery_type");
        if (type.isEmpty()) throw new ApiServer.Failure(400, "Bad Request", "delivery_type is required");
        JsonObject delivery = new JsonObject();
        delivery.addProperty("type", type);
        JsonObject way = null;
        for (JsonElement e : order.has("deliveries") ? order.getAsJsonArray("deliveries") : new JsonArray()) {
            if (type.equals(text(e.getAsJsonObject(), "type"))) way = e.getAsJsonObject();
        }
        // the app's delivery modes: 1 pickup from the seller, 2 courier, 3 delivery point
        delivery.addProperty("mode", way != null ? number(way, "mode") : "courier".equals(type) ? 2 : "self_pickup".equals(type) ? 1 : 3);
        String title;
        String where;
        long price;
        if (body.has("delivery_point")) {
            JsonObject p = point(call.store, text(body, "delivery_point"));
            title = "Delivery point";
            where = text(p, "city_name") + ", " + text(p, "address");
            price = number(p, "price");
            delivery.addProperty("point_id", text(p, "id"));
        } else if ((body.has("delivery_service") || way != null && number(way, "mode") == 2) && !"self_pickup".equals(type)) {
            JsonObject courier = body.has("delivery_service") ? null : way;
            for (JsonElement e : call.store.list("couriers")) {
                JsonObject c = e.getAsJsonObject();
                if (text(c, "service").equals(text(body, "delivery_service")) && (!body.has("tariff_code") || text(c, "tariff_code").equals(text(body, "tariff_code")))) courier = c;
            }
            if (courier == null) throw new ApiServer.Failure(400, "Bad Request", "no courier " + text(body, "delivery_service"));
            JsonObject user = call.requireUser();
            JsonObject address = user.has("delivery") ? user.getAsJsonObject("delivery") : new JsonObject();
            title = courier == way ? text(way, "name") : "Courier: " + text(courier, "name");
            where = !text(address, "address_full").isEmpty() ? text(address, "address_full")
                    : String.join(", ", text(address, "city_name"), text(address, "address_street"), text(address, "address_building")).replaceAll("^(, )+", "");
            price = number(courier, "price");
        } else {
            title = "Pickup";
            where = text(call.store.require("products", text(order, "product_id")).getAsJsonObject("location"), "description");
            price = 0;
        }
        delivery.addProperty("name", title);
        delivery.addProperty("price", price);
        for (String key : new String[] {"delivery_city", "delivery_service", "tariff_code"}) {
            if (body.has(key)) delivery.add(key, body.get(key));
        }
        order.add("delivery", delivery);
        order.addProperty("delivery_type", type);
        if (body.has("delivery_service")) order.add("service", body.get("delivery_service"));
        order.addProperty("delivery_title", title);
        order.addProperty("delivery_text", where);
        order.addProperty("delivery_price", price);
        order.addProperty("total_price", number(order, "product_price") + price);
        return Money.fullOrder(call.store, order);
    }

    /** The track of the order's delivery: its stored steps (none yet until stored), transfer number, point, and the
     *  recipient from the buyer's delivery data. */
    static Object tracking(ApiServer.Call call) {
        JsonObject order = mySide(call, call.param("role"));
        if (!order.has("delivery")) throw new ApiServer.Failure(404, "Not Found", "order " + text(order, "id") + " has no delivery to track");
        JsonObject delivery = order.getAsJsonObject("delivery");
        JsonObject track = order.has("tracking") ? order.getAsJsonObject("tracking").deepCopy() : new JsonObject();
        if (!track.has("transfer_number")) track.addProperty("transfer_number", text(order, "transfer_number"));
        if (!track.has("transfer_date")) track.addProperty("transfer_date", 0);
        if (!track.has("history")) track.add("history", new JsonArray());
        if (delivery.has("point_id")) track.add("delivery_point", point(call.store, text(delivery, "point_id")).deepCopy());
        JsonObject buyer = call.store.require("users", owner(order, "buyer"));
        JsonObject data = buyer.has("delivery") ? buyer.getAsJsonObject("delivery") : new JsonObject();
        JsonObject recipient = new JsonObject();
        recipient.addProperty("fio", String.join(" ", text(data, "last_name"), text(data, "first_name"), text(data, "middle_name")).trim());
        recipient.addProperty("address", text(order, "delivery_text"));
        recipient.addProperty("phone", text(data, "phone"));
        track.add("user", recipient);
        return track;
    }

    // ---- disputes

    /** The reasons, resolutions and compensation label stored for opening a dispute on the buyer's received order. */
    static Object disputeSettings(ApiServer.Call call) {
        String me = text(call.requireUser(), "id");
        JsonObject order = call.store.require("orders", call.param("order_id"));
        if (!me.equals(owner(order, "buyer")) && !me.equals(owner(order, "seller"))) throw new ApiServer.Failure(404, "Not Found", "order " + call.param("order_id"));
        JsonObject settings = call.store.object("dispute_settings").deepCopy();
        if (!settings.has("reasons")) settings.add("reasons", new JsonArray());
        if (!settings.has("resolutions")) settings.add("resolutions", new JsonArray());
        if (!settings.has("compensation_label")) settings.addProperty("compensation_label", "");
        return settings;
    }

    static JsonObject settingsItem(Store store, String list, long code) {
        JsonElement items = store.object("dispute_settings").get(list);
        if (items != null) {
            for (JsonElement e : items.getAsJsonArray()) {
                if (number(e.getAsJsonObject(), "code") == code) return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** A dispute's history item: who wrote it, what happened, and what it said. */
    static JsonObject historyItem(JsonObject dispute, int type, String by, String title, JsonObject body, Store store) {
        JsonObject item = new JsonObject();
        item.addProperty("dispute_id", text(dispute, "id"));
        item.addProperty("order_id", text(dispute, "order_id"));
        item.addProperty("date_created", System.currentTimeMillis() / 1000);
        item.addProperty("type", type);
        item.addProperty("by", by);
        item.addProperty("title", title);
        item.addProperty("product_price", number(store.require("orders", text(dispute, "order_id")), "product_price"));
        JsonObject resolution = body == null ? null : settingsItem(store, "resolutions", number(body, "resolution"));
        String resolutionText = resolution == null ? "" : text(resolution, "title");
        if (resolution != null && number(body, "compensation") > 0) resolutionText += ", " + Start.priceText(number(body, "compensation"));
        item.addProperty("resolution_text", resolutionText);
        JsonObject reason = body == null ? null : settingsItem(store, "reasons", number(body, "reason"));
        item.addProperty("reason_text", reason == null ? "" : text(reason, "title"));
        item.addProperty("comment", body == null ? "" : text(body, "comment"));
        JsonArray images = new JsonArray();
        if (body != null && body.has("images")) {
            for (JsonElement id : body.getAsJsonArray("images")) {
                JsonObject stored = store.find("images", id.getAsString());
                if (stored != null) images.add(stored.deepCopy());
            }
        }
        item.add("images", images);
        item.addProperty("description", "");
        if (body != null) {
            item.addProperty("resolution", number(body, "resolution"));
            item.addProperty("compensation", number(body, "compensation"));
        }
        dispute.getAsJsonArray("history").add(item);
        JsonObject ref = new JsonObject();
        ref.addProperty("id", text(dispute, "id"));
        ref.addProperty("date_created", number(dispute, "date_created"));
        JsonObject last = item.deepCopy();
        last.remove("by");
        ref.add("last_history_item", last);
        store.require("orders", text(dispute, "order_id")).add("dispute", ref);
        return item;
    }

    /** The stored dispute of that id, as its order's buyer or seller. */
    static JsonObject myDispute(ApiServer.Call call) {
        String me = text(call.requireUser(), "id");
        JsonObject dispute = call.store.require("disputes", call.param("id"));
        JsonObject order = call.store.require("orders", text(dispute, "order_id"));
        if (!me.equals(owner(order, "buyer")) && !me.equals(owner(order, "seller"))) throw new ApiServer.Failure(404, "Not Found", "dispute " + call.param("id"));
        return dispute;
    }

    /** Which side the user is on in the dispute's order. */
    static String side(ApiServer.Call call, JsonObject dispute) {
        JsonObject order = call.store.require("orders", text(dispute, "order_id"));
        return text(call.requireUser(), "id").equals(owner(order, "buyer")) ? "buyer" : "seller";
    }

    /** The dispute as the user sees it: the last step is for the other side to answer (an arbiter's, for both). */
    static JsonObject disputeFor(ApiServer.Call call, JsonObject stored) {
        JsonObject dispute = stored.deepCopy();
        String me = side(call, stored);
        JsonArray history = dispute.getAsJsonArray("history");
        JsonObject last = null;
        for (int i = 0; i < history.size(); i++) {
            JsonObject item = history.get(i).getAsJsonObject();
            item.addProperty("can_react", false);
            last = item;
        }
        if (last != null && !Start.flag(stored, "closed")) {
            int type = (int) number(last, "type");
            boolean answerable = type == 20 || type == 30 || type == 33;
            last.addProperty("can_react", answerable && (type == 33 || !me.equals(text(last, "by"))));
        }
        for (JsonElement e : history) e.getAsJsonObject().remove("by");
        dispute.add("last_history_item", last == null ? com.google.gson.JsonNull.INSTANCE : last.deepCopy());
        JsonObject reason = settingsItem(call.store, "reasons", number(stored, "reason"));
        dispute.add("reason", reason == null ? com.google.gson.JsonNull.INSTANCE : reason.deepCopy());
        return dispute;
    }

    /** The buyer opens a dispute on a received order: stored with its first step; the order waits on it. */
    static Object openDispute(ApiServer.Call call) {
        JsonObject body = call.json();
        String me = text(call.requireUser(), "id");
        JsonObject order = call.store.require("orders", text(body, "order_id"));
        if (!me.equals(owner(order, "buyer"))) throw new ApiServer.Failure(404, "Not Found", "order " + text(body, "order_id"));
        int status = status(order);
        if (status != 3002 && status != 5350 && status != 5400) throw new ApiServer.Failure(409, "Conflict", "no dispute in status " + status);
        JsonObject reason = settingsItem(call.store, "reasons", number(body, "reason"));
        if (reason == null) throw new ApiServer.Failure(400, "Bad Request", "no such reason");
        JsonObject dispute = new JsonObject();
        dispute.addProperty("order_id", text(order, "id"));
        dispute.addProperty("date_created", System.currentTimeMillis() / 1000);
        dispute.addProperty("reason", number(body, "reason"));
        dispute.addProperty("resolution", number(body, "resolution"));
        dispute.addProperty("compensation", number(body, "compensation"));
        dispute.addProperty("comment", text(body, "comment"));
        dispute.addProperty("chat_id", text(order, "chat_id"));
        dispute.add("history", new JsonArray());
        call.store.add("disputes", dispute);
        dispute.add("images", historyItem(dispute, 20, "buyer", "The buyer opened a dispute", body, call.store).get("images").deepCopy());
        setStatus(order, 3003);
        return disputeFor(call, dispute);
    }

    static Object disputeHistory(ApiServer.Call call) {
        return disputeFor(call, myDispute(call));
    }

    /** The last step, which the user may answer (else a conflict). */
    static JsonObject answerable(ApiServer.Call call, JsonObject dispute) {
        JsonObject seen = disputeFor(call, dispute);
        JsonElement last = seen.get("last_history_item");
        if (last == null || !last.isJsonObject() || !Start.flag(last.getAsJsonObject(), "can_react")) {
            throw new ApiServer.Failure(409, "Conflict", "nothing to answer in dispute " + text(dispute, "id"));
        }
        return last.getAsJsonObject();
    }

    /** A side answers the other's step with a resolution of its own. */
    static Object offerResolution(ApiServer.Call call) {
        JsonObject dispute = myDispute(call);
        answerable(call, dispute);
        JsonObject body = call.json();
        if (settingsItem(call.store, "resolutions", number(body, "resolution")) == null) throw new ApiServer.Failure(400, "Bad Request", "no such resolution");
        String me = side(call, dispute);
        historyItem(dispute, 30, me, ("buyer".equals(me) ? "The buyer" : "The seller") + " offered a resolution", body, call.store);
        return disputeFor(call, dispute);
    }

    /** The offered resolution is accepted: the dispute closes and the order finishes by it. */
    static Object approveResolution(ApiServer.Call call) {
        JsonObject dispute = myDispute(call);
        JsonObject last = answerable(call, dispute);
        String me = side(call, dispute);
        JsonObject body = new JsonObject();
        body.addProperty("resolution", number(last, "resolution"));
        body.addProperty("compensation", number(last, "compensation"));
        historyItem(dispute, 31, me, ("buyer".equals(me) ? "The buyer" : "The seller") + " accepted the resolution", body, call.store);
        dispute.addProperty("closed", true);
        JsonObject order = call.store.require("orders", text(dispute, "order_id"));
        setStatus(order, (int) number(last, "type") == 33 ? 4006 : 4005);
        return disputeFor(call, dispute);
    }

    /** The arbiter's resolution is refused: noted in the history; the dispute stays with the arbiter. */
    static Object denyResolution(ApiServer.Call call) {
        JsonObject dispute = myDispute(call);
        JsonObject last = answerable(call, dispute);
        if (number(last, "type") != 33) throw new ApiServer.Failure(409, "Conflict", "only the arbiter's resolution is refused here");
        String me = side(call, dispute);
        historyItem(dispute, 32, me, ("buyer".equals(me) ? "The buyer" : "The seller") + " refused the resolution", null, call.store);
        JsonObject order = call.store.require("orders", text(dispute, "order_id"));
        setStatus(order, 3004);
        return disputeFor(call, dispute);
    }
}
