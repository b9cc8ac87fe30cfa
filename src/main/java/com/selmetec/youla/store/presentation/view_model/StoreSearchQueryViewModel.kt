/*
 * Drives a store search screen. Events arrive through accept, suggestions for the typed query are
 * loaded for the store id held by the shared StoreViewModel, and each result is pushed to the view
 * as a state through states. Picking a suggestion or accepting a query saves it as a suggestion.
 * When the save succeeds, the current filter's search text is replaced and the view is sent to
 * product results. Init switches the filter manager to a store-specific key and Back removes that
 * filter, so StoreViewModel.initData must already be set before Init runs.
 */
package com.selmetec.youla.store.presentation.view_model

import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.filters.data.model.SearchSuggestion
import com.selmetec.youla.filters.api.data.RxFilterManager
import com.selmetec.youla.filters.domain.interactor.SuggestionInteractor
import com.selmetec.youla.filters.domain.model.Filter
import com.selmetec.youla.filters.domain.model.SuggestionItem
import com.selmetec.youla.filters.domain.model.SuggestionItemMeta
import com.selmetec.youla.filters.presentation.model.SuggestionUIEvent
import com.selmetec.youla.models.YServiceEvent
import com.selmetec.youla.models.events.BaseUiEvent
import com.selmetec.youla.store.domain.models.StoreRouteEvent
import com.selmetec.youla.store.presentation.models.StoreUIEvent
import com.selmetec.youla.utils.rx.SchedulersFactory
import com.selmetec.youla.utils.rx.transform
import com.selmetec.youla.vm.BaseVm

import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.processors.PublishProcessor

import javax.inject.Inject

class StoreSearchQueryViewModel
@Inject
constructor(private val storeViewModel: StoreViewModel,
            private val suggestionInteractor: SuggestionInteractor,
            private val schedulersFactory: SchedulersFactory,
            private val rxFilterManager: RxFilterManager) : BaseVm() {
    // A PublishProcessor keeps no last value, so states posted before the view subscribes are
    // lost.
    private val processor = PublishProcessor.create<StoreSearchQueryViewState>()
    val states: Flowable<StoreSearchQueryViewState> = processor

    // Event types not listed here fall through to the empty else branch and are ignored.
    public override fun accept(event: UIEvent) = when (event) {
        is BaseUiEvent.Init -> initSuggestions()
        is BaseUiEvent.Back -> {
            rxFilterManager.removeFilterByKey("STORE_SEARCH_FILTER_KEY")
            postEvent(com.selmetec.youla.presentation.events.BaseRouteEvent.Back())
        }
        is StoreUIEvent.StartSearch -> handleStartSearch(event.query)
        is StoreUIEvent.AcceptSearch -> handleAcceptSearch(event.query)
        is SuggestionUIEvent.Click.SearchClick -> {
            // A suggest click copies the title into the query field and reloads suggestions for
            // it. Any other click hides the keyboard, saves the item and applies it as the search.
            if(event.isSuggestClick) {
                postState(StoreSearchQueryViewState(query = event.meta.title))
                handleStartSearch(event.meta.title)
            } else {
                postEvent(YServiceEvent.HideKeyboard())
                handleSelectSuggest(event.meta)
            }
        }
        else -> {}
    }

    private fun initSuggestions() {
        rxFilterManager.switchFilterByKey("STORE_SEARCH_FILTER_KEY")
        // The store-specific filter is current after the switch, so its saved search text seeds
        // both the query field and the first suggestion load.
        val initQuery = rxFilterManager.getCurrentFilter().search
        postState(StoreSearchQueryViewState(query = initQuery))
        loadSuggestions(initQuery)
    }

    private fun handleStartSearch(it: String) = loadSuggestions(it)

    private fun handleAcceptSearch(it: String) {
        // Empty queries are ignored. A non-empty typed query is wrapped as a SearchSuggestion and
        // goes down the same save path as a picked suggestion.
        if (it.isEmpty()) return
        handleSelectSuggest(SuggestionItemMeta(
            item = SearchSuggestion(it),
            title = it,
            isSuggestClick = it.isNotEmpty()))
    }

    // The route is posted only when the save emits true. By then prepareFilter has already put the
    // new search text into the current filter.
    private fun handleSelectSuggest(meta: SuggestionItemMeta) = saveSuggestion(meta).subscribe({
        if(it) {
            postEvent(YServiceEvent.HideKeyboard())
            postEvent(StoreRouteEvent.SearchProductsRoute())
        }
    }, ::showThrowable).run { addDisposable("save_suggest", this) }


    // Every load registers its subscription under the same "suggest" key and sends no extra
    // params.
    private fun loadSuggestions(initQuery: String) = suggestionInteractor.loadSuggestion(query = initQuery,
            storeId = storeViewModel.initData.storeId,
            params = emptyMap())
            .transform(schedulersFactory)
            .subscribe(::updateSuggests, ::showThrowable).run {
                addDisposable("suggest", this)
            }

    // This state carries only suggests, so its query is null and the view's query field is left
    // unchanged.
    private fun updateSuggests(it: List<SuggestionItem>) {
        postState(StoreSearchQueryViewState(suggests = it))
    }

    private fun showThrowable(throwable: Throwable) {
        postEvent(YServiceEvent.Error(throwable))
    }

    private fun postState(state: StoreSearchQueryViewState) {
        processor.onNext(state)
    }

    // prepareFilter is chained after transform, so the filter is updated when the result reaches
    // the subscriber side.
    private fun saveSuggestion(meta: SuggestionItemMeta) = suggestionInteractor.saveSuggestion(storeViewModel.initData.storeId, meta.item)
            .transform(schedulersFactory)
            .prepareFilter(meta)

    private fun Single<Boolean>.prepareFilter(meta: SuggestionItemMeta): Single<Boolean> {
        // doOnEvent runs before the subscriber's callback, so the filter is updated before the
        // route event is posted.
        return doOnEvent { success, _ ->
            if(success) {
                rxFilterManager.apply {
                    val currentFilter = getCurrentFilter()
                    // The new filter keeps the current location and meta, takes the saved item's
                    // text as its search and sets limit to 0.
                    updateCurrentFilter(Filter(search = meta.item.text,
                            location = currentFilter.location,
                            limit = 0,
                            meta = currentFilter.meta))
                }
            }
        }
    }
}
