/*
 * Sealed set of navigation requests for the product screen; each subclass is both a ProductAction
 * and a RouteEvent, and carries just the data its route needs.
 */
package com.selmetec.youla.product.domain.action

import com.selmetec.youla.actions.Action
import com.selmetec.youla.analitycs.Source
import com.selmetec.youla.intent.YIntent
import com.selmetec.youla.presentation.events.RouteEvent
import org.json.JSONObject

sealed class ProductRouterAction : ProductAction(), RouteEvent {
    /**
     * Field-less subclasses are plain classes rather than objects, so every instance is distinct
     * and equality is by identity.
     */
    class Close : ProductRouterAction()
    class OpenAction(val action: Action) : ProductRouterAction()


    class OpenVasListForPromotionDiscount : ProductRouterAction()
    class OpenVasList : ProductRouterAction()
    class OpenPaymentTransactionPromo : ProductRouterAction()
    class OpenAbuseProduct(val currentSource: Source, val productId: String) : ProductRouterAction()
    class OpenSupport(val url: String) : ProductRouterAction()
    /**
     * requestCode defaults to null when omitted.
     */
    class OpenIntent(val yIntent: YIntent, val requestCode: Int? = null) : ProductRouterAction()

    class OpenFromJson(val action: JSONObject) : ProductRouterAction()
    class OpenLink(val link: String) : ProductRouterAction()
}
