/*
 * Holds one advert's price and mileage within a stat category; text fields default to empty
 * strings and the photo to null.
 */
package ru.albenix.amru.model

import java.io.Serializable

data class PriceStatItem(
        val advertId: String,
        val price: Int,
        val mileage: Int,
        val category: StatCategory,
        var brand: String? = "",
        var model: String? = "",
        var generation: String? = "",
        var year: String? = "",
        val photo: Photos? = null
) : Serializable
