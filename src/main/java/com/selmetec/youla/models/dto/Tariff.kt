/*
 * Models a tariff that Gson reads from JSON and that can be written into an Android Parcel.
 */
package com.selmetec.youla.models.dto

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates writeToParcel and CREATOR from the constructor properties, so benefits needs
 * TariffBenefit to be parcelable; webDetailUrl is read from the web_edit_url key.
 */
@Parcelize
data class Tariff(
		@SerializedName("id") val id: String,
		@SerializedName("root_id") val rootId: String?,
		@SerializedName("tariff_slug_id") val tariffSlugId: String?,
		@SerializedName("tariff_title") val tariffTitle: String?,
		@SerializedName("user_id") val userId: String?,
		@SerializedName("is_active") val isActive: Boolean,
		@SerializedName("cost") val cost: Long,
		@SerializedName("status") val status: Int,
		@SerializedName("status_title") val statusTitle: String?,
		@SerializedName("web_edit_url") val webDetailUrl: String,
		@SerializedName("date_active_to") val dateActiveTo: Long,
		@SerializedName("date_payment_next") val datePaymentNext: Long,
		@SerializedName("autoprolongation") val autoprolongation: Boolean,
		@SerializedName("benefits") val benefits: List<TariffBenefit>
) : Parcelable
