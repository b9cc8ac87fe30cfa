/*
 * Holds one dispute resolution option: a numeric code with a title and a description. Gson fills
 * it from JSON through the serialized names, and it is passed between Android components as a
 * Parcelable. The parcel constructor reads the fields in exactly the order writeToParcel() writes
 * them: code, then title, then description.
 */
package com.selmetec.youla.features.disput.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class DisputeResolution implements Parcelable {

    @SerializedName("code")
    private int code;

    @SerializedName("title")
    private String title;

    @SerializedName("description")
    private String description;

    /**
     * Changing this read order without changing writeToParcel() would shift values into the wrong
     * fields. Title and description come back null if they were written as null.
     */
    protected DisputeResolution(Parcel in) {
        code = in.readInt();
        title = in.readString();
        description = in.readString();
    }

    public static final Parcelable.Creator<DisputeResolution> CREATOR = new Parcelable.Creator<DisputeResolution>() {
        @Override
        public DisputeResolution createFromParcel(Parcel in) {
            return new DisputeResolution(in);
        }

        @Override
        public DisputeResolution[] newArray(int size) {
            return new DisputeResolution[size];
        }
    };

    public int getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    public String getTitle() {
        return title;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(code);
        dest.writeString(title);
        dest.writeString(description);
    }

    /**
     * Known values for code. The field itself is a plain int with an unchecked setter, so other
     * numbers are not rejected.
     */
    public static final class CODES {
        public static final int FULL_CASHBACK = 1;
        public static final int PARTIAL_CASHBACK = 2;
        public static final int CASHBACK_AND_RETURN_PRODUCT = 3;

    }
}
