/*
 * Reports native banner lifecycle events to analytics: requests, matched responses, SDK shows,
 * shows, draws, clicks, and request and draw failures. Each public send method passes a builder
 * lambda to BaseAnalytics.queueYTrackerEvent under this instance's fixed category and subcategory.
 * Inside the lambda, a private build method sets the action and the element "banner", then fills
 * the values object through a matching fill method. Every values object gets mediation_type and
 * goes through putIfNonNull for banner_format. Every event except drawn_fail also carries slot_id.
 */
package com.selmetec.youla.features.adverts

import com.selmetec.youla.adverts.api.domain.NativeAdAnalyticDelegate
import com.selmetec.youla.analitycs.api.AnalyticsTracker
import com.selmetec.youla.analitycs.api.BaseAnalytics
import com.selmetec.youla.base.utils.ktx.putIfNonNull
import org.json.JSONObject

/**
 * category and subCategory stay the same for every event this instance sends. bannerFormat
 * defaults to null when the caller leaves it out.
 */
class NativeAdAnalyticDelegateImpl(
    analyticsTracker: AnalyticsTracker,
    private val category: String,
    private val subCategory: String,
    private val mediationType: String,
    private val bannerFormat: String? = null
) : BaseAnalytics(analyticsTracker), NativeAdAnalyticDelegate {

    /**
     * sendAdvertRequested supplies only the slot id, so this event records no banner_type.
     */
    private fun buildRequestEvent(slotId: Any, event: JSONObject) {
        event.action("request")
        event.element("banner")
        event.values { fillRequestValues(slotId, this) }
    }

    private fun fillRequestValues(slotId: Any, target: JSONObject) {
        target.put("mediation_type", mediationType)
        target.putIfNonNull("banner_format", bannerFormat)
        target.put("slot_id", slotId)
    }

    /**
     * The matched_request values have the same keys as the show, show_sdk, drawn and click events.
     * Only the action differs.
     */
    private fun buildMatchedRequestEvent(
        bannerType: String,
        slotId: Any,
        event: JSONObject
    ) {
        event.action("matched_request")
        event.element("banner")
        event.values { fillMatchedRequestValues(bannerType, slotId, this) }

    }

    private fun fillMatchedRequestValues(
        bannerType: String,
        slotId: Any,
        target: JSONObject
    ) {
        target.put("mediation_type", mediationType)
        target.put("banner_type", bannerType)
        target.putIfNonNull("banner_format", bannerFormat)
        target.put("slot_id", slotId)
    }


    private fun buildShowEvent(
        bannerType: String,
        slotId: Any,
        event: JSONObject
    ) {
        event.actionShow()
        event.element("banner")
        event.values { fillShowValues(bannerType, slotId, this) }
    }

    private fun fillShowValues(
        bannerType: String,
        slotId: Any,
        target: JSONObject
    ) {
        target.put("mediation_type", mediationType)
        target.put("banner_type", bannerType)
        target.putIfNonNull("banner_format", bannerFormat)
        target.put("slot_id", slotId)
    }

    private fun buildShowSdkEvent(
        bannerType: String,
        slotId: Any,
        event: JSONObject
    ) {
        event.action("show_sdk")
        event.element("banner")
        event.values { fillShowSdkValues(bannerType, slotId, this) }
    }

    private fun fillShowSdkValues(
        bannerType: String,
        slotId: Any,
        target: JSONObject
    ) {
        target.put("mediation_type", mediationType)
        target.put("banner_type", bannerType)
        target.putIfNonNull("banner_format", bannerFormat)
        target.put("slot_id", slotId)
    }

    /**
     * Keeps at most the first 100 characters and appends the full original length. For example, a
     * 250-character message becomes its first 100 characters, a space, and "250", while "Timeout"
     * becomes "Timeout 7".
     */
    private fun formatErrorMessage(errorMessage: String): String {
        val errorSize = errorMessage.length
        val errorTrimmedMessage = errorMessage.take(100)
        return "$errorTrimmedMessage $errorSize"
    }

    private fun buildDrawnEvent(
        bannerType: String,
        slotId: Any,
        event: JSONObject
    ) {
        event.action("drawn")
        event.element("banner")
        event.values { fillDrawnValues(bannerType, slotId, this) }
    }

    private fun fillDrawnValues(
        bannerType: String,
        slotId: Any,
        target: JSONObject
    ) {
        target.put("mediation_type", mediationType)
        target.put("banner_type", bannerType)
        target.putIfNonNull("banner_format", bannerFormat)
        target.put("slot_id", slotId)
    }

    private fun buildClickEvent(
        bannerType: String,
        slotId: Any,
        event: JSONObject
    ) {
        event.actionClick()
        event.element("banner")
        event.values { fillClickValues(bannerType, slotId, this) }
    }

    private fun fillClickValues(
        bannerType: String,
        slotId: Any,
        target: JSONObject
    ) {
        target.put("mediation_type", mediationType)
        target.put("banner_type", bannerType)
        target.putIfNonNull("banner_format", bannerFormat)
        target.put("slot_id", slotId)
    }

    /**
     * sendAdvertFailBind takes no arguments, so this event carries neither slot_id nor
     * banner_type.
     */
    private fun buildDrawnFailEvent(event: JSONObject) {
        event.action("drawn_fail")
        event.element("banner")
        event.values { fillDrawnFailValues(this) }
    }

    private fun fillDrawnFailValues(target: JSONObject) {
        target.put("mediation_type", mediationType)
        target.putIfNonNull("banner_format", bannerFormat)
    }

    private fun buildRequestFailEvent(
        errorMessage: String,
        slotId: Any,
        event: JSONObject
    ) {
        event.action("request_fail")
        event.element("banner")
        event.values { fillRequestFailValues(errorMessage, slotId, this) }
    }

    /**
     * error_code holds the trimmed message text and its length rather than a numeric code.
     */
    private fun fillRequestFailValues(
        errorMessage: String,
        slotId: Any,
        target: JSONObject
    ) {
        target.put("mediation_type", mediationType)
        target.putIfNonNull("banner_format", bannerFormat)
        // The message is shortened before it is put into the event, so a long SDK error cannot
        // make the values object arbitrarily large.
        target.put("error_code", formatErrorMessage(errorMessage))
        target.put("slot_id", slotId)
    }

    /**
     * A bind is reported as the action "drawn".
     */
    override fun sendAdvertBind(bannerType: String, slotId: Any) {
        queueYTrackerEvent(category, subCategory) {
            buildDrawnEvent(bannerType, slotId, this)
        }
    }

    /**
     * Clicks use the click action helper from BaseAnalytics and carry the same values as the drawn
     * event.
     */
    override fun sendAdvertClick(bannerType: String, slotId: Any) {
        queueYTrackerEvent(category, subCategory) {
            buildClickEvent(bannerType, slotId, this)
        }

    }

    /**
     * A failed bind is reported as "drawn_fail".
     */
    override fun sendAdvertFailBind() {
        queueYTrackerEvent(category, subCategory) {
            buildDrawnFailEvent(this)
        }

    }

    /**
     * A loading failure is reported as "request_fail", together with the formatted error text and
     * the slot id.
     */
    override fun sendAdvertFailLoading(errorMessage: String, slotId: Any) {
        queueYTrackerEvent(category, subCategory) {
            buildRequestFailEvent(errorMessage, slotId, this)
        }
    }

    /**
     * A request is reported with the action "request".
     */
    override fun sendAdvertRequested(slotId: Any) {
        queueYTrackerEvent(category, subCategory) {
            buildRequestEvent(slotId, this)
        }
    }

    /**
     * A response is reported as "matched_request" once a banner type is known for the slot.
     */
    override fun sendAdvertResponse(bannerType: String, slotId: Any) {
        queueYTrackerEvent(category, subCategory) {
            buildMatchedRequestEvent(bannerType, slotId, this)
        }
    }

    /**
     * This is kept separate from sendAdvertShowedSdk: it uses the show action helper, while the
     * SDK variant sends "show_sdk".
     */
    override fun sendAdvertShowed(bannerType: String, slotId: Any) {
        queueYTrackerEvent(category, subCategory) {
            buildShowEvent(bannerType, slotId, this)
        }

    }

    override fun sendAdvertShowedSdk(bannerType: String, slotId: Any) {
        queueYTrackerEvent(category, subCategory) {
            buildShowSdkEvent(bannerType, slotId, this)
        }

    }
}
