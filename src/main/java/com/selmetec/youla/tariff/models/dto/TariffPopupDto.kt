/*
 * Describes a tariff popup read from JSON: a required title and description plus optional confirm
 * and cancel buttons, each with its own title and an optional style string.
 */
package com.selmetec.youla.tariff.models.dto

import com.google.gson.annotations.SerializedName

class TariffPopupDto(
    @SerializedName("title")
    val title: String,
    @SerializedName("description")
    val description: String,
    @SerializedName("confirm_button")
    val confirmButton: ButtonDto?,
    @SerializedName("cancel_button")
    val cancelButton: ButtonDto?
) {
    class ButtonDto(
        @SerializedName("title")
        val title: String,
        @SerializedName("style")
        val style: String?
    )
}
