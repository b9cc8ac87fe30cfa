/*
 * Gson-mapped texts and multiple flag for the cashback dialog. Each property reads the JSON key
 * named in its SerializedName, so acceptText comes from btn_accept_text and isMultiple from
 * is_multiple.
 */
package com.selmetec.youla.models.cashback

import com.google.gson.annotations.SerializedName

data class CashbackDialogSettings(@field:SerializedName(value = "title") val title: String,
                                  @field:SerializedName(value = "description") val description: String,
                                  @field:SerializedName(value = "btn_accept_text") val acceptText: String,
                                  @field:SerializedName(value = "btn_decline_text") val declineText: String,
                                  @field:SerializedName(value = "is_multiple") val isMultiple: Boolean)
