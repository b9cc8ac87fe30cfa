/*
 * Gives AnalyticsScrollDelegate one way to read the current items from either adapter type, so
 * scroll tracking works the same for both.
 */
package com.selmetec.youla.analitycs.helper

import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter

/**
 * Класс обертка для ListDelegationAdapter и AsyncListDifferDelegationAdapter.
 * Предоставляет единный интерфейс через который можно получить лист объектов.
 */
sealed class AdapterWrapper<T> {
    abstract fun getItems(): List<T>

    class ListDelegation<T>(
        private val delegationAdapter: ListDelegationAdapter<List<T>>
    ) : AdapterWrapper<T>() {
        // orEmpty turns a null items list into an empty one, so callers always get a list.
        override fun getItems(): List<T> = delegationAdapter.items.orEmpty()
    }

    class AsyncListDiffer<T>(
        private val delegationAdapter: AsyncListDifferDelegationAdapter<T>
    ) : AdapterWrapper<T>() {
        override fun getItems(): List<T> = delegationAdapter.items
    }
}
