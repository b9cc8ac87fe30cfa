/*
 * Represents one chat message, which Gson fills from JSON, the database-cursor constructor
 * rebuilds from local columns, and the Parcel constructor rebuilds when passed between components.
 * getCv maps the fields to message columns, adding dispute columns only when a dispute fact is
 * present. save inserts that row, then calls saveMessageImages, which stores each attached image
 * against this message and deletes this message's other stored images. imagesCount, localState and
 * isFake have no Gson annotations and come only from the cursor, the parcel or the setters.
 */
package com.selmetec.youla.models.entity;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.selmetec.youla.database.OPERATOR;
import com.selmetec.youla.database.Selection;
import com.selmetec.youla.database.YContentProvider;
import com.selmetec.youla.database.YCursor;
import com.selmetec.youla.models.DisputeHistory;
import com.selmetec.youla.models.FeatureImage;
import com.crashlytics.android.Crashlytics;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ChatMessage extends YBaseEntity implements Parcelable{
	@Expose
	@SerializedName(value = "id")
	private String id;

	@Expose
	@SerializedName(value = "chat_id")
	private String chatId;

	@Expose
	@SerializedName(value = "date_created")
	private long dateCreated;

	@Expose
	@SerializedName(value = "title")
	private String title;

	@Expose
	@SerializedName(value = "sender_id")
	private String senderId;

	@Expose
	@SerializedName(value = "recipient_id")
	private String recipientId;

	@Expose
	@SerializedName(value = "message")
	private String message;

	@Expose
	@SerializedName(value = "has_text")
	private boolean hasText;

	@Expose
	@SerializedName(value = "is_read")
	private boolean isRead;

	@Expose
	@SerializedName(value = "type")
	private int type;

	@Expose
	@SerializedName(value = "images")
	private List<FeatureImage> images = null;

	/**
	 * This holds the stored image count for messages that have no images list, such as those
	 * rebuilt from the database.
	 */
	private int imagesCount;
	@SerializedName(value = "dispute_fact")
	private DisputeHistory disputeFact;

	/**
	 * This is written to the state column unless the message is read.
	 */
	private int localState;
	private boolean isFake;

	public ChatMessage(){}


	/**
	 * Columns are read by name, and disputeFact is always built from the same cursor, so a message
	 * loaded this way never has a null disputeFact.
	 */
	public ChatMessage(YCursor cursor, String alias) {
		id = cursor.getString("id");
		chatId = cursor.getString("chat_id");
		message = cursor.getString("message");
		hasText = cursor.getBoolean("has_text");
		imagesCount = cursor.getInt("images_count");
		senderId = cursor.getString("sender_id");
		recipientId = cursor.getString("recipient_id");
		type = cursor.getInt("type");
		dateCreated = cursor.getLong("date_created");
		isRead = cursor.getBoolean("is_read");
		isFake = cursor.getBoolean("is_fake");
		localState = cursor.getInt("state");
		title = cursor.getString("title");
		disputeFact = new DisputeHistory(cursor);
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public String getChatId() {
		return chatId;
	}

	public void setChatId(String chatId) {
		this.chatId = chatId;
	}

	@Override
	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public Boolean getHasText() {
		return hasText;
	}

	public void setHasText(Boolean hasText) {
		this.hasText = hasText;
	}

	public String getSenderId() {
		return senderId;
	}

	public void setSenderId(String senderId) {
		this.senderId = senderId;
	}

	public String getRecipientId() {
		return recipientId;
	}

	public void setRecipientId(String recipientId) {
		this.recipientId = recipientId;
	}

	public List<FeatureImage> getImages() {
		return images;
	}

	public int getImagesCount() {
		// The list size wins when a list exists: a list of 3 images gives 3 even if imagesCount is
		// 0, while a null list falls back to imagesCount.
		return images==null ? imagesCount : images.size();
	}

	public void setImages(List<FeatureImage> images) {
		this.images = images;
	}

	public Long getDateCreated() {
		return dateCreated;
	}

	public void setDateCreated(Long dateCreated) {
		this.dateCreated = dateCreated;
	}

	public Boolean getIsRead() {
		return isRead;
	}

	public void setIsRead(Boolean isRead) {
		this.isRead = isRead;
	}

	public Integer getType() {
		return type;
	}

	public void setType(Integer type) {
		this.type = type;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	@Override
	public Uri getUri() {
		return YContentProvider.buildUri(com.selmetec.youla.database.models.ChatMessage.URI.chatMessagesUri().toString());
	}

	@Override
	public ContentValues getCv(Integer position) {
		ContentValues cv = new ContentValues();
		cv.put("id", id);
		cv.put("sender_id", senderId);
		cv.put("chat_id", chatId);
		cv.put("type", type);
		cv.put("date_created", dateCreated);
		cv.put("message", message);
		cv.put("recipient_id", recipientId);
		cv.put("has_text", hasText);
		// This uses getImagesCount so the column follows the actual list when one is present.
		cv.put("images_count", getImagesCount());
		cv.put("is_fake", isFake);
		cv.put("is_read", isRead);
		// a read message is always stored in the read state (2)
		cv.put("state", isRead ? 2 : localState);
		cv.put("title", title);

		// Dispute columns are added only when a dispute fact exists; otherwise the row leaves them
		// out.
		if (disputeFact != null) {
			cv.put("dispute_id", disputeFact.getDisputeId());
			cv.put("dispute_order_id", disputeFact.getOrderId());
			cv.put("dispute_type", disputeFact.getType());
			cv.put("dispute_resolution_text", disputeFact.getResolutionText());
			cv.put("dispute_reason_text", disputeFact.getReasonText());
			cv.put("dispute_comment", disputeFact.getComment());
			cv.put("dispute_description", disputeFact.getDescription());
		}

		return cv;
	}

	@Override
	public String save(ContentResolver contentResolver, Integer imagePosition, String ... fileIds) {
		contentResolver.insert(getUri(), getCv(imagePosition));
		saveMessageImages(contentResolver);
		return getId();
	}

	public void saveMessageImages(ContentResolver contentResolver) {
		// A null images list leaves the stored images untouched; an empty list adds no ids, so no
		// deletion runs either.
		if(images!=null) {
			Selection selectionToDelete = new Selection();
			// This starts an "id NOT IN (...)" condition, filled with the ids of the images saved
			// below.
			selectionToDelete.initInCondition(OPERATOR.NOT_IN, "id");
			for (int i = 0; i < getImagesCount(); i++) {
				try {
					// Each image is saved with its list index as position and linked to "message"
					// and this.id. If one image fails, the error is logged to Crashlytics and its
					// id is not added to the list of ids to keep.
					String id = images.get(i).save(contentResolver, i, "message", this.id, null, null, null);
					selectionToDelete.addInCondition(id);
				}catch(Exception e){
					Crashlytics.logException(e);
				}
			}
			// This deletes this message's image rows whose ids were not just saved; for example,
			// with stored images a, b and c and saved images a and c, b is removed.
			if(!selectionToDelete.isEmpty()){
				selectionToDelete.closeInCondition();
				selectionToDelete.addCondition("related_obj_type", OPERATOR.EQUAL, "message")
						.addCondition("related_obj_id", OPERATOR.EQUAL, this.id);
				// The first image's URI serves as the table URI for the delete.
				contentResolver.delete(images.get(0).getUri(), selectionToDelete.selection(), selectionToDelete.selectionArgs());
			}
		}
	}

	public void setIsFake(boolean isFake) {
		this.isFake = isFake;
	}

	public void setLocalState(int isState) {
		this.localState = isState;
	}

	public boolean isFake() {
		return isFake;
	}

	/**
	 * The list is created on first use, so adding an image works even when none came from JSON.
	 */
	public void addImage(FeatureImage featureImage) {
		if(images==null) {
			images = new ArrayList<>();
		}
		images.add(featureImage);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// This order must match the Parcel constructor field for field, because both sides read
		// and write positionally.
		dest.writeString(message);
		dest.writeString(chatId);
		dest.writeString(id);
		dest.writeByte((byte) (hasText ? 1 : 0));
		dest.writeString(senderId);
		dest.writeString(recipientId);
		// A null images list round-trips as null, so getImagesCount then falls back to the
		// parcelled imagesCount.
		dest.writeTypedList(images);
		dest.writeLong(dateCreated);
		dest.writeByte((byte) (isRead ? 1 : 0));
		dest.writeInt(type);
		dest.writeByte((byte) (isFake ? 1 : 0));
		dest.writeInt(localState);
		dest.writeInt(imagesCount);
		dest.writeString(title);
		dest.writeParcelable(disputeFact, flags);
	}

	public static final Parcelable.Creator<ChatMessage> CREATOR = new Parcelable.Creator<ChatMessage>() {
		@Override
		public ChatMessage createFromParcel(Parcel in) {
			return new ChatMessage(in);
		}

		@Override
		public ChatMessage[] newArray(int size) {
			return new ChatMessage[size];
		}
	};

	/**
	 * Fields are read in exactly the order writeToParcel writes them.
	 */
	protected ChatMessage(Parcel in) {
		message = in.readString();
		chatId = in.readString();
		id = in.readString();
		hasText = in.readByte() != 0;
		senderId = in.readString();
		recipientId = in.readString();
		images = in.createTypedArrayList(FeatureImage.CREATOR);
		dateCreated = in.readLong();
		isRead = in.readByte() != 0;
		type = in.readInt();
		isFake = in.readByte() != 0;
		localState = in.readInt();
		imagesCount = in.readInt();
		title = in.readString();
		disputeFact = in.readParcelable(DisputeHistory.class.getClassLoader());
	}

	public DisputeHistory getDisputeFact() {
		return disputeFact;
	}
}
