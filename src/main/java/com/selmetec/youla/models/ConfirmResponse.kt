/*
 * Server reply that says whether confirmation is needed, with a title and text to show.
 */
package com.selmetec.youla.models

import com.google.gson.annotations.SerializedName

data class ConfirmResponse(@SerializedName("need_confirm") val needConfirm: Boolean,
                           @SerializedName("title") val title: String,
                           @SerializedName("text") val text: String)
