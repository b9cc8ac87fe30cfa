/*
 * Coordinates chat screen actions between the remote messenger API and the local messenger DAO.
 * Sending and resending go to ChatSendingInteractor. Calls that change server state update the DAO
 * in RxJava success or complete hooks, so local data changes only after the server call succeeds.
 * Live message and button lists come from MessengerDBProvider, which turns cursors into entities
 * with the two mappers. Work in the returned streams runs only once a caller subscribes.
 */
package com.selmetec.youla.messenger.ui.chat

import android.database.Cursor
import com.selmetec.youla.domain.provider.MyUserIdProvider
import com.selmetec.youla.messenger.api.MessengerApi
import com.selmetec.youla.messenger.db.dao.MessengerDao
import com.selmetec.youla.messenger.models.entity.ChatButtonEntity
import com.selmetec.youla.messenger.models.entity.ChatEntity
import com.selmetec.youla.messenger.models.entity.MessageEntity
import com.selmetec.youla.messenger.models.entity.UserEntity
import com.selmetec.youla.messenger.providers.MessengerDBProvider
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.functions.Function
import java.io.File
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import org.json.JSONException

class ChatInteractor @Inject constructor(
	private val chatSendingInteractor: ChatSendingInteractor,
	private val locale: Locale,
	private val messengerApi: MessengerApi,
	private val messengerDao: MessengerDao,
	private val messengerDbProvider: MessengerDBProvider,
	private val myUserIdProvider: MyUserIdProvider) {
	/**
	 * Both mappers are built once for each instance and passed to the DB provider, which applies
	 * them to each cursor it reads.
	 */
	private val messageMapper: Function<Cursor, MessageEntity> = Function { messengerDao.getMessage(it) }
	private val buttonsMapper: Function<Cursor, List<ChatButtonEntity>> = Function { messengerDao.getChatButtons(it) }

    fun resendMessage(chatEntity: ChatEntity, messageEntity: MessageEntity) {
        chatSendingInteractor.resendMessage(chatEntity, messageEntity)
    }

    fun sendTextMessage(chat: ChatEntity, text: String) {
        chatSendingInteractor.sendTextMessage(chat, text)
    }

    fun sendImageMessage(chat: ChatEntity, file: File) {
        chatSendingInteractor.sendImageMessage(chat, file)
    }

	fun notifyMessages(chatId: String) = messengerDao.notifyMessages(chatId)

	fun deleteMessage(message: MessageEntity) {
		messengerDao.deleteMessage(message)
		// The chat-level notification comes after the delete, so chat observers re-read the data
		// once the message is gone.
		messengerDao.notifyChats()
	}

	fun deleteChat(chatId: String): Completable {
		return messengerApi
				.deleteChat(chatId)
				.doOnComplete { messengerDao.deleteChat(chatId) }
	}

	fun resetCounters(chatId: String): Single<ChatEntity> {
		return messengerApi
				.resetCounters(chatId)
				.doOnSuccess { messengerDao.saveChat(it) }
	}

	fun loadMessages(chatId: String, page: Int, limit: Int): Single<List<MessageEntity>> {
		 // Pages go straight from the API and are not written to the DAO here.
		 return messengerApi.loadMessages(chatId, page, limit)
	}

	fun blockUser(chatId: String, userId: String, isBlocked: Boolean): Single<UserEntity> {
		return messengerApi
				.blockUser(userId, isBlocked)
				.doOnSuccess {
					// The blacklist status comes from the server's response. The notification that
					// follows makes message observers re-query.
					messengerDao.markUserBlocked(chatId, userId, myUserIdProvider.value, it.blacklistStatus)
					messengerDao.notifyMessages(chatId)
				}
	}

	fun getMessagesUpdate(chatId: String): Flowable<List<MessageEntity>> = messengerDbProvider.getMessagesUpdates(chatId, messageMapper)

	fun getButtonsUpdate(chatId: String): Flowable<List<ChatButtonEntity>> = messengerDbProvider.getButtonsUpdate(chatId, buttonsMapper)

	@Throws(JSONException::class)
    fun setMessageFraudStatus(messageId: String, status: Int): Completable {
		return messengerApi.setMessageFraudStatus(messageId, status)
	}


	fun complain(messageId: String): Completable {
		return messengerApi.complain(messageId)
	}

	/**
	 * The delay is the time from now to the next midnight. For example, at 23:00 the delay is one
	 * hour. When the timer fires, message observers are notified.
	 */
	fun getMidnightTimer(chatId: String): Completable {
		val currentTsInMillis = System.currentTimeMillis()
		val nextMidnightInMillis: Long = getNextMidnightMillis()
		return Completable
				.timer(nextMidnightInMillis - currentTsInMillis, TimeUnit.MILLISECONDS)
				.doOnComplete { messengerDao.notifyMessages(chatId) }
	}

	// Start of today in the default time zone plus one day.
	private fun getNextMidnightMillis(): Long {
		val timeZone: TimeZone = TimeZone.getDefault()
		val cal = GregorianCalendar(timeZone, locale)
		// Clearing every time field sets the calendar to 00:00:00.000 today. For example, 14:30
		// becomes today's midnight, and the method returns that value plus 86,400,000 ms.
		cal.set(Calendar.HOUR_OF_DAY, 0)
		cal.set(Calendar.MINUTE, 0)
		cal.set(Calendar.SECOND, 0)
		cal.set(Calendar.MILLISECOND, 0)
		val midnight = cal.timeInMillis
		return TimeUnit.DAYS.toMillis(1) + midnight
	}

}
