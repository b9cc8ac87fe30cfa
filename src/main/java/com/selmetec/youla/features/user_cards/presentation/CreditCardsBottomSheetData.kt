/*
 * Carries the inputs for the card-choosing bottom sheet (source screen, price, feed source and
 * either an order or a product) and builds two analytics JSON payloads from them. The primary
 * constructor is private and each secondary constructor passes null for one entity, so at most one
 * of order and product is set. Both getters serialize whichever entity is present with ORDER_BASE,
 * fall back to an empty JSONObject when there is none, add screen fields, and are recomputed on
 * every access.
 */
package com.selmetec.youla.features.user_cards.presentation

import com.selmetec.youla.analytics.BottomSheetPaySourceScreen
import com.selmetec.youla.analytics.PressLastPayScreen
import com.selmetec.youla.analytics.toAJson
import com.selmetec.youla.base.utils.ktx.putIfNonBlank
import com.selmetec.youla.data.model.order.OrderEntity
import com.selmetec.youla.data.model.product.ProductEntity
import com.selmetec.youla.network.NetworkConstants
import org.json.JSONObject

data class CreditCardsBottomSheetData private constructor(
    val paySourceScreen: BottomSheetPaySourceScreen,
    val price: Long,
    val order: OrderEntity?,
    val product: ProductEntity?,
    val pressLastPayScreen: PressLastPayScreen,
    val feedSource: String
) {
    constructor(
        paySourceScreen: BottomSheetPaySourceScreen,
        price: Long,
        order: OrderEntity,
        pressLastPayScreen: PressLastPayScreen,
        feedSource: String
    ) : this(paySourceScreen, price, order, null, pressLastPayScreen, feedSource)

    constructor(
        paySourceScreen: BottomSheetPaySourceScreen,
        price: Long,
        product: ProductEntity,
        pressLastPayScreen: PressLastPayScreen,
        feedSource: String
    ) : this(paySourceScreen, price, null, product, pressLastPayScreen, feedSource)

    /**
     * With an order, its JSON gets source_screen and screen_type; otherwise the product JSON, or
     * an empty object when product is null too, gets the same two keys.
     */
    val analyticsParams: JSONObject
        get() = order?.toAJson(NetworkConstants.AnalyticsParamsArrays.ORDER_BASE)?.put("source_screen", paySourceScreen)
            ?.put("screen_type", pressLastPayScreen)
            ?: (product?.toAJson(NetworkConstants.AnalyticsParamsArrays.ORDER_BASE) ?: JSONObject()).put(
                "source_screen",
                paySourceScreen
            )
                .put("screen_type", pressLastPayScreen)

    /**
     * Unlike analyticsParams, source_screen here carries feedSource rather than paySourceScreen
     * and is written through putIfNonBlank, while screen_type is always written.
     */
    val pressLastPayAnalyticsParams: JSONObject
        get() {
            return order?.toAJson(NetworkConstants.AnalyticsParamsArrays.ORDER_BASE)
                ?.put("screen_type", pressLastPayScreen)
                ?.putIfNonBlank("source_screen", feedSource)
                ?: (product?.toAJson(NetworkConstants.AnalyticsParamsArrays.ORDER_BASE) ?: JSONObject()).put(
                    "screen_type",
                    pressLastPayScreen
                )
                    .putIfNonBlank("source_screen", feedSource)
        }
}
