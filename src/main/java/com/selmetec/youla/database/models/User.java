/*
 * Turns user JSON into flat ContentValues and defines the user table schema. Parser cases write
 * each value under a key prefixed by the case key, such as "author" or "owner". The author and
 * user cases copy only id, name and image (the author also gets is_verified). The owner and
 * recipient cases copy every KEY_SET key, converted by type. The class also builds sort orders and
 * projections for blacklist and subscription lists, maps the three-state is_subscribed value,
 * tests blacklist bit flags and builds relative URIs.
 */
package com.selmetec.youla.database.models;

import android.content.ContentValues;
import android.net.Uri;
import android.os.SystemClock;

import com.selmetec.youla.database.CreateTableBuilder;
import com.selmetec.youla.database.DIRECTION;
import com.selmetec.youla.database.Projection;
import com.selmetec.youla.database.SortOrder;
import com.selmetec.youla.database.parser.Parser;
import com.selmetec.youla.utils.ktx.UserKt;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import org.json.JSONObject;

public final class User extends YModel {
    /**
     * Evaluates to "user", the lower-cased simple class name.
     */
    public static final String MODEL = User.class.getSimpleName().toLowerCase();

    /**
     * Handles only a JSONObject and ignores any other input. Location is handed to
     * locationParserCase, which ignores null, so a settings object with no location writes no
     * location value.
     */
    public static Parser.ParserCase settingsParserCase = new Parser.ParserCase() {
        @Override
        public void parse(ContentValues contentValues, Object object) {
            if (object instanceof JSONObject) {
                final JSONObject conditionJson = (JSONObject) object;
                // optBoolean yields false when display_phone is missing or not a boolean.
                contentValues.put(getFieldName("display_phone"), conditionJson.optBoolean("display_phone"));
                // The location value lands under "locationdescription" with no settings prefix,
                // which is the FIELDS.LOCATION_DESCRIPTION column.
                locationParserCase.parse(contentValues, conditionJson.optJSONObject(locationParserCase.getCaseKey()));
            }
        }

        @Override
        public String getCaseKey() {
            return "settings";
        }
    };

    /**
     * Minimal parse under the "author" prefix, which is the only case that also keeps is_verified.
     */
    public static final Parser.ParserCase authorParserCase = new Parser.ParserCase() {
        @Override
        public void parse(ContentValues contentValues, Object object) {
            parseUserMinimal(contentValues, object, getCaseKey());
        }

        @Override
        public String getCaseKey() {
            return "author";
        }
    };

    public static final Parser.ParserCase locationParserCase = new Parser.ParserCase() {
        @Override
        public void parse(ContentValues contentValues, Object object) {
            // Writes "locationdescription", or an empty string when the description is missing.
            if(object instanceof JSONObject)
            contentValues.put(getCaseKey() + "description", ((JSONObject)object).optString("description",""));
        }

        @Override
        public String getCaseKey() {
            return "location";
        }
    };
    public static final Parser.ParserCase userParserCase = new Parser.ParserCase() {
        @Override
        public void parse(ContentValues contentValues, Object object) {
            parseUserMinimal(contentValues, object, getCaseKey());
        }

        @Override
        public String getCaseKey() {
            return "user";
        }
    };

    /**
     * Full parse of every KEY_SET key under the "owner" prefix. The recipient case below is the
     * same under "recipient".
     */
    public static final Parser.ParserCase ownerParserCase = new Parser.ParserCase() {
        @Override
        public void parse(ContentValues contentValues, Object object) {
            parseUser(contentValues, object, getCaseKey());
        }

        @Override
        public String getCaseKey() {
            return "owner";
        }
    };

    public static final Parser.ParserCase recipientParserCase = new Parser.ParserCase() {
        @Override
        public void parse(ContentValues contentValues, Object object) {
            parseUser(contentValues, object, getCaseKey());
        }

        @Override
        public String getCaseKey() {
            return "recipient";
        }
    };

    /**
     * Decodes the stored three-state value: -1 becomes null (unknown), 0 becomes false and any
     * other value becomes true, so 2 gives true.
     */
    public static Boolean getIsSubscribedFromInt(int subscribed) {
        return subscribed == -1 ? null : subscribed != 0;
    }

    /**
     * Inverse of getIsSubscribedFromInt. null maps to -1, which is also the column default.
     */
    public static int getIsSubscribedFromBool(Boolean subscribed) {
        return subscribed == null ? -1 : (subscribed ? 1 : 0);
    }

    public static SortOrder getBlackListSortOrder() {
        SortOrder sortOrder = new SortOrder();
        sortOrder.addBy("sort_black_list_page", DIRECTION.ASC);
        sortOrder.addBy("sort_black_list_order", DIRECTION.ASC);

        return sortOrder;
    }

    /**
     * Same columns and order as getFollowingsSortOrder.
     */
    public static SortOrder getFollowersSortOrder() {
        SortOrder sortOrder = new SortOrder();
        sortOrder.addBy("subscription_local_page", DIRECTION.ASC);
        sortOrder.addBy("subscription_local_order", DIRECTION.ASC);

        return sortOrder;
    }

    public static SortOrder getFollowingsSortOrder() {
        SortOrder sortOrder = new SortOrder();
        sortOrder.addBy("subscription_local_page", DIRECTION.ASC);
        sortOrder.addBy("subscription_local_order", DIRECTION.ASC);

        return sortOrder;
    }


    /**
     * The HashSet drops duplicate names but has no fixed order, so the order of fields in the
     * projection is not stable. Each name is added with the table name subscriptions_followers.
     */
    public static Projection getFollowersProjection() {
        Projection projection = new Projection();
        Set<String> fields = new HashSet<>();
        fields.add("id");
        fields.add("name");
        fields.add("first_name");
        fields.add("last_name");
        fields.add(FIELDS.IMAGEURL);
        fields.add("display_phone_num");
        fields.add("isOnline");
        fields.add("onlineText");
        fields.add("online_text_detailed");
        fields.add("is_admin");
        fields.add("blacklist_status");
        fields.add("blacklist_date_added");
        fields.add("experienced_seller");
        fields.add("followers_cnt");
        fields.add("following_cnt");
        fields.add("subscription_date_added");
        fields.add("is_blocked");
        fields.add("is_subscribed");
        fields.add("rating_mark");
        fields.add("date_registered");
        fields.add(FIELDS.LOCATION_DESCRIPTION);
        fields.add("is_verified");
        for (String field : fields) {
            projection.addField("subscriptions_followers", field);
        }

        return projection;
    }

    /**
     * Same field list as getFollowersProjection, but each name is paired with subscriptions_user.
     */
    public static Projection getFollowingsProjection() {
        Projection projection = new Projection();
        Set<String> fields = new HashSet<>();
        fields.add("id");
        fields.add("name");
        fields.add("first_name");
        fields.add("last_name");
        fields.add(FIELDS.IMAGEURL);
        fields.add("display_phone_num");
        fields.add("isOnline");
        fields.add("onlineText");
        fields.add("online_text_detailed");
        fields.add("is_admin");
        fields.add("blacklist_status");
        fields.add("blacklist_date_added");
        fields.add("experienced_seller");
        fields.add("followers_cnt");
        fields.add("following_cnt");
        fields.add("subscription_date_added");
        fields.add("is_blocked");
        fields.add("is_subscribed");
        fields.add("rating_mark");
        fields.add("date_registered");
        fields.add(FIELDS.LOCATION_DESCRIPTION);
        fields.add("is_verified");
        for (String field : fields) {
            projection.addField("subscriptions_user", field);
        }

        return projection;
    }

    /**
     * object must be a non-null JSONObject, because the cast is unchecked. The key set is built
     * fresh on each call, so adding is_verified for the author does not leak into calls for the
     * user case. For example, an author object
     * {"id":"7","name":"A","is_verified":true,"phone":"x"} gives authorid="7", authorname="A" and
     * authoris_verified=true, and phone is dropped.
     */
    private static void parseUserMinimal(ContentValues cv, Object object, String parent) {
        HashSet<String> keySet = generateKeysMinimal();
        if (authorParserCase.getCaseKey().equals(parent)) {
            keySet.add("is_verified");
        }
        JSONObject currentJsonObject = (JSONObject) object;
        Iterator<String> jsonKeys = currentJsonObject.keys();
        while (jsonKeys.hasNext()) {
            String key = jsonKeys.next();
            if (keySet.contains(key)) {
                if ("is_verified".equals(key)) {
                    cv.put(parent + key, currentJsonObject.optBoolean(key));
                } else {
                    // optString turns a nested value into its text, so an image object is stored
                    // as its JSON string.
                    cv.put(parent + key, currentJsonObject.optString(key));
                }
            }
        }
    }

    /**
     * object must be a non-null JSONObject. The loop goes over the JSON's own keys, so a key
     * missing from the JSON writes nothing and leaves that column to its table default. Each value
     * is stored under parent + key with a type chosen by key.
     */
    private static void parseUser(ContentValues cv, Object object, String parent) {
        JSONObject currentJsonObject = (JSONObject) object;
        Iterator<String> jsonKeys = currentJsonObject.keys();

        while (jsonKeys.hasNext()) {
            String key = jsonKeys.next();

            if (KEY_SET.contains(key)) {
                if ("isOnline".equals(key)
                        || "is_admin".equals(key)
                        || "is_blocked".equals(key)
                        || "experienced_seller".equals(key)
                        || "is_verified".equals(key)) {
                    cv.put(parent + key, currentJsonObject.optBoolean(key));
                } else if ("blacklist_status".equals(key)
                        || "blacklist_date_added".equals(key)
                        || "subscription_date_added".equals(key)
                        || "followers_cnt".equals(key)
                        || "following_cnt".equals(key)) {
                    // optInt gives 0 for a missing or non-numeric value. For example,
                    // "followers_cnt":"12" becomes 12.
                    cv.put(parent + key, currentJsonObject.optInt(key));
                } else if (key.contains("settings")) {
                    // If settings is missing or not an object, no settings values are written.
                    JSONObject settings = currentJsonObject.optJSONObject("settings");
                    if (settings != null) {
                        cv.put(parent + "display_phone", settings.optBoolean("display_phone"));
                        cv.put(parent + "display_chat", settings.optBoolean("display_chat"));
                        cv.put(parent + "p2p_call_enabled", settings.optBoolean("p2p_call_enabled"));
                        cv.put(parent + "p2p_video_call_enabled", settings.optBoolean("p2p_video_call_enabled"));
                        JSONObject location = settings.optJSONObject(User.locationParserCase.getCaseKey());
                        if (location != null) {
                            // The prefix goes before the location key, for example
                            // "ownerlocationdescription".
                            cv.put(parent + User.locationParserCase.getCaseKey() + "description", location.optString("description", ""));
                        }
                        // Runs only when the key is present. If it is present but not an object,
                        // all six alert values are set to null, which clears any previously stored
                        // alert when the row is updated.
                        if(settings.has("disabled_call_alert")){
                            JSONObject disabledAlert = settings.optJSONObject("disabled_call_alert");
                            if (disabledAlert != null) {
                                cv.put(parent + "disabled_call_alerttitle", disabledAlert.optString("title"));
                                cv.put(parent + "disabled_call_alerttext", disabledAlert.optString("text"));
                                cv.put(parent + "disabled_call_alerttimestamp", disabledAlert.optLong("timestamp"));
                                cv.put(parent + "disabled_call_alertgmt_offset", disabledAlert.optString("gmt_offset"));
                                cv.put(parent + "disabled_call_alertexpires_after", disabledAlert.optLong("expires_after"));
                                // Records when the alert was parsed, as milliseconds since boot
                                // including sleep. This is not wall-clock time and it restarts
                                // after a reboot.
                                cv.put(parent + "disabled_call_alertreceiver_at", SystemClock.elapsedRealtime());
                            } else {
                                cv.putNull(parent + "disabled_call_alerttitle");
                                cv.putNull(parent + "disabled_call_alerttext");
                                cv.putNull(parent + "disabled_call_alerttimestamp");
                                cv.putNull(parent + "disabled_call_alertgmt_offset");
                                cv.putNull(parent + "disabled_call_alertexpires_after");
                                cv.putNull(parent + "disabled_call_alertreceiver_at");
                            }
                        }
                    }
                } else if (key.contains("account")) {
                    cv.put(parent + "bonus_cnt", currentJsonObject.optJSONObject("account").optBoolean("bonus_cnt"));
                } else {
                    if("is_subscribed".equals(key)){
                        // Stored as 1 or 0, never the -1 "unknown" value, which comes only from
                        // the column default.
                        cv.put(parent + key, currentJsonObject.optBoolean(key) ? 1 : 0);
                    } else {
                        // Every other kept key is stored as text. For example, rating_mark 4.5
                        // becomes "4.5".
                        cv.put(parent + key, currentJsonObject.optString(key));
                    }
                }
            }
        }
    }

    /**
     * Returns a new mutable set each time, because parseUserMinimal may add to it.
     */
    private static HashSet<String> generateKeysMinimal() {
        HashSet<String> hashSet = new HashSet<>();
        hashSet.add("id");
        hashSet.add("name");
        hashSet.add(Image.parserCase.getCaseKey());
        return hashSet;
    }

    /**
     * Static fields start in the order they appear in the source. generateKeys calls
     * settingsParserCase, so KEY_SET must stay declared after that field.
     */
    public static final HashSet<String> KEY_SET = generateKeys();

    private static HashSet<String> generateKeys() {
        HashSet<String> hashSet = new HashSet<>();
        hashSet.add("id");
        hashSet.add("name");
        hashSet.add(Image.parserCase.getCaseKey());
        hashSet.add("display_phone_num");
        hashSet.add(settingsParserCase.getCaseKey());
        hashSet.add("isOnline");
        hashSet.add("onlineText");
        hashSet.add("online_text_detailed");
        hashSet.add("is_admin");
        hashSet.add("is_verified");

        hashSet.add("blacklist_status");
        hashSet.add("blacklist_date_added");
        hashSet.add("experienced_seller");

        hashSet.add("followers_cnt");
        hashSet.add("following_cnt");

        hashSet.add("subscription_date_added");
        hashSet.add("is_blocked");
        hashSet.add("is_subscribed");
        hashSet.add("rating_mark");
        hashSet.add("first_name");
        hashSet.add("last_name");
        hashSet.add("date_registered");
        hashSet.add("type");
        return hashSet;
    }

    @Override
    protected void onAddFields(CreateTableBuilder tableBuilder) {
        // Columns use unprefixed names, so these rows hold a user's own data rather than the
        // prefixed keys of the owner or recipient cases.
        tableBuilder.addVarcharField("id", 1000, false);
        tableBuilder.addVarcharField("name", 1000, false);
        tableBuilder.addVarcharField("first_name", 1000, false);
        tableBuilder.addVarcharField("last_name", 1000, false);
        tableBuilder.addVarcharField(Image.parserCase.getCaseKey() + "id", 1000, false);
        tableBuilder.addVarcharField(FIELDS.IMAGEURL, 1000, false);
        tableBuilder.addVarcharField("display_phone_num", 50, false);
        // The column is the settings case key followed by display_phone, for example
        // "settingsdisplay_phone".
        tableBuilder.addBooleanField(settingsParserCase.getCaseKey() + "display_phone");
        tableBuilder.addVarcharField(FIELDS.LOCATION_DESCRIPTION, 500, false);
        tableBuilder.addRealField("date_registered");
        tableBuilder.addBooleanField("isOnline");
        tableBuilder.addVarcharField("onlineText", 500, false);
        tableBuilder.addVarcharField("online_text_detailed", 500, false);
        tableBuilder.addBooleanField("is_admin");
        tableBuilder.addBooleanField("is_verified");

        tableBuilder.addBooleanField("experienced_seller");

        tableBuilder.addIntegerField("blacklist_status");
        tableBuilder.addIntegerField("blacklist_date_added");
        tableBuilder.addBooleanField("local_black_list_page");
        tableBuilder.addIntegerField("sort_black_list_page");
        tableBuilder.addIntegerField("sort_black_list_order");
        tableBuilder.addIntegerField("subscription_date_added");

        tableBuilder.addIntegerField("followers_cnt");
        tableBuilder.addIntegerField("following_cnt");
        tableBuilder.addBooleanField("is_blocked");
        // -1 is the default and means unknown, which matches getIsSubscribedFromInt.
        tableBuilder.addIntegerField("is_subscribed", -1);
        tableBuilder.addRealField("rating_mark");
        tableBuilder.addIntegerField("rating_mark_cnt");
        tableBuilder.addVarcharField("type", 100, false);
    }

    /**
     * Tests bit 1. With status 3 both checks are true; with 2 only isBlacklistedMe is true.
     */
    public static boolean isBlacklisted(int blacklistStatus) {
        return (blacklistStatus & 1) == 1;
    }

    /**
     * Tests bit 2, separately from the bit checked by isBlacklisted.
     */
    public static boolean isBlacklistedMe(int blacklistStatus) {
        return (blacklistStatus & 2) == 2;
    }

    public static final class URI {
        public static final Uri USER = Uri.parse("user");
        public static final Uri BLACK_LIST = Uri.parse("blacklist");
        public static final Uri USERS = Uri.parse("users");

        /**
         * The id passes through UserKt.ensureId before it is appended to "user/".
         */
        public static Uri USER(String userId) {
            return Uri.parse(USER.toString() + "/" + UserKt.ensureId(userId));
        }

        /**
         * Plain concatenation, so "42" gives "subscription/42/followers".
         */
        public static Uri FOLLOWERS(String userId) {
            return Uri.parse("subscription/" + userId + "/followers");
        }

        public static Uri FOLLOWINGS(String userId) {
            return Uri.parse("subscription/" + userId + "/following");
        }

        public static Uri SUBSCRIPTIONS(String userId) {
            return Uri.parse("subscription/" + userId + "/user");
        }

        public static Uri CARD_RESET(String userId) {
            return Uri.parse("user/" + userId + "/card_reset");
        }


        /**
         * The slug also passes through UserKt.ensureId, giving "users/slug/" followed by the
         * result.
         */
        public static Uri USER_SLUG(String slug) {
            return Uri.parse(USERS.toString() + "/slug/" + UserKt.ensureId(slug));
        }

        public static Uri USER_SHORT_NAME(String userId) {
            return Uri.parse(USERS.toString() + "/" + UserKt.ensureId(userId) + "/short_name");
        }
    }

    /**
     * Column names built from case keys. Changing a case key renames these columns too.
     */
    public static final class FIELDS {
        public static final String IMAGEURL = Image.parserCase.getCaseKey() + "url";
        public static final String LOCATION_DESCRIPTION = locationParserCase.getCaseKey() + "description";
    }
}
