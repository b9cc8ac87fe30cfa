/*
 * Gson-mapped shape of the promo response, with each wire name given by SerializedName; only
 * user_tariff_id is declared nullable.
 */
package com.selmetec.youla.store.store_promo.data.dto

import com.google.gson.annotations.SerializedName

class StorePromoDto(
    @SerializedName("description")
    val description: String,
    @SerializedName("button_text")
    val buttonText: String,
    @SerializedName("button_description")
    val buttonDescription: String,
    @SerializedName("action_type")
    val actionType: String,
    @SerializedName("user_tariff_id")
    val userTariffId: String?
)
