/*
 * A selectable reason for opening a dispute. It holds a numeric code that Dispute.getBody sends, a
 * title, a description and flags for required images and disabled state. Instances come from Gson
 * or a Parcel, because its only constructor reads a Parcel.
 */
package com.selmetec.youla.data.model.order;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class DisputeReason implements Parcelable {

    public static final String EXTRA_LIST_KEY = "dispute_reason_list_extra";
    public static final String EXTRA_KEY = "dispute_reason_extra";

    @SerializedName("description")
    private String description;
    /**
     * code and title have no SerializedName, so Gson maps them from the JSON keys "code" and
     * "title".
     */
    private int code;
    private String title;
    @SerializedName("images_required")
    private boolean imagesRequired;
    @SerializedName("is_disabled")
    private boolean isDisabled;

    /**
     * Reads the fields in the order writeToParcel writes them. A flag is true for any positive
     * byte, and writeToParcel only ever writes 0 or 1.
     */
    protected DisputeReason(Parcel in) {
        code = in.readInt();
        title = in.readString();
        imagesRequired = in.readByte() > 0;
        isDisabled = in.readByte() > 0;
        description = in.readString();
    }

    public String getDescription() {
        return description;
    }

    public int getCode() {
        return code;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public boolean isImagesRequired() {
        return imagesRequired;
    }

    public boolean isDisabled() {
        return isDisabled;
    }

    /**
     * This setter writes the field that Gson fills from the JSON key "is_disabled".
     */
    public void setDisabled(boolean isDisabled) {
        this.isDisabled = isDisabled;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setImagesRequired(boolean imagesRequired) {
        this.imagesRequired = imagesRequired;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(code);
        dest.writeString(title);
        dest.writeByte((byte) (imagesRequired ? 1 : 0));
        dest.writeByte((byte) (isDisabled ? 1 : 0));
        dest.writeString(description);
    }

    public static final Creator<DisputeReason> CREATOR = new Creator<DisputeReason>() {
        @Override
        public DisputeReason createFromParcel(Parcel in) {
            return new DisputeReason(in);
        }

        @Override
        public DisputeReason[] newArray(int size) {
            return new DisputeReason[size];
        }
    };
}
