/*
 * Keeps the owner's subscription status in sync and handles subscribing to a seller. On Init it
 * streams a map of user id to subscribed flag from the subscription service and reposts each
 * emission as UpdateOwner. Handling UpdateOwner compares the owner's entry with state.isSubscribed
 * and requests a partial redraw of the Owner block when they differ. SubscribeToSeller uses the
 * action's seller id, while PostAction.SubscribeToUser uses the state's ownerId. Both send
 * analytics, then either subscribe behind a full-screen loader or, for an unauthorised user, route
 * to login. No field holds mutable state.
 */
package com.selmetec.youla.product.island.presentation.mvi.sideeffect

import com.selmetec.youla.analitycs.api.model.SourceScreen
import com.selmetec.youla.base.utils.rx.RxDisposableTaskImpl
import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.base.utils.rx.emptyConsumer
import com.selmetec.youla.domain.model.SubscribeResult
import com.selmetec.youla.domain.provider.CurrentUserInfoProvider
import com.selmetec.youla.product.island.domain.model.ProductBlock
import com.selmetec.youla.product.island.presentation.mvi.IslandProductAction
import com.selmetec.youla.product.island.presentation.mvi.IslandProductInternalAction
import com.selmetec.youla.product.island.presentation.mvi.IslandProductRouteAction
import com.selmetec.youla.product.island.presentation.mvi.IslandProductState
import com.selmetec.youla.product.island.presentation.mvi.IslandProductUiAction
import com.selmetec.youla.product.island.presentation.mvi.IslandProductViewAction
import com.selmetec.youla.subscriptions.api.SubscribeAnalytics
import com.selmetec.youla.subscriptions.api.SubscribeInteractor
import com.selmetec.youla.subscriptions.api.SubscriptionService
import com.selmetec.youla.util.createPartialScreenUpdateAction
import selletor.reduktor.core.Environment
import selletor.reduktor.core.SideEffect
import selletor.reduktor.core.ext.post
import selletor.reduktor.core.ext.set
import selletor.reduktor.rxjava2.ext.toTask
import io.reactivex.disposables.Disposable
import javax.inject.Inject

class IslandProductOwnerSubscribeSideEffect @Inject constructor(
    private val userInfoProvider: CurrentUserInfoProvider,
    private val subscribeInteractor: SubscribeInteractor,
    private val analytics: SubscribeAnalytics,
    private val subscriptionService: SubscriptionService,
    private val schedulers: SchedulersFactory
) : SideEffect<IslandProductAction, IslandProductState> {

    override fun Environment<IslandProductAction>.invoke(
        action: IslandProductAction,
        state: IslandProductState
    ) {
        // Actions not listed here are ignored.
        when (action) {
            is IslandProductUiAction.Init -> provideSubscriptions(this)
            is IslandProductInternalAction.UpdateOwner -> updateOwnerSubscription(
                this,
                action.subscriptions,
                state
            )
            is IslandProductInternalAction.SubscribeToSeller -> subscribeToSeller(
                this,
                action.sellerId,
                state
            )
            is IslandProductInternalAction.PostAction.SubscribeToUser ->
                subscribeToSeller(this, state.ownerId, state)
        }
    }

    private fun provideSubscriptions(env: Environment<IslandProductAction>) {
        // The stream runs on the work scheduler with no observeOn, so posting happens on the
        // emitting thread. Errors go to emptyConsumer and stop updates without telling the user.
        env.tasks.set(
            key = "provide_subscriptions",
            task = subscriptionService
                .provide()
                .subscribeOn(schedulers.work)
                .toTask(
                    onNext = { updateSubscriptions ->
                        postUpdateOwner(env, updateSubscriptions)
                    },
                    onError = emptyConsumer()
                )
        )
    }

    private fun postUpdateOwner(
        env: Environment<IslandProductAction>,
        subscriptions: Map<String, Boolean>
    ) {
        // Reposting the map brings it back through invoke as UpdateOwner with the current state,
        // where updateOwnerSubscription compares it.
        env.actions.post(IslandProductInternalAction.UpdateOwner(subscriptions))
    }

    private fun sendSubscribeAnalytics(state: IslandProductState, userId: String) {
        // When isOwner is null, no analytics are sent. Otherwise that value is passed as
        // ownership.
        val isSubscribed = state.isOwner ?: return
        analytics.subscribe(
            label = "Product",
            sourceScreen = "product",
            ownership = isSubscribed,
            userId = userId
        )
    }

    private fun subscribeToSeller(
        env: Environment<IslandProductAction>,
        sellerId: String,
        state: IslandProductState
    ) {
        // Analytics are sent before the authorisation check, so they also fire when the user is
        // routed to login instead.
        sendSubscribeAnalytics(state, sellerId)
        if (userInfoProvider.isAuthorised()) {
            // The loader is turned on before the task starts and turned off only in
            // onSubscribeResult or onSubscribeError.
            env.actions.post(IslandProductInternalAction.FullScreenLoading(true))
            env.tasks.set(
                key = "task_subscribe",
                task = object : RxDisposableTaskImpl() {
                    override fun createDisposable(onTerminate: () -> Unit): Disposable {
                        return subscribeInteractor.subscribe(
                            sellerId,
                            { onSubscribeResult(env, it) },
                            { onSubscribeError(env, it) }
                        )
                    }
                }
            )
        } else {
            // An unauthorised user gets no loader and no subscribe call. The login route carries
            // the previous source, product id, the SUBSCRIBE screen and the current user id.
            env.actions.post(
                IslandProductRouteAction.Login(
                    previousSource = state.prevSource,
                    productId = state.productId,
                    type = "",
                    sourceScreen = SourceScreen.SUBSCRIBE,
                    userId = userInfoProvider.getUserId()
                )
            )
        }
    }

    private fun onSubscribeResult(
        env: Environment<IslandProductAction>,
        result: SubscribeResult
    ) {
        env.actions.post(IslandProductInternalAction.FullScreenLoading(false))
        // The first-subscribe alert is shown only when the result marks this as the user's first
        // subscription. Otherwise only the loader is cleared.
        if (result.isFirstSubscribe) {
            env.actions.post(IslandProductViewAction.Owner.ShowFirstSubscribeAlert())
        }
    }

    private fun onSubscribeError(env: Environment<IslandProductAction>, t: Throwable) {
        // Both actions are posted as one list, so hiding the loader and showing the error go out
        // together.
        env.actions.post(
            listOf(IslandProductInternalAction.FullScreenLoading(false), IslandProductViewAction.Error(t))
        )
    }

    private fun updateOwnerSubscription(env: Environment<IslandProductAction>,
                                        subscriptions: Map<String, Boolean>,
                                        state: IslandProductState) {
        // A blank ownerId means there is no owner to match, so the map is skipped.
        if (state.ownerId.isNotBlank()) {
            // For example, with ownerId "42", map {"42": true} and isSubscribed false, the values
            // differ and a redraw is posted. With isSubscribed true, nothing is posted. Entries
            // for other ids are ignored.
            subscriptions.entries.forEach { entry ->
                if (entry.key == state.ownerId && state.isSubscribed != entry.value) {
                    // The Owner block is taken from the current state. The map value itself is not
                    // passed to createPartialScreenUpdateAction.
                    val owner = state
                        .sections
                        .flatMap { it.blocks }
                        .firstOrNull { it is ProductBlock.Owner } as? ProductBlock.Owner
                    // If there is no Owner block on screen, the mismatch is ignored.
                    if (owner != null) {
                        env.actions.post(createPartialScreenUpdateAction(owner))
                    }
                }
            }
        }
    }
}
