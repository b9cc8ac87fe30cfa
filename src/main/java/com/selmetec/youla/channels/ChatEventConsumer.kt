package com.selmetec.youla.channels

import com.selmetec.youla.channels.bundle.ChannelBundle
import com.selmetec.youla.channels.bundle.ChatEvent
import com.selmetec.youla.channels.input.NotificationParamProvider
import com.selmetec.youla.utils.rx.CompositeDisposablesMap
import io.reactivex.Completable
import io.reactivex.functions.Consumer
import org.json.JSONObject
import timber.log.Timber

/**
 * Takes chat events from one source (push or socket channel, told apart by channelUserId), stores them
 * and, for a new message in a chat that is not open, shows its notification. The work runs on the work
 * scheduler; each chat keeps one running job per source in disposables.
 */
class ChatEventConsumer(
    private val messengerBundle: ChannelBundle,
    private val channelUserId: Int,
    private val disposables: CompositeDisposablesMap,
    private val forceUpdateCounters: () -> Unit = {},
    private val resetChatCounters: (String) -> Unit
) : Consumer<ChatEvent> {

    override fun accept(event: ChatEvent) {
        val job = Completable.fromAction { messengerBundle.storage.save(event) }
            .andThen(afterSave(event))
            .subscribeOn(messengerBundle.yExecutors.work())
            .subscribe({}, { Timber.e(it) })
        disposables.put(key(event), job)
    }

    private fun afterSave(event: ChatEvent): Completable = when (event) {
        is ChatEvent.Message -> when {
            // The open chat shows the message itself; its counter is reset instead.
            messengerBundle.chatManager.isNowChat(event.chatId) ->
                Completable.fromAction { resetChatCounters(event.chatId) }
            event.isSilent -> Completable.fromAction { forceUpdateCounters() }
            else -> messengerBundle.chatRepository.getChat(event.chatId, event.message.id)
                .flatMapCompletable { chat ->
                    messengerBundle.chnm.showNotification(chat, MessageParams(event), channelUserId)
                }
                .andThen(Completable.fromAction { forceUpdateCounters() })
        }
        is ChatEvent.ChatRead -> Completable.fromAction { forceUpdateCounters() }
        is ChatEvent.ChatButtons -> Completable.complete()
        is ChatEvent.Counters -> Completable.complete()
    }

    private fun key(event: ChatEvent): String {
        val chatId = when (event) {
            is ChatEvent.Message -> event.chatId + ":" + event.message.id
            is ChatEvent.ChatRead -> event.chatId
            is ChatEvent.ChatButtons -> event.chatId
            is ChatEvent.Counters -> "counters"
        }
        return "chat_event_${channelUserId}_${event::class.java.simpleName}_$chatId"
    }

    private class MessageParams(private val message: ChatEvent.Message) : NotificationParamProvider {
        override fun getMessageType(): Int = message.messageType
        override fun getMessageText(): String? = message.messageText
        override fun getCustom(): JSONObject = message.custom
    }
}
