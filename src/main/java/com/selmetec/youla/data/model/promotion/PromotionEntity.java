/*
 * Holds one promotion of a product as Gson reads it from JSON, and passes it between Android
 * components as a Parcelable. Status is an int code checked by the PromotionContract helpers;
 * timeToFinish, dateStart and dateEnd are boxed Longs so they can be absent. Parceling writes the
 * fields in a fixed order that the Parcel constructor must read back in the same order, and
 * because a parcel long cannot be null, these three Longs are written as -1 when null and turned
 * back into null when -1 is read. A copy constructor and a static Cursor helper offer other ways
 * to build the data.
 */
package com.selmetec.youla.data.model.promotion;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.selmetec.youla.utils.CursorsKt;
import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class PromotionEntity implements Parcelable {
    public static final String EXTRA_KEY = "PromotionEntity_EXTRA_KEY";
    /**
     * Written to the parcel in place of a null timeToFinish; a real value of -1 therefore reads
     * back as null.
     */
    private static final long NO_TIME_TO_FINISH = -1L;

    @SerializedName("id")
    private String id;

    @SerializedName("type")
    private PromotionType promotionType;

    /**
     * Compared against PromotionContract.STATUS codes; stays 0 when the JSON has no status key.
     */
    @SerializedName("status")
    private int status;

    @SerializedName("status_text")
    private String statusText;

    @SerializedName("cost")
    private long cost;

    /**
     * Boxed so a missing time_to_finish stays null instead of 0.
     */
    @SerializedName("time_to_finish")
    private Long timeToFinish;

    @SerializedName("duration")
    private long duration;

    @SerializedName("info_title")
    private String infoTitle;

    @SerializedName("info_text")
    private String infoText;

    @SerializedName("auto_prolong")
    private PromotionAutoProlong autoProlong;

    @SerializedName("date_start")
    @Nullable
    private Long dateStart;

    @SerializedName("date_end")
    @Nullable
    private Long dateEnd;

    @SerializedName("source")
    private int source;

    public PromotionEntity(){
    }

    /**
     * Static helper that builds only an auto-prolong value from a Cursor row, reading the column
     * auto_prolong_can_prolong through CursorsKt.getBoolean; no other field of this entity is
     * read.
     */
    public static PromotionAutoProlong promotionAutoProlong(Cursor c) {
        return new PromotionAutoProlong(
                CursorsKt.getBoolean(c, "auto_prolong_can_prolong"));
    }

    public String getId() {
        return id;
    }

    public PromotionType getPromotionType() {
        return promotionType;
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

    public long getDuration() {
        return duration;
    }

    public String getInfoTitle() {
        return infoTitle;
    }

    public String getInfoText() {
        return infoText;
    }

    public PromotionAutoProlong getAutoProlong() {
        return autoProlong;
    }

    @Nullable
    public Long getDateStart() {
        return dateStart;
    }

    @Nullable
    public Long getDateEnd() {
        return dateEnd;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getSource() {
        return source;
    }

    public void setPromotionType(PromotionType promotionType) {
        this.promotionType = promotionType;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStatusText(String statusText) {
        this.statusText = statusText;
    }

    public void setCost(long cost) {
        this.cost = cost;
    }

    public void setTimeToFinish(Long timeToFinish) {
        this.timeToFinish = timeToFinish;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setInfoTitle(String infoTitle) {
        this.infoTitle = infoTitle;
    }

    public void setInfoText(String infoText) {
        this.infoText = infoText;
    }

    public void setAutoProlong(PromotionAutoProlong autoProlong) {
        this.autoProlong = autoProlong;
    }

    public void setDateStart(@Nullable Long dateStart) {
        this.dateStart = dateStart;
    }

    public void setDateEnd(@Nullable Long dateEnd) {
        this.dateEnd = dateEnd;
    }

    public void setSource(int source) {
        this.source = source;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        PromotionEntity that = (PromotionEntity) o;
        // Primitive fields are compared first, then the object fields; all thirteen fields must
        // match.
        if (status != that.status) return false;
        if (cost != that.cost) return false;
        if (duration != that.duration) return false;
        if (!id.equals(that.id)) return false;
        if (!Objects.equals(promotionType, that.promotionType))
            return false;
        if (!Objects.equals(statusText, that.statusText))
            return false;
        if (!Objects.equals(timeToFinish, that.timeToFinish))
            return false;
        if (!Objects.equals(infoTitle, that.infoTitle)) return false;
        if (!Objects.equals(infoText, that.infoText)) return false;
        if (!Objects.equals(dateStart, that.dateStart)) return false;
        if (!Objects.equals(dateEnd, that.dateEnd)) return false;
        if (source != that.source) return false;
        return Objects.equals(autoProlong, that.autoProlong);
    }

    @Override
    public int hashCode() {
        // Mixes the same thirteen fields that equals compares, so equal promotions hash alike.
        int result = id.hashCode() * 31;
        result = result + (promotionType != null ? promotionType.hashCode() : 0);
        result = result * 31 + status;
        result = result * 31 + (statusText != null ? statusText.hashCode() : 0);
        // Folds the 64-bit cost into 32 bits by XOR of its halves, as Long.hashCode does: cost 5
        // gives 5, and cost 4294967296 gives 1.
        result = result * 31 + (int) (cost ^ (cost >>> 32));
        result = result * 31 + (timeToFinish != null ? timeToFinish.hashCode() : 0);
        result = result * 31 + (int) (duration ^ (duration >>> 32));
        result = result * 31 + (infoTitle != null ? infoTitle.hashCode() : 0);
        result = result * 31 + (infoText != null ? infoText.hashCode() : 0);
        result = result * 31 + (dateStart != null ? dateStart.hashCode() : 0);
        result = result * 31 + (dateEnd != null ? dateEnd.hashCode() : 0);
        result = result * 31 + source;
        result = result * 31 + (autoProlong != null ? autoProlong.hashCode() : 0);
        return result;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This field order is the parcel layout: id, type, status, statusText, cost, timeToFinish,
        // duration, infoTitle, infoText, autoProlong, dateStart, dateEnd, source; the Parcel
        // constructor reads in exactly this order.
        dest.writeString(this.id);
        dest.writeParcelable(this.promotionType, flags);
        dest.writeInt(this.status);
        dest.writeString(this.statusText);
        dest.writeLong(this.cost);
        dest.writeLong(this.timeToFinish != null ? this.timeToFinish : NO_TIME_TO_FINISH);
        dest.writeLong(this.duration);
        dest.writeString(this.infoTitle);
        dest.writeString(this.infoText);
        dest.writeParcelable(this.autoProlong, flags);
        // dateStart and dateEnd use the same -1 encoding as timeToFinish, written as a literal
        // instead of the constant; a null dateEnd goes out as -1 and comes back as null.
        dest.writeLong(this.dateStart != null ? this.dateStart : -1);
        dest.writeLong(this.dateEnd != null ? this.dateEnd : -1);
        dest.writeInt(this.source);
    }

    protected PromotionEntity(Parcel in) {
        this.id = in.readString();
        // Nested parcelables are read with their own class's loader so readParcelable can find
        // their CREATOR.
        this.promotionType = in.readParcelable(PromotionType.class.getClassLoader());
        this.status = in.readInt();
        this.statusText = in.readString();
        this.cost = in.readLong();
        // Read into a primitive first so the sentinel can be compared before boxing; any other
        // value, 0 included, is kept.
        long readTimeToFinish = in.readLong();
        this.timeToFinish = readTimeToFinish != NO_TIME_TO_FINISH ? readTimeToFinish : null;
        this.duration = in.readLong();
        this.infoTitle = in.readString();
        this.infoText = in.readString();
        this.autoProlong = in.readParcelable(PromotionAutoProlong.class.getClassLoader());
        long readDateStart = in.readLong();
        this.dateStart = readDateStart != -1 ? readDateStart : null;
        long readDateEnd = in.readLong();
        this.dateEnd = readDateEnd != -1 ? readDateEnd : null;
        this.source = in.readInt();
    }

    /**
     * Copies every field from the given promotion, which must not be null. promotionType and
     * autoProlong are copied as references, so the copy shares those objects with the source; the
     * rest are strings, boxed Longs or primitives.
     */
    public PromotionEntity(PromotionEntity promotion) {
        this.id = promotion.getId();
        this.promotionType = promotion.getPromotionType();
        this.status = promotion.getStatus();
        this.statusText = promotion.getStatusText();
        this.cost = promotion.getCost();
        this.timeToFinish = promotion.getTimeToFinish();
        this.duration = promotion.getDuration();
        this.infoTitle = promotion.getInfoTitle();
        this.infoText = promotion.getInfoText();
        this.autoProlong = promotion.autoProlong;
        this.dateStart = promotion.dateStart;
        this.dateEnd = promotion.dateEnd;
        this.source = promotion.source;
    }

    public static final Parcelable.Creator<PromotionEntity> CREATOR = new Parcelable.Creator<PromotionEntity>() {
        @Override
        public PromotionEntity createFromParcel(Parcel source) {
            return new PromotionEntity(source);
        }

        @Override
        public PromotionEntity[] newArray(int size) {
            return new PromotionEntity[size];
        }
    };
}
