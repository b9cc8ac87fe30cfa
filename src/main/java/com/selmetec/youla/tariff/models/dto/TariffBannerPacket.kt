/*
 * Holds the text of a packet banner: title, description and button label; the property
 * descrtiption reads the JSON key description.
 */
package com.selmetec.youla.tariff.models.dto

import com.google.gson.annotations.SerializedName

class TariffBannerPacket(
    @SerializedName("title") val title: String,
    @SerializedName("description") val descrtiption: String,
    @SerializedName("button_text") val buttonText: String
)
