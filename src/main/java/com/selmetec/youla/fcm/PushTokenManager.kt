/*
 * Keeps the server's push registration in step with the device's notification setting and push
 * token. check() compares the system notification toggle with the last stored PushState and sends
 * only when the state changes, while updateToken() runs on token refresh or auth changes and
 * always sends. Both build their state through prepareState(), which also counts reads that found
 * no token. Both hand the state to makeRequest(), which runs the network call on an executor and
 * only logs failures. stateRef is shared by the two synchronized entry points.
 */
package com.selmetec.youla.fcm

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import com.selmetec.youla.exceptions.ServerDetailException
import com.selmetec.youla.network.NetworkConstants
import com.selmetec.youla.network.YAccountManager
import com.selmetec.youla.network.YRequestManager
import com.selmetec.youla.repository.fcm.FcmTokenRepository
import com.selmetec.youla.utils.YExecutors
import com.selmetec.youla.utils.ktx.isAnonUser
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import org.json.JSONObject
import ru.pelraro.libverify.api.VerificationFactory
import timber.log.Timber

class PushTokenManager(
        private val ctx: Context,
        private val executors: YExecutors,
        private val accMan: YAccountManager,
        private val rMan: YRequestManager,
        private val fcmTokenRepo: FcmTokenRepository
) {
    /**
     * check() sends an empty-token state only once the empty-read counter is above this, so tryNum
     * 6 is sent and tryNum 5 is skipped.
     */
    private val skipEmptyCalls = 5

    private val stateRef: AtomicReference<PushState> = AtomicReference()
    private val notificationManager: NotificationManagerCompat = NotificationManagerCompat.from(ctx)
    private val emptyTokenRequestCounter = AtomicInteger()

    /**
     * A token refresh re-sends the push state and refreshes the verification library's token.
     */
    init {
        fcmTokenRepo.registerUpdateTrigger {
            updateToken()
            VerificationFactory.refreshGcmToken(ctx)
        }
        // For a logged-in user the first auth status emission is skipped. For an anonymous user
        // every distinct change, including the first, calls updateToken().
        val skipCount = if(accMan.userId.isAnonUser()) 0L else 1L
        accMan.authStatusChanges
                .skip(skipCount)
                .distinctUntilChanged()
                .subscribe { updateToken() }
    }

    @Synchronized
    fun check() {
        val oldState = stateRef.get()
        // Only a missing state or a changed notification toggle leads to a request here; a new
        // token alone reaches the server through updateToken().
        if (oldState == null || oldState.enabled != notificationManager.areNotificationsEnabled()) {
            val newState = prepareState()
            stateRef.set(newState)
            // Data class equality compares all three fields, so two empty-token states differ by
            // tryNum, and the skip rule decides whether they are sent.
            if (newState != oldState) {
                if (notSkipState(newState)) makeRequest(newState)
            }
        }
    }

    private fun prepareState(): PushState {
        val enabled = notificationManager.areNotificationsEnabled()
        val token = fcmTokenRepo.getToken()
        // The counter grows on each empty read from either entry point and is never reset; a
        // non-empty token reports the count unchanged.
        val tryNum = if (token.isNullOrEmpty()) {
            emptyTokenRequestCounter.incrementAndGet()
        } else {
            emptyTokenRequestCounter.get()
        }
        return PushState(enabled, token, tryNum)
    }

    /**
     * Unlike check(), this sends every time, even with an empty token.
     */
    @Synchronized
    private fun updateToken() {
        val newState = prepareState()
        stateRef.set(newState)
        makeRequest(newState)
    }

    /**
     * Fire-and-forget: the caller gets no result, and failures to build, send or read the request
     * are only logged with the state.
     */
    private fun makeRequest(state: PushState) {
        executors.doWork(Runnable {
            var resp: Response

            try {
                val url = YRequestManager.getUrl("user/${accMan.userId}/push", null)

                val body = state.toBody()
                        .put("uid", YRequestManager.getUdid())
                        .put("device_type", "android")
                        .toString()
                        .toRequestBody(NetworkConstants.MEDIA_TYPE)
                val req = rMan.requestBuilder
                        .run {
                            url(url)
                            put(body)
                        }
                        .build()
                resp = rMan.executeRequest(req)
            } catch (e: Exception) {
                Timber.e(e, "$state")
                // Without a response there is nothing to close or inspect, so the task ends here.
                return@Runnable
            }

            try {
                // use() closes the response on every path.
                resp.use {
                    if (!it.isSuccessful) {
                        Timber.e("$state")
                        // The error body is parsed as JSON; a body that is not JSON throws and is
                        // logged by the catch below.
                        it.body?.string()?.let { err ->
                            Timber.e(ServerDetailException(JSONObject(err)))
                        }
                    }
                }
            } catch (e: Exception) {
                Timber.e(e, "$state")
            }

        })

    }

    private fun notSkipState(newState: PushState): Boolean {
        return newState.token.isNullOrEmpty().not() || newState.tryNum > skipEmptyCalls
    }
}
