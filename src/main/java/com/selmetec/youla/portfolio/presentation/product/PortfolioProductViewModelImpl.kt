/*
 * Connects the portfolio product screen to a reducer-driven store, with UI events going in as
 * actions and store states coming out as view states. `accept` feeds actions into
 * `actionsInitializer`, which is one of the store's initializers. Each new `PortfolioState` is
 * first saved to the `SavedStateHandle`, then turned into Loading, Empty or Data and posted.
 * Router and view actions caught by the two news side effects come back as UI events on the main
 * scheduler. `onCleared` shuts down the store, the upload subscription and the repository cache.
 */
package com.selmetec.youla.portfolio.presentation.product

import androidx.lifecycle.SavedStateHandle
import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.di.factory.ViewModelAssistedFactory
import com.selmetec.youla.domain.provider.ResourceProvider
import com.selmetec.youla.portfolio.data.PortfolioRepository
import com.selmetec.youla.portfolio.di.PortfolioProductQualifier
import com.selmetec.youla.portfolio.domain.MediaUploadManagerWrapper
import com.selmetec.youla.portfolio.domain.PortfolioReducer
import com.selmetec.youla.portfolio.domain.action.PortfolioAction
import com.selmetec.youla.portfolio.domain.action.PortfolioRouterAction
import com.selmetec.youla.portfolio.domain.action.PortfolioUiAction
import com.selmetec.youla.portfolio.domain.action.PortfolioViewAction
import com.selmetec.youla.portfolio.domain.initializer.PortfolioGalleryInitializer
import com.selmetec.youla.portfolio.domain.initializer.PortfolioLogicInitializer
import com.selmetec.youla.portfolio.domain.model.PortfolioState
import com.selmetec.youla.portfolio.domain.provider.PortfolioExternalUiEventMapper
import com.selmetec.youla.portfolio.domain.side_effect.PortfolioGallerySideEffect
import com.selmetec.youla.portfolio.domain.side_effect.PortfolioLogicSideEffect
import com.selmetec.youla.portfolio.domain.side_effect.PortfolioProductLogicSideEffect
import com.selmetec.youla.portfolio.presentation.mapper.PortfolioItemsMapper
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.viewmodel.BaseVm
import com.selmetec.youla.utils.ktx.getMessageType
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import selletor.reduktor.core.Logger
import selletor.reduktor.core.common.ActionsInitializer
import selletor.reduktor.core.ext.post
import selletor.reduktor.rxjava2.Store
import selletor.reduktor.rxjava2.common.NewsSideEffect
import timber.log.Timber

// Key under which the store state is kept in the SavedStateHandle
private val KEY_STATE = PortfolioProductViewState::class.java.simpleName

class PortfolioProductViewModelImpl @AssistedInject constructor(
    private val mediaUploadManager: MediaUploadManagerWrapper,
    private val portfolioRepository: PortfolioRepository,
    @Assisted private val savedStateHandle: SavedStateHandle,
    portfolioGalleryInitializer: PortfolioGalleryInitializer,
    portfolioLogicInitializer: PortfolioLogicInitializer,
    portfolioGallerySideEffect: PortfolioGallerySideEffect,
    portfolioLogicSideEffect: PortfolioLogicSideEffect,
    portfolioProductLogicSideEffect: PortfolioProductLogicSideEffect,
    portfolioReducer: PortfolioReducer,
    schedulersFactory: SchedulersFactory,
    private val externalUiEventMapper: PortfolioExternalUiEventMapper,
    private val resourceProvider: ResourceProvider,
    @PortfolioProductQualifier private val itemsMapper: PortfolioItemsMapper,
) : BaseVm<PortfolioProductViewState>(), PortfolioProductViewModel {

    @AssistedFactory
    interface Factory : ViewModelAssistedFactory<PortfolioProductViewModelImpl>

    /**
     * This is how outside actions reach the store: `accept` posts to its `actions`, and it is also
     * passed to the store as an initializer.
     */
    private val actionsInitializer = ActionsInitializer<PortfolioAction, PortfolioState>()
    private val store: Store<PortfolioAction, PortfolioState>

    init {
        /**
         * Each `NewsSideEffect` is tied to one action class, and its `news` stream is what gets
         * posted as events below. These side effects take part only because they are in the
         * store's `sideEffects` list.
         */
        val portfolioRouterSideEffect = NewsSideEffect<PortfolioAction, PortfolioState, PortfolioRouterAction>(PortfolioRouterAction::class.java)
        val portfolioViewSideEffect = NewsSideEffect<PortfolioAction, PortfolioState, PortfolioViewAction>(PortfolioViewAction::class.java)

        disposables.set(
            "portfolio_events_key",
            portfolioViewSideEffect.news
                .observeOn(schedulersFactory.main)
                .subscribe { postEvent(it) }
        )
        disposables.set(
            "portfolio_router_key",
            portfolioRouterSideEffect.news
                .observeOn(schedulersFactory.main)
                .subscribe { postEvent(it) }
        )
        /**
         * A state saved under `KEY_STATE` by `saveState` is restored here. When none is stored,
         * the store starts from a default `PortfolioState`.
         */
        val initialState = savedStateHandle.get<PortfolioState>(KEY_STATE) ?: PortfolioState()
        store = Store(
            initialState = initialState,
            reducer = portfolioReducer,
            initializers = listOf(
                actionsInitializer,
                portfolioGalleryInitializer,
                portfolioLogicInitializer,
            ),
            sideEffects = listOf(
                portfolioProductLogicSideEffect,
                portfolioLogicSideEffect,
                portfolioGallerySideEffect,
                portfolioRouterSideEffect,
                portfolioViewSideEffect,
            ),
            logger = Logger { logMessage(it) }
        )
        /**
         * The domain `PortfolioState` is saved before mapping, not the view state. This keeps the
         * saved type matching what the restore above reads back.
         */
        disposables.set(
            "portfolio_changes_key",
            store.states
                .doOnNext { state -> saveState(state) }
                .map { state -> state.toPortfolioViewState() }
                .subscribe { viewState -> postViewState(viewState) }
        )
    }

    private fun logMessage(it: String) {
        Timber.d("PortfolioProduct | $it")
    }

    private fun saveState(state: PortfolioState) {
        savedStateHandle[KEY_STATE] = state
    }

    /**
     * Checks run in priority order. Loading wins even when an error is set. Otherwise, a load
     * error or a null portfolio gives Empty, with the attach button shown according to
     * `showAddPortfolioButton`. Only after that are items mapped.
     */
    private fun PortfolioState.toPortfolioViewState(): PortfolioProductViewState {
        return if (isLoading) {
            PortfolioProductViewState.Loading()
        } else if (isLoadingError != null || portfolio == null) {
            PortfolioProductViewState.Empty(showAttachPortfolioButton = this.showAddPortfolioButton)
        } else {
            val items = itemsMapper.map(this, isMyPortfolio = initialParams.isMyPortfolio)
            // If the portfolio exists but maps to no items, the result is Empty with the button
            // forced off. An `isUpdatingError` does not replace the data; it becomes a message
            // string shown alongside the items.
            if (items.isNotEmpty()) {
                PortfolioProductViewState.Data(
                    items = items,
                    throwable = isUpdatingError?.getMessageType(resourceProvider)
                )
            } else {
                PortfolioProductViewState.Empty(showAttachPortfolioButton = false)
            }
        }
    }

    override fun getCurrentState(): PortfolioProductViewState? {
        return viewStateProcessor.value
    }

    /**
     * The store is released after the base cleanup. Then the upload events are unsubscribed and
     * the repository cache is cleared, so nothing from this screen is left behind.
     */
    override fun onCleared() {
        super.onCleared()
        store.release()
        mediaUploadManager.unsubscribeFromUploadEvents()
        portfolioRepository.clearCache()
    }

    /**
     * `PortfolioUiAction` events go in unchanged. Any other event is translated first, and one the
     * mapper turns into null is dropped.
     */
    override fun accept(event: UIEvent) {
        if (event is PortfolioUiAction) {
            actionsInitializer.actions.post(event)
        } else {
            externalUiEventMapper.map(event)?.let {
                actionsInitializer.actions.post(it)
            }
        }
    }
}
