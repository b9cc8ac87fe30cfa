/*
 * Gives one read-only items view over two kinds of delegation adapter, so callers can read the
 * current list without knowing which adapter backs it.
 */
package com.selmetec.youla.adapters

import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter

sealed class AdapterWrapper<T: Any> {

    abstract val items: List<T>

    class ListDelegation<T: Any>(
        private val adapter: ListDelegationAdapter<List<T>>
    ) : AdapterWrapper<T>() {
        // The plain adapter's items may be null; orEmpty turns that into an empty list.
        override val items: List<T> get() = adapter.items.orEmpty()
    }

    class AsyncListDiffer<T: Any>(
        private val adapter: AsyncListDifferDelegationAdapter<T>
    ) : AdapterWrapper<T>() {
        override val items: List<T> get() = adapter.items
    }
}
