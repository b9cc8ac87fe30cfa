/*
 * Sends native ad lifecycle analytics events for one screen context. Each public send method
 * builds its event through the private queueYTrackerEvent helper, which stamps it with the
 * category and subCategory fixed at construction. The method then sets an action, the element
 * "banner" and a nested values object. Every event carries mediationType and, when set,
 * bannerFormat, and every method except sendAdvertFailBind adds slot_id.
 * NativeAdAnalyticDelegateFactory builds instances with a category pair chosen per placement
 * string.
 */
package com.selmetec.youla.nativead

import com.selmetec.youla.analitycs.AnalyticsHolder
import com.selmetec.youla.analitycs.BaseAnalytics
import com.selmetec.youla.base.utils.ktx.putIfNonNull
import org.json.JSONObject

/**
 * These values serve as category or subCategory strings, and NativeAdAnalyticDelegateFactory
 * matches its type argument against some of them.
 */
const val NATIVE_AD_ANALYTIC_FEED = "lent"
const val NATIVE_AD_ANALYTIC_PRODUCT = "product"
const val NATIVE_AD_ANALYTIC_CHAT = "chat"
const val NATIVE_AD_ANALYTIC_SEARCH = "search"
const val NATIVE_AD_ANALYTIC_SIMILAR_PRODUCTS = "similar"
const val NATIVE_AD_ANALYTIC_CHAT_LIST = "chat_list"

/**
 * This is the only mediation type value the factory passes.
 */
const val NATIVE_AD_ANALYTIC_MEDIATION_TYPE_RB = "RB"

/**
 * category and subCategory are fixed per instance and go into every event; bannerFormat defaults
 * to null and the factory never sets it.
 */
class NativeAdAnalyticDelegate(
        analyticsHolder: AnalyticsHolder,
        private val category: String,
        private val subCategory: String,
        private val mediationType: String,
        private val bannerFormat: String? = null
) : BaseAnalytics(analyticsHolder) {

    /**
     * Logged under the action "drawn"; slotId is typed Any and is stored through the
     * JSONObject.put overload for objects.
     */
    fun sendAdvertBind(bannerType: String, slotId: Any) {
        queueYTrackerEvent(category, subCategory, {
            action(it, "drawn")
            element(it, "banner")
            values(it) {
                put("mediation_type", mediationType)
                put("banner_type", bannerType)
                // bannerFormat may be null, so it goes through putIfNonNull, while the non-null
                // fields use put.
                putIfNonNull("banner_format", bannerFormat)
                put("slot_id", slotId)
            }
        })
    }

    fun sendAdvertClick(bannerType: String, slotId: Any) {
        queueYTrackerEvent(category, subCategory, {
            actionClick(it)
            element(it, "banner")
            values(it) {
                put("mediation_type", mediationType)
                put("banner_type", bannerType)
                putIfNonNull("banner_format", bannerFormat)
                put("slot_id", slotId)
            }
        })
    }

    /**
     * This method takes no arguments, so its event has neither banner_type nor slot_id.
     */
    fun sendAdvertFailBind() {
        queueYTrackerEvent(category, subCategory, {
            action(it, "drawn_fail")
            element(it, "banner")
            values(it) {
                put("mediation_type", mediationType)
                putIfNonNull("banner_format", bannerFormat)
            }
        })
    }

    fun sendAdvertFailLoading(bannerType: String, slotId: Any) {
        queueYTrackerEvent(category, subCategory, {
            action(it, "request_fail")
            element(it, "banner")
            values(it) {
                put("mediation_type", mediationType)
                putIfNonNull("banner_format", bannerFormat)
                // error_code is built by formatErrorMessage, so it holds at most 100 characters of
                // text followed by the full length.
                put("error_code", formatErrorMessage(bannerType))
                put("slot_id", slotId)
            }
        })
    }

    /**
     * Logged under the action "request"; slot_id is the only field added besides mediation_type
     * and banner_format.
     */
    fun sendAdvertRequested(slotId: Any) {
        queueYTrackerEvent(category, subCategory, {
            action(it, "request")
            element(it, "banner")
            values(it) {
                put("mediation_type", mediationType)
                putIfNonNull("banner_format", bannerFormat)
                put("slot_id", slotId)
            }
        })
    }

    fun sendAdvertResponse(bannerType: String, slotId: Any) {
        queueYTrackerEvent(category, subCategory, {
            action(it, "matched_request")
            element(it, "banner")
            values(it) {
                put("mediation_type", mediationType)
                put("banner_type", bannerType)
                putIfNonNull("banner_format", bannerFormat)
                put("slot_id", slotId)
            }
        })
    }

    fun sendAdvertShowed(bannerType: String, slotId: Any) {
        queueYTrackerEvent(category, subCategory, {
            actionShow(it)
            element(it, "banner")
            values(it) {
                put("mediation_type", mediationType)
                put("banner_type", bannerType)
                putIfNonNull("banner_format", bannerFormat)
                put("slot_id", slotId)
            }
        })
    }

    fun sendAdvertShowedSdk(bannerType: String, slotId: Any) {
        queueYTrackerEvent(category, subCategory, {
            action(it, "show_sdk")
            element(it, "banner")
            values(it) {
                put("mediation_type", mediationType)
                put("banner_type", bannerType)
                putIfNonNull("banner_format", bannerFormat)
                put("slot_id", slotId)
            }
        })
    }

    /**
     * Keeps the first 100 characters and appends a space and the original length. For example, a
     * 250-character message becomes its first 100 characters followed by " 250", a 40-character
     * one stays whole plus " 40", and an empty one gives " 0".
     */
    private fun formatErrorMessage(errorMessage: String) : String {
        val errorSize = errorMessage.length
        val errorPrefix = errorMessage.take(100)
        return "$errorPrefix $errorSize"
    }

    /**
     * Creates the event from the category pair and lets block fill it in place via also. It then
     * passes the filled object to the inherited single-argument queueYTrackerEvent. The parameters
     * shadow the fields, but every caller passes those same fields.
     */
    private fun queueYTrackerEvent(category: String, subCategory: String, block: (JSONObject) -> Unit) {
        queueYTrackerEvent(createYTrackerEvent(category, subCategory).also(block))
    }

    // action(event, ...), actionClick(event), actionShow(event) and element(event, ...) are
    // BaseAnalytics' own helpers of the same form.

    private fun values(event: JSONObject, block: JSONObject.() -> Unit) {
        // Builds a fresh JSONObject with block as its receiver, so the callers' put calls target
        // this nested object, and hands it to the event's values helper.
        event.values(JSONObject().apply(block))
    }
}
