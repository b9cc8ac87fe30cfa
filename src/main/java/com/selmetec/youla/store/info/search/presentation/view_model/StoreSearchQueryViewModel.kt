/*
 * Drives the store search-query screen. Typed text is turned into suggestion loads, and a
 * confirmed query is saved, written into the current filter and followed by a route to the product
 * results. Init first switches the filter through the delegate, then seeds the query from that
 * filter. Both suggestion loads and saves run on the work scheduler and deliver on main. Each is
 * held under its own key in the disposables.
 */
package com.selmetec.youla.store.info.search.presentation.view_model

import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.di.qualifier.StoreQualifier
import com.selmetec.youla.filters.api.data.RxFilterManager
import com.selmetec.youla.filters.api.data.model.Filter
import com.selmetec.youla.presentation.events.BaseRouteEvent
import com.selmetec.youla.presentation.events.BaseUiEvent
import com.selmetec.youla.presentation.events.Error
import com.selmetec.youla.presentation.events.HideSoftKeyboard
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.TitleSearchAppBarType
import com.selmetec.youla.presentation.viewmodel.BaseVm
import com.selmetec.youla.store.domain.models.StoreRouteEvent
import com.selmetec.youla.store.info.show_case.presentation.delegate.StoreFilterDelegate
import com.selmetec.youla.store.info.show_case.presentation.model.StoreUIEvent
import com.selmetec.youla.filters.data.model.SearchSuggestion
import com.selmetec.youla.suggests.SuggestionInteractor
import com.selmetec.youla.suggests.presentation.SuggestionItem
import com.selmetec.youla.suggests.presentation.SuggestionUIEvent
import io.reactivex.Completable
import javax.inject.Inject

/**
 * There is one key for the save chain and one for suggestion loads, so each new request is stored
 * in the same slot as the last request of its kind.
 */
internal const val SAVE_SUGGEST_DISPOSE = "save_suggest_dispose_key"
internal const val SUGGESTS_DISPOSE = "suggest_dispose_key"

class StoreSearchQueryViewModel @Inject constructor(
    @StoreQualifier private val suggestionInteractor: SuggestionInteractor,
    private val schedulersFactory: SchedulersFactory,
    private val rxFilterManager: RxFilterManager,
    @StoreQualifier private val storeId: String,
    private val storeFilterDelegate: StoreFilterDelegate
) : BaseVm<StoreSearchQueryViewState>() {

    /**
     * The when has no else branch, so any event not listed here is ignored.
     */
    override fun accept(event: UIEvent) {
        when (event) {
            is BaseUiEvent.Init -> initSearch()
            is BaseUiEvent.Back -> postEvent(BaseRouteEvent.Back())
            is StoreUIEvent.StartSearch -> startSearch(event.query)
            is StoreUIEvent.AcceptSearch -> acceptQuery(event.query)
            is SuggestionUIEvent.Click.SearchClick -> if (event.isSuggestClick) {
                // This state carries no suggests, so doIfSuggests does not fire for it; only the
                // query text is updated.
                postViewState(StoreSearchQueryViewState(query = event.meta.title))
                startSearch(event.meta.title)
            } else {
                saveSuggestion(event.meta)
            }
        }
    }

    private fun acceptQuery(query: String) {
        // Typed text becomes a suggestion whose text and title are both the query. Confirming a
        // typed search then takes the same save, filter-update and routing path as a clicked
        // suggestion.
        val meta = SuggestionItem.Meta(SearchSuggestion(query), query, query.isNotEmpty())
        saveSuggestion(meta)
    }

    /**
     * Only meta.item is sent to the interactor, keyed by storeId. meta.title is used later for the
     * route.
     */
    private fun saveSuggestion(meta: SuggestionItem.Meta) {
        // Products open only after the save finishes, whether it succeeds or fails. The filter update in withErrorFallback runs
        // on completion and on error alike.
        disposables.set(
            SAVE_SUGGEST_DISPOSE,
            suggestionInteractor.saveSuggestion(storeId, meta.item)
                .subscribeOn(schedulersFactory.work)
                .observeOn(schedulersFactory.main)
                .withErrorFallback(meta)
                .onErrorComplete()
                .subscribe { openSearchProducts(meta) }
        )
    }

    // Whatever the save result, the current filter takes the chosen text as its search
    private fun Completable.withErrorFallback(meta: SuggestionItem.Meta) = doOnEvent { exception ->
        rxFilterManager.getCurrentFilter().let { rxFilterManager.updateCurrentFilter(Filter(meta.item.text, location = it.location, meta = it.meta)) }
    }

    /**
     * The keyboard is hidden before routing. The route carries this store's id, the filled search
     * bar mode, the suggestion title and a fixed filter key.
     */
    private fun openSearchProducts(meta: SuggestionItem.Meta) {
        postEvent(HideSoftKeyboard())
        postEvent(StoreRouteEvent.SearchProductsRoute(storeId, TitleSearchAppBarType.FilledSearchInput, meta.title, "STORE_SEARCH_FILTER_KEY"))
    }

    /**
     * Starting a search only refreshes suggestions. Nothing is saved and no route is posted until
     * AcceptSearch or a non-suggest click arrives.
     */
    private fun startSearch(query: String) {
        loadSuggests(query)
    }

    private fun initSearch() {
        // The order matters: the current filter is read only after the delegate call, so both the
        // shown query and the first suggestion load use the filter that is current after the
        // switch.
        storeFilterDelegate.switchToStoreSearchFilter()
        val query = rxFilterManager.getCurrentFilter().search
        postViewState(StoreSearchQueryViewState(query = query))
        loadSuggests(query)
    }

    /**
     * A failed load posts an Error event and no new view state.
     */
    private fun loadSuggests(query: String) {
        disposables.set(
            SUGGESTS_DISPOSE,
            suggestionInteractor.loadSuggestion(query, storeId, emptyMap())
                .subscribeOn(schedulersFactory.work)
                .observeOn(schedulersFactory.main)
                .subscribe(this::updateSuggests, this::showThrowable)
        )
    }

    private fun showThrowable(throwable: Throwable) {
        postEvent(Error(throwable))
    }

    /**
     * Every result builds a fresh state with a null query, so doOnQuery is skipped for it and the
     * input text is left alone.
     */
    private fun updateSuggests(list: List<SuggestionItem>) = postViewState(StoreSearchQueryViewState(suggests = list))
}
