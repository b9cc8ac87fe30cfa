/*
 * Model of one dispute history entry. Gson fills it from JSON through the SerializedName keys, a
 * database row fills it through YCursor using the FIELDS column names, and it travels between
 * Android components as a Parcelable. The cursor path and the parcel path fill different sets of
 * fields. Only the parcel path restores every field. Setters let callers change most of the state
 * after the object is built.
 */
package com.selmetec.youla.models;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.selmetec.youla.database.YCursor;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DisputeHistory implements Parcelable {

    /**
     * Column names read by the cursor constructor. They carry a "dispute_" prefix, so they differ
     * from the JSON keys: the order id column is "dispute_order_id", while the JSON key is
     * "order_id".
     */
    public static final class FIELDS {
        public static final String DISPUTE_ID        = "dispute_id";
        public static final String ORDER_ID          = "dispute_order_id";
        public static final String REASON_TEXT       = "dispute_reason_text";
        public static final String RESOLUTION_TEXT   = "dispute_resolution_text";
        public static final String COMMENT           = "dispute_comment";
        public static final String TYPE              = "dispute_type";
        public static final String DESCRIPTION       = "dispute_description";
        public static final String CAN_REACT         = "dispute_can_react";
    }

    /**
     * Integer codes grouped by their leading digit (10s, 20s, 30s, 40). The type field is an int
     * of the same kind, but nothing in this class checks it against these values.
     */
    public static final class STATUSES {
        public static final int PRODUCT_BEEN_PAYED              = 10;
        public static final int PRODUCT_TRANSFERED_BUYER        = 11;
        public static final int OPEN_DISPUTE                    = 20;
        public static final int CLOSE_DISPUTE                   = 21;
        public static final int RESOLUTION_OFFERED              = 30;
        public static final int RESOLUTION_APPROVED             = 31;
        public static final int RESOLUTION_REJECTED             = 32;
        public static final int RESOLUTION_OFFERED_BY_ARBITER   = 33;
        public static final int ARBITER_COME                    = 40;
    }

    // описание
    @SerializedName("description")
    private String description;

    // цена товара
    @SerializedName("product_price")
    private long productPrice;

    // заголовок
    @SerializedName("title")
    private String title;

    // ID диспута
    @SerializedName("dispute_id")
    private String disputeId;

    // ID заказа
    @SerializedName("order_id")
    private String orderId;

    // дата создания
    @SerializedName("date_created")
    private long dateCreated;

    // тип
    @SerializedName("type")
    private int type;

    // решение спора
    @SerializedName("resolution_text")
    private String resolutionText;

    // причина спора
    @SerializedName("reason_text")
    private String reasonText;

    // комментарий
    @SerializedName("comment")
    private String comment;

    /**
     * Only Gson, the parcel constructor or setCanReact set this flag, so an object built from a
     * cursor keeps false.
     */
    @SerializedName("can_react")
    private boolean canReact;

    // фото к диспуту
    @SerializedName("images")
    private List<FeatureImage> images;

    public DisputeHistory() {
    }

    /**
     * Reads seven columns through FIELDS. Fields with no column read here keep their Java
     * defaults: title and images null, dateCreated and productPrice 0, and canReact false.
     */
    public DisputeHistory(YCursor data) {
        this.disputeId      = data.getString(FIELDS.DISPUTE_ID);
        this.reasonText     = data.getString(FIELDS.REASON_TEXT);
        this.resolutionText = data.getString(FIELDS.RESOLUTION_TEXT);
        this.comment        = data.getString(FIELDS.COMMENT);
        this.type           = data.getInt(FIELDS.TYPE);
        this.orderId        = data.getString(FIELDS.ORDER_ID);
        this.description    = data.getString(FIELDS.DESCRIPTION);
    }

    public String getTitle() {
        return title;
    }

    public long getDateCreated() {
        return dateCreated;
    }

    public int getType() {
        return type;
    }

    public String getResolutionText() {
        return resolutionText;
    }

    public String getReasonText() {
        return reasonText;
    }

    public String getComment() {
        return comment;
    }

    /**
     * TextUtils.isEmpty treats both null and "" as empty, so a comment made only of spaces still
     * counts as present. hasReason and hasResolution follow the same rule.
     */
    public boolean hasComment() {
        return !TextUtils.isEmpty(comment);
    }

    public boolean hasReason() {
        return !TextUtils.isEmpty(reasonText);
    }

    public boolean hasResolution() {
        return !TextUtils.isEmpty(resolutionText);
    }

    public boolean isCanReact() {
        return canReact;
    }

    public String getDisputeId() {
        return disputeId;
    }

    public void setDisputeId(String disputeId) {
        this.disputeId = disputeId;
    }

    public List<FeatureImage> getImages() {
        return images;
    }

    /**
     * Writes twelve values in a fixed order, and DisputeHistory(Parcel) must read the same types
     * in the same order. A new field has to be added at the same position in both methods, or
     * every later value is read from the wrong bytes.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(disputeId);
        dest.writeString(orderId);
        dest.writeLong(dateCreated);
        dest.writeInt(type);
        dest.writeLong(productPrice);
        dest.writeString(resolutionText);
        dest.writeString(reasonText);
        dest.writeString(comment);
        // The boolean is stored as the byte 1 or 0 and read back with "!= 0".
        dest.writeByte((byte) (canReact ? 1 : 0));
        // For a null list, writeTypedList writes -1, and createTypedArrayList then returns null.
        // Each element is written by FeatureImage.writeToParcel.
        dest.writeTypedList(images);
        dest.writeString(description);
    }

    /**
     * Mirrors writeToParcel step by step, ending with description, the last value written.
     */
    public DisputeHistory(Parcel in) {
        title = in.readString();
        disputeId = in.readString();
        orderId = in.readString();
        dateCreated = in.readLong();
        type = in.readInt();
        productPrice = in.readLong();
        resolutionText = in.readString();
        reasonText = in.readString();
        comment = in.readString();
        canReact = in.readByte() != 0;
        images = in.createTypedArrayList(FeatureImage.CREATOR);
        description = in.readString();
    }

    /**
     * Parcel and Bundle use this to rebuild instances; newArray sizes typed arrays.
     */
    public static final Creator<DisputeHistory> CREATOR = new Creator<DisputeHistory>() {
        @Override
        public DisputeHistory createFromParcel(Parcel in) {
            return new DisputeHistory(in);
        }

        @Override
        public DisputeHistory[] newArray(int size) {
            return new DisputeHistory[size];
        }
    };

    /**
     * 0 means the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDateCreated(long dateCreated) {
        this.dateCreated = dateCreated;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setResolutionText(String resolutionText) {
        this.resolutionText = resolutionText;
    }

    public void setReasonText(String reasonText) {
        this.reasonText = reasonText;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setCanReact(boolean canReact) {
        this.canReact = canReact;
    }

    public void setImages(List<FeatureImage> images) {
        this.images = images;
    }

    public long getProductPrice() {
        return productPrice;
    }

    public void setProductPrice(long productPrice) {
        this.productPrice = productPrice;
    }

    public String getDescription() {
        return description;
    }

    public String getOrderId() {
        return orderId;
    }
}
