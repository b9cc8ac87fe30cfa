package com.selmetec.youla.features.feed.presentation.model

import com.selmetec.youla.features.feed.presentation.promo.AddProductPromo
import com.selmetec.youla.filters.api.data.model.Filter
import com.selmetec.youla.filters.api.domain.model.LoadingIndicator
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.presentation.model.TitleSearchAppBarModel
import com.selmetec.youla.presentation.model.ViewState
import com.selmetec.youla.utils.YError

/**
 * One change of the feed screen. The view holders take each kind through its doIf* helper, so a
 * consumer only reacts to the kinds it knows.
 */
sealed class FeedState : ViewState {

    /**
     * Items to show. An empty result without an error resets the list; resetScroll brings the
     * list back to its top once the items are applied.
     */
    open class FeedResult<T> : FeedState() {
        var items: List<T> = emptyList()
        var resetScroll: Boolean = false
        open val isError: Boolean = false
        open val isEmpty: Boolean get() = items.isEmpty()
    }

    /**
     * The feed could not be loaded: its only item is the empty dummy made for the error.
     */
    class FeedEmpty(emptyItem: AdapterItem) : FeedResult<AdapterItem>() {
        init {
            items = listOf(emptyItem)
            resetScroll = true
        }

        override val isError: Boolean = true
        override val isEmpty: Boolean get() = true
    }

    /**
     * Nothing for the screen; dropped before it reaches the view.
     */
    class SkipResult : FeedState()

    class Loading(indicator: LoadingIndicator) : FeedState() {
        val loading: LoadingIndicator = indicator
    }

    class Error(val error: YError) : FeedState()

    class CurrentFilterChanged(val filter: Filter) : FeedState()

    class TitleAppBar(val model: TitleSearchAppBarModel) : FeedState()

    class BaloonsChangeVisibility(val visible: Boolean) : FeedState()

    class ShowServiceRequestDialog(val promo: AddProductPromo) : FeedState()

    fun doIfFeedResult(block: (FeedResult<AdapterItem>) -> Unit) {
        @Suppress("UNCHECKED_CAST")
        (this as? FeedResult<AdapterItem>)?.let(block)
    }

    fun doIfError(block: (Error) -> Unit) {
        (this as? Error)?.let(block)
    }

    fun doIfLoading(block: (Loading) -> Unit) {
        (this as? Loading)?.let(block)
    }

    fun doIfCurrentFilterChanged(block: (CurrentFilterChanged) -> Unit) {
        (this as? CurrentFilterChanged)?.let(block)
    }

    fun doIfTitleBarChangedChanged(block: (TitleAppBar) -> Unit) {
        (this as? TitleAppBar)?.let(block)
    }

    fun doIfBaloonsVisibilityChanged(block: (BaloonsChangeVisibility) -> Unit) {
        (this as? BaloonsChangeVisibility)?.let(block)
    }

    fun doIfShowServiceRequestDialog(block: (ShowServiceRequestDialog) -> Unit) {
        (this as? ShowServiceRequestDialog)?.let(block)
    }
}
