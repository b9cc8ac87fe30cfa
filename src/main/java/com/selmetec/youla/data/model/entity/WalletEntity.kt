/*
 * Holds a wallet's payment and card-processing flags plus optional card type and number, mapped
 * from JSON keys by Gson and passed between Android components as a Parcelable.
 */
package com.selmetec.youla.data.model.entity

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class WalletEntity (
	@SerializedName("payment_enabled") val paymentEnabled : Boolean,
	@SerializedName("card_processing") val cardProcessing : Boolean,
	@SerializedName("card_type") val cardType : String?,
	@SerializedName("card_number") val cardNumber : String?
) : Parcelable
