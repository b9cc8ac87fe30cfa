/*
 * Gson-mapped, Parcelable payment record, plus two integer currency codes.
 */
package com.selmetec.youla.features.profile_payments.data

import android.os.Parcelable
import com.selmetec.youla.data.model.entity.Icon
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The JSON field date_created maps to timestamp. id, price, icon and timestamp are declared
 * non-null, while title, description and fiscalUrl may be null.
 */
@Parcelize
data class ProfilePaymentItem(
    @SerializedName("id")
    val id: String,
    @SerializedName("currency")
    val currency: Int,
    @SerializedName("title")
    val title: String?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("fiscal_url")
    val fiscalUrl: String?,
    @SerializedName("price")
    val price: Long,
    @SerializedName("icon")
    val icon: Icon,
    @SerializedName("date_created")
    val timestamp: Long
) : Parcelable

/**
 * Integer codes named for the currency kinds. ProfilePaymentItem.currency is an Int of the same
 * type.
 */
const val CURRENCY_ROUBLE = 1
const val CURRENCY_BONUS = 2
