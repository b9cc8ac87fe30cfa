/*
 * Lists the navigation actions of the product details screen; each type is both a ProductAction
 * and a RouteEvent, so one value can travel through the action flow and be handled as a route.
 * Subtypes carry what the target needs, such as a link, a YIntent, JSON or an Action.
 */
package com.selmetec.youla.features.product.details.domain.action

import com.selmetec.youla.analitycs.api.model.Source
import com.selmetec.youla.base.action.api.model.base.Action
import com.selmetec.youla.presentation.events.RouteEvent
import com.selmetec.youla.presentation.intent.YIntent
import org.json.JSONObject

sealed class ProductRouterAction : ProductAction(), RouteEvent {
    class Close : ProductRouterAction()
    class OpenLink(val link: String) : ProductRouterAction()
    /**
     * requestCode defaults to null, so callers may omit it.
     */
    class OpenIntent(val yIntent: YIntent, val requestCode: Int? = null) : ProductRouterAction()
    class OpenAbuseProduct(val currentSource: Source, val productId: String) : ProductRouterAction()
    class OpenFromJson(val action: JSONObject) : ProductRouterAction()
    class OpenAction(val action: Action) : ProductRouterAction()
    class OpenPaymentTransactionPromo : ProductRouterAction()
    class OpenSupport(val url: String) : ProductRouterAction()
    class OpenVasList: ProductRouterAction()
    class OpenVasListForPromotionDiscount: ProductRouterAction()
}
