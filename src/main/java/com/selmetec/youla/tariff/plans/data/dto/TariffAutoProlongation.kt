/*
 * Gson body that carries only the auto-prolongation flag, under the key "autoprolongation".
 */
package com.selmetec.youla.tariff.plans.data.dto

import com.google.gson.annotations.SerializedName

class TariffAutoProlongation(
    @SerializedName("autoprolongation")
    val autoprolongation: Boolean,
)
