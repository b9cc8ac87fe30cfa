package com.selmetec.youla.models.dto

import com.google.gson.annotations.SerializedName

/**
 * The payment page to bind a new card on, when bonuses alone do not cover a boost.
 */
data class FreeBonusesPayBindNewCardUrl(
    @SerializedName("url") val url: String
)
