/*
 * Keeps the safe-deal screen's state in a reduktor Store, saves each new state to the
 * SavedStateHandle and posts a mapped view state to the UI. UI actions and activity results are
 * turned into actions and posted into the store through the ActionsInitializer. Route actions that
 * the store's NewsSideEffect emits are sent to the UI as one-off events on the main scheduler. The
 * store starts from the saved state if there is one, otherwise from a default state, and Init is
 * sent only when nothing was saved.
 */
package com.selmetec.youla.safe_deal.presentation

import androidx.lifecycle.SavedStateHandle

import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.di.factory.ViewModelAssistedFactory
import com.selmetec.youla.presentation.events.BaseUiEvent
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.viewmodel.BaseVm
import com.selmetec.youla.safe_deal.domain.SafeDealAction
import com.selmetec.youla.safe_deal.domain.SafeDealLogicSideEffect
import com.selmetec.youla.safe_deal.domain.SafeDealReducer
import com.selmetec.youla.safe_deal.domain.SafeDealRouteAction
import com.selmetec.youla.safe_deal.domain.SafeDealState
import com.selmetec.youla.safe_deal.domain.SafeDealUiAction

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

import selletor.reduktor.core.common.ActionsInitializer
import selletor.reduktor.core.ext.post
import selletor.reduktor.rxjava2.Store
import selletor.reduktor.rxjava2.common.NewsSideEffect

import org.reactivestreams.Subscription

import timber.log.Timber

class SafeDealViewModel @AssistedInject constructor(
    @Assisted private val savedStateHandle: SavedStateHandle,
    schedulersFactory: SchedulersFactory,
    reducer: SafeDealReducer,
    logicSideEffect: SafeDealLogicSideEffect,
    mapper: SafeDealViewStateMapper
) : BaseVm<SafeDealViewState>() {

    private fun log(msg: String) = Timber.d("SafeDeal | $msg")

    /**
     * This must be declared before the store, because Kotlin runs property initializers in order
     * and the store's side-effect list reads this property.
     */
    private val newsSideEffect =
        NewsSideEffect<SafeDealAction, SafeDealState, SafeDealRouteAction>(SafeDealRouteAction::class.java).apply {
            disposables[SAFE_DEAL_ROUTER_KEY] = news
                .observeOn(schedulersFactory.main)
                .subscribe { postEvent(it) }
        }

    //region state
    private val actionsInitializer = ActionsInitializer<SafeDealAction, SafeDealState>()

    /**
     * Runs on subscription, before the first state reaches saveState, so the handle still holds
     * only a state restored from before; a restored screen skips Init.
     */
    private fun requestInitIfEmpty(s: Subscription) {
        if (savedStateHandle.get<SafeDealState>(KEY_STATE) == null) {
            accept(SafeDealUiAction.Init())
        }
    }

    private fun saveState(s: SafeDealState) {
        savedStateHandle.set(KEY_STATE, s)
    }

    /**
     * The saved state, when present, is used as the initial state so the screen resumes where it
     * was.
     */
    private val store = Store<SafeDealAction, SafeDealState>(
        savedStateHandle.get<SafeDealState>(KEY_STATE) ?: SafeDealState(),
        reducer,
        listOf(actionsInitializer),
        listOf(
            logicSideEffect,
            newsSideEffect
        ),
        ::log
    )
        .also {
            // The raw domain state is saved before mapping, so it is what gets restored later, not
            // the view state.
            disposables[SAFE_DEAL_CHANGES_KEY] = it.states
                .observeOn(schedulersFactory.main)
                .doOnNext(::saveState)
                .map(mapper::map)
                .doOnSubscribe(::requestInitIfEmpty)
                .subscribe(::postViewState)
        }
    //endregion state

    override fun accept(uiEvent: UIEvent) {
        // Any other UIEvent type is ignored.
        when (uiEvent) {
            is SafeDealUiAction -> actionsInitializer.actions.post(uiEvent)
            is BaseUiEvent.ActivityResult -> handleActivityResult(uiEvent)
        }
    }

    private fun handleActivityResult(uiEvent: BaseUiEvent.ActivityResult) {
        when (uiEvent.requestCode) {
            // Only this request code is handled; other activity results are dropped.
            1023 -> {
                actionsInitializer.actions.post(SafeDealUiAction.OrderActivityResult())
            }
        }
    }

    @AssistedFactory
    interface Factory : ViewModelAssistedFactory<SafeDealViewModel>
}
