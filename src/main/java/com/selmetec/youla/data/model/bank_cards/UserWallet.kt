/*
 * Describes a user wallet parsed by Gson; every field is nullable, so a key missing from the JSON
 * leaves that field null, and requisitesStatus is matched by its camelCase key.
 */
package com.selmetec.youla.data.model.bank_cards

import com.google.gson.annotations.SerializedName

class UserWallet(
        @SerializedName("id") val id: String?,
        @SerializedName("type") val type: String?,
        @SerializedName("status") val status:String?,
        @SerializedName("requisitesStatus") val requisitesStatus: String?,
        @SerializedName("balance") val balance: Long?
)
