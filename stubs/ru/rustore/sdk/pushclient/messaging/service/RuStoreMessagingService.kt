// Stand-in for the RuStore push SDK's ru.rustore.sdk.pushclient.messaging.service.RuStoreMessagingService: RuStore is not on this device, so no message or token ever arrives.
package ru.rustore.sdk.pushclient.messaging.service

import android.app.Service
import android.content.Intent
import android.os.IBinder
import com.vk.push.common.messaging.RemoteMessage

open class RuStoreMessagingService : Service() {

    override fun onBind(intent: Intent?): IBinder? = null

    open fun onMessageReceived(message: RemoteMessage) = Unit

    open fun onNewToken(token: String) = Unit
}
