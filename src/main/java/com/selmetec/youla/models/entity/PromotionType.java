/*
 * Describes a kind of promotion with its title, icons, prices, discount and bonus terms, and
 * converts it between Gson JSON fields, a Parcel and type_-prefixed columns. It has no table of
 * its own: getUri returns null, and its getCv and cursor constructor are used by PromotionEntity,
 * which merges these columns into the promotion row and reads them from that same row. Icon URLs
 * are stored flat in the row and wrapped back into Icon objects on reading.
 */
package com.selmetec.youla.models.entity;

import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

@Deprecated
public class PromotionType extends YBaseEntity implements Parcelable{
	public static final String EXTRA_KEY="promotion_type_extra_key";
	public static final String EXTRA_INDEX="promotion_type_extra_index";
	public static final String LIST_EXTRA_KEY="promotion_type_extra_key_list";
	@SerializedName("id")
	private long id;
	@SerializedName("title")
	private String name;
	@SerializedName("alias")
	private String alias;
	@SerializedName("popup_url")
	private String popupUrl;
	@SerializedName("main_icon")
	private Icon mainIcon;
	@SerializedName("popup_icon")
	private Icon popupIcon;
	@SerializedName("description")
	private String description;
	@SerializedName("price_from")
	private long priceMin;
	@SerializedName("price_from_orig")
	private long originalPriceMin;
	@SerializedName("price_discount")
	private long priceDiscount;
	@SerializedName("discount")
	private int discount;
	@SerializedName("bonus_percent")
	private int bonusPercent;
	@SerializedName("bonus_cost_from")
	private long bonusCostFrom;
	@SerializedName("bonus_cnt_from")
	private int bonusCountFrom;
	@SerializedName("button_text")
	private String buttonText;

	public PromotionType() {}

	public String getName() {
		return name;
	}
	public String getAlias() {
		return alias;
	}

	public String getPopupUrl() {
		return popupUrl;
	}

	public String getDescription() {
		return description;
	}

	public long getPriceMin() {
		return priceMin;
	}
	public long getOriginalPriceMin() {
		return originalPriceMin;
	}
	
	public long getPriceDiscount() {
		return priceDiscount;
	}
	
	/**
	 * Null when no popup icon is set, otherwise the icon's getAnd value; getIconUrl below follows
	 * the same rule for the main icon.
	 */
	public String getIconPopupUrl() {
		return popupIcon != null ? popupIcon.getAnd() : null ;
	}
	
	public String getIconUrl() {
		return mainIcon != null ? mainIcon.getAnd() : null ;
	}
	
	/**
	 * Text form of the numeric id, for example 7 becomes "7"; getIntId gives the raw long.
	 */
	@Override
	public String getId() {
		return String.valueOf(id);
	}

	public long getIntId() {
		return id;
	}

	public int getDiscount() {
		return discount;
	}

	public String getButtonText() {
		return buttonText;
	}

	public void setDiscount(int discount) {
		this.discount = discount;
	}

	public int getBonusPercent() {
		return bonusPercent;
	}

	public void setBonusPercent(int bonusPercent) {
		this.bonusPercent = bonusPercent;
	}

	public long getBonusCostFrom() {
		return bonusCostFrom;
	}

	/**
	 * The int argument is widened into the long field, so values above Integer.MAX_VALUE cannot be
	 * set through this method.
	 */
	public void setBonusCostFrom(int bonusCostFrom) {
		this.bonusCostFrom = bonusCostFrom;
	}

	public int getBonusCountFrom() {
		return bonusCountFrom;
	}

	public void setBonusCountFrom(int bonusCountFrom) {
		this.bonusCountFrom = bonusCountFrom;
	}

	/**
	 * No content Uri of its own; the type's columns are stored as part of the promotion row by
	 * PromotionEntity.getCv.
	 */
	@Override
	public Uri getUri() {
		return null;
	}
	/**
	 * Column names here must match the cursor constructor, because PromotionEntity copies these
	 * values into its own row with putAll. Icons are stored as their URL strings, which may be
	 * null. buttonText is not stored, so a type read back from a cursor has a null buttonText.
	 */
	@Override
	public ContentValues getCv(Integer typeOperation) {
		ContentValues cv = new ContentValues();
		cv.put("type_id", id);
		cv.put("type_alias", alias);
		cv.put("type_name", name);
		cv.put("type_popup_url", popupUrl);
		cv.put("type_description", description);
		cv.put("type_icon_url", getIconUrl());
		cv.put("type_icon_popup_url", getIconPopupUrl());
		cv.put("type_price_min", priceMin);
		cv.put("type_original_price_min", originalPriceMin);
		cv.put("type_price_discount", priceDiscount);
		cv.put("type_discount", discount);
		cv.put("type_bonus_percent", bonusPercent);
		cv.put("type_bonus_cost_from", bonusCostFrom);
		cv.put("type_bonus_count_from", bonusCountFrom);
		return cv;
	}
	

	/**
	 * Reads the type_ columns of the current row, the same row PromotionEntity reads. Both icons
	 * are created even when their URL column is NULL, so after this constructor mainIcon and
	 * popupIcon are non-null.
	 */
	protected PromotionType(Cursor cursor) {
		id = cursor.getLong(cursor.getColumnIndex("type_id"));
		name = cursor.getString(cursor.getColumnIndex("type_name"));
		alias = cursor.getString(cursor.getColumnIndex("type_alias"));
		popupUrl = cursor.getString(cursor.getColumnIndex("type_popup_url"));
		mainIcon = new Icon(cursor.getString(cursor.getColumnIndex("type_icon_url")));
		popupIcon = new Icon(cursor.getString(cursor.getColumnIndex("type_icon_popup_url")));
		description = cursor.getString(cursor.getColumnIndex("type_description"));
		priceMin = cursor.getLong(cursor.getColumnIndex("type_price_min"));
		originalPriceMin = cursor.getLong(cursor.getColumnIndex("type_original_price_min"));
		priceDiscount = cursor.getLong(cursor.getColumnIndex("type_price_discount"));
		discount = cursor.getInt(cursor.getColumnIndex("type_discount"));
		bonusPercent = cursor.getInt(cursor.getColumnIndex("type_bonus_percent"));
		bonusCostFrom = cursor.getLong(cursor.getColumnIndex("type_bonus_cost_from"));
		bonusCountFrom = cursor.getInt(cursor.getColumnIndex("type_bonus_count_from"));
	}
	
	
	public static final Parcelable.Creator<PromotionType> CREATOR = new Creator<PromotionType>() {
		
		@Override
		public PromotionType[] newArray(int size) {
			return new PromotionType[size];
		}
		
		@Override
		public PromotionType createFromParcel(Parcel source) {
			return new PromotionType(source);
		}
	};
	
	

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Writes every field, including buttonText and both icons, unlike getCv. The order here must
	 * match the parcel constructor field for field.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeLong(id);
		dest.writeString(name);
		dest.writeString(alias);
		dest.writeString(popupUrl);
		dest.writeString(description);
		dest.writeLong(priceMin);
		dest.writeLong(originalPriceMin);
		dest.writeLong(priceDiscount);
		dest.writeParcelable(mainIcon, flags);
		dest.writeParcelable(popupIcon, flags);
		dest.writeInt(discount);
		dest.writeString(buttonText);
		dest.writeInt(bonusPercent);
		dest.writeLong(bonusCostFrom);
		dest.writeInt(bonusCountFrom);
	}

	/**
	 * Mirrors writeToParcel: prices come before the icons, and buttonText sits between discount
	 * and the bonus fields; any reordering misreads every later value.
	 */
	@SuppressWarnings("ConstantConditions")
	protected PromotionType(Parcel in) {
		id = in.readLong();
		name = in.readString();
		alias = in.readString();
		popupUrl = in.readString();
		description = in.readString();
		priceMin = in.readLong();
		originalPriceMin = in.readLong();
		priceDiscount = in.readLong();
		mainIcon = in.readParcelable(Icon.class.getClassLoader());
		popupIcon = in.readParcelable(Icon.class.getClassLoader());
		discount = in.readInt();
		buttonText = in.readString();
		bonusPercent = in.readInt();
		bonusCostFrom = in.readLong();
		bonusCountFrom = in.readInt();
	}

}
