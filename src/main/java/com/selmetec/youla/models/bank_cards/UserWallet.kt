/*
 * Gson model of one user wallet; every field is nullable, so callers must handle any value the
 * response sends as null.
 */
package com.selmetec.youla.models.bank_cards

import com.google.gson.annotations.SerializedName

class UserWallet(@SerializedName("id")
                 val id: String?,
                 @SerializedName("type")
                 val type : String?,
                 @SerializedName("status")
                 val status : String?,
                 @SerializedName("requisitesStatus")
                 val requisitesStatus : String?,
                 @SerializedName("balance")
                 val balance : Long?)
