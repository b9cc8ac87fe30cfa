/*
 * Gson-mapped server reply saying whether an action needs confirmation, with its title and text.
 */
package com.selmetec.youla.data.model

import com.google.gson.annotations.SerializedName

data class ConfirmResponse(
    @SerializedName("need_confirm") val needConfirm: Boolean,
    @SerializedName("title") val title: String,
    @SerializedName("text") val text: String
)
