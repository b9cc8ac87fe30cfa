/*
 * Lists the navigation requests that product screens can emit as route events. Each subclass
 * carries the data its target screen needs, and the sealed hierarchy lets a when over
 * ProductRouteEvent be checked for exhaustiveness.
 */
package com.selmetec.youla.product

import com.selmetec.youla.actions.Action
import com.selmetec.youla.analitycs.Source
import com.selmetec.youla.interactor.category.CheckedPaymentCategoryData
import com.selmetec.youla.presentation.events.RouteEvent
import com.selmetec.youla.models.analytics.SourceScreen
import com.selmetec.youla.models.entity.ProductEntity
import com.selmetec.youla.payment.PaymentStep

sealed class ProductRouteEvent : RouteEvent {

    /**
     * The annotation makes the compiler warn at each use and names ProductRouterAction.OpenAction
     * as the replacement.
     */
    @Deprecated("Use \"ProductRouterAction.OpenAction\"")
    class OpenAction(val action: com.selmetec.youla.actions.Action) : ProductRouteEvent()

    class OpenAddProductFragment(val data: CheckedPaymentCategoryData, val productEntity: ProductEntity, val sourceScreen: SourceScreen) : ProductRouteEvent()
    class OpenVkCrossposting(val productId: String, val screen: Source.Screen) : ProductRouteEvent()
    class OpenPaymentStep(val paymentStep: PaymentStep) : ProductRouteEvent()
    /**
     * Subclasses without data are plain classes, not objects, so each instance is distinct and
     * equality compares identity.
     */
    class OpenPhoneConfirmed : ProductRouteEvent()
    class OpenRecommendedGroup(val groupId: String) : ProductRouteEvent()
    class InternalOpenVkBinding : ProductRouteEvent()
    class OpenVkBinding(val prevSource: Source) : ProductRouteEvent()
    class CloseVkBinding : ProductRouteEvent()
}
