/*
 * Holds feature flags, popup settings, banner strings and nested blocks that Gson reads from the
 * JSON keys in the annotations. As a Parcelable it writes every field in a fixed order, with the
 * InfoBlocksEntity ints placed inline and an optional DiscountsEntity behind a presence flag.
 * CREATOR reads back in the same order, so adding or moving a field means changing both methods
 * together.
 */
package com.selmetec.youla.models.entity

import android.os.Parcel
import android.os.Parcelable
import com.selmetec.youla.models.NoPasaran
import com.google.gson.annotations.SerializedName

class OptionsEntity(
    @SerializedName("auth_verify") val authVerify: Boolean,
    @SerializedName("daily_bonus_popup") val dailyBonusPopup: Boolean,
    @SerializedName("discount_popup") val discountPopup: Boolean,
    @SerializedName("baner_getcard_promo") val banerGetCardPromo: String?,
    @SerializedName("baner_enable_delivery") val banerEnableDelivery: String?,
    @SerializedName("chat_favorite_enabled") val chatFavoriteEnabled: Boolean,
    @SerializedName("chat_favorite_popup_time") val chatFavoritePopupTime: Long,
    @SerializedName("info_blocks") val infoBlocks: InfoBlocksEntity,
    @SerializedName("native_advertisment_enabled") val nativeAdvertismentEnabled: Boolean,
    @SerializedName("product_limits_enabled") val productLimitsEnabled: Boolean,
    @SerializedName("tariffs_enabled") val tariffsEnabled: Boolean,
    @SerializedName("is_vas_paid") val isVasPaid: Boolean,
    @SerializedName("seller_profile_enabled") val sellerProfileEnabled: Boolean,
    @SerializedName("discounts") val discounts: DiscountsEntity?
) : NoPasaran, Parcelable {
    override fun describeContents() = 0

    /**
     * Booleans are written as 1 or 0 ints and the nullable strings as strings.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (authVerify) 1 else 0)
        dest.writeInt(if (dailyBonusPopup) 1 else 0)
        dest.writeInt(if (discountPopup) 1 else 0)
        dest.writeString(banerGetCardPromo)
        dest.writeString(banerEnableDelivery)
        dest.writeInt(if (chatFavoriteEnabled) 1 else 0)
        dest.writeLong(chatFavoritePopupTime)
        // infoBlocks is non-null, so no presence flag is written and its three ints sit directly
        // between the long and nativeAdvertismentEnabled.
        infoBlocks.writeToParcel(dest, 0)
        dest.writeInt(if (nativeAdvertismentEnabled) 1 else 0)
        dest.writeInt(if (productLimitsEnabled) 1 else 0)
        dest.writeInt(if (tariffsEnabled) 1 else 0)
        dest.writeInt(if (isVasPaid) 1 else 0)
        dest.writeInt(if (sellerProfileEnabled) 1 else 0)
        // A flag of 1 means the discounts data follows, and a flag of 0 means nothing follows.
        if (discounts != null) {
            dest.writeInt(1)
            discounts.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }

    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<OptionsEntity> {
            // Each read mirrors writeToParcel step for step. A misplaced read would shift every
            // later field.
            override fun createFromParcel(parcel: Parcel) = OptionsEntity(
                    authVerify = parcel.readInt() != 0,
                    dailyBonusPopup = parcel.readInt() != 0,
                    discountPopup = parcel.readInt() != 0,
                    banerGetCardPromo = parcel.readString(),
                    banerEnableDelivery = parcel.readString(),
                    chatFavoriteEnabled = parcel.readInt() != 0,
                    chatFavoritePopupTime = parcel.readLong(),
                    infoBlocks = InfoBlocksEntity.CREATOR.createFromParcel(parcel),
                    nativeAdvertismentEnabled = parcel.readInt() != 0,
                    productLimitsEnabled = parcel.readInt() != 0,
                    tariffsEnabled = parcel.readInt() != 0,
                    isVasPaid = parcel.readInt() != 0,
                    sellerProfileEnabled = parcel.readInt() != 0,
                    discounts = if (parcel.readInt() != 0) DiscountsEntity.CREATOR.createFromParcel(parcel) else null
            )

            override fun newArray(size: Int) = arrayOfNulls<OptionsEntity?>(size)
        }
    }

}
