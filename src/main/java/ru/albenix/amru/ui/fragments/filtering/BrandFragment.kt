/*
 * Brand screen of the filtering flow built on FilteringFragment. requestList loads every brand
 * from the server, keeps the full sorted list and its popular subset for the tab layout, and
 * rebuilds the adapter. The search keeps brands whose names contain the typed text. create returns
 * a fragment with its selection and extras already set.
 */
package ru.albenix.amru.ui.fragments.filtering

import androidx.databinding.ViewDataBinding

import ru.am.kutils.adapter.BindingAdapter
import ru.am.kutils.adapter.DummyBindingAdapter
import ru.am.kutils.sugar.Action
import ru.albenix.amru.R
import ru.albenix.amru.model.Brand
import ru.albenix.amru.utils.ExtendedRequestCallback

class BrandFragment : FilteringFragment<Brand>() {

    override val isTabLayoutEnabled = true

    override fun requestList() {
        // Shown before the request; the Runnable passed with the callback hides it again.
        progressView?.show()
        serverApi.getBrandList(ExtendedRequestCallback.callback(Action<List<Brand>> {
            // Sorted case-insensitively; the popular tab keeps the sorted order.
            allList = it.sortedBy { it.name.lowercase() }
            // A filter of the sorted list, so the popular brands keep its order.
            popularList = allList.filter { it.isPopular }
            updateAdapter()
        }, Runnable { progressView?.hide() }))
    }

    /**
     * Case-insensitive substring match: typed "ab" keeps a brand named "Cab".
     */
    override fun isItemResultOfSearch(item: Brand) = item.name.contains(textToSearch, true)

    override fun itemBindingAdapter(): BindingAdapter<ViewDataBinding> = DummyBindingAdapter()

    override val searchHintText by lazy { getString(R.string.search) }
    /**
     * The select-all entry is a brand with an empty id that carries only the display name.
     */
    override val systemItems by lazy { listOf(Brand("", getString(R.string.select_all))) }
    override val toolbarTitle by lazy { getString(R.string.brand) }

    companion object {
        /**
         * JvmOverloads also gives Java a three-argument create in which fromSearch is true, so the
         * select-all item is shown.
         */
        @JvmStatic
        @JvmOverloads
        fun create(
            selected: Brand?,
            nameExtra: String,
            analyticsExtra: String?,
            fromSearch: Boolean = true
        ): BrandFragment =
            BrandFragment().apply {
                this.selected = selected
                this.nameExtra = nameExtra
                analyticsFromSearchExtra = analyticsExtra
                isShowItemAll = fromSearch
            }
    }

}
