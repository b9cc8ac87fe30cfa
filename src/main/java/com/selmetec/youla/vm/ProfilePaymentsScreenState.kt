/*
 * Holds one snapshot of the payments screen: adapter rows, an optional error and an initial-state
 * flag, with equality and hash code covering all three.
 */
package com.selmetec.youla.vm

import com.selmetec.youla.models.AdapterItem

class ProfilePaymentsScreenState(
    private val isFirst: Boolean,
    val items: MutableList<AdapterItem>,
    val error: Throwable? = null
) {
    /**
     * True only for the untouched initial state; noData instead means a finished load left no rows
     * and no error.
     */
    fun requireLoad() = items.isEmpty() && isFirst
    fun noData() = items.isEmpty() && !isFirst && error == null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProfilePaymentsScreenState) return false

        if (isFirst != other.isFirst) return false
        if (items != other.items) return false
        if (error != other.error) return false

        return true
    }

    override fun hashCode(): Int {
        var result = if (isFirst) 1 else 0
        result = 31 * result + items.hashCode()
        result = 31 * result + (error?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ProfilePaymentsScreenState(isFirst=$isFirst, items=$items, error=$error)"
    }
}
