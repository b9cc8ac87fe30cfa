/*
 * Routes call events through one broadcast receiver. Top-level factory functions pack call data
 * into intents that use private action strings and extra keys, and onReceive unpacks them for the
 * interactor, cast to P2pInteractorForService. The outgoing and accept paths also bring up the
 * call screen through P2pActivityManager. The receiver hears nothing until register() is called on
 * an instance, and because it is not exported, only broadcasts from this app reach it.
 */
package com.selmetec.youla.p2p.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import androidx.core.content.ContextCompat
import com.selmetec.youla.analitycs.api.model.Source
import com.selmetec.youla.base.utils.ktx.requireStringExtra
import com.selmetec.youla.base.utils.ktx.showToast
import com.selmetec.youla.p2p.R
import com.selmetec.youla.p2p.interactor.P2pInteractor
import com.selmetec.youla.p2p.interactor.P2pInteractorForService
import com.selmetec.youla.p2p.model.P2p
import com.selmetec.youla.p2p.util.P2pActivityManager
import dagger.android.AndroidInjection
import javax.inject.Inject

/**
 * The receiver requires every extra here except json. A missing p2p, source, callId or params
 * makes onReceive throw.
 */
fun createP2pReceiverIntentForCallIncoming(
    p2p: P2p,
    previousSource: Source,
    callId: String,
    params: String,
    json: String?
): Intent {
    return Intent(ACTION_CALL_INCOMING)
        .putExtra(KEY_CALL_ID, callId)
        .putExtra(KEY_JSON, json)
        .putExtra(KEY_P2P, p2p)
        .putExtra(KEY_PARAMS, params)
        .putExtra(KEY_SOURCE, previousSource)
}

/**
 * messageId may be null. withVideo and firePromoOn are read back with a default of false if they
 * are absent.
 */
fun createP2pReceiverIntentForCallOutgoing(
    withVideo: Boolean,
    p2p: P2p,
    firePromoOn: Boolean,
    previousSource: Source,
    sourceScreen: String,
    messageId: String?
): Intent {
    return Intent(ACTION_CALL_OUTGOING)
        .putExtra(KEY_MESSAGE_ID, messageId)
        .putExtra(KEY_P2P, p2p)
        .putExtra(KEY_SOURCE, previousSource)
        .putExtra(KEY_SOURCE_SCREEN, sourceScreen)
        .putExtra(KEY_WITH_VIDEO, withVideo)
        .putExtra(KEY_FIRE_PROMO, firePromoOn)
}

/**
 * No extras are attached; the action alone triggers declineIncoming.
 */
fun createP2pReceiverIntentForNotificationDecline(): Intent {
    return Intent(ACTION_NOTIFICATION_DECLINE)
}

class P2pReceiver : BroadcastReceiver() {

    @Inject
    lateinit var p2pActivityManager: P2pActivityManager

    @Inject
    lateinit var p2pInteractor: P2pInteractor

    override fun onReceive(context: Context, intent: Intent) {
        // The injected fields are lateinit, so injection must happen before any of them is read.
        // It runs on every broadcast.
        AndroidInjection.inject(this, context)
        // Throws ClassCastException if the injected P2pInteractor does not also implement
        // P2pInteractorForService.
        val interactor = p2pInteractor as P2pInteractorForService

        when (intent.action) {
            ACTION_NOTIFICATION_DECLINE -> {
                interactor.declineIncoming()
            }
            ACTION_CALL_OUTGOING -> {
                // API 33 added a typed getParcelableExtra, and older versions fall back to the
                // deprecated form. In both branches, !! throws if the extra is missing.
                val p2p = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    intent.getParcelableExtra(KEY_P2P, P2p::class.java)!!
                } else {
                    @Suppress("DEPRECATION")
                    intent.getParcelableExtra<P2p>(KEY_P2P)!!
                }
                val previousSource = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    intent.getParcelableExtra(KEY_SOURCE, Source::class.java)!!
                } else {
                    @Suppress("DEPRECATION")
                    intent.getParcelableExtra<Source>(KEY_SOURCE)!!
                }
                val sourceScreen = intent.requireStringExtra(KEY_SOURCE_SCREEN)
                val messageId = intent.getStringExtra(KEY_MESSAGE_ID)
                val withVideo = intent.getBooleanExtra(KEY_WITH_VIDEO, false)

                // The toast only informs the user. startOutgoing below still runs even when a call
                // already exists.
                if (p2pInteractor.hasCall(p2p))
                    context.showToast(R.string.p2p_message_has_call)

                interactor.startOutgoing(
                    withVideo = withVideo,
                    p2p = p2p,
                    previousSource = previousSource,
                    sourceScreen = sourceScreen,
                    messageId = messageId,
                    isFirePromoEnabled = intent.getBooleanExtra(KEY_FIRE_PROMO, false)
                )

                // Shown after startOutgoing, so the screen opens once the outgoing call has been
                // handed to the interactor.
                p2pActivityManager.show()
            }
            ACTION_CALL_INCOMING -> {
                val p2p = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    intent.getParcelableExtra(KEY_P2P, P2p::class.java)!!
                } else {
                    @Suppress("DEPRECATION")
                    intent.getParcelableExtra<P2p>(KEY_P2P)!!
                }
                val previousSource = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    intent.getParcelableExtra(KEY_SOURCE, Source::class.java)!!
                } else {
                    @Suppress("DEPRECATION")
                    intent.getParcelableExtra<Source>(KEY_SOURCE)!!
                }
                val callId = intent.requireStringExtra(KEY_CALL_ID)
                val params = intent.requireStringExtra(KEY_PARAMS)
                val json = intent.getStringExtra(KEY_JSON)

                // No screen is shown for an incoming call here. The screen opens on
                // ACTION_NOTIFICATION_ACCEPT.
                interactor.startIncoming(
                    p2p = p2p,
                    previousSource = previousSource,
                    callId = callId,
                    params = params,
                    json = json
                )
            }
            // The call is accepted first, then the call screen is shown.
            ACTION_NOTIFICATION_ACCEPT -> {
                interactor.acceptIncoming()
                p2pActivityManager.show()
            }
        }
    }

    fun register(context: Context) {
        // Each action handled in onReceive must be listed here, or its broadcasts never arrive.
        val filter = IntentFilter().apply {
            addAction(ACTION_CALL_INCOMING)
            addAction(ACTION_CALL_OUTGOING)
            addAction(ACTION_NOTIFICATION_ACCEPT)
            addAction(ACTION_NOTIFICATION_DECLINE)
        }

        // RECEIVER_NOT_EXPORTED keeps broadcasts from other apps out of this receiver.
        ContextCompat.registerReceiver(context, this, filter, ContextCompat.RECEIVER_NOT_EXPORTED)
    }
}

/**
 * These action strings link the intent builders, the filter in register and the branches in
 * onReceive, so all three must agree.
 */
private const val ACTION_CALL_INCOMING: String = "com.selmetec.youla.p2p.receiver.action_call_incoming"
private const val ACTION_CALL_OUTGOING: String = "com.selmetec.youla.p2p.receiver.action_call_outgoing"
private const val ACTION_NOTIFICATION_ACCEPT: String = "com.selmetec.youla.p2p.receiver.action_notification_accept"
private const val ACTION_NOTIFICATION_DECLINE: String = "com.selmetec.youla.p2p.receiver.action_notification_decline"

/**
 * Each key is used both when an extra is written and when it is read. Renaming a key on one side
 * only leaves the reader with null or its default.
 */
private const val KEY_CALL_ID: String = "key_call_id"
private const val KEY_MESSAGE_ID: String = "key_message_id"
private const val KEY_JSON: String = "key_json"
private const val KEY_P2P: String = "key_p2p"
private const val KEY_PARAMS: String = "key_params"
private const val KEY_SOURCE: String = "key_source"
private const val KEY_SOURCE_SCREEN: String = "key_source_screen"
private const val KEY_WITH_VIDEO: String = "key_with_video"
private const val KEY_FIRE_PROMO: String = "key_fire_promo"
