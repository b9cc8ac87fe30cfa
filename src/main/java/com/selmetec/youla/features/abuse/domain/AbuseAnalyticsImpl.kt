/*
 * Reports abuse-related user actions as tracker events: showing and submitting the claim screens,
 * choosing a claim type, and tapping claim links on profiles, products and chats. Each method
 * builds an event with createYTrackerEvent from a category and a screen name. It then marks the
 * event as a show or a click, names the element, attaches the product id and sources where given,
 * adds a JSON values object and passes the result to queueYTrackerEvent. The class keeps no fields
 * of its own; events go through the tracker handed to BaseAnalytics, and no call order is needed.
 */
package com.selmetec.youla.features.abuse.domain

import com.selmetec.youla.analitycs.api.AnalyticsTracker
import com.selmetec.youla.analitycs.api.BaseAnalytics
import com.selmetec.youla.analitycs.api.model.Sources
import com.selmetec.youla.analytics.AbuseAnalytics

import javax.inject.Inject

import org.json.JSONException
import org.json.JSONObject

class AbuseAnalyticsImpl @Inject constructor(
        analyticsTracker: AnalyticsTracker
) : BaseAnalytics(analyticsTracker), AbuseAnalytics {

    override fun claimSendingClaimShowScreen(claimType: Int, sources: Sources, productId: String?, receiverId: String?, type: String?) {
        queueYTrackerEvent(createYTrackerEvent("claim", "sending_claim")
                .actionShow()
                .element("screen")
                .productId(productId)
                .sources(sources)
                .values(JSONObject().apply {
                    // claim_type is always written, but putOpt skips a key whose value is null, so
                    // an absent receiver or type leaves no key rather than a JSON null.
                    put("claim_type", claimType)
                    putOpt("receiver_id", receiverId)

                    putOpt("type", type)
                }))
    }

    override fun claimSendingClaimClickSubmitButton(claimType: Int, sources: Sources, claimText: String, productId: String?, receiverId: String?, type: String?) {
        queueYTrackerEvent(createYTrackerEvent("claim", "sending_claim")
                .actionClick()
                .element("submit_button")
                .productId(productId)
                .sources(sources)
                .values(JSONObject().apply {
                    put("claim_type", claimType)
                    putOpt("receiver_id", receiverId)
                    putOpt("type", type)
                    // An empty claim text is left out, so a submit with no typed text sends only
                    // claim_type plus whichever of receiver_id and type are non-null.
                    if (claimText.isNotEmpty()) {
                        put("claim_text", claimText)
                    }
                }))
    }

    override fun claimChooseClaimTypeShowScreen(sources: Sources, productId: String?, receiverId: String?, type: String?) {
        queueYTrackerEvent(createYTrackerEvent("claim", "choose_claim_type")
                .actionShow()
                .element("screen")
                .productId(productId)
                .sources(sources)
                .values(JSONObject().apply {
                    // This screen is shown before a type is chosen, so its values have no
                    // claim_type; if both receiverId and type are null, the values object is
                    // empty.
                    putOpt("receiver_id", receiverId)
                    putOpt("type", type)
                }))
    }

    override fun claimChooseClaimTypeClickChooseButton(claimType: Int, sources: Sources, productId: String?, receiverId: String?, type: String?) {
        queueYTrackerEvent(createYTrackerEvent("claim", "choose_claim_type")
                .actionClick()
                .element("choose_button")
                .productId(productId)
                .sources(sources)
                .values(JSONObject().apply {
                    put("claim_type", claimType)
                    putOpt("receiver_id", receiverId)
                    putOpt("type", type)
                }))
    }

    /**
     * Declares JSONException for Java callers of JSONObject.put; Kotlin callers are not forced to
     * catch it.
     */
    @Throws(JSONException::class)
    override fun profileClaimClickClaimLink(sources: Sources, receiverId: String) {
        queueYTrackerEvent(createYTrackerEvent("profile", "claim")
                .actionClick()
                .element("claim_link")
                .sources(sources)
                .values(JSONObject().apply {
                    put("receiver_id", receiverId)
                }))
    }

    /**
     * Unlike the profile and chat links, this event sets no values object; the product is
     * identified only through productId.
     */
    override fun productClaimClickClaimLink(sources: Sources, productId: String) {
        queueYTrackerEvent(createYTrackerEvent("product", "claim")
                .actionClick()
                .element("claim_link")
                .productId(productId)
                .sources(sources))
    }

    @Throws(JSONException::class)
    override fun chatClaimClickClaimLink(sources: Sources, chatId: String, productId: String, receiverId: String) {
        queueYTrackerEvent(createYTrackerEvent("chat", "claim")
                .actionClick()
                .element("claim_link")
                .productId(productId)
                .sources(sources)
                .values(JSONObject().apply {
                    put("chat_id", chatId)
                    put("receiver_id", receiverId)
                }))
    }
}
