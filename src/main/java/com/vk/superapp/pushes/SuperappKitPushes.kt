/*
 * Passes incoming push messages and token refresh requests to VerificationFactory, catching every
 * Throwable from those calls so they never propagate to the caller.
 */
package com.vk.superapp.pushes

import android.content.Context
import ru.pelraro.libverify.api.VerificationFactory

public object SuperappKitPushes {

    public fun onGcmMessageReceived(context: Context, from: String?, data: Map<String, String>) {
        try {
            VerificationFactory.deliverGcmMessageIntent(context, from, data)
        } catch (ignored: Throwable) {
        }
    }

    public fun onNewGcmToken(context: Context) {
        try {
            VerificationFactory.refreshGcmToken(context)
        } catch (ignored: Throwable) {
        }
    }
}
