/*
 * Builds the three goodsOrders API calls: creating an order, fetching item data and fetching an
 * order. Each public method wraps its method name and a matching pair of parser references in an
 * InternalApiMethodCall, then adds its arguments as request parameters. One parser of each pair
 * unwraps the response field from a JsonReader, and the other decodes a stream into a full
 * RootResponseDto. The restriction objects hold each method's numeric bounds.
 */
package com.vk.superapp.api.generated.goodsOrders

import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.vk.api.generated.core.ApiMethodCall
import com.vk.api.generated.core.RootResponseDto
import com.vk.api.generated.goodsOrders.dto.GoodsOrdersGoodItemDto
import com.vk.api.generated.goodsOrders.dto.GoodsOrdersNewOrderItemDto
import com.vk.api.generated.goodsOrders.dto.GoodsOrdersOrderItemDto
import com.vk.common.api.generated.GsonHolder
import com.vk.superapp.api.generated.InternalApiMethodCall
import com.vk.superapp.api.generated.SingleRootResponseDto
import java.io.InputStream
import java.io.InputStreamReader

public interface GoodsOrdersService {
    /**
     * Both arguments are non-null, so each call always carries app_id and item_id, unlike the
     * optional arguments in the friends calls.
     */
    public fun goodsOrdersCreateOrder(appId: Int, itemId: String): ApiMethodCall<GoodsOrdersNewOrderItemDto> =
            InternalApiMethodCall(
        "goodsOrders.createOrder",
        ::parseGoodsOrdersCreateOrderResponse,
        ::parseGoodsOrdersCreateOrderRootResponse,
    ).apply {
        // A literal 0 goes with the integer id, the same value as APP_ID_MIN; the string itemId is
        // added without any bound.
        addParam("app_id", appId, 0)
        addParam("item_id", itemId)
    }

    /**
     * This takes the same arguments as createOrder and adds them the same way, but it names a
     * different method and returns GoodsOrdersGoodItemDto.
     */
    public fun goodsOrdersGetItemData(appId: Int, itemId: String): ApiMethodCall<GoodsOrdersGoodItemDto> =
            InternalApiMethodCall(
        "goodsOrders.getItemData",
        ::parseGoodsOrdersGetItemDataResponse,
        ::parseGoodsOrdersGetItemDataRootResponse,
    ).apply {
        addParam("app_id", appId, 0)
        addParam("item_id", itemId)
    }

    /**
     * Only order_id is sent, with 0 as its accompanying value, matching ORDER_ID_MIN.
     */
    public fun goodsOrdersGetOrder(orderId: Int): ApiMethodCall<GoodsOrdersOrderItemDto> = InternalApiMethodCall(
        "goodsOrders.getOrder",
        ::parseGoodsOrdersGetOrderResponse,
        ::parseGoodsOrdersGetOrderRootResponse,
    ).apply {
        addParam("order_id", orderId, 0)
    }

    /**
     * The TypeToken keeps the generic argument that erasure would drop, so Gson can fill in the
     * nested DTO; the parser returns only the response field.
     */
    private fun parseGoodsOrdersCreateOrderResponse(reader: JsonReader): GoodsOrdersNewOrderItemDto =
            GsonHolder.gson.fromJson<SingleRootResponseDto<GoodsOrdersNewOrderItemDto>>(reader,
            object : TypeToken<SingleRootResponseDto<GoodsOrdersNewOrderItemDto>>() {}.type).response

    /**
     * The stream is wrapped in an InputStreamReader using the default charset and decoded into the
     * full root wrapper.
     */
    private fun parseGoodsOrdersCreateOrderRootResponse(stream: InputStream): RootResponseDto<GoodsOrdersNewOrderItemDto> {
        val gson = GsonHolder.gson
        val reader = InputStreamReader(stream)
        val typeToken = object : TypeToken<RootResponseDto<GoodsOrdersNewOrderItemDto>>() {}
        return gson.fromJson(reader, typeToken)
    }

    private fun parseGoodsOrdersGetItemDataResponse(reader: JsonReader): GoodsOrdersGoodItemDto =
            GsonHolder.gson.fromJson<SingleRootResponseDto<GoodsOrdersGoodItemDto>>(reader,
            object : TypeToken<SingleRootResponseDto<GoodsOrdersGoodItemDto>>() {}.type).response

    private fun parseGoodsOrdersGetItemDataRootResponse(stream: InputStream): RootResponseDto<GoodsOrdersGoodItemDto> {
        val gson = GsonHolder.gson
        val reader = InputStreamReader(stream)
        val typeToken = object : TypeToken<RootResponseDto<GoodsOrdersGoodItemDto>>() {}
        return gson.fromJson(reader, typeToken)
    }

    private fun parseGoodsOrdersGetOrderResponse(reader: JsonReader): GoodsOrdersOrderItemDto =
            GsonHolder.gson.fromJson<SingleRootResponseDto<GoodsOrdersOrderItemDto>>(reader,
            object : TypeToken<SingleRootResponseDto<GoodsOrdersOrderItemDto>>() {}.type).response

    private fun parseGoodsOrdersGetOrderRootResponse(stream: InputStream): RootResponseDto<GoodsOrdersOrderItemDto> {
        val gson = GsonHolder.gson
        val reader = InputStreamReader(stream)
        val typeToken = object : TypeToken<RootResponseDto<GoodsOrdersOrderItemDto>>() {}
        return gson.fromJson(reader, typeToken)
    }

    /**
     * Each method has its own restriction object, even where the bounds have the same name and
     * value.
     */
    public object GoodsOrdersCreateOrderRestrictions {
        public const val APP_ID_MIN: Long = 0
    }

    public object GoodsOrdersGetItemDataRestrictions {
        public const val APP_ID_MIN: Long = 0
    }

    public object GoodsOrdersGetOrderRestrictions {
        public const val ORDER_ID_MIN: Long = 0
    }
}
