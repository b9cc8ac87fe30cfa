/*
 * Builds analytics events for the rating, reason and comment popups and queues them through
 * BaseAnalytics. Each public method creates an event with the same two arguments and sets an
 * action and a popup element. It then adds product_id and id, attaches a sources block via
 * putSources, and puts the user type plus any answer into a values object. Close actions tag the
 * control as close_button and submit actions as submit_button, while the show event tags none.
 */
package com.selmetec.youla.p2prate.analytics

import com.selmetec.youla.analitycs.api.AnalyticsTracker
import com.selmetec.youla.analitycs.api.BaseAnalytics
import javax.inject.Inject
import org.json.JSONException
import org.json.JSONObject

class P2pRateAnalyticsImpl @Inject constructor(
    analyticsHolder: AnalyticsTracker
) : BaseAnalytics(analyticsHolder) {

    /**
     * Adds a sources object to the receiver: current has screen quality_control and, only when
     * control is non-null, a control key; previous always has screen call. For "close_button" this
     * gives
     * {"current":{"screen":"quality_control","control":"close_button"},"previous":{"screen":"call"}}.
     * It returns the receiver, since JSONObject.put returns the object it was called on.
     */
    @Throws(JSONException::class)
    private fun JSONObject.putSources(control: String?): JSONObject {
        val current = JSONObject()
                .put("screen", "quality_control")

        if (control != null) {
            current.put("control", control)
        }
        val previous = JSONObject()
                .put("screen", "call")

        val sources = JSONObject()
                .put("current", current)
                .put("previous", previous)

        return put("sources", sources)
    }

    /**
     * Maps true to seller and false to customer for the user_type value.
     */
    private val Boolean.userType: String
        get() = if (this) "seller" else "customer"

    /**
     * Отправка аналитики "пользователь закрыл рейтинг звездами"
     */
    @Throws(JSONException::class)
    fun closeStarsRatingDialog(
        isUserSeller: Boolean,
        callId: String,
        productId: String
    ) {
        val data = JSONObject()
            .put("user_type", isUserSeller.userType)

        val event = createYTrackerEvent("call", "quality_control")
            .actionClose()
            .element("rating_popup")
            .put("product_id", productId)
            .put("id", callId)
            .putSources("close_button")
            .values(data)

        queueYTrackerEvent(event)
    }

    /**
     * Отправка аналитики "пользователь ткнул на показ рейтинга звездами"
     */
    @Throws(JSONException::class)
    fun showStarsRatingDialog(
        isUserSeller: Boolean,
        callId: String,
        productId: String
    ) {
        val data = JSONObject()
            .put("user_type", isUserSeller.userType)

        // Passing null leaves control out of current, so the show event records only the screen.
        val event = createYTrackerEvent("call", "quality_control")
            .actionShow()
            .element("rating_popup")
            .put("product_id", productId)
            .put("id", callId)
            .putSources(null)
            .values(data)

        queueYTrackerEvent(event)
    }

    /**
     * Отправка аналитики "пользователь поставил оценку звездами"
     */
    @Throws(JSONException::class)
    fun sendRating(
        isUserSeller: Boolean,
        callId: String,
        productId: String,
        rating: Int
    ) {
        // Example: a customer choosing 4 stars gives values {"user_type":"customer","rating":4},
        // with control submit_button in sources.
        val data = JSONObject()
            .put("user_type", isUserSeller.userType)
            .put("rating", rating)

        // Submit actions are set through action with the literal "submit", while close and show
        // use dedicated helpers.
        val event = createYTrackerEvent("call", "quality_control")
            .action("submit")
            .element("rating_popup")
            .put("product_id", productId)
            .put("id", callId)
            .putSources("submit_button")
            .values(data)

        queueYTrackerEvent(event)
    }

    /**
     * Отправка аналитики "пользователь закрыл окно с причинами"
     */
    @Throws(JSONException::class)
    fun closeReasonDialog(
        isUserSeller: Boolean,
        callId: String,
        productId: String
    ) {
        val data = JSONObject()
            .put("user_type", isUserSeller.userType)

        // Closing the reasons window reports reason_popup, the same element that sendReason uses.
        val event = createYTrackerEvent("call", "quality_control")
            .actionClose()
            .element("reason_popup")
            .put("product_id", productId)
            .put("id", callId)
            .putSources("close_button")
            .values(data)

        queueYTrackerEvent(event)
    }

    /**
     * Отправка аналитики "пользователь ткнул на причину"
     */
    @Throws(JSONException::class)
    fun sendReason(
        isUserSeller: Boolean,
        callId: String,
        productId: String,
        reasonId: Int
    ) {
        // The reason is sent as its numeric id under the reason key, not as text.
        val data = JSONObject()
            .put("user_type", isUserSeller.userType)
            .put("reason", reasonId)

        val event = createYTrackerEvent("call", "quality_control")
            .action("submit")
            .element("reason_popup")
            .put("product_id", productId)
            .put("id", callId)
            .putSources("submit_button")
            .values(data)

        queueYTrackerEvent(event)
    }

    /**
     * Отправка аналитики "пользователь закрыл окно комментария"
     */
    @Throws(JSONException::class)
    fun closeCommentDialog(
        isUserSeller: Boolean,
        callId: String,
        productId: String
    ) {
        val data = JSONObject()
            .put("user_type", isUserSeller.userType)

        // The comment window is reported under the element name whats_wrong_popup, both when it is
        // closed and when a comment is submitted.
        val event = createYTrackerEvent("call", "quality_control")
            .actionClose()
            .element("whats_wrong_popup")
            .put("product_id", productId)
            .put("id", callId)
            .putSources("close_button")
            .values(data)

        queueYTrackerEvent(event)
    }

    /**
     * Отправка аналитики "пользователь отправил комментарий"
     */
    @Throws(JSONException::class)
    fun sendComment(
        isUserSeller: Boolean,
        callId: String,
        productId: String,
        comment: String
    ) {
        // The free-form comment is stored under the text key alongside the user type.
        val data = JSONObject()
            .put("user_type", isUserSeller.userType)
            .put("text", comment)

        val event = createYTrackerEvent("call", "quality_control")
            .action("submit")
            .element("whats_wrong_popup")
            .put("product_id", productId)
            .put("id", callId)
            .putSources("submit_button")
            .values(data)

        queueYTrackerEvent(event)
    }
}
