/*
 * Gson model of a user tariff, returned when creating a tariff by plan or toggling its
 * auto-prolongation. Status and payment type arrive as integer codes.
 */
package com.selmetec.youla.tariff.plans.data.dto

import com.google.gson.annotations.SerializedName

class TariffShortDto(
    @SerializedName("id")
    val id: String,
    @SerializedName("user_id")
    val userId: String,
    @SerializedName("root_id")
    val rootId: String,
    @SerializedName("status")
    val status: Int,
    @SerializedName("payment_type")
    val paymentType: Int,
    @SerializedName("autoprolongation")
    val autoprolongation: Boolean,
)
