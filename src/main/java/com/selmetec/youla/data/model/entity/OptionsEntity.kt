/*
 * Carries JSON option flags and values, which Gson maps from the snake_case keys given in each
 * SerializedName. The parcelize plugin generates the Parcelable code, so the whole object,
 * including its nested entities, can be put in a Bundle or Intent.
 */
package com.selmetec.youla.data.model.entity

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The generated Parcelable code can only write the nested entity fields if their types are
 * Parcelable too. The String and entity fields are nullable, so callers must handle a missing
 * value.
 */
@Parcelize
data class OptionsEntity(
    @SerializedName("auth_verify")
    val authVerify: Boolean,
    @SerializedName("bonus_popup_allowed")
    val bonusPopupAllowed: Boolean,

    @SerializedName("baner_getcard_promo")
    val banerGetCardPromo: String?,
    @SerializedName("baner_enable_delivery")
    val banerEnableDelivery: String?,

    @SerializedName("chat_favorite_enabled")
    val chatFavoriteEnabled: Boolean,
    @SerializedName("chat_favorite_popup_time")
    val chatFavoritePopupTime: Long,

    @SerializedName("info_blocks")
    val infoBlocks: InfoBlocksEntity?,
    @SerializedName("native_advertisment_enabled")
    val nativeAdvertismentEnabled: Boolean,
    @SerializedName("product_limits_enabled")
    val productLimitsEnabled: Boolean,
    @SerializedName("tariffs_enabled")
    val tariffsEnabled: Boolean,
    @SerializedName("is_vas_paid")
    val isVasPaid: Boolean,
    @SerializedName("seller_profile_enabled")
    val sellerProfileEnabled: Boolean,
    @SerializedName("discounts")
    val discounts: DiscountsEntity?
) : Parcelable
