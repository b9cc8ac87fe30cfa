/*
 * Flags mapped from JSON button keys that switch tariff scenario options, such as portfolio
 * attachment, full statistics and feed autoload; each is false unless set.
 */
package com.selmetec.youla.config.api.model

import com.google.gson.annotations.SerializedName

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
