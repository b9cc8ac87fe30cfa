/*
 * Navigation events the VAS screen sends to its router. Each finish variant carries the product id
 * for the result, plus an optional action that, when present, is routed instead of finishing.
 */
package com.selmetec.youla.active_seller_vas.presentation

import com.selmetec.youla.actions.Action
import com.selmetec.youla.presentation.events.RouteEvent
import com.selmetec.youla.payment_services.models.presentation.VasPopupSuccessPaymentItem

sealed class ActiveSellerVasRouterAction: ActiveSellerVasAction(), RouteEvent {
    class FinishWithOk(val action: Action? = null, val productId: String): ActiveSellerVasRouterAction()
    class FinishWithCancel(val action: Action? = null, val productId: String): ActiveSellerVasRouterAction()
    /**
     * It also carries the error, which the router shows before routing.
     */
    class FinishWithError(val action: Action? = null, val productId: String, val throwable: Throwable): ActiveSellerVasRouterAction()
    class ShowSuccessPromotionPopup(val vasCardPopup: VasPopupSuccessPaymentItem): ActiveSellerVasRouterAction()
    class OpenLink(val link: String): ActiveSellerVasRouterAction()
}
