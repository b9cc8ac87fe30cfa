/*
 * Sends order screen click events to the tracker. Each event carries the order serialized with the
 * ORDER_BASE parameter set, and the cancel reason event adds two reason fields on top of it.
 */
package com.selmetec.youla.features.order.domain

import com.selmetec.youla.analitycs.api.YTracker
import com.selmetec.youla.analitycs.api.contract.AnalyticsContract
import com.selmetec.youla.analytics.toAJson
import com.selmetec.youla.data.model.order.OrderEntity
import com.selmetec.youla.network.NetworkConstants
import javax.inject.Inject

class OrderAnalytics @Inject constructor(
  private val tracker: YTracker
) {
    fun cancelClick(o: OrderEntity) {
        tracker.queueYTrackerEvent(
            AnalyticsContract.EventType.CLIENT_ORDER_CANCEL_CLICK,
            o.toAJson(NetworkConstants.AnalyticsParamsArrays.ORDER_BASE)
        )
    }

    /**
     * reasonPair holds the reason code first and its title second; either may be null and is put
     * into the JSON unchanged.
     */
    fun cancelReasonClick(o: OrderEntity, reasonPair: Pair<Int?, String?>) {
        tracker.queueYTrackerEvent(
            AnalyticsContract.EventType.CLIENT_ORDER_CANCEL_REASON_CLICK,
            o.toAJson(NetworkConstants.AnalyticsParamsArrays.ORDER_BASE)
                .put("cancel_reason_code", reasonPair.first)
                .put("cancel_reason_title", reasonPair.second)
        )
    }

    fun saveChanges(o: OrderEntity) {
        tracker.queueYTrackerEvent(
            AnalyticsContract.EventType.CLIENT_ORDER_CHANGE_SAVE,
            o.toAJson(NetworkConstants.AnalyticsParamsArrays.ORDER_BASE)
        )
    }
}
