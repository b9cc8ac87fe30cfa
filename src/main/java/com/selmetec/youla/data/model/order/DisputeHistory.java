/*
 * Describes one entry in a dispute's timeline, filled by Gson from the JSON keys in its
 * SerializedName annotations or rebuilt from a Parcel. The has methods treat null and empty
 * strings alike. writeToParcel and DisputeHistory(Parcel) must keep the same field order.
 */
package com.selmetec.youla.data.model.order;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.selmetec.youla.data.model.FeatureImage;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DisputeHistory implements Parcelable {
    /**
     * Named integer codes grouped in tens by prefix. type holds an int from the same JSON, but
     * nothing in this class compares it with these constants.
     */
    public static final class STATUSES {
        public static final int PRODUCT_BEEN_PAYED = 10;
        public static final int PRODUCT_TRANSFERED_BUYER = 11;
        public static final int OPEN_DISPUTE = 20;
        public static final int CLOSE_DISPUTE = 21;
        public static final int RESOLUTION_OFFERED = 30;
        public static final int RESOLUTION_APPROVED = 31;
        public static final int RESOLUTION_REJECTED = 32;
        public static final int RESOLUTION_OFFERED_BY_ARBITER = 33;
        public static final int ARBITER_COME = 40;
    }

    /**
     * Cursor column names that this class never reads itself; DISPUTE_ID holds the same string as
     * Dispute.FIELDS.DISPUTE_ID.
     */
    public static final class FIELDS {
        public static final String DISPUTE_ID = "dispute_id";
        public static final String ORDER_ID = "dispute_order_id";
        public static final String TYPE = "dispute_type";
        public static final String DESCRIPTION = "dispute_description";
        public static final String COMMENT = "dispute_comment";
        public static final String CAN_REACT = "dispute_can_react";
        public static final String RESOLUTION_TEXT = "dispute_resolution_text";
        public static final String REASON_TEXT = "dispute_reason_text";
    }

    @SerializedName("title")
    private String title;
    @SerializedName("dispute_id")
    private String disputeId;
    /**
     * orderId has no setter, so it is only set from JSON or a Parcel.
     */
    @SerializedName("order_id")
    private String orderId;
    @SerializedName("date_created")
    private long dateCreated;
    @SerializedName("type")
    private int type;
    @SerializedName("product_price")
    private long productPrice;
    @SerializedName("resolution_text")
    private String resolutionText;
    @SerializedName("reason_text")
    private String reasonText;
    @SerializedName("comment")
    private String comment;
    /**
     * Stays false when the JSON leaves the key out, because Gson then leaves the field at its
     * default.
     */
    @SerializedName("can_react")
    private boolean canReact;
    @SerializedName("images")
    private List<FeatureImage> images;
    @SerializedName("description")
    private String description;

    public String getComment() {
        return comment;
    }

    public long getDateCreated() {
        return dateCreated;
    }

    public String getDescription() {
        return description;
    }

    public String getDisputeId() {
        return disputeId;
    }

    public List<FeatureImage> getImages() {
        return images;
    }

    public String getOrderId() {
        return orderId;
    }

    public long getProductPrice() {
        return productPrice;
    }

    public String getReasonText() {
        return reasonText;
    }

    public String getResolutionText() {
        return resolutionText;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    /**
     * TextUtils.isEmpty is true for both null and "", so either value makes this false; hasReason
     * and hasResolution below follow the same rule.
     */
    public boolean hasComment() {
        return !TextUtils.isEmpty(this.comment);
    }

    public boolean hasReason() {
        return !TextUtils.isEmpty(this.reasonText);
    }

    public boolean hasResolution() {
        return !TextUtils.isEmpty(this.resolutionText);
    }

    public boolean isCanReact() {
        return canReact;
    }

    public void setCanReact(boolean canReact) {
        this.canReact = canReact;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setDateCreated(long dateCreated) {
        this.dateCreated = dateCreated;
    }

    public void setDisputeId(String disputeId) {
        this.disputeId = disputeId;
    }

    public void setImages(List<FeatureImage> images) {
        this.images = images;
    }

    public void setProductPrice(long productPrice) {
        this.productPrice = productPrice;
    }

    public void setReasonText(String reasonText) {
        this.reasonText = reasonText;
    }

    /**
     * Dispute(Cursor) calls this to carry the last resolution text, which is the only field it
     * sets on its summary entry.
     */
    public void setResolutionText(String resolutionTexts) {
        this.resolutionText = resolutionTexts;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    public DisputeHistory() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.disputeId);
        dest.writeString(this.orderId);
        dest.writeLong(this.dateCreated);
        dest.writeInt(this.type);
        dest.writeLong(this.productPrice);
        dest.writeString(this.resolutionText);
        dest.writeString(this.reasonText);
        dest.writeString(this.comment);
        dest.writeByte(this.canReact ? (byte) 1 : (byte) 0);
        dest.writeTypedList(this.images);
        dest.writeString(this.description);
    }

    public DisputeHistory(Parcel in) {
        this.title = in.readString();
        this.disputeId = in.readString();
        this.orderId = in.readString();
        this.dateCreated = in.readLong();
        this.type = in.readInt();
        this.productPrice = in.readLong();
        this.resolutionText = in.readString();
        this.reasonText = in.readString();
        this.comment = in.readString();
        this.canReact = in.readByte() != 0;
        this.images = in.createTypedArrayList(FeatureImage.CREATOR);
        this.description = in.readString();
    }

    /**
     * Dispute(Parcel) also uses this through createTypedArrayList to rebuild its history list.
     */
    public static final Creator<DisputeHistory> CREATOR = new Creator<DisputeHistory>() {
        @Override
        public DisputeHistory createFromParcel(Parcel source) {
            return new DisputeHistory(source);
        }

        @Override
        public DisputeHistory[] newArray(int size) {
            return new DisputeHistory[size];
        }
    };
}
