/*
 * Serializable rating with an integer range; valid whenever that range is non-empty.
 */
package ru.albenix.amru.model

import java.io.Serializable

import ru.albenix.amru.service.Justifiable

data class Liquidity(val rating: Int, val range: Array<Int>) : Serializable, Justifiable {
    override fun isValid(): Boolean {
        return range.isNotEmpty();
    }
}
