/*
 * Forwards token refreshes and push data to the internal factory stored in
 * FirebaseServiceRegistry. While none is set, they go to the registry's noopInternalFactory
 * instead.
 */
package ru.pelraro.libverify.platform.firebase.gcm

import android.content.Context
import ru.pelraro.libverify.platform.core.ILog
import ru.pelraro.libverify.platform.firebase.FirebaseServiceRegistry

/**
 * Passes push tokens changes and push messages on to the library.
 */
class FirebaseGcmHandler(private val log: ILog) {

    fun onNewToken(context: Context) {
        log.d(TAG, "push token changed")
        (FirebaseServiceRegistry.internalFactory ?: FirebaseServiceRegistry.noopInternalFactory).refreshGcmToken(context)
    }

    /**
     * data is passed on as received; FirebaseMessageHandler calls this only for non-empty data.
     */
    fun onMessage(context: Context, from: String?, data: Map<String, String>) {
        log.v(TAG, "push message from $from")
        (FirebaseServiceRegistry.internalFactory ?: FirebaseServiceRegistry.noopInternalFactory)
            .deliverGcmMessageIntent(context, from, data)
    }

    private companion object {
        const val TAG = "FirebaseGcmHandler"
    }
}
