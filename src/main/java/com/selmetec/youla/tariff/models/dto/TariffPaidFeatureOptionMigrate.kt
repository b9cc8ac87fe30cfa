/*
 * Holds the title, description, button text and raw action type string read from the migrate
 * object of a trial.
 */
package com.selmetec.youla.tariff.models.dto

import com.google.gson.annotations.SerializedName

class TariffPaidFeatureOptionMigrate(
    @SerializedName("title")
    val title: String,
    @SerializedName("description")
    val description: String,
    @SerializedName("button_text")
    val buttonText: String,
    @SerializedName("tariff_action_type")
    val actionType: String
)
