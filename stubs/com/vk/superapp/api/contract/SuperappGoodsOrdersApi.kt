// Stand-in for the maker's SuperApp SDK goods-order request group (superappApi.goodsOrders), from its callers: the goodsOrders.* methods the
// tree's GoodsOrdersService names (getItemData, createOrder, getOrder), their answers read with the tree's GsonHolder.
package com.vk.superapp.api.contract

import com.vk.api.generated.goodsOrders.dto.GoodsOrdersGoodItemDto
import com.vk.api.generated.goodsOrders.dto.GoodsOrdersNewOrderItemDto
import com.vk.api.generated.goodsOrders.dto.GoodsOrdersOrderItemDto
import com.vk.common.api.generated.GsonHolder
import com.vk.superapp.api.core.SuperappApiCore
import com.vk.superapp.api.internal.WebApiRequest
import com.vk.superapp.api.internal.extensions.toUiObservable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import org.json.JSONObject

open class SuperappGoodsOrdersApi {

    private class GsonRequest<T : Any>(method: String, private val type: Class<T>) : WebApiRequest<T>(method) {
        override fun parse(responseJson: JSONObject): T =
            GsonHolder.gson.fromJson(responseJson.getJSONObject("response").toString(), type)
    }

    open fun sendAppGetGoodsOrderInfo(appId: Long, itemId: String): Observable<GoodsOrdersGoodItemDto> =
        GsonRequest("goodsOrders.getItemData", GoodsOrdersGoodItemDto::class.java).apply {
            param("app_id", appId)
            param("item_id", itemId)
        }.toUiObservable(SuperappApiCore.apiManager)

    open fun sendAppCreateGoodsOrder(appId: Long, itemId: String): Observable<GoodsOrdersNewOrderItemDto> =
        GsonRequest("goodsOrders.createOrder", GoodsOrdersNewOrderItemDto::class.java).apply {
            param("app_id", appId)
            param("item_id", itemId)
        }.toUiObservable(SuperappApiCore.apiManager)

    open fun sendAppGetGoodsOrder(orderId: Int): Single<GoodsOrdersOrderItemDto> =
        GsonRequest("goodsOrders.getOrder", GoodsOrdersOrderItemDto::class.java).apply {
            param("order_id", orderId)
        }.toUiObservable(SuperappApiCore.apiManager).singleOrError()
}
