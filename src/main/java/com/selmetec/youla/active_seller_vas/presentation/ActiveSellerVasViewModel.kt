/*
 * Drives the active seller VAS screen through a reduktor Store. UI events become actions posted to
 * the store's initializer, and the reducer and logic side effect then produce new states. Each
 * state is mapped to an ActiveSellerVasViewState and posted. Router actions come out as news, and
 * are delivered as one-off events on the main scheduler. Both subscriptions are kept in
 * disposables under separate keys.
 */
package com.selmetec.youla.active_seller_vas.presentation

import com.selmetec.youla.active_seller_vas.domain.ActiveSellerVasLogicSideEffect
import com.selmetec.youla.active_seller_vas.domain.ActiveSellerVasReducer
import com.selmetec.youla.active_seller_vas.domain.ActiveSellerVasState
import com.selmetec.youla.adapter.VasUIEvent
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.utils.rx.SchedulersFactory
import com.selmetec.youla.presentation.viewmodel.BaseVm
import selletor.reduktor.core.common.ActionsInitializer
import selletor.reduktor.core.ext.post
import selletor.reduktor.rxjava2.Store
import selletor.reduktor.rxjava2.common.NewsSideEffect
import javax.inject.Inject
import timber.log.Timber

class ActiveSellerVasViewModel @Inject constructor(
        reducer: ActiveSellerVasReducer,
        logicSideEffect: ActiveSellerVasLogicSideEffect,
        schedulersFactory: SchedulersFactory,
        private val viewStateMapper: ActiveSellerVasViewStateMapper
) : BaseVm<ActiveSellerVasViewState>() {

    /**
     * Updated with every state the store emits. It is still null while store is being built, so
     * the store always starts from a default ActiveSellerVasState().
     */
    private var currentState: ActiveSellerVasState? = null
    /**
     * Must stay declared before store, which reads it while initialising. Every action from accept
     * is posted through it.
     */
    private val actionsInitializer = ActionsInitializer<ActiveSellerVasAction, ActiveSellerVasState>()

    private val store = Store(
            currentState
                    ?: ActiveSellerVasState(),
            reducer,
            initializers = listOf(actionsInitializer),
            sideEffects = listOf(logicSideEffect, initRouterActions(schedulersFactory))
    ) { message ->
        Timber.d("ActiveSellerVas | $message")
    }.apply {
        // Each new state is saved in currentState before it is mapped and posted. Errors in the
        // chain are logged with Timber.
        disposables.set(
                KEY_STATES,
                states.doOnNext { state ->
                    this@ActiveSellerVasViewModel.currentState = state
                }.map(viewStateMapper::map)
                        .doOnError(Timber::e)
                        .subscribe(::postViewState)
        )
    }

    /**
     * Called while the store's arguments are evaluated, so the news subscription is set before the
     * Store itself is constructed.
     */
    private fun initRouterActions(schedulersFactory: SchedulersFactory): NewsSideEffect<ActiveSellerVasAction, ActiveSellerVasState, ActiveSellerVasRouterAction> {
        val sideEffect = NewsSideEffect<ActiveSellerVasAction, ActiveSellerVasState, ActiveSellerVasRouterAction>(ActiveSellerVasRouterAction::class.java)
        disposables.set(
                KEY_APPOINTMENTS_STATE,
                sideEffect.news
                        .observeOn(schedulersFactory.main)
                        .subscribe(::postEvent)
        )
        return sideEffect
    }

    /**
     * Events that match no branch, including null, are ignored. A selected promotion becomes a
     * Select action carrying the promotion's alias, and a link is posted as a router action.
     */
    override fun accept(uiEvent: com.selmetec.youla.presentation.events.UIEvent?) {
        when (uiEvent) {
            is VasUIEvent.SelectedPromotion -> {
                actionsInitializer.actions.post(
                        ActiveSellerVasUiAction.Select(uiEvent.meta.alias)
                )
            }
            is VasUIEvent.OpenLink -> {
                actionsInitializer.actions.post(
                        ActiveSellerVasRouterAction.OpenLink(uiEvent.link)
                )
            }
            is ActiveSellerVasUiAction -> {
                // Events that are already store UI actions are posted unchanged.
                actionsInitializer.actions.post(uiEvent)
            }
        }
    }

    companion object {
        private const val KEY_STATES = "active_seller_vaS_changes_key"
        private const val KEY_APPOINTMENTS_STATE = "active_seller_vas_router_key"
    }
}
