/*
 * Describes a user as one immutable record that Gson fills from JSON and that Android can pass
 * between components as a Parcelable. Each constructor property is bound to a JSON key through a
 * constant in the companion object, so the key strings live in one place and property names may
 * differ from them. Parcelize generates parcel writing and reading for every constructor property,
 * so adding a field means adding a key constant, annotating the new parameter with it, and giving
 * it a type Parcelize can write.
 */
package com.selmetec.youla.data.model.user

import android.os.Parcelable
import com.selmetec.youla.data.model.entity.AccountEntity
import com.selmetec.youla.data.model.entity.CallsSettings
import com.selmetec.youla.data.model.entity.DeliveryEntity
import com.selmetec.youla.data.model.entity.GeoTypeEntity
import com.selmetec.youla.data.model.entity.ImageEntity
import com.selmetec.youla.data.model.entity.OptionsEntity
import com.selmetec.youla.data.model.entity.SettingsEntity
import com.selmetec.youla.data.model.entity.SocialIdEntity
import com.selmetec.youla.data.model.entity.StoreLiteEntity
import com.selmetec.youla.data.model.entity.UserTariffEntity
import com.selmetec.youla.data.model.entity.WalletEntity
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes and reads the primary constructor properties in declaration order, including
 * the nested entities and lists, so each of those types must itself be one the plugin can handle
 * or the build fails. Gson fills properties by key: a JSON key "followers_cnt" with value 12 lands
 * in followersCount as 12. Non-nullable numeric and Boolean properties such as ordersCount or
 * isOnline come out as 0 or false when their key is absent. Boolean? properties such as isAdmin
 * stay null, which lets callers tell a missing flag from a false one.
 */
@Parcelize
data class UserEntity(
        @SerializedName(ID) val id: String,
        @SerializedName(TYPE) val type: String?,
        @SerializedName(LINKED_ID) val linkedId: String?,
        @SerializedName(NAME) val name: String?,
        @SerializedName(IMAGE) val image: ImageEntity?,
        @SerializedName(PHONE) val phone: String?,
        @SerializedName(IS_ONLINE) val isOnline: Boolean,
        @SerializedName(B2B_WITH_MANAGER) val b2bWithManager: Boolean,
        @SerializedName(ONLINE_TEXT) val onlineText: String?,
        @SerializedName(ONLINE_TEXT_DETAILED) val onlineTextDetailed: String?,
        @SerializedName(SETTINGS) val settings: SettingsEntity?,
        @SerializedName(SHORT_NAME) val shortName: String?,
        @SerializedName(SHARE_LINK) val shareLink: String?,
        @SerializedName(SHARE_TEXT) val shareText: String?,
        @SerializedName(DATE_REGISTERED) val dateRegistered: Long,
        @SerializedName(COMMON_CHANNEL) val commonChannel: String?,
        @SerializedName(OPTIONS) val options: OptionsEntity?,
        @SerializedName(BLACKLIST_STATUS) val blacklistStatus: Int,
        @SerializedName(FOLLOWERS_CNT) val followersCount: Int,
        @SerializedName(FOLLOWING_CNT) val followingCount: Int,
        @SerializedName(RATING_MARK) val ratingMark: Float,
        @SerializedName(RATING_MARK_CNT) val ratingMarkCount: Int,
        @SerializedName(ORDERS_CNT) val ordersCount: Int,
        @SerializedName(PRODS_ACTIVE_CNT) val prodsActiveCount: Int,
        @SerializedName(PRODS_SOLD_CNT) val prodsSoldCount: Int,
        @SerializedName(PRODS_ARCH_CNT) val prodsArchiveCount: Int,
        @SerializedName(ORDERS_SELLER_CNT) val ordersSellerCount: Int,
        @SerializedName(ORDERS_BUYER_CNT) val ordersBuyerCount: Int,
        @SerializedName(FIRST_NAME) val firstName: String?,
        @SerializedName(LAST_NAME) val lastName: String?,
        @SerializedName(IS_PHONE_VERIFIED) val isPhoneVerified: Boolean?,
        @SerializedName(EMAIL) val email: String?,
        @SerializedName(DATE_EMAIL_CONFIRM) val dateEmailConfirm: Long,
        @SerializedName(ACCOUNT) val account: AccountEntity?,
        @SerializedName(WALLET) val wallet: WalletEntity?,
        @SerializedName(DELIVERY) val delivery: DeliveryEntity?,
        @SerializedName(TOKEN) val token: String?,
        @SerializedName(PROMOTIONS_PAID_CNT) val promotionsPaidCount: Int,
        @SerializedName(PAYMENT_BLOCKED) val paymentBlocked: Boolean,
        @SerializedName(GEO_TYPE) val geoType: GeoTypeEntity?,
        @SerializedName(TARIFFS) val tariffs: List<UserTariffEntity>?,
        @SerializedName(STORE) val store: StoreLiteEntity?,
        @SerializedName(IS_ADMIN) val isAdmin: Boolean?,
        @SerializedName(CALLBACK_CODE) val callbackCode: String?,
        @SerializedName(SUBSCRIPTION_PUSH_ENABLED) val subscriptionPushEnabled: Boolean?,
        @SerializedName(IS_SUBSCRIBED) val isSubscribed: Boolean?,
        @SerializedName(DISPLAY_PHONE_NUM) val displayPhoneNum: String?,
        @SerializedName(VERIFICATION) val verification: Verification?,
        @SerializedName(SOCIAL) val socialIds: List<SocialIdEntity>?,
        @SerializedName(CALL) val callsSettings: CallsSettings?,
        @SerializedName(CV_STATUS) val cvStatus: CvStatus?
) : Parcelable{
        // Keys are const val because annotation arguments must be compile-time constants. Gson
        // matches these strings against JSON names case-sensitively and skips any key it does not
        // recognise, so a misspelt constant leaves its property at its default without any error.
        companion object{
                const val ID = "id"
                const val TYPE = "type"
                const val LINKED_ID = "linked_id"
                const val NAME = "name"
                const val IMAGE = "image"
                const val PHONE = "phone"
                /**
                 * Unlike most keys here, this one and ONLINE_TEXT are camelCase, while
                 * ONLINE_TEXT_DETAILED is snake_case. Changing the spelling of any of them changes
                 * which JSON key is read.
                 */
                const val IS_ONLINE = "isOnline"
                const val B2B_WITH_MANAGER = "b2b_with_manager"
                const val ONLINE_TEXT = "onlineText"
                const val ONLINE_TEXT_DETAILED = "online_text_detailed"
                const val SETTINGS = "settings"
                const val SHORT_NAME = "short_name"
                const val SHARE_LINK = "share_link"
                const val SHARE_TEXT = "share_text"
                /**
                 * DATE_REGISTERED and DATE_EMAIL_CONFIRM map to non-nullable Long properties, so
                 * an absent date reads as 0 rather than null.
                 */
                const val DATE_REGISTERED = "date_registered"
                const val COMMON_CHANNEL = "common_channel"
                const val OPTIONS = "options"
                const val BLACKLIST_STATUS = "blacklist_status"
                const val FOLLOWERS_CNT = "followers_cnt"
                const val FOLLOWING_CNT = "following_cnt"
                const val RATING_MARK = "rating_mark"
                const val RATING_MARK_CNT = "rating_mark_cnt"
                const val ORDERS_CNT = "orders_cnt"
                const val PRODS_ACTIVE_CNT = "prods_active_cnt"
                const val PRODS_SOLD_CNT = "prods_sold_cnt"
                const val PRODS_ARCH_CNT = "prods_arch_cnt"
                const val ORDERS_SELLER_CNT = "orders_seller_cnt"
                const val ORDERS_BUYER_CNT = "orders_buyer_cnt"
                const val FIRST_NAME = "first_name"
                const val LAST_NAME = "last_name"
                const val IS_PHONE_VERIFIED = "is_phone_verified"
                const val EMAIL = "email"
                const val DATE_EMAIL_CONFIRM = "date_email_confirm"
                const val ACCOUNT = "account"
                const val WALLET = "wallet"
                const val DELIVERY = "delivery"
                /**
                 * TOKEN maps to a nullable String that is carried in the parcel along with every
                 * other property whenever this entity is passed as a Parcelable.
                 */
                const val TOKEN = "token"
                const val PROMOTIONS_PAID_CNT = "promotions_paid_cnt"
                const val PAYMENT_BLOCKED = "payment_blocked"
                const val GEO_TYPE = "geo_type"
                /**
                 * TARIFFS and SOCIAL map to nullable lists, so an absent key gives null rather
                 * than an empty list, and callers have to handle both cases.
                 */
                const val TARIFFS = "tariffs"
                const val STORE = "store"
                const val IS_ADMIN = "is_admin"
                const val CALLBACK_CODE = "callback_code"
                const val SUBSCRIPTION_PUSH_ENABLED = "subscription_push_enabled"
                const val IS_SUBSCRIBED = "is_subscribed"
                const val DISPLAY_PHONE_NUM = "display_phone_num"
                /**
                 * VERIFICATION and CV_STATUS map to Verification and CvStatus. Gson decodes these
                 * by their own field rules, and Parcelize must be able to write them too.
                 */
                const val VERIFICATION = "verification"
                const val SOCIAL = "social"
                const val CALL = "call"
                /**
                 * CV_STATUS is bound to the last constructor property. A new key constant belongs
                 * in this object next to the others, paired with an annotated parameter, because
                 * the parameter alone would be read under its Kotlin name.
                 */
                const val CV_STATUS = "cv_status"
        }
}
