/*
 * Holds one bonus entry as Gson reads it, with its title and the bonus_cnt count.
 */
package com.selmetec.youla.features.loalty

import com.google.gson.annotations.SerializedName

class BonusDataEntity(@SerializedName("title")
                       val title: String,
                      @SerializedName("bonus_cnt")
                       val bonusCount: Int)
