/*
 * Drives the portfolio settings screen through a reduktor Store. UI events become PortfolioActions
 * that are posted into the actions initializer, and the store reduces them into PortfolioState.
 * Each new state is saved to the SavedStateHandle and mapped into a PortfolioSettingsViewState for
 * the view. Router and view actions emitted as news are switched to the main thread and posted as
 * events. The starting state is a previously saved state if one exists, otherwise it is built from
 * the PortfolioSettingsInitData. On clear, the store is released, upload events are unsubscribed
 * and the repository cache is cleared.
 */
package com.selmetec.youla.portfolio.presentation.portfolio_settings

import androidx.lifecycle.SavedStateHandle
import com.selmetec.youla.base.utils.ktx.lazyNone
import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.di.factory.ViewModelAssistedFactory
import com.selmetec.youla.domain.provider.ResourceProvider
import com.selmetec.youla.portfolio.R
import com.selmetec.youla.portfolio.data.PortfolioRepository
import com.selmetec.youla.portfolio.di.PortfolioSettingsQualifier
import com.selmetec.youla.portfolio.domain.MediaUploadManagerWrapper
import com.selmetec.youla.portfolio.domain.PortfolioReducer
import com.selmetec.youla.portfolio.domain.action.PortfolioAction
import com.selmetec.youla.portfolio.domain.action.PortfolioRouterAction
import com.selmetec.youla.portfolio.domain.action.PortfolioUiAction
import com.selmetec.youla.portfolio.domain.action.PortfolioViewAction
import com.selmetec.youla.portfolio.domain.initializer.PortfolioGalleryInitializer
import com.selmetec.youla.portfolio.domain.initializer.PortfolioLogicInitializer
import com.selmetec.youla.portfolio.domain.model.PortfolioInitialParams
import com.selmetec.youla.portfolio.domain.model.PortfolioState
import com.selmetec.youla.portfolio.domain.provider.PortfolioExternalUiEventMapper
import com.selmetec.youla.portfolio.domain.side_effect.PortfolioGallerySideEffect
import com.selmetec.youla.portfolio.domain.side_effect.PortfolioLogicSideEffect
import com.selmetec.youla.portfolio.presentation.mapper.PortfolioItemsMapper
import com.selmetec.youla.presentation.adapters.YAdapterItemFactory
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

/**
 * Every emitted state is persisted under this key, and on recreation the state is restored from
 * it.
 */
private val KEY_STATE = PortfolioState::class.java.simpleName

class PortfolioSettingsViewModel @AssistedInject constructor(
    private val mediaUploadManagerWrapper: MediaUploadManagerWrapper,
    private val portfolioRepository: PortfolioRepository,
    @Assisted private val savedStateHandle: SavedStateHandle,
    portfolioGalleryInitializer: PortfolioGalleryInitializer,
    portfolioLogicInitializer: PortfolioLogicInitializer,
    portfolioGallerySideEffect: PortfolioGallerySideEffect,
    portfolioLogicSideEffect: PortfolioLogicSideEffect,
    portfolioReducer: PortfolioReducer,
    schedulersFactory: SchedulersFactory,
    private val externalUiEventMapper: PortfolioExternalUiEventMapper,
    private val resourceProvider: ResourceProvider,
    private val emptyFactory: YAdapterItemFactory,
    @PortfolioSettingsQualifier private val itemsMapper: PortfolioItemsMapper
) : BaseVm<PortfolioSettingsViewState>() {

    /**
     * Entry point for actions: accept posts into its actions stream, and the store receives it as
     * its first middleware.
     */
    private val actionsInitializer = ActionsInitializer<PortfolioAction, PortfolioState>()
    private val store: Store<PortfolioAction, PortfolioState>

    /**
     * Resolved once, the first time a state without a category name is mapped.
     */
    private val defaultTitle = lazyNone {
        loadDefaultTitle()
    }

    init {
        // Each effect is built with the class of the news it carries, router actions or view
        // actions respectively.
        val portfolioRouterEffect = NewsSideEffect<PortfolioAction, PortfolioState, PortfolioRouterAction>(PortfolioRouterAction::class.java)
        val portfolioViewEffect = NewsSideEffect<PortfolioAction, PortfolioState, PortfolioViewAction>(PortfolioViewAction::class.java)

        // Subscribed before the store is built, with each item moved to the main scheduler before
        // it is posted.
        disposables["portfolio_events_key"] = portfolioViewEffect.news
            .observeOn(schedulersFactory.main)
            .subscribe { postEvent(it) }

        disposables["portfolio_router_key"] = portfolioRouterEffect.news
            .observeOn(schedulersFactory.main)
            .subscribe { postEvent(it) }

        // A saved state takes precedence over the init data, so after recreation the screen
        // resumes its last state instead of starting over.
        val initialState = savedStateHandle.get<PortfolioState>(KEY_STATE) ?: createInitialState(savedStateHandle)

        // actionsInitializer must stay in this list, otherwise actions posted from accept never
        // reach the store.
        val middlewares = listOf(actionsInitializer, portfolioGalleryInitializer, portfolioLogicInitializer)
        val news = listOf(portfolioLogicSideEffect, portfolioGallerySideEffect, portfolioRouterEffect, portfolioViewEffect)
        val logger = Logger(::logMessage)

        store = Store(initialState, portfolioReducer, middlewares, news, logger)

        // Each state is saved before it is mapped and posted, so the handle holds every state that
        // gets rendered.
        disposables["portfolio_changes_key"] = store.states
            .doOnNext { saveState(it) }
            .map { toPortfolioViewState(it) }
            .subscribe { postViewState(it) }
    }

    private fun logMessage(it: String) {
        Timber.d("Portfolio | $it")
    }

    private fun saveState(state: PortfolioState) {
        savedStateHandle[KEY_STATE] = state
    }

    /**
     * Throws a NullPointerException when no PortfolioSettingsInitData is stored under its
     * simple-name key. isMyPortfolio is fixed to true for this screen.
     */
    private fun createInitialState(savedStateHandle: SavedStateHandle): PortfolioState {
        val initialParams = savedStateHandle
            .get<PortfolioSettingsInitData>(PortfolioSettingsInitData::class.simpleName!!)!!

        return PortfolioState(PortfolioInitialParams(
            initialParams.categoryId,
            initialParams.categoryName,
            isMyPortfolio = true,
        ))
    }

    private fun loadDefaultTitle(): String = resourceProvider.getString(R.string.master_portfolio)

    private fun getDefaultTitle(): String =
        defaultTitle.value

    private fun toPortfolioViewState(state: PortfolioState): PortfolioSettingsViewState {
        val items = itemsMapper.map(state, isMyPortfolio = true)
        val loading = state.isLoading
        // A load error yields an empty dummy built from its cause when there is one, otherwise
        // from the error itself, and no dummy when there is no error.
        val emptyItem = state.isLoadingError?.let { error ->
            emptyFactory.getEmptyItem(error.cause ?: error)
        }
        val updatingError = state.isUpdatingError?.getMessageType(resourceProvider)
        // Example: a categoryName of null gives the master_portfolio string as the toolbar title.
        val toolbarTitle = state.initialParams.categoryName ?: getDefaultTitle()

        return PortfolioSettingsViewState(items, emptyItem, loading, updatingError, toolbarTitle)
    }

    override fun onCleared() {
        super.onCleared()

        // Tears down the store, then stops upload event handling and clears the repository's
        // cached data.
        store.release()
        mediaUploadManagerWrapper.unsubscribeFromUploadEvents()
        portfolioRepository.clearCache()
    }

    /**
     * PortfolioUiAction events go straight to the store. Any other event is translated by the
     * mapper, and a null result is dropped.
     */
    override fun accept(event: UIEvent) {
        if (event is PortfolioUiAction) {
            actionsInitializer.actions.post(event)
        } else {
            externalUiEventMapper.map(event)?.run {
                actionsInitializer.actions.post(this)
            }
        }
    }

    /**
     * Dagger supplies every dependency except the SavedStateHandle, which is passed in when the
     * view model is created.
     */
    @AssistedFactory
    interface Factory : ViewModelAssistedFactory<PortfolioSettingsViewModel>
}
