/*
 * Gson model of the user's wallet flags, filled from the is_new and exists JSON keys.
 */
package com.selmetec.youla.models.bank_cards

import com.google.gson.annotations.SerializedName

class UserVkPayWallet(
        @SerializedName("is_new")
        val isNew : Boolean,
        @SerializedName("exists")
        val exists : Boolean)
