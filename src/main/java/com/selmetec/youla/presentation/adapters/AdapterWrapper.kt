/*
 * Gives one read-only items view over either an async-differ delegation adapter or a plain list
 * delegation adapter.
 */
package com.selmetec.youla.presentation.adapters

import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter

sealed class AdapterWrapper<T>() {
    abstract val items: List<T>

    class AsyncListDiffer<T>(
        private val adapter: AsyncListDifferDelegationAdapter<T>
    ) : AdapterWrapper<T>() {
        override val items: List<T> get() = adapter.items
    }

    class ListDelegation<T>(
        private val adapter: ListDelegationAdapter<List<T>>
    ) : AdapterWrapper<T>() {
        /**
         * The plain list adapter may hold null items, which reads here as an empty list.
         */
        override val items: List<T> get() = adapter.items ?: emptyList()
    }
}
