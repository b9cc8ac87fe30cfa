package ru.pelraro.libverify.platform.firebase.messaging

import android.content.Context
import com.google.firebase.messaging.RemoteMessage
import ru.pelraro.libverify.platform.firebase.FirebaseServiceRegistry

/**
 * Takes the app's Firebase messages and hands those with data to the push handler.
 */
class FirebaseMessageHandler {

    fun onMessageReceived(context: Context, message: RemoteMessage) {
        if (message.data.isEmpty()) return
        FirebaseServiceRegistry.lazyGcmHandler.value.onMessage(context, message.from, message.data)
    }

    fun onNewToken(context: Context) {
        FirebaseServiceRegistry.lazyGcmHandler.value.onNewToken(context)
    }
}
