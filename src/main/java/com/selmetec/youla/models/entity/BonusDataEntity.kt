/*
 * Gson-mapped pair of a bonus title and its count, read from the JSON key bonus_cnt.
 */
package com.selmetec.youla.models.entity

import com.google.gson.annotations.SerializedName

class BonusDataEntity(@SerializedName("title") val title: String,
                      @SerializedName("bonus_cnt") val bonusCount: Int)
