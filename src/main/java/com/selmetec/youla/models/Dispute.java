/*
 * Models a dispute on an order. Its id, dates, history, images and chat come from JSON through
 * Gson, from a database cursor or from a Parcel, and setters collect the reason, resolution,
 * compensation, comment and email for requests. getBody, getChinaBody and getResolutionBody turn
 * those fields into JSON request bodies, and the nested URI class builds the matching relative
 * paths.
 */
package com.selmetec.youla.models;

import android.database.Cursor;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.selmetec.youla.data.model.order.DisputeReason;
import com.selmetec.youla.utils.CursorsKt;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class Dispute implements Parcelable {

	public static final String EXTRA_KEY = "dispute_extra_key";
	public static final String ACTION_KEY = "action_key";

	public static final class FIELDS {
		public static final String DISPUTE_ID = "dispute_id";
		public static final String DISPUTE_LAST_RESOLUTION = "dispute_last_resolution";
		public static final String DISPUTE_DATE_CREATED = "dispute_date_created";
	}

	/**
	 * Relative paths with the dispute id inserted; for example, id 42 gives
	 * /dispute/42/resolution.
	 */
	public static final class URI {
		public static final Uri OPEN = Uri.parse("/dispute");
		public static final Uri OFFER_RESOLUTION(String id) {
			return Uri.parse("/dispute/"+id+"/resolution");
		}
		public static final Uri DISPUTE_SETTINGS = Uri.parse("/dispute/settings");
		public static final Uri GET_HISTORY(String id) {
			return Uri.parse("/dispute/"+id);
		}
		public static final Uri RESOLUTION_APPROVE(String id) {
			return Uri.parse("/dispute/"+id+"/resolution/approve");
		}
		public static final Uri RESOLUTION_DENY(String id) {
			return Uri.parse("/dispute/"+id+"/resolution/deny");
		}
	}

	@SerializedName("id") private String id;
	@SerializedName("date_created") private long dateCreated;
	@SerializedName("order_id") private String orderId;
	@SerializedName("history") private List<DisputeHistory> history;
	@SerializedName("last_history_item") private DisputeHistory lastDisputFact;
	@SerializedName("images") private List<FeatureImage> images;
	@SerializedName("chat_id") private String chatId;

	private DisputeReason reason;
	private int resolution;
	private int compensation;
	private String comment;
	private String email;

	public Dispute() {
	}

	/**
	 * Reads fields in exactly the order writeToParcel writes them, and chatId has two slots in
	 * both, so the two methods must change together.
	 */
	public Dispute(Parcel parcel) {
		this.id = parcel.readString();
		this.dateCreated = parcel.readLong();
		this.orderId = parcel.readString();
		this.reason = parcel.readParcelable(DisputeReason.class.getClassLoader());
		this.resolution = parcel.readInt();
		this.compensation = parcel.readInt();
		this.chatId = parcel.readString();
		this.comment = parcel.readString();
		this.images = parcel.createTypedArrayList(FeatureImage.CREATOR);
		this.chatId = parcel.readString();
		this.lastDisputFact = parcel.readParcelable(DisputeHistory.class.getClassLoader());
		this.email = parcel.readString();
		this.history = parcel.createTypedArrayList(DisputeHistory.CREATOR);
	}

	/**
	 * Fills only the id, the creation date and the last resolution text, from the columns named in
	 * FIELDS; every other field keeps its default.
	 */
	public Dispute(Cursor cursor) {
		this.id = CursorsKt.getStringOrNull(cursor, Dispute.FIELDS.DISPUTE_ID);
		this.dateCreated = CursorsKt.getLong(cursor, Dispute.FIELDS.DISPUTE_DATE_CREATED);
		this.lastDisputFact = new DisputeHistory();
		this.lastDisputFact.setResolutionText(CursorsKt.getStringOrNull(cursor, Dispute.FIELDS.DISPUTE_LAST_RESOLUTION));
	}

	public List<FeatureImage> getImages() {
		return images;
	}

	public String getChatId() {
		return chatId;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.id);
		dest.writeLong(this.dateCreated);
		dest.writeString(this.orderId);
		// reason and lastDisputFact are nested Parcelables, restored with their own class loaders.
		dest.writeParcelable(this.reason, flags);
		dest.writeInt(this.resolution);
		dest.writeInt(this.compensation);
		dest.writeString(this.chatId);
		dest.writeString(this.comment);
		// Lists are written as typed lists and read back with the matching CREATORs.
		dest.writeTypedList(this.images);
		dest.writeString(this.chatId);
		dest.writeParcelable(this.lastDisputFact, flags);
		dest.writeString(this.email);
		dest.writeTypedList(this.history);
	}

	public String getId() {
		return id;
	}

	public long getDateCreated() {
		return dateCreated;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public String getOrderId() {
		return orderId;
	}

	public List<DisputeHistory> getHistory() {
		return history;
	}

	public boolean hasReason() {
		return reason != null;
	}

	public int getResolution() {
		return resolution;
	}

	public void setComment(final String comment) {
		this.comment = comment;
	}

	public String getComment() {
		return comment;
	}

	public DisputeReason getReason() {
		return reason;
	}

	public int getCompensation() {
		return compensation;
	}

	public void setCompensation(int compensation) {
		this.compensation = compensation;
	}

	public void setImages(final List<FeatureImage> images) {
		this.images = images;
	}

	public void setId(final String id) {
		this.id = id;
	}

	public void setDateCreated(final long dateCreated) {
		this.dateCreated = dateCreated;
	}

	public void setEmail(final String email) {
		this.email = email;
	}

	public String getEmail() {
		return email;
	}

	public void setResolution(int resolution) {
		this.resolution = resolution;
	}

	public void setHistory(List<DisputeHistory> history) {
		this.history = history;
	}

	/**
	 * Request body for opening a dispute. It expects reason to be set, since reason's code is read
	 * unconditionally. Images are sent by id, keeping only entries that are non-null, have a
	 * non-empty link and id, and are not in error; for three images where one failed, the images
	 * array holds two ids.
	 */
	public String getBody() {
		JSONObject object = new JSONObject();
		try {
			object.put("order_id", this.orderId);
			object.put("reason", this.reason.getCode());
			object.put("resolution", this.resolution);
			object.put("compensation", this.compensation);
			object.put("comment", this.comment);

			JSONArray array = new JSONArray();

			if (images != null) {
				for (int i = 0; i < images.size(); i++) {
					FeatureImage image = images.get(i);
					if (image != null &&
							!TextUtils.isEmpty(image.link) &&
							!TextUtils.isEmpty(image.id) &&
							!image.isError()) {

						array.put(image.getId());
					}
				}
			}

			// A null images list still yields an empty images array.
			object.put("images", array);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return object.toString();
	}

	/**
	 * Like getBody, but it sends email instead of resolution and compensation. Any exception is
	 * logged and the partly built object is still returned. For example, when images is null and
	 * the reason requires images, the result has order_id, reason, comment and email but no images
	 * key.
	 */
	public String getChinaBody() {
		JSONObject object = new JSONObject();
		try {
			object.put("order_id", this.orderId);
			object.put("reason", this.reason.getCode());
			object.put("comment", this.comment);
			object.put("email", email);
			JSONArray array = new JSONArray();
			if (images == null && getReason().isImagesRequired()) {
				throw new Exception("Field images is null");
			}
			if (images != null) {
				for (int i = 0; i < images.size(); i++) {
					FeatureImage image = images.get(i);
					if (image != null &&
							!TextUtils.isEmpty(image.link) &&
							!TextUtils.isEmpty(image.id) &&
							!image.isError()) {

						array.put(image.getId());
					}
				}
			}
			object.put("images", array);
		} catch (Exception e) {
			e.printStackTrace();
			Timber.e(e);
		}
		return object.toString();
	}

	/**
	 * Body for offering a resolution, without order, reason or images.
	 */
	public String getResolutionBody() {
		JSONObject object = new JSONObject();
		try {
			object.put("resolution", this.resolution);
			object.put("compensation", this.compensation);
			object.put("comment", this.comment);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return object.toString();
	}

	public void setReason(DisputeReason reason) {
		this.reason = reason;
	}

	/**
	 * Zero, the unset default, and negative values both count as no resolution.
	 */
	public boolean hasResolution() {
		return resolution > 0;
	}

	/**
	 * Returns true once any image has a non-null id; false when the images list is not set.
	 */
	public boolean hasImages() {
		// Unlike getBody, this counts an empty id and does not check link or error state.
		boolean hasImages = false;
		if (images == null) {
			return false;
		}
		for (FeatureImage image : images) {
			if (image != null && image.id != null) {
				hasImages = true;
				break;
			}
		}
		return hasImages;
	}

	public DisputeHistory getLastDisputeFact() {
		return lastDisputFact;
	}

	/**
	 * Lets Android recreate a dispute through the Parcel constructor.
	 */
	public static final Creator<Dispute> CREATOR = new Creator<Dispute>() {
		public Dispute createFromParcel(Parcel source) {
			return new Dispute(source);
		}

		public Dispute[] newArray(int size) {
			return new Dispute[size];
		}
	};
}
