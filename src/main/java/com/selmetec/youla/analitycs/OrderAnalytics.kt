/*
 * Queues order analytics events on the injected YTracker. Every event starts from the order
 * converted to JSON with the ORDER_BASE parameter set; cancel, change and save-changes send that
 * alone, while the cancel-reason event adds reason fields to it.
 */
package com.selmetec.youla.analitycs

import com.selmetec.youla.analitycs.event.EVENT_TYPE
import com.selmetec.youla.models.entity.OrderEntity
import com.selmetec.youla.network.NetworkConstants
import javax.inject.Inject

class OrderAnalytics @Inject constructor(private val tracker: YTracker) {

    fun cancelClick(order: OrderEntity) {
        tracker.queueEvent(
            EVENT_TYPE.CLIENT_ORDER_CANCEL_CLICK,
            order.toAJson(
                NetworkConstants.AnalyticsParamsArrays.ORDER_BASE
            )
        )
    }

    /**
     * The pair's first value goes out as cancel_reason_code and the second as cancel_reason_title;
     * put returns the same JSONObject, so both land on the order JSON that is queued.
     */
    fun cancelReasonClick(order: OrderEntity, reasonPair: Pair<Int, String>) {
        tracker.queueEvent(
            EVENT_TYPE.CLIENT_ORDER_CANCEL_REASON_CLICK,
            order.toAJson(
                NetworkConstants.AnalyticsParamsArrays.ORDER_BASE
            )
                .put(
                    "cancel_reason_code",
                    reasonPair.first
                )
                .put(
                    "cancel_reason_title",
                    reasonPair.second
                )
        )
    }

    fun changeClick(order: OrderEntity) {
        tracker.queueEvent(
            EVENT_TYPE.CLIENT_ORDER_CHANGE_CLICK,
            order.toAJson(
                NetworkConstants.AnalyticsParamsArrays.ORDER_BASE
            )
        )
    }

    fun saveChanges(order: OrderEntity) {
        tracker.queueEvent(
            EVENT_TYPE.CLIENT_ORDER_CHANGE_SAVE,
            order.toAJson(
                NetworkConstants.AnalyticsParamsArrays.ORDER_BASE
            )
        )
    }
}
