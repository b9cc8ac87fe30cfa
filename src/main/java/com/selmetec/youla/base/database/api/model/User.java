/*
 * Defines how user records are stored and parsed: the SQLite column layout, the relative URIs for
 * user endpoints, and the ParserCase objects that flatten server JSON into ContentValues. Parser
 * cases for nested users write every column under their case key as a prefix with no separator.
 * The "author" and "user" cases go through the minimal copier, which keeps only id, name, image
 * and store. The "owner" and "recipient" cases go through the full copier, which is filtered by
 * KEY_SET. Static helpers convert the tri-state subscription value and test blacklist bit flags.
 * KEY_SET is built from the parser cases, so it is declared after them.
 */
package com.selmetec.youla.base.database.api.model;

import android.content.ContentValues;
import android.net.Uri;
import android.os.SystemClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selmetec.youla.base.database.api.utils.CreateTableBuilder;
import com.selmetec.youla.base.database.api.utils.ParserCase;
import com.selmetec.youla.utils.ktx.UserKt;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import org.json.JSONObject;

public final class User extends YModel {

    /**
     * Equals the class's simple name, which is also the string YModel.getTableName returns for
     * this class, so the constant and the created table agree.
     */
    public static final String TABLE = "User";
    /**
     * The lower-cased simple class name, which gives "user".
     */
    public static final String MODEL = User.class.getSimpleName().toLowerCase();

    /**
     * Column names and JSON keys. Derived entries join their parts with no separator, e.g.
     * LOCATION_DESCRIPTION is "location" + "description" = "locationdescription".
     */
    public static final class FIELDS {
        public static final String ID           = "id";
        public static final String TYPE         = "type";
        public static final String NAME         = "name";
        public static final String F_NAME       = "first_name";
        public static final String L_NAME       = "last_name";
        public static final String SHORT_NAME   = "short_name";
        public static final String IMAGE        = "image";
        public static final String IMAGEURL     = Image.parserCase.getCaseKey() + "url";
        public static final String STORE        = "store";
        public static final String WALLET       = "wallet";
        public static final String STORE_ID     = "storeid";
        public static final String STORE_TITLE  = "storetitle";
        public static final String STORE_LOGO_ID  = "storelogoid";
        public static final String STORE_LOGO_URL  = "storelogourl";
        public static final String URL          = "url";
        public static final String DISPLAY_PHONE_NUM = "display_phone_num";
        public static final String ORDERS_CNT         = "orders_cnt";
        public static final String ORDERS_SELLER_CNT  = "orders_seller_cnt";
        public static final String ORDERS_BUYER_CNT   = "orders_buyer_cnt";
        public static final String BONUS_COUNT   = "bonus_cnt";

        public static final String SETTINGS = "settings";
        public static final String DISPLAY_PHONE = "display_phone";
        public static final String LOCATION_DESCRIPTION = User.locationParserCase.getCaseKey() + "description";

        public static final String VERIFICATION_TYPE = "verification_type";
        public static final String VERIFICATION_VK_FRIENDS_COUNT = "verification_vk_friends_count";
        public static final String VERIFICATION = "verification";

        public static final String IS_ONLINE = "isOnline";
        public static final String IS_ADMIN  = "is_admin";
        public static final String B2B_WITH_MANAGER = "b2b_with_manager";
        public static final String IS_BLOCKED  = "is_blocked";
        public static final String EXPERIENCED_SELLER  = "experienced_seller";
        public static final String BLACKLIST_STATUS  = "blacklist_status";
        public static final String BLACKLIST_DATE_ADDED  = "blacklist_date_added";
        public static final String LOCAL_BLACK_LIST_PAGE = "local_black_list_page";
        public static final String SORT_BLACK_LIST_PAGE  = "sort_black_list_page";
        public static final String SORT_BLACK_LIST_ORDER = "sort_black_list_order";
        public static final String FOLLOWERS_COUNT       = "followers_cnt";
        public static final String FOLLOWINGS_COUNT      = "following_cnt";
        public static final String IS_SUBSCRIBED      = "is_subscribed";
        public static final String IS_PHONE_VERIFIED  = "is_phone_verified";
        public static final String SUBSCRIBTION_DATE_ADDED  = "subscription_date_added";
        public static final String DATE_REGISTERED    = "date_registered";
        public static final String DATE_EMAIL_CONFIRM    = "date_email_confirm";
        public static final String RATING_MARK    = "rating_mark";
        public static final String RATING_MARK_CNT    = "rating_mark_cnt";
        public static final String IS_ONLINE_TEXT    = "onlineText";
        public static final String IS_ONLINE_TEXT_DETAILED    = "online_text_detailed";
        public static final String PHONE    = "phone";
        public static final String PHONE_CLEAN    = "phone_clean";
        public static final String EMAIL    = "email";
        public static final String IS_BONUS_CARD_BIND_APPLIED = "is_bonus_card_bind_applied";
        public static final String IS_EMAIL_REWARD_APPLIED = " is_email_reward_applied";
        public static final String IS_SUBSCRIPTION_PUSH_ENABLED = "subscription_push_enabled";

        public static final String TOKEN = "token";
        public static final String GEO_TYPE = "geo_type";
        public static final String DELIVERY = "delivery";
        public static final String SUBSCRIPTIONS_USER_ALIAS = "subscriptions_user";
        public static final String SUBSCRIPTIONS_FOLLOWERS_ALIAS = "subscriptions_followers";

        public static final String P2P_CALL_ENABLED = "p2p_call_enabled";
        public static final String COMMON_CHANNEL = "common_channel";


        public static final String DISABLED_CALL_ALERT = "disabled_call_alert";
        /**
         * Each alert name is the prefix with the suffix appended directly, e.g.
         * "disabled_call_alert" + "title" = "disabled_call_alerttitle". parseUser then puts the
         * target key in front of that as well.
         */
        public static final String DISABLED_CALL_ALERT_TITLE = DISABLED_CALL_ALERT+"title";
        public static final String DISABLED_CALL_ALERT_TEXT = DISABLED_CALL_ALERT+"text";
        public static final String DISABLED_CALL_ALERT_TIMESTAMP = DISABLED_CALL_ALERT+"timestamp";
        public static final String DISABLED_CALL_ALERT_GMT_OFFSET = DISABLED_CALL_ALERT+"gmt_offset";
        public static final String DISABLED_CALL_ALERT_EXPIRES_AFTER = DISABLED_CALL_ALERT+"expires_after";
        public static final String DISABLED_CALL_ALERT_RECEIVED_AT = DISABLED_CALL_ALERT+"receiver_at";


        public static final String P2P_VIDEO_CALL_ENABLED = "p2p_video_call_enabled";
        public static final String DISPLAY_CHAT = "display_chat";
        public static final String ACCOUNT = "account";
        public static final String CV_STATUS = "cv_status";
        public static final String SOCIAL = "social";

        public static final String OPTIONS = "options";
        public static final String SHARE_TEXT = "share_text";
        public static final String SHARE_LINK = "share_link";

        public static final String LOGO = "logo";
        public static final String BONUS_CODE = "bonus_code";
        public static final String CALLBACK_CODE = "callback_code";
        public static final String BONUS_PER_SHARE = "bonus_per_share";
        public static final String LINKED_ID = "linked_id";

        public static final String TARIFFS = "tariffs";
        public static final String SAVE_PAYMENT_BLOCKED = "payment_blocked";

        public static final String CALL = "call";

        public static final String PRODS_ACTIVE_CNT = "prods_active_cnt";
        public static final String PRODS_ARCH_CNT = "prods_arch_cnt";
        public static final String PRODS_SOLD_CNT = "prods_sold_cnt";
        public static final String PROMOTIONS_PAID_CNT = "promotions_paid_cnt";
    }

    // Bit flags of the blacklist status.
    public final static class BLACKLIST {
        public static final int NO_BLACKLISTED = 0;
        public static final int BLACKLISTED    = 1;
        public static final int BLACKLISTED_ME = 1 << 1;
        public static final int BLACKLISTED_MUTUAL = BLACKLISTED | BLACKLISTED_ME;

    }

    /**
     * Tri-state integer for the subscription column. NO_FIELD (-1) marks an unknown state, which
     * getIsSubscribedFromInt turns back into null, kept apart from an explicit 0.
     */
    public final static class IS_SUBSCRIBED {
        public static final int NO_IS_SUBSCRIBED = 0;
        public static final int IS_SUBSCRIBED    = 1;
        public static final int NO_FIELD = -1;
    }


    @Override
    protected void onAddFields(CreateTableBuilder builder) {
        builder.addVarcharField(FIELDS.ID, 1000, false);
        builder.addVarcharField(FIELDS.NAME, 1000, false);
        builder.addVarcharField(FIELDS.F_NAME, 1000, false);
        builder.addVarcharField(FIELDS.L_NAME, 1000, false);
        builder.addVarcharField(Image.parserCase.getCaseKey()+"id", 1000, false);
        builder.addVarcharField(FIELDS.IMAGEURL, 1000, false);
        builder.addVarcharField(FIELDS.DISPLAY_PHONE_NUM, 50, false);
        // The column name is the plain concatenation "settingsdisplay_phone".
        builder.addBooleanField(FIELDS.SETTINGS + FIELDS.DISPLAY_PHONE);
        builder.addVarcharField(FIELDS.LOCATION_DESCRIPTION, 500, false);
        builder.addRealField(FIELDS.DATE_REGISTERED);
        builder.addBooleanField(FIELDS.IS_ONLINE);
        builder.addBooleanField(FIELDS.B2B_WITH_MANAGER);
        builder.addVarcharField(FIELDS.IS_ONLINE_TEXT, 500, false);
        builder.addVarcharField(FIELDS.IS_ONLINE_TEXT_DETAILED, 500, false);
        builder.addBooleanField(FIELDS.IS_ADMIN);
        builder.addBooleanField(FIELDS.EXPERIENCED_SELLER);
        builder.addIntegerField(FIELDS.BLACKLIST_STATUS);
        builder.addIntegerField(FIELDS.BLACKLIST_DATE_ADDED);
        builder.addBooleanField(FIELDS.LOCAL_BLACK_LIST_PAGE);
        builder.addIntegerField(FIELDS.SORT_BLACK_LIST_PAGE);
        builder.addIntegerField(FIELDS.SORT_BLACK_LIST_ORDER);
        builder.addIntegerField(FIELDS.SUBSCRIBTION_DATE_ADDED);
        builder.addIntegerField(FIELDS.FOLLOWERS_COUNT);
        builder.addIntegerField(FIELDS.FOLLOWINGS_COUNT);

        builder.addBooleanField(FIELDS.IS_BLOCKED);
        // Passes NO_FIELD (-1) as the extra argument, the value that getIsSubscribedFromInt maps
        // to null.
        builder.addIntegerField(FIELDS.IS_SUBSCRIBED, IS_SUBSCRIBED.NO_FIELD);

        builder.addRealField(FIELDS.RATING_MARK);
        builder.addIntegerField(FIELDS.RATING_MARK_CNT);

        builder.addVarcharField(FIELDS.TYPE, 100, false);

        builder.addVarcharField(FIELDS.STORE_ID, 100, false);
        builder.addVarcharField(FIELDS.STORE_TITLE, 1000, false);
        builder.addVarcharField(FIELDS.STORE_LOGO_ID, 100, false);
        builder.addVarcharField(FIELDS.STORE_LOGO_URL, 1000, false);

        builder.addIntegerField(FIELDS.VERIFICATION_TYPE);
        builder.addIntegerField(FIELDS.VERIFICATION_VK_FRIENDS_COUNT);
    }

    /**
     * Relative URIs for user endpoints. The builders join a base segment, the user id and, where
     * needed, a trailing path.
     */
    public static final class URI {

        public static final Uri USER            = Uri.parse("user");
        public static final Uri USERS           = Uri.parse("users");
        public static final Uri BLACK_LIST      = Uri.parse("blacklist");

        /**
         * USER("42") builds "user/" followed by whatever UserKt.ensureId returns for "42".
         */
        public static Uri USER(String userId) {
            return Uri.parse(User.URI.USER.toString() + '/' + UserKt.ensureId(userId));
        }

        public static Uri USER_SHORT_NAME(String userId) {
            return Uri.parse(User.URI.USERS.toString() + '/' + UserKt.ensureId(userId) + "/short_name");
        }

        public static Uri USER_SLUG(String userId) {
            // The slug path puts "slug" before the id, as in "users/slug/<id>".
            return Uri.parse(User.URI.USERS.toString() + "/slug/" + UserKt.ensureId(userId));
        }

        public static Uri PAYMENT_CONFIRM(String userId) {
            return Uri.parse(User.URI.USERS.toString() + '/' + UserKt.ensureId(userId) + "/payment/confirm");
        }

        /**
         * Unlike the builders above, CARD_RESET and the subscription URIs below insert userId
         * unchanged instead of passing it through UserKt.ensureId.
         */
        public static Uri CARD_RESET(String userId) {
            return Uri.parse(User.URI.USER.toString() + '/' + userId + "/card_reset");
        }

        public static Uri FOLLOWINGS(String userId) {
            // FOLLOWINGS("42") gives "subscription/42/following". The two builders below differ
            // only in the last segment.
            return Uri.parse("subscription/" + userId + "/following");
        }

        public static Uri FOLLOWERS(String userId) {
            return Uri.parse("subscription/" + userId + "/followers");
        }

        public static Uri SUBSCRIPTIONS(String userId) {
            return Uri.parse("subscription/" + userId + "/user");
        }
    }
    /**
     * Handles the nested settings object. It writes the display-phone flag under the name
     * getFieldName returns, then hands the location sub-object to locationParserCase. A value that
     * is not a JSONObject writes nothing.
     */
    public static ParserCase settingsParserCase = new ParserCase() {
        @Override
        public String getCaseKey() {
            return FIELDS.SETTINGS;
        }

        @Override
        public void parse(@NonNull ContentValues result, Object value) {
            if (!(value instanceof JSONObject)) return;
            JSONObject settings = (JSONObject)value;
            result.put(getFieldName(FIELDS.DISPLAY_PHONE), settings.optBoolean(FIELDS.DISPLAY_PHONE));
            // optJSONObject returns null when location is missing or is not an object, and
            // locationParserCase.parse then returns without writing.
            locationParserCase.parse(result, settings.optJSONObject(locationParserCase.getCaseKey()));
        }
    };

    /**
     * Maps a nullable Boolean to the column value: null gives -1, true gives 1 and false gives 0.
     */
    public static int getIsSubscribedFromBool(Boolean bool) {
        if (bool == null) return IS_SUBSCRIBED.NO_FIELD;
        if (bool) {
            return IS_SUBSCRIBED.IS_SUBSCRIBED;
        } else {
            return IS_SUBSCRIBED.NO_IS_SUBSCRIBED;
        }
    }

    @Nullable
    public static Boolean getIsSubscribedFromInt(int intVa) {
        if (intVa == IS_SUBSCRIBED.NO_FIELD) return null;
        return intVa != IS_SUBSCRIBED.NO_IS_SUBSCRIBED;
    }

    /**
     * Writes the verification type and VK friends count as unprefixed ints. optInt gives 0 for
     * each one that is absent or not numeric.
     */
    public static ParserCase verificationParserCase = new ParserCase() {
        @Override
        public String getCaseKey() {
            return FIELDS.VERIFICATION;
        }

        @Override
        public String getFieldName(String fieldName) {
            // With case key "verification", getFieldName("type") returns "verification_type", the
            // same string as FIELDS.VERIFICATION_TYPE, which parse writes directly.
            return getCaseKey() + "_" + fieldName;
        }

        @Override
        public void parse(@NonNull ContentValues result, Object value) {
            if (!(value instanceof JSONObject)) return;
            JSONObject verification = (JSONObject) value;
            result.put(FIELDS.VERIFICATION_TYPE, verification.optInt("type"));
            result.put(FIELDS.VERIFICATION_VK_FRIENDS_COUNT, verification.optInt("vk_friends_count"));
        }
    };

    /**
     * Writes unprefixed store columns. When the store has no logo object, the logo columns are
     * left out of result instead of being set to null, so the columns keep whatever they already
     * held.
     */
    public static ParserCase storeParserCase = new ParserCase() {
        @Override
        public String getCaseKey() {
            return FIELDS.STORE;
        }

        @Override
        public void parse(@NonNull ContentValues result, Object value) {
            if (!(value instanceof JSONObject)) return;
            JSONObject store = (JSONObject) value;

            // optString gives "" for a missing id or title, so both columns are written whenever a
            // store object is present.
            result.put(FIELDS.STORE_ID, store.optString("id"));
            result.put(FIELDS.STORE_TITLE, store.optString("title"));

            JSONObject logo = store.optJSONObject("logo");

            if(logo != null) {
                result.put(FIELDS.STORE_LOGO_ID, logo.optString("id"));
                result.put(FIELDS.STORE_LOGO_URL, logo.optString("url"));
            }
        }
    };

    /**
     * Nested "author" object. It goes through the minimal copier, and "author" is the only target
     * for which parseUserMinimal writes store columns.
     */
    public static final ParserCase authorParserCase = new ParserCase() {
        @Override
        public String getCaseKey() {
            return "author";
        }

        @Override
        public void parse(@NonNull ContentValues result, Object value) {
            putMinimalUserFields(result, value, getCaseKey());
        }
    };

    public static final ParserCase locationParserCase = new ParserCase() {
        @NonNull
        @Override
        public String getCaseKey() {
            return "location";
        }

        @Override
        public void parse(@NonNull ContentValues result, Object value) {
            if (!(value instanceof JSONObject)) return;
            JSONObject json = (JSONObject) value;
            // Writes "locationdescription", the same name as FIELDS.LOCATION_DESCRIPTION, and
            // falls back to "" when description is missing.
            result.put(getCaseKey() + "description", json.optString("description", ""));
        }
    };

    /**
     * Full copier used by the owner and recipient cases. value must be a JSONObject because
     * parseUser casts it.
     */
    static void putUserFields(ContentValues result, Object value, String targetKey) {
        parseUser(result, value, targetKey);
    }

    /**
     * Minimal copier used by the author and user cases. The same JSONObject requirement applies.
     */
    static void putMinimalUserFields(ContentValues result, Object value, String targetKey) {
        parseUserMinimal(result, value, targetKey);
    }
    /**
     * Nested "user" object goes through the minimal copier. Its store is skipped because its case
     * key is not "author", and id becomes the column "userid".
     */
    public static final ParserCase userParserCase = new ParserCase() {
        @NonNull
        @Override
        public String getCaseKey() {
            return "user";
        }

        @Override
        public void parse(@NonNull ContentValues result, Object value) {
            putMinimalUserFields(result, value, getCaseKey());
        }
    };

    /**
     * Nested "owner" object gets the full copier, so name lands in "ownername" and isOnline in
     * "ownerisOnline".
     */
    public static final ParserCase ownerParserCase = new ParserCase() {
        @NonNull
        @Override
        public String getCaseKey() {
            return "owner";
        }

        @Override
        public void parse(@NonNull ContentValues result, Object value) {
            putUserFields(result, value, getCaseKey());
        }
    };

    /**
     * Same full copy as the owner case, with every column prefixed by "recipient".
     */
    public static final ParserCase recipientParserCase = new ParserCase() {
        @NonNull
        @Override
        public String getCaseKey() {
            return "recipient";
        }

        @Override
        public void parse(@NonNull ContentValues result, Object value) {
            putUserFields(result, value, getCaseKey());
        }
    };

    // Must be initialized after the parser cases it reads.
    public static final HashSet<String> KEY_SET = generateKeys();

    /**
     * Top-level JSON keys that parseUser accepts; every other key in the source is skipped. The
     * settings, store and verification entries stand for whole sub-objects that dedicated branches
     * expand into several columns.
     */
    private static HashSet<String> generateKeys() {
        HashSet<String> keys = new HashSet<>();
        keys.add(FIELDS.ID);
        keys.add(FIELDS.NAME);
        keys.add(Image.parserCase.getCaseKey());
        keys.add(FIELDS.DISPLAY_PHONE_NUM);
        keys.add(settingsParserCase.getCaseKey());
        keys.add(User.storeParserCase.getCaseKey());
        keys.add(FIELDS.IS_ONLINE);
        keys.add(FIELDS.B2B_WITH_MANAGER);
        keys.add(FIELDS.IS_ONLINE_TEXT);
        keys.add(FIELDS.IS_ONLINE_TEXT_DETAILED);
        keys.add(FIELDS.IS_ADMIN);
        keys.add(FIELDS.BLACKLIST_STATUS);
        keys.add(FIELDS.BLACKLIST_DATE_ADDED);
        keys.add(FIELDS.EXPERIENCED_SELLER);
        keys.add(FIELDS.FOLLOWERS_COUNT);
        keys.add(FIELDS.FOLLOWINGS_COUNT);
        keys.add(FIELDS.SUBSCRIBTION_DATE_ADDED);
        keys.add(FIELDS.IS_BLOCKED);
        keys.add(FIELDS.IS_SUBSCRIBED);

        keys.add(FIELDS.RATING_MARK);
        keys.add(FIELDS.RATING_MARK_CNT);

        keys.add(FIELDS.F_NAME);
        keys.add(FIELDS.L_NAME);
        keys.add(FIELDS.DATE_REGISTERED);
        keys.add(FIELDS.TYPE);

        keys.add(verificationParserCase.getCaseKey());
        return keys;
    }

    /**
     * Smaller key set for parseUserMinimal. It is rebuilt on every call instead of being held in a
     * field like KEY_SET.
     */
    private static HashSet<String> generateKeysMinimal() {
        HashSet<String> keys = new HashSet<>();
        keys.add(FIELDS.ID);
        keys.add(FIELDS.NAME);
        keys.add(Image.parserCase.getCaseKey());
        keys.add(storeParserCase.getCaseKey());

        return keys;
    }

    // Copies the known user keys into result, each prefixed with targetKey.
    private static void parseUser(ContentValues result, Object json, String targetKey) {
        // The cast needs a JSONObject. Iteration follows source.keys(), so a branch writes only
        // for keys that are actually present, and columns for absent keys stay out of result.
        JSONObject source = (JSONObject) json;
        Iterator<String> keys = source.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            if (!KEY_SET.contains(key)) continue;

            // Flag keys are stored as booleans through optBoolean, which gives false when the
            // value is missing or is not a boolean.
            if(FIELDS.IS_ONLINE.equals(key) || FIELDS.IS_ADMIN.equals(key) ||
                    FIELDS.IS_BLOCKED.equals(key) || FIELDS.EXPERIENCED_SELLER.equals(key) ||
                    FIELDS.B2B_WITH_MANAGER.equals(key)) {
                result.put(targetKey + key, source.optBoolean(key));

            } else if (FIELDS.BLACKLIST_STATUS.equals(key) ||
                    FIELDS.BLACKLIST_DATE_ADDED.equals(key) ||
                    FIELDS.SUBSCRIBTION_DATE_ADDED.equals(key) ||
                    FIELDS.FOLLOWERS_COUNT.equals(key) ||
                    FIELDS.FOLLOWINGS_COUNT.equals(key)
                    ) {

                // Blacklist status, dates and follower counts are stored as ints, and optInt gives
                // 0 for non-numeric values.
                result.put(targetKey + key, source.optInt(key));

            } else if (key.contains(FIELDS.SETTINGS)) {
                JSONObject settings = source.optJSONObject(FIELDS.SETTINGS);
                if (settings != null) {
                    // Missing flags inside settings default to false. Each column is the target
                    // key plus the flag name, e.g. "ownerdisplay_phone".
                    result.put(targetKey + FIELDS.DISPLAY_PHONE, settings.optBoolean(FIELDS.DISPLAY_PHONE));
                    result.put(targetKey + FIELDS.DISPLAY_CHAT, settings.optBoolean(FIELDS.DISPLAY_CHAT));
                    result.put(targetKey + FIELDS.P2P_CALL_ENABLED, settings.optBoolean(FIELDS.P2P_CALL_ENABLED));

                    result.put(targetKey + FIELDS.P2P_VIDEO_CALL_ENABLED, settings.optBoolean(FIELDS.P2P_VIDEO_CALL_ENABLED));

                    JSONObject location = settings.optJSONObject(locationParserCase.getCaseKey());
                    if (location != null) {
                        // The description is written only when a location object exists, so a
                        // missing location leaves that column out of result.
                        result.put(targetKey + locationParserCase.getCaseKey() + "description", location.optString("description", ""));
                    }
                    // Alert columns change only when the key is present. An object fills all six
                    // columns, and any other value, such as JSON null, sets all six to null. An
                    // absent key leaves them out of result.
                    if (settings.has(FIELDS.DISABLED_CALL_ALERT)) {
                        JSONObject disabledCallAlert = settings.optJSONObject(FIELDS.DISABLED_CALL_ALERT);
                        if(disabledCallAlert!= null){
                            result.put(targetKey + FIELDS.DISABLED_CALL_ALERT_TITLE, disabledCallAlert.optString("title"));
                            result.put(targetKey + FIELDS.DISABLED_CALL_ALERT_TEXT, disabledCallAlert.optString("text"));
                            result.put(targetKey + FIELDS.DISABLED_CALL_ALERT_TIMESTAMP, disabledCallAlert.optLong("timestamp"));
                            result.put(targetKey + FIELDS.DISABLED_CALL_ALERT_GMT_OFFSET, disabledCallAlert.optString("gmt_offset"));
                            result.put(targetKey + FIELDS.DISABLED_CALL_ALERT_EXPIRES_AFTER, disabledCallAlert.optLong("expires_after"));
                            // The receipt time is SystemClock.elapsedRealtime(), milliseconds
                            // since boot, so it can only be compared with other elapsedRealtime
                            // readings from the same boot.
                            result.put(targetKey + FIELDS.DISABLED_CALL_ALERT_RECEIVED_AT, SystemClock.elapsedRealtime());
                        }else{
                            result.putNull(targetKey + FIELDS.DISABLED_CALL_ALERT_TITLE);
                            result.putNull(targetKey + FIELDS.DISABLED_CALL_ALERT_TEXT);
                            result.putNull(targetKey + FIELDS.DISABLED_CALL_ALERT_TIMESTAMP);
                            result.putNull(targetKey + FIELDS.DISABLED_CALL_ALERT_GMT_OFFSET);
                            result.putNull(targetKey + FIELDS.DISABLED_CALL_ALERT_EXPIRES_AFTER);
                            result.putNull(targetKey + FIELDS.DISABLED_CALL_ALERT_RECEIVED_AT);
                        }
                    }
                }


            } else if (key.contains(FIELDS.ACCOUNT)) {
                result.put(targetKey + FIELDS.BONUS_COUNT, source.optJSONObject(FIELDS.ACCOUNT).optBoolean(FIELDS.BONUS_COUNT));

            } else if (FIELDS.IS_SUBSCRIBED.equals(key)) {
                // Stored as 1 or 0 only, so this path never writes NO_FIELD.
                result.put(targetKey + key, source.optBoolean(key) ? 1 : 0);

            } else if (key.contains(FIELDS.STORE)) {
                // With a store but no logo, both logo columns are set to null. With no store
                // object, id, title and logo id are set to null and the logo URL is set to "".
                JSONObject store = source.optJSONObject(FIELDS.STORE);
                if (store != null) {
                    result.put(targetKey + FIELDS.STORE_ID, store.optString("id"));
                    result.put(targetKey + FIELDS.STORE_TITLE, store.optString("title"));
                    JSONObject logo = store.optJSONObject("logo");
                    if (logo != null) {
                        result.put(targetKey + FIELDS.STORE_LOGO_ID, logo.optString("id"));
                        result.put(targetKey + FIELDS.STORE_LOGO_URL, logo.optString("url"));
                    }
                    else {
                        result.putNull(targetKey + FIELDS.STORE_LOGO_ID);
                        result.putNull(targetKey + FIELDS.STORE_LOGO_URL);
                    }
                }
                else {
                    result.putNull(targetKey + FIELDS.STORE_ID);
                    result.putNull(targetKey + FIELDS.STORE_TITLE);
                    result.putNull(targetKey + FIELDS.STORE_LOGO_ID);
                    result.put(targetKey + FIELDS.STORE_LOGO_URL, "");
                }

            }  else if (key.contains(FIELDS.VERIFICATION)) {
                // A missing or non-object verification value sets both verification columns to
                // null.
                JSONObject verification = source.optJSONObject(FIELDS.VERIFICATION);
                if (verification != null) {
                    result.put(targetKey + FIELDS.VERIFICATION_TYPE, verification.optInt("type"));
                    result.put(targetKey + FIELDS.VERIFICATION_VK_FRIENDS_COUNT, verification.optInt("vk_friends_count"));
                } else {
                    result.putNull(targetKey + FIELDS.VERIFICATION_TYPE);
                    result.putNull(targetKey + FIELDS.VERIFICATION_VK_FRIENDS_COUNT);
                }
            } else {
                // Remaining keys are stored as text. JSON null becomes SQL NULL, and numbers or
                // nested objects become their string form, e.g. a date_registered of 1500 is
                // stored as "1500".
                if (source.isNull(key))
                    result.putNull(targetKey + key);
                else
                    result.put(targetKey + key, source.optString(key));
            }
        }
    }
    private static void parseUserMinimal(ContentValues result, Object json, String targetKey) {
        // A new key set is built on each call. Only id, name, the image key and store are copied.
        Set<String> keys = User.generateKeysMinimal();
        JSONObject source = (JSONObject) json;
        Iterator<String> keyIterator = source.keys();
        while (keyIterator.hasNext()) {
            String key = keyIterator.next();
            if(keys.contains(key)) {
                if("store".equals(key)) {
                    // Store fields are only stored for the author.
                    if(authorParserCase.getCaseKey().equals(targetKey)) {
                        JSONObject store = source.optJSONObject("store");
                        String storeId = targetKey + FIELDS.STORE_ID;
                        String storeTitle = targetKey + FIELDS.STORE_TITLE;
                        String storeLogoId = targetKey + FIELDS.STORE_LOGO_ID;
                        String storeLogoUrl = targetKey + FIELDS.STORE_LOGO_URL;

                        // if store exists.
                        if(store != null) {
                            result.put(storeId, store.optString("id"));
                            result.put(storeTitle, store.optString("title"));
                            //logo
                            JSONObject logo = store.optJSONObject("logo");

                            if(logo != null) {
                                result.put(storeLogoId, logo.optString("id"));
                                result.put(storeLogoUrl, logo.optString("url"));
                            }
                            else {
                                result.putNull(storeLogoId);
                                // Without a logo, the logo id is set to null and the URL to "",
                                // matching the no-store case below.
                                result.put(storeLogoUrl, "");
                            }
                        }
                        // store does not exist.
                        else {
                            result.putNull(storeId);
                            result.putNull(storeTitle);
                            result.putNull(storeLogoId);
                            result.put(storeLogoUrl, "");
                        }
                    }
                }
                else {
                    // Other accepted keys are copied as text through optString, so a nested object
                    // value becomes its JSON text.
                    result.put(targetKey + key, source.optString(key));
                }
            }
        }
    }

    /**
     * Tests bit 2. Status 3 gives 3 & 2 = 2, which is true; status 1 gives 1 & 2 = 0, which is
     * false.
     */
    public static boolean isBlacklistedMe(int blacklistStatus) {
        return (blacklistStatus & BLACKLIST.BLACKLISTED_ME) == BLACKLIST.BLACKLISTED_ME;
    }

    public static boolean isBlacklisted(int blacklistStatus) {
        // Tests bit 1. Status 2 gives 2 & 1 = 0, which is false; status 3 gives 1, which is true.
        return (blacklistStatus & BLACKLIST.BLACKLISTED) == BLACKLIST.BLACKLISTED;
    }

}
