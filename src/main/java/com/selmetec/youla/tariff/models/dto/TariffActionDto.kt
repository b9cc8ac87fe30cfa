/*
 * Gson-mapped tariff action with its title, action string, place and optional style, plus optional
 * popups for confirmation and success.
 */
package com.selmetec.youla.tariff.models.dto

import com.google.gson.annotations.SerializedName

class TariffActionDto(
    @SerializedName("title")
    val title: String,
    @SerializedName("action")
    val action: String,
    @SerializedName("place")
    val place: String,
    @SerializedName("style")
    val style: String?,
    @SerializedName("confirmation_popup")
    val confirmationPopup: TariffPopupDto?,
    @SerializedName("success_popup")
    val succesPopup: TariffPopupDto?
)
