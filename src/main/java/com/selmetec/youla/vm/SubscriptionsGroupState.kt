/*
 * Snapshot of a paged list screen: loading flag, items, an empty placeholder and an optional
 * DiffUtil result.
 */
package com.selmetec.youla.vm

import androidx.recyclerview.widget.DiffUtil

import com.selmetec.youla.adapters.EmptyDummyItem
import com.selmetec.youla.models.AdapterItem

data class SubscriptionsGroupState(
    val isLoading: Boolean = false,
    val items: List<AdapterItem>? = null,
    val empty: EmptyDummyItem? = null,
    val diff: DiffUtil.DiffResult? = null
) {
    /**
     * Example: a loading state with emptyList and no placeholder counts as data.
     */
    fun isDataState(): Boolean = empty == null && items != null

    fun doIfDataDiff(block: () -> Unit) = diff?.let { block() }

    fun doIfDummy(block: () -> Unit) = empty?.let { block() }
}
