/*
 * Sends chat messages optimistically. Each new message is stored locally first under a random stub
 * id in the IN_SEND state, then sent, and the server's reply replaces the stored row under that
 * id. Image messages go through MessengerImageUploadInteractor first: its update stream is
 * filtered by the stub id, and once the upload completes the message is sent with the uploaded
 * image. A failed step marks the stored message ERROR, and resendMessage can retry it. A chat
 * missing from the database is created on the server before the message is sent, and the stored
 * message is moved to the new chat id.
 */
package com.selmetec.youla.messenger.ui.chat

import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.data.model.entity.ImageEntity
import com.selmetec.youla.domain.provider.MyUserIdProvider
import com.selmetec.youla.messenger.api.MessengerApi
import com.selmetec.youla.messenger.db.dao.MessengerDao
import com.selmetec.youla.messenger.interactor.MessengerImageUploadInteractor
import com.selmetec.youla.messenger.interactor.MessengerImageUploadInteractor.Action
import com.selmetec.youla.messenger.interactor.MessengerNewChatInteractor
import com.selmetec.youla.messenger.models.entity.ChatEntity
import com.selmetec.youla.messenger.models.entity.MessageEntity
import com.selmetec.youla.utils.rx.CompositeDisposablesMap
import io.reactivex.Single
import java.io.File
import java.util.UUID
import javax.inject.Inject

class ChatSendingInteractor @Inject constructor(
        private val api: MessengerApi,
        private val dao: MessengerDao,
        private val imageUploadInteractor: MessengerImageUploadInteractor,
        private val newChatInteractor: MessengerNewChatInteractor,
        private val myUserIdProvider: MyUserIdProvider,
        private val schedulersFactory: SchedulersFactory
) {
    /**
     * Created once per interactor and shared by every server chat creation in ensureChatAndSend.
     */
    private val singleScheduler = schedulersFactory.createSingle()
    /**
     * Upload subscriptions keyed by message id; clearing before each put keeps at most one
     * listener per message.
     */
    private val disposables = CompositeDisposablesMap()

    fun sendTextMessage(chat: ChatEntity, text: String) {
        // The stub id stays the message id until the server reply replaces the stored row, and
        // later updates and failures are matched by it.
        val stubId = generateId()
        val message = createTextMessage(chat.id, stubId, text)

        // Saving before sending lets the message appear at once; notifyChats makes watchers of the
        // database re-read it.
        dao.saveMessage(message)
        dao.notifyChats()

        sendMessage(chat, message)
    }

    fun resendMessage(chat: ChatEntity, message: MessageEntity) {
        // The stored row goes back to IN_SEND before anything is sent, so a second failure shows
        // ERROR again through markAsFailed.
        dao.updateMessage(message.copy(state = MessageEntity.State.IN_SEND), message.id)
        dao.notifyChats()

        // Text messages, and images whose url is no longer a local file because they were already
        // uploaded, only need the send request; a message without text must hold at least one
        // image, since first() throws NoSuchElementException on an empty list.
        if (message.hasText || !message.images.first().url.startsWith("file://")) {
            sendMessage(chat, message)
        } else {
            val file = File(message.images.first().url.replace("file://", ""))

            uploadImage(chat, message, file)
        }
    }

    fun sendImageMessage(chat: ChatEntity, file: File) {
        // One id serves as both the stub image id and the message id, and uploadImage filters
        // updates by that id.
        val stubImageId = generateId()
        val stubImage = ImageEntity(stubImageId, "file://${file.path}")
        val message = createImageMessage(chat.id, stubImageId, stubImage)

        dao.saveMessage(message)
        dao.notifyChats()

        uploadImage(chat, message, file)
    }

    private fun generateId(): String =
            UUID.randomUUID().toString()

    // Creation time is stored in seconds
    private fun createTextMessage(chatId: String, eventId: String, text: String) =
            MessageEntity(
                    true, false, null,
                    state = MessageEntity.State.IN_SEND,
                    fraudStatus = 0,
                    ratingMark = 0,
                    type = MessageEntity.Type.TEXT,
                    images = emptyList(),
                    dateCreated = System.currentTimeMillis() / 1000,
                    chatId = chatId,
                    id = eventId,
                    message = text,
                    senderId = myUserIdProvider.getValue(),
                    linksRanges = null,
                    selectExecutorEntity = null,
                    infoMessageEntity = null
            )

    /**
     * Builds the IN_SEND message with no text and the single local stub image whose url points at
     * the file.
     */
    private fun createImageMessage(chatId: String, eventId: String, image: ImageEntity) =
            MessageEntity(
                    false, false, null,
                    state = MessageEntity.State.IN_SEND,
                    fraudStatus = 0,
                    ratingMark = 0,
                    type = MessageEntity.Type.TEXT,
                    images = listOf(image),
                    dateCreated = System.currentTimeMillis() / 1000,
                    chatId = chatId,
                    id = eventId,
                    message = null,
                    senderId = myUserIdProvider.getValue(),
                    linksRanges = null,
                    selectExecutorEntity = null,
                    infoMessageEntity = null
            )

    private fun uploadImage(chat: ChatEntity, message: MessageEntity, file: File) {
        // Drops any earlier listener for this message, so a resend does not react twice to the
        // same updates.
        disposables.clear(message.id)
        // The listener is subscribed before the upload starts, so no update for this id can arrive
        // before it exists.
        disposables.put(message.id, imageUploadInteractor.updates
                .filter { it.id == message.id }
                .doOnNext {
                    // On completion the listener ends, and the message is sent with the uploaded
                    // image's server id and link, which sendMessageRequest then uses.
                    if (it is Action.Complete) {
                        disposables.clear(message.id)
                        sendMessage(chat, message.copy(images = listOf(ImageEntity(it.newId, it.newLink))))
                    } else if (it is Action.Error) {
                        // On error the listener ends and the message is stored as ERROR.
                        disposables.clear(message.id)
                        markAsFailed(message)
                    }
                }
                .observeOn(schedulersFactory.work)
                .subscribe())

        // The upload is keyed by the message id, the same id the filter above matches.
        imageUploadInteractor.upload(message.id, file)
    }

    private fun sendMessage(chat: ChatEntity, message: MessageEntity) {
        // Starts an empty Single on the work scheduler, so the database check and the request run
        // off the caller's thread.
        Single.just(Unit)
                .subscribeOn(schedulersFactory.work)
                .flatMap { ensureChatAndSend(chat, message, it) }
                .subscribe({
                    // The reply is stored under the stub id and replaces the local message.
                    dao.updateMessage(it, message.id)
                    dao.notifyChats()
                }, {
                    // Any failure, including one during chat creation, leaves the message stored
                    // as ERROR.
                    markAsFailed(message)
                })
    }

    // Creates the chat on the server first if it is not stored locally yet
    private fun ensureChatAndSend(chat: ChatEntity, message: MessageEntity, action: Unit) =
            if (dao.hasChat(chat.id)) {
                sendMessageRequest(message)
            } else {
                // The server returns the created chat. The stored message is moved to that chat's
                // id, the chat is saved, and newChatInteractor gets the new chat together with the
                // old id before the message is sent.
                api.createChat(chat.product.id, myUserIdProvider.getValue(), chat.recipient.id)
                        .subscribeOn(singleScheduler)
                        .flatMap {
                            val updatedMessage = message.copy(chatId = it.id)
                            dao.updateMessage(updatedMessage, message.id)
                            dao.saveChat(it)
                            newChatInteractor.update(it, chat.id)
                            sendMessageRequest(updatedMessage)
                        }
                        .observeOn(schedulersFactory.work)
            }

    /**
     * Text is sent as text, or as an empty string if null; otherwise the first image's id is sent,
     * which after uploadImage is the server id.
     */
    private fun sendMessageRequest(message: MessageEntity) = if (message.hasText) {
        api.sendText(message.chatId, message.message ?: "")
    } else {
        api.sendImage(message.chatId, (message.images.first().id ?: ""))
    }

    private fun markAsFailed(message: MessageEntity) {
        // The copy keeps every field but the state, including a local file url, and resendMessage
        // uses that url to decide whether a new upload is needed.
        dao.updateMessage(message.copy(state = MessageEntity.State.ERROR), message.id)
        dao.notifyChats()
    }
}
