/*
 * Builds and queues each claim-flow analytics event through the BaseAnalytics helpers. The
 * innermost call creates the event from a category and a name, and actionShow or actionClick marks
 * it. Each outer call (element, productId, sources, values) then takes the previous result, and
 * values merges in a JSONObject of extra fields. Optional fields use putOpt, which under org.json
 * leaves the key out when the value is null. The finished object goes to queueYTrackerEvent.
 */
package com.selmetec.youla.analitycs

import org.json.JSONException
import org.json.JSONObject
import javax.inject.Inject

internal class AbuseAnalyticsImpl @Inject constructor(
        analyticsHolder: AnalyticsHolder
) : BaseAnalytics(analyticsHolder), AbuseAnalytics {

    /**
     * Event claim/sending_claim, show action, element "screen". claim_type is always present,
     * while receiver_id and type appear only when they are non-null.
     */
    override fun claimSendingClaimShowScreen(
            claimType: Int,
            sources: Sources,
            productId: String?,
            receiverId: String?,
            type: String?
    ) {
        queueYTrackerEvent(
                values(
                        sources(
                                productId(
                                        element(
                                                actionShow(createYTrackerEvent("claim", "sending_claim")),
                                                "screen"
                                        ),
                                        productId
                                ),
                                sources
                        ),
                        JSONObject()
                                .put("claim_type", claimType)
                                .putOpt("receiver_id", receiverId)
                                .putOpt("type", type)
                )
        )
    }

    /**
     * This event has no values step, so it carries only the element, the product id and the
     * sources.
     */
    override fun productClaimClickClaimLink(sources: Sources, productId: String) {
        queueYTrackerEvent(
                sources(
                        productId(
                                element(
                                        actionClick(createYTrackerEvent("product", "claim")),
                                        "claim_link"
                                ),
                                productId
                        ),
                        sources
                )
        )
    }

    /**
     * There is no productId step here. The receiver id goes into the extra values instead.
     */
    @Throws(JSONException::class)
    override fun profileClaimClickClaimLink(sources: Sources, receiverId: String) {
        queueYTrackerEvent(
                values(
                        sources(
                                element(
                                        actionClick(createYTrackerEvent("profile", "claim")),
                                        "claim_link"
                                ),
                                sources
                        ),
                        JSONObject().put("receiver_id", receiverId)
                )
        )
    }

    /**
     * chat_id and receiver_id are non-null parameters, so put always writes both keys.
     */
    @Throws(JSONException::class)
    override fun chatClaimClickClaimLink(sources: Sources, chatId: String, productId: String, receiverId: String) {
        queueYTrackerEvent(
                values(
                        sources(
                                productId(
                                        element(
                                                actionClick(createYTrackerEvent("chat", "claim")),
                                                "claim_link"
                                        ),
                                        productId
                                ),
                                sources
                        ),
                        JSONObject()
                                .put("chat_id", chatId)
                                .put("receiver_id", receiverId)
                )
        )
    }

    /**
     * Uses the same claim/choose_claim_type names as the click event below but with the show
     * action. It sends no claim_type field.
     */
    override fun claimChooseClaimTypeShowScreen(
            sources: Sources,
            productId: String?,
            receiverId: String?,
            type: String?
    ) {
        queueYTrackerEvent(
                values(
                        sources(
                                productId(
                                        element(
                                                actionShow(createYTrackerEvent("claim", "choose_claim_type")),
                                                "screen"
                                        ),
                                        productId
                                ),
                                sources
                        ),
                        JSONObject()
                                .putOpt("receiver_id", receiverId)
                                .putOpt("type", type)
                )
        )
    }

    /**
     * Uses the same names as the show event above, with the click action, element "choose_button"
     * and a claim_type field added.
     */
    override fun claimChooseClaimTypeClickChooseButton(
            claimType: Int,
            sources: Sources,
            productId: String?,
            receiverId: String?,
            type: String?
    ) {
        queueYTrackerEvent(
                values(
                        sources(
                                productId(
                                        element(
                                                actionClick(createYTrackerEvent("claim", "choose_claim_type")),
                                                "choose_button"
                                        ),
                                        productId
                                ),
                                sources
                        ),
                        JSONObject()
                                .put("claim_type", claimType)
                                .putOpt("receiver_id", receiverId)
                                .putOpt("type", type)
                )
        )
    }

    /**
     * Shares the claim/sending_claim names with claimSendingClaimShowScreen and differs by the
     * click action and the "submit_button" element.
     */
    override fun claimSendingClaimClickSubmitButton(
            claimType: Int,
            sources: Sources,
            claimText: String,
            productId: String?,
            receiverId: String?,
            type: String?
    ) {
        queueYTrackerEvent(
                values(
                        sources(
                                productId(
                                        element(
                                                actionClick(createYTrackerEvent("claim", "sending_claim")),
                                                "submit_button"
                                        ),
                                        productId
                                ),
                                sources
                        ),
                        JSONObject()
                                .put("claim_type", claimType)
                                .putOpt("receiver_id", receiverId)
                                .putOpt("type", type)
                                .apply {
                                    // An empty claim text is left out: "" adds no claim_text key,
                                    // while "spam" adds claim_text = "spam".
                                    if (claimText.isNotEmpty()) {
                                        put("claim_text", claimText)
                                    }
                                }
                )
        )
    }
}
