// Stand-in for the app's servers: the handlers of the account's sign-in extras and links: the business e-mail
// sign-in, social sign-in (OK, VK and matching the device's VK accounts; the OK sign-in of the OK SDK stand-in), the
// phone check of libverify, changing the account's phone (a code made and logged, a phone another user
// holds moved on approval), the CV phone check, the VK account linked to the user, VK crossposting (groups, posts,
// joins, kept per user) and removing the device's push token on log-out.
package apiserver;

import static apiserver.Browse.digits;
import static apiserver.Start.flag;
import static apiserver.Start.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.Random;

final class Accounts {
    private static final Random CODES = new Random();

    private Accounts() {
    }

    static void register(ApiServer server) {
        server.rest("POST", "auth/b2b_email", Accounts::b2bEmail);
        server.rest("POST", "auth/validate", Accounts::validate);
        server.rest("POST", "auth/ok", Accounts::okAuth);
        server.rest("POST", "auth/vk", Accounts::vkAuth);
        server.rest("POST", "auth/vk/match/token", Accounts::vkMatch);
        server.web("GET", "ok/accounts", Accounts::okAccounts);
        server.web("GET", "ok/api/{method}", Accounts::okApi);
        server.rest("POST", "auth/phone/verify", Accounts::verify);
        server.rest("POST", "auth/phone/verify/confirm", Accounts::verifyConfirm);
        server.rest("POST", "auth/phone/verify/validate", Accounts::verifyValidate);
        server.rest("POST", "auth/phone/verify/approve", Accounts::verifyApprove);
        server.rest("POST", "cv/phone/code", Accounts::cvCode);
        server.rest("POST", "cv/phone/verify", Accounts::cvVerify);
        server.rest("DELETE", "user/{userId}/push", Accounts::removePushToken);
        server.rest("GET", "user/{userId}/social_accounts/vk", Accounts::vkState);
        server.graphql("AddVkToken", Accounts::addVkToken);
        server.graphql("VkCrosspostingGroups", Accounts::crosspostingGroups);
        server.graphql("PostProductToVkGroups", Accounts::postToGroups);
        server.graphql("JoinVkGroup", Accounts::joinGroup);
    }

    // ---- sign-in

    /** A stored business user's e-mail ("email") and password ("b2b_password") only: that user with a new token. */
    static Object b2bEmail(ApiServer.Call call) {
        String email = text(call.json(), "email").trim().toLowerCase(Locale.ROOT);
        String password = text(call.json(), "password");
        for (JsonElement e : call.store.list("users")) {
            JsonObject user = e.getAsJsonObject();
            if (!user.has("b2b_password") || email.isEmpty()) continue;
            if (email.equals(text(user, "email").toLowerCase(Locale.ROOT)) && password.equals(text(user, "b2b_password"))) {
                return signedIn(call.store, user);
            }
        }
        throw new ApiServer.Failure(401, "Unauthorized", "Wrong e-mail or password");
    }

    /** The phone checked on the device by libverify (its session and token): the phone's stored user, a new one if
     *  none, with a new token (as auth/confirm answers). */
    static Object validate(ApiServer.Call call) {
        String phone = libverified(call);
        JsonObject user = userOfPhone(call.store, phone);
        if (user == null) {
            user = new JsonObject();
            user.addProperty("type", "person");
            user.addProperty("name", "");
            user.addProperty("phone", phone);
            user.addProperty("date_registered", System.currentTimeMillis() / 1000);
            call.store.add("users", user);
        }
        return signedIn(call.store, user);
    }

    // ---- social sign-in: the device's OK accounts are "ok_accounts" {uid, first_name, last_name}, a user is bound to
    //      one by "ok_id"; the device's VK accounts are the stored users with a vk_id (see Browse)

    /** The OK accounts signed in on this device (what the OK SDK stand-in's sign-in asks), each with a new token. */
    static Object okAccounts(ApiServer.Call call) {
        JsonArray accounts = new JsonArray();
        for (JsonElement e : call.store.list("ok_accounts")) {
            JsonObject account = e.getAsJsonObject().deepCopy();
            String token = "ok-" + call.store.newId();
            call.store.object("ok_access_tokens").addProperty(token, text(account, "uid"));
            account.addProperty("access_token", token);
            accounts.add(account);
        }
        JsonObject body = new JsonObject();
        body.add("accounts", accounts);
        return body;
    }

    /** The OK API for an OK token: users.getCurrentUser answers the token's account. */
    static Object okApi(ApiServer.Call call) {
        if (!"users.getCurrentUser".equals(call.param("method"))) throw new ApiServer.Failure(404, "Not Found", call.param("method"));
        return okAccount(call.store, call.param("access_token"));
    }

    /** An OK token and its account's uid: the user bound to that account, a new one if none, with a new token. */
    static Object okAuth(ApiServer.Call call) {
        JsonObject account = okAccount(call.store, text(call.json(), "access_token"));
        String uid = text(account, "uid");
        if (!uid.equals(text(call.json(), "user_id"))) throw new ApiServer.Failure(401, "Unauthorized", "the token is not of OK user " + text(call.json(), "user_id"));
        for (JsonElement e : call.store.list("users")) {
            if (uid.equals(text(e.getAsJsonObject(), "ok_id"))) return signedIn(call.store, e.getAsJsonObject());
        }
        JsonObject user = new JsonObject();
        user.addProperty("type", "person");
        user.addProperty("name", (text(account, "first_name") + " " + text(account, "last_name")).trim());
        user.addProperty("first_name", text(account, "first_name"));
        user.addProperty("last_name", text(account, "last_name"));
        user.addProperty("ok_id", uid);
        user.addProperty("date_registered", System.currentTimeMillis() / 1000);
        call.store.add("users", user);
        return signedIn(call.store, user);
    }

    /** A VK access token (as auth/vk/connect/token/exchange gave it) and its VK user id: that account's user. */
    static Object vkAuth(ApiServer.Call call) {
        JsonObject tokens = call.store.object("vk_access_tokens");
        String token = text(call.json(), "access_token");
        JsonObject user = tokens.has(token) ? call.store.find("users", tokens.get(token).getAsString()) : null;
        if (user == null || !text(user, "vk_id").equals(text(call.json(), "user_id"))) {
            throw new ApiServer.Failure(401, "Unauthorized", "unknown VK token");
        }
        return signedIn(call.store, user);
    }

    /** The device's VK silent tokens (a list of {token, hash}): the user of each known one, to continue as. */
    static Object vkMatch(ApiServer.Call call) {
        JsonArray matches = new JsonArray();
        JsonObject known = call.store.object("vk_silent_tokens");
        for (JsonElement e : JsonParser.parseString(new String(call.body, StandardCharsets.UTF_8)).getAsJsonArray()) {
            String token = text(e.getAsJsonObject(), "token");
            JsonObject user = known.has(token) ? call.store.find("users", known.get(token).getAsString()) : null;
            if (user == null) continue;
            JsonObject match = new JsonObject();
            match.add("identity", e);
            match.addProperty("phone", text(user, "phone"));
            match.addProperty("first_name", text(user, "first_name"));
            match.addProperty("last_name", text(user, "last_name"));
            JsonObject image = new JsonObject();
            image.addProperty("url", user.has("image") ? text(user.getAsJsonObject("image"), "url") : "");
            match.add("image", image);
            matches.add(match);
        }
        return matches;
    }

    private static JsonObject okAccount(Store store, String token) {
        JsonObject tokens = store.object("ok_access_tokens");
        String uid = token != null && tokens.has(token) ? tokens.get(token).getAsString() : null;
        for (JsonElement e : store.list("ok_accounts")) {
            if (text(e.getAsJsonObject(), "uid").equals(uid)) return e.getAsJsonObject();
        }
        throw new ApiServer.Failure(401, "Unauthorized", "unknown OK token");
    }

    // ---- the signed-in user's phone

    /** Makes a code for the new phone of the signed-in user and logs it (the stand-in's SMS). */
    static Object verify(ApiServer.Call call) {
        call.requireUser();
        String phone = sendCode(call, "sms_codes");
        JsonObject answer = new JsonObject();
        answer.addProperty("phone", phone);
        answer.addProperty("use_callui", false);
        return answer;
    }

    /** The code made for that phone only: the phone becomes the user's, or, held by another user, answers "already
     *  used" with that user (the approval then moves it). */
    static Object verifyConfirm(ApiServer.Call call) {
        JsonObject me = call.requireUser();
        String phone = takeCode(call, "sms_codes");
        return changePhone(call.store, me, phone);
    }

    /** The phone checked on the device by libverify: as verifyConfirm. */
    static Object verifyValidate(ApiServer.Call call) {
        JsonObject me = call.requireUser();
        return changePhone(call.store, me, libverified(call));
    }

    /** The answer to "already used": approved, the phone moves from its holder to the signed-in user; either way
     *  the signed-in user comes back. */
    static Object verifyApprove(ApiServer.Call call) {
        JsonObject me = call.requireUser();
        String phone = digits(text(call.json(), "phone"));
        JsonObject pending = call.store.object("phone_approvals");
        if (!phone.equals(text(pending, text(me, "id")))) throw new ApiServer.Failure(400, "Bad Request", "no confirmed phone " + phone);
        pending.remove(text(me, "id"));
        if ("true".equals(text(call.json(), "approve"))) {
            JsonObject holder = userOfPhone(call.store, phone);
            if (holder != null) holder.addProperty("phone", "");
            me.addProperty("phone", phone);
        }
        return Profiles.user(call, me);
    }

    private static JsonObject changePhone(Store store, JsonObject me, String phone) {
        JsonObject holder = userOfPhone(store, phone);
        JsonObject info = new JsonObject();
        if (holder != null && !text(holder, "id").equals(text(me, "id"))) {
            store.object("phone_approvals").addProperty(text(me, "id"), phone);
            info.addProperty("verify_mode", 1);
            info.addProperty("verify_text", "The number +" + phone + " is already linked to another account");
            info.add("owner", Profiles.view(store, holder, text(me, "id")));
        } else {
            me.addProperty("phone", phone);
            info.addProperty("verify_mode", 0);
        }
        return info;
    }

    // ---- the CV's phone

    /** Makes a code for the CV's phone and logs it. */
    static Object cvCode(ApiServer.Call call) {
        call.requireUser();
        JsonObject codes = call.store.object("cv_phone_codes");
        boolean retry = codes.has(digits(text(call.json(), "phone")));
        String phone = sendCode(call, "cv_phone_codes");
        JsonObject answer = new JsonObject();
        answer.addProperty("code_length", 4);
        answer.addProperty("phone", phone);
        answer.addProperty("retry", retry);
        return answer;
    }

    /** The code made for that phone only: the phone is stored as the user's CV phone, verified. */
    static Object cvVerify(ApiServer.Call call) {
        JsonObject me = call.requireUser();
        String phone = takeCode(call, "cv_phone_codes");
        call.store.object("cv_phones").addProperty(text(me, "id"), phone);
        JsonObject answer = new JsonObject();
        answer.addProperty("code_length", 4);
        answer.addProperty("phone", phone);
        answer.addProperty("verified", true);
        return answer;
    }

    // ---- push token

    /** Log-out: the signed-in user's stored push token ("push_tokens") of the device the body's uid names is
     *  removed; her other devices keep theirs. */
    static Object removePushToken(ApiServer.Call call) {
        String userId = Adverts.ownUser(call);
        String uid = text(call.json(), "uid");
        JsonArray all = call.store.list("push_tokens");
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject token = all.get(i).getAsJsonObject();
            if (userId.equals(text(token, "user_id")) && uid.equals(text(token, "uid"))) all.remove(i);
        }
        return new JsonObject();
    }

    // ---- VK account of the user: "vk_accounts" {user_id, vk_id, access_token}

    /** The state of the user's linked VK account: "normal" once one is linked, "none" before. */
    static Object vkState(ApiServer.Call call) {
        String userId = Adverts.ownUser(call);
        JsonObject answer = new JsonObject();
        answer.addProperty("state", vkAccount(call.store, userId) != null ? "normal" : "none");
        return answer;
    }

    /** Links the VK account to the signed-in user; an account linked to another user answers "already used" unless
     *  the binding is forced (then it moves). */
    static Object addVkToken(ApiServer.Call call) {
        String me = text(call.requireUser(), "id");
        JsonObject v = call.variables();
        String vkId = text(v, "vkUserId");
        String token = text(v, "accessToken");
        JsonObject result = new JsonObject();
        if (vkId.isEmpty() || token.isEmpty()) {
            result.addProperty("__typename", "VkCrosspostingInvalidVkTokenError");
            result.addProperty("message", "VK token expected");
        } else {
            JsonArray accounts = call.store.list("vk_accounts");
            JsonObject other = null;
            for (JsonElement e : accounts) {
                JsonObject a = e.getAsJsonObject();
                if (vkId.equals(text(a, "vk_id")) && !me.equals(text(a, "user_id"))) other = a;
            }
            boolean force = v.has("forceBinding") && !v.get("forceBinding").isJsonNull() && v.get("forceBinding").getAsBoolean();
            if (other != null && !force) {
                result.addProperty("__typename", "VkCrosspostingVkTokenAlreadyUsedError");
                result.addProperty("message", "This VK account is linked to another user");
            } else {
                if (other != null) accounts.remove(other);
                JsonObject mine = vkAccount(call.store, me);
                if (mine == null) {
                    mine = new JsonObject();
                    mine.addProperty("user_id", me);
                    accounts.add(mine);
                }
                mine.addProperty("vk_id", vkId);
                mine.addProperty("access_token", token);
                result.addProperty("__typename", "VkCrosspostingActionSuccess");
                result.addProperty("message", "VK account linked");
            }
        }
        JsonObject data = new JsonObject();
        data.add("addVkToken", result);
        return data;
    }

    // ---- VK crossposting: "vk_groups" {id, title, image, description, isClosed, isUserPage, members: [user ids]},
    //      "vk_posts" {user_id, product_id, group_id}

    /** The signed-in user's VK page and groups for a product: their own page, the groups they are in, the groups (and
     *  the page) the product is posted to, the others as recommended; the posts left (config "vk_posts_per_product", 10). */
    static Object crosspostingGroups(ApiServer.Call call) {
        String me = text(call.requireUser(), "id");
        JsonObject input = call.variables().has("input") ? call.variables().getAsJsonObject("input") : new JsonObject();
        String productId = text(input, "productId");
        JsonArray userGroups = new JsonArray();
        JsonArray posted = new JsonArray();
        JsonArray recommended = new JsonArray();
        JsonObject userPage = null;
        int posts = 0;
        for (JsonElement e : call.store.list("vk_posts")) {
            JsonObject p = e.getAsJsonObject();
            if (me.equals(text(p, "user_id")) && productId.equals(text(p, "product_id"))) posts++;
        }
        for (JsonElement e : call.store.list("vk_groups")) {
            JsonObject g = e.getAsJsonObject();
            boolean member = members(g).contains(new com.google.gson.JsonPrimitive(me));
            if (flag(g, "isUserPage")) {
                if (member) userPage = group(g);
                if (postedTo(call.store, me, productId, text(g, "id"))) posted.add(group(g));
            } else if (postedTo(call.store, me, productId, text(g, "id"))) {
                posted.add(group(g));
            } else if (member) {
                userGroups.add(group(g));
            } else {
                recommended.add(group(g));
            }
        }
        JsonObject config = call.store.object("config");
        int limit = config.has("vk_posts_per_product") ? config.get("vk_posts_per_product").getAsInt() : 10;
        JsonObject info = new JsonObject();
        info.addProperty("__typename", "VkCrosspostingGroupsInfo");
        info.addProperty("vkConnectEnabled", vkAccount(call.store, me) != null);
        info.addProperty("availablePostCount", Math.max(0, limit - posts));
        info.add("userPage", userPage);
        info.add("userGroups", userGroups);
        info.add("postedGroups", posted);
        info.add("recommendedGroups", recommended);
        info.add("errorGroups", new JsonArray());
        JsonObject data = new JsonObject();
        data.add("vkCrosspostingGroups", info);
        return data;
    }

    /** Posts the user's own product to the groups (stored in "vk_posts"). */
    static Object postToGroups(ApiServer.Call call) {
        String me = text(call.requireUser(), "id");
        String productId = text(call.variables(), "productId");
        JsonObject product = call.store.find("products", productId);
        JsonObject result = new JsonObject();
        if (product == null || !me.equals(Start.owner(product, "owner"))) {
            result.addProperty("__typename", "VkCrosspostingProductNotFoundError");
            result.addProperty("message", "No such product of yours");
        } else if (vkAccount(call.store, me) == null) {
            result.addProperty("__typename", "VkCrosspostingInvalidVkTokenError");
            result.addProperty("message", "Link a VK account first");
        } else {
            JsonArray ids = call.variables().has("groupIds") ? call.variables().getAsJsonArray("groupIds") : new JsonArray();
            for (JsonElement id : ids) {
                JsonObject group = call.store.find("vk_groups", id.getAsString());
                if (group == null) continue;
                if (postedTo(call.store, me, productId, id.getAsString())) continue;
                JsonObject post = new JsonObject();
                post.addProperty("user_id", me);
                post.addProperty("product_id", productId);
                post.addProperty("group_id", id.getAsString());
                call.store.add("vk_posts", post);
            }
            result.addProperty("__typename", "VkCrosspostingActionSuccess");
            result.addProperty("message", "Posted to VK");
        }
        JsonObject data = new JsonObject();
        data.add("postProductToVkGroups", result);
        return data;
    }

    /** The signed-in user joins the group (added to its "members"). */
    static Object joinGroup(ApiServer.Call call) {
        String me = text(call.requireUser(), "id");
        JsonObject group = call.store.find("vk_groups", text(call.variables(), "groupId"));
        JsonObject result = new JsonObject();
        if (group == null) {
            result.addProperty("__typename", "Error");
            result.addProperty("message", "No such group");
        } else if (vkAccount(call.store, me) == null) {
            result.addProperty("__typename", "VkCrosspostingInvalidVkTokenError");
            result.addProperty("message", "Link a VK account first");
        } else {
            if (!members(group).contains(new com.google.gson.JsonPrimitive(me))) members(group).add(me);
            result.addProperty("__typename", "VkCrosspostingActionSuccess");
            result.addProperty("message", "Joined");
        }
        JsonObject data = new JsonObject();
        data.add("joinVkGroup", result);
        return data;
    }

    private static JsonObject group(JsonObject stored) {
        JsonObject g = new JsonObject();
        g.addProperty("__typename", "VkGroupPage");
        g.addProperty("id", stored.get("id").getAsInt());
        g.addProperty("title", text(stored, "title"));
        g.add("image", stored.get("image"));
        g.add("description", stored.get("description"));
        g.addProperty("isClosed", flag(stored, "isClosed"));
        g.addProperty("isUserPage", flag(stored, "isUserPage"));
        return g;
    }

    private static JsonArray members(JsonObject group) {
        if (!group.has("members") || !group.get("members").isJsonArray()) group.add("members", new JsonArray());
        return group.getAsJsonArray("members");
    }

    private static boolean postedTo(Store store, String user, String product, String group) {
        for (JsonElement e : store.list("vk_posts")) {
            JsonObject p = e.getAsJsonObject();
            if (user.equals(text(p, "user_id")) && product.equals(text(p, "product_id")) && group.equals(text(p, "group_id"))) return true;
        }
        return false;
    }

    private static JsonObject vkAccount(Store store, String userId) {
        for (JsonElement e : store.list("vk_accounts")) {
            if (userId.equals(text(e.getAsJsonObject(), "user_id"))) return e.getAsJsonObject();
        }
        return null;
    }

    // ---- shared

    /** Makes a code for the body's phone in the named codes object and logs it; the phone's digits. */
    private static String sendCode(ApiServer.Call call, String codes) {
        String phone = digits(text(call.json(), "phone"));
        if (phone.length() < 10) throw new ApiServer.Failure(400, "Bad Request", "phone number expected");
        String code = String.format("%04d", CODES.nextInt(10000));
        call.store.object(codes).addProperty(phone, code);
        System.out.println("apiserver: SMS to " + phone + ": " + code);
        return phone;
    }

    /** The body's phone, when its code is the one made for it (then used up); else "Wrong code". */
    private static String takeCode(ApiServer.Call call, String codes) {
        String phone = digits(text(call.json(), "phone"));
        JsonObject made = call.store.object(codes);
        if (!made.has(phone) || !made.get(phone).getAsString().equals(text(call.json(), "code"))) {
            throw new ApiServer.Failure(400, "Bad Request", "Wrong code");
        }
        made.remove(phone);
        return phone;
    }

    /** The phone of a libverify completion: its session and token are what the device's check handed over. */
    private static String libverified(ApiServer.Call call) {
        String phone = digits(text(call.json(), "phone"));
        if (phone.length() < 10 || text(call.json(), "session_id").isEmpty() || text(call.json(), "token").isEmpty()) {
            throw new ApiServer.Failure(400, "Bad Request", "phone, session_id and token expected");
        }
        return phone;
    }

    private static JsonObject userOfPhone(Store store, String phone) {
        for (JsonElement e : store.list("users")) {
            if (!phone.isEmpty() && phone.equals(digits(text(e.getAsJsonObject(), "phone")))) return e.getAsJsonObject();
        }
        return null;
    }

    private static JsonObject signedIn(Store store, JsonObject user) {
        JsonObject answer = Browse.signedIn(store, user);
        answer.remove("b2b_password");
        return answer;
    }
}
