/*
 * Base for older filtering screens that show one cached item list in two recycler views, one for
 * all items and one for search results. Subclasses supply requestList, adjustSearchList and both
 * adapters. wrapWithListUpdating wraps a request so its result is stored in list and pushed to
 * both adapters. onViewCreated reuses that cached list instead of requesting again.
 */
package ru.albenix.amru.ui.fragments.filtering

import android.os.Bundle
import android.view.View

import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView

import clearnet.interfaces.RequestCallback

import ru.am.kutils.isNullOrEmpty
import ru.am.kutils.adapter.UpdatableAdapter
import ru.am.kutils.sugar.Action
import ru.albenix.amru.databinding.FragmentRegionsBinding
import ru.albenix.amru.utils.ExtendedRequestCallback

abstract class TypedFilteringFragment<ItemType> : FilteringFragmentOld(),
                                                  SearchView.OnQueryTextListener {

    protected var list: List<ItemType>? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (binding as FragmentRegionsBinding).rvAll.adapter = allAdapter
        (binding as FragmentRegionsBinding).rvSearchResult.adapter = searchAdapter
        // An empty cached list counts as missing, so an earlier empty result leads to a new
        // request each time the view is created.
        if (list.isNullOrEmpty()) {
            requestList()
        } else {
            allAdapter.update(list!!)
            searchAdapter.update(list!!)
        }
    }

    /**
     * Adapters are detached first so the recycler views stop referencing them once the view is
     * gone.
     */
    override fun onDestroyView() {
        (binding as FragmentRegionsBinding).rvAll.adapter = null
        (binding as FragmentRegionsBinding).rvSearchResult.adapter = null
        super.onDestroyView()
    }

    protected abstract fun requestList()

    @Suppress("UNCHECKED_CAST")
    override fun onSearchTextChanged(newSearchText: String) {
        searchAdapter.update(adjustSearchList(newSearchText))
    }

    protected abstract fun adjustSearchList(newSearchText: String): List<ItemType>

    protected abstract val allAdapter: UpdatableAdapter<ItemType, out RecyclerView.ViewHolder>

    @Suppress("UNCHECKED_CAST")
    protected abstract val searchAdapter: UpdatableAdapter<ItemType, out RecyclerView.ViewHolder>

    @Suppress("UNCHECKED_CAST")
    protected fun <T>((RequestCallback<T>) -> Unit).wrapWithListUpdating(
        conversion: (T) -> List<ItemType>
    ): (RequestCallback<T>) -> Unit = { r ->
        val resultCallback = Action<T> {
            // The caller's callback gets the raw result first; the result is then converted,
            // cached in list and shown in both adapters.
            r.onSuccess(it)
            list = conversion(it)
            allAdapter.update(list!!)
            searchAdapter.update(list!!)
        }
        invoke(ExtendedRequestCallback.callback(r, resultCallback))
    }

}
