/*
 * One snapshot of the group list: a loading flag plus either adapter items or an empty
 * placeholder, with helpers that run a block for each case.
 */
package com.selmetec.youla.subscriptions.impl.internal.presentation

import com.selmetec.youla.presentation.adapters.dummy.EmptyDummyItem
import com.selmetec.youla.presentation.model.AdapterItem

data class SubscriptionsGroupState(
        val isLoading: Boolean = false,
        val items: List<AdapterItem>? = null,
        val empty: EmptyDummyItem? = null
) {

    inline fun doIfData(block: () -> Unit) {
        if (isDataState()) block()
    }

    inline fun doIfDummy(block: () -> Unit) = empty?.let { block() }

    /**
     * An empty items list still counts as data, and a placeholder overrides any items.
     */
    fun isDataState() = empty == null && items != null
}
