/*
 * Keeps paging state for advert lists: loading flag, pages received and total advert count. When a
 * page arrives, showNewPortionData clears the loading flag, updates the counters through setData
 * and preloads notes for that page's advert ids. When the notes arrive, onNotesUpdated runs.
 */
package ru.albenix.amru.ui.fragments

import androidx.databinding.ViewDataBinding
import clearnet.interfaces.RequestCallback
import ru.am.kutils.sugar.Action
import ru.albenix.amru.model.AdvertListResponse
import ru.albenix.amru.model.Note
import ru.albenix.amru.net.clear.Registry
import ru.albenix.amru.service.AbstractProvider
import ru.albenix.amru.utils.ExtendedRequestCallback

abstract class BaseAdvertListFragment<T : ViewDataBinding> : AmBindingNavigationFragment<T>() {
    protected var isLoading by instanceState(false)
    protected var currentPage by instanceState(0)
    protected var advertCount by instanceState(0)
    protected val notesProvider: AbstractProvider<Note> = Registry.registry().notesProvider

    protected open fun finishLoading() {
        isLoading = false
    }

    protected open fun showNewPortionData(page: Int, response: AdvertListResponse) {
        finishLoading()
        setData(page, response)
        // The callback ignores the loaded list of notes and only triggers onNotesUpdated.
        val callback = callbackHolder.wrap(ExtendedRequestCallback.callback(Action<List<Note>> { onNotesUpdated() }), RequestCallback::class.java)
        // Advert ids are spread as varargs; ids 5 and 9 become preload(callback, 5, 9).
        notesProvider.preload(callback, *response.data.search.map { it.id }.toTypedArray())
    }

    protected open fun setData(page: Int, response: AdvertListResponse) {
        // Counts the portions received: it goes from 0 to 1 after the first response, and
        // hasMorePage uses this value.
        currentPage++
        advertCount = response.meta.total
    }

    /**
     * Empty hook that subclasses override to react when the notes have been preloaded.
     */
    protected open fun onNotesUpdated() {}

    // 15 adverts per page
    protected fun hasMorePage(): Boolean {
        // Example: advertCount 40 with currentPage 2 gives 40 - 30 = 10, so true. With currentPage
        // 3 it gives -5, so false. A result of exactly zero also returns false.
        return advertCount - 15 * currentPage > 0
    }
}
