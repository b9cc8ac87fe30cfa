/*
 * Parcelable model of a user's active-seller state that Gson fills using the key constants in
 * ActiveSellerEntityKt; only isActive is non-nullable, so the two counts and activateTime may be
 * null.
 */
package com.selmetec.youla.models.user

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class ActiveSellerEntity(
    @SerializedName(ACTIVE_SELLER_IS_ACTIVE)
    val isActive: Boolean,
    @SerializedName(ACTIVE_SELLER_USER_ACTIVE_PRODUCTS)
    val activeProductsCount: Int?,
    @SerializedName(ACTIVE_SELLER_REQUIRED_PRODUCTS_COUNT)
    val requiredProductsCount: Int?,
    @SerializedName(ACTIVE_SELLER_ACTIVATE_TIME)
    val activateTime: Long?
) : Parcelable
