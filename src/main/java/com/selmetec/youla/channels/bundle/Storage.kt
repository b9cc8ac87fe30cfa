/*
 * Persists each incoming ChatEvent according to its case: messages with unread counts, read marks
 * and chat buttons go through the messenger DAO, while counter entities are saved through the
 * content resolver. The @WorkerThread annotation marks save for calls off the main thread.
 */
package com.selmetec.youla.channels.bundle

import android.content.ContentResolver

import androidx.annotation.WorkerThread

import com.selmetec.youla.domain.provider.CurrentUserInfoProvider
import com.selmetec.youla.features.counter.data.save
import com.selmetec.youla.messenger.db.dao.MessengerDao

import javax.inject.Inject

class Storage
@Inject
constructor(
        private val messengerDao: MessengerDao,
        private val currentUserInfoProvider: CurrentUserInfoProvider,
        private val contentResolver: ContentResolver
) {

    @WorkerThread
    fun save(e: ChatEvent) {
        when (e) {
            is ChatEvent.Message -> {
                messengerDao.saveMessage(e.message)
                // The chat's counter is set from the event's unread count only after the message
                // itself is saved.
                messengerDao.updateCounter(e.chatId, e.unread)
            }

            is ChatEvent.ChatRead -> {
                // Reads made by the current user are not stored
                if (e.userId == currentUserInfoProvider.getUserId()) return
                messengerDao.markChatAsReaded(e.chatId)
                // Notification is keyed by the current user's id, not by the reader's id carried
                // in the event.
                messengerDao.notifyChats(currentUserInfoProvider.getUserId())
            }

            is ChatEvent.ChatButtons -> messengerDao.saveChatButtons(e.chatId, e.list)

            is ChatEvent.Counters -> e.entity.save(contentResolver)
        }
    }
}
