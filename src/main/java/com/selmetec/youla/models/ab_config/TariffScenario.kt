/*
 * Boolean switches read by Gson, one for each button key of the tariff scenario JSON.
 */
package com.selmetec.youla.models.ab_config

import com.google.gson.annotations.SerializedName

/**
 * Every parameter defaults to false, so Kotlin emits a no-arg constructor and Gson leaves missing
 * keys false.
 */
class TariffScenario(
        @SerializedName("button_attach_portfolio")
        val attachPortfolio: Boolean = false,
        @SerializedName("button_remove_not_mine_products")
        val removeRelatedProducts: Boolean = false,
        @SerializedName("button_another_contacts")
        val anotherContacts: Boolean = false,
        @SerializedName("button_full_statistics")
        val fullStatistics: Boolean = false,
        @SerializedName("button_autoload_feed")
        val autoLoadFeed: Boolean = false
)
