/*
 * Holds one saved bank card as Gson reads it from JSON, keyed by the snake_case names in the
 * SerializedName annotations, and lets it pass between Android components as a Parcelable that
 * Parcelize generates.
 */
package com.selmetec.youla.data.model.bank_cards

import android.os.Parcelable
import com.selmetec.youla.data.model.entity.Icon
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Only isWithDrawal is a var, so it is the one field that can change after parsing, and equals,
 * hashCode and copy include it; expirationText is the only nullable field.
 */
@Parcelize
data class UserCard(
        @SerializedName("id") val id: String,
        @SerializedName("mask") val mask: String,
        @SerializedName("vendor_code") val vendorCode: String,
        @SerializedName("vendor_icon") val vendorIcon: Icon,
        @SerializedName("bank_code") val bankCode: String,
        @SerializedName("bank_icon") val bankIcon: Icon,
        @SerializedName("is_current") val isCurrent: Boolean,
        @SerializedName("vendor_name") val vendorName: String,
        @SerializedName("expiration_text") val expirationText: String?,
        @SerializedName("is_withdrawal") var isWithDrawal: Boolean,
        @SerializedName("is_expired") val isExpired: Boolean,
        @SerializedName("type") val type: Int,
        @SerializedName("is_expiring_soon") val isExpiringSoon: Boolean
) : Parcelable
