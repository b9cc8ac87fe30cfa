/*
 * Describes one render of the recommended products list, in which a loading flag, a single dummy
 * item shown in place of data, the item list and an optional DiffUtil result may each be set.
 * Callers branch on which field is present through isDataState and the two inline helpers.
 * Equality and hashing cover all four fields, so two states built from equal values compare equal.
 */
package com.selmetec.youla.recommended_list.presentation.view_models

import androidx.recyclerview.widget.DiffUtil

import com.selmetec.youla.adapters.EmptyDummyItem
import com.selmetec.youla.models.AdapterItem

class RecommendedProductsState(
    val isLoading: Boolean = false,
    val error: EmptyDummyItem? = null,
    val items: List<AdapterItem>? = null,
    val diff: DiffUtil.DiffResult? = null
) {
    /**
     * True whenever items is non-null, including an empty list; a loading-only or dummy-only state
     * gives false.
     */
    val isDataState: Boolean
        get() = items != null

    /**
     * Runs block only when a diff is present and returns Unit; without a diff it returns null and
     * block is skipped.
     */
    inline fun doIfDataDiff(block: () -> Unit): Unit? {
        return diff?.let { block() }
    }

    /**
     * Same pattern as doIfDataDiff, keyed on the dummy item held in error.
     */
    inline fun doIfDummy(block: () -> Unit): Unit? {
        return error?.let { block() }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RecommendedProductsState) return false

        if (isLoading != other.isLoading) return false
        if (error != other.error) return false
        if (items != other.items) return false
        if (diff != other.diff) return false

        return true
    }

    override fun hashCode(): Int {
        // Starts from 1 or 0 for the flag, then folds each field in with multiplier 31, so a state
        // with all defaults hashes to 0.
        var result = if (isLoading) 1 else 0
        result = 31 * result + (error?.hashCode() ?: 0)
        result = 31 * result + (items?.hashCode() ?: 0)
        result = 31 * result + (diff?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "RecommendedProductsState(isLoading=$isLoading, error=$error, items=$items, diff=$diff)"
    }

}
