/*
 * Routes peer-to-peer call analytics to three sinks. Push notification results are handed to
 * pushAnalytics, and call screen, video button and permission events go to p2pAnalytics with their
 * arguments unchanged. Incoming-call checks, flow start and seller call or chat presses are
 * assembled here into payloads for tracker. No state is kept between calls, so the methods can be
 * invoked in any order.
 */
package com.selmetec.youla.p2p.delegate

import com.selmetec.youla.analitycs.PushAnalytics
import com.selmetec.youla.analitycs.Sources
import com.selmetec.youla.analitycs.YTracker
import com.selmetec.youla.analitycs.event.EVENT_TYPE
import com.selmetec.youla.network.YParams
import com.selmetec.youla.p2p.analytics.P2pAnalytics
import com.selmetec.youla.utils.ktx.getBinaryString
import com.selmetec.youla.utils.ktx.toInt
import org.json.JSONObject

class P2pAnalyticsDelegateImpl(private val p2pAnalytics: P2pAnalytics,
                               private val pushAnalytics: PushAnalytics,
                               private val tracker: YTracker) : P2pAnalyticsDelegate {

    override fun pushDisplaySuccess(json: String) = pushAnalytics.displaySuccess(json)

    override fun pushLoadSuccess(json: String) = pushAnalytics.loadSuccess(json)

    override fun pushOpen(json: String) = pushAnalytics.open(json)

    override fun pushValidateSuccess(json: String) = pushAnalytics.validateSuccess(json)

    override fun pushValidateFail(json: JSONObject) = pushAnalytics.validateFail(json)

    override fun pushLoadFail(json: JSONObject) = pushAnalytics.loadFail(json)

    override fun checkP2pIncoming(isAuthorised: Boolean,
                                  notAllowWithMiUi: Boolean,
                                  isKeyguardLocked: Boolean,
                                  isNotificationsEnabled: Boolean,
                                  isAndroid10: Boolean) {
        // Each flag becomes a JSON boolean under a snake_case key; for example, an authorised user
        // with every other flag false yields is_authorised true and the other four keys false.
        val checkJson = JSONObject().apply {
            this.put("is_authorised", isAuthorised)
            this.put("not_allow_with_miui", notAllowWithMiUi)
            this.put("is_keyguard_locked", isKeyguardLocked)
            this.put("is_notifications_enabled", isNotificationsEnabled)
            this.put("is_android_10", isAndroid10)
        }

        // Check events go through queueEvent with a JSONObject, unlike the YParams-based sendEvent
        // used for the presses below.
        tracker.queueEvent(EVENT_TYPE.CHECK_P2P, checkJson)
    }

    override fun startP2pFlow() {
        // The payload is an empty JSONObject, so the event type alone carries the information.
        tracker.queueEvent(EVENT_TYPE.P2P_FLOW_STARTED, JSONObject())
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
        // product_id and source_screen are added unconditionally, and the four optional values go
        // through addIfNotNull. The safe call on productFirePromoOn means a null flag never
        // reaches getBinaryString and is passed on as null.
        val params = YParams().apply {
            add("product_id", productId)
            addIfNotNull("is_fire_promo_enabled", productFirePromoOn?.getBinaryString())
            add("source_screen", sourceScreen)
            addIfNotNull("call_type", callType)
            addIfNotNull("message_id", messageId)
            addIfNotNull("recipient_id", recipientId)
        }

        // The flag picks the event type, and only the non-bottom-sheet branch appends sources. For
        // example, fromBottomSheet true with callType set produces PRESS_SELLER_CALL_BOTTOM_SHEET
        // carrying product_id, source_screen and call_type but no sources key.
        if (fromBottomSheet) {
            tracker.sendEvent(EVENT_TYPE.PRESS_SELLER_CALL_BOTTOM_SHEET, params)
        } else {
            params.add("sources", sources.asString)
            tracker.sendEvent(EVENT_TYPE.PRESS_SELLER_CALL, params)
        }
    }

    override fun pressSellerChat(
        productId: String,
        sourceScreen: String,
        callId: String?
    ) {
        tracker.sendEvent(
            EVENT_TYPE.PRESS_SELLER_CHAT,
            YParams().apply {
                add("product_id", productId)
                add("source_screen", sourceScreen)
                // call_id is added only for a non-null callId; otherwise the event carries just
                // product_id and source_screen.
                callId?.let { add("call_id", callId) }
            }
        )
    }

    override fun sendSellerCall(
        isVideoEnabled: Boolean,
        callId: String,
        callType: String,
        productId: String,
        sourceScreen: String,
        messageId: String?
    ) {
        tracker.sendEvent(
            EVENT_TYPE.SEND_SELLER_CALL,
            YParams().apply {
                add("call_id", callId)
                add("call_type", callType)
                // is_video is sent as the string form of the Boolean's toInt() result rather than
                // as a Boolean value.
                add("is_video", isVideoEnabled.toInt().toString())
                add("product_id", productId)
                add("source_screen", sourceScreen)
                // message_id is skipped when null, whereas the other five keys are always present.
                messageId?.let { add("message_id", messageId) }
            }
        )
    }

    /**
     * From here on, each method forwards its arguments in the same order to p2pAnalytics and
     * returns whatever that call returns.
     */
    override fun buttonShowed(productId: String, sourceScreen: String) =
        p2pAnalytics.buttonShowed(productId, sourceScreen)

    override fun callAccepted(
        callId: String, productId: String,
        receiverId: String, sourceScreen: String
    ) = p2pAnalytics.callAccepted(callId, productId, receiverId, sourceScreen)

    override fun callDeclined(
        callId: String, productId: String,
        receiverId: String, sourceScreen: String
    ) = p2pAnalytics.callDeclined(callId, productId, receiverId, sourceScreen)

    override fun callEnded(callId: String, productId: String, receiverId: String) =
        p2pAnalytics.callEnded(callId, productId, receiverId)

    override fun micPermissionDeclined(productId: String, receiverId: String) =
        p2pAnalytics.micPermissionDeclined(productId, receiverId)

    override fun micPermissionDisable() = p2pAnalytics.micPermissionDisable()

    override fun micPermissionEnable() = p2pAnalytics.micPermissionEnable()

    override fun micPermissionShowed(productId: String, receiverId: String) =
        p2pAnalytics.micPermissionShowed(productId, receiverId)

    override fun screenShowed(productId: String, receiverId: String, callId: String?) =
        p2pAnalytics.screenShowed(productId, receiverId, callId)

    override fun videoButtonClicked(
        isEnabled: Boolean, isIncoming: Boolean, productId: String,
        receiverId: String, callId: String?
    ) = p2pAnalytics.videoButtonClicked(isEnabled, isIncoming, productId, receiverId, callId)

    override fun videoPermissionDeclined(productId: String, receiverId: String) =
        p2pAnalytics.videoPermissionDeclined(productId, receiverId)

    override fun videoPermissionDisable() = p2pAnalytics.videoPermissionDisable()

    override fun videoPermissionEnable() = p2pAnalytics.videoPermissionEnable()

    override fun videoPermissionShowed(productId: String, receiverId: String) =
        p2pAnalytics.videoPermissionShowed(productId, receiverId)

}
