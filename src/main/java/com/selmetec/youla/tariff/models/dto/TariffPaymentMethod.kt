/*
 * Describes one payment method as read from JSON: its numeric id, an optional icon and text, and
 * flags for whether it can be edited and whether it is shown.
 */
package com.selmetec.youla.tariff.models.dto

import com.selmetec.youla.data.model.entity.Icon
import com.google.gson.annotations.SerializedName

class TariffPaymentMethod(
    @SerializedName("id")
    val id: Int,
    @SerializedName("icon")
    val icon: Icon?,
    @SerializedName("text")
    val text: String?,
    @SerializedName("is_editable")
    val isEditable: Boolean,
    @SerializedName("is_visible")
    val isVisible: Boolean
)
