/*
 * Holds the delivery flow's reduktor Store and exposes its entry and exit points. Actions enter
 * through actionsInitializer, are reduced by the reducer and are handled by the logic side effect.
 * Route and service actions come out as news from two typed side effects. The view model
 * subscribes to service news, and route news serves as the route output. init must run before
 * states or the inner store is used.
 */
package com.selmetec.youla.delivery.impl.internal.presentation.confirmation

import com.selmetec.youla.base.utils.ktx.lazyNone
import com.selmetec.youla.delivery.impl.internal.domain.flow.DeliveryFlowAction
import com.selmetec.youla.delivery.impl.internal.domain.flow.DeliveryFlowLogicSideEffect
import com.selmetec.youla.delivery.impl.internal.domain.flow.DeliveryFlowReducer
import com.selmetec.youla.delivery.impl.internal.domain.flow.DeliveryFlowRouteAction
import com.selmetec.youla.delivery.impl.internal.domain.flow.DeliveryFlowServiceAction
import com.selmetec.youla.delivery.impl.internal.domain.model.DeliveryFlowState
import com.selmetec.youla.di.qualifier.ActivityScope
import selletor.reduktor.core.Logger
import selletor.reduktor.core.common.ActionsInitializer
import selletor.reduktor.rxjava2.Store
import selletor.reduktor.rxjava2.common.NewsSideEffect
import io.reactivex.Flowable
import javax.inject.Inject
import timber.log.Timber

/**
 * Store of delivery flow
 */
@ActivityScope
internal class DeliveryFlowStore @Inject constructor(
    private val reducer: DeliveryFlowReducer,
    private val logicSideEffect: DeliveryFlowLogicSideEffect,
) {
    /**
     * Assigned only in init. Any read before that throws UninitializedPropertyAccessException.
     */
    private lateinit var store: Store<DeliveryFlowAction, DeliveryFlowState>

    val actionsInitializer = ActionsInitializer<DeliveryFlowAction, DeliveryFlowState>()
    /**
    Side effect, which handling router actions of [DeliveryFlowRouteAction]
     */
    val routerActionsSideEffect = NewsSideEffect<DeliveryFlowAction, DeliveryFlowState, DeliveryFlowRouteAction>(
            DeliveryFlowRouteAction::class.java)

    /**
     * Typed to DeliveryFlowServiceAction. The confirmation view model forwards its news stream as
     * UI events.
     */
    val viewActionsSideEffect = NewsSideEffect<DeliveryFlowAction, DeliveryFlowState, DeliveryFlowServiceAction>(
        DeliveryFlowServiceAction::class.java)

    /**
     * Current states of store
     */
    val states: Flowable<DeliveryFlowState> by lazyNone {
        // Reads the lateinit store, so this depends on init having already run.
        store.states
    }

    /**
     * Init store with initial state of flow
     */
    fun init(state: DeliveryFlowState) {
        // Every call builds a new Store and replaces the old one. Streams already taken from the
        // old store are not moved to the new one.
        store = Store(
            initialState = state,
            reducer = reducer,
            initializers = listOf(
                actionsInitializer
            ),
            sideEffects = listOf(
                logicSideEffect,
                routerActionsSideEffect,
                viewActionsSideEffect
            ),
            logger = Logger(::logMessage))
    }

    /**
     * Log message in Timber lib
     */
    private fun logMessage(logMessage: String){
        // Tags each store log line so delivery flow output is easy to filter.
        Timber.d("$LOG_PREFIX$logMessage")
    }
}
