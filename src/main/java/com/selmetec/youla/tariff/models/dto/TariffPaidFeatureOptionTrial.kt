/*
 * Holds the trial details for an option: a description and a migrate block, which is null when the
 * JSON omits it.
 */
package com.selmetec.youla.tariff.models.dto

import com.google.gson.annotations.SerializedName

class TariffPaidFeatureOptionTrial(
    @SerializedName("description")
    val description: String,
    @SerializedName("migrate")
    val migrate: TariffPaidFeatureOptionMigrate?
)
