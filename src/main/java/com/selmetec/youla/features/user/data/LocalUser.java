/*
 * Holds a user profile in memory and moves it between server JSON, equality checks and Android
 * Parcels. fromJson reads flat fields with org.json opt getters, so missing keys become defaults,
 * and hands nested objects and arrays to the supplied Gson by re-serializing them to strings.
 * Getters add derived views such as the avatar URL, a social id lookup, the blacklist flag and a
 * UserSettings snapshot, while setLocation normalizes descriptions before storing. writeToParcel
 * and the private Parcel constructor must write and read fields in exactly the same order and
 * encoding, since Parcel data carries no field names.
 */
package com.selmetec.youla.features.user.data;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.selmetec.youla.base.database.api.model.User;
import com.selmetec.youla.base.utils.StringUtils;
import com.selmetec.youla.utils.ktx.UserKt;
import com.selmetec.youla.data.model.FeatureImage;
import com.selmetec.youla.data.model.entity.CallsSettings;
import com.selmetec.youla.data.model.entity.GeoTypeEntity;
import com.selmetec.youla.data.model.entity.SocialIdEntity;
import com.selmetec.youla.data.model.entity.StoreLiteEntity;
import com.selmetec.youla.data.model.entity.UserTariffEntity;
import com.selmetec.youla.data.model.user.CvStatus;
import com.selmetec.youla.data.model.user.CvStatusKt;
import com.selmetec.youla.data.model.user.Verification;
import com.selmetec.youla.data.model.user.legacy.UserDeliveryData;
import com.selmetec.youla.data.model.user.legacy.UserOptions;
import com.selmetec.youla.data.model.user.legacy.UserSettings;
import com.selmetec.youla.data.model.user.legacy.UserWallet;
import com.selmetec.youla.location.common.data.model.ExtendedLocation;
import com.selmetec.youla.utils.TypeFormatter;
import com.selmetec.youla.utils.ktx.ExtendedLocationKt;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

public final class LocalUser implements Parcelable {

	/**
	 * Serves as the JSON key that fromJson reads into b2bWithManager.
	 */
	public static final String B2B_WITH_MANAGER = "b2b_with_manager";

	public String id;

	public String token;

	public String name;

	public String first_name;

	public String last_name;

	private String linkedId;

	private String type;

	public String email;

	public long dateEmailConfirm;

	public boolean isEmailRewardApplied;

	/**
	 * Read only from the account object in fromJson and exposed through its getter and setter; it
	 * is not part of equals or hashCode.
	 */
	private boolean bonusCardBindApplied;

	public int ordersSellerCount;

	public int ordersBuyerCount;

	public boolean isSavePaymentBlocked;

	private String callbackCode;

	public int prodsActiveCount;

	public int prodsSoldCount;

	public int prodsArchiveCount;

	public int ordersCount;

	public int reviewsCount;

	public int paidPromotionsCount;

	/**
	 * Three states: null when the JSON key is missing or null, otherwise a boolean; the Parcel
	 * keeps the null case through writeValue and readValue.
	 */
	@Nullable
	public Boolean isPhoneVerified;

	/**
	 * Private so that writes go through setLocation, which normalizes descriptions; the Parcel
	 * constructor assigns it directly without normalizing.
	 */
	private ExtendedLocation location;

	public long dateRegistered;

	public int followersCount;

	public int followingsCount;

	/**
	 * Boxed, but fromJson always assigns it from optBoolean, which gives false rather than null
	 * for a missing key; in the Parcel it travels as an int through the User helpers.
	 */
	public Boolean isSubscribed;

	public float ratingMark;

	public boolean isAdmin;

	/**
	 * Holds flags; inBlackList tests the value 2.
	 */
	public int blacklistStatus;

	/**
	 * fromJson always sets this to a FeatureImage, which is empty when the JSON has no image
	 * object, so it is null only on instances built another way.
	 */
	public FeatureImage image;

	public String phone;

	public String phoneClean;

	public boolean isOnline;

	public String onlineText;

	public String onlineTextDetailed;

	/**
	 * Filled from the same display_phone key as settingsDisplayPhone, and left out of getSettings,
	 * equals and hashCode.
	 */
	public boolean settingCallsEnabled;

	public boolean settingsProductsPushEnabled;

	public boolean settingsSubscriptionPushEnabled;

	public boolean settingsInterestPushEnabled;

	public boolean settingsFavoritePushEnabled;

	public boolean settingsMessagesPushEnabled;

	public boolean settingsImportantSmsEnabled;

	public boolean settingsDisplayChat;

	public boolean settingsDisplayPhone;

	public boolean isSubscriptionsPushEnabled;

	public UserWallet wallet;

	public UserDeliveryData delivery;

	public UserOptions options;

	public GeoTypeEntity geoType;

	/**
	 * Null when the JSON has no tariffs array; after a Parcel round trip an empty list also comes
	 * back as null.
	 */
	public List<UserTariffEntity> tariffs;

	public StoreLiteEntity store;

	public String accountBonusCode;

	public int accountBonusCount;

	public int accountBonusPerShare;

	public String shortName;

	public String shareLink;

	public String shareText;

	private String commonChannel;

	@Nullable
	public CallsSettings callsSettings;

	public Verification verification;

	@Nullable
	public CvStatus cvStatus;

	/**
	 * Null unless fromJson found a social array or setSocialIds was called; findSocialId searches
	 * it.
	 */
	@Nullable
	private List<SocialIdEntity> socialIds;

	public boolean b2bWithManager;

	public static class TYPE {
		public static final String PERSON = "person";
	}

	public static final String INTENT_KEY = "local_user_intent_key";

	/**
	 * Builds a user from a server JSON object; org.json opt getters turn a missing key into an
	 * empty string, 0 or false, so no lookup throws, and each nested object is parsed only when
	 * present. The Gson instance is used only for the nested model objects.
	 */
	public static LocalUser fromJson(Gson gson, JSONObject root) {
		LocalUser user = new LocalUser();
		user.id = root.optString("id");
		user.token = root.optString("token");
		user.name = root.optString("name");
		user.first_name = root.optString("first_name");
		user.last_name = root.optString("last_name");
		user.type = root.optString("type");
		user.linkedId = root.optString("linked_id");
		// Gives an explicit empty default; the other optString calls already return an empty
		// string for a missing key.
		user.phoneClean = root.optString("phone_clean", "");

		// a literal "null" string is treated as a missing value
		if (!StringUtils.isEmpty(user.first_name) && user.first_name.equals("null")) user.first_name = null;
		if (!StringUtils.isEmpty(user.last_name) && user.last_name.equals("null")) user.last_name = null;

		user.email = root.optString("email");
		// A JSON null comes back from optString as the text "null", so email gets the same check
		// as the two name fields; name and the other strings keep that text.
		if (!StringUtils.isEmpty(user.email) && user.email.equals("null")) user.email = null;

		user.dateEmailConfirm = root.optLong("date_email_confirm", 0);

		// Created before the check so image is never null after parsing; a missing or null image
		// key leaves its id and link unset.
		user.image = new FeatureImage();
		if (!root.isNull("image")) {
			JSONObject imageJson = root.optJSONObject("image");
			if (imageJson != null) {
				user.image.id = imageJson.optString("id");
				user.image.link = imageJson.optString("url");
			}
		}
		user.phone = root.optString("phone");
		user.isOnline = root.optBoolean("isOnline");
		user.onlineText = root.optString("onlineText");
		user.onlineTextDetailed = root.optString("online_text_detailed");
		user.b2bWithManager = root.optBoolean(B2B_WITH_MANAGER);

		// The settings flags and the location are read only when a settings object exists;
		// otherwise the flags stay false and location stays null, so needUpdateLocation reports
		// true.
		JSONObject settings = root.optJSONObject("settings");
		if (settings != null) {
			user.settingCallsEnabled = settings.optBoolean("display_phone");
			user.settingsProductsPushEnabled = settings.optBoolean("product_status_push_enabled");
			user.settingsInterestPushEnabled = settings.optBoolean("buyer_interest_notification_enabled");
			user.settingsFavoritePushEnabled = settings.optBoolean("favorite_push_enabled");
			user.settingsMessagesPushEnabled = settings.optBoolean("messages_push_enabled");
			user.settingsSubscriptionPushEnabled = settings.optBoolean("subscription_push_enabled");
			user.settingsImportantSmsEnabled = settings.optBoolean("important_sms_enabled");
			user.settingsDisplayChat = settings.optBoolean("display_chat");
			user.settingsDisplayPhone = settings.optBoolean("display_phone");

			JSONObject locationJson = settings.optJSONObject("location");
			// Passes through setLocation so descriptions are normalized; the ExtendedLocationKt
			// helper, starting from the default instance, decides what a null locationJson
			// produces.
			user.setLocation(ExtendedLocationKt.fromUserSettingsJSON(ExtendedLocation.getDEFAULT_INSTANCE(), locationJson));
		}

		user.isAdmin = root.optBoolean("is_admin");
		user.blacklistStatus = root.optInt("blacklist_status");

		// Without an account object the bonus code stays null and the bonus counts and flags stay
		// 0 or false.
		JSONObject accountObject = root.optJSONObject("account");
		if (accountObject != null) {
			user.accountBonusCode = accountObject.optString("bonus_code");
			user.accountBonusCount = accountObject.optInt("bonus_cnt");
			user.accountBonusPerShare = accountObject.optInt("bonus_per_share");
			user.isEmailRewardApplied = accountObject.optBoolean("is_email_reward_applied", false);
			user.bonusCardBindApplied = accountObject.optBoolean("is_bonus_card_bind_applied", false);
		}
		user.dateRegistered = root.optLong("date_registered", 0);
		user.followersCount = root.optInt("followers_cnt");
		user.followingsCount = root.optInt("following_cnt");
		user.isSubscribed = root.optBoolean("is_subscribed");
		// optDouble yields 0 for a missing key, and the double is narrowed to float, so 4.75 stays
		// exact while longer fractions may lose precision.
		user.ratingMark = (float) root.optDouble("rating_mark", 0);

		user.prodsActiveCount = root.optInt("prods_active_cnt", 0);
		user.prodsSoldCount = root.optInt("prods_sold_cnt", 0);
		user.prodsArchiveCount = root.optInt("prods_arch_cnt", 0);
		user.ordersCount = root.optInt("orders_cnt", 0);
		user.ordersSellerCount = root.optInt("orders_seller_cnt", 0);
		user.ordersBuyerCount = root.optInt("orders_buyer_cnt", 0);
		user.paidPromotionsCount = root.optInt("promotions_paid_cnt", 0);
		// The reviews count is read from the rating_mark_cnt key.
		user.reviewsCount = root.optInt("rating_mark_cnt", 0);
		// isNull is true for a missing key as well as for JSON null, so either case leaves
		// isPhoneVerified null; the false default applies only when the key holds a value
		// optBoolean cannot read as a boolean.
		if (!root.isNull("is_phone_verified")) {
			user.isPhoneVerified = root.optBoolean("is_phone_verified", false);
		}

		user.isSubscriptionsPushEnabled = root.optBoolean("subscription_push_enabled");
		user.isSavePaymentBlocked = root.optBoolean("payment_blocked");
		// The null fallback makes a missing key give null rather than an empty string.
		user.callbackCode = root.optString("callback_code", null);
		// The isNull guard is needed because optString would turn a JSON null into the text
		// "null"; with it both a missing key and null become an empty string.
		if (root.isNull("short_name")) {
			user.shortName = "";
		} else {
			user.shortName = root.optString("short_name", "");
		}

		user.shareLink = root.optString("share_link");
		user.shareText = root.optString("share_text");
		// Each nested object below is parsed only if its key holds a JSON object, otherwise the
		// field stays null; Gson reads the object's string form into the model class.
		JSONObject walletJson = root.optJSONObject("wallet");

		if (walletJson != null) {
			user.wallet = gson.fromJson(walletJson.toString(), UserWallet.class);
		}

		JSONObject deliveryJson = root.optJSONObject("delivery");
		if (deliveryJson != null) {
			user.delivery = gson.fromJson(deliveryJson.toString(), UserDeliveryData.class);
		}

		JSONObject optionsJson = root.optJSONObject("options");
		if (optionsJson != null) {
			user.options = gson.fromJson(optionsJson.toString(), UserOptions.class);
		}

		JSONObject geoTypeJson = root.optJSONObject("geo_type");
		if (geoTypeJson != null) {
			user.geoType = gson.fromJson(geoTypeJson.toString(), GeoTypeEntity.class);
		}

		JSONArray tariffsJson = root.optJSONArray("tariffs");
		if (tariffsJson != null) {
			// The anonymous TypeToken subclass keeps the generic element type, so Gson builds a
			// List of UserTariffEntity rather than generic maps.
			Type type = new TypeToken<List<UserTariffEntity>>() {
			}.getType();
			user.tariffs = gson.fromJson(tariffsJson.toString(), type);
		}

		JSONObject storeJson = root.optJSONObject("store");
		if (storeJson != null) {
			user.store = gson.fromJson(storeJson.toString(), StoreLiteEntity.class);
		}

		// Becomes an empty string when the key is missing.
		user.commonChannel = root.optString("common_channel");

		// The JSON key here is call, singular, not calls.
		JSONObject callsJson = root.optJSONObject("call");
		if (callsJson != null) {
			user.callsSettings = gson.fromJson(callsJson.toString(), CallsSettings.class);
		}

		JSONObject verification = root.optJSONObject("verification");
		if (verification != null) {
			user.verification = gson.fromJson(verification.toString(), Verification.class);
		}

		// A missing key passes null to the CvStatus helper, which decides the resulting value.
		user.cvStatus = CvStatusKt.getCvStatusFromString(
			root.optString("cv_status", null)
		);
		JSONArray socialJson = root.optJSONArray("social");
		if (socialJson != null) {
			Type type = new TypeToken<List<SocialIdEntity>>(){}.getType();
			user.socialIds = gson.fromJson(socialJson.toString(), type);
		}

		return user;
	}

	/**
	 * Keeps the counter from going below zero: 3 becomes 2, 0 stays 0, and a negative value such
	 * as -2 is reset to 0.
	 */
	public void decrementFollowers() {
		if (followersCount > 0) {
			followersCount--;
		} else {
			followersCount = 0;
		}
	}

	/**
	 * Compares almost every field, but settingCallsEnabled, dateEmailConfirm,
	 * isEmailRewardApplied, bonusCardBindApplied, paidPromotionsCount and b2bWithManager are
	 * skipped, so two users that differ only there compare equal; hashCode skips the same fields.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		// The exact-class check matches the final class, so only another LocalUser can be equal.
		if (o == null || getClass() != o.getClass()) return false;

		LocalUser user = (LocalUser) o;

		if (isOnline != user.isOnline) return false;
		if (isAdmin != user.isAdmin) return false;
		if (settingsProductsPushEnabled != user.settingsProductsPushEnabled) return false;
		if (settingsInterestPushEnabled != user.settingsInterestPushEnabled) return false;
		if (settingsFavoritePushEnabled != user.settingsFavoritePushEnabled) return false;
		if (settingsMessagesPushEnabled != user.settingsMessagesPushEnabled) return false;
		if (settingsSubscriptionPushEnabled != user.settingsSubscriptionPushEnabled) return false;
		if (settingsImportantSmsEnabled != user.settingsImportantSmsEnabled) return false;
		if (settingsDisplayChat != user.settingsDisplayChat) return false;
		if (settingsDisplayPhone != user.settingsDisplayPhone) return false;
		if (accountBonusCount != user.accountBonusCount) return false;
		if (accountBonusPerShare != user.accountBonusPerShare) return false;
		if (blacklistStatus != user.blacklistStatus) return false;
		if (dateRegistered != user.dateRegistered) return false;
		if (followersCount != user.followersCount) return false;
		if (followingsCount != user.followingsCount) return false;
		// Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, unlike the ==
		// used for the other numbers.
		if (Float.compare(user.ratingMark, ratingMark) != 0) return false;
		if (prodsActiveCount != user.prodsActiveCount) return false;
		if (prodsSoldCount != user.prodsSoldCount) return false;
		if (prodsArchiveCount != user.prodsArchiveCount) return false;
		if (ordersCount != user.ordersCount) return false;
		if (ordersSellerCount != user.ordersSellerCount) return false;
		if (ordersBuyerCount != user.ordersBuyerCount) return false;
		if (reviewsCount != user.reviewsCount) return false;
		if (isPhoneVerified != user.isPhoneVerified) return false;
		if (isSubscriptionsPushEnabled != user.isSubscriptionsPushEnabled) return false;
		if (!Objects.equals(id, user.id)) return false;
		if (!Objects.equals(token, user.token)) return false;
		if (!Objects.equals(name, user.name)) return false;
		if (!Objects.equals(first_name, user.first_name)) return false;
		if (!Objects.equals(last_name, user.last_name)) return false;
		if (!Objects.equals(image, user.image)) return false;
		if (!Objects.equals(phone, user.phone)) return false;
		if (!Objects.equals(phoneClean, user.phoneClean)) return false;
		if (!Objects.equals(onlineText, user.onlineText)) return false;
		if (!Objects.equals(onlineTextDetailed, user.onlineTextDetailed)) return false;
		if (!Objects.equals(accountBonusCode, user.accountBonusCode)) return false;
		if (!Objects.equals(isSubscribed, user.isSubscribed)) return false;
		if (!Objects.equals(delivery, user.delivery)) return false;
		if (!Objects.equals(wallet, user.wallet)) return false;
		if (!Objects.equals(options, user.options)) return false;
		if (!Objects.equals(geoType, user.geoType)) return false;
		if (!Objects.equals(tariffs, user.tariffs)) return false;
		if (!Objects.equals(store, user.store)) return false;
		if (!Objects.equals(location, user.location)) return false;
		if (!Objects.equals(type, user.type)) return false;
		if (!Objects.equals(email, user.email)) return false;
		if (isSavePaymentBlocked != user.isSavePaymentBlocked) return false;
		if (!Objects.equals(callbackCode, user.callbackCode)) return false;
		if (!Objects.equals(commonChannel, user.commonChannel)) return false;
		if (!Objects.equals(shortName, user.shortName)) return false;
		if (!Objects.equals(shareLink, user.shareLink)) return false;
		if (!Objects.equals(shareText, user.shareText)) return false;
		if (!Objects.equals(callsSettings, user.callsSettings)) return false;
		if (!Objects.equals(verification, user.verification)) return false;
		if (!Objects.equals(cvStatus, user.cvStatus)) return false;
		if (!Objects.equals(socialIds, user.socialIds)) return false;
		return Objects.equals(linkedId, user.linkedId);
	}

	/**
	 * @return - string url to avatar image, or an empty string if there is none
	 */
	public String getAvatarUrl() {
		// A null image and a null or empty link both give an empty string, so callers never
		// receive null.
		if (image != null && !StringUtils.isEmpty(image.link)) {
			return image.link;
		} else {
			return "";
		}
	}

	@Nullable
	public String getCallbackCode() {
		return callbackCode;
	}

	public String getCommonChannel() {
		return commonChannel;
	}

	@Nullable
	public CvStatus getCvStatus() {
		return cvStatus;
	}

	public long getDateEmailConfirm() {
		return dateEmailConfirm;
	}

	public UserDeliveryData getDelivery() {
		return delivery;
	}

	public String getEmail() {
		return email;
	}

	public String getId() {
		return id;
	}

	public String getLinkedId() {
		return linkedId;
	}

	public ExtendedLocation getLocation() {
		return location;
	}

	public String getName() {
		return name;
	}

	public float getRatingMark() {
		return ratingMark;
	}

	/**
	 * Builds a new UserSettings from the current flags on each call, so changing the result does
	 * not touch this user; settingCallsEnabled is not included.
	 */
	public UserSettings getSettings() {
		return new UserSettings()
				.withMessagesPush(settingsMessagesPushEnabled)
				.withInterestPush(settingsInterestPushEnabled)
				.withFavoritePush(settingsFavoritePushEnabled)
				.withAdPush(settingsProductsPushEnabled)
				.withSubscriptionPush(settingsSubscriptionPushEnabled)
				.withImportantSms(settingsImportantSmsEnabled)
				.withDisplayChat(settingsDisplayChat)
				.withDisplayPhone(settingsDisplayPhone);
	}

	@Nullable
	public
	List<SocialIdEntity> getSocialIds() {
		return socialIds;
	}

	public String getType() {
		return type;
	}

	/**
	 * Returns 0 when no verification data is present, otherwise the type the Verification reports.
	 */
	public int getVerificationType() {
		if (verification != null) {
			return verification.getType();
		}
		return 0;
	}

	/**
	 * Returns the id of the first social entry whose type is "vk", or an empty string when there
	 * is none.
	 */
	public String getVkConnectId() {
		return findSocialId("vk");
	}

	/**
	 * The friends count is boxed and may be null; the check avoids unboxing null and yields 0 in
	 * that case or when there is no verification.
	 */
	public int getVkFriendsCount() {
		int count = 0;
		if (verification != null && verification.getVkFriendsCount() != null) {
			count = verification.getVkFriendsCount();
		}
		return count;
	}

	/**
	 * Scans the list in order and stops at the first entry whose type matches exactly, case
	 * included; returns an empty string rather than null when socialIds is null or empty or
	 * nothing matches.
	 */
	private String findSocialId(String type) {
		String socialId = "";
		if (socialIds != null) {
			for (SocialIdEntity entity : socialIds) {
				if (entity.getType().equals(type)) {
					socialId = entity.getId();
					break;
				}
			}
		}
		return socialId;
	}

	/**
	 * Requires a non-empty phone that TypeFormatter.isNullText does not reject; fromJson stores a
	 * JSON null phone as the text "null" without clearing it.
	 */
	public boolean hasPhoneNumber() {
		return !StringUtils.isEmpty(this.phone) && !TypeFormatter.isNullText(this.phone);
	}

	/**
	 * Chains the same fields equals compares, multiplying by 31 at each step from id onward, so
	 * equal users hash alike; a field added to equals must also be added here.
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
		// settings
		result = 31 * result + (settingsProductsPushEnabled ? 1 : 0);
		result = 31 * result + (settingsFavoritePushEnabled ? 1 : 0);
		result = 31 * result + (settingsInterestPushEnabled ? 1 : 0);
		result = 31 * result + (settingsMessagesPushEnabled ? 1 : 0);
		result = 31 * result + (settingsSubscriptionPushEnabled ? 1 : 0);
		result = 31 * result + (settingsImportantSmsEnabled ? 1 : 0);
		result = 31 * result + (settingsDisplayChat ? 1 : 0);
		result = 31 * result + (settingsDisplayPhone ? 1 : 0);

		result = 31 * result + (accountBonusCode != null ? accountBonusCode.hashCode() : 0);
		result = 31 * result + accountBonusCount;
		result = 31 * result + accountBonusPerShare;
		result = 31 * result + blacklistStatus;

		// Folds the 64-bit date into an int by XORing its high half into its low half.
		result = 31 * result + (int) (dateRegistered ^ (dateRegistered >>> 32));
		result = 31 * result + followersCount;
		result = 31 * result + followingsCount;
		result = 31 * result + (isSubscribed != null ? isSubscribed.hashCode() : 0);
		// Both +0.0f and -0.0f hash as 0, since -0.0f != +0.0f is false; every other value uses
		// its raw bit pattern.
		result = 31 * result + (ratingMark != +0.0f ? Float.floatToIntBits(ratingMark) : 0);
		result = 31 * result + prodsActiveCount;
		result = 31 * result + prodsSoldCount;
		result = 31 * result + prodsArchiveCount;
		result = 31 * result + ordersCount;
		result = 31 * result + ordersSellerCount;
		result = 31 * result + ordersBuyerCount;
		result = 31 * result + reviewsCount;
		result = 31 * result + (isPhoneVerified != null ? isPhoneVerified.hashCode() : 0);
		result = 31 * result + (isSubscriptionsPushEnabled ? 1 : 0);

		result = 31 * result + (delivery != null ? delivery.hashCode() : 0);
		result = 31 * result + (wallet != null ? wallet.hashCode() : 0);
		result = 31 * result + (options != null ? options.hashCode() : 0);

		result = 31 * result + (geoType != null ? geoType.hashCode() : 0);
		result = 31 * result + (tariffs != null ? tariffs.hashCode() : 0);
		result = 31 * result + (store != null ? store.hashCode() : 0);

		result = 31 * result + (location != null ? location.hashCode() : 0);
		result = 31 * result + (type != null ? type.hashCode() : 0);
		result = 31 * result + (email != null ? email.hashCode() : 0);
		result = 31 * result + (linkedId != null ? linkedId.hashCode() : 0);
		result = 31 * result + (isSavePaymentBlocked ? 1 : 0);
		result = 31 * result + (callbackCode != null ? callbackCode.hashCode() : 0);
		result = 31 * result + (commonChannel != null ? commonChannel.hashCode() : 0);
		result = 31 * result + (shortName != null ? shortName.hashCode() : 0);
		result = 31 * result + (shareLink != null ? shareLink.hashCode() : 0);
		result = 31 * result + (shareText != null ? shareText.hashCode() : 0);
		result = 31 * result + (callsSettings != null ? callsSettings.hashCode() : 0);
		result = 31 * result + (verification != null ? verification.hashCode() : 0);
		result = 31 * result + (cvStatus != null ? cvStatus.hashCode() : 0);
		result = 31 * result + (socialIds != null ? socialIds.hashCode() : 0);
		return result;
	}

	/**
	 * Example: status 3 (binary 11) and status 6 (binary 110) both contain the value 2 and return
	 * true; status 1 or 4 returns false.
	 */
	public boolean inBlackList() {
		// bit 2 of the blacklist status marks the user as blacklisted
		return (blacklistStatus & 2) == 2;
	}

	/**
	 * Has no upper bound, unlike decrementFollowers, which stops at zero.
	 */
	public void incrementFollowers() {
		followersCount = followersCount + 1;
	}

	public boolean isAnonymous() {
		return UserKt.isAnonUser(id);
	}

	public boolean isBonusCardBindApplied() {
		return bonusCardBindApplied;
	}

	public boolean isEmailRewardApplied() {
		return isEmailRewardApplied;
	}

	public boolean isOnline() {
		return isOnline;
	}

	/**
	 * Returns false when no wallet was parsed, otherwise the wallet's own flag.
	 */
	public boolean isPaymentEnabled() {
		return wallet != null && wallet.isPaymentEnabled();
	}

	/**
	 * True when there is no location or its short description is empty, for instance after
	 * fromJson saw no settings object.
	 */
	public boolean needUpdateLocation() {
		return location == null || StringUtils.isEmpty(location.shortDescription);
	}

	public void setBonusCardBindApplied(boolean bonusCardBindApplied) {
		this.bonusCardBindApplied = bonusCardBindApplied;
	}

	public void setCallbackCode(@Nullable String callbackCode) {
		this.callbackCode = callbackCode;
	}

	public void setCommonChannel(String commonChannel) {
		this.commonChannel = commonChannel;
	}

	public void setId(String id) {
		this.id = id;
	}

	/**
	 * Replaces the whole image with a fresh FeatureImage that holds only the link, so any previous
	 * image id is dropped.
	 */
	public void setImageUrl(String imageUrl) {
		image = new FeatureImage();
		image.setLink(imageUrl);
	}

	public void setIsOnline(boolean isOnline) {
		this.isOnline = isOnline;
	}

	public void setLinkedId(String linkedId) {
		this.linkedId = linkedId;
	}

	/**
	 * Normalizes the passed object in place before keeping a reference to it; null clears the
	 * location without any call.
	 */
	public void setLocation(ExtendedLocation location) {
		if (location != null) {
			location.normalizeDescriptions();
		}

		this.location = location;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setSocialIds(List<SocialIdEntity> socialIds) {
		this.socialIds = socialIds;
	}

	public void setSubscribed(Boolean is_subscribed) {
		isSubscribed = is_subscribed;
	}

	public void setType(String type) {
		this.type = type;
	}

	/**
	 * Includes only id, token, name and location.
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
	 * 0 means no special objects such as file descriptors are written.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Writes every field in a fixed sequence that the private Parcel constructor reads back in the
	 * same sequence; adding, removing or reordering a write without mirroring it there shifts
	 * every later read. Booleans go out as 1 or 0.
	 */
	@Override
	public void writeToParcel(Parcel out, int i) {
		out.writeString(id);
		out.writeString(token);
		out.writeString(name);
		out.writeString(first_name);
		out.writeString(last_name);
		out.writeString(type);
		out.writeString(linkedId);
		out.writeParcelable(image, i);
		out.writeString(phone);
		out.writeString(phoneClean);
		out.writeInt(isOnline ? 1 : 0);
		out.writeString(onlineText);
		out.writeString(onlineTextDetailed);
		out.writeInt(settingCallsEnabled ? 1 : 0);
		out.writeInt(settingsProductsPushEnabled ? 1 : 0);
		out.writeInt(settingsFavoritePushEnabled ? 1 : 0);
		out.writeInt(settingsMessagesPushEnabled ? 1 : 0);
		out.writeInt(settingsDisplayChat ? 1 : 0);
		out.writeInt(settingsDisplayPhone ? 1 : 0);
		out.writeInt(isAdmin ? 1 : 0);
		out.writeInt(blacklistStatus);
		out.writeString(accountBonusCode);
		out.writeInt(accountBonusCount);
		out.writeInt(accountBonusPerShare);
		out.writeParcelable(location, i);
		out.writeLong(dateRegistered);
		out.writeInt(followersCount);
		out.writeInt(followingsCount);
		// The boxed isSubscribed is turned into an int by the User helper, and its counterpart
		// restores it on read.
		out.writeInt(User.getIsSubscribedFromBool(isSubscribed));
		out.writeFloat(ratingMark);
		out.writeInt(prodsActiveCount);
		out.writeInt(prodsSoldCount);
		out.writeInt(prodsArchiveCount);
		out.writeInt(ordersCount);
		out.writeInt(reviewsCount);
		out.writeInt(paidPromotionsCount);
		// writeValue keeps the null case of isPhoneVerified, which writeInt could not represent.
		out.writeValue(isPhoneVerified);
		out.writeInt(settingsSubscriptionPushEnabled ? 1 : 0);
		out.writeInt(isSubscriptionsPushEnabled ? 1 : 0);
		out.writeParcelable(wallet, i);
		out.writeParcelable(delivery, i);
		out.writeParcelable(options, i);
		out.writeParcelable(geoType, i);
		// A count precedes the items so the reader knows how many Parcelables follow; a null list
		// is written as count 0, the same as an empty one.
		int tariffsCount = (tariffs != null) ? tariffs.size() : 0;
		out.writeInt(tariffsCount);
		if (tariffs != null && !tariffs.isEmpty()) {
			for (UserTariffEntity tariff : tariffs) {
				out.writeParcelable(tariff, i);
			}
		}

		out.writeParcelable(store, i);
		out.writeString(email);
		out.writeLong(dateEmailConfirm);
		out.writeInt(isEmailRewardApplied ? 1 : 0);
		out.writeInt(bonusCardBindApplied ? 1 : 0);
		out.writeInt(ordersSellerCount);
		out.writeInt(ordersBuyerCount);
		out.writeInt(isSavePaymentBlocked ? 1 : 0);
		out.writeString(callbackCode);
		out.writeInt(settingsImportantSmsEnabled ? 1 : 0);
		out.writeString(commonChannel);
		out.writeString(shortName);
		out.writeString(shareLink);
		out.writeString(shareText);
		out.writeParcelable(callsSettings, i);
		out.writeInt(settingsInterestPushEnabled ? 1 : 0);
		out.writeParcelable(verification, i);
		out.writeParcelable(cvStatus, i);
		out.writeInt(b2bWithManager ? 1 : 0);
		// writeTypedList writes a length of -1 for a null list, which createTypedArrayList turns
		// back into null.
		out.writeTypedList(socialIds);
	}

	/**
	 * No-argument constructor used by fromJson; every field starts at its Java default.
	 */
	public LocalUser() {
	}

	/**
	 * Reads in exactly the order writeToParcel writes; each readParcelable gets the matching class
	 * loader so the nested class can be loaded.
	 */
	private LocalUser(Parcel in) {
		this.id = in.readString();
		this.token = in.readString();
		this.name = in.readString();
		this.first_name = in.readString();
		this.last_name = in.readString();
		this.type = in.readString();
		this.linkedId = in.readString();
		this.image = in.readParcelable(FeatureImage.class.getClassLoader());
		this.phone = in.readString();
		this.phoneClean = in.readString();
		this.isOnline = (in.readInt() == 1);
		this.onlineText = in.readString();
		this.onlineTextDetailed = in.readString();
		this.settingCallsEnabled = in.readInt() == 1;
		this.settingsProductsPushEnabled = in.readInt() == 1;
		this.settingsFavoritePushEnabled = in.readInt() == 1;
		this.settingsMessagesPushEnabled = in.readInt() == 1;
		this.settingsDisplayChat = in.readInt() == 1;
		this.settingsDisplayPhone = in.readInt() == 1;
		// Uses > 0 where the other flags use == 1; since the writer only emits 0 or 1, both give
		// the same result.
		this.isAdmin = in.readInt() > 0;
		this.blacklistStatus = in.readInt();
		this.accountBonusCode = in.readString();
		this.accountBonusCount = in.readInt();
		this.accountBonusPerShare = in.readInt();
		this.location = in.readParcelable(ExtendedLocation.class.getClassLoader());
		this.dateRegistered = in.readLong();
		this.followersCount = in.readInt();
		this.followingsCount = in.readInt();
		this.isSubscribed = User.getIsSubscribedFromInt(in.readInt());
		this.ratingMark = in.readFloat();
		this.prodsActiveCount = in.readInt();
		this.prodsSoldCount = in.readInt();
		this.prodsArchiveCount = in.readInt();
		this.ordersCount = in.readInt();
		this.reviewsCount = in.readInt();
		this.paidPromotionsCount = in.readInt();
		this.isPhoneVerified = (Boolean) in.readValue(Boolean.class.getClassLoader());
		this.settingsSubscriptionPushEnabled = in.readInt() == 1;

		this.isSubscriptionsPushEnabled = in.readInt() == 1;
		this.wallet = in.readParcelable(UserWallet.class.getClassLoader());
		this.delivery = in.readParcelable(UserDeliveryData.class.getClassLoader());
		this.options = in.readParcelable(UserOptions.class.getClassLoader());
		this.geoType = in.readParcelable(GeoTypeEntity.class.getClassLoader());
		// A count of 0 leaves tariffs null, so a list that was empty when written comes back as
		// null.
		int tariffsCount = in.readInt();
		if (tariffsCount > 0) {
			this.tariffs = new ArrayList<>();
			for (int i = 0; i < tariffsCount; i++) {
				tariffs.add((UserTariffEntity) in.readParcelable(UserTariffEntity.class.getClassLoader()));
			}
		}

		this.store = in.readParcelable(StoreLiteEntity.class.getClassLoader());
		this.email = in.readString();
		this.dateEmailConfirm = in.readLong();
		this.isEmailRewardApplied = in.readInt() == 1;
		this.bonusCardBindApplied = in.readInt() == 1;
		this.ordersSellerCount = in.readInt();
		this.ordersBuyerCount = in.readInt();
		this.isSavePaymentBlocked = in.readInt() == 1;
		this.callbackCode = in.readString();
		this.settingsImportantSmsEnabled = in.readInt() == 1;
		this.commonChannel = in.readString();
		this.shortName = in.readString();
		this.shareLink = in.readString();
		this.shareText = in.readString();
		this.callsSettings = in.readParcelable(CallsSettings.class.getClassLoader());
		this.settingsInterestPushEnabled = in.readInt() == 1;
		this.verification = in.readParcelable(Verification.class.getClassLoader());
		this.cvStatus = in.readParcelable(CvStatus.class.getClassLoader());
		this.b2bWithManager = in.readInt() == 1;
		this.socialIds = in.createTypedArrayList(SocialIdEntity.CREATOR);
	}

	/**
	 * Required by Parcelable: createFromParcel delegates to the private Parcel constructor, and
	 * newArray makes a typed array of nulls.
	 */
	public static final Creator<LocalUser> CREATOR = new Creator<LocalUser>() {
		@Override
		public LocalUser createFromParcel(Parcel in) {
			return new LocalUser(in);
		}

		@Override
		public LocalUser[] newArray(int size) {
			return new LocalUser[size];
		}
	};

}
