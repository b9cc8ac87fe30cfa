/*
 * Holds one user's profile and settings and converts it between server JSON (fromJson,
 * updateUserFromJson, toJson), a local database row (fromCursor), a LegacyUserEntity
 * (fromUserEntity) and an Android Parcel (the Parcel constructor, writeToParcel and CREATOR).
 * fromJson builds a fresh object, while updateUserFromJson merges a partial response into an
 * existing one, keeping some current values and resetting others. The Parcel constructor must read
 * exactly the sequence writeToParcel writes, and equals and hashCode must cover the same field
 * set. Helper methods derive display and feature decisions from the nested wallet, delivery and
 * options objects. Two helpers consult the shared AppAlertManager, and one of them also records
 * that its dialog was shown.
 */
package com.selmetec.youla.models;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.selmetec.youla.app_alert.AppAlertManager;
import com.selmetec.youla.data.model.entity.CallsSettings;
import com.selmetec.youla.database.YCursor;
import com.selmetec.youla.database.models.Image;
import com.selmetec.youla.database.models.User;
import com.selmetec.youla.geo.data.model.GeoObject;
import com.selmetec.youla.models.delivery.UserDeliveryData;
import com.selmetec.youla.models.entity.ExtendedLocation;
import com.selmetec.youla.models.entity.GeoTypeEntity;
import com.selmetec.youla.models.entity.UserTariffEntity;
import com.selmetec.youla.data.model.entity.StoreLiteEntity;
import com.selmetec.youla.data.model.user.legacy.LegacyUserEntity;
import com.selmetec.youla.utils.TypeFormatter;
import com.selmetec.youla.utils.ktx.ExtendedLocationKt;
import com.selmetec.youla.utils.ktx.UserKt;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * User profile model that can be built from server JSON, a database cursor or a LegacyUserEntity, and
 * written back to JSON or a Parcel.
 */
public final class LocalUser implements Parcelable {
    /**
     * Keys inside the "settings" object, shared by fromJson when reading and toJson when writing,
     * so renaming one changes both directions at once; USER_LOCATION names the nested location
     * object.
     */
    public static final String USER_LOCATION = "location";
    public static final String DISPLAY_PHONE_ENABLED = "display_phone";
    public static final String FAVORITE_PUSH_ENABLED = "favorite_push_enabled";
    public static final String MESSAGES_PUSH_ENABLED = "messages_push_enabled";
    public static final String PRODUCT_PUSH_ENABLED = "product_status_push_enabled";
    public static final String INTEREST_PUSH_ENABLED = "buyer_interest_notification_enabled";
    public static final String IMPORTANT_SMS_ENABLED = "important_sms_enabled";


    public boolean isOnline;
    /**
     * Filled from the settings key display_phone and, in fromCursor, from the display_phone
     * column; it is parceled but is left out of equals, hashCode and getSettings.
     */
    public boolean settingCallsEnabled;
    public boolean settingsProductsPushEnabled;
    public boolean settingsFavoritePushEnabled;
    public boolean settingsMessagesPushEnabled;
    public boolean isAdmin;
    /**
     * Bit field; inBlackList tests only the bit with value 2, while equals, JSON and the Parcel
     * carry the whole int unchanged.
     */
    public int blacklistStatus;
    public int accountBonusCount;
    public int accountBonusPerShare;
    public long dateRegistered;
    public int followersCount;
    public int followingsCount;
    public long subscribtionDateAdded;
    /**
     * Boxed so it can be null; fromJson always sets true or false through optBoolean, while the
     * cursor and Parcel paths go through User.getIsSubscribedFromInt, and a null value makes
     * toJson's put drop the is_subscribed key.
     */
    public Boolean isSubscribed;
    /**
     * JSON supplies a double that is narrowed to float here; setRatingFormattedMark is the
     * rounding setter, and every other path stores the raw value.
     */
    public float ratingMark;
    public int prodsActiveCount;
    public int prodsSoldCount;
    public int prodsArchiveCount;
    public int ordersCount;
    /**
     * Read from the rating_mark_cnt key, not from a key named for reviews.
     */
    public int reviewsCount;
    /**
     * Read only by fromJson from promotions_paid_cnt; updateUserFromJson leaves it alone, and
     * equals and hashCode ignore it.
     */
    public int paidPromotionsCount;
    public boolean isPhoneVerified;
    /**
     * Comes from subscription_push_enabled inside "settings" and is one of the flags that
     * getSettings returns.
     */
    public boolean settingsSubscriptionPushEnabled;
    /**
     * Comes from the top-level subscription_push_enabled key, kept apart from the settings flag
     * above although both use the same key name.
     */
    public boolean isSubscriptionsPushEnabled;
    /**
     * These nested models are filled by Gson from their JSON sub-objects and written back with
     * Gson in toJson; each stays null in fromJson when its key is absent.
     */
    public UserWallet wallet;
    public UserDeliveryData delivery;
    public UserOptions options;
    public GeoTypeEntity geoType;
    /**
     * Null when the source had no tariffs array; an empty JSON array gives an empty list, but
     * after a Parcel round trip an empty list comes back as null.
     */
    public List<UserTariffEntity> tariffs;
    public StoreLiteEntity store;
    public long dateEmailConfirm;
    public boolean isEmailRewardApplied;
    public int ordersSellerCount;
    public int ordersBuyerCount;
    public boolean isSavePaymentBlocked;
    public boolean isVerified;
    public boolean settingsImportantSmsEnabled;
    public boolean settingsInterestPushEnabled;
    /**
     * Parsed from the "call" sub-object of the server JSON.
     */
    public CallsSettings callsSettings;
    public String first_name;
    public String last_name;
    public String name;
    public String phone;
    public String phoneClean;
    public String id;
    public String token;
    public String onlineText;
    public String onlineTextDetailed;
    public String accountBonusCode;
    public String email;
    public String shortName;
    public String shareLink;
    public String shareText;
    /**
     * fromJson and fromCursor always create it, so getPutJson and updateUserFromJson can
     * dereference it afterwards; fromUserEntity and the Parcel path may leave it null.
     */
    public FeatureImage image;
    /**
     * Private so that every change goes through setLocation, which normalizes the descriptions
     * before storing.
     */
    private ExtendedLocation location;
    private String linkedId;
    private boolean isBonusCardBindApplied;
    private String commonChannel;
    private String callbackCode;
    /**
     * experiencedSeller and isShop change only through their setters; they are never read from or
     * written to JSON or the Parcel, so a parceled copy comes back with both false.
     */
    private boolean experiencedSeller;
    private String type;
    private boolean isShop;

    public static final String INTENT_KEY = "local_user_intent_key";

    /**
     * Leaves every field at its Java default; the static factories fill it in afterwards.
     */
    public LocalUser() {

    }

    /**
     * Reads fields in the exact order writeToParcel writes them. Parcel values carry no names, so
     * a read inserted or moved without the matching write shifts every later field.
     */
    protected LocalUser(Parcel in) {
        id = in.readString();
        token = in.readString();
        name = in.readString();
        first_name = in.readString();
        last_name = in.readString();
        type = in.readString();
        linkedId = in.readString();
        image = in.readParcelable(FeatureImage.class.getClassLoader());
        phone = in.readString();
        phoneClean = in.readString();
        // Booleans travel as ints; here only 1 reads as true.
        isOnline = in.readInt() == 1;
        onlineText = in.readString();
        onlineTextDetailed = in.readString();
        settingCallsEnabled = in.readInt() == 1;
        settingsProductsPushEnabled = in.readInt() == 1;
        settingsFavoritePushEnabled = in.readInt() == 1;
        settingsMessagesPushEnabled = in.readInt() == 1;
        // Uses > 0 rather than == 1, which gives the same result for the 1 or 0 that writeToParcel
        // writes.
        isAdmin = in.readInt() > 0;
        blacklistStatus = in.readInt();
        accountBonusCode = in.readString();
        accountBonusCount = in.readInt();
        accountBonusPerShare = in.readInt();
        // Each nested Parcelable is read with its own class's loader; a null written by
        // writeParcelable comes back as null.
        location = in.readParcelable(ExtendedLocation.class.getClassLoader());
        dateRegistered = in.readLong();
        followersCount = in.readInt();
        followingsCount = in.readInt();
        subscribtionDateAdded = in.readLong();
        // Paired with User.getIsSubscribedFromBool in writeToParcel; the two conversions must stay
        // matched for the boxed value to survive the trip.
        isSubscribed = User.getIsSubscribedFromInt(in.readInt());
        ratingMark = in.readFloat();
        prodsActiveCount = in.readInt();
        prodsSoldCount = in.readInt();
        prodsArchiveCount = in.readInt();
        ordersCount = in.readInt();
        reviewsCount = in.readInt();
        paidPromotionsCount = in.readInt();
        isPhoneVerified = in.readInt() > 0;
        settingsSubscriptionPushEnabled = in.readInt() == 1;
        isSubscriptionsPushEnabled = in.readInt() == 1;
        wallet = in.readParcelable(UserWallet.class.getClassLoader());
        delivery = in.readParcelable(UserDeliveryData.class.getClassLoader());
        options = in.readParcelable(UserOptions.class.getClassLoader());
        geoType = in.readParcelable(GeoTypeEntity.class.getClassLoader());
        // A count of 0 leaves tariffs null, so an empty list written below comes back as null.
        int tariffsCount = in.readInt();
        if (tariffsCount > 0) {
            tariffs = new ArrayList<>();
            for (int i = 0; i < tariffsCount; i++) {
                // Items are read one at a time in the order writeToParcel wrote them.
                tariffs.add((UserTariffEntity) in.readParcelable(UserTariffEntity.class.getClassLoader()));
            }
        }
        store = in.readParcelable(StoreLiteEntity.class.getClassLoader());
        email = in.readString();
        dateEmailConfirm = in.readLong();
        isEmailRewardApplied = in.readInt() == 1;
        isBonusCardBindApplied = in.readInt() == 1;
        ordersSellerCount = in.readInt();
        ordersBuyerCount = in.readInt();
        isSavePaymentBlocked = in.readInt() == 1;
        callbackCode = in.readString();
        isVerified = in.readInt() == 1;
        settingsImportantSmsEnabled = in.readInt() == 1;
        commonChannel = in.readString();
        shortName = in.readString();
        shareLink = in.readString();
        shareText = in.readString();
        callsSettings = in.readParcelable(CallsSettings.class.getClassLoader());
        settingsInterestPushEnabled = in.readInt() == 1;
    }

    public void setSubscribed(Boolean subscribed) {
        isSubscribed = subscribed;
    }

    /**
     * Builds a fresh user from a full server response. Text fields use optString, so a missing key
     * gives an empty string. Nested objects are parsed with the given Gson only when their key is
     * present and otherwise stay null. Missing keys never throw; a sparse object yields a user
     * whose remaining fields are false, 0 or empty.
     */
    public static LocalUser fromJson(Gson gson, JSONObject object) {
        LocalUser localUser = new LocalUser();
        localUser.id = object.optString("id");
        localUser.token = object.optString("token");
        localUser.name = object.optString("name");
        localUser.first_name = object.optString("first_name");
        localUser.last_name = object.optString("last_name");
        localUser.type = object.optString("type");
        localUser.linkedId = object.optString("linked_id");
        localUser.phoneClean = object.optString("phone_clean", "");
        // Turns the literal text "null" into a real null so that isEmpty and toJson see no name;
        // an empty string is left as it is.
        if (!TextUtils.isEmpty(localUser.first_name) && localUser.first_name.equals("null")) {
            localUser.first_name = null;
        }
        if (!TextUtils.isEmpty(localUser.last_name) && localUser.last_name.equals("null")) {
            localUser.last_name = null;
        }

        localUser.email = object.optString("email");
        if (!TextUtils.isEmpty(localUser.email) && localUser.email.equals("null")) {
            localUser.email = null;
        }
        // Zero is the fallback when the key is absent.
        localUser.dateEmailConfirm = object.optLong("date_email_confirm", 0);

        // Created even when the response has no image, so later code can set fields on it without
        // a null check; id and link then stay null.
        localUser.image = new FeatureImage();
        // isNull is true both for a missing key and for a JSON null, so either case skips the
        // copy.
        if (!object.isNull("image")) {
            final JSONObject imageObject = object.optJSONObject("image");
            if (imageObject != null) {
                localUser.image.id = imageObject.optString("id");
                localUser.image.link = imageObject.optString("url");
            }
        }

        localUser.phone = object.optString("phone");
        localUser.isOnline = object.optBoolean("isOnline");
        localUser.onlineText = object.optString("onlineText");
        localUser.onlineTextDetailed = object.optString("online_text_detailed");

        // Without a "settings" object every push and SMS flag stays false and location stays null.
        JSONObject internalObject = object.optJSONObject("settings");
        if (internalObject != null) {
            localUser.settingCallsEnabled = internalObject.optBoolean(DISPLAY_PHONE_ENABLED);
            localUser.settingsProductsPushEnabled = internalObject.optBoolean(PRODUCT_PUSH_ENABLED);
            localUser.settingsInterestPushEnabled = internalObject.optBoolean(INTEREST_PUSH_ENABLED);
            localUser.settingsFavoritePushEnabled = internalObject.optBoolean(FAVORITE_PUSH_ENABLED);
            localUser.settingsMessagesPushEnabled = internalObject.optBoolean(MESSAGES_PUSH_ENABLED);
            localUser.settingsSubscriptionPushEnabled = internalObject.optBoolean("subscription_push_enabled");
            localUser.settingsImportantSmsEnabled = internalObject.optBoolean(IMPORTANT_SMS_ENABLED);

            // Starts from the location module's default instance and applies whatever the settings
            // JSON carries, passing locJson even when the key is missing (null); the result is
            // converted to the entity ExtendedLocation and stored through setLocation so its
            // descriptions get normalized.
            com.selmetec.youla.location.common.data.model.ExtendedLocation location =
                    com.selmetec.youla.location.common.data.model.ExtendedLocation.getDEFAULT_INSTANCE();
            JSONObject locJson = internalObject.optJSONObject(USER_LOCATION);
            localUser.setLocation(com.selmetec.youla.location.common.data.model.ExtendedLocationKt.toEntityLocation(
                    ExtendedLocationKt.fromUserSettingsJSON(location, locJson)));
        }

        localUser.isAdmin = object.optBoolean("is_admin");
        localUser.blacklistStatus = object.optInt("blacklist_status");
        // The same variable is reused for each nested object in turn, so each block must read it
        // right after its own optJSONObject call.
        internalObject = object.optJSONObject("account");
        if (internalObject != null) {
            localUser.accountBonusCode = internalObject.optString("bonus_code");
            localUser.accountBonusCount = internalObject.optInt("bonus_cnt");
            localUser.accountBonusPerShare = internalObject.optInt("bonus_per_share");
            // The explicit false fallbacks are the same as optBoolean's own default.
            localUser.isEmailRewardApplied = internalObject.optBoolean("is_email_reward_applied", false);
            localUser.isBonusCardBindApplied = internalObject.optBoolean("is_bonus_card_bind_applied", false);
        }
        localUser.dateRegistered = object.optLong("date_registered", 0);
        localUser.followersCount = object.optInt("followers_cnt");
        localUser.followingsCount = object.optInt("following_cnt");
        localUser.subscribtionDateAdded = object.optLong("subscription_date_added", 0);
        // optBoolean returns a primitive, so isSubscribed is never null after fromJson.
        localUser.isSubscribed = object.optBoolean("is_subscribed");
        // Falls back to 0 when the key is absent or not numeric, then narrows to float.
        localUser.ratingMark = (float) object.optDouble("rating_mark", 0);
        localUser.prodsActiveCount = object.optInt("prods_active_cnt", 0);
        localUser.prodsSoldCount = object.optInt("prods_sold_cnt", 0);
        localUser.prodsArchiveCount = object.optInt("prods_arch_cnt", 0);
        localUser.ordersCount = object.optInt("orders_cnt", 0);
        localUser.ordersSellerCount = object.optInt("orders_seller_cnt", 0);
        localUser.ordersBuyerCount = object.optInt("orders_buyer_cnt", 0);
        localUser.paidPromotionsCount = object.optInt("promotions_paid_cnt", 0);
        localUser.reviewsCount = object.optInt("rating_mark_cnt", 0);
        localUser.isPhoneVerified = object.optBoolean("is_phone_verified", false);
        // Top-level key, read separately from the key of the same name inside settings above.
        localUser.isSubscriptionsPushEnabled = object.optBoolean("subscription_push_enabled");
        localUser.isSavePaymentBlocked = object.optBoolean("payment_blocked");
        // Null rather than an empty string when callback_code is absent.
        localUser.callbackCode = object.optString("callback_code", null);
        // A missing key and a JSON null both end up as the empty string.
        if (object.isNull("short_name"))
            localUser.shortName = "";
        else
            localUser.shortName = object.optString("short_name", "");

        localUser.shareLink = object.optString("share_link");
        localUser.shareText = object.optString("share_text");

        // Each sub-object is turned back into text and parsed by Gson into its typed model.
        internalObject = object.optJSONObject("wallet");
        if (internalObject != null) {
            localUser.wallet = gson.fromJson(internalObject.toString(), UserWallet.class);
        }

        internalObject = object.optJSONObject("delivery");
        if (internalObject != null) {
            localUser.delivery = gson.fromJson(internalObject.toString(), UserDeliveryData
                    .class);
        }

        internalObject = object.optJSONObject("options");
        if (internalObject != null) {
            localUser.options = gson.fromJson(internalObject.toString(), UserOptions.class);
        }

        internalObject = object.optJSONObject("geo_type");
        if (internalObject != null) {
            localUser.geoType = gson.fromJson(internalObject.toString(), GeoTypeEntity.class);
        }

        // TypeToken keeps the element type so that Gson builds UserTariffEntity items rather than
        // untyped maps.
        JSONArray tariffsArray = object.optJSONArray("tariffs");
        if (tariffsArray != null) {
            localUser.tariffs = gson.fromJson(tariffsArray.toString(), new TypeToken<List<UserTariffEntity>>() {
            }.getType());
        }

        internalObject = object.optJSONObject("store");
        if (internalObject != null) {
            localUser.store = gson.fromJson(internalObject.toString(), StoreLiteEntity.class);
        }

        localUser.isVerified = object.optBoolean("is_verified", false);
        localUser.commonChannel = object.optString("common_channel");

        // Calls settings come from the "call" key.
        internalObject = object.optJSONObject("call");
        if (internalObject != null) {
            localUser.callsSettings = gson.fromJson(internalObject.toString(), CallsSettings.class);
        }
        return localUser;
    }

    /**
     * Writes the user back in the server-style shape that fromJson reads, so the output can be
     * passed to fromJson again. JSONObject.put with a null value removes the key instead of
     * writing JSON null. A JSONException stops writing at that point, and the partly filled object
     * is still returned.
     */
    public JSONObject toJson(Gson gson) {
        JSONObject object = new JSONObject();

        try {
            object.put("id", this.id);
            object.put("token", this.token);
            object.put("name", this.name);
            // When TypeFormatter.isNullText accepts the name, null is put, which leaves the key
            // out of the object.
            object.put("first_name",
                    TypeFormatter.isNullText(this.first_name) ? null : this.first_name);
            object.put("last_name", TypeFormatter.isNullText(this.last_name) ? null : this.last_name);
            object.put("type", this.type);
            object.put("linked_id", this.linkedId);
            object.put("phone_clean", this.phoneClean);

            // No image key is written when image is null; fromJson then still creates an empty
            // FeatureImage.
            if (this.image != null) {
                JSONObject imageObject = new JSONObject();
                imageObject.put("id", this.image.id);
                imageObject.put("url", this.image.link);

                object.put("image", imageObject);
            }
            object.put("phone", this.phone);
            object.put("isOnline", this.isOnline);
            object.put("onlineText", this.onlineText);
            object.put("online_text_detailed", this.onlineTextDetailed);

            JSONObject settingsObject = new JSONObject();
            settingsObject.put(DISPLAY_PHONE_ENABLED, this.settingCallsEnabled);
            settingsObject.put(PRODUCT_PUSH_ENABLED, this.settingsProductsPushEnabled);
            settingsObject.put(INTEREST_PUSH_ENABLED, this.settingsInterestPushEnabled);
            settingsObject.put(FAVORITE_PUSH_ENABLED, this.settingsFavoritePushEnabled);
            settingsObject.put(MESSAGES_PUSH_ENABLED, this.settingsMessagesPushEnabled);
            settingsObject.put("subscription_push_enabled", this.settingsSubscriptionPushEnabled);
            settingsObject.put(IMPORTANT_SMS_ENABLED, this.settingsImportantSmsEnabled);
            // The location is written with false passed to ExtendedLocationKt.toJson, and is left
            // out entirely when null.
            if (this.location != null) {
                settingsObject.put(USER_LOCATION, ExtendedLocationKt.toJson(location, false));
            }

            object.put("settings", settingsObject);
            object.put("is_admin", this.isAdmin);
            object.put("blacklist_status", this.blacklistStatus);

            // Only the bonus code and the two counts go here; the two reward flags that fromJson
            // reads from account are not written.
            JSONObject accountObject = new JSONObject();
            accountObject.put("bonus_code", this.accountBonusCode);
            accountObject.put("bonus_cnt", this.accountBonusCount);
            accountObject.put("bonus_per_share", this.accountBonusPerShare);

            object.put("account", accountObject);
            object.put("date_registered", this.dateRegistered);
            object.put("followers_cnt", this.followersCount);
            object.put("following_cnt", this.followingsCount);
            object.put("subscription_date_added", this.subscribtionDateAdded);
            // A null isSubscribed drops this key, and fromJson then reads it as false.
            object.put("is_subscribed", this.isSubscribed);
            // The float widens to double for put; a NaN or infinite mark throws JSONException
            // here, so no key from here on is written.
            object.put("rating_mark", this.ratingMark);
            object.put("prods_active_cnt", this.prodsActiveCount);
            object.put("prods_sold_cnt", this.prodsSoldCount);
            object.put("prods_arch_cnt", this.prodsArchiveCount);
            object.put("orders_cnt", this.ordersCount);
            object.put("orders_seller_cnt", this.ordersSellerCount);
            object.put("orders_buyer_cnt", this.ordersBuyerCount);
            object.put("promotions_paid_cnt", this.paidPromotionsCount);
            object.put("rating_mark_cnt", this.reviewsCount);
            object.put("is_phone_verified", this.isPhoneVerified);
            // Top-level copy of the subscription flag; settingsObject above carries
            // settingsSubscriptionPushEnabled under the same key name.
            object.put("subscription_push_enabled", this.isSubscriptionsPushEnabled);
            object.put("payment_blocked", this.isSavePaymentBlocked);
            object.put("short_name", this.shortName);
            object.put("share_link", this.shareLink);
            object.put("share_text", this.shareText);
            if (this.wallet != null) {
                // Gson output is parsed back into a JSONObject so that it nests as an object, not
                // as a quoted string.
                object.put("wallet", new JSONObject(gson.toJson(this.wallet)));
            }
            if (this.delivery != null) {
                object.put("delivery", new JSONObject(gson.toJson(this.delivery)));
            }
            if (this.options != null) {
                object.put("options", new JSONObject(gson.toJson(this.options)));
            }

            if (this.geoType != null) {
                object.put("geo_type", new JSONObject(gson.toJson(this.geoType)));
            }

            if (this.tariffs != null) {
                // Written as a JSONArray to match the array that fromJson reads.
                object.put("tariffs", new JSONArray(gson.toJson(this.tariffs)));
            }

            if (this.store != null) {
                object.put("store", new JSONObject(gson.toJson(this.store)));
            }

            object.put("is_verified", this.isVerified);
            object.put("common_channel", this.commonChannel);

            if (this.callsSettings != null) {
                object.put("call", new JSONObject(gson.toJson(this.callsSettings)));
            }
        } catch (JSONException e) {
            // The failure is only logged, and callers receive the partial object.
            e.printStackTrace();
        }

        return object;
    }

    /**
     * Builds a user from a local database row that holds only a subset of columns; fields without
     * a column keep their defaults, and the image exists but holds only the link from
     * User.FIELDS.IMAGEURL.
     */
    public static LocalUser fromCursor(YCursor cursor) {
        LocalUser localUser = new LocalUser();
        localUser.id = cursor.getString("id");
        localUser.name = cursor.getString("name");
        localUser.image = new FeatureImage();
        localUser.image.link = cursor.getString(User.FIELDS.IMAGEURL);
        // The phone comes from the display_phone_num column, and settingCallsEnabled below comes
        // from display_phone.
        localUser.phone = cursor.getString("display_phone_num");
        localUser.isOnline = cursor.getBoolean("isOnline");
        localUser.onlineText = cursor.getString("onlineText");
        localUser.onlineTextDetailed = cursor.getString("online_text_detailed");
        localUser.settingCallsEnabled = cursor.getBoolean("display_phone");
        localUser.isAdmin = cursor.getBoolean("is_admin");
        localUser.blacklistStatus = cursor.getInt("blacklist_status");
        localUser.followersCount = cursor.getInt("followers_cnt");
        localUser.followingsCount = cursor.getInt("following_cnt");
        localUser.subscribtionDateAdded = cursor.getLong("subscription_date_added");
        localUser.isSubscribed = User.getIsSubscribedFromInt(
                cursor.getInt("is_subscribed"));

        return localUser;
    }

    /**
     * Merges a server response into an existing user and returns that same instance. Most fields
     * keep their current value when the key is absent. email becomes empty, and dateEmailConfirm,
     * ratingMark and the product, order and review counters become 0 when absent. callbackCode
     * becomes null, and token is never touched. Nested objects are replaced whole, and only when
     * present. Example: a response of just {"name":"A"} keeps id and token but zeroes
     * prodsActiveCount.
     */
    public static LocalUser updateUserFromJson(LocalUser currentUser, JSONObject object) {
        currentUser.id = object.optString("id", currentUser.id);
        currentUser.name = object.optString("name", currentUser.name);
        currentUser.type = object.optString("type", currentUser.type);
        currentUser.email = object.optString("email");
        currentUser.dateEmailConfirm = object.optLong("date_email_confirm", 0);
        currentUser.linkedId = object.optString("linked_id", currentUser.linkedId);
        currentUser.isOnline = object.optBoolean("isOnline", currentUser.isOnline);
        currentUser.onlineText = object.optString("onlineText", currentUser.onlineText);
        currentUser.onlineTextDetailed =
                object.optString("online_text_detailed", currentUser.onlineTextDetailed);
        // Writes into the existing image, so currentUser.image must be non-null whenever the
        // response carries an image object; users from fromJson and fromCursor meet this, those
        // from fromUserEntity may not.
        if (!object.isNull("image")) {
            final JSONObject imageObject = object.optJSONObject("image");
            if (imageObject != null) {
                currentUser.image.id = imageObject.optString("id", currentUser.image.id);
                currentUser.image.link = imageObject.optString("url", currentUser.image.link);
            }
        }

        // Account fields fall back to their current values key by key; an absent account object
        // leaves all five untouched.
        JSONObject accountObject = object.optJSONObject("account");
        if (accountObject != null) {
            currentUser.accountBonusCode =
                    accountObject.optString("bonus_code", currentUser.accountBonusCode);
            currentUser.accountBonusCount =
                    accountObject.optInt("bonus_cnt", currentUser.accountBonusCount);
            currentUser.accountBonusPerShare =
                    accountObject.optInt("bonus_per_share", currentUser.accountBonusPerShare);
            currentUser.isEmailRewardApplied = accountObject
                    .optBoolean("is_email_reward_applied", currentUser.isEmailRewardApplied);
            currentUser.isBonusCardBindApplied = accountObject
                    .optBoolean("is_bonus_card_bind_applied", currentUser.isBonusCardBindApplied);
        }
        // Unlike the fields above, these counters have a fixed 0 fallback, so a response without
        // them zeroes the stored counts.
        currentUser.ratingMark = (float) object.optDouble("rating_mark", 0);
        currentUser.prodsActiveCount = object.optInt("prods_active_cnt", 0);
        currentUser.prodsSoldCount = object.optInt("prods_sold_cnt", 0);
        currentUser.prodsArchiveCount = object.optInt("prods_arch_cnt", 0);
        currentUser.ordersCount = object.optInt("orders_cnt", 0);
        currentUser.ordersSellerCount = object.optInt("orders_seller_cnt", 0);
        currentUser.ordersBuyerCount = object.optInt("orders_buyer_cnt", 0);
        currentUser.reviewsCount = object.optInt("rating_mark_cnt", 0);
        // Becomes null whenever the key is missing, discarding the current code.
        currentUser.callbackCode = object.optString("callback_code", null);
        currentUser.shortName = object.optString("short_name", currentUser.shortName);
        currentUser.shareLink = object.optString("share_link", currentUser.shareLink);
        currentUser.shareText = object.optString("share_text", currentUser.shareText);

        // Guarded by has, so a response without the key keeps the current verification state
        // instead of falling back to false.
        if (object.has("is_phone_verified")) {
            currentUser.isPhoneVerified = object.optBoolean("is_phone_verified", false);
        }

        // Uses a default Gson rather than one supplied by the caller as fromJson does, so type
        // adapters configured on that one do not apply to this merge.
        Gson gson = new Gson();
        final JSONObject walletObject = object.optJSONObject("wallet");
        if (walletObject != null) {
            currentUser.wallet = gson.fromJson(walletObject.toString(), UserWallet.class);
        }

        final JSONObject deliveryObject = object.optJSONObject("delivery");
        if (deliveryObject != null) {
            currentUser.delivery = gson.fromJson(deliveryObject.toString(), UserDeliveryData
                    .class);
        }

        final JSONObject optionsObject = object.optJSONObject("options");
        if (optionsObject != null) {
            currentUser.options = gson.fromJson(optionsObject.toString(), UserOptions.class);
        }

        final JSONObject geoTypeObject = object.optJSONObject("geo_type");
        if (geoTypeObject != null) {
            currentUser.geoType = gson.fromJson(geoTypeObject.toString(), GeoTypeEntity.class);
        }

        final JSONArray tariffsArray = object.optJSONArray("tariffs");
        if (tariffsArray != null) {
            currentUser.tariffs = gson.fromJson(tariffsArray.toString(), new TypeToken<List<UserTariffEntity>>() {
            }.getType());
        }

        final JSONObject storeObject = object.optJSONObject("store");
        if (storeObject != null) {
            currentUser.store = gson.fromJson(storeObject.toString(), StoreLiteEntity.class);
        }

        // Keeps the current value when payment_blocked is absent.
        currentUser.isSavePaymentBlocked = object.optBoolean("payment_blocked", currentUser
                .isSavePaymentBlocked);
        currentUser.isVerified = object.optBoolean("is_verified", currentUser.isVerified);
        currentUser.commonChannel = object.optString("common_channel", currentUser.commonChannel);

        final JSONObject callsSettingsObject = object.optJSONObject("call");
        if (callsSettingsObject != null) {
            currentUser.callsSettings = gson.fromJson(callsSettingsObject.toString(),
                    CallsSettings
                            .class);
        }

        return currentUser;
    }

    /**
     * True when either name is null, empty, only whitespace or the literal text "null". The
     * isEmpty checks come first so that trim and equals are never called on null. Example: "Ann"
     * with "  " gives true, while "Ann" with "Lee" gives false.
     */
    public boolean isEmpty() {
        return TextUtils.isEmpty(first_name) || TextUtils.isEmpty(last_name)
                || TextUtils.isEmpty(first_name.trim()) || TextUtils.isEmpty(last_name.trim())
                || first_name.equals("null") || last_name.equals("null");
    }

    /**
     * Builds a body holding only first name, last name and image id; null names make put drop
     * their keys. image must be non-null, because the NullPointerException otherwise thrown is not
     * caught by the JSONException handler.
     */
    public JSONObject getPutJson() {
        JSONObject object = new JSONObject();
        try {
            object.put("first_name", first_name);
            object.put("last_name", last_name);
            object.put("image", image.id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object;
    }

    /**
     * Tests only the bit with value 2. Example: status 3 (binary 11) gives true, 1 gives false, 6
     * gives true.
     */
    public boolean inBlackList() {
        return (blacklistStatus & 2) == 2;
    }

    public ExtendedLocation getLocation() {
        return location;
    }

    /**
     * Normalizes the passed object in place before keeping it, so the caller's instance changes
     * too; null is stored without normalization.
     */
    public void setLocation(ExtendedLocation location) {
        if (location != null) {
            location.normalizeDescriptions();
        }
        this.location = location;
    }

    /**
     * True when there is no location or its short description is null or empty.
     */
    public boolean needUpdateLocation() {
        return location == null || TextUtils.isEmpty(location.shortDescription);
    }

    public void incrementFollowings() {
        followingsCount++;
    }

    public void incrementFollowers() {
        followersCount++;
    }

    /**
     * Never leaves the count below zero: a positive count drops by one, and zero or a negative
     * value ends up as 0. Example: 1 becomes 0, 0 stays 0, -3 becomes 0.
     */
    public void decrementFollowers() {
        if (followersCount > 0) {
            followersCount--;
        } else {
            followersCount = 0;
        }
    }

    /**
     * Never returns null; a missing image or an empty link gives the empty string.
     */
    public String getAvatarUrl() {
        return image != null && !TextUtils.isEmpty(image.link) ? image.link : "";
    }

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Replaces the image with a new one that holds only the link, so any previous id and blockMode
     * are dropped.
     */
    public void setImageUrl(String image) {
        FeatureImage featureImage = new FeatureImage();
        featureImage.setLink(image);
        this.image = featureImage;
    }

    public void setIsOnline(boolean isOnline) {
        this.isOnline = isOnline;
    }

    public boolean isOnline() {
        return isOnline;
    }

    /**
     * Returns no special content flags, since the Parcel written here holds no file descriptors.
     */
    @Override public int describeContents() {
        return 0;
    }

    public float getRatingMark() {
        return ratingMark;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getLinkedId() {
        return linkedId;
    }

    public String getEmail() {
        return email;
    }

    public long getDateEmailConfirm() {
        return dateEmailConfirm;
    }

    public boolean isEmailRewardApplied() {
        return isEmailRewardApplied;
    }

    public boolean isBonusCardBindApplied() {
        return isBonusCardBindApplied;
    }

    public void setBonusCardBindApplied(boolean bonusCardBindApplied) {
        isBonusCardBindApplied = bonusCardBindApplied;
    }

    public void setLinkedId(String linkedId) {
        this.linkedId = linkedId;
    }

    /**
     * Works like setImageUrl, but the link is first extracted from the given string by
     * Image.getUrlFromJSON.
     */
    public void setParsedImageUrl(String image) {
        FeatureImage featureImage = new FeatureImage();
        featureImage.setLink(Image.getUrlFromJSON(image));
        this.image = featureImage;
    }

    /**
     * False whenever id is null, even if userId is also null.
     */
    public boolean isIAm(String userId) {
        return id != null && id.equals(userId);
    }

    public int getBlackListStatus() {
        return blacklistStatus;
    }

    public void setBlacklistStatus(int blacklistStatus) {
        this.blacklistStatus = blacklistStatus;
    }

    public void setFirstName(String firstName) {
        this.first_name = firstName;
    }

    public void setLastName(String lastName) {
        this.last_name = lastName;
    }

    public void setDateRegistered(long dateRegistered) {
        this.dateRegistered = dateRegistered;
    }

    public String getOnlineText() {
        return onlineText;
    }

    public void setOnlineText(String onlineText) {
        this.onlineText = onlineText;
    }

    public boolean isAdmin() {
        return isAdmin;
    }

    public void setIsAdmin(boolean isAdmin) {
        this.isAdmin = isAdmin;
    }

    /**
     * Stores the mark rounded by TypeFormatter.roundRatingMark.
     */
    public void setRatingFormattedMark(float mark) {
        this.ratingMark = TypeFormatter.roundRatingMark(mark);
    }

    public boolean isShop() {
        return isShop;
    }

    public void setIsShop(boolean isShop) {
        this.isShop = isShop;
    }

    public boolean isExperiencedSeller() {
        return experiencedSeller;
    }

    public void setExperiencedSeller(boolean experiencedSeller) {
        this.experiencedSeller = experiencedSeller;
    }

    /**
     * Needs a non-empty phone that TypeFormatter.isNullText also rejects.
     */
    public boolean hasPhoneNumber() {
        return !TextUtils.isEmpty(phone) && !TypeFormatter.isNullText(phone);
    }

    /**
     * False without a wallet; otherwise the wallet's own flag decides.
     */
    public boolean isPaymentEnabled() {
        return (null != wallet) && wallet.isPaymentEnabled();
    }

    /**
     * Decided by UserKt.isAnonUser from the id alone.
     */
    public boolean isAnonymous() {
        return UserKt.isAnonUser(this.id);
    }

    /**
     * Copies only id, name, image and rating, and every other field keeps its default; image stays
     * null when the entity has none, which matters for getPutJson and updateUserFromJson.
     */
    public static LocalUser fromUserEntity(LegacyUserEntity user) {
        LocalUser localUser = new LocalUser();
        localUser.id = user.getId();
        localUser.name = user.getName();
        // The owner's image is the data-layer FeatureImage; the same server fields are copied over.
        if (user.getImage() != null) {
            localUser.image = new FeatureImage();
            localUser.image.id = user.getImage().getId();
            localUser.image.link = user.getImage().getLink();
            localUser.image.blockMode = user.getImage().getBlockMode();
        }
        localUser.ratingMark = user.getRatingMark();

        return localUser;
    }

    /**
     * True with a non-empty card number or while a card is processing, so it can be true while
     * getLinkedCard still returns the empty string.
     */
    public boolean hasLinkedCard() {
        return (null != wallet) && (!TypeFormatter.isEmpty(wallet.getCardNumber()) || wallet.isCardProcessing());
    }

    /**
     * Returns the empty string rather than null when there is no wallet or no card number.
     */
    public String getLinkedCard() {
        return ((null != wallet) && !TypeFormatter.isEmpty(wallet.getCardNumber())) ? wallet.getCardNumber() : "";
    }

    /**
     * Joins last, first and middle name from the delivery data in that order with a space as
     * separator; returns the empty string without delivery data.
     */
    public String getFio() {
        return delivery != null ?
                TypeFormatter.concatenateStrings(" ", delivery.getLastName(), delivery.getFirstName(),
                        delivery.getMiddleName()) :
                "";
    }

    /**
     * Needs both a city id and a city name; returns null if either is empty or there is no
     * delivery data.
     */
    public GeoObject getDeliveryCity() {
        return (null != delivery)
                && !TypeFormatter.isEmpty(delivery.getCityId())
                && !TypeFormatter.isEmpty(delivery.getCityName()) ?
                new GeoObject(delivery.getCityId(), delivery.getCityName()) :
                null;
    }

    public String getCommonChannel() {
        return commonChannel;
    }

    public void setCommonChannel(String commonChannel) {
        this.commonChannel = commonChannel;
    }

    public UserDeliveryData getDelivery() {
        return delivery;
    }

    /**
     * Creates the wallet on demand, then sets both wallet flags that hasLinkedCard and
     * isPaymentEnabled read.
     */
    public void setCardProcessing() {
        if (null == wallet) {
            wallet = new UserWallet();
        }

        wallet.setCardProcessing(true);
        wallet.setPaymentEnabled(true);
    }

    public boolean isProductLimitsAvailable() {
        return (null != options) && options.isProductLimitsEnabled();
    }

    /**
     * Without options the flag counts as "off". "always" shows the promo, while "off" and unknown
     * values do not. "install" shows it until AppAlertManager reports it was shown, and this
     * method never marks it. Options with a null flag would make the string switch throw
     * NullPointerException.
     */
    public boolean isNeedShowCardPromo() {
        String flagValue = (null != options) ? options.getBanerGetcardPromo() : "off";

        switch (flagValue) {
            case "always":
                return true;
            case "off":
                return false;
            case "install":
                return !AppAlertManager.get().isPaymentCardPromoBeenShown();
            default:
                return false;
        }
    }

    /**
     * Takes the same flag values as isNeedShowCardPromo, but under "install" the call itself
     * records the dialog as shown, so only the first call returns true. Call it only when the
     * dialog will really be displayed.
     */
    public boolean isNeedShowDeliveryEnableDialog() {
        String flagValue = (null != options) ? options.getBanerEnableDelivery() : "off";

        switch (flagValue) {
            case "always":
                return true;
            case "off":
                return false;
            case "install":
                boolean isNeedShowDeliveryDialog =
                        !AppAlertManager.get().isEnableDeliveryDialogBeenShown();
                // Recorded before returning, whatever the answer, so the check and the mark happen
                // together.
                AppAlertManager.get().setEnableDeliveryDialogBeenShown();

                return isNeedShowDeliveryDialog;
            default:
                return false;
        }
    }

    /**
     * Builds a new UserSettings from the six push and SMS flags on each call; settingCallsEnabled
     * and the top-level isSubscriptionsPushEnabled are not part of it.
     */
    public UserSettings getSettings() {
        return new UserSettings().withMessagesPush(settingsMessagesPushEnabled)
                .withInterestPush(settingsInterestPushEnabled)
                .withFavoritePush(settingsFavoritePushEnabled)
                .withAdPush(settingsProductsPushEnabled)
                .withSubscriptionPush(settingsSubscriptionPushEnabled)
                .withImportantSms(settingsImportantSmsEnabled);
    }

    public void setCallbackCode(String code) {
        callbackCode = code;
    }

    public String getCallbackCode() {
        return callbackCode;
    }

    /**
     * Prints only id, token, name and location.
     */
    @Override
    public String toString() {
        return "LocalUser{" +
                "id='" + id + '\'' +
                ", token='" + token + '\'' +
                ", name='" + name + '\'' +
                ", location=" + location +
                '}';
    }

    /**
     * Compares every field except settingCallsEnabled, paidPromotionsCount, dateEmailConfirm,
     * isEmailRewardApplied, isBonusCardBindApplied and isShop. hashCode leaves out the same six,
     * which keeps equal users hashing alike. A field added to one method must be added to the
     * other.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) { return true; }
        // Uses getClass rather than instanceof; because the class is final, both give the same
        // answer.
        if (o == null || getClass() != o.getClass()) { return false; }

        LocalUser localUser = (LocalUser) o;

        if (isOnline != localUser.isOnline) { return false; }
        if (isAdmin != localUser.isAdmin) { return false; }
        if (settingsProductsPushEnabled != localUser.settingsProductsPushEnabled) {
            return false;
        }
        if (settingsInterestPushEnabled != localUser.settingsInterestPushEnabled) {
            return false;
        }
        if (settingsFavoritePushEnabled != localUser.settingsFavoritePushEnabled) {
            return false;
        }
        if (settingsMessagesPushEnabled != localUser.settingsMessagesPushEnabled) {
            return false;
        }
        if (settingsSubscriptionPushEnabled != localUser.settingsSubscriptionPushEnabled) {
            return false;
        }
        if (settingsImportantSmsEnabled != localUser.settingsImportantSmsEnabled) { return false; }
        if (accountBonusCount != localUser.accountBonusCount) { return false; }
        if (accountBonusPerShare != localUser.accountBonusPerShare) { return false; }
        if (blacklistStatus != localUser.blacklistStatus) { return false; }
        if (dateRegistered != localUser.dateRegistered) { return false; }
        if (followersCount != localUser.followersCount) { return false; }
        if (followingsCount != localUser.followingsCount) { return false; }
        if (subscribtionDateAdded != localUser.subscribtionDateAdded) { return false; }
        // Float.compare treats NaN as equal to itself and 0.0f as different from -0.0f, unlike ==.
        if (Float.compare(localUser.ratingMark, ratingMark) != 0) { return false; }
        if (prodsActiveCount != localUser.prodsActiveCount) { return false; }
        if (prodsSoldCount != localUser.prodsSoldCount) { return false; }
        if (prodsArchiveCount != localUser.prodsArchiveCount) { return false; }
        if (ordersCount != localUser.ordersCount) { return false; }
        if (ordersSellerCount != localUser.ordersSellerCount) { return false; }
        if (ordersBuyerCount != localUser.ordersBuyerCount) { return false; }
        if (reviewsCount != localUser.reviewsCount) { return false; }
        if (isPhoneVerified != localUser.isPhoneVerified) { return false; }
        if (isSubscriptionsPushEnabled != localUser.isSubscriptionsPushEnabled) {
            return false;
        }
        // Each object field uses the null-safe pattern: two nulls are equal, and a null against a
        // value is not.
        if (id != null ? !id.equals(localUser.id) : localUser.id != null) { return false; }
        if (token != null ? !token.equals(localUser.token) : localUser.token != null) {
            return false;
        }
        if (name != null ? !name.equals(localUser.name) : localUser.name != null) {
            return false;
        }
        if (first_name != null ? !first_name.equals(localUser.first_name)
                : localUser.first_name != null) {
            return false;
        }
        if (last_name != null ? !last_name.equals(localUser.last_name) : localUser.last_name
                != null) {
            return false;
        }
        if (image != null ? !image.equals(localUser.image) : localUser.image != null) {
            return false;
        }
        if (phone != null ? !phone.equals(localUser.phone) : localUser.phone != null) {
            return false;
        }
        if (phoneClean != null ? !phoneClean.equals(localUser.phoneClean) : localUser.phoneClean
                != null) {
            return false;
        }
        if (onlineText != null ? !onlineText.equals(localUser.onlineText) : localUser.onlineText
                != null) {
            return false;
        }
        if (onlineTextDetailed != null ? !onlineTextDetailed.equals(localUser.onlineTextDetailed)
                : localUser.onlineTextDetailed != null) {
            return false;
        }
        if (accountBonusCode != null ? !accountBonusCode.equals(localUser.accountBonusCode)
                : localUser.accountBonusCode != null) {
            return false;
        }
        if (isSubscribed != null ? !isSubscribed.equals(localUser.isSubscribed)
                : localUser.isSubscribed != null) {
            return false;
        }
        if (delivery != null ? !delivery.equals(localUser.delivery) : localUser.delivery != null) {
            return false;
        }
        if (wallet != null ? !wallet.equals(localUser.wallet) : localUser.wallet != null) {
            return false;
        }
        if (options != null ? !options.equals(localUser.options) : localUser.options != null) {
            return false;
        }
        if (geoType != null ? !geoType.equals(localUser.geoType) : localUser.geoType != null) {
            return false;
        }
        if (tariffs != null ? !tariffs.equals(localUser.tariffs) : localUser.tariffs != null) {
            return false;
        }
        if (store != null ? !store.equals(localUser.store) : localUser.store != null) {
            return false;
        }
        if (location != null ? !location.equals(localUser.location) : localUser.location != null) {
            return false;
        }
        if (type != null ? !type.equals(localUser.type) : localUser.type != null) {
            return false;
        }
        if (email != null ? !email.equals(localUser.email) : localUser.email != null) {
            return false;
        }
        if (isSavePaymentBlocked != localUser.isSavePaymentBlocked) { return false; }
        if (callbackCode != null ? !callbackCode.equals(localUser.callbackCode) : localUser.callbackCode
                != null) {
            return false;
        }
        if (isVerified != localUser.isVerified) { return false; }
        if (experiencedSeller != localUser.experiencedSeller) { return false; }
        if (commonChannel != null ? !commonChannel.equals(localUser.commonChannel)
                : localUser.commonChannel != null) {
            return false;
        }
        if (shortName != null ? !shortName.equals(localUser.shortName) : localUser.shortName
                != null) {
            return false;
        }
        if (shareLink != null ? !shareLink.equals(localUser.shareLink) : localUser.shareLink
                != null) {
            return false;
        }
        if (shareText != null ? !shareText.equals(localUser.shareText) : localUser.shareText
                != null) {
            return false;
        }
        if (callsSettings != null ? !callsSettings.equals(localUser.callsSettings)
                : localUser.callsSettings != null) {
            return false;
        }
        return linkedId != null ? linkedId.equals(localUser.linkedId) : localUser.linkedId
                == null;
    }

    /**
     * A multiply-by-31 chain over exactly the fields that equals compares.
     */
    @Override
    public int hashCode() {
        int result = id != null ? id.hashCode() : 0;
        result = 31 * result + (token != null ? token.hashCode() : 0);
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (first_name != null ? first_name.hashCode() : 0);
        result = 31 * result + (last_name != null ? last_name.hashCode() : 0);
        result = 31 * result + (image != null ? image.hashCode() : 0);
        result = 31 * result + (phone != null ? phone.hashCode() : 0);
        result = 31 * result + (phoneClean != null ? phoneClean.hashCode() : 0);
        result = 31 * result + (isOnline ? 1 : 0);
        result = 31 * result + (onlineText != null ? onlineText.hashCode() : 0);
        result = 31 * result + (onlineTextDetailed != null ? onlineTextDetailed.hashCode() : 0);
        result = 31 * result + (isAdmin ? 1 : 0);
        result = 31 * result + (settingsProductsPushEnabled ? 1 : 0);
        result = 31 * result + (settingsFavoritePushEnabled ? 1 : 0);
        result = 31 * result + (settingsInterestPushEnabled ? 1 : 0);
        result = 31 * result + (settingsMessagesPushEnabled ? 1 : 0);
        result = 31 * result + (settingsSubscriptionPushEnabled ? 1 : 0);
        result = 31 * result + (settingsImportantSmsEnabled ? 1 : 0);
        result = 31 * result + (accountBonusCode != null ? accountBonusCode.hashCode() : 0);
        result = 31 * result + accountBonusCount;
        result = 31 * result + accountBonusPerShare;
        result = 31 * result + blacklistStatus;
        // Folds the 64-bit value into 32 bits by XOR of its high and low halves, as Long.hashCode
        // does. Example: 0x0000000100000002 gives 1 ^ 2 = 3.
        result = 31 * result + (int) (dateRegistered ^ (dateRegistered >>> 32));
        result = 31 * result + followersCount;
        result = 31 * result + followingsCount;
        result = 31 * result + (int) (subscribtionDateAdded ^ (subscribtionDateAdded >>> 32));
        result = 31 * result + (isSubscribed != null ? isSubscribed.hashCode() : 0);
        // -0.0f is == to +0.0f, so both hash to 0; every other value hashes by its raw bits.
        result = 31 * result + (ratingMark != +0.0f ? Float.floatToIntBits(ratingMark) : 0);
        result = 31 * result + prodsActiveCount;
        result = 31 * result + prodsSoldCount;
        result = 31 * result + prodsArchiveCount;
        result = 31 * result + ordersCount;
        result = 31 * result + ordersSellerCount;
        result = 31 * result + ordersBuyerCount;
        result = 31 * result + reviewsCount;
        result = 31 * result + (isPhoneVerified ? 1 : 0);
        result = 31 * result + (isSubscriptionsPushEnabled ? 1 : 0);
        result = 31 * result + (delivery != null ? delivery.hashCode() : 0);
        result = 31 * result + (wallet != null ? wallet.hashCode() : 0);
        result = 31 * result + (options != null ? options.hashCode() : 0);
        result = 31 * result + (geoType != null ? geoType.hashCode() : 0);
        result = 31 * result + (tariffs != null ? tariffs.hashCode() : 0);
        result = 31 * result + (store != null ? store.hashCode() : 0);
        result = 31 * result + (location != null ? location.hashCode() : 0);
        result = 31 * result + (experiencedSeller ? 1 : 0);
        result = 31 * result + (type != null ? type.hashCode() : 0);
        result = 31 * result + (email != null ? email.hashCode() : 0);
        result = 31 * result + (linkedId != null ? linkedId.hashCode() : 0);
        result = 31 * result + (isSavePaymentBlocked ? 1 : 0);
        result = 31 * result + (callbackCode != null ? callbackCode.hashCode() : 0);
        result = 31 * result + (isVerified ? 1 : 0);
        result = 31 * result + (commonChannel != null ? commonChannel.hashCode() : 0);
        result = 31 * result + (shortName != null ? shortName.hashCode() : 0);
        result = 31 * result + (shareLink != null ? shareLink.hashCode() : 0);
        result = 31 * result + (shareText != null ? shareText.hashCode() : 0);
        result = 31 * result + (callsSettings != null ? callsSettings.hashCode() : 0);
        return result;
    }

    /**
     * Writes in the exact order the Parcel constructor reads: booleans as 1 or 0, and the boxed
     * isSubscribed through User.getIsSubscribedFromBool. isShop and experiencedSeller are not
     * written.
     */
    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(token);
        dest.writeString(name);
        dest.writeString(first_name);
        dest.writeString(last_name);
        dest.writeString(type);
        dest.writeString(linkedId);
        dest.writeParcelable(image, flags);
        dest.writeString(phone);
        dest.writeString(phoneClean);
        dest.writeInt(isOnline ? 1 : 0);
        dest.writeString(onlineText);
        dest.writeString(onlineTextDetailed);
        dest.writeInt(settingCallsEnabled ? 1 : 0);
        dest.writeInt(settingsProductsPushEnabled ? 1 : 0);
        dest.writeInt(settingsFavoritePushEnabled ? 1 : 0);
        dest.writeInt(settingsMessagesPushEnabled ? 1 : 0);
        dest.writeInt(isAdmin ? 1 : 0);
        dest.writeInt(blacklistStatus);
        dest.writeString(accountBonusCode);
        dest.writeInt(accountBonusCount);
        dest.writeInt(accountBonusPerShare);
        dest.writeParcelable(location, flags);
        dest.writeLong(dateRegistered);
        dest.writeInt(followersCount);
        dest.writeInt(followingsCount);
        dest.writeLong(subscribtionDateAdded);
        dest.writeInt(User.getIsSubscribedFromBool(isSubscribed));
        dest.writeFloat(ratingMark);
        dest.writeInt(prodsActiveCount);
        dest.writeInt(prodsSoldCount);
        dest.writeInt(prodsArchiveCount);
        dest.writeInt(ordersCount);
        dest.writeInt(reviewsCount);
        dest.writeInt(paidPromotionsCount);
        dest.writeInt(isPhoneVerified ? 1 : 0);
        dest.writeInt(settingsSubscriptionPushEnabled ? 1 : 0);
        dest.writeInt(isSubscriptionsPushEnabled ? 1 : 0);
        dest.writeParcelable(wallet, flags);
        dest.writeParcelable(delivery, flags);
        dest.writeParcelable(options, flags);
        dest.writeParcelable(geoType, flags);
        // The count goes before the items so the reader knows how many to read; a null list writes
        // 0 and no items.
        dest.writeInt(tariffs != null ? tariffs.size() : 0);
        if (tariffs != null) {
            for (UserTariffEntity tariff : tariffs) {
                dest.writeParcelable(tariff, flags);
            }
        }
        dest.writeParcelable(store, flags);
        dest.writeString(email);
        dest.writeLong(dateEmailConfirm);
        dest.writeInt(isEmailRewardApplied ? 1 : 0);
        dest.writeInt(isBonusCardBindApplied ? 1 : 0);
        dest.writeInt(ordersSellerCount);
        dest.writeInt(ordersBuyerCount);
        dest.writeInt(isSavePaymentBlocked ? 1 : 0);
        dest.writeString(callbackCode);
        dest.writeInt(isVerified ? 1 : 0);
        dest.writeInt(settingsImportantSmsEnabled ? 1 : 0);
        dest.writeString(commonChannel);
        dest.writeString(shortName);
        dest.writeString(shareLink);
        dest.writeString(shareText);
        dest.writeParcelable(callsSettings, flags);
        // Last value in the stream, matching the final read in the Parcel constructor.
        dest.writeInt(settingsInterestPushEnabled ? 1 :0);
    }

    /**
     * String values of the user type field; isChina is the only check offered here.
     */
    public static class TYPE {
        public static final String PERSON = "person";
        public static final String CHINA = "ecom_china";

        /**
         * Case-insensitive match; a null type gives false.
         */
        public static boolean isChina(String type) {
            return CHINA.equalsIgnoreCase(type);
        }
    }

    /**
     * Required by Parcelable; createFromParcel delegates to the Parcel constructor, and newArray
     * only allocates the array.
     */
    public static final Creator<LocalUser> CREATOR = new Creator<LocalUser>() {
        @Override public LocalUser createFromParcel(Parcel in) {
            return new LocalUser(in);
        }

        @Override public LocalUser[] newArray(int size) {
            return new LocalUser[size];
        }
    };
}
