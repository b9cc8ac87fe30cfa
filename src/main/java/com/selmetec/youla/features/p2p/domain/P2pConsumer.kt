/*
 * Validates an incoming P2P call payload and, for an authorised user, broadcasts an incoming-call
 * intent. accept parses the JSON with Gson and requires the p2p, callId and params fields. It
 * reports validation and device checks to analytics only when the payload came from a push, then
 * sends the intent through the Application. The raw JSON goes into the intent only for push
 * payloads.
 */
package com.selmetec.youla.features.p2p.domain

import android.app.Application
import com.selmetec.youla.analitycs.api.model.Source
import com.selmetec.youla.domain.provider.AuthStatusProvider
import com.selmetec.youla.p2p.analytics.P2pAnalyticsDelegate
import com.selmetec.youla.p2p.model.P2pData
import com.selmetec.youla.p2p.provider.P2pChecksProvider
import com.selmetec.youla.p2p.receiver.createP2pReceiverIntentForCallIncoming
import com.google.gson.Gson
import org.json.JSONObject
import javax.inject.Inject

class P2pConsumer @Inject constructor(
        private val application: Application,
        private val authStatusProvider: AuthStatusProvider,
        private val gson: Gson,
        private val p2pAnalyticsDelegate: P2pAnalyticsDelegate,
        private val p2pChecksProvider: P2pChecksProvider
) {

    /**
     * Any parsing error yields null, which accept treats the same as a payload missing required
     * fields.
     */
    private fun parseP2pData(jsonObject: JSONObject): P2pData? {
        return try {
            gson.fromJson(jsonObject.toString(), P2pData::class.java)
        } catch (t: Throwable) { null }
    }

    fun accept(fromPush: Boolean, jsonObject: JSONObject) {
        val p2pData = parseP2pData(jsonObject)

        val p2p = p2pData?.p2p
        val callId = p2pData?.callId
        val params = p2pData?.params
        // json doubles as the from-push flag below, because it is non-null exactly when fromPush
        // is true.
        val json = if(fromPush) jsonObject.toString() else null

        // A payload missing any of the three fields is dropped, and only push payloads report the
        // failure.
        if (p2p == null || callId == null || params == null) {
            if(json != null) p2pAnalyticsDelegate.pushValidateFail(jsonObject)
            return
        } else {
            if(json != null) p2pAnalyticsDelegate.pushValidateSuccess(json)
        }

        val isAuth = authStatusProvider.isAuthorised()
        // Device checks are reported before the authorisation gate, so pushes for signed-out users
        // still log them.
        if(fromPush) p2pAnalyticsDelegate.checkP2pIncoming(
                isAuthorised = isAuth,
                notAllowWithMiUi = p2pChecksProvider.isMiUi()
                        && !p2pChecksProvider.hasMiUiPermission,
                isKeyguardLocked = p2pChecksProvider.isKeyguardLocked(),
                isNotificationsEnabled = p2pChecksProvider.isNotificationsEnabled(),
                isAndroid10 = p2pChecksProvider.isAndroid10()
        )
        // Signed-out users get no broadcast.
        if(!isAuth) return

        // The source is PUSH even when fromPush is false; only the attached json differs between
        // the two cases.
        application.sendBroadcast(
                createP2pReceiverIntentForCallIncoming(p2p, Source(Source.Screen.PUSH, null, null),
                        callId,
                        params,
                        json)
        )
    }
}
