/*
 * Reports user actions on the call quality rating popups as tracker events. Each public method
 * builds a values object holding the user type and, for submits, the rating, reason id or comment
 * text. It then queues a call/quality_control event carrying an action, the popup element, the
 * product and call ids, and a sources object. The rating, reason and what's-wrong popups each have
 * a close event and a submit event. Only the rating popup also has a show event.
 */
package com.selmetec.youla.p2prate

import com.selmetec.youla.analitycs.AnalyticsHolder
import com.selmetec.youla.analitycs.BaseAnalytics
import com.selmetec.youla.p2prate.analytics.P2pRateAnalytics

import javax.inject.Inject

import org.json.JSONObject

class P2pRateAnalyticsImpl @Inject constructor(
    analyticsHolder: AnalyticsHolder
) : BaseAnalytics(analyticsHolder), P2pRateAnalytics {

    /**
     * This is the only event without a control in its sources, because putSourcesJson is called
     * with its null default.
     */
    override fun showStarsRatingDialog(isUserSeller: Boolean, callId: String, productId: String) {
        val values: JSONObject = JSONObject().put("user_type", getUserType(isUserSeller))

        queueYTrackerEvent(
            createYTrackerEvent("call", "quality_control")
                .actionShow()
                .element("rating_popup")
                .put("product_id", productId)
                .put("id", callId)
                .putSourcesJson()
                .values(values)
        )
    }

    /**
     * Has the same shape as the show event, but with the action close and the control close_button
     * in sources.current.
     */
    override fun closeStarsRatingDialog(isUserSeller: Boolean, callId: String, productId: String) {
        val values: JSONObject = JSONObject().put("user_type", getUserType(isUserSeller))
        val control = "close_button"

        queueYTrackerEvent(
            createYTrackerEvent("call", "quality_control")
                .action("close")
                .element("rating_popup")
                .put("product_id", productId)
                .put("id", callId)
                .putSourcesJson(control)
                .values(values)
        )
    }

    /**
     * The rating is written as given, with no range check. For example, rating 4 from a seller
     * gives the values {user_type: seller, rating: 4}.
     */
    override fun sendRating(isUserSeller: Boolean, callId: String, productId: String, rating: Int) {
        val values: JSONObject = JSONObject()
            .put("user_type", getUserType(isUserSeller))
            .put("rating", rating)
        val control = "submit_button"

        queueYTrackerEvent(
            createYTrackerEvent("call", "quality_control")
                .action("submit")
                .element("rating_popup")
                .put("product_id", productId)
                .put("id", callId)
                .putSourcesJson(control)
                .values(values)
        )
    }

    /**
     * Targets reason_popup, and reasonId goes into values under the key reason.
     */
    override fun sendReason(isUserSeller: Boolean, callId: String, productId: String, reasonId: Int) {
        val values: JSONObject = JSONObject()
            .put("user_type", getUserType(isUserSeller))
            .put("reason", reasonId)
        val control = "submit_button"

        queueYTrackerEvent(
            createYTrackerEvent("call", "quality_control")
                .action("submit")
                .element("reason_popup")
                .put("product_id", productId)
                .put("id", callId)
                .putSourcesJson(control)
                .values(values)
        )
    }

    override fun closeReasonDialog(isUserSeller: Boolean, callId: String, productId: String) {
        val values: JSONObject = JSONObject().put("user_type", getUserType(isUserSeller))
        val control = "close_button"

        queueYTrackerEvent(
            createYTrackerEvent("call", "quality_control")
                .action("close")
                .element("reason_popup")
                .put("product_id", productId)
                .put("id", callId)
                .putSourcesJson(control)
                .values(values)
        )
    }

    /**
     * The comment goes into values as text unchanged, so an empty comment is sent as an empty
     * string.
     */
    override fun sendComment(isUserSeller: Boolean, callId: String, productId: String, comment: String) {
        val values: JSONObject = JSONObject()
            .put("user_type", getUserType(isUserSeller))
            .put("text", comment)
        val control = "submit_button"

        queueYTrackerEvent(
            createYTrackerEvent("call", "quality_control")
                .action("submit")
                .element("whats_wrong_popup")
                .put("product_id", productId)
                .put("id", callId)
                .putSourcesJson(control)
                .values(values)
        )
    }

    /**
     * Closes the what's-wrong popup, the same popup whose submit sendComment reports.
     */
    override fun closeCommentDialog(isUserSeller: Boolean, callId: String, productId: String) {
        val values: JSONObject = JSONObject().put("user_type", getUserType(isUserSeller))
        val control = "close_button"

        queueYTrackerEvent(
            createYTrackerEvent("call", "quality_control")
                .action("close")
                .element("whats_wrong_popup")
                .put("product_id", productId)
                .put("id", callId)
                .putSourcesJson(control)
                .values(values)
        )
    }

    /**
     * Adds a sources object that always names call as the previous screen and quality_control as
     * the current one. For example, the control close_button gives {current: {screen:
     * quality_control, control: close_button}, previous: {screen: call}}, while null leaves
     * control out. put returns its receiver, so the event chain continues on the same object.
     */
    private fun JSONObject.putSourcesJson(control: String? = null): JSONObject {
        val current: JSONObject = JSONObject().put("screen", "quality_control")
        if (control != null) {
            current.put("control", control)
        }
        val sources: JSONObject = JSONObject()
            .put("current", current)
            .put("previous", JSONObject().put("screen", "call"))

        return put("sources", sources)
    }

    /**
     * Maps the flag to the user_type value: true gives seller, and false gives customer.
     */
    private fun getUserType(isUserSeller: Boolean): String {
        return if (isUserSeller) "seller" else "customer"
    }
}
