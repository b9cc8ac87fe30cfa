/*
 * Holds one user's profile as Gson builds it from JSON and as it is passed between Android
 * components in a Parcel. Constructor parameters are filled either by Gson, matching each
 * @SerializedName key, or by Creator.createFromParcel, which reads them back in exactly the order
 * writeToParcel wrote them. In both paths the three var properties declared in the body are set
 * after construction. Nullable nested entities and nullable Booleans and Longs are guarded by an
 * int presence flag, so the reader must consume that flag before the value. Adding, removing or
 * reordering any field means changing writeToParcel and createFromParcel together.
 */
package com.selmetec.youla.models.user

import android.os.Parcel
import android.os.Parcelable
import com.selmetec.youla.models.NoPasaran
import com.selmetec.youla.models.entity.AccountEntity
import com.selmetec.youla.models.entity.CallsSettings
import com.selmetec.youla.models.entity.DeliveryEntity
import com.selmetec.youla.models.entity.GeoTypeEntity
import com.selmetec.youla.models.entity.ImageEntity
import com.selmetec.youla.models.entity.OptionsEntity
import com.selmetec.youla.models.entity.SettingsEntity
import com.selmetec.youla.models.entity.UserTariffEntity
import com.selmetec.youla.data.model.entity.StoreLiteEntity
import com.selmetec.youla.models.entity.WalletEntity
import com.google.gson.annotations.SerializedName

/**
 * Implements Parcelable by hand rather than through parcelize. The JSON keys are not uniform:
 * isOnline and onlineText are camelCase while the rest are snake_case, so each key must match the
 * server's spelling exactly. Counts, ratings and dates are plain primitives, whereas isAdmin,
 * subscriptionDateAdded and a few others are nullable, which is why writeToParcel gives those a
 * presence flag.
 */
class UserEntity(
    @SerializedName("id")
    val id: String,
    @SerializedName("type")
    val type: String?,
    @SerializedName("linked_id")
    val linkedId: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("image")
    val image: ImageEntity?,
    @SerializedName("phone")
    val phone: String?,
    @SerializedName("isOnline")
    val isOnline: Boolean,
    @SerializedName("onlineText")
    val onlineText: String?,
    @SerializedName("online_text_detailed")
    val onlineTextDetailed: String?,
    @SerializedName("settings")
    val settings: SettingsEntity?,
    @SerializedName("short_name")
    val shortName: String?,
    @SerializedName("share_link")
    val shareLink: String?,
    @SerializedName("share_text")
    val shareText: String?,
    @SerializedName("date_registered")
    val dateRegistered: Long,
    @SerializedName("is_blocked")
    val isBlocked: Boolean,
    @SerializedName("is_verified")
    val isVerified: Boolean,
    @SerializedName("common_channel")
    val commonChannel: String?,
    @SerializedName("options")
    val options: OptionsEntity?,
    @SerializedName("blacklist_status")
    val blacklistStatus: Int,
    @SerializedName("followers_cnt")
    val followersCount: Int,
    @SerializedName("following_cnt")
    val followingCount: Int,
    @SerializedName("rating_mark")
    val ratingMark: Float,
    @SerializedName("rating_mark_cnt")
    val ratingMarkCount: Int,
    @SerializedName("orders_cnt")
    val ordersCount: Int,
    @SerializedName("prods_active_cnt")
    val prodsActiveCount: Int,
    @SerializedName("prods_sold_cnt")
    val prodsSoldCount: Int,
    @SerializedName("orders_seller_cnt")
    val ordersSellerCount: Int,
    @SerializedName("orders_buyer_cnt")
    val ordersBuyerCount: Int,
    @SerializedName("first_name")
    val firstName: String?,
    @SerializedName("last_name")
    val lastName: String?,
    @SerializedName("is_phone_verified")
    val isPhoneVerified: Boolean,
    @SerializedName("email")
    val email: String?,
    @SerializedName("date_email_confirm")
    val dateEmailConfirm: Long,
    @SerializedName("account")
    val account: AccountEntity?,
    @SerializedName("wallet")
    val wallet: WalletEntity?,
    @SerializedName("delivery")
    val delivery: DeliveryEntity?,
    @SerializedName("token")
    val token: String?,
    @SerializedName("promotions_paid_cnt")
    val promotionsPaidCount: Int,
    @SerializedName("payment_blocked")
    val paymentBlocked: Boolean,
    @SerializedName("geo_type")
    val geoType: GeoTypeEntity?,
    @SerializedName("store")
    val store: StoreLiteEntity?,
    @SerializedName("is_admin")
    val isAdmin: Boolean?,
    @SerializedName("callback_code")
    val callbackCode: String?,
    @SerializedName("subscription_push_enabled")
    val subscriptionPushEnabled: Boolean?,
    @SerializedName("is_subscribed")
    val isSubscribed: Boolean?,
    @SerializedName("subscription_date_added")
    val subscriptionDateAdded: Long?,
    @SerializedName("display_phone_num")
    val displayPhoneNum: String?,
    @SerializedName("experienced_seller")
    val experiencedSeller: Boolean?,
    @SerializedName("is_shop")
    val isShop: Boolean,
    @SerializedName("push_token")
    val pushToken: String?
) : Parcelable, NoPasaran {

    // Read by the active-seller checks and the tariff flows. Gson fills them by key; the parcel
    // carries them after pushToken.
    @SerializedName("active_seller")
    var activeSeller: ActiveSellerEntity? = null

    // Written with writeTypedList and read with createTypedArrayList, which keep a null list
    // distinct from an empty one. Each element is written through its own writeToParcel and
    // rebuilt by the parcelize-generated creator.
    @SerializedName("tariffs")
    var tariffs: List<UserTariffEntity>? = null

    // Calls settings, under the key the data-layer UserEntity reads; the parcel carries them after
    // tariffs.
    @SerializedName("call")
    var callsSettings: CallsSettings? = null

    // Android looks up a static field named CREATOR on each Parcelable class. @JvmField exposes
    // the companion property as that static field instead of as a getter.
    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<UserEntity> = Creator()
    }

    // Rebuilds UserEntity instances from a Parcel and allocates typed arrays for them. A single
    // instance is shared through CREATOR.
    class Creator : Parcelable.Creator<UserEntity> {
        override fun createFromParcel(source: Parcel): UserEntity {
            // Arguments are read positionally and must match writeToParcel item for item, since
            // one missing or extra read misaligns every later value. For a nested entity,
            // 'readInt() != 0' consumes the presence flag and only then calls that entity's
            // creator. For a nullable Boolean it reads the flag and then the value, so the ints 1,
            // 0 give false and a lone 0 gives null.
            return UserEntity(
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                if (source.readInt() != 0) ImageEntity.CREATOR.createFromParcel(source) else null,
                source.readString(),
                source.readInt() != 0,
                source.readString(),
                source.readString(),
                if (source.readInt() != 0) SettingsEntity.CREATOR.createFromParcel(source) else null,
                source.readString(),
                source.readString(),
                source.readString(),
                source.readLong(),
                source.readInt() != 0,
                source.readInt() != 0,
                source.readString(),
                if (source.readInt() != 0) OptionsEntity.CREATOR.createFromParcel(source) else null,
                source.readInt(),
                source.readInt(),
                source.readInt(),
                source.readFloat(),
                source.readInt(),
                source.readInt(),
                source.readInt(),
                source.readInt(),
                source.readInt(),
                source.readInt(),
                source.readString(),
                source.readString(),
                source.readInt() != 0,
                source.readString(),
                source.readLong(),
                if (source.readInt() != 0) AccountEntity.CREATOR.createFromParcel(source) else null,
                if (source.readInt() != 0) WalletEntity.CREATOR.createFromParcel(source) else null,
                if (source.readInt() != 0) DeliveryEntity.CREATOR.createFromParcel(source) else null,
                source.readString(),
                source.readInt(),
                source.readInt() != 0,
                if (source.readInt() != 0) GeoTypeEntity.CREATOR.createFromParcel(source) else null,
                if (source.readInt() != 0) kotlinx.parcelize.parcelableCreator<StoreLiteEntity>().createFromParcel(source) else null,
                if (source.readInt() != 0) source.readInt() != 0 else null,
                source.readString(),
                if (source.readInt() != 0) source.readInt() != 0 else null,
                if (source.readInt() != 0) source.readInt() != 0 else null,
                if (source.readInt() != 0) source.readLong() else null,
                source.readString(),
                if (source.readInt() != 0) source.readInt() != 0 else null,
                source.readInt() != 0,
                source.readString()
            ).also {
                // These three are not constructor parameters, so they are assigned inside also
                // after construction. They are read in the same order they were written after
                // pushToken.
                it.activeSeller = source.readParcelable(ActiveSellerEntity::class.java.classLoader)
                it.tariffs = source.createTypedArrayList(kotlinx.parcelize.parcelableCreator<UserTariffEntity>())
                it.callsSettings = source.readParcelable(CallsSettings::class.java.classLoader)
            }
        }

        /**
         * Returns an array of the requested size filled with nulls, for when the platform
         * unparcels arrays of UserEntity.
         */
        override fun newArray(size: Int): Array<UserEntity?> {
            return arrayOfNulls<UserEntity>(size)
        }
    }

    // Zero means no special objects such as file descriptors are flagged in this parcel.
    override fun describeContents(): Int {
        return 0
    }

    // Writes every constructor field in declaration order, then activeSeller, tariffs and
    // callsSettings. createFromParcel depends on this exact order.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(id)
            writeString(type)
            writeString(linkedId)
            writeString(name)
            // Presence flag: 1 followed by the entity's own data, or 0 alone, so the reader knows
            // whether to call ImageEntity.CREATOR. Settings, options, account, wallet, delivery,
            // geoType and store follow the same pattern. Each of them is written with flags 0
            // rather than the caller's flags.
            if (image != null) {
                writeInt(1)
                image.writeToParcel(this, 0)
            } else {
                writeInt(0)
            }
            writeString(phone)
            // Each non-null Boolean takes one int, 1 for true and 0 for false. The reader treats
            // any non-zero value as true.
            writeInt((if (isOnline) 1 else 0))
            writeString(onlineText)
            writeString(onlineTextDetailed)
            if (settings != null) {
                writeInt(1)
                settings.writeToParcel(this, 0)
            } else {
                writeInt(0)
            }
            writeString(shortName)
            writeString(shareLink)
            writeString(shareText)
            writeLong(dateRegistered)
            writeInt((if (isBlocked) 1 else 0))
            writeInt((if (isVerified) 1 else 0))
            writeString(commonChannel)
            if (options != null) {
                writeInt(1)
                options.writeToParcel(this, 0)
            } else {
                writeInt(0)
            }
            // This block of counters and the rating are written unguarded, in the same order as
            // the constructor reads them back, ending with ratingMark as the only float among
            // them.
            writeInt(blacklistStatus)
            writeInt(followersCount)
            writeInt(followingCount)
            writeFloat(ratingMark)
            writeInt(ratingMarkCount)
            writeInt(ordersCount)
            writeInt(prodsActiveCount)
            writeInt(prodsSoldCount)
            writeInt(ordersSellerCount)
            writeInt(ordersBuyerCount)
            writeString(firstName)
            writeString(lastName)
            writeInt((if (isPhoneVerified) 1 else 0))
            writeString(email)
            writeLong(dateEmailConfirm)
            if (account != null) {
                writeInt(1)
                account.writeToParcel(this, 0)
            } else {
                writeInt(0)
            }
            if (wallet != null) {
                writeInt(1)
                wallet.writeToParcel(this, 0)
            } else {
                writeInt(0)
            }
            if (delivery != null) {
                writeInt(1)
                delivery.writeToParcel(this, 0)
            } else {
                writeInt(0)
            }
            writeString(token)
            writeInt(promotionsPaidCount)
            writeInt((if (paymentBlocked) 1 else 0))
            if (geoType != null) {
                writeInt(1)
                geoType.writeToParcel(this, 0)
            } else {
                writeInt(0)
            }
            if (store != null) {
                writeInt(1)
                store.writeToParcel(this, 0)
            } else {
                writeInt(0)
            }
            // A nullable Boolean takes two ints when present: true writes 1, 1; false writes 1, 0;
            // and null writes only 0. subscriptionPushEnabled, isSubscribed and experiencedSeller
            // use the same scheme.
            if (isAdmin != null) {
                writeInt(1)
                writeInt(if (isAdmin) 1 else 0)
            } else {
                writeInt(0)
            }
            writeString(callbackCode)
            if (subscriptionPushEnabled != null) {
                writeInt(1)
                writeInt(if (subscriptionPushEnabled) 1 else 0)
            } else {
                writeInt(0)
            }
            if (isSubscribed != null) {
                writeInt(1)
                writeInt(if (isSubscribed) 1 else 0)
            } else {
                writeInt(0)
            }
            // Same flag scheme for a nullable Long: 1 followed by the long value, or just 0 when
            // it is null. This keeps a stored 0L distinct from null.
            if (subscriptionDateAdded != null) {
                writeInt(1)
                writeLong(subscriptionDateAdded)
            } else {
                writeInt(0)
            }
            writeString(displayPhoneNum)
            if (experiencedSeller != null) {
                writeInt(1)
                writeInt(if (experiencedSeller) 1 else 0)
            } else {
                writeInt(0)
            }
            writeInt((if (isShop) 1 else 0))
            writeString(pushToken)
            // Unlike the constructor fields, activeSeller and callsSettings go through
            // writeParcelable with the caller's flags. That call records the class name and
            // handles null itself, matching readParcelable with that class's loader on the reading
            // side.
            writeParcelable(activeSeller, flags)
            // Placed between activeSeller and callsSettings, the same order in which
            // createFromParcel assigns them.
            writeTypedList(tariffs)
            writeParcelable(callsSettings, flags)
        }
    }
}
