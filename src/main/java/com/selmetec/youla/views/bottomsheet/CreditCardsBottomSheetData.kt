/*
 * Carries the price and analytics context for the card bottom sheet and builds JSON analytics
 * parameters from it. The full constructor is private, and the public one passes a null product,
 * so sheets built through it always describe an order.
 */
package com.selmetec.youla.views.bottomsheet

import com.selmetec.youla.analitycs.BottomSheetPaySourceScreen
import com.selmetec.youla.analitycs.PressLastPayScreen
import com.selmetec.youla.analitycs.toAJson
import com.selmetec.youla.models.entity.OrderEntity
import com.selmetec.youla.models.entity.ProductEntity
import com.selmetec.youla.network.NetworkConstants.AnalyticsParamsArrays.ORDER_BASE
import com.selmetec.youla.utils.ktx.putIfNonBlank
import org.json.JSONObject

data class CreditCardsBottomSheetData private constructor(
        private val paySourceScreen: BottomSheetPaySourceScreen?,
        val price: Long,
        private val order: OrderEntity?,
        private val product: ProductEntity?,
        private val pressLastPayScreen: PressLastPayScreen?,
        private val feedSource: String?) {

    constructor(
            paySourceScreen: BottomSheetPaySourceScreen,
            price: Long,
            order: OrderEntity,
            pressLastPayScreen: PressLastPayScreen,
            feedSource: String) : this(paySourceScreen, price, order, null, pressLastPayScreen, feedSource)

    /**
     * The base object comes from the order, falls back to the product, then to an empty object.
     * With org.json, putting a null value removes the key instead of writing null.
     */
    fun getAnalyticsParams(): JSONObject =
            (order?.toAJson(ORDER_BASE)
                    ?: product?.toAJson(ORDER_BASE)
                    ?: JSONObject())
                    .put("source_screen", paySourceScreen)
                    .put("screen_type", pressLastPayScreen)


    /**
     * This fills source_screen from feedSource through putIfNonBlank, while getAnalyticsParams
     * fills the same key from paySourceScreen.
     */
    fun getPressLastPayAnalyticsParams(): JSONObject =
            (order?.toAJson(ORDER_BASE)
                    ?: product?.toAJson(ORDER_BASE)
                    ?: JSONObject())
                    .put("screen_type", pressLastPayScreen)
                    .putIfNonBlank("source_screen", feedSource)
}
