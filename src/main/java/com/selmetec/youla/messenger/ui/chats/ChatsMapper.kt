/*
 * Turns one row of a chat-list cursor into a display item for the chats screen, paired with the
 * chat entity that MessengerDao reads from that same row. The interlocutor is chosen by comparing
 * the chat owner with the current user id. The last message's text and delivery flags depend on
 * whether the current user sent it. Incoming text may be replaced by a cached warning text when an
 * A/B test hides such messages.
 */
package com.selmetec.youla.messenger.ui.chats

import android.database.Cursor

import com.selmetec.youla.utils.ktx.getBoolean
import com.selmetec.youla.utils.ktx.getInt
import com.selmetec.youla.utils.ktx.getLongOrNull
import com.selmetec.youla.utils.ktx.getString
import com.selmetec.youla.domain.provider.MyUserIdProvider
import com.selmetec.youla.domain.provider.ResourceProvider
import com.selmetec.youla.messenger.R
import com.selmetec.youla.messenger.db.dao.MessengerDao
import com.selmetec.youla.messenger.formatters.MessengerChatsDateFormatter
import com.selmetec.youla.messenger.models.entity.ChatEntity
import com.selmetec.youla.messenger.models.entity.getImageUrl
import com.selmetec.youla.messenger.models.entity.getUserName
import com.selmetec.youla.messenger.providers.MessengerAbTestsProvider
import com.selmetec.youla.texts.api.data.TextRepository
import com.selmetec.youla.texts.api.data.model.MessageFraudTexts

import javax.inject.Inject

class ChatsMapper @Inject constructor(
	private val messengerAbTestsProvider: MessengerAbTestsProvider,
	private val messengerDao: MessengerDao,
	private val messengerChatsDateFormatter: MessengerChatsDateFormatter,
	private val myUserIdProvider: MyUserIdProvider,
	private val textRepository: TextRepository,
	resourceProvider: ResourceProvider
) {

	/**
	 * Resolved once when the mapper is built, then reused as a prefix for every own message of the
	 * listed types.
	 */
	private val youAreText = resourceProvider.getString(R.string.messenger_you_are)

	private fun selectFraudWarning(fraudStatus: Int, texts: MessageFraudTexts): String? {
		// todo: more statuses if necessary
		return when (fraudStatus) {
			1 -> texts.warning
			else -> null
		}
	}

	/**
	 * An empty sender_id never counts as own, even when the current user id is also empty.
	 */
	private fun isOwnMessage(cursor: Cursor, id: String): Boolean {
		val userId = cursor.getString("sender_id")

		return userId.isNotEmpty() && userId == id
	}

	fun convert(cursor: Cursor): Pair<ChatsItems.Chat, ChatEntity> {
		val entity = messengerDao.getChat(cursor)

		val id= myUserIdProvider.value

		val isAdmin: Boolean
		val isOnline: Boolean
		val user: String
		val interlocutorLogo: String

		// Any chat whose owner is not the current user shows the owner, including one where
		// neither side matches.
		if (entity.owner.id == id) {
			isAdmin = entity.recipient.isAdmin
			isOnline = entity.recipient.isOnline
			user = entity.recipient.getUserName()
			interlocutorLogo = entity.recipient.getImageUrl()
		} else {
			isAdmin = entity.owner.isAdmin
			isOnline = entity.owner.isOnline
			user = entity.owner.getUserName()
			interlocutorLogo = entity.owner.getImageUrl()
		}

		val messageShort: String
		val sending: Boolean
		val sent: Boolean
		val read: Boolean

		if (isOwnMessage(cursor, id)) {
			// A missing state reads as -1, leaving both sent and sending false.
			val status = cursor.getInt("state", -1)

			sent = status == 3
			sending = status == 0
			read = cursor.getBoolean("is_read") || status == 2

			val type = cursor.getInt("type")

			// these message types are shown with the "you are" prefix
			messageShort =
					if (type in setOf(0, 5, 9, 11, 17)
					) youAreText + cursor.getString("message")
					else cursor.getString("message")
		} else {
			val fraudStatus = cursor.getInt("fraud_status", 0)
			// Blocking read from the text cache on the caller's thread; it runs even when the A/B
			// test is off.
			val fraudTexts = textRepository.getCachedTextsBlocking(MessageFraudTexts::class.java)

			messageShort =
					if (messengerAbTestsProvider.hideFraudMessages()) {
						// A null warning falls back to the raw message text.
						selectFraudWarning(fraudStatus, fraudTexts)
								?: cursor.getString("message")
					} else {
						cursor.getString("message")
					}

			// Incoming messages never show delivery marks.
			sending = false
			sent = false
			read = false
		}

		return ChatsItems.Chat(
				sent,
				isAdmin,
				sending,
				isOnline,
				read,
				count = entity.unreadCount,
				date = messengerChatsDateFormatter.format(cursor.getLongOrNull("date_created")),
				id = entity.id,
				message = messageShort,
				productImage = entity.product.firstImageUrl.orEmpty(),
				productName = entity.product.name,
				userImage = interlocutorLogo,
				userName = user
		) to entity
	}
}
