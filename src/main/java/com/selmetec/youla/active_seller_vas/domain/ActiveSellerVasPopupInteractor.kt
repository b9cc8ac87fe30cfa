/*
 * Links a payment popup to the active-seller VAS screen. getPopupAction stores the next action and
 * the product id, then returns a Single that takes the first router action from a shared publish
 * processor. back() pushes a FinishWithOk built from those stored values, so getPopupAction must
 * run first.
 */
package com.selmetec.youla.active_seller_vas.domain

import com.selmetec.youla.actions.Action
import com.selmetec.youla.active_seller_vas.presentation.ActiveSellerVasRouterAction
import com.selmetec.youla.di.scope.payments.PaymentsServicesScope
import com.selmetec.youla.payment_services.domain.interactors.PopupInteractor

import io.reactivex.Single
import io.reactivex.processors.PublishProcessor

import javax.inject.Inject

@PaymentsServicesScope
class ActiveSellerVasPopupInteractor @Inject constructor() : PopupInteractor {

    private val routerActions = PublishProcessor.create<ActiveSellerVasRouterAction>()
    private var nextAction: Action? = null
    private var productId: String = ""

    internal fun getPopupAction(nextAction: Action?, productId: String): Single<ActiveSellerVasRouterAction> {
        this.nextAction = nextAction
        this.productId = productId
        // The FinishWithOk default is emitted only if the processor completes, and anything
        // offered while nothing is subscribed is dropped.
        return routerActions.first(ActiveSellerVasRouterAction.FinishWithOk(nextAction, productId))
    }

    override fun back() {
        routerActions.offer(ActiveSellerVasRouterAction.FinishWithOk(nextAction, productId))
    }
}
