/*
 * Holds two wallet flags, read by Gson from the JSON keys is_new and exists.
 */
package com.selmetec.youla.data.model.bank_cards

import com.google.gson.annotations.SerializedName

class UserVkPayWallet(
        @SerializedName("is_new") val isNew: Boolean,
        @SerializedName("exists") val exists: Boolean
)
