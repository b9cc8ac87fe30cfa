/*
 * Chat with its product, owner, recipient, messages and buttons, read from JSON and passable
 * through Parcelable.
 */
package com.selmetec.youla.messenger.models.entity

import android.os.Parcelable
import com.selmetec.youla.data.model.IChatEntity
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class ChatEntity(
	@Expose
	val isFake: Boolean,
	@SerializedName("unread_count")
	val unreadCount: Int,
	@SerializedName("messages")
	val messages: List<MessageEntity>?,
	@SerializedName("product")
	val product: ProductEntity,
	@SerializedName("id")
	val id: String,
	@SerializedName("owner")
	val owner: UserEntity,
	@SerializedName("recipient")
	val recipient: UserEntity,
	@SerializedName("buttons")
	val chatButtons: List<ChatButtonEntity>?
) : Parcelable, IChatEntity {

	fun getInterlocutorUser(myUserId: String): UserEntity {
		// If the owner id is "7" and myUserId is "7", the recipient is returned; for any other id
		// the owner is returned.
		return if (owner.id == myUserId) {
			recipient
		} else {
			owner
		}
	}

	fun getLastMessage(): MessageEntity? {
		// The first element is treated as the last message; a null or empty list gives null.
		return messages?.firstOrNull()
	}
}
