/*
 * Coordinates the store showcase screen: it loads the store header and its pages through the
 * interactor, keeps the selected tab in the header-tabs delegate and drives the store filter
 * through the filter delegate. Results go back to the caller through callback lambdas. Navigation,
 * padding, loading and error signals go out as posted events. Each Rx chain works on the work
 * scheduler and delivers on main. Its disposable is stored in the disposables map under a fixed
 * key. Load errors go to showThrowable, which chooses between a dialog and an error message.
 */
package com.selmetec.youla.store.info.show_case.presentation.delegate

import com.selmetec.youla.base.graphql.GqlApiException
import com.selmetec.youla.base.utils.ktx.lazyNone
import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.di.qualifier.StoreQualifier
import com.selmetec.youla.domain.provider.ResourceProvider
import com.selmetec.youla.filters.api.data.model.Filter
import com.selmetec.youla.presentation.delegate.DisposableDelegate
import com.selmetec.youla.presentation.delegate.EventsDelegate
import com.selmetec.youla.presentation.events.Loading
import com.selmetec.youla.presentation.model.TitleSearchAppBarType
import com.selmetec.youla.store.R
import com.selmetec.youla.store.domain.models.StoreData
import com.selmetec.youla.store.domain.models.StorePagesData
import com.selmetec.youla.store.domain.models.StoreRouteEvent
import com.selmetec.youla.store.domain.models.StoreServiceEvent
import com.selmetec.youla.store.info.show_case.domain.interactor.StoreInteractor
import com.selmetec.youla.store.info.show_case.presentation.model.StoreHeaderInfoBlockItemMeta
import com.selmetec.youla.store.info.show_case.presentation.model.StoreItemMeta
import com.selmetec.youla.store.info.show_case.presentation.model.StoreModerationBlockItem
import com.selmetec.youla.store.info.show_case.presentation.model.StoreSelectedPageItem
import com.selmetec.youla.store.info.show_case.presentation.model.StoreTabPageItem
import com.selmetec.youla.store.info.show_case.presentation.view_model.StoreShowCaseViewState
import com.selmetec.youla.utils.delegates.DisposableDelegateImpl
import com.selmetec.youla.utils.delegates.EventsDelegateImpl
import io.reactivex.Completable
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class StoreShowCaseDelegate @Inject constructor(
        private val interactor: StoreInteractor,
        private val schedulersFactory: SchedulersFactory,
        private val storeFilterDelegate: StoreFilterDelegate,
        private val headerTabsDelegate: StoreHeaderTabsDelegate,
        private val resourceProvider: ResourceProvider,
        @StoreQualifier private val storeId: String
) : EventsDelegate by EventsDelegateImpl(), DisposableDelegate by DisposableDelegateImpl() {

    /**
     * These pixel sizes are read from resources the first time they are used. They set the top and
     * bottom values of the ChangePagePadding event in applyPagesState.
     */
    private val bottomShadowHeight by lazyNone { resourceProvider.getDimensionPixelSize(R.dimen.store_bottom_shadow_height) }
    private val topPaddingFastFilter by lazyNone { resourceProvider.getDimensionPixelSize(R.dimen.store_top_padding_fast_filter) }
    private val productListZeroPadding by lazyNone { resourceProvider.getDimensionPixelSize(R.dimen.store_product_list_zero_padding) }

    /**
     * The members below reach the injected filter delegate through this getter.
     */
    val filterDelegate: StoreFilterDelegate
        get() = storeFilterDelegate

    /**
     * Chooses an action from the info block's type string. The products block is handled by
     * handleProductsTab. The followers and rating blocks post route events with the user id. Any
     * other type does nothing. A null storeItemMeta gives the rating route an empty title.
     */
    internal fun handleInfoBlock(
            meta: StoreHeaderInfoBlockItemMeta,
            userId: String,
            storeItemMeta: StoreItemMeta?,
            showTabs: Boolean,
            storeData: StoreData?,
            postPreparedState: (showTabs: Boolean, filter: Filter?) -> Unit) {

        when (meta.type) {
            "productsType" -> handleProductsTab(showTabs, storeData, postPreparedState)
            "followersType" -> {
                postEvent(StoreRouteEvent.FollowerRoute(userId))
            }
            "ratingType" -> {
                postEvent(StoreRouteEvent.RatingRoute(userId, storeItemMeta?.title.orEmpty()))
            }
        }
    }

    internal fun handleTabPageClick(
            item: StoreSelectedPageItem,
            position: Int,
            currentState: StoreShowCaseViewState
    ) {
        // A position of -1 means the click came without a position, so the tab index is looked up
        // by id. For example, tabs [A, B, C] with the id of B give 1, and
        // ScrollToSelectedTabPosition(1) is posted.
        if (position == -1) {
            // Entries that are not StoreTabPageItem give a null id here. If no entry matches,
            // indexOfFirst returns -1 and nothing is posted.
            val positionOfItem = currentState.tabs.indexOfFirst { (it as? StoreTabPageItem)?.id == item.id }
            if (positionOfItem != -1) {
                postEvent(StoreServiceEvent.ScrollToSelectedTabPosition(positionOfItem))
            }
        }
        // The selected page is updated on every click, whether or not a scroll event was posted.
        headerTabsDelegate.selectedPage = item
    }

    /**
     * When tabs are shown, it clears the products filter and opens product search in toolbar mode.
     * The query is the store's search placeholder, or empty when the header data is missing. When
     * tabs are not shown, it resets the filter and then listens for filter changes again.
     */
    private fun handleProductsTab(
            showTabs: Boolean,
            storeData: StoreData?,
            postPreparedState: (showTabs: Boolean, filter: Filter?) -> Unit
    ) = if (showTabs) {
        filterDelegate.removeStoreProductsFilter()
        postEvent(
                StoreRouteEvent.SearchProductsRoute(
                        storeId = storeId,
                        tabFilterMode = TitleSearchAppBarType.Toolbar,
                        query = storeData?.header?.searchPlaceholderText.orEmpty(),
                        filterKey = filterDelegate.storeProductsFilterKey
                )
        )
    } else {
        resetFilterAndSubscribe(postPreparedState)
    }

    internal fun loadPages(
            isOwner: Boolean,
            moderation: StoreModerationBlockItem?,
            postPreparedState: (data: StorePagesData) -> Unit
    ) {
        // presetSelectedPage runs before the hasFilter map, so the slug check sees the page it
        // chose. hasFilter is true only when that slug is "products".
        interactor.loadStorePages(storeId, headerTabsDelegate.selectedPage, isOwner)
                .map { headerTabsDelegate.presetSelectedPage(it) }
                // the filter is only available on the products page
                .map { it.copy(hasFilter = headerTabsDelegate.selectedPage?.slug == "products") }
                .subscribeOn(schedulersFactory.work)
                .observeOn(schedulersFactory.main)
                .subscribe(
                        { applyPagesState(it, moderation, postPreparedState) },
                        ::showThrowable
                ).let {
                    disposables["pages_dispose_key"] = it
                }
    }

    internal fun loadStore(
            postPreparedState: (showTabs: Boolean, filter: Filter?) -> Unit,
            showHeader: (data: StoreData?) -> Unit,
            force: Boolean = true
    ) {

        // switchToStoreFilter runs first on the work scheduler. When it completes, the caller gets
        // showTabs=true and the current filter on main. Only after that does the store request
        // start, and its result goes to showHeader. The force flag is passed straight to the
        // interactor.
        Completable.fromAction { filterDelegate.switchToStoreFilter() }
                .observeOn(schedulersFactory.main)
                .doOnComplete {
                    postPreparedState(
                            true,
                            filterDelegate.currentFilter
                    )
                }
                .andThen(interactor.loadStore(storeId, force).subscribeOn(schedulersFactory.work))
                .subscribeOn(schedulersFactory.work)
                .observeOn(schedulersFactory.main)
                .subscribe(
                        { showHeader(it) },
                        ::showThrowable
                ).let {
                    disposables["header_dispose_key"] = it
                }
    }

    private fun applyPagesState(
            data: StorePagesData,
            moderation: StoreModerationBlockItem?,
            postPreparedState: (data: StorePagesData) -> Unit
    ) {
        // The caller gets the page data before the ShowStorePage event and the padding event are
        // posted. For example, hasFilter=true with a null moderation gives a top of
        // topPaddingFastFilter and a bottom of productListZeroPadding.
        postPreparedState(data)
        // No page event is posted when no page is selected.
        headerTabsDelegate.selectedPage?.apply {
            postEvent(StoreRouteEvent.ShowStorePage(id = id, slug = slug))
        }

        postEvent(
                StoreServiceEvent.ChangePagePadding(
                        if (data.hasFilter) topPaddingFastFilter else productListZeroPadding,
                        if (moderation != null) bottomShadowHeight else productListZeroPadding
                )
        )
    }

    /**
     * Each filter emission reaches the caller with showTabs=false, so the tabs are hidden while
     * the filtered list is shown.
     */
    internal fun subscribeFilter(postPreparedState: (showTabs: Boolean, filter: Filter?) -> Unit) {
        filterDelegate.storeFilterChanges
                .subscribeOn(schedulersFactory.work)
                .observeOn(schedulersFactory.main)
                .subscribe {
                    postPreparedState(
                            false,
                            it
                    )
                }.let {
                    disposables["change_filter_dispose_key"] = it
                }
    }

    /**
     * The reset completes and 150 ms pass before the filter subscription starts. The also block
     * runs as soon as subscribe returns, so this chain's disposable is stored first.
     * subscribeFilter later overwrites the same key with the filter-changes subscription.
     */
    private fun resetFilterAndSubscribe(postPreparedState: (showTabs: Boolean, filter: Filter?) -> Unit) {
        filterDelegate.resetCurrentFiler()
                .delay(150L, TimeUnit.MILLISECONDS)
                .subscribeOn(schedulersFactory.work)
                .observeOn(schedulersFactory.main)
                .subscribe {
                    subscribeFilter(postPreparedState)
                }.also {
                    disposables["change_filter_dispose_key"] = it
                }
    }

    /**
     * Reports tabs shown with no filter. It only calls back and does not touch any running chain.
     */
    internal fun stopLoadStore(postPreparedState: (showTabs: Boolean, filter: Filter?) -> Unit) {
        postPreparedState(
                true,
                null
        )
    }

    fun removeStoreFilter() {
        filterDelegate.removeStoreFilter()
    }

    internal fun showProgress(isLoading: Boolean) {
        postEvent(Loading(isLoading))
    }

    internal fun showThrowable(throwable: Throwable) {
        // Only GqlApiException shows a dialog. Other throwables post an error message.
        if (throwable is GqlApiException) {
            showApiErrorDialog(throwable)
        } else {
            showThrowableMessage(throwable)
        }
    }

    internal fun showThrowableMessage(throwable: Throwable) {
        // Progress is hidden first, so a failed load does not leave the loading indicator on
        // screen.
        showProgress(isLoading = false)
        postEvent(
                com.selmetec.youla.presentation.events.Error(throwable)
        )
    }

    /**
     * A null exception message is shown as an empty string.
     */
    private fun showApiErrorDialog(gqlApiException: GqlApiException) = postEvent(
            StoreServiceEvent.ErrorDialog(
                    gqlApiException.title,
                    gqlApiException.message.orEmpty()
            )
    )

}
