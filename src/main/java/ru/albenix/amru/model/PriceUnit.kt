/*
 * Holds one price in three currencies and formats each for display; the rouble amount needs a
 * context for its typeface.
 */
package ru.albenix.amru.model

import android.content.Context

import java.io.Serializable

import ru.albenix.amru.utils.Convert

data class PriceUnit(private val EUR: Long, private val USD: Long, val RUR: Long) : Serializable {
    /**
     * Euro and dollar amounts become 0, and non-numeric text throws.
     */
    constructor(rurStr: String) : this(0, 0, rurStr.toLong())

    val priceInEUR: String
        get() = Convert.splitWithSpace(EUR) + " €"

    val priceInUSD: String
        get() = Convert.splitWithSpace(USD) + " $"

    fun getPriceInRUR(context: Context): CharSequence = Convert.stringWithRoubleTypeface(context, RUR)
}
