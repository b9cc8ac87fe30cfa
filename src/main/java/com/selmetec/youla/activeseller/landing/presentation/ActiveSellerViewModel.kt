/*
 * Runs the landing screen through a reducer store. UI actions enter the store through
 * `actionsInitializer`, and the reducer and logic side effect produce new states. Each state is
 * written to `SavedStateHandle`, mapped to a view state and posted. Router actions are picked out
 * by `NewsSideEffect` and posted as events on the main scheduler. The first state comes from saved
 * state if there is one, otherwise from required init data, and `Init` is only dispatched when
 * nothing was saved, so a restored screen does not load again.
 */
package com.selmetec.youla.activeseller.landing.presentation

import android.app.Activity
import androidx.lifecycle.SavedStateHandle
import com.selmetec.youla.activeseller.landing.domain.ActiveSellerLogicSideEffect
import com.selmetec.youla.activeseller.landing.domain.ActiveSellerReducer
import com.selmetec.youla.activeseller.landing.domain.model.ActiveSellerInitData
import com.selmetec.youla.activeseller.landing.domain.model.ActiveSellerState
import com.selmetec.youla.activeseller.landing.domain.model.reult.ActiveSellerChooseProductResultEmpty
import com.selmetec.youla.activeseller.landing.domain.model.reult.ActiveSellerCreateProductResult
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.di.ViewModelAssistedFactory
import com.selmetec.youla.presentation.events.BaseUiEvent
import com.selmetec.youla.utils.rx.SchedulersFactory
import com.selmetec.youla.presentation.viewmodel.BaseVm
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import selletor.reduktor.core.common.ActionsInitializer
import selletor.reduktor.core.ext.post
import selletor.reduktor.rxjava2.Store
import selletor.reduktor.rxjava2.common.NewsSideEffect
import timber.log.Timber

class ActiveSellerViewModel @AssistedInject constructor(
    @Assisted private val savedState: SavedStateHandle,
    schedulersFactory: SchedulersFactory,
    logicSideEffect: ActiveSellerLogicSideEffect,
    benefitsReducer: ActiveSellerReducer,
    private val viewStateMapper: ActiveSellerViewStateMapper
) : BaseVm<ActiveSellerViewState>() {

    /**
     * The store's action source; `accept` and `handleResult` both push actions into its `actions`
     * stream.
     */
    private val actionsInitializer = ActionsInitializer<ActiveSellerLandingAction, ActiveSellerState>()

    private val store: Store<ActiveSellerLandingAction, ActiveSellerState>

    init {
        // Given the router action class so that its `news` stream carries
        // `ActiveSellerLandingRouterAction` events out of the store.
        val newsSideEffect = NewsSideEffect<ActiveSellerLandingAction, ActiveSellerState, ActiveSellerLandingRouterAction>(
            ActiveSellerLandingRouterAction::class.java
        )

        val newsEvents = newsSideEffect.news
            .observeOn(schedulersFactory.main)

        // Kept under its own key in `disposables`, separate from the state subscription.
        disposables.set(
            BENEFITS_ROUTER_NEWS_KEY,
            newsEvents.subscribe(::postEvent)
        )

        // Saved state takes precedence over init data; if neither is present, the `!!` throws, so
        // init data must be placed under `initDataKey` before the view model is created.
        val initialState: ActiveSellerState = loadSavedState()
            ?: ActiveSellerState(initData = savedState.get<ActiveSellerInitData>(initDataKey)!!)

        store = Store(
            initialState,
            benefitsReducer,
            listOf(actionsInitializer),
            listOf(logicSideEffect, newsSideEffect),
            ::logState
        )

        // Every state is saved before mapping, so a recreated view model starts from the latest
        // state rather than from init data.
        val states = store.states
            .doOnNext(::saveState)
            .map(viewStateMapper::map)
            .doOnSubscribe {
                // Checked when the subscription below is made: a fresh screen gets `Init`, while a
                // restored one skips it.
                if (loadSavedState() == null) {
                    accept(ActiveSellerLandingUiAction.Init())
                }
            }

        disposables.set(
            BENEFITS_CHANGES_KEY,
            states.subscribe(::postViewState)
        )
    }

    private fun logState(state: String) {
        Timber.d("Benefits | $state")
    }

    private fun loadSavedState(): ActiveSellerState? = savedState[stateKey]

    private fun saveState(value: ActiveSellerState) {
        savedState[stateKey] = value
    }

    /**
     * Activity results arrive wrapped in `BaseUiEvent.Result`, landing UI actions go straight to
     * the store, and other events are ignored.
     */
    override fun accept(event: com.selmetec.youla.presentation.events.UIEvent) {
        when (event) {
            is BaseUiEvent.Result<*> -> handleResult(event.result)
            is ActiveSellerLandingUiAction -> post(actionsInitializer.actions, event)
        }
    }

    private fun handleResult(result: Any?) {
        when (result) {
            is ActiveSellerCreateProductResult -> {
                // Only `RESULT_OK` triggers a reload; any other result code leaves the state
                // unchanged.
                if (result.result == Activity.RESULT_OK) {
                    post(actionsInitializer.actions, ActiveSellerLandingUiAction.Reload())
                }
            }
            is ActiveSellerChooseProductResultEmpty -> {
                // An empty choose-product result closes the landing by sending `Close` to the
                // store.
                post(actionsInitializer.actions, ActiveSellerLandingUiAction.Close())
            }
        }
    }

    @AssistedFactory
    interface Factory : ViewModelAssistedFactory<ActiveSellerViewModel>

    companion object {
        private const val BENEFITS_ROUTER_NEWS_KEY = "benefits_router_key"
        private const val BENEFITS_CHANGES_KEY = "benefits_changes_key"
    }
}
