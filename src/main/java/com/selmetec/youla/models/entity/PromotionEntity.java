/*
 * Models a promotion attached to a product and moves it between three forms: JSON fields mapped by
 * Gson annotations, an Android Parcel, and a content-provider row. Each promotion carries a
 * PromotionType whose type_ columns are merged into the same row, so reading and writing the
 * entity also drives PromotionType's cursor constructor and getCv. save inserts the row through a
 * ContentResolver and needs the owning product id. equals and hashCode cover the same subset of
 * fields.
 */
package com.selmetec.youla.models.entity;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.selmetec.youla.database.YContentProvider;
import com.selmetec.youla.database.models.Promotion;
import com.selmetec.youla.models.dto.PromotionAutoProlong;
import com.google.gson.annotations.SerializedName;

public class PromotionEntity
			extends YBaseEntity 
			implements Parcelable  {

	public static final String EXTRA_KEY="PromotionEntity_EXTRA_KEY";

	@SerializedName("id")
	private String id;
	@SerializedName("status")
	private int status;
	@SerializedName("duration")
	private long duration;
	@SerializedName("info_text")
	private String infoText;
	@SerializedName("info_title")
	private String infoTitle;
	@SerializedName("type")
	private PromotionType promotionType;
	@SerializedName("status_text")
	private String statusText;
	@SerializedName("cost")
	private long cost;
	@SerializedName("time_to_finish")
	private Long timeToFinish;
	@SerializedName("auto_prolong")
	private PromotionAutoProlong autoProlong;
	@SerializedName("date_end")
	private Long dateEnd;
	@SerializedName("source")
	private int source;
	
	/**
	 * Parcel marker for a null timeToFinish, because writeLong cannot carry null; a real value of
	 * -1 therefore reads back as null.
	 */
	private static final long NO_TIME_TO_FINISH=-1;
	
	
	/**
	 * Field-by-field copy of another entity; promotionType and autoProlong are the same object
	 * references rather than copies, so changes made through one entity show in the other.
	 */
	public PromotionEntity(PromotionEntity entity){
		this.id = entity.getId();
		this.promotionType = entity.getPromotionType();
		this.status = entity.getStatus();
		this.statusText = entity.getStatusText();
		this.cost = entity.getCost();
		this.timeToFinish = entity.getTimeToFinish();
		this.duration = entity.getDuration();
		this.infoText = entity.getInfoText();
		this.infoTitle = entity.getInfoTitle();
		this.autoProlong = entity.getAutoProlong();
		this.dateEnd = entity.getDateEnd();
		this.source = entity.getSource();
	}
	
	/**
	 * Reads fields in exactly the order writeToParcel writes them, including infoTitle before
	 * infoText; changing one side without the other shifts every later value.
	 */
	protected PromotionEntity(Parcel in) {
		id = in.readString();
		promotionType = in.readParcelable(PromotionType.class.getClassLoader());
		status = in.readInt();
		statusText = in.readString();
		cost = in.readLong();
		long temp = in.readLong();
		timeToFinish = temp != NO_TIME_TO_FINISH ? temp : null;
		duration = in.readLong();
		infoTitle = in.readString();
		infoText = in.readString();
		autoProlong = in.readParcelable(PromotionAutoProlong.class.getClassLoader());
		// readValue pairs with writeValue, which records null, so a null dateEnd stays null across
		// the parcel.
		dateEnd = (Long) in.readValue(Long.class.getClassLoader());
		source = in.readInt();
	}

	/**
	 * Reads one row whose columns match getCv, and builds the PromotionType from the type_ columns
	 * of the same row. autoProlong, dateEnd and source are not read and keep their defaults of
	 * null, null and 0.
	 */
	public PromotionEntity(Cursor cursor){
		id = cursor.getString(cursor.getColumnIndex("id"));
		promotionType = new PromotionType(cursor);
		status = cursor.getInt(cursor.getColumnIndex("status"));
		statusText = cursor.getString(cursor.getColumnIndex("status_text"));
		cost = cursor.getLong(cursor.getColumnIndex("cost"));
		// A NULL column maps to a null timeToFinish rather than the 0 that getLong would return.
		timeToFinish = cursor.isNull(cursor.getColumnIndex("time_to_finish")) 
				? null 
				: cursor.getLong(cursor.getColumnIndex("time_to_finish"));
		duration = cursor.getLong(cursor.getColumnIndex("duration"));
		infoText = cursor.getString(cursor.getColumnIndex("info_text"));
		infoTitle = cursor.getString(cursor.getColumnIndex("info_title"));
	};
	public static final Parcelable.Creator<PromotionEntity> CREATOR = new Parcelable.Creator<PromotionEntity>() {
	    public PromotionEntity createFromParcel(Parcel in) {
	        return new PromotionEntity(in);
	    }

	    public PromotionEntity[] newArray(int size) {
	        return new PromotionEntity[size];
	    }
	};

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Writes all twelve fields, so a parcel round trip keeps autoProlong, dateEnd and source,
	 * which the database row drops.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(id);
		dest.writeParcelable(promotionType, flags);
		dest.writeInt(status);
		dest.writeString(statusText);
		dest.writeLong(cost);
		// Null becomes NO_TIME_TO_FINISH; the parcel constructor turns it back into null.
		dest.writeLong(timeToFinish != null ? timeToFinish : NO_TIME_TO_FINISH);
		dest.writeLong(duration);
		dest.writeString(infoTitle);
		dest.writeString(infoText);
		dest.writeParcelable(autoProlong, flags);
		dest.writeValue(dateEnd);
		dest.writeInt(source);
	}
	public int getStatus() {
		return status;
	}
	public String getStatusText() {
		return statusText;
	}
	public long getCost() {
		return cost;
	}
	public Long getTimeToFinish() {
		return timeToFinish;
	}
	public PromotionAutoProlong getAutoProlong() {
		return autoProlong;
	}
	public Long getDateEnd() {
		return dateEnd;
	}
	public int getSource() {
		return source;
	}
	public long getDuration() {
		return duration;
	}
	public String getInfoTitle() {
		return infoTitle;
	}
	public String getInfoText() {
		return infoText;
	}

	public PromotionType getPromotionType() {
		return promotionType;
	}

	@Override
	public String getId() {
		return id;
	}
	
	@Override
	public Uri getUri() {
		return YContentProvider
				.buildUri(Promotion.URI.PROMOTION);
	}
	/**
	 * Builds the row that the cursor constructor reads back, merging in the type's type_-prefixed
	 * columns when a type is present. autoProlong, dateEnd and source are not stored.
	 */
	@Override
	public ContentValues getCv(Integer typeOperation) {
		ContentValues cv = new ContentValues();
		cv.put("id", id);
		if (promotionType != null)
			cv.putAll(promotionType.getCv(typeOperation));
		cv.put("status", status);
		cv.put("status_text", statusText);
		cv.put("cost", cost);
		cv.put("info_text", infoText);
		cv.put("info_title", infoTitle);
		// time_to_finish is written as an explicit NULL, so the key is present in the values
		// whether or not a time is set.
		if (timeToFinish != null)
			cv.put("time_to_finish", timeToFinish);
		else
			cv.putNull("time_to_finish");
		cv.put("duration", duration);
		return cv;
	}
	/**
	 * Requires exactly one product id, for example save(cr, op, "42"); no ids, a null array or two
	 * ids throw IllegalArgumentException before anything is written. The Uri returned by insert is
	 * ignored, and the entity's own id is returned.
	 */
	@Override
	public String save(ContentResolver cr, Integer typeOperation, String... productId) {
		if (productId == null || productId.length != 1)
			throw new IllegalArgumentException("PromotionEntity has no product_id argument ");
		ContentValues cv = getCv(typeOperation);
		cv.put("product_id", productId[0]);
		cr.insert(getUri(), cv);
		return id;
		
	}
	/**
	 * Compares status, cost, duration, id, type, status text, time to finish, info title and info
	 * text; autoProlong, dateEnd and source do not affect equality. id is dereferenced without a
	 * null check, so both this method and hashCode need a non-null id.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null)
			return false;
		if (PromotionEntity.class != o.getClass())
			return false;
		PromotionEntity other = (PromotionEntity) o;
		if (status != other.status)
			return false;
		if (cost != other.cost)
			return false;
		if (duration != other.duration)
			return false;
		if (!id.equals(other.id))
			return false;
		if (promotionType != null ? !promotionType.equals(other.promotionType)
				: other.promotionType != null)
			return false;
		if (statusText != null ? !statusText.equals(other.statusText)
				: other.statusText != null)
			return false;
		if (timeToFinish != null ? !timeToFinish.equals(other.timeToFinish)
				: other.timeToFinish != null)
			return false;
		if (infoTitle != null ? !infoTitle.equals(other.infoTitle)
				: other.infoTitle != null)
			return false;
		return infoText != null ? infoText.equals(other.infoText)
				: other.infoText == null;
	}
	@Override
	public int hashCode() {
		int result = id.hashCode();
		result = 31 * result + (promotionType != null ? promotionType.hashCode() : 0);
		result = 31 * result + status;
		result = 31 * result + (statusText != null ? statusText.hashCode() : 0);
		// Folds the 64-bit cost into an int by XORing its high and low halves, the same way
		// Long.hashCode does; duration is folded the same way below.
		result = 31 * result + (int) (cost ^ (cost >>> 32));
		result = 31 * result + (timeToFinish != null ? timeToFinish.hashCode()
				: 0);
		result = 31 * result + (int) (duration ^ (duration >>> 32));
		result = 31 * result + (infoTitle != null ? infoTitle.hashCode() : 0);
		result = 31 * result + (infoText != null ? infoText.hashCode() : 0);
		return result;
	}
}
