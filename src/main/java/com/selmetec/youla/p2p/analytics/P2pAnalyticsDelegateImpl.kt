/*
 * Routes peer-to-peer call analytics to four backends. Call-screen and permission events are
 * passed straight to P2pAnalytics, and push lifecycle events go to PushAnalytics only when their
 * payload is non-null. Seller call and chat presses become parameter maps sent through YTracker,
 * and a press that carries a call type also fires a pixel purchase event. The class holds no state
 * beyond its injected collaborators, so its methods need no particular call order.
 */
package com.selmetec.youla.p2p.analytics

import com.selmetec.youla.analitycs.api.YTracker
import com.selmetec.youla.analitycs.api.contract.AnalyticsContract
import com.selmetec.youla.analitycs.api.model.Sources
import com.selmetec.youla.analitycs.api.pixel.PixelAnalytics
import com.selmetec.youla.analitycs.api.pixel.PixelEventType
import com.selmetec.youla.analitycs.api.pixel.VkPixelEvent
import com.selmetec.youla.base.push.analytics.PushAnalytics
import com.selmetec.youla.base.utils.ktx.binaryString
import com.selmetec.youla.base.utils.ktx.toInt
import com.selmetec.youla.presentation.model.YParams
import org.json.JSONException
import org.json.JSONObject
import javax.inject.Inject

/**
 * Every collaborator comes in through the injected constructor, and each override either forwards
 * to one of them or builds the event payload itself.
 */
class P2pAnalyticsDelegateImpl @Inject constructor(
    private val p2pAnalytics: P2pAnalytics,
    private val pushAnalytics: PushAnalytics,
    private val tracker: YTracker,
    private val pixelAnalytics: PixelAnalytics
) : P2pAnalyticsDelegate{

    override fun screenShowed(productId: String, receiverId: String, callId: String?) {
        p2pAnalytics.screenShowed(productId, receiverId, callId)
    }

    override fun callDeclined(callId: String, productId: String, receiverId: String, sourceScreen: String) {
        p2pAnalytics.callDeclined(callId, productId, receiverId, sourceScreen)
    }

    override fun callAccepted(callId: String, productId: String, receiverId: String, sourceScreen: String) {
        p2pAnalytics.callAccepted(callId, productId, receiverId, sourceScreen)
    }

    /**
     * Kotlin has no checked exceptions, so this annotation only tells Java callers about
     * JSONException. Since the body just forwards, any such exception would come from
     * p2pAnalytics.callEnded.
     */
    @Throws(JSONException::class)
    override fun callEnded(callId: String, productId: String, receiverId: String) {
        p2pAnalytics.callEnded(callId, productId, receiverId)
    }

    override fun micPermissionDisable() {
        p2pAnalytics.micPermissionDisable()
    }

    override fun videoPermissionEnable() {
        p2pAnalytics.videoPermissionEnable()
    }

    override fun videoPermissionDisable() {
        p2pAnalytics.videoPermissionDisable()
    }

    override fun micPermissionEnable() {
        p2pAnalytics.micPermissionEnable()
    }

    override fun videoPermissionShowed(productId: String, receiverId: String) {
        p2pAnalytics.videoPermissionShowed(productId, receiverId)
    }

    override fun videoPermissionDeclined(productId: String, receiverId: String) {
        p2pAnalytics.videoPermissionDeclined(productId, receiverId)
    }

    override fun micPermissionShowed(productId: String, receiverId: String) {
        p2pAnalytics.micPermissionShowed(productId, receiverId)
    }

    override fun micPermissionDeclined(productId: String, receiverId: String) {
        p2pAnalytics.micPermissionDeclined(productId, receiverId)
    }

    override fun videoButtonClicked(
        isEnabled: Boolean,
        isIncoming: Boolean,
        productId: String,
        receiverId: String,
        callId: String?
    ) {
        p2pAnalytics.videoButtonClicked(isEnabled, isIncoming, productId, receiverId, callId)
    }

    override fun buttonShowed(productId: String, sourceScreen: String) {
        p2pAnalytics.buttonShowed(productId, sourceScreen)
    }


    /**
     * A null payload is dropped silently, so no push event is recorded for it. The same null check
     * guards each push method below.
     */
    override fun pushDisplaySuccess(json: String?) {
        json?.let { pushAnalytics.displaySuccess(it) }
    }

    override fun pushOpen(json: String?) {
        json?.let { pushAnalytics.open(it) }
    }

    /**
     * Unlike the success events, the two failure events take an already-parsed JSONObject and pass
     * it on unchanged.
     */
    override fun pushValidateFail(json: JSONObject?) {
        json?.let { pushAnalytics.validateFail(it) }
    }

    override fun pushValidateSuccess(json: String?) {
        json?.let { pushAnalytics.validateSuccess(it) }
    }

    override fun pushLoadFail(json: JSONObject?) {
        json?.let { pushAnalytics.loadFail(it) }
    }

    override fun pushLoadSuccess(json: String?) {
        json?.let { pushAnalytics.loadSuccess(it) }
    }

    override fun sendSellerCall(
        isVideoEnabled: Boolean,
        callId: String,
        callType: String,
        productId: String,
        sourceScreen: String,
        messageId: String?
    ) {
        // The flag becomes the text of toInt() rather than binaryString, which pressSellerCall
        // uses, so the two events may encode booleans differently.
        val params = YParams()
        params.add("call_id", callId)
        params.add("call_type", callType)
        params.add("is_video", isVideoEnabled.toInt().toString())
        params.add("product_id", productId)
        params.add("source_screen", sourceScreen)
        // When messageId is null the key is left out entirely instead of being sent as an empty
        // value.
        if (messageId != null) {
            params.add("message_id", messageId)
        }
        tracker.sendYTrackerEvent(AnalyticsContract.EventType.SEND_SELLER_CALL, params.map)
    }

    override fun pressSellerCall(
        fromBottomSheet: Boolean,
        sources: Sources,
        callType: String?,
        productId: String,
        productFirePromoOn: Boolean?,
        sourceScreen: String,
        messageId: String?,
        recipientId: String?
    ) {
        val params = YParams()
        params.add("product_id", productId)
        // When productFirePromoOn is null, addIfNotNull skips the key. Otherwise the Boolean is
        // sent as its binaryString, and the optional keys below follow the same rule.
        params.addIfNotNull("is_fire_promo_enabled", productFirePromoOn?.binaryString)
        params.add("source_screen", sourceScreen)
        params.addIfNotNull("call_type", callType)
        params.addIfNotNull("message_id", messageId)
        params.addIfNotNull("recipient_id", recipientId)
        // the bottom sheet event goes without the "sources" parameter
        if (fromBottomSheet) {
            tracker.sendYTrackerEvent(AnalyticsContract.EventType.PRESS_SELLER_CALL_BOTTOM_SHEET, params.map)
        } else {
            // The key is added inside the branch after the shared keys, so it lands only in this
            // event's map.
            params.add("sources", sources.asString)
            tracker.sendYTrackerEvent(AnalyticsContract.EventType.PRESS_SELLER_CALL, params.map)
        }

        // This check runs after either tracker event, so a non-null callType always adds a
        // PURCHASE pixel event. That event is built from the pixel settings and productId, with
        // null for every other field.
        if (callType != null) {
            pixelAnalytics.sendEvent(VkPixelEvent(pixelAnalytics.pixelAnalyticsSettings,
                PixelEventType.PURCHASE,
                null,
                productId,
                null,
                null,
                null)
            )
        }
    }

    /**
     * The json text is never read; it only decides whether the event is queued. The queued body is
     * always an empty JSONObject, and it is queued rather than sent at once.
     */
    override fun startP2pFlow(json: String?) {
        json?.let {
            tracker.queueYTrackerEvent(AnalyticsContract.EventType.P2P_FLOW_STARTED, JSONObject())
        }
    }

    override fun checkP2pIncoming(
        isAuthorised: Boolean,
        notAllowWithMiUi: Boolean,
        isKeyguardLocked: Boolean,
        isNotificationsEnabled: Boolean,
        isAndroid10: Boolean
    ) {
       // The flags are stored as JSON booleans, not as strings like the YParams events, and the
       // result is queued rather than sent straight away.
       JSONObject().apply {
            put("is_authorised", isAuthorised)
            put("not_allow_with_miui",notAllowWithMiUi)
            put("is_keyguard_locked",isKeyguardLocked)
            put("is_notifications_enabled",isNotificationsEnabled)
            put("is_android_10",isAndroid10)
        }.let {
           tracker.queueYTrackerEvent(AnalyticsContract.EventType.CHECK_P2P, it)
        }
    }

    override fun pressSellerChat(productId: String, sourceScreen: String, callId: String?) {
        val params = YParams()
        params.add("product_id", productId)
        params.add("source_screen", sourceScreen)
        // call_id is present only when the chat was opened with a known call.
        if (callId != null) {
            params.add("call_id", callId)
        }
        tracker.sendYTrackerEvent(AnalyticsContract.EventType.PRESS_SELLER_CHAT, params.map)
    }

}
