/*
 * Loads full orders from the API and turns them into order screen intents. showOrder and
 * updateOrderByPush both lead into getOrderIntent, which fetches the order by id and sell flag and
 * then builds the intent. Analytics params are attached only when a source is given.
 */
package com.selmetec.youla.features.order.domain

import com.selmetec.youla.analitycs.api.model.Source
import com.selmetec.youla.base.action.api.model.base.ActionParams
import com.selmetec.youla.data.model.order.OrderEntity
import com.selmetec.youla.domain.provider.OrderInteractorProvider
import com.selmetec.youla.features.order.data.OrderApi
import com.selmetec.youla.features.order.presentation.OrderIntent
import com.selmetec.youla.presentation.intent.YIntent
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject

class OrderInteractor @Inject constructor(
  private val api: OrderApi
) : OrderInteractorProvider {

  override fun getFullOrder(orderId: String, isSellOrder: Boolean, searchId: String?): Single<OrderEntity> =
    api.loadFullOrder(orderId, isSellOrder, searchId)

  override fun getOrderIntent(
    orderId: String, isSellOrder: Boolean,
    analyticsSource: Source?,
    searchId: String?
  ): Single<YIntent> {
    return getFullOrder(orderId, isSellOrder, searchId)
      .map { buildIntent(analyticsSource,it) }
  }

  fun showOrder(order: OrderEntity, analyticsSource: Source?, searchId: String?): Single<YIntent> =
    getOrderIntent(order.id, order.isSellOrder(), analyticsSource, searchId)

  /**
   * Builds an order from the push params only to get its id and sell flag, then drops the
   * resulting intent; the Completable completes when the fresh load succeeds and errors when it
   * fails.
   */
  override fun updateOrderByPush(params: ActionParams): Completable {
    return showOrder(OrderEntity(params), null, null).ignoreElement()
  }

  private fun buildIntent(source: Source?, it: OrderEntity): YIntent {
    return OrderIntent().apply {
      withOrder(it)
      source?.let {
        withOrderAnalyticsParams(OrderExtraAnalyticsParams(source))
      }
    }
  }
}
