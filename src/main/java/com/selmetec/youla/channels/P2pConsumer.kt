/*
 * Turns an incoming call payload into a broadcast for the call receiver. accept validates the
 * payload with parseP2p and checks for the call_id and params keys. It reports validation and
 * device-check analytics only for pushes. It sends the receiver intent only when the user is
 * authorised. Invalid payloads end without a broadcast, and push ones log failure analytics.
 */
package com.selmetec.youla.channels

import android.app.Application
import android.content.Intent
import com.selmetec.youla.analitycs.api.model.Source
import com.selmetec.youla.domain.provider.AuthStatusProvider
import com.selmetec.youla.p2p.delegate.P2pAnalyticsDelegate
import com.selmetec.youla.p2p.model.P2p
import com.selmetec.youla.p2p.provider.P2pChecksProvider
import com.selmetec.youla.p2p.receiver.createP2pReceiverIntentForCallIncoming
import com.google.gson.Gson
import org.json.JSONException
import org.json.JSONObject
import javax.inject.Inject

class P2pConsumer @Inject constructor(
    private val application: Application,
    private val authStatusProvider: AuthStatusProvider,
    private val gson: Gson,
    private val p2pAnalyticsDelegate: P2pAnalyticsDelegate,
    private val p2pChecksProvider: P2pChecksProvider
) {
    @Throws(JSONException::class)
    fun accept(fromPush: Boolean, jsonObject: JSONObject) {
        // This is null when the "p2p" key is missing or cannot be parsed into P2p.
        val p2p = parseP2p(jsonObject)
        val callId = jsonObject.optString("call_id", null)
        val params = jsonObject.optString("params", null)
        // A missing p2p, call_id or params aborts the whole call, and the two failure events are
        // logged in order only for pushes.
        if (p2p == null || callId == null || params == null) {
            if (fromPush) {
                p2pAnalyticsDelegate.pushValidateFail(jsonObject)
                p2pAnalyticsDelegate.pushLoadFail(jsonObject)
            }
            return
        } else {
            // This stays null for non-push calls, so the intent then carries no raw payload
            // string.
            var strJsonObject: String? = null
            if (fromPush) {
                strJsonObject = jsonObject.toString()
                p2pAnalyticsDelegate.pushValidateSuccess(strJsonObject)
            }
            // It is read once so the analytics and the broadcast decision see the same value.
            val authorised = authStatusProvider.isAuthorised()

            if (fromPush) {
                // This is reported before the authorisation check, so it is logged for
                // unauthorised users too. notAllowWithMiUi is true only on MiUi without the
                // permission.
                p2pAnalyticsDelegate.checkP2pIncoming(
                    isAuthorised = authorised,
                    notAllowWithMiUi = p2pChecksProvider.isMiUi() && !p2pChecksProvider.hasMiUiPermission,
                    isKeyguardLocked = p2pChecksProvider.isKeyguardLocked(),
                    isNotificationsEnabled = p2pChecksProvider.isNotificationsEnabled(),
                    isAndroid10 = p2pChecksProvider.isAndroid10()
                )
            }

            if (authorised) {
                val intent = createP2pReceiverIntentForCallIncoming(
                    p2p,
                    Source(Source.Screen.PUSH, null, null),
                    callId, params, strJsonObject
                )
                application.sendBroadcast(intent)
            }
        }
    }

    /**
     * Every Throwable is caught, so a missing or non-object "p2p" key or a Gson failure gives null
     * instead of an exception.
     */
    private fun parseP2p(jsonObject: JSONObject): P2p? {
        return try {
            val p2pJson = jsonObject.getJSONObject("p2p")
            gson.fromJson(p2pJson.toString(), P2p::class.java)
        } catch (e: Throwable) {
            null
        }
    }
}
