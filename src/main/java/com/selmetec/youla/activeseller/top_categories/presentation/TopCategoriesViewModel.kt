/*
 * Loads the top categories through the interactor, maps them to adapter items and publishes each
 * new view state. Init and Retry events both start that load, and a category click becomes a
 * navigation event carrying the category and its order. Every state change goes through one
 * consumer, so the stored state and the posted state stay the same.
 */
package com.selmetec.youla.activeseller.top_categories.presentation

import com.selmetec.youla.activeseller.top_categories.domain.ActiveSellerTopCategoriesInteractor
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.mapper.category.CategoryListToCategoryItemListMapper
import com.selmetec.youla.models.YAdapterItemFactory
import com.selmetec.youla.models.events.BaseUiEvent
import com.selmetec.youla.utils.rx.SchedulersFactory
import com.selmetec.youla.presentation.viewmodel.BaseVm
import javax.inject.Inject

class TopCategoriesViewModel @Inject constructor(
    private val interactor: ActiveSellerTopCategoriesInteractor,
    private val categoryMapper: CategoryListToCategoryItemListMapper,
    private val schedulersFactory: SchedulersFactory,
    private val itemFactory: YAdapterItemFactory
) : BaseVm<TopCategoriesViewState>() {

    private var viewState = TopCategoriesViewState()

    private val stateConsumer: (TopCategoriesViewState) -> Unit = { state ->
        viewState = state
        postViewState(viewState)
    }

    private fun loadTopCategories() {
        // A second Init or Retry while a request is still running is ignored, so overlapping loads
        // are not started.
        if (viewState.isLoading) return
        // Fetching and mapping run on the work scheduler and state updates on the main one. A
        // success clears any earlier placeholder.
        disposables += interactor.getTopCategories()
            .map { categories -> categoryMapper.map(categories) }
            .subscribeOn(schedulersFactory.work)
            .observeOn(schedulersFactory.main)
            .doOnSubscribe { stateConsumer(viewState.copy(isLoading = true)) }
            .subscribe(
                { stateConsumer(viewState.copy(items = it, isLoading = false, dummy = null)) },
                { throwable ->
                    val emptyItem = itemFactory.getEmptyItem(throwable.cause ?: throwable)
                    // On failure the items already shown are kept. The placeholder is built from
                    // the wrapped cause when there is one, else from the error itself.
                    stateConsumer(viewState.copy(isLoading = false, dummy = emptyItem))
                }
            )
    }

    override fun accept(event: com.selmetec.youla.presentation.events.UIEvent) {
        // Events other than these three are ignored.
        when (event) {
            is TopCategoriesUiAction.Init -> loadTopCategories()
            is TopCategoriesUiAction.Retry -> loadTopCategories()
            is BaseUiEvent.CategoryClick -> onCategoryClick(event)
        }
    }

    private fun onCategoryClick(event: BaseUiEvent.CategoryClick) {
        postEvent(TopCategoriesRouteAction.OpenCreateProduct(event.category, event.category.order))
    }
}
