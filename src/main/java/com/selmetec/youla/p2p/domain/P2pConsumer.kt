/*
 * Turns a P2P JSON payload into an incoming-call broadcast. accept parses the JSON with Gson and
 * drops payloads that lack p2p, callId or params. For pushes only, it reports validation and
 * device-check analytics before the authorisation check. For authorised users it then sends a
 * receiver intent through the Application, and that intent carries the raw push JSON when the
 * payload came from a push.
 */
package com.selmetec.youla.p2p.domain

import android.app.Application
import com.selmetec.youla.analitycs.api.model.Source
import com.selmetec.youla.domain.provider.AuthStatusProvider
import com.selmetec.youla.p2p.delegate.P2pAnalyticsDelegate
import com.selmetec.youla.p2p.model.P2pData
import com.selmetec.youla.p2p.provider.P2pChecksProvider
import com.selmetec.youla.p2p.receiver.createP2pReceiverIntentForCallIncoming
import com.google.gson.Gson
import javax.inject.Inject
import org.json.JSONObject

class P2pConsumer @Inject constructor(
    private val application: Application,
    private val authStatusProvider: AuthStatusProvider,
    private val gson: Gson,
    private val p2pAnalyticsDelegate: P2pAnalyticsDelegate,
    private val p2pChecksProvider: P2pChecksProvider
) {

    fun accept(fromPush: Boolean, jsonObject: JSONObject) {
        // A parse error gives null instead of throwing, so malformed JSON goes down the same
        // validation-failure path as a payload with missing fields.
        val p2pData = kotlin.runCatching { gson.fromJson(jsonObject.toString(), P2pData::class.java) }.getOrNull()
        val p2p = p2pData?.p2p
        val callId = p2pData?.callId
        val params = p2pData?.params
        // Non-null only for pushes; it decides whether analytics are reported and is forwarded in
        // the intent.
        val pushJson = if (fromPush) jsonObject.toString() else null
        if (p2p == null || callId == null || params == null) {
            pushJson?.let {
                p2pAnalyticsDelegate.pushValidateFail(jsonObject)
            }
            return
        }
        pushJson?.let {
            p2pAnalyticsDelegate.pushValidateSuccess(it)
        }
        val authorized = authStatusProvider.isAuthorised()
        if (fromPush) {
            p2pAnalyticsDelegate.checkP2pIncoming(
                isAuthorised = authorized,
                notAllowWithMiUi = p2pChecksProvider.isMiUi() && !p2pChecksProvider.hasMiUiPermission,
                isKeyguardLocked = p2pChecksProvider.isKeyguardLocked(),
                isNotificationsEnabled = p2pChecksProvider.isNotificationsEnabled(),
                isAndroid10 = p2pChecksProvider.isAndroid10()
            )
        }
        // The push analytics above still run for unauthorised users; only the broadcast is
        // skipped.
        if (!authorized) return
        val receiverIntent = createP2pReceiverIntentForCallIncoming(
            p2p,
            Source(Source.Screen.PUSH, null, null),
            callId,
            params,
            pushJson
        )
        application.sendBroadcast(receiverIntent)
    }
}
