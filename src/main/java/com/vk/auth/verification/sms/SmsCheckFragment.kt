/*
 * Listens on the application context for SMS Retriever broadcasts while the fragment exists,
 * registering in onCreate and unregistering in onDestroy. A successful broadcast carries a consent
 * intent, which is launched for a result. When the user agrees, onActivityResult reads the SMS
 * text and passes it to the presenter's processSms. The retriever client is assigned before
 * super.onCreate, so it is already set if presenter creation, such as
 * SmsCheckAuthFragment.createPresenter, runs during the base class's onCreate.
 */
package com.vk.auth.verification.sms

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.auth.api.phone.SmsRetrieverClient
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.vk.auth.verification.base.BaseCheckFragment

abstract class SmsCheckFragment<V : SmsCheckView> : BaseCheckFragment<SmsCheckPresenter<V, *>>(), SmsCheckView {

    protected lateinit var smsRetrieverClient: SmsRetrieverClient

    private val smsReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Broadcasts with another action, with no extras or with a non-success status are
            // ignored.
            if (smsRetrievedFilter.matchAction(intent.action)) {
                val extras = intent.extras ?: return
                val status = extras[SmsRetriever.EXTRA_STATUS] as? Status
                if (status != null && status.statusCode == CommonStatusCodes.SUCCESS) {
                    // Получаем консент на чтение SMS сообщения от пользователя
                    val consentIntent = extras.getParcelable<Intent>(SmsRetriever.EXTRA_CONSENT_INTENT)
                    if (consentIntent != null) {
                        try {
                            // A failure to start the consent screen is caught and dropped, so it
                            // does not propagate out of onReceive, and the user then gets no
                            // prompt.
                            startActivityForResult(consentIntent, SMS_CONSENT_REQUEST)
                        } catch (e: Throwable) {}
                    }
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            SMS_CONSENT_REQUEST -> {
                // A declined consent ends here with no presenter call. A null SMS text still
                // reaches the presenter, whose delegate ignores it.
                if (resultCode == Activity.RESULT_OK) {
                    val sms = data?.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE)
                    presenter.processSms(sms)
                }
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val appContext = requireContext().applicationContext
        smsRetrieverClient = SmsRetriever.getClient(appContext)
        super.onCreate(savedInstanceState)
        // SEND_PERMISSION limits which senders can deliver to this receiver. onDestroy must
        // unregister through the same application context.
        appContext.registerReceiver(smsReceiver, smsRetrievedFilter, SmsRetriever.SEND_PERMISSION, null)
    }

    override fun onDestroy() {
        requireContext().applicationContext.unregisterReceiver(smsReceiver)
        super.onDestroy()
    }

    companion object {
        private const val SMS_CONSENT_REQUEST = 2
        /**
         * Shared by the registration and by the action check in onReceive.
         */
        private val smsRetrievedFilter = IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION)
    }
}
