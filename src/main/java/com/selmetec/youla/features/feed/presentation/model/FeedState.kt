package com.selmetec.youla.features.feed.presentation.model

import com.selmetec.youla.features.feed.presentation.promo.AddProductPromo
import com.selmetec.youla.filters.api.data.model.Filter
import com.selmetec.youla.filters.api.domain.model.LoadingIndicator
import com.selmetec.youla.presentation.adapters.dummy.EmptyDummyItem
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.presentation.model.TitleSearchAppBarModel
import com.selmetec.youla.presentation.model.ViewState
import com.selmetec.youla.utils.YError

/**
 * One change of the feed screen. HomeVM merges several streams of these; each doIf helper runs its
 * block only for its own kind, so a consumer can chain them.
 */
sealed class FeedState : ViewState {

    /**
     * A page of feed items. resetScroll asks the list to go back to the top.
     */
    open class FeedResult<T> : FeedState() {
        var items: List<T> = emptyList()
        var resetScroll: Boolean = false

        open val isError: Boolean
            get() = false

        val isEmpty: Boolean
            get() = items.isEmpty()
    }

    /**
     * The first page failed: the list is replaced with the dummy that describes the error.
     */
    class FeedEmpty(val dummy: EmptyDummyItem) : FeedResult<AdapterItem>() {
        override val isError: Boolean
            get() = true
    }

    /**
     * A change that leaves the shown list as it is.
     */
    class SkipResult : FeedState()

    class Loading(indicator: LoadingIndicator) : FeedState() {
        val loading: LoadingIndicator = indicator
    }

    class Error(val error: YError) : FeedState()

    class CurrentFilterChanged(val filter: Filter) : FeedState()

    class TitleAppBar(val model: TitleSearchAppBarModel) : FeedState()

    class BaloonsChangeVisibility(val visible: Boolean) : FeedState()

    class ShowServiceRequestDialog(val addProductPromo: AddProductPromo) : FeedState()

    fun doIfFeedResult(block: (FeedResult<*>) -> Unit) {
        if (this is FeedResult<*>) block(this)
    }

    fun doIfError(block: (Error) -> Unit) {
        if (this is Error) block(this)
    }

    fun doIfLoading(block: (Loading) -> Unit) {
        if (this is Loading) block(this)
    }

    fun doIfCurrentFilterChanged(block: (CurrentFilterChanged) -> Unit) {
        if (this is CurrentFilterChanged) block(this)
    }

    fun doIfTitleBarChangedChanged(block: (TitleAppBar) -> Unit) {
        if (this is TitleAppBar) block(this)
    }

    fun doIfBaloonsVisibilityChanged(block: (BaloonsChangeVisibility) -> Unit) {
        if (this is BaloonsChangeVisibility) block(this)
    }
}
