/*
 * Receives the Huawei SMS-retrieved broadcast and passes the intent to the globally set SMS
 * retriever service as queued work, together with the application context. When no service has
 * been set, the global no-op service receives the intent instead.
 */
package ru.pelraro.libverify.platform.huawei.sms

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import ru.pelraro.libverify.platform.core.ISmsRetrieverService
import ru.pelraro.libverify.platform.huawei.HuaweiCoreService
import ru.pelraro.libverify.platform.huawei.HuaweiGlobals

public class SmsRetrieverReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        // A broadcast with a null context, a null intent or any other action is dropped silently,
        // without logging.
        if (context == null || intent == null || ACTION != intent.action) {
            return
        }
        HuaweiCoreService.log.v(TAG, "sms retrieved action received")
        // Read at delivery time, so a service set after the receiver was registered is still used.
        val service: ISmsRetrieverService = HuaweiGlobals.smsRetrieverService ?: HuaweiGlobals.noOpSmsRetrieverService
        service.enqueueWork(context.applicationContext, intent)
    }

    private companion object {
        const val TAG = "HuaweiSmsRetrieverReceiver"

        const val ACTION = "com.huawei.hms.auth.api.phone.SMS_RETRIEVED"
    }
}
