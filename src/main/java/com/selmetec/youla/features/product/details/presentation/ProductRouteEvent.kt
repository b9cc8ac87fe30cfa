/*
 * Navigation events that the product page emits as RouteEvent. Because the class is sealed, a when
 * over ProductRouteEvent can cover every case without an else branch. Each subclass carries only
 * what its destination needs, such as a payment step, a group id, a product id with a screen
 * source, or a previous source.
 */
package com.selmetec.youla.features.product.details.presentation

import com.selmetec.youla.analitycs.api.model.Source
import com.selmetec.youla.analitycs.api.model.SourceScreen
import com.selmetec.youla.base.action.api.model.base.Action
import com.selmetec.youla.data.model.payments.PaymentStepData
import com.selmetec.youla.data.model.product.ProductEntity
import com.selmetec.youla.domain.model.CheckedPaymentCategoryData
import com.selmetec.youla.presentation.events.RouteEvent

sealed class ProductRouteEvent : RouteEvent{

    /**
     * -Open add product process.
     * */
    class OpenAddProductFragment(
            val data: CheckedPaymentCategoryData,
            val productEntity: ProductEntity,
            val sourceScreen: SourceScreen
    ) : ProductRouteEvent()

    @Deprecated("Use \"ProductRouterAction.OpenAction\"")
    class OpenAction(val action : Action) : ProductRouteEvent()

    class OpenPaymentStep(
            val paymentStep: PaymentStepData
    ): ProductRouteEvent()

    class OpenRecommendedGroup(val groupId: String): ProductRouteEvent()

    /**
     * Subclasses without fields carry no data; the subclass type alone identifies the route.
     */
    class OpenPhoneConfirmed : ProductRouteEvent()

    class OpenVkBinding(val prevSource: Source) : ProductRouteEvent()

    class InternalOpenVkBinding : ProductRouteEvent()

    class OpenVkCrossposting(
        val productId: String,
        val screen: Source.Screen
    ) : ProductRouteEvent()

    class CloseVkBinding : ProductRouteEvent()
}
