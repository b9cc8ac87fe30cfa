/*
 * Builds request objects for the orders API namespace without sending them. Each method creates an
 * InternalApiMethodCall from the remote method name and two Gson parsers. One parser reads a
 * JsonReader into a SingleRootResponseDto and returns only its response payload; the other reads a
 * raw InputStream into a full RootResponseDto. The method then attaches its arguments with
 * addParam and returns the call. Required arguments are always added, while nullable ones are
 * added only when non-null, and the nested Restrictions objects hold minimum values that these
 * builders do not check.
 */
package com.vk.superapp.api.generated.orders

import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.vk.api.generated.base.dto.BaseBoolIntDto
import com.vk.api.generated.base.dto.BaseOkResponseDto
import com.vk.api.generated.core.ApiMethodCall
import com.vk.api.generated.core.RootResponseDto
import com.vk.api.generated.orders.dto.OrdersAppOrderItemDto
import com.vk.api.generated.orders.dto.OrdersAppSubscriptionItemDto
import com.vk.api.generated.orders.dto.OrdersBuyItemResponseDto
import com.vk.api.generated.orders.dto.OrdersConfirmOrderAutoBuyCheckedDto
import com.vk.api.generated.orders.dto.OrdersConfirmSubscriptionResponseDto
import com.vk.api.generated.orders.dto.OrdersOrderDto
import com.vk.api.generated.orders.dto.OrdersPersonalDiscountDto
import com.vk.api.generated.orders.dto.OrdersSubscriptionDto
import com.vk.common.api.generated.GsonHolder
import com.vk.superapp.api.generated.InternalApiMethodCall
import com.vk.superapp.api.generated.SingleRootResponseDto
import java.io.InputStream
import java.io.InputStreamReader

/**
 * Generated service for namespace [com.vk.superapp.api.generated.orders].
 */
public interface OrdersService {
  /**
   * Buy item.
   *
   * @param appId Application ID.
   * @param type Type.
   * @param votes Votes number.
   * @param item Item.
   * @param orderId Order ID.
   */
  public fun ordersBuyItem(
    appId: Int,
    type: String,
    votes: Int? = null,
    item: String? = null,
    orderId: Int? = null,
  ): ApiMethodCall<OrdersBuyItemResponseDto> {
    // The two lambdas give the call two ways to decode the same reply. The JsonReader one unwraps
    // the envelope and yields the OrdersBuyItemResponseDto directly, while the InputStream one
    // keeps the RootResponseDto wrapper. TypeToken.getParameterized supplies the full generic
    // type, because a class literal alone loses its type argument at runtime and Gson would not
    // know what to build for the payload.
    val call = InternalApiMethodCall(
      "orders.buyItem",
      { reader: JsonReader ->
        GsonHolder.gson.fromJson<SingleRootResponseDto<OrdersBuyItemResponseDto>>(
          reader,
          TypeToken.getParameterized(SingleRootResponseDto::class.java, OrdersBuyItemResponseDto::class.java).type,
        ).response
      },
      { stream: InputStream ->
        GsonHolder.gson.fromJson<RootResponseDto<OrdersBuyItemResponseDto>>(
          InputStreamReader(stream),
          TypeToken.getParameterized(RootResponseDto::class.java, OrdersBuyItemResponseDto::class.java).type,
        )
      },
    )
    // app_id and type are added on every call; the strings given to addParam are the wire names
    // and must match the remote method's parameter names exactly.
    call.addParam("app_id", appId)
    call.addParam("type", type)
    // Optional arguments go through ?.let so a null default adds nothing to the call instead of
    // adding a null value; for example ordersBuyItem(5, "item", votes = 10) adds app_id, type and
    // votes but no item or order_id.
    votes?.let { call.addParam("votes", it) }
    item?.let { call.addParam("item", it) }
    orderId?.let { call.addParam("order_id", it) }
    // The call is returned with its parameters set; nothing in this method performs the request.
    return call
  }

  /**
   * Cancel user subscription.
   *
   * @param appId Application ID.
   * @param subscriptionId Subscription ID.
   */
  public fun ordersCancelUserSubscription(appId: Int, subscriptionId: Int):
      ApiMethodCall<BaseBoolIntDto> {
    // Same two-parser pattern as ordersBuyItem, here decoding a BaseBoolIntDto result.
    val call = InternalApiMethodCall(
      "orders.cancelUserSubscription",
      { reader: JsonReader ->
        GsonHolder.gson.fromJson<SingleRootResponseDto<BaseBoolIntDto>>(
          reader,
          TypeToken.getParameterized(SingleRootResponseDto::class.java, BaseBoolIntDto::class.java).type,
        ).response
      },
      { stream: InputStream ->
        GsonHolder.gson.fromJson<RootResponseDto<BaseBoolIntDto>>(
          InputStreamReader(stream),
          TypeToken.getParameterized(RootResponseDto::class.java, BaseBoolIntDto::class.java).type,
        )
      },
    )
    // Both identifiers are required, so this call always carries exactly these two parameters.
    call.addParam("app_id", appId)
    call.addParam("subscription_id", subscriptionId)
    return call
  }

  /**
   * Confirm order.
   *
   * @param appId Application ID.
   * @param orderId Order ID.
   * @param confirmHash Confirmation hash.
   * @param trackCode Track code.
   * @param autoBuyChecked Auto-buy setting state.
   * @param noInapp No in-app flag.
   */
  public fun ordersConfirmOrder(
    appId: Int,
    orderId: Int,
    confirmHash: String,
    trackCode: String? = null,
    autoBuyChecked: OrdersConfirmOrderAutoBuyCheckedDto? = null,
    noInapp: Boolean? = null,
  ): ApiMethodCall<BaseOkResponseDto> {
    // Decodes into BaseOkResponseDto; the parsers differ from the other methods only in this type
    // argument.
    val call = InternalApiMethodCall(
      "orders.confirmOrder",
      { reader: JsonReader ->
        GsonHolder.gson.fromJson<SingleRootResponseDto<BaseOkResponseDto>>(
          reader,
          TypeToken.getParameterized(SingleRootResponseDto::class.java, BaseOkResponseDto::class.java).type,
        ).response
      },
      { stream: InputStream ->
        GsonHolder.gson.fromJson<RootResponseDto<BaseOkResponseDto>>(
          InputStreamReader(stream),
          TypeToken.getParameterized(RootResponseDto::class.java, BaseOkResponseDto::class.java).type,
        )
      },
    )
    call.addParam("app_id", appId)
    call.addParam("order_id", orderId)
    // confirm_hash is required alongside the order and app IDs and is passed through as given,
    // with no check here on emptiness or format.
    call.addParam("confirm_hash", confirmHash)
    trackCode?.let { call.addParam("track_code", it) }
    // The enum DTO itself is not added: its value property is what reaches addParam, so the wire
    // value depends on how OrdersConfirmOrderAutoBuyCheckedDto maps each constant.
    autoBuyChecked?.let { call.addParam("auto_buy_checked", it.value) }
    // The Boolean is handed to addParam unchanged; a null leaves no_inapp out entirely, which is
    // distinct from adding false.
    noInapp?.let { call.addParam("no_inapp", it) }
    return call
  }

  /**
   * Confirm subscription.
   *
   * @param appId Application ID.
   * @param orderId Order ID.
   * @param confirmHash Confirmation hash.
   * @param trackCode Track code.
   */
  public fun ordersConfirmSubscription(
    appId: Int,
    orderId: Int,
    confirmHash: String,
    trackCode: String? = null,
  ): ApiMethodCall<OrdersConfirmSubscriptionResponseDto> {
    // Decodes into OrdersConfirmSubscriptionResponseDto; the parameters mirror ordersConfirmOrder
    // without the auto-buy and in-app flags.
    val call = InternalApiMethodCall(
      "orders.confirmSubscription",
      { reader: JsonReader ->
        GsonHolder.gson.fromJson<SingleRootResponseDto<OrdersConfirmSubscriptionResponseDto>>(
          reader,
          TypeToken.getParameterized(SingleRootResponseDto::class.java, OrdersConfirmSubscriptionResponseDto::class.java).type,
        ).response
      },
      { stream: InputStream ->
        GsonHolder.gson.fromJson<RootResponseDto<OrdersConfirmSubscriptionResponseDto>>(
          InputStreamReader(stream),
          TypeToken.getParameterized(RootResponseDto::class.java, OrdersConfirmSubscriptionResponseDto::class.java).type,
        )
      },
    )
    call.addParam("app_id", appId)
    call.addParam("order_id", orderId)
    call.addParam("confirm_hash", confirmHash)
    // track_code is added only when a value is given.
    trackCode?.let { call.addParam("track_code", it) }
    return call
  }

  /**
   * Create order.
   *
   * @param appId Application ID.
   * @param itemId Item ID.
   * @param orderId Order ID.
   * @param trackCode Track code.
   */
  public fun ordersCreateOrder(
    appId: Int,
    itemId: String,
    orderId: Int? = null,
    trackCode: String? = null,
  ): ApiMethodCall<OrdersAppOrderItemDto> {
    // The result type here is OrdersAppOrderItemDto.
    val call = InternalApiMethodCall(
      "orders.createOrder",
      { reader: JsonReader ->
        GsonHolder.gson.fromJson<SingleRootResponseDto<OrdersAppOrderItemDto>>(
          reader,
          TypeToken.getParameterized(SingleRootResponseDto::class.java, OrdersAppOrderItemDto::class.java).type,
        ).response
      },
      { stream: InputStream ->
        GsonHolder.gson.fromJson<RootResponseDto<OrdersAppOrderItemDto>>(
          InputStreamReader(stream),
          TypeToken.getParameterized(RootResponseDto::class.java, OrdersAppOrderItemDto::class.java).type,
        )
      },
    )
    call.addParam("app_id", appId)
    // item_id is a String, unlike the Int identifiers, and is passed through as is.
    call.addParam("item_id", itemId)
    // order_id and track_code are independent: either, both or neither may be added.
    orderId?.let { call.addParam("order_id", it) }
    trackCode?.let { call.addParam("track_code", it) }
    return call
  }

  /**
   * Create subscription.
   *
   * @param appId Application ID.
   * @param itemId Item ID.
   * @param orderId Order ID.
   */
  public fun ordersCreateSubscription(
    appId: Int,
    itemId: String,
    orderId: Int? = null,
  ): ApiMethodCall<OrdersAppSubscriptionItemDto> {
    // Decodes into OrdersAppSubscriptionItemDto, the same result type as ordersResumeSubscription.
    val call = InternalApiMethodCall(
      "orders.createSubscription",
      { reader: JsonReader ->
        GsonHolder.gson.fromJson<SingleRootResponseDto<OrdersAppSubscriptionItemDto>>(
          reader,
          TypeToken.getParameterized(SingleRootResponseDto::class.java, OrdersAppSubscriptionItemDto::class.java).type,
        ).response
      },
      { stream: InputStream ->
        GsonHolder.gson.fromJson<RootResponseDto<OrdersAppSubscriptionItemDto>>(
          InputStreamReader(stream),
          TypeToken.getParameterized(RootResponseDto::class.java, OrdersAppSubscriptionItemDto::class.java).type,
        )
      },
    )
    call.addParam("app_id", appId)
    call.addParam("item_id", itemId)
    // order_id is added only when the caller supplies it.
    orderId?.let { call.addParam("order_id", it) }
    return call
  }

  /**
   * Return orders by ID.
   *
   * @param orderId Order ID.
   * @param orderIds Order IDs.
   * @param testMode Test mode.
   * @param appId Application ID.
   */
  public fun ordersGetById(
    orderId: Int? = null,
    orderIds: List<Int>? = null,
    testMode: Boolean? = null,
    appId: Int? = null,
  ): ApiMethodCall<List<OrdersOrderDto>> {
    // The payload is a list, so the type is built in two layers: first List<OrdersOrderDto>, then
    // the envelope parameterized with that list type. Passing List::class.java alone would lose
    // the element type, and Gson would not build OrdersOrderDto elements.
    val call = InternalApiMethodCall(
      "orders.getById",
      { reader: JsonReader ->
        GsonHolder.gson.fromJson<SingleRootResponseDto<List<OrdersOrderDto>>>(
          reader,
          TypeToken.getParameterized(
            SingleRootResponseDto::class.java,
            TypeToken.getParameterized(List::class.java, OrdersOrderDto::class.java).type,
          ).type,
        ).response
      },
      { stream: InputStream ->
        val listType = TypeToken.getParameterized(List::class.java, OrdersOrderDto::class.java)
        // Same nested type as the reader parser: the inner List token is computed first, and its
        // .type becomes the argument of RootResponseDto.
        GsonHolder.gson.fromJson<RootResponseDto<List<OrdersOrderDto>>>(
          InputStreamReader(stream),
          TypeToken.getParameterized(RootResponseDto::class.java, listType.type).type,
        )
      },
    )
    // Every parameter here is optional, so a call made with all defaults carries no parameters at
    // all. order_id and order_ids may both be set, and both are then added.
    orderId?.let { call.addParam("order_id", it) }
    // The list is passed to addParam as a whole; how it is encoded for the request is left to
    // addParam.
    orderIds?.let { call.addParam("order_ids", it) }
    testMode?.let { call.addParam("test_mode", it) }
    appId?.let { call.addParam("app_id", it) }
    return call
  }

  /**
   * Get personal discount.
   */
  public fun ordersGetPersonalDiscount(): ApiMethodCall<OrdersPersonalDiscountDto> {
    // Takes no arguments, so the call is built from only the method name and the two parsers.
    val call = InternalApiMethodCall(
      "orders.getPersonalDiscount",
      { reader: JsonReader ->
        GsonHolder.gson.fromJson<SingleRootResponseDto<OrdersPersonalDiscountDto>>(
          reader,
          TypeToken.getParameterized(SingleRootResponseDto::class.java, OrdersPersonalDiscountDto::class.java).type,
        ).response
      },
      { stream: InputStream ->
        GsonHolder.gson.fromJson<RootResponseDto<OrdersPersonalDiscountDto>>(
          InputStreamReader(stream),
          TypeToken.getParameterized(RootResponseDto::class.java, OrdersPersonalDiscountDto::class.java).type,
        )
      },
    )
    // Returned without any addParam calls.
    return call
  }

  /**
   * Get user subscription by id.
   *
   * @param appId Application ID.
   * @param subscriptionId Subscription ID.
   */
  public fun ordersGetUserSubscription(appId: Int, subscriptionId: Int):
      ApiMethodCall<OrdersSubscriptionDto> {
    // Decodes into OrdersSubscriptionDto.
    val call = InternalApiMethodCall(
      "orders.getUserSubscription",
      { reader: JsonReader ->
        GsonHolder.gson.fromJson<SingleRootResponseDto<OrdersSubscriptionDto>>(
          reader,
          TypeToken.getParameterized(SingleRootResponseDto::class.java, OrdersSubscriptionDto::class.java).type,
        ).response
      },
      { stream: InputStream ->
        GsonHolder.gson.fromJson<RootResponseDto<OrdersSubscriptionDto>>(
          InputStreamReader(stream),
          TypeToken.getParameterized(RootResponseDto::class.java, OrdersSubscriptionDto::class.java).type,
        )
      },
    )
    // Same required pair as ordersCancelUserSubscription, added under the same wire names.
    call.addParam("app_id", appId)
    call.addParam("subscription_id", subscriptionId)
    return call
  }

  /**
   * Resume subscription.
   *
   * @param appId Application ID.
   * @param subscriptionId Subscription ID.
   * @param orderId Order ID.
   */
  public fun ordersResumeSubscription(
    appId: Int,
    subscriptionId: Int,
    orderId: Int? = null,
  ): ApiMethodCall<OrdersAppSubscriptionItemDto> {
    // Parses into OrdersAppSubscriptionItemDto.
    val call = InternalApiMethodCall(
      "orders.resumeSubscription",
      { reader: JsonReader ->
        GsonHolder.gson.fromJson<SingleRootResponseDto<OrdersAppSubscriptionItemDto>>(
          reader,
          TypeToken.getParameterized(SingleRootResponseDto::class.java, OrdersAppSubscriptionItemDto::class.java).type,
        ).response
      },
      { stream: InputStream ->
        GsonHolder.gson.fromJson<RootResponseDto<OrdersAppSubscriptionItemDto>>(
          InputStreamReader(stream),
          TypeToken.getParameterized(RootResponseDto::class.java, OrdersAppSubscriptionItemDto::class.java).type,
        )
      },
    )
    call.addParam("app_id", appId)
    call.addParam("subscription_id", subscriptionId)
    // order_id is the only optional parameter here and is added only when non-null.
    orderId?.let { call.addParam("order_id", it) }
    return call
  }

  /**
   * Minimum values for ordersBuyItem's numeric parameters, typed Long even though the parameters
   * are Int. ordersBuyItem does not compare its arguments against them, so a caller that wants to
   * reject out-of-range values must check them itself, for example appId >= APP_ID_MIN.
   */
  public object OrdersBuyItemRestrictions {
    public const val APP_ID_MIN: Long = 0

    /**
     * Applies only when votes is passed; a null votes is never added and so has no bound to meet.
     */
    public const val VOTES_MIN: Long = 0

    public const val ORDER_ID_MIN: Long = 0
  }

  /**
   * Bounds for ordersCancelUserSubscription; both of its parameters are required, so both limits
   * apply on every call.
   */
  public object OrdersCancelUserSubscriptionRestrictions {
    public const val APP_ID_MIN: Long = 0

    public const val SUBSCRIPTION_ID_MIN: Long = 0
  }

  /**
   * Bounds for ordersConfirmOrder; they cover the two numeric IDs, and confirmHash and trackCode
   * have no entry.
   */
  public object OrdersConfirmOrderRestrictions {
    public const val APP_ID_MIN: Long = 0

    public const val ORDER_ID_MIN: Long = 0
  }

  /**
   * Bounds for ordersConfirmSubscription, covering the same two required IDs as
   * ordersConfirmOrder.
   */
  public object OrdersConfirmSubscriptionRestrictions {
    public const val APP_ID_MIN: Long = 0

    public const val ORDER_ID_MIN: Long = 0
  }

  /**
   * For ordersCreateOrder, ORDER_ID_MIN matters only when orderId is supplied, since a null
   * orderId is not added.
   */
  public object OrdersCreateOrderRestrictions {
    public const val APP_ID_MIN: Long = 0

    public const val ORDER_ID_MIN: Long = 0
  }

  /**
   * Bounds for ordersCreateSubscription; itemId is a String and has no numeric limit.
   */
  public object OrdersCreateSubscriptionRestrictions {
    public const val APP_ID_MIN: Long = 0

    public const val ORDER_ID_MIN: Long = 0
  }

  /**
   * For ordersGetById, the bounds cover app_id and order_id; there is no entry for the elements of
   * orderIds.
   */
  public object OrdersGetByIdRestrictions {
    public const val APP_ID_MIN: Long = 0

    public const val ORDER_ID_MIN: Long = 0
  }

  /**
   * Bounds for ordersGetUserSubscription, matching its two required IDs.
   */
  public object OrdersGetUserSubscriptionRestrictions {
    public const val APP_ID_MIN: Long = 0

    public const val SUBSCRIPTION_ID_MIN: Long = 0
  }

  /**
   * The three constants line up with ordersResumeSubscription's three numeric parameters, of which
   * only orderId is optional.
   */
  public object OrdersResumeSubscriptionRestrictions {
    public const val APP_ID_MIN: Long = 0

    public const val ORDER_ID_MIN: Long = 0

    public const val SUBSCRIPTION_ID_MIN: Long = 0
  }
}
