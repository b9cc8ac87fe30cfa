/*
 * Keeps, per store id, the list of pages and the page-level action and field dictionaries. Stored
 * lists are never changed in place: updates copy the current list, change the copy and put it
 * back, so a list a caller already holds does not shift under it. Absent stores read as null for
 * actions and fields and as an empty list for pages.
 */
package com.selmetec.youla.store.data.cache

import com.selmetec.youla.base.utils.collection.removeFirstIf
import com.selmetec.youla.di.scope.payments.StoreScope
import com.selmetec.youla.fragment.StoreAction
import com.selmetec.youla.fragment.StoreEditField
import com.selmetec.youla.fragment.StorePage

import java.util.concurrent.ConcurrentHashMap

import javax.inject.Inject

@StoreScope
class StorePageCache @Inject constructor() {
    private val pagesByStore = ConcurrentHashMap<String, List<StorePage>>() // store id : pages
    private val actionsByStore = ConcurrentHashMap<String, List<StoreAction>>() // store id : actions
    private val fieldsByStore = ConcurrentHashMap<String, List<StoreEditField>>() // store id : fields

    private fun isPageWithId(id: String, page: StorePage) = id == page.id

    /**
     * Actions survive a clear; only pages and fields are dropped.
     */
    fun clear(storeId: String) {
        pagesByStore.remove(storeId)
        fieldsByStore.remove(storeId)
    }

    fun deletePage(storeId: String,
                   pageId: String) {

        // With no pages for the store nothing happens. Otherwise only the first page with pageId
        // is removed, and an unmatched id writes back an equal list.
        pagesByStore[storeId]?.let {
            val deletablePages = it.toMutableList()
            deletablePages.removeFirstIf { page -> isPageWithId(pageId, page) }
            pagesByStore[storeId] = deletablePages
        }
    }

    fun getActions(storeId: String) = actionsByStore[storeId]

    fun getFields(storeId: String) = fieldsByStore[storeId]

    fun getPage(storeId: String,
                pageId: String) = pagesByStore[storeId]?.firstOrNull { it.id == pageId }

    fun getPages(storeId: String) = pagesByStore[storeId] ?: emptyList<StorePage>()

    fun setActions(storeId: String,
                   pageActions: List<StoreAction>?) {

        // Null keeps whatever actions were stored before instead of erasing them.
        if (pageActions != null) actionsByStore[storeId] = pageActions
    }

    fun setFields(storeId: String, fields: List<StoreEditField>) {
        fieldsByStore[storeId] = fields
    }

    fun setPages(storeId: String, pages: List<StorePage>) {
        pagesByStore[storeId] = pages
    }

    /**
     * Upserts by id. For example, pages [a, b] with a new b give [a, b'], and with a new c give
     * [a, b, c]. A store with no pages starts from an empty list.
     */
    fun updatePage(storeId: String, newPage: StorePage) {
        val result = pagesByStore[storeId]?.toMutableList() ?: mutableListOf()

        val position = result.indexOfFirst { it.id == newPage.id }
        if (position == -1) {
            result.add(newPage)
        } else {
            result[position] = newPage
        }
        pagesByStore[storeId] = result
    }
}
