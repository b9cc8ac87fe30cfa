/*
 * Lets the user pick a region from a flat, searchable list without tabs. requestList shows
 * progress, fetches popular regions from serverApi, stores them as allList and refreshes the
 * adapter. The action that hides the progress view is passed alongside the success action.
 */
package ru.albenix.amru.ui.fragments.filtering

import androidx.databinding.ViewDataBinding

import ru.am.kutils.adapter.BindingAdapter
import ru.am.kutils.adapter.DummyBindingAdapter
import ru.am.kutils.sugar.Action
import ru.albenix.amru.R
import ru.albenix.amru.model.Region
import ru.albenix.amru.utils.ExtendedRequestCallback

class RegionFragment : FilteringFragment<Region>() {

    override val isTabLayoutEnabled = false

    override fun requestList() {
        progressView?.show()
        serverApi.getPopularKladdrs(ExtendedRequestCallback.callback(Action<List<Region>> {
            // Only allList is filled and the server order is kept unsorted; popularList is not set
            // here.
            allList = it
            updateAdapter()
        }, Runnable { progressView?.hide() }))
    }

    /**
     * Case-insensitive substring match on the region name only.
     */
    override fun isItemResultOfSearch(item: Region) = item.name.contains(textToSearch, true)

    override fun itemBindingAdapter(): BindingAdapter<ViewDataBinding> = DummyBindingAdapter()

    override val searchHintText by lazy { getString(R.string.search) }
    /**
     * The select-all entry is a region with an empty id that carries only the display name.
     */
    override val systemItems by lazy { listOf(Region.region("", getString(R.string.select_all))) }
    override val toolbarTitle by lazy { getString(R.string.region) }

    companion object {
        @JvmStatic
        @JvmOverloads
        fun create(
            selected: Region?,
            nameExtra: String,
            analyticsExtra: String?,
            fromSearch: Boolean = true
        ): RegionFragment =
            RegionFragment().apply {
                // analyticsExtra may be null here, unlike in ModelFragment; fromSearch defaults to
                // true and is stored as isShowItemAll.
                this.selected = selected
                this.nameExtra = nameExtra
                analyticsFromSearchExtra = analyticsExtra
                isShowItemAll = fromSearch
            }
    }

}
