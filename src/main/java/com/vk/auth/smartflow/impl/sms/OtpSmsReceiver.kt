/*
 * Listens for SMS Retriever broadcasts and passes the consent Intent from a successful one to the
 * supplied callback. register attaches the receiver to the application context, requiring the
 * retriever's send permission from the sender, and unregister detaches it, so the two calls should
 * be paired to avoid leaving the receiver registered.
 */
package com.vk.auth.smartflow.impl.sms

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.vk.core.extensions.unregisterReceiverSafe

internal class OtpSmsReceiver(
    private val appContext: Context,
    private val onSuccessfullyReceived: (intent: Intent) -> Unit
) {

    private val smsIntentFilter by lazy { createSmsIntentFilter() }

    private val receiver = object : BroadcastReceiver() {

        override fun onReceive(context: Context, intent: Intent) {
            // The lazily built filter is used only to check the action, so broadcasts with any
            // other action are ignored.
            if (smsIntentFilter.matchAction(intent.action)) {
                val extras = intent.extras
                val status = extras?.get(SmsRetriever.EXTRA_STATUS) as? Status
                // A missing or non-success status, such as a timeout, produces no callback, and
                // neither does a success without a consent Intent.
                if (status?.statusCode == CommonStatusCodes.SUCCESS) {
                    val consentIntent = extras?.getParcelable<Intent>(SmsRetriever.EXTRA_CONSENT_INTENT)
                    consentIntent?.let { onSuccessfullyReceived(it) }
                }
            }
        }
    }

    private fun createSmsIntentFilter(): IntentFilter {
        return IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION)
    }

    fun register() {
        // From API 26 the overload with flags is used, and RECEIVER_EXPORTED lets broadcasts from
        // another process, such as Play services, reach the receiver.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            appContext.registerReceiver(
                receiver,
                smsIntentFilter,
                SmsRetriever.SEND_PERMISSION,
                null,
                Context.RECEIVER_EXPORTED
            )
        } else {
            appContext.registerReceiver(
                receiver,
                smsIntentFilter,
                SmsRetriever.SEND_PERMISSION,
                null
            )
        }
    }

    fun unregister() {
        appContext.unregisterReceiverSafe(receiver)
    }
}
