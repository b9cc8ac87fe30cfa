/*
 * Fans app events out to several analytics sinks: Firebase Analytics bundles, AppsFlyer event
 * maps, MyTracker events, the YTracker event queue, and a file-logged Dorsalin event. init must
 * run before any helper that reaches mFirebaseAnalytics or mAppsFlyerProxy, because both are
 * dereferenced with no null check. Nested classes group one-line helpers per screen or flow; most
 * turn booleans or int codes into an action/label pair for sendFirebaseAnalytics, or into a JSON
 * or YParams payload for YTracker, and several report one user action to more than one sink in a
 * fixed order. Lazily built helper objects share one AnalyticsTracker made from the
 * AnalyticsHolder given to init, and Status is a JSON snapshot that setStatus writes to shared
 * preferences.
 */
package com.selmetec.youla.analitycs;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import com.selmetec.youla.FileLogger;
import com.selmetec.youla.YApplication;
import com.selmetec.youla.analitycs.apps_flyer.AppsFlyerProxy;
import com.selmetec.youla.analitycs.dorsalin.DorsalinEventType;
import com.selmetec.youla.analitycs.dorsalin.LogDorsalinManager;
import com.selmetec.youla.analitycs.event.EVENT_TYPE;
import com.selmetec.youla.models.ProductWriteCallInfo;
import com.selmetec.youla.models.auth.AuthType;
import com.selmetec.youla.models.dorsalin.DorsalinProductModel;
import com.selmetec.youla.models.category.Category;
import com.selmetec.youla.models.entity.ProductEntity;
import com.selmetec.youla.network.YParams;
import com.selmetec.youla.presentation.utils.CategoryUtils;
import com.selmetec.youla.utils.ktx.UserKt;
import com.google.android.gms.analytics.Tracker;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.my.tracker.MyTracker;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings({"IOInitiation", "AccessStaticViaInstance", "ForLoopReplaceableByForEach"})
public final class AnalyticsManager {
    // Shared payload for AppsFlyer events that carry no parameters. Collections.emptyMap is
    // immutable, so this map must not be passed to code that writes into it.
    private static final Map<String, Object> EMPTY_MAP = Collections.<String, Object>emptyMap();
    // Cached helpers, each created on first request by its accessor and then reused. filter,
    // search, visitAdFromMainInstance and whatsNewBanner are all built on the single tracker from
    // getTracker; mainPage is built on the holder instead.
    private static Filter filter = null;
    private static Search search = null;
    private static AnalyticsTracker tracker = null;
    private static VisitAdFromMain visitAdFromMainInstance = null;
    private static MainWhatsNewBanner whatsNewBanner = null;
    private static MainPage mainPage = null;
    // Set only by init; stays null until then, and every Firebase helper dereferences it.
    private static FirebaseAnalytics mFirebaseAnalytics;
    // Public and static, so other code can read or replace the proxy that every AppsFlyer send in
    // this class goes through.
    public static AppsFlyerProxy mAppsFlyerProxy;
    // Read when getTracker or mainPage first builds its object, so a later init does not reach
    // objects that already exist.
    private static AnalyticsHolder mAnalyticsHolder;
    // Null until init; Ad.createForDorsalin checks it and drops the event while it is null.
    private static FileLogger mFileLogger;
    // The Google Analytics tracker that the older one-event helpers (AnalyticsManager$Filter,
    // AnalyticsManager$Search, AnalyticsManager$License, ...) send through. This generation sets none
    // (Google Analytics is not collected), so the referent stays null.
    static WeakReference<Tracker> trackerRef = new WeakReference<>(null);

    // Stores the four collaborators with no null checks. Calling init again replaces the fields,
    // but the BaseAnalytics and MainPage objects already cached keep the holder they captured when
    // they were built.
    public static void init(AppsFlyerProxy appsFlyerProxy, FileLogger fileLogger, FirebaseAnalytics firebaseAnalytics, AnalyticsHolder analyticsHolder) {
        mAppsFlyerProxy = appsFlyerProxy;
        mFirebaseAnalytics = firebaseAnalytics;
        mAnalyticsHolder = analyticsHolder;
        mFileLogger = fileLogger;
    }

    // Public route to the one-argument overload, so the event goes out with an empty Bundle.
    public static void sendFirebaseEvent(String event) {
        sendFirebaseAnalytics(event);
    }

    // The shorter overloads pass "" for a missing action or label, and the three-argument form
    // treats "" as absent.
    private static void sendFirebaseAnalytics(String event) {
        sendFirebaseAnalytics(event, "", "");
    }

    private static void sendFirebaseAnalytics(String event, String action) {
        sendFirebaseAnalytics(event, action, "");
    }

    // The label is written only inside the action branch, so a label without an action is dropped.
    // For example, ("Ad", "", "X") logs "Ad" with an empty bundle, and ("Ad", "Create", "") logs
    // only action=Create. TextUtils.isEmpty also treats null as empty.
    private static void sendFirebaseAnalytics(String event, String action, String label) {
        Bundle bundle = new Bundle();
        if (!TextUtils.isEmpty(action)) {
            bundle.putString("action", action);
            if (!TextUtils.isEmpty(label)) bundle.putString("label", label);
        }
        mFirebaseAnalytics.logEvent(event, bundle);
    }

    // Forwards the name and map unchanged; the caller's map is handed to the proxy as it is.
    public static void sendAppsFlyerAnalytics(String event, Map<String, Object> map) {
        mAppsFlyerProxy.trackEvent(event, map);
    }

    // Sends nothing unless isValidProduct passes. The price goes out as text in whole units; for
    // example, a stored price of 150000 becomes "1500.0".
    public static void afInitiatedCheckout(ProductEntity productEntity) {
        if (isValidProduct(productEntity)) {
            Map<String, Object> map = new HashMap<>();
            map.put("af_content_id", productEntity.getId());
            map.put("af_price", getPrice(productEntity));
            map.put("af_param_10", productEntity.getCategory());
            mAppsFlyerProxy.trackEvent("af_initiated_checkout", map);
        }
    }

    // The price string is computed once and used for both af_price and af_revenue, so the two
    // values always match.
    public static void afPurchase(ProductEntity productEntity) {
        if (isValidProduct(productEntity)) {
            Map<String, Object> map = new HashMap<>();
            map.put("af_content_id", productEntity.getId());
            map.put("af_content_type", "product");
            map.put("af_param_10", productEntity.getCategory());
            String price = getPrice(productEntity);
            map.put("af_price", price);
            map.put("af_revenue", price);
            mAppsFlyerProxy.trackEvent("af_purchase", map);
        }
    }

    public static void deeplink(Intent intent) {
        // Hands the launching intent to MyTracker so it can read deep-link data.
        MyTracker.handleDeeplink(intent);
    }

    // A product counts only when it is non-null, has a non-empty category and a price above zero,
    // so items priced 0 send no AppsFlyer checkout or purchase event.
    private static boolean isValidProduct(ProductEntity productEntity) {
        return productEntity != null && !TextUtils.isEmpty(productEntity.getCategory()) && productEntity.getPrice() > 0;
    }

    // VK and OK keep their own labels; every other AuthType is reported as Local. The order is:
    // MyTracker Auth with the UID map, then Firebase Auth/FirstAuth with that label, then
    // AppsFlyer Auth, then MyTracker's login event. Only the AppsFlyer step depends on context
    // being non-null.
    public static void auth(Context context, AuthType type) {
        String source;
        switch (type) {
            case VK:
                source = "VK";
                break;
            case OK:
                source = "OK";
                break;
            default:
                source = "Local";
                break;

        }
        MyTracker.trackEvent("Auth", getUidMap(context));
        sendFirebaseAnalytics("Auth", "FirstAuth", source);
        if (context != null) {
            sendAppsFlyerAnalytics("Auth", EMPTY_MAP);
        }
        MyTracker.trackLoginEvent();
    }

    // Mutates the caller's map. analytics_type and event are removed, event becomes the MyTracker
    // event name, and what remains is sent as the parameters. For example, {event=X,
    // analytics_type=m, a=1} becomes trackEvent("X", {a=1}).
    public static void sendMyTracker(Map<String, String> params) {
        params.remove("analytics_type");
        String event = params.get("event");
        params.remove("event");
        MyTracker.trackEvent(event, params);
    }

    // AppsFlyer Open is sent first, then Firebase Open with action GeoOn or GeoOff taken from the
    // flag.
    public static void open(Context context, boolean isGeoEnable) {
        sendAppsFlyerAnalytics("Open", EMPTY_MAP);
        sendFirebaseAnalytics("Open", isGeoEnable ? "GeoOn" : "GeoOff");
    }

    // Lazy singleton; the first call builds it on the shared tracker from getTracker.
    public static Filter filter() {
        if (filter == null) {
            filter = new Filter(getTracker());
        }
        return filter;
    }


    public static Search search() {
        if (search == null) {
            search = new Search(getTracker());
        }
        return search;
    }

    // The first call builds BaseAnalytics from the holder present at that moment and caches it, so
    // it should come after init; later calls return the same instance.
    private static AnalyticsTracker getTracker() {
        if (tracker == null) {
            tracker = new BaseAnalytics(mAnalyticsHolder);
        }

        return tracker;
    }

    public static VisitAdFromMain visitAdFromMain() {
        if (visitAdFromMainInstance == null) {
            visitAdFromMainInstance = new VisitAdFromMain(getTracker());
        }
        return visitAdFromMainInstance;
    }

    public static MainWhatsNewBanner mainWhatsNewBanner() {
        if (whatsNewBanner == null) {
            whatsNewBanner = new MainWhatsNewBanner(getTracker());
        }

        return whatsNewBanner;
    }

    // category is dereferenced for its id, so it must be non-null. selectedPosition is sent as
    // decimal text, for example 3 becomes "3".
    public static void selectSuggest(String suggestId, Category category, int selectedPosition) {
        Map<String, String> params = new HashMap<>();
        params.put("suggest_id", suggestId);
        params.put("selected_pos", String.valueOf(selectedPosition));
        params.put("subcategory_id", category.id);

        // The string map goes through the queueEvent overload that takes a map, unlike the
        // JSON-based helpers below.
        YTracker.getInstance().queueEvent(EVENT_TYPE.SUGGEST_SELECT, params);
    }

    private static String getPrice(ProductEntity productEntity) {
        // The price is stored in hundredths and divided by 100 as a float, so 12345 becomes
        // "123.45". Float.toString switches to E notation from 10^7 upward, so 1000000000 becomes
        // "1.0E7".
        return String.valueOf(productEntity.getPrice() / 100f);
    }

    // Unlike the other lazy helpers, MainPage takes the holder directly rather than the shared
    // tracker.
    public static MainPage mainPage() {
        if (mainPage == null) {
            mainPage = new MainPage(mAnalyticsHolder);
        }
        return mainPage;
    }

    // Limit purchase flow: each event is queued in YTracker with the params the flow built.
    public static void limitDetailShow() {
        // Events with no caller data are queued with a fresh empty JSONObject rather than null.
        YTracker.getInstance().queueEvent(EVENT_TYPE.LIMITS_DETAIL_SHOW, new JSONObject());
    }

    public static void limitGeoTypeShow() {
        YTracker.getInstance().queueEvent(EVENT_TYPE.LIMITS_GEO_TYPE_SHOW, new JSONObject());
    }

    // The remaining limit helpers pass the caller's JSONObject through unchanged; each one differs
    // only in its EVENT_TYPE.
    public static void limitGeoTypeClick(JSONObject params) {
        YTracker.getInstance().queueEvent(EVENT_TYPE.LIMITS_GEO_TYPE_CLICK, params);
    }

    public static void limitCategoryShow() {
        YTracker.getInstance().queueEvent(EVENT_TYPE.LIMITS_CATEGORY_SHOW, new JSONObject());
    }

    public static void limitCategoryClick(JSONObject params) {
        YTracker.getInstance().queueEvent(EVENT_TYPE.LIMITS_CATEGORY_CLICK, params);
    }

    public static void limitPayMethod(JSONObject params) {
        YTracker.getInstance().queueEvent(EVENT_TYPE.LIMITS_PAY_METHOD, params);
    }

    public static void limitPayWebView(JSONObject params) {
        YTracker.getInstance().queueEvent(EVENT_TYPE.LIMITS_PAY_WEB_VIEW, params);
    }

    public static void limitPayClose(JSONObject params) {
        YTracker.getInstance().queueEvent(EVENT_TYPE.LIMITS_PAY_CLOSE, params);
    }

    public static void limitPayClickSms(JSONObject params) {
        YTracker.getInstance().queueEvent(EVENT_TYPE.LIMITS_PAY_CLICK_SMS, params);
    }

    public static void limitPayShowError(JSONObject params) {
        YTracker.getInstance().queueEvent(EVENT_TYPE.LIMITS_PAY_SHOW_ERROR, params);
    }

    public static void limitPayShowRetry(JSONObject params) {
        YTracker.getInstance().queueEvent(EVENT_TYPE.LIMITS_PAY_SHOW_RETRY, params);
    }

    public static void limitPayCloseError(JSONObject params) {
        YTracker.getInstance().queueEvent(EVENT_TYPE.LIMITS_PAY_CLOSE_ERROR, params);
    }

    public static void limitWaitingShow(JSONObject params) {
        YTracker.getInstance().queueEvent(EVENT_TYPE.LIMITS_WAITING_SHOW, params);
    }

    public static void limitWaitingClose(JSONObject params) {
        YTracker.getInstance().queueEvent(EVENT_TYPE.LIMITS_WAITING_CLOSE, params);
    }

    public static void limitPayMethodDiscard(JSONObject params) {
        YTracker.getInstance().queueEvent(EVENT_TYPE.LIMITS_PAY_METHOD_DISCARD, params);
    }

    public static void limitPressMore(JSONObject params) {
        YTracker.getInstance().queueEvent(EVENT_TYPE.LIMITS_PRESS_MORE, params);
    }

    public static void limitPayClickPack(JSONObject params) {
        YTracker.getInstance().queueEvent(EVENT_TYPE.LIMITS_PAY_CLICK_PACK, params);
    }

    public static void limitGoToProd(JSONObject params) {
        YTracker.getInstance().queueEvent(EVENT_TYPE.LIMITS_GO_TO_PROD, params);
    }

    public static void limitLimitsOverShow(JSONObject params) {
        YTracker.getInstance().queueEvent(EVENT_TYPE.LIMITS_LIMITS_OVER_SHOW, params);
    }

    public static void limitLimitsOverPressPublish(JSONObject params) {
        YTracker.getInstance().queueEvent(EVENT_TYPE.LIMITS_LIMITS_OVER_PRESS_PUBLISH, params);
    }

    public static void limitLimitsOverPressPack(JSONObject params) {
        YTracker.getInstance().queueEvent(EVENT_TYPE.LIMITS_LIMITS_OVER_PRESS_PACK, params);
    }

    /**
     * fromScreen goes out as limits_source, the key the limit flow uses for its other events.
     */
    public static void limitPressNewLimitPack(String fromScreen) {
        // The object is built locally so the key name stays fixed here. In org.json, putting a
        // null value removes the key, so a null fromScreen queues the event with no limits_source.
        JSONObject params = new JSONObject();
        try {
            params.put("limits_source", fromScreen);
        } catch (JSONException ignored) {
            // put fails only for a null key or a non-finite number.
        }
        YTracker.getInstance().queueEvent(EVENT_TYPE.LIMITS_PRESS_NEW_LIMIT_PACK, params);
    }

    public static void limitPayShowPacks(JSONObject params) {
        YTracker.getInstance().queueEvent(EVENT_TYPE.LIMITS_PAY_SHOW_PACKS, params);
    }

    // Queued with the caller's JSON, while adView below uses sendEvent with YParams.
    public static void adViewMine(JSONObject params) {
        YTracker.getInstance().queueEvent(EVENT_TYPE.AD_VIEW_MINE, params);
    }

    // Goes through YTracker.sendEvent with YParams, not the queueEvent path used by the JSON
    // helpers.
    public static void adView(YParams params) {
        YTracker.getInstance().sendEvent(EVENT_TYPE.AD_VIEW, params);
    }

    // The MyTracker payload is the UID map plus category and subcategory, in that order of
    // filling.
    public static void buyerEvent(Context context, String category, String subcategory) {
        MyTracker.trackEvent("BuyerEvent", getMapWithCategories(context, category, subcategory));
    }

    // Only the five listed server codes map to named states; any other code, including 0, gives
    // UNKNOWN, whose label is "". Because an empty label is dropped, getOrderStatus(9999) passed
    // to CancelledOrders logs the action with no label.
    public static ORDER_STATUS getOrderStatus(int status) {
        switch (status) {
            case 1001:
                return ORDER_STATUS.WAIT_PAYMENT;
            case 1002:
                return ORDER_STATUS.WAIT_PROCESS_PAYMENT;
            case 2001:
                return ORDER_STATUS.WAIT_SELLER_CONFIRM;
            case 3001:
                return ORDER_STATUS.WAIT_TRANSFER_TO_BUYER;
            case 3101:
                return ORDER_STATUS.WAIT_TRANSFER_TO_DELIVERY;
            default:
                return ORDER_STATUS.UNKNOWN;
        }
    }

    // The only YTracker call here guarded against a null instance; getInstance is called a second
    // time to forward the call.
    public static void onBackground() {
        if (YTracker.getInstance() != null) {
            YTracker.getInstance().onBackground();
        }
    }

    @SuppressWarnings("WeakerAccess")
    public enum SUGGEST_CATEGORY {
        /**
         * Each label is read by CreateAdFields.subcategory as the Firebase label.
         */
        USED_SUGGEST("UsedSuggest"),
        USED_TREE("UsedTree"),
        USED_DEFAULT_TREE("UsedDefaultTree");

        private String label;

        SUGGEST_CATEGORY(String label) {
            this.label = label;
        }
    }

    // Each label is read by CancelledOrders as the Firebase label; UNKNOWN's empty label means no
    // label is sent.
    public enum ORDER_STATUS {
        UNKNOWN(""),
        WAIT_PAYMENT("WaitPayment"),
        WAIT_PROCESS_PAYMENT("WaitProcessPayment"),
        WAIT_SELLER_CONFIRM("WaitSellerConfirm"),
        WAIT_TRANSFER_TO_BUYER("WaitTransferToBuyer"),
        WAIT_TRANSFER_TO_DELIVERY("WaitTransferToDelivery");

        private String label;

        ORDER_STATUS(String label) {
            this.label = label;
        }
    }

    // Starts from a fresh UID map and adds category and subcategory. A HashMap accepts null
    // values, so null ids are stored as they are.
    private static Map<String, String> getMapWithCategories(Context context, String rootCategory, String subCategory) {
        Map<String, String> map = getUidMap(context);
        addCategoriesToMap(map, rootCategory, subCategory);
        return map;
    }

    // A new HashMap on every call, so callers may add keys to it without affecting other events.
    // When UserKt.isAnonUser reports the id as anonymous, UID is sent as "".
    private static Map<String, String> getUidMap(Context context) {
        String userId = YApplication.getApplication(context).getAccountManager().getUserId();
        Map<String, String> map = new HashMap<>();
        map.put("UID", UserKt.isAnonUser(userId) ? "" : userId);
        return map;
    }

    // Fills the same map in place and returns it for chaining.
    private static Map<String, String> addCategoriesToMap(Map<String, String> map, String rootCategory, String subCategory) {
        addParamToMap(map, "category", rootCategory);
        addParamToMap(map, "subcategory", subCategory);
        return map;
    }

    // The null branch creates a new map that only the return value exposes. Every caller here
    // passes a map from getUidMap, so they rely on the in-place put.
    private static Map<String, String> addParamToMap(Map<String, String> map, String key, String value) {
        if (map == null) {
            map = new HashMap<>();
        }
        map.put(key, value);
        return map;
    }

    // Bonus popup events; each passes the caller's JSON to YTracker unchanged.
    public static final class Popup {
        public static void authBonusShow(JSONObject params) {
            YTracker.getInstance().queueEvent(EVENT_TYPE.POPUP_AUTH_BONUS_SHOW, params);
        }

        public static void authBonusClick(JSONObject params) {
            YTracker.getInstance().queueEvent(EVENT_TYPE.POPUP_AUTH_BONUS_CLICK, params);
        }

        public static void bonusesAccrualShow(JSONObject params) {
            YTracker.getInstance().queueEvent(EVENT_TYPE.POPUP_BONUSES_ACCRUAL_SHOW, params);
        }

        public static void bonusesAccrualClick(JSONObject params) {
            YTracker.getInstance().queueEvent(EVENT_TYPE.POPUP_BONUSES_ACCRUAL_CLICK, params);
        }
    }

    // Mixes static label helpers with instance event methods, so callers need an EmailStat
    // instance to send the email-settings events.
    public static final class EmailStat {
        /**
         * A null or empty email gives "empty" whatever the confirmed flag says; otherwise the flag
         * picks between the confirmed and unconfirmed labels.
         */
        public static String getEmailStatus(String email, boolean confirmed) {
            if (TextUtils.isEmpty(email))
                return "empty";

            return confirmed ? "confirmed_email" : "unconfirmed_email";
        }

        public void showProfileSettings() {
            YTracker.getInstance().queueEvent(EVENT_TYPE.EMAIL_PROFILE_SETTINGS_SHOW, new JSONObject());
        }

        public void profileSettingsEmailClick(JSONObject params) {
            YTracker.getInstance().queueEvent(EVENT_TYPE.EMAIL_PROFILE_SETTINGS_CLICK, params);
        }

        public void editEmailShow(JSONObject params) {
            YTracker.getInstance().queueEvent(EVENT_TYPE.EMAIL_PROFILE_SETTINGS_EMAIL_SHOW, params);
        }

        public void editEmailSendAgainClick(JSONObject params) {
            YTracker.getInstance().queueEvent(EVENT_TYPE.EMAIL_PROFILE_SETTINGS_EMAIL_SEND_AGAIN_CLICK, params);
        }

        public void editEmailConfirmClick(JSONObject params) {
            YTracker.getInstance().queueEvent(EVENT_TYPE.EMAIL_PROFILE_SETTINGS_EMAIL_CONFIRM, params);
        }

        public void editEmailClose(JSONObject params) {
            YTracker.getInstance().queueEvent(EVENT_TYPE.EMAIL_PROFILE_SETTINGS_CLOSE, params);
        }

        public void confirmEmailShow(JSONObject params) {
            YTracker.getInstance().queueEvent(EVENT_TYPE.EMAIL_PROFILE_SETTINGS_CONFIRM_SHOW, params);
        }

        public void confirmEmailClick(JSONObject params) {
            YTracker.getInstance().queueEvent(EVENT_TYPE.EMAIL_PROFILE_SETTINGS_CONFIRM_CLICK, params);
        }

        public void popupError(JSONObject params) {
            YTracker.getInstance().queueEvent(EVENT_TYPE.EMAIL_POPUP_ERROR, params);
        }

        @SuppressLint("SwitchIntDef")
        public static String getSourceScreen(int source) {
            switch (source) {
                case 311:
                    return "feed_infoblock";
                case 312:
                    return "profile_infoblock";
                case 313:
                    return "push";
                case 314:
                    return "webview_get_bonuses";
                case 315:
                    return "branch_link";
                default:
                    return "profile_settings";
            }
        }
    }

    // Loyalty-program helpers. The lookup methods throw IllegalArgumentException for codes outside
    // their tables, so callers must pass only the listed constants.
    public static final class LPAnalytics {
        public static void clickBonus(JSONObject params) {
            YTracker.getInstance().queueEvent(EVENT_TYPE.LOYALTY_PROGRAM_CLICK, params);
        }

        public static void showBonus(JSONObject params) {
            YTracker.getInstance().queueEvent(EVENT_TYPE.LOYALTY_PROGRAM_SHOW, params);
        }

        /**
         * Accepts 1900 to 1903 only; the result is used as a JSON key name, not as a value.
         */
        public static String getKey(int key) {
            switch (key) {
                case 1903:
                    return "button";
                case 1901:
                    return "soc_type";
                case 1902:
                    return "bonuses_type";
                case 1900:
                    return "source_screen";
                default:
                    throw new IllegalArgumentException("key must be from LPAnalytics#Key");
            }
        }

        /**
         * Accepts 2000 to 2009 only, one label per code; for example, 2005 gives "fortune".
         */
        public static String getBonusType(int bonusesType) {
            switch (bonusesType) {
                case 2000:
                    return "daily";
                case 2001:
                    return "email";
                case 2002:
                    return "subscribe";
                case 2003:
                    return "share";
                case 2004:
                    return "review";
                case 2005:
                    return "fortune";
                case 2006:
                    return "story";
                case 2007:
                    return "rewarded_video";
                case 2008:
                    return "promocode_shop";
                case 2009:
                    return "share_video";
                default:
                    throw new IllegalArgumentException("bonusType must be from LPAnalytics#BonusType");
            }
        }

        /**
         * Accepts 2200 to 2209 only; for example, 2203 gives "push".
         */
        public static String getScreenSource(int screenSource) {
            switch (screenSource) {
                case 2200:
                    return "profile_settings";
                case 2201:
                    return "feed_infoblock";
                case 2202:
                    return "profile_infoblock";
                case 2203:
                    return "push";
                case 2204:
                    return "advert";
                case 2205:
                    return "profile_bonuses_link";
                case 2206:
                    return "cnt_bonuses";
                case 2207:
                    return "popup_bonuses_accrual";
                case 2208:
                    return "daily";
                case 2209:
                    return "promocode_activate";
                default:
                    throw new IllegalArgumentException("source must be from LPAnalytics#ScreenSource");
            }
        }

        /**
         * A single accepted code, 1800; any other value throws.
         */
        public static String getButton(int button) {
            switch (button) {
                case 1800:
                    return "boost_product";
                default:
                    throw new IllegalArgumentException("button must be from LPAnalytics#Button");
            }
        }
    }

    public static final class Rate {
        /**
         * Only 3000 and 3001 map; every Rate helper calls this, so an unknown source throws from
         * inside them.
         */
        public static String get(int source) {
            switch (source) {
                case 3000:
                    return "default";
                case 3001:
                    return "loyality";
                default:
                    throw new IllegalArgumentException("unknown RateSource");
            }
        }

        /**
         * Queues the show event with source_screen only. An unknown source throws before anything
         * is sent.
         */
        public static void show(int source) {
            JsonBuilder builder = new JsonBuilder();
            builder.append("source_screen", get(source));

            JSONObject params = builder.build();

            YTracker.getInstance().queueEvent(EVENT_TYPE.RATE_FEEDBACK_SHOW, params);
        }

        /**
         * Firebase is sent before get(source) runs, so an invalid source still records the
         * Firebase event and then throws before the YTracker click. like, comment and doNotRemind
         * share RATE_FEEDBACK_CLICK and differ only in the button value.
         */
        public static void like(int source) {
            AnalyticsManager.sendFirebaseAnalytics("ShowRate", "LikeButton");

            JsonBuilder builder = new JsonBuilder();
            builder.append("source_screen", get(source));
            builder.append("button", "like");

            JSONObject params = builder.build();

            YTracker.getInstance().queueEvent(EVENT_TYPE.RATE_FEEDBACK_CLICK, params);
        }

        /**
         * Sends button "claims" to YTracker and CommentButton to Firebase, so the two sinks use
         * different words for the same tap.
         */
        public static void comment(int source) {
            AnalyticsManager.sendFirebaseAnalytics("ShowRate", "CommentButton");

            JsonBuilder builder = new JsonBuilder();
            builder.append("source_screen", get(source));
            builder.append("button", "claims");

            JSONObject params = builder.build();

            YTracker.getInstance().queueEvent(EVENT_TYPE.RATE_FEEDBACK_CLICK, params);
        }

        /**
         * Sends button "disable" to YTracker alongside the DontRemindButton Firebase action.
         */
        public static void doNotRemind(int source) {
            AnalyticsManager.sendFirebaseAnalytics("ShowRate", "DontRemindButton");

            JsonBuilder builder = new JsonBuilder();
            builder.append("source_screen", get(source));
            builder.append("button", "disable");

            JSONObject params = builder.build();

            YTracker.getInstance().queueEvent(EVENT_TYPE.RATE_FEEDBACK_CLICK, params);
        }
    }

    // Firebase-only; the action names the screen where the button was pressed and the label gives
    // Block or Unblock.
    public static final class BlackLsit {
        public static void profile(boolean block) {
            sendFirebaseAnalytics("PressBlackListButton", "Profile", block ? "Block" : "Unblock");
        }

        public static void chat(boolean block) {
            sendFirebaseAnalytics("PressBlackListButton", "Chat", block ? "Block" : "Unblock");
        }

        public static void blackList(boolean block) {
            sendFirebaseAnalytics("PressBlackListButton", "BlackList", block ? "Block" : "Unblock");
        }
    }

    // Firebase-only; AdFields is the event, the field is the action and the user's choice is the
    // label.
    public static final class CreateAdFields {
        public static void photo(boolean pickGalery) {
            AnalyticsManager.sendFirebaseAnalytics("AdFields", "Photo", pickGalery ? "PickGalery" : "MakePhoto");
        }

        public static void description(boolean addDescription) {
            AnalyticsManager.sendFirebaseAnalytics("AdFields", "Description", addDescription ? "Add" : "None");
        }

        public static void geo(boolean changeGeo) {
            AnalyticsManager.sendFirebaseAnalytics("AdFields", "Geo", changeGeo ? "ChangeGeo" : "Default");
        }

        /**
         * type is dereferenced for its label, so it must be non-null.
         */
        public static void subcategory(SUGGEST_CATEGORY type) {
            AnalyticsManager.sendFirebaseAnalytics("AdFields", "Subcategory", type.label);
        }
    }

    // Firebase-only; the buyer flag picks the label for each of the three rating steps.
    public static final class RateSell {
        public static void visitPage(boolean buyer) {
            AnalyticsManager.sendFirebaseAnalytics("RateSell", "VisitPage", buyer ? "Byuer" : "Seller");
        }

        public static void markRating(boolean buyer) {
            AnalyticsManager.sendFirebaseAnalytics("RateSell", "MarkRating", buyer ? "Byuer" : "Seller");
        }

        public static void leaveComment(boolean buyer) {
            AnalyticsManager.sendFirebaseAnalytics("RateSell", "LeaveComment", buyer ? "Byuer" : "Seller");
        }
    }

    // The label comes from ORDER_STATUS, so UNKNOWN sends the action with no label.
    public static final class CancelledOrders {
        public static void cancelledByBuyer(ORDER_STATUS status) {
            AnalyticsManager.sendFirebaseAnalytics("CancelledOrders", "CancelledByBuyer", status.label);
        }

        public static void cancelledBySeller(ORDER_STATUS status) {
            AnalyticsManager.sendFirebaseAnalytics("CancelledOrders", "CancelledBySeller", status.label);
        }
    }

    // Every method sends a Firebase ActionOrderPage action; only the ones that take params also
    // queue a YTracker event, after Firebase.
    public static final class ActionOrderPage {
        /**
         * buyerCancel and sellerCancel queue the same PRESS_CANCEL type, so in YTracker the two
         * can only be told apart through params.
         */
        public static void buyerCancel(JSONObject params) {
            AnalyticsManager.sendFirebaseAnalytics("ActionOrderPage", "BuyerCancel");
            YTracker.getInstance().queueEvent(EVENT_TYPE.PRESS_CANCEL, params);
        }

        public static void sellerCancel(JSONObject params) {
            AnalyticsManager.sendFirebaseAnalytics("ActionOrderPage", "SellerCancel");
            YTracker.getInstance().queueEvent(EVENT_TYPE.PRESS_CANCEL, params);
        }

        public static void confirmOrder() {
            AnalyticsManager.sendFirebaseAnalytics("ActionOrderPage", "ConfirmOrder");
        }

        public static void prolong(JSONObject params) {
            AnalyticsManager.sendFirebaseAnalytics("ActionOrderPage", "Prolong");
            YTracker.getInstance().queueEvent(EVENT_TYPE.PRESS_PROLONG, params);
        }

        public static void confirmTransferToBuyer() {
            AnalyticsManager.sendFirebaseAnalytics("ActionOrderPage", "ConfirmTransferToBuyer");
        }

        public static void confirmReceive(JSONObject params) {
            AnalyticsManager.sendFirebaseAnalytics("ActionOrderPage", "ConfirmReceive");
            YTracker.getInstance().queueEvent(EVENT_TYPE.PRESS_CONFIRM_RECEIVE, params);
        }

        public static void pressOpenDispute(JSONObject params) {
            AnalyticsManager.sendFirebaseAnalytics("ActionOrderPage", "PressOpenDispute");
            YTracker.getInstance().queueEvent(EVENT_TYPE.PRESS_OPEN_DISPUTE, params);
        }

        public static void disputeHistory() {
            AnalyticsManager.sendFirebaseAnalytics("ActionOrderPage", "DisputeHistory");
        }

        public static void rateBuyer() {
            AnalyticsManager.sendFirebaseAnalytics("ActionOrderPage", "RateBuyer");
        }

        public static void rateSeller() {
            AnalyticsManager.sendFirebaseAnalytics("ActionOrderPage", "RateSeller");
        }

        public static void pressDeliveryTracking(JSONObject params) {
            AnalyticsManager.sendFirebaseAnalytics("ActionOrderPage", "PressDeliveryTracking");
            YTracker.getInstance().queueEvent(EVENT_TYPE.PRESS_DELIVERY_TRACKING, params);
        }

        public static void pressChat() {
            AnalyticsManager.sendFirebaseAnalytics("ActionOrderPage", "PressChat");
        }

        public static void pressPointList() {
            AnalyticsManager.sendFirebaseAnalytics("ActionOrderPage", "PressPointList");
        }
    }

    // Firebase-only seller steps; the pay flag becomes PayOn or PayOff.
    public static final class SellerFlow {
        public static void pressCreateAdButton(boolean pay) {
            AnalyticsManager.sendFirebaseAnalytics("SellerFlow", "PressCreateAdButton", pay ? "PayOn" : "PayOff");
        }

        /**
         * The explicit "" label is treated as absent, the same as the two-argument overload.
         */
        public static void choosePayCategory() {
            AnalyticsManager.sendFirebaseAnalytics("SellerFlow", "ChoosePayCategory", "");
        }

        public static void successCreate(boolean pay, boolean delivery) {
            // The delivery flag matters only when pay is true. For example, (true, true) gives
            // PayOnDeliveryOn, (true, false) gives PayOnDeliveryOff, and (false, true) gives
            // PayOffDeliveryOff.
            AnalyticsManager.sendFirebaseAnalytics("SellerFlow", "SuccessCreate", pay ? "PayOn" + (delivery ? "DeliveryOn" : "DeliveryOff") : "PayOffDeliveryOff");
        }
    }

    public static final class BuyerFlow {
        /**
         * The Firebase label reflects seller delivery, and the caller's params are queued to
         * YTracker afterwards.
         */
        public static void pressBuyButton(boolean isSellerDelivery, JSONObject params) {
            AnalyticsManager.sendFirebaseAnalytics("BuyerFlow", "PressBuyButton", isSellerDelivery ? "DeliveryOn" : "DeliveryOff");
            YTracker.getInstance().queueEvent(EVENT_TYPE.PRESS_BUY_BUTTON, params);
        }
    }

    // YTracker-only card and order payment events; apart from profileAddCardShow, each passes the
    // caller's JSON through.
    public static final class SafePay {
        public static void profileAddCardShow() {
            YTracker.getInstance().queueEvent(EVENT_TYPE.CLIENT_SAVE_DEAL_PROFILE_ADD_CARD, new JSONObject());
        }

        public static void addNewCard(JSONObject params) {
            YTracker.getInstance().queueEvent(EVENT_TYPE.CLIENT_CHOOSE_CARD_ADD_CARD, params);
        }

        public static void chooseCard(JSONObject params) {
            YTracker.getInstance().queueEvent(EVENT_TYPE.CLIENT_CHOOSE_CARD, params);
        }

        public static void openOrderPayWebview(JSONObject params) {
            YTracker.getInstance().queueEvent(EVENT_TYPE.CLIENT_ORDER_PAY_WEBVIEW, params);
        }

        public static void pressLastPay(JSONObject params) {
            YTracker.getInstance().queueEvent(EVENT_TYPE.CLIENT_ORDER_PRESS_LAST_PAY, params);
        }

        public static void orderDetailsShow(JSONObject params) {
            YTracker.getInstance().queueEvent(EVENT_TYPE.CLIENT_ORDER_DETAILS_SHOW, params);
        }

        public static void pressDeliveryMode(JSONObject params) {
            YTracker.getInstance().queueEvent(EVENT_TYPE.CLIENT_ORDER_PRESS_DELIVERY_MODE, params);
        }
    }

    // show and press report to Firebase under the ActionAdPage event; close reports only to
    // YTracker, and press only to Firebase.
    public static final class FavoriteNotifyPopup {
        public static void show(JSONObject params) {
            AnalyticsManager.sendFirebaseAnalytics("ActionAdPage", "ShowFavouritePopup");
            YTracker.getInstance().queueEvent(EVENT_TYPE.FAVORITE_NOTIFY_POPUP_SHOW, params);
        }

        public static void close(JSONObject params) {
            YTracker.getInstance().queueEvent(EVENT_TYPE.FAVORITE_NOTIFY_POPUP_CLOSE, params);
        }

        public static void press() {
            AnalyticsManager.sendFirebaseAnalytics("ActionAdPage", "PressFavouritePopup");
        }
    }

    // show, open and close queue YTracker before sending Firebase, while pressPromoClick sends
    // Firebase first.
    public static final class ProfileWhatsNewBanner {
        public static void show(JSONObject params) {
            YTracker.getInstance().queueEvent(EVENT_TYPE.SHOW_INFO_BLOCK_ON_PROFILE, params);
            AnalyticsManager.sendFirebaseAnalytics("ProfileWhatsNewBanner", "Show");
        }

        public static void open(boolean pressButton, JSONObject params) {
            YTracker.getInstance().queueEvent(EVENT_TYPE.CLICK_INFO_BLOCK_ON_PROFILE, params);
            AnalyticsManager.sendFirebaseAnalytics("ProfileWhatsNewBanner", "Open", pressButton ? "PressButton" : "TapArea");
        }

        /**
         * The label records whether the banner had been opened before it was closed.
         */
        public static void close(boolean open, JSONObject params) {
            YTracker.getInstance().queueEvent(EVENT_TYPE.CLOSE_INFO_BLOCK_ON_PROFILE, params);
            AnalyticsManager.sendFirebaseAnalytics("ProfileWhatsNewBanner", "Close", open ? "WasOpened" : "Not");
        }

        public static void pressPromoClick(JSONObject params) {
            AnalyticsManager.sendFirebaseAnalytics("ProfileWhatsNewBanner", "PressPromoClick");
            YTracker.getInstance().queueEvent(EVENT_TYPE.CLICK_BUTTON_ON_WEBVIEW_TO_PROFILE, params);

        }

        public static void closeWebviewToProfile(JSONObject params) {
            YTracker.getInstance().queueEvent(EVENT_TYPE.CLOSE_WEBVIEW_TO_PROFILE, params);
        }
    }

    public static final class BuyPromote {

        /**
         * An empty title is treated as a missing label, so Firebase then gets only the action.
         */
        public static void pressPromoClickBuyPromoteScreen(String title, JSONObject params) {
            AnalyticsManager.sendFirebaseAnalytics("BuyPromote", "PressPromoClickBuyPromoteScreen", title);
            YTracker.getInstance().queueEvent(EVENT_TYPE.CLICK_BUTTON_ON_WEBVIEW_TO_PAYMENT, params);

        }

        public static void closeWebviewToPayment(JSONObject params) {
            YTracker.getInstance().queueEvent(EVENT_TYPE.CLOSE_WEBVIEW_TO_PAYMENT, params);
        }
    }

    public static final class PressCreate {
        /**
         * The auth flag becomes AuthOn or AuthOff as the Firebase label.
         */
        public static void mainButton(boolean auth) {
            AnalyticsManager.sendFirebaseAnalytics("PressCreateAdButton", "MainButton", auth ? "AuthOn" : "AuthOff");
        }
    }

    // Firebase-only steps of the phone-number sign-in; each method is one fixed action with no
    // label.
    public static final class AuthLocal {
        public static void VisitPage() {
            AnalyticsManager.sendFirebaseAnalytics("AuthLocal", "VisitPage");
        }

        public static void PressNumberButton() {
            AnalyticsManager.sendFirebaseAnalytics("AuthLocal", "PressNumberButton");
        }

        public static void PressPhone() {
            AnalyticsManager.sendFirebaseAnalytics("AuthLocal", "PressPhone");
        }

        public static void VisitPageNumber() {
            AnalyticsManager.sendFirebaseAnalytics("AuthLocal", "VisitPageNumber");
        }

        public static void VisitPageCode() {
            AnalyticsManager.sendFirebaseAnalytics("AuthLocal", "VisitPageCode");
        }

        public static void SuccessAuth() {
            AnalyticsManager.sendFirebaseAnalytics("AuthLocal", "SuccessAuth");
        }
    }

    // Same pattern as AuthLocal for the OK sign-in.
    public static final class AuthOK {
        public static void VisitPage() {
            AnalyticsManager.sendFirebaseAnalytics("AuthOK", "VisitPage");
        }

        public static void PressButton() {
            AnalyticsManager.sendFirebaseAnalytics("AuthOK", "PressButton");
        }

        public static void SuccessAuth() {
            AnalyticsManager.sendFirebaseAnalytics("AuthOK", "SuccessAuth");
        }
    }

    // Same pattern as AuthLocal for the VK sign-in.
    public static final class AuthVK {
        public static void VisitPage() {
            AnalyticsManager.sendFirebaseAnalytics("AuthVK", "VisitPage");
        }

        public static void PressButton() {
            AnalyticsManager.sendFirebaseAnalytics("AuthVK", "PressButton");
        }

        public static void SuccessAuth() {
            AnalyticsManager.sendFirebaseAnalytics("AuthVK", "SuccessAuth");
        }
    }

    public static final class Auth {
        public static void usrViewMine() {
            JSONObject params = new JSONObject();
            try {
                // Both keys are fixed, non-null strings, so the ignored JSONException is not
                // expected here; Build.BRAND and Build.MODEL come from the device.
                params.put("brand", Build.BRAND).put("model", Build.MODEL);
            } catch (JSONException ignored) {
            }
            YTracker.getInstance().queueEvent(EVENT_TYPE.CLIENT_USR_VIEW_MINE, params);
            // Sent after the YTracker event, with no action or label.
            AnalyticsManager.sendFirebaseAnalytics("ShowProfileMine");
        }
    }

    public static final class Unique {
        /**
         * The first two helpers report to AppsFlyer and MyTracker; the rest report only to
         * MyTracker, each with the UID map.
         */
        public static void uniqueAdCrеate(Context context) {
            AnalyticsManager.sendAppsFlyerAnalytics("UniqueAdCreate", EMPTY_MAP);
            MyTracker.trackEvent("UniqueAdCreate", AnalyticsManager.getUidMap(context));
        }

        public static void uniqueSendSellerFirstSend(Context context) {
            AnalyticsManager.sendAppsFlyerAnalytics("UniqueSendSellerFirstSend", EMPTY_MAP);
            MyTracker.trackEvent("UniqueSendSellerFirstSend", AnalyticsManager.getUidMap(context));
        }

        public static void uniqueCallCreateAuth(Context context) {
            MyTracker.trackEvent("UniqueCallCreateAuth", AnalyticsManager.getUidMap(context));
        }

        public static void uniqueCallCreate(Context context) {
            MyTracker.trackEvent("UniqueCallCreate", AnalyticsManager.getUidMap(context));
        }

        public static void uniqueView(Context context) {
            MyTracker.trackEvent("UniqueView", AnalyticsManager.getUidMap(context));
        }

        public static void unqueAuth(Context context) {
            MyTracker.trackEvent("UniqueAuth", AnalyticsManager.getUidMap(context));
        }
    }

    public static final class VisitAd {
        /**
         * Total ad views carry the UID plus category ids; new-auto views carry the UID only.
         */
        public static void adViewTotal(Context context, String rootCategoryId, String subCategoryId) {
            MyTracker.trackEvent("AdViewTotal", AnalyticsManager.getMapWithCategories(context, rootCategoryId, subCategoryId));
        }

        public static void adViewNewAuto(Context context) {
            MyTracker.trackEvent("AdViewNewAuto", AnalyticsManager.getUidMap(context));
        }
    }

    public static final class SendSeller {
        public static void send() {
            AnalyticsManager.sendFirebaseAnalytics("SendSeller", "Send");
        }

        /**
         * The order is AppsFlyer, Firebase, MyTracker, then YTracker sendEvent.
         * productWriteCallInfo is dereferenced for the category ids and must be non-null.
         */
        public static void call(Context context, boolean isAuth, YParams params, ProductWriteCallInfo productWriteCallInfo) {
            AnalyticsManager.sendAppsFlyerAnalytics("SendSellerCall", EMPTY_MAP);
            AnalyticsManager.sendFirebaseAnalytics("SendSeller", "Call", isAuth ? "AuthOn" : "AuthOff");
            MyTracker.trackEvent("SendSellerCall", AnalyticsManager.getMapWithCategories(context, productWriteCallInfo.getCategoryId(), productWriteCallInfo.getSubcategoryId()));
            YTracker.getInstance().sendEvent(EVENT_TYPE.SEND_SELLER_CALL, params);
        }

        public static void callCreateNewAuto(Context context) {
            MyTracker.trackEvent("CallCreateNewAuto", AnalyticsManager.getUidMap(context));
        }

        /**
         * CategoryUtils.createrEvents gives the AppsFlyer names for this category pair, and each
         * is sent with an empty map. After MyTracker and Firebase, "sources" is added to the
         * caller's YParams before sendEvent, so the caller's object comes back changed and sources
         * must be non-null.
         */
        public static void firstSend(Context context, YParams params, String rootCategoryId, String subcategoryId, Sources sources) {
            for (String event : CategoryUtils.createrEvents("SendSellerFirstSend", rootCategoryId, subcategoryId)) {
                AnalyticsManager.sendAppsFlyerAnalytics(event, EMPTY_MAP);
            }
            MyTracker.trackEvent("SendSellerFirstSend", AnalyticsManager.getMapWithCategories(context, rootCategoryId, subcategoryId));
            AnalyticsManager.sendFirebaseAnalytics("SendSeller", "FirstSend");
            params.add("sources", sources.getAsString());
            YTracker.getInstance().sendEvent(EVENT_TYPE.SEND_SELLER_CHAT_FIRST, params);
        }

        public static void chatCreateNewAuto(Context context) {
            MyTracker.trackEvent("ChatCreateNewAuto", AnalyticsManager.getUidMap(context));
        }
    }

    public static final class Ad {
        /**
         * Same fan-out as firstSend without a YTracker event: one AppsFlyer event per name from
         * createrEvents, then MyTracker with categories, then Firebase Ad/Create.
         */
        public static void create(Context context, String rootCategoryId, String subCategoryId) {
            for (String event : CategoryUtils.createrEvents("AdCreate", rootCategoryId, subCategoryId)) {
                AnalyticsManager.sendAppsFlyerAnalytics(event, EMPTY_MAP);
            }
            MyTracker.trackEvent("AdCreate", AnalyticsManager.getMapWithCategories(context, rootCategoryId, subCategoryId));
            AnalyticsManager.sendFirebaseAnalytics("Ad", "Create");
        }

        /**
         * The youlaSale flag drives three things: the Firebase label, the MyTracker reason and the
         * choice between the two product-sold event types. MyTracker is skipped when context is
         * null, but AppsFlyer, Firebase and YTracker still run.
         */
        public static void removeSale(Context context, boolean youlaSale, YParams params) {
            AnalyticsManager.sendAppsFlyerAnalytics("AdRemoveSale", EMPTY_MAP);
            AnalyticsManager.sendFirebaseAnalytics("Ad", "RemoveSale", youlaSale ? "SoldOnYoula" : "NotOnYoula");
            if (context != null) {
                Map<String, String> uidMap = AnalyticsManager.getUidMap(context);
                AnalyticsManager.addParamToMap(uidMap, "reason", youlaSale ? "SoldOnYoula" : "NotOnYoula");
                MyTracker.trackEvent("AdRemove", uidMap);
            }
            YTracker.getInstance().sendEvent(youlaSale ? EVENT_TYPE.PRODUCT_SOLD_ON_YOULA : EVENT_TYPE.PRODUCT_SOLD_NOT_ON_YOULA, params);
        }

        public static void edit(boolean published) {
            AnalyticsManager.sendFirebaseAnalytics("Ad", "Edit", published ? "PublishOn" : "PublishOff");
        }

        /**
         * entity must be non-null. source must be 6000, 6001 or 6002: any other value makes
         * getSourceScreen throw after the AppsFlyer and Firebase sends and before the YTracker
         * queue.
         */
        public static void delete(Context context, ProductEntity entity, int source) {
            if (context != null) {
                AnalyticsManager.sendAppsFlyerAnalytics("AdDelete", EMPTY_MAP);
            }
            AnalyticsManager.sendFirebaseAnalytics("Ad", "Delete");

            JsonBuilder builder = new JsonBuilder();
            builder.append("product_id", entity.getId());
            builder.append("prod_archived", entity.isArchived());
            builder.append("prod_blocked", entity.isBlocked());
            builder.append("prod_sold", entity.isSold());
            builder.append("sold_mode", entity.getSoldMode());
            builder.append("block_mode", entity.getBlockMode());
            builder.append("block_type", entity.getBlockType());
            builder.append("archive_mode", entity.getArchivationMode());
            // ActionAdPage.getSourceScreen is private but reachable here because nested classes
            // share access within AnalyticsManager.
            builder.append("source_screen", ActionAdPage.getSourceScreen(source));

            JSONObject params = builder.build();

            YTracker.getInstance().queueEvent(EVENT_TYPE.PRODUCT_DELETE_CONFIRM, params);
        }

        public static void VisitPage() {
            AnalyticsManager.sendFirebaseAnalytics("Ad", "VisitPage");
        }

        public static void publish() {
            AnalyticsManager.sendFirebaseAnalytics("Ad", "Publish");
        }

        public static void boost(boolean isOk) {
            AnalyticsManager.sendFirebaseAnalytics("Ad", "Boost", isOk ? "BoostOk" : "BoostError");
        }


        /**
         * Reports the fixed OtherReason both as the Firebase label and as the MyTracker reason.
         * Unlike removeSale, there is no null check on context before getUidMap.
         */
        public static void remove(Context context) {
            AnalyticsManager.sendFirebaseAnalytics("Ad", "Remove", "OtherReason");
            Map<String, String> uidMap = AnalyticsManager.getUidMap(context);
            AnalyticsManager.addParamToMap(uidMap, "reason", "OtherReason");
            MyTracker.trackEvent("AdRemove", uidMap);
        }

        public static void statistic() {
            AnalyticsManager.sendFirebaseAnalytics("Ad", "Statistic");
        }

        /**
         * The created product as the Dorsalin create_item event. This facade holds no networked
         * Dorsalin manager, so the event goes to the Dorsalin log through the file logger given
         * to init; before init it is dropped.
         */
        public static void createForDorsalin(ProductEntity product) {
            if (mFileLogger == null) return;
            // A new LogDorsalinManager is made on each call over the shared file logger, and the
            // properties are read from the product at call time.
            new LogDorsalinManager(mFileLogger).track(
                    new DorsalinProductModel(product).getPropertiesForCreateItem(),
                    DorsalinEventType.CREATE_ITEM);
        }

        /**
         * Passes the caller's JSON to YTracker unchanged.
         */
        public static void boostClick(JSONObject params) {
            YTracker.getInstance().queueEvent(EVENT_TYPE.CLIENT_PROD_BOOST_CLICK, params);
        }
    }

    public static final class ActionAdPage {
        public static void trackView(boolean isAuth) {
            AnalyticsManager.sendFirebaseAnalytics("ActionAdPage", "View", isAuth ? "AuthOn" : "AuthOff");
        }

        /**
         * Only 6000 to 6002 are accepted; any other value throws, which stops the delete helpers
         * before they queue anything.
         */
        private static String getSourceScreen(int source) {
            switch (source) {
                case 6000:
                    return "product";
                case 6001:
                    return "options";
                case 6002:
                    return "unpublish_popup";
                default:
                    throw new IllegalArgumentException("unknown AdPageSource");
            }
        }

        public static void VisitPage(boolean isAuth, ProductEntity productEntity) {
            // The AppsFlyer view needs only a non-null product with a category; unlike
            // isValidProduct there is no price check, so a price of 0 goes out as "0.0". Firebase
            // VisitPage is sent in every case.
            if (productEntity != null &&
                    !TextUtils.isEmpty(productEntity.getCategory())) {
                Map<String, Object> map = new HashMap<>();
                map.put("af_content_id", productEntity.getId());
                map.put("af_content_type", "product");
                map.put("af_param_10", productEntity.getCategory());
                map.put("af_price", getPrice(productEntity));
                AnalyticsManager.sendAppsFlyerAnalytics("af_content_view", map);

            }
            AnalyticsManager.sendFirebaseAnalytics("ActionAdPage", "VisitPage", isAuth ? "AuthOn" : "AuthOff");
        }

        public static void pressBuyButton(Context context, boolean isAuth, ProductEntity entity) {
            // entity is dereferenced for both category ids, so it must be non-null.
            MyTracker.trackEvent("PressBuyButton", AnalyticsManager.getMapWithCategories(context, entity.getCategory(), entity.getSubcategory()));
            AnalyticsManager.sendFirebaseAnalytics("ActionAdPage", "PressBuyButton", isAuth ? "AuthOn" : "AuthOff");
        }

        public static void PressSendButton(Context context, boolean isAuth, boolean isFulscreen, YParams params, ProductEntity productEntity) {
            // A null product leaves both ids as "", so createrEvents and the MyTracker map get
            // empty strings rather than nulls.
            String rootCategoryId = "";
            String subcategoryId = "";
            if (productEntity != null) {
                rootCategoryId = productEntity.getCategory();
                subcategoryId = productEntity.getSubcategory();
            }

            for (String event : CategoryUtils.createrEvents("PressSendButton", rootCategoryId, subcategoryId)) {
                AnalyticsManager.sendAppsFlyerAnalytics(event, EMPTY_MAP);
            }
            MyTracker.trackEvent("PressSendButton", AnalyticsManager.getMapWithCategories(context, rootCategoryId, subcategoryId));
            // Fullscreen picks the PressSendButtonFullScreen action; the auth flag is the label
            // either way.
            AnalyticsManager.sendFirebaseAnalytics("ActionAdPage", isFulscreen ? "PressSendButtonFullScreen" : "PressSendButton", isAuth ? "AuthOn" : "AuthOff");
            YTracker.getInstance().sendEvent(EVENT_TYPE.PRESS_SELLER_CHAT, params);
        }

        public static void PressAddFavourite(Context context, boolean isAuth, String rootCategoryId, String subcategoryId) {
            MyTracker.trackEvent("AddFavourite", AnalyticsManager.getMapWithCategories(context, rootCategoryId, subcategoryId));
            AnalyticsManager.sendFirebaseAnalytics("ActionAdPage", "PressAddFavourite", isAuth ? "AuthOn" : "AuthOff");
        }

        /**
         * Unlike VisitPage, the wishlist event carries a fixed RUB currency and no category
         * parameter.
         */
        public static void addToFavorites(ProductEntity productEntity) {
            if (productEntity != null &&
                    !TextUtils.isEmpty(productEntity.getCategory())) {
                Map<String, Object> map = new HashMap<>();
                map.put("af_content_id", productEntity.getId());
                map.put("af_content_type", "product");
                map.put("af_currency", "RUB");
                map.put("af_price", getPrice(productEntity));
                AnalyticsManager.sendAppsFlyerAnalytics("af_add_to_wishlist", map);
            }
        }

        public static void PressAbuse(boolean isAuth) {
            AnalyticsManager.sendFirebaseAnalytics("ActionAdPage", "PressAbuse", isAuth ? "AuthOn" : "AuthOff");
        }

        public static void PressShare(boolean isAuth) {
            AnalyticsManager.sendFirebaseAnalytics("ActionAdPage", "PressShare", isAuth ? "AuthOn" : "AuthOff");
        }

        public static void PressMap(boolean isAuth, String productUid, boolean ownership, boolean distanceShow) {
            // Firebase PressMap is sent only when the viewer does not own the product; the
            // YTracker location click is queued in both cases, with ownership in its payload.
            if (!ownership) {
                AnalyticsManager.sendFirebaseAnalytics("ActionAdPage", "PressMap", isAuth ? "AuthOn" : "AuthOff");
            }

            JsonBuilder builder = new JsonBuilder();
            builder.append("product_id", productUid);
            builder.append("ownership", ownership);
            builder.append("show_distance", distanceShow);

            JSONObject params = builder.build();

            YTracker.getInstance().queueEvent(EVENT_TYPE.PRODUCT_LOCATION_CLICK, params);
        }

        public static void PressCallButton(Context context, boolean isAuth, boolean callOn, boolean isFirePromoEnabled, boolean underOtherButton, boolean isFulscreen, YParams params, String rootCategoryId, String subcategoryId, Sources sources) {
            for (String event : CategoryUtils.createrEvents("PressCallButton", rootCategoryId, subcategoryId)) {
                AnalyticsManager.sendAppsFlyerAnalytics(event, EMPTY_MAP);
            }
            MyTracker.trackEvent("PressCallButton", AnalyticsManager.getMapWithCategories(context, rootCategoryId, subcategoryId));
            // isFulscreen takes precedence over callOn: (isFulscreen=false, callOn=true) gives
            // PressCallButtonCallOn, and (isFulscreen=true, either) gives
            // PressCallButtonFullScreen.
            AnalyticsManager.sendFirebaseAnalytics("ActionAdPage", isFulscreen ? "PressCallButtonFullScreen" : (callOn ? "PressCallButtonCallOn" : "PressCallButtonCallOff"), isAuth ? "AuthOn" : "AuthOff");
            // The bottom-sheet path sends params as given. The other path first adds sources and
            // the fire-promo flag to the caller's YParams, and it is the only path that
            // dereferences sources.
            if (underOtherButton) {
                YTracker.getInstance().sendEvent(EVENT_TYPE.PRESS_SELLER_CALL_BOTTOM_SHEET, params);
            } else {
                params.add("sources", sources.getAsString());
                params.add("is_fire_promo_enabled", isFirePromoEnabled);
                YTracker.getInstance().sendEvent(EVENT_TYPE.PRESS_SELLER_CALL, params);
            }
        }

        public static void PressProfile(boolean isAuth) {
            AnalyticsManager.sendFirebaseAnalytics("ActionAdPage", "PressProfile", isAuth ? "AuthOn" : "AuthOff");
        }

        public static void PressSimilar(boolean isAuth) {
            AnalyticsManager.sendFirebaseAnalytics("ActionAdPage", "PressSimilar", isAuth ? "AuthOn" : "AuthOff");
        }

        public static void pressFullScreen(boolean isAuth, JSONObject params) {
            // Firebase records the fullscreen tap by auth state; YTracker gets the caller's params
            // as an image-show event.
            AnalyticsManager.sendFirebaseAnalytics("ActionAdPage", "PressFullScreen", isAuth ? "AuthOn" : "AuthOff");
            YTracker.getInstance().queueEvent(EVENT_TYPE.AD_IMG_SHOW, params);
        }

        public static void pressOptions(ProductEntity entity) {
            // Builds the same product-state fields as delete, without source_screen.
            JsonBuilder builder = new JsonBuilder();
            builder.append("product_id", entity.getId());
            builder.append("prod_archived", entity.isArchived());
            builder.append("prod_blocked", entity.isBlocked());
            builder.append("prod_sold", entity.isSold());
            builder.append("sold_mode", entity.getSoldMode());
            builder.append("block_mode", entity.getBlockMode());
            builder.append("block_type", entity.getBlockType());
            builder.append("archive_mode", entity.getArchivationMode());

            JSONObject params = builder.build();

            YTracker.getInstance().queueEvent(EVENT_TYPE.PRODUCT_OPTION_CLICK, params);
        }

        /**
         * getSourceScreen runs before the event is queued, so an unknown source throws and nothing
         * is sent.
         */
        public static void delete(ProductEntity entity, int source) {
            JsonBuilder builder = new JsonBuilder();
            builder.append("product_id", entity.getId());
            builder.append("prod_archived", entity.isArchived());
            builder.append("prod_blocked", entity.isBlocked());
            builder.append("prod_sold", entity.isSold());
            builder.append("sold_mode", entity.getSoldMode());
            builder.append("block_mode", entity.getBlockMode());
            builder.append("block_type", entity.getBlockType());
            builder.append("archive_mode", entity.getArchivationMode());
            builder.append("source_screen", getSourceScreen(source));

            JSONObject params = builder.build();

            YTracker.getInstance().queueEvent(EVENT_TYPE.PRODUCT_DELETE_CLICK, params);
        }

        public static void help(ProductEntity entity) {
            // Sends only the product id and its block state, the fields relevant to a help
            // request.
            JsonBuilder builder = new JsonBuilder();
            builder.append("product_id", entity.getId());
            builder.append("prod_blocked", entity.isBlocked());
            builder.append("block_mode", entity.getBlockMode());
            builder.append("block_type", entity.getBlockType());

            JSONObject params = builder.build();

            YTracker.getInstance().queueEvent(EVENT_TYPE.PRODUCT_HELP_CLICK, params);
        }
    }

    public static final class VisitAdFromAll {
        /**
         * Firebase-only; the action is the screen the ad was opened from, and only profile adds a
         * label for mine versus another user's.
         */
        public static void profile(boolean mine) {
            AnalyticsManager.sendFirebaseAnalytics("VisitAdFromAll", "Profile", mine ? "MyProfile" : "AlienProfile");
        }

        public static void favourite() {
            AnalyticsManager.sendFirebaseAnalytics("VisitAdFromAll", "Favourite");
        }

        public static void chat() {
            AnalyticsManager.sendFirebaseAnalytics("VisitAdFromAll", "Chat");
        }

        public static void similar() {
            AnalyticsManager.sendFirebaseAnalytics("VisitAdFromAll", "Similar");
        }
    }

    public static final class FilterSort {
        /**
         * Each sort choice is a Firebase action under the shared Filter event.
         */
        public static void distance() {
            AnalyticsManager.sendFirebaseAnalytics("Filter", "SortDistance");
        }

        public static void price() {
            AnalyticsManager.sendFirebaseAnalytics("Filter", "SortPrice");
        }

        public static void date() {
            AnalyticsManager.sendFirebaseAnalytics("Filter", "SortDate");
        }

        public static void byDefault() {
            AnalyticsManager.sendFirebaseAnalytics("Filter", "SortDefault");
        }
    }

    public static final class FilterPublished {
        /**
         * Publication-age filter choices, sent as Firebase actions under the same Filter event as
         * FilterSort.
         */
        public static void Publish24h() {
            AnalyticsManager.sendFirebaseAnalytics("Filter", "Publish24h");
        }

        public static void Publish7d() {
            AnalyticsManager.sendFirebaseAnalytics("Filter", "Publish7d");
        }

        public static void PublishDefault() {
            AnalyticsManager.sendFirebaseAnalytics("Filter", "PublishDefault");
        }
    }

    public static final class Report {
        /**
         * Firebase-only; the action records where the report was sent.
         */
        public static void onToAbuse() {
            AnalyticsManager.sendFirebaseAnalytics("Report", "Abuse");
        }

        public static void onToDeveloper() {
            AnalyticsManager.sendFirebaseAnalytics("Report", "Developer");
        }
    }

    public static final class StatisticScreen {
        /**
         * Firebase-only statistics screen actions; only changeDate adds a label.
         */
        public static void visitPage() {
            AnalyticsManager.sendFirebaseAnalytics("StatisticScreen", "VisitPage");
        }

        public static void pressWeek() {
            AnalyticsManager.sendFirebaseAnalytics("StatisticScreen", "PressWeek");
        }

        public static void pressMonth() {
            AnalyticsManager.sendFirebaseAnalytics("StatisticScreen", "PressMonth");
        }

        public static void changeDate(boolean indicateWeek, boolean indicateNext) {
            // The label joins direction and period: (indicateWeek=true, indicateNext=false) gives
            // "PreviousWeek", and (false, true) gives "NextMonth".
            AnalyticsManager.sendFirebaseAnalytics("StatisticScreen", "ChangeDate", (indicateNext ? "Next" : "Previous") + (indicateWeek ? "Week" : "Month"));
        }

        public static void viewInfo() {
            AnalyticsManager.sendFirebaseAnalytics("StatisticScreen", "ViewInfo");
        }
    }

    public static final class Favourite {
        /**
         * The caller's text becomes the action. An empty text also drops the auth label, because
         * the label is written only when an action is present.
         */
        public static void addItem(String text, boolean isAuth) {
            AnalyticsManager.sendFirebaseAnalytics("FavouriteAddItem", text, isAuth ? "AuthOn" : "AuthOff");
        }

        public static void removeItem(String text, boolean isAuth) {
            AnalyticsManager.sendFirebaseAnalytics("FavouriteRemoveItem", text, isAuth ? "AuthOn" : "AuthOff");
        }

        @SuppressWarnings("WeakerAccess")
        public enum PAGE {
            MAIN("Main"), AD("Ad"), SELLER("Seller"), FAVOURITE("Favourite"), SEARCH("Search"), SIMILAR_AD("SimilarAd"), BUNDLE("Bundle"), SUBSCRIBES("Subscribes"),
            CAROUSEL_BLOCK("CarouselBlock"),
            CAROUSEL_FEED("CarouselFeed"),
            RECOMMENDED_LIST("RecommendedList");

            private String name;

            PAGE(String name) {
                this.name = name;
            }
        }

    }

    public static final class InputPromo {
        /**
         * Firebase-only; trackCode sends the caller's result string as the label, and an empty
         * result means no label.
         */
        public static void trackVisitPage() {
            AnalyticsManager.sendFirebaseAnalytics("InputPromo", "VisitPage");
        }

        public static void trackCode(String result) {
            AnalyticsManager.sendFirebaseAnalytics("InputPromo", "Code", result);
        }
    }

    public static final class InviteFriends {
        /**
         * from and channel come from the caller and become labels as given.
         */
        public static void trackOpen(String from) {
            AnalyticsManager.sendFirebaseAnalytics("InviteFriends", "Open", from);
        }

        public static void trackCopyCode() {
            AnalyticsManager.sendFirebaseAnalytics("InviteFriends", "CopyCode");
        }

        public static void trackShare(String channel) {
            AnalyticsManager.sendFirebaseAnalytics("InviteFriends", "Share", channel);
        }
    }

    public static final class ShowGeoScreen {
        /**
         * The flag picks Google or Own as the label for how the address was entered.
         */
        public static void trackTypeAddress(boolean isGoogle) {
            AnalyticsManager.sendFirebaseAnalytics("ShowGeoScreen", "TypeAddress", isGoogle ? "Google" : "Own");
        }
    }

    /**
     * A push that opened the app, reported by its note or, without one, by its status.
     */
    public static final class Push {
        /**
         * Both methods queue the same PUSH_OPEN type, so note and status pushes differ only in the
         * params the caller builds.
         */
        public static void trackNote(JSONObject params) {
            YTracker.getInstance().queueEvent(EVENT_TYPE.PUSH_OPEN, params);
        }

        public static void trackStatus(JSONObject params) {
            YTracker.getInstance().queueEvent(EVENT_TYPE.PUSH_OPEN, params);
        }
    }

    public static final class Share {
        /**
         * social is dereferenced for its provider name, which becomes the Firebase label; ETC
         * sends "more".
         */
        public static void ad(SOCIAL social, boolean isMy) {
            AnalyticsManager.sendFirebaseAnalytics("Share", isMy ? "MyAd" : "AlienAd", social.provider);
        }

        public static void profile(SOCIAL social, boolean isMy) {
            AnalyticsManager.sendFirebaseAnalytics("Share", isMy ? "MyProfile" : "AlienProfile", social.provider);
        }

        public static void track(SOCIAL social, boolean success) {
            AnalyticsManager.sendFirebaseAnalytics("Share", success ? "Success" : "Fail", social.provider);
        }

        @SuppressWarnings("WeakerAccess")
        public enum SOCIAL {
            VK("VK"), OK("OK"), TWITTER("Twitter"), ETC("more");

            private String provider;

            SOCIAL(String provider) {
                this.provider = provider;
            }
        }
    }

    /**
     * The user's status (user/{id}/status) kept for analytics: the nested class the AnalyticsManager$Status file
     * copies, with the count the status request answers by. Stored as JSON in the app's preferences.
     */
    public static final class Status {
        /**
         * chatsCount and productsCount start at -1, but fromJson overwrites them with optLong,
         * which gives 0 for missing keys. So -1 remains only on a Status that was not read from
         * JSON, or was read from a null object.
         */
        public java.util.List<String> unansweredChats = new java.util.ArrayList<String>();
        public long chatsCount = -1;
        public long productsCount = -1;
        public long count;

        /**
         * A null object returns the defaults: an empty list, -1 for both counts and 0 for count.
         * Array entries are read with optString, so the list length matches the array length.
         */
        public static Status fromJson(final JSONObject jObject) {
            final Status status = new Status();
            if (jObject != null) {
                org.json.JSONArray unansweredArray = jObject.optJSONArray("unanswered_chats");
                if (unansweredArray != null) {
                    for (int i = 0; i < unansweredArray.length(); i++) {
                        status.unansweredChats.add(unansweredArray.optString(i));
                    }
                }
                status.chatsCount = jObject.optLong("chats_count");
                status.productsCount = jObject.optLong("products_count");
                status.count = jObject.optLong("count");
            }
            return status;
        }

        /**
         * Writes the same four keys that fromJson reads, so a toJson/fromJson round trip keeps the
         * values. On a JSONException, the stack trace is printed and the object is returned with
         * whatever was put so far.
         */
        public JSONObject toJson() {
            JSONObject jOut = new JSONObject();
            try {
                org.json.JSONArray unansweredJsonArray = new org.json.JSONArray();
                for (String unanswer : unansweredChats) {
                    unansweredJsonArray.put(unanswer);
                }
                jOut.put("unanswered_chats", unansweredJsonArray);
                jOut.put("chats_count", chatsCount);
                jOut.put("products_count", productsCount);
                jOut.put("count", count);
            } catch (JSONException err) {
                err.printStackTrace();
            }
            return jOut;
        }
    }

    /**
     * The update dialog's buttons, with whether the user is signed in (the nested class the
     * AnalyticsManager$ShowUpdate file copies).
     */
    public static final class ShowUpdate {
        public static void updateButton(boolean auth) {
            // When the weak reference holds no tracker, nothing is sent. Otherwise one hit built
            // from the fixed strings and the auth flag goes to that tracker.
            Tracker gaTracker = trackerRef.get();
            if (gaTracker == null) return;
            gaTracker.send(new com.google.android.gms.analytics.HitBuilders.EventBuilder()
                    .a("ShowUpdate").b("UpdateButton").c(auth ? "AuthOn" : "AuthOff").a());
        }

        public static void remindLaterButton(boolean auth) {
            // Same path as updateButton, for the remind-later button.
            Tracker gaTracker = trackerRef.get();
            if (gaTracker == null) return;
            gaTracker.send(new com.google.android.gms.analytics.HitBuilders.EventBuilder()
                    .a("ShowUpdate").b("RemindLaterButton").c(auth ? "AuthOn" : "AuthOff").a());
        }
    }

    // Serializes status with toJson and stores it under key "status" in the private
    // "analytics_status" preferences, replacing any earlier value. apply writes asynchronously,
    // and context must be non-null.
    public static void setStatus(Context context, Status status) {
        context.getSharedPreferences("analytics_status", Context.MODE_PRIVATE).edit()
                .putString("status", status.toJson().toString()).apply();
    }
}
