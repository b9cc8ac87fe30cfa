/*
 * Turns subscribe and unsubscribe actions into tracker events queued through BaseAnalytics. Both
 * methods build the same parameter JSON and pass it through the timeStamp, eventName and userId
 * helpers before queueing, and they differ only in the event name. The target user arrives as
 * userId and is written as receiver_id, while the acting user's id comes from
 * CurrentUserInfoProvider.
 */
package com.selmetec.youla.subscriptions.impl.analytics

import com.selmetec.youla.analitycs.api.AnalyticsTracker
import com.selmetec.youla.analitycs.api.BaseAnalytics
import com.selmetec.youla.analitycs.api.utils.JsonBuilder
import com.selmetec.youla.domain.provider.CurrentUserInfoProvider
import com.selmetec.youla.subscriptions.api.SubscribeAnalytics
import org.json.JSONObject
import javax.inject.Inject

class SubscribeAnalyticsImpl @Inject constructor(
    analyticsHolder: AnalyticsTracker,
    private val currentUserInfoProvider: CurrentUserInfoProvider
) : BaseAnalytics(analyticsHolder),
    SubscribeAnalytics {

    /**
     * The subscribe name ends in .click, but the unsubscribe name does not.
     */
    private val subscribeEventName = "client.usr.subscribe.click"
    private val unsubscribeEventName = "client.usr.unsubscribe"

    /**
     * Key names differ from parameter names: isTinyButton is written under icon and receiverId
     * under receiver_id, while product_id goes through appendIfNonNull because productId may be
     * null.
     */
    private fun buildParams(
        productId: String?,
        sourceScreen: String,
        ownership: Boolean,
        isTinyButton: Boolean,
        favorite: Boolean,
        receiverId: String
    ): JSONObject {
        return JsonBuilder()
            .appendIfNonNull("product_id", productId)
            .append("source_screen", sourceScreen)
            .append("ownership", ownership)
            .append("icon", isTinyButton)
            .append("favorite", favorite)
            .appendIfNonNull("receiver_id", receiverId)
            .build()
    }

    override fun subscribe(
        productId: String?,
        label: String,
        sourceScreen: String,
        ownership: Boolean,
        isTinyButton: Boolean,
        favorite: Boolean,
        userId: String
    ) {
        // The nested calls run innermost first: buildParams, then timeStamp, then eventName with
        // subscribeEventName, then userId with the current user's id, and queueYTrackerEvent gets
        // the outermost result. The userId parameter here is the target user, so both ids reach
        // the event.
        queueYTrackerEvent(
            userId(
                eventName(
                    timeStamp(
                        buildParams(
                            productId,
                            sourceScreen,
                            ownership,
                            isTinyButton,
                            favorite,
                            userId
                        )
                    ),
                    subscribeEventName
                ),
                currentUserInfoProvider.getUserId()
            )
        )
    }

    override fun unsubscribe(
        productId: String?,
        label: String,
        sourceScreen: String,
        ownership: Boolean,
        isTinyButton: Boolean,
        favorite: Boolean,
        userId: String
    ) {
        // Same pipeline as subscribe except for unsubscribeEventName, so parameter changes must be
        // made in both places.
        queueYTrackerEvent(
            userId(
                eventName(
                    timeStamp(
                        buildParams(
                            productId,
                            sourceScreen,
                            ownership,
                            isTinyButton,
                            favorite,
                            userId
                        )
                    ),
                    unsubscribeEventName
                ),
                currentUserInfoProvider.getUserId()
            )
        )
    }
}
