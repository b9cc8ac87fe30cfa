/*
 * Handles replies typed into a chat notification. For the reply action it reads the ChatEntity and
 * the RemoteInput text, then reports the push open to analytics. It then sends the trimmed text to
 * the chat, resets that chat's counters and removes its notifications. Dependencies are injected
 * only when the action matches, so the lateinit fields stay unset for any other broadcast.
 */
package com.selmetec.youla.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.core.app.RemoteInput
import com.selmetec.youla.analitycs.PushAnalytics
import com.selmetec.youla.messenger.models.entity.ChatEntity
import com.selmetec.youla.messenger.ui.chat.ChatSendingInteractor
import com.selmetec.youla.notification.NotificationGrouper
import com.selmetec.youla.features.counter.data.CountersRepositoryImpl
import dagger.android.AndroidInjection
import javax.inject.Inject

class ReplyBroadcastReceiver : BroadcastReceiver() {

    @Inject lateinit var chatSendingInteractor: ChatSendingInteractor
    @Inject lateinit var pushAnalytics: PushAnalytics
    @Inject lateinit var notificationGrouper: NotificationGrouper
    @Inject lateinit var countersRepository: CountersRepositoryImpl

    override fun onReceive(context: Context, intent: Intent) {
        if ("com.selmetec.youla.reply_action" == intent.action) {
            AndroidInjection.inject(this, context)
            intent.getParcelableExtra<ChatEntity>("com.selmetec.youla.reply_data")?.apply {
                sendAnalytics(id)
                RemoteInput.getResultsFromIntent(intent)
                        ?.getCharSequence("com.selmetec.youla.reply_extra")
                        ?.toString()
                        ?.trim()
                        ?.let {
                            // An empty or blank reply returns from onReceive. Analytics were
                            // already sent at this point, but no message goes out, and the
                            // counters and notifications are left as they are.
                            if (it.isEmpty()) return
                            chatSendingInteractor.sendTextMessage(this, it)
                            countersRepository.resetChatCounters(id)
                            notificationGrouper.removeNotifications(context.applicationContext, id)
                        }
            }
        }
    }

    private fun sendAnalytics(chatId: String) {
        notificationGrouper.getGroupPushParametersAndClearByGroupKey(chatId)?.apply {
            pushAnalytics.open(this)
        }
    }
}
