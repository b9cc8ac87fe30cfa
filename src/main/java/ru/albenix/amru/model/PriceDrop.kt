/*
 * Serializable list of integer prices that counts as valid only when it holds at least one entry.
 */
package ru.albenix.amru.model

import java.io.Serializable
import java.util.ArrayList

import ru.albenix.amru.service.Justifiable

data class PriceDrop(val prices: ArrayList<Int>): Serializable, Justifiable {
    override fun isValid(): Boolean {
        return prices.isNotEmpty()
    }
}
