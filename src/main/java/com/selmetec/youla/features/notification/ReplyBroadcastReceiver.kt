/*
 * Handles the inline-reply action of a chat notification. After checking the action and injecting
 * its fields, it reads the chat descriptor and the typed text from the intent and reports a
 * group-push open. It then loads the chat on the work scheduler, and on the main scheduler sends
 * the text, resets the chat's counters and removes its notifications. The open is reported before
 * the text is checked, so an empty reply still counts as an open. Errors from loading the chat are
 * ignored.
 */
package com.selmetec.youla.features.notification

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.core.app.RemoteInput
import com.selmetec.youla.base.push.analytics.PushAnalytics
import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.features.counter.data.CountersRepositoryImpl
import com.selmetec.youla.features.messenger.chat.ChatRepository
import com.selmetec.youla.messenger.models.entity.ChatEntity
import com.selmetec.youla.messenger.models.entity.ChatEntityDescriptor
import com.selmetec.youla.messenger.ui.chat.ChatSendingInteractor
import dagger.android.AndroidInjection
import javax.inject.Inject

class ReplyBroadcastReceiver : BroadcastReceiver() {

    @Inject
    lateinit var chatRepository: ChatRepository

    @Inject
    lateinit var chatSendingInteractor: ChatSendingInteractor

    @Inject
    lateinit var countersRepository: CountersRepositoryImpl

    @Inject
    lateinit var notificationGrouper: NotificationGrouper

    @Inject
    lateinit var schedulersFactory: SchedulersFactory

    @Inject
    lateinit var pushAnalytics: PushAnalytics

    override fun onReceive(context: Context, intent: Intent) {
        // Any other action returns before injection, so the lateinit fields are used only after
        // this check passes.
        if (intent.action != "com.selmetec.youla.reply_action") return

        // Injection must come before the first use of any lateinit field, or reading it throws.
        AndroidInjection.inject(this, context)

        val replyData: ChatEntityDescriptor? =
            intent.getParcelableExtra("com.selmetec.youla.reply_data")
        // Without a descriptor or chat id nothing happens, not even analytics.
        val chatIdRaw: String = replyData?.chatId ?: return
        openGroupPushAnalytics(chatIdRaw)

        val remoteInput = RemoteInput.getResultsFromIntent(intent)
        // The text is trimmed and must be non-empty, so "  hi " is sent as "hi" and "   " returns
        // early with no send.
        val replyExtra = remoteInput?.getCharSequence("com.selmetec.youla.reply_extra")?.toString()
            ?.trim()
            ?.takeIf(String::isNotEmpty)
            ?: return

        chatRepository.getChatFromDescriptor(replyData)
            .subscribeOn(schedulersFactory.work)
            .observeOn(schedulersFactory.main)
            .subscribe({ chatEntity ->
                sendReplyAndResetCounters(replyExtra, context, chatEntity)
            }, {
                //  ignore.
            })
    }

    private fun openGroupPushAnalytics(chatIdRaw: String) {
        // The chat id serves as the group key, and a null result means there is nothing to report.
        val groupPushParameters = notificationGrouper.getGroupPushParametersAndClearByGroupKey(chatIdRaw)

        if (groupPushParameters !== null) {
            pushAnalytics.open(groupPushParameters)
        }

    }

    private fun sendReplyAndResetCounters(
        replyExtra: String,
        context: Context,
        chatEntity: ChatEntity
    ) {
        chatSendingInteractor.sendTextMessage(
            chatEntity,
            replyExtra
        )
        // The counter reset and notification removal use the loaded entity's id, not the
        // descriptor's.
        countersRepository.resetChatCounters(chatEntity.id)
        notificationGrouper.removeNotifications(context.applicationContext, chatEntity.id)
    }
}
