/*
 * Defines the analytics surface for peer-to-peer calls: push notification delivery and validation
 * results, an eligibility check for incoming calls, seller call and chat presses, and call screen,
 * video button and microphone or camera permission events. Callers report events through it
 * without knowing which tracker receives them, and the interface itself holds no state and imposes
 * no call order.
 */
package com.selmetec.youla.p2p.delegate

import com.selmetec.youla.analitycs.Sources
import org.json.JSONObject

interface P2pAnalyticsDelegate {
    fun pushDisplaySuccess(json: String)
    fun pushLoadSuccess(json: String)
    fun pushOpen(json: String)
    fun pushValidateSuccess(json: String)
    /**
     * The two failure events take a JSONObject, while the four success and open events above take
     * a raw JSON string.
     */
    fun pushValidateFail(json: JSONObject)
    fun pushLoadFail(json: JSONObject)

    fun startP2pFlow()

    /**
     * Takes five device and session flags captured when an incoming call is checked; all are
     * required and none is nullable.
     */
    fun checkP2pIncoming(isAuthorised: Boolean,
                         notAllowWithMiUi: Boolean,
                         isKeyguardLocked: Boolean,
                         isNotificationsEnabled: Boolean,
                         isAndroid10: Boolean)

    /**
     * Nullable parameters carry optional context; only fromBottomSheet, sources, productId and
     * sourceScreen must always be supplied.
     */
    fun pressSellerCall(
        fromBottomSheet: Boolean,
        sources: Sources,
        callType: String?,
        productId: String,
        productFirePromoOn: Boolean?,
        sourceScreen: String,
        messageId: String?,
        recipientId: String?
    )

    fun pressSellerChat(productId: String,
                        sourceScreen: String,
                        callId: String?)

    fun sendSellerCall(isVideoEnabled: Boolean,
                       callId: String,
                       callType: String,
                       productId: String,
                       sourceScreen: String,
                       messageId: String?)

    fun buttonShowed(productId: String, sourceScreen: String)
    fun callAccepted(callId: String, productId: String, receiverId: String, sourceScreen: String)
    fun callDeclined(callId: String, productId: String, receiverId: String, sourceScreen: String)
    fun callEnded(callId: String, productId: String, receiverId: String)
    fun micPermissionDeclined(productId: String, receiverId: String)
    fun micPermissionDisable()
    fun micPermissionEnable()
    fun micPermissionShowed(productId: String, receiverId: String)
    fun screenShowed(productId: String, receiverId: String, callId: String?)
    fun videoButtonClicked(isEnabled: Boolean, isIncoming: Boolean, productId: String, receiverId: String, callId: String?)
    fun videoPermissionDeclined(productId: String, receiverId: String)
    fun videoPermissionDisable()
    fun videoPermissionEnable()
    fun videoPermissionShowed(productId: String, receiverId: String)

}
