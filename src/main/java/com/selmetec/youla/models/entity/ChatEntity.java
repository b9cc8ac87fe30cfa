/*
 * Represents a chat that Gson fills from JSON using the @SerializedName keys, and that is stored
 * locally through the content provider. getCv flattens the chat, its owner, its recipient and its
 * product into one ContentValues row for the chats URI returned by getUri. From the messages list,
 * that row takes only the id of the first element. The Parcel constructor and writeToParcel share
 * one field order: id, the two dates, owner, recipient, product, messages, unread count and the
 * deleted flag.
 */
package com.selmetec.youla.models.entity;

import com.selmetec.youla.data.model.user.legacy.LegacyUserEntity;
import android.content.ContentValues;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.selmetec.youla.database.YContentProvider;
import com.selmetec.youla.database.models.Chat;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ChatEntity extends YBaseEntity implements Parcelable {

	@Expose
	@SerializedName(value = "id")
	private String id;

	@Expose
	@SerializedName(value = "date_last_active")
	private long dateLastActive;

	@Expose
	@SerializedName(value = "date_created")
	private long dateCreated;

	@Expose
	@SerializedName(value = "owner")
	private LegacyUserEntity owner;

	@Expose
	@SerializedName(value = "recipient")
	private LegacyUserEntity recipient;

	/**
	 * This starts as null when absent from JSON, and getLastMessage and getCv treat a null list
	 * the same as an empty one.
	 */
	@Expose
	@SerializedName(value = "messages")
	private List<ChatMessage> messages = null;

	@Expose
	@SerializedName(value = "unread_count")
	private int unreadCount;

	@Expose
	@SerializedName(value = "product")
	private ProductEntity product;

	@Expose
	@SerializedName(value = "is_deleted")
	private boolean isDeleted;

	public ChatEntity(){}

	/**
	 * Fields are read in the order writeToParcel writes them, and product uses readValue because
	 * it is written with writeValue, which stores a type marker before the value.
	 */
	protected ChatEntity(Parcel in) {
		id = in.readString();
		dateLastActive = in.readLong();
		dateCreated = in.readLong();
		owner = in.readParcelable(LegacyUserEntity.class.getClassLoader());
		recipient = in.readParcelable(LegacyUserEntity.class.getClassLoader());
		product = (ProductEntity) in.readValue(ProductEntity.class.getClassLoader());
		messages = in.createTypedArrayList(ChatMessage.CREATOR);
		unreadCount = in.readInt();
		// The deleted flag travels as a single byte, and any non-zero byte reads as true.
		isDeleted = in.readByte() != 0;
	}

	public void setId(String id) {
		this.id = id;
	}

	public long getDateLastActive() {
	return dateLastActive;
}

	/**
	 * The Integer is unboxed and widened to long, so passing null throws a NullPointerException;
	 * the same holds for setDateCreated and setUnreadCount.
	 */
	public void setDateLastActive(Integer dateLastActive) {
	this.dateLastActive = dateLastActive;
}

	public long getDateCreated() {
	return dateCreated;
}

	public void setDateCreated(Integer dateCreated) {
	this.dateCreated = dateCreated;
}

	public LegacyUserEntity getOwner() {
	return owner;
}

	public void setOwner(LegacyUserEntity owner) {
	this.owner = owner;
}

	public LegacyUserEntity getRecipient() {
	return recipient;
}

	public void setRecipient(LegacyUserEntity recipient) {
	this.recipient = recipient;
}

	public List<ChatMessage> getMessages() {
	return messages;
}

	public void setMessages(List<ChatMessage> messages) {
	this.messages = messages;
}

	public int getUnreadCount() {
	return unreadCount;
}

	public void setUnreadCount(Integer unreadCount) {
	this.unreadCount = unreadCount;
}

	/**
	 * The primitive field is boxed, so this never returns null.
	 */
	public Boolean getIsDeleted() {
	return isDeleted;
}

	public void setIsDeleted(Boolean isDeleted) {
	this.isDeleted = isDeleted;
}

	@Override
	public String getId() {
		return id;
	}

	@Override
	public Uri getUri() {
		return YContentProvider.buildUri(Chat.URI.chatsUri.toString());
	}

	@Override
	public ContentValues getCv(Integer position) {
		ContentValues cv = new ContentValues();
		// Every chat row built from this entity is marked as not fake.
		cv.put("is_fake", false);
		cv.put("id", id);
		cv.put("date_last_active", dateLastActive);
		cv.put("unread_count", unreadCount);

		// getLastMessage returns the element at index 0, so the id of the first message in the
		// list is the one stored.
		if(messages!=null && messages.size()>0) {
			cv.put("las_msg_id", getLastMessage().getId());
		}
		// Owner columns are written only when an owner is present; getImage() is dereferenced
		// directly, so an owner here needs an image.
		if (owner!=null) {
			cv.put(Chat.FIELDS.userId, owner.getId());
			cv.put(Chat.FIELDS.userName, owner.getName());
			cv.put(Chat.FIELDS.userImage, owner.getImage().getLink());
			// The blacklist date is always stored as 0, whatever the owner's blacklist status.
			cv.put(Chat.FIELDS.userBlacklistDateAdded, 0);
			cv.put(Chat.FIELDS.userBlacklistStatus, owner.getBlacklistStatus());
			cv.put(Chat.FIELDS.userIsOnline, owner.getIsOnline());
			cv.put(Chat.FIELDS.userOnlineText, owner.getOnlineText());
			cv.put(Chat.FIELDS.userIsAdmin, owner.isAdmin());
		}
		// Without a product, these keys are left out entirely, so the row carries no product
		// columns.
		if (product!=null) {
			cv.put(Chat.FIELDS.productId, product.getId());
			cv.put(Chat.FIELDS.productName, product.getName());
			cv.put(Chat.FIELDS.productImage, product.getFirstImgUrl());
			cv.put(Chat.FIELDS.productPrice, product.getPrice());
			cv.put(Chat.FIELDS.productIsSold, product.isSold());
			cv.put(Chat.FIELDS.productIsBlocked, product.isBlocked());
			cv.put(Chat.FIELDS.productBlockMode, product.getBlockMode());
			cv.put(Chat.FIELDS.productSoldMode, product.getSoldMode());
			cv.put(Chat.FIELDS.productIsDeleted, product.isDeleted());
			cv.put(Chat.FIELDS.productIsArchived, product.isArchived());
			cv.put(Chat.FIELDS.productIsExpiring, product.isExpiring());
			cv.put(Chat.FIELDS.productDateSold, product.getSoldDate());
			cv.put(Chat.FIELDS.productDateBlocked, product.getBlockedDate());
			cv.put(Chat.FIELDS.productDateDeleted, product.getDeletedDate());
			cv.put(Chat.FIELDS.productDateArchivation, product.getArchivationDate());


		}

		// The recipient fills the otherUser columns, mirroring the owner block above.
		if(recipient!=null) {
			cv.put(Chat.FIELDS.otherUserId, recipient.getId());
			cv.put(Chat.FIELDS.otherUserName, recipient.getName());
			cv.put(Chat.FIELDS.otherUserImage, recipient.getImage().getLink());
			cv.put(Chat.FIELDS.otherUserIsAdmin, recipient.isAdmin());
			cv.put(Chat.FIELDS.otherUserBlacklistStatus, recipient.getBlacklistStatus());
			cv.put(Chat.FIELDS.otherUserBlacklistDateAdded, 0);
			cv.put(Chat.FIELDS.otherUserIsOnline, recipient.getIsOnline());
			cv.put(Chat.FIELDS.otherUserOnlineText, recipient.getOnlineText());
		}
		return cv;
	}

	/**
	 * Returns the first list element, or null when the list is null or empty; for the list [m1,
	 * m2] it returns m1.
	 */
	public ChatMessage getLastMessage() {
		if(messages==null || messages.isEmpty()) return null;
		return messages.get(0);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(id);
		dest.writeLong(dateLastActive);
		dest.writeLong(dateCreated);
		dest.writeParcelable(owner, flags);
		dest.writeParcelable(recipient, flags);
		// This pairs with readValue in the Parcel constructor.
		dest.writeValue(product);
		// A null list is written as a marker that createTypedArrayList reads back as null.
		dest.writeTypedList(messages);
		dest.writeInt(unreadCount);
		dest.writeByte((byte) (isDeleted ? 1 : 0));
	}

	public static final Parcelable.Creator<ChatEntity> CREATOR = new Parcelable.Creator<ChatEntity>() {
		@Override
		public ChatEntity createFromParcel(Parcel in) {
			return new ChatEntity(in);
		}

		@Override
		public ChatEntity[] newArray(int size) {
			return new ChatEntity[size];
		}
	};

}
