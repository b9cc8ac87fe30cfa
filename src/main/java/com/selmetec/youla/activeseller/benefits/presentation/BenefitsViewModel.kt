/*
 * Runs the active-seller benefits screen on a reduktor Store and keeps its state across process
 * death in the SavedStateHandle. UI events and results from other screens enter through accept and
 * are posted as actions into the store via the actions initializer. The reducer and the logic side
 * effect then produce new states. Each state is saved, mapped to a view state and posted. Router
 * actions surface through a separate navigation side effect, whose news is posted as events on the
 * main scheduler.
 */
package com.selmetec.youla.activeseller.benefits.presentation

import android.app.Activity
import androidx.lifecycle.SavedStateHandle
import com.selmetec.youla.activeseller.benefits.domain.BenefitsReducer
import com.selmetec.youla.activeseller.benefits.domain.model.ActiveSellerInitData
import com.selmetec.youla.activeseller.benefits.domain.model.BenefitsState
import com.selmetec.youla.activeseller.benefits.domain.side_effect.BenefitsLogicSideEffect
import com.selmetec.youla.activeseller.benefits.presentation.model.ActiveSellerChooseProductResult
import com.selmetec.youla.activeseller.benefits.presentation.model.ActiveSellerCreateProductResult
import com.selmetec.youla.activeseller.benefits.presentation.model.ActiveSellerPromoteProductResult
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
import org.reactivestreams.Subscription
import timber.log.Timber

class BenefitsViewModel @AssistedInject constructor(
    @Assisted private val savedStateHandle: SavedStateHandle,
    schedulersFactory: SchedulersFactory,
    logicSideEffect: BenefitsLogicSideEffect,
    benefitsReducer: BenefitsReducer,
    private val viewStateMapper: BenefitsViewStateMapper
) : BaseVm<BenefitsViewState>() {

    /**
     * Entry point for actions into the store; every action from accept and handleResult is posted
     * here rather than to the store directly.
     */
    private val actionsInitializer = ActionsInitializer<BenefitsAction, BenefitsState>()
    private val store: Store<BenefitsAction, BenefitsState>

    init {
        // Must exist before the store is built, because it is passed in the store's sideEffects
        // list.
        val navSideEffect = NewsSideEffect<BenefitsAction, BenefitsState, BenefitsRouterAction>(BenefitsRouterAction::class.java)
        disposables["benefits_router_key"] = navSideEffect.news
            .observeOn(schedulersFactory.main)
            .subscribe { postEvent(it) }

        // A saved state takes precedence, so a restored screen keeps its data; otherwise the
        // screen must have been opened with ActiveSellerInitData under initDataKey, or the !!
        // throws.
        val initialState = getSavedState() ?: BenefitsState(
            initData = savedStateHandle.get<ActiveSellerInitData>(initDataKey)!!
        )
        store = Store(
            initialState = initialState,
            reducer = benefitsReducer,
            initializers = listOf(actionsInitializer),
            sideEffects = listOf(logicSideEffect, navSideEffect),
            logger = { logDebug(it) }
        )

        // doOnNext runs before map, so every state is persisted before its view state is posted.
        disposables["benefits_changes_key"] = store.states
            .doOnNext(::onStatesChanged)
            .map(::mapToViewState)
            .doOnSubscribe(::onStatesSubscribed)
            .subscribe(::postViewState)
    }

    private fun logDebug(it: String) = Timber.d("Benefits | $it")

    private fun onStatesChanged(state: BenefitsState) {
        saveState(state)
    }

    private fun mapToViewState(state: BenefitsState): BenefitsViewState {
        return viewStateMapper.map(state)
    }

    /**
     * Init is sent only when nothing was saved under stateKey at subscription time, so a restored
     * screen does not start over.
     */
    private fun onStatesSubscribed(subscription: Subscription) {
        if (getSavedState() == null) {
            accept(BenefitsUiAction.Init())
        }
    }

    private fun getSavedState(): BenefitsState? {
        return savedStateHandle[stateKey]
    }

    /**
     * Result types not listed here are ignored.
     */
    private fun handleResult(result: Any?) {
        when (result) {
            is ActiveSellerPromoteProductResult -> {
                actionsInitializer.actions.post(
                    BenefitsUiAction.OpenProductAfterVas(result.productId)
                )
            }
            is ActiveSellerCreateProductResult -> {
                // A cancelled or failed product creation leaves the screen as it is; only
                // RESULT_OK triggers a reload.
                if (result.result == Activity.RESULT_OK) {
                    actionsInitializer.actions.post(BenefitsUiAction.Reload())
                }
            }
            is ActiveSellerChooseProductResult -> {
                actionsInitializer.actions.post(
                    BenefitsUiAction.Promote(
                        result.productId,
                        result.productName,
                        result.productImg,
                        result.productPrice
                    )
                )
            }
        }
    }

    private fun saveState(value: BenefitsState) {
        savedStateHandle[stateKey] = value
    }

    /**
     * Events that are neither results nor BenefitsUiAction are dropped.
     */
    override fun accept(event: com.selmetec.youla.presentation.events.UIEvent) {
        when (event) {
            is BaseUiEvent.Result<*> -> handleResult(event.result)
            is BenefitsUiAction -> actionsInitializer.actions.post(event)
        }
    }

    @AssistedFactory
    interface Factory : ViewModelAssistedFactory<BenefitsViewModel>
}
