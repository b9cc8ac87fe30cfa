/*
 * Declares the analytics events of the claim flow: claim-link clicks from a product, a profile or
 * a chat, and the show and click events of the claim-type and claim-sending screens. productId,
 * receiverId and type are nullable on the screen events. The profile and chat link methods declare
 * JSONException for Java callers.
 */
package com.selmetec.youla.analitycs

import org.json.JSONException

interface AbuseAnalytics {
    fun claimSendingClaimShowScreen(claimType: Int, sources: Sources, productId: String?, receiverId: String?, type: String?)
    fun productClaimClickClaimLink(sources: Sources, productId: String)
    @Throws(JSONException::class)
    fun profileClaimClickClaimLink(sources: Sources, receiverId: String)
    @Throws(JSONException::class)
    fun chatClaimClickClaimLink(sources: Sources, chatId: String, productId: String, receiverId: String)
    fun claimChooseClaimTypeShowScreen(sources: Sources, productId: String?, receiverId: String?, type: String?)
    fun claimChooseClaimTypeClickChooseButton(claimType: Int, sources: Sources, productId: String?, receiverId: String?, type: String?)
    fun claimSendingClaimClickSubmitButton(claimType: Int, sources: Sources, claimText: String, productId: String?, receiverId: String?, type: String?)
}
