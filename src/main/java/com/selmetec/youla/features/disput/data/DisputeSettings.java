/*
 * Carries the dispute options: lists of reasons and resolutions plus a compensation label. Gson
 * reads it through the serialized names, and it is passed between Android components as a
 * Parcelable. Resolutions are written and restored through DisputeResolution's own parcel code,
 * and reasons through DisputeReason's CREATOR.
 */
package com.selmetec.youla.features.disput.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.selmetec.youla.data.model.order.DisputeReason;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class DisputeSettings implements Parcelable {

    public static final String EXTRA_KEY = "dispute_settings_extra_key";

    @SerializedName("reasons")
    private final ArrayList<DisputeReason> reasons;

    @SerializedName("resolutions")
    private final List<DisputeResolution> resolutions;

    @SerializedName("compensation_label")
    private final String compensationLabel;

    public String getCompensationLabel() {
        return compensationLabel;
    }

    protected DisputeSettings(Parcel in) {
        // Read order must mirror writeToParcel(): reasons, then resolutions, then the label. A
        // list written as null comes back null from createTypedArrayList.
        reasons = in.createTypedArrayList(DisputeReason.CREATOR);
        resolutions = in.createTypedArrayList(DisputeResolution.CREATOR);
        compensationLabel = in.readString();
    }

    /**
     * Returns the stored list itself, so changes made by the caller alter this object.
     */
    public ArrayList<DisputeReason> getReasons() {
        return reasons;
    }

    public List<DisputeResolution> getResolutions() {
        return resolutions;
    }


    /**************************** PARCELABLE *****************************/
    public static final Creator<DisputeSettings> CREATOR = new Creator<DisputeSettings>() {
        @Override
        public DisputeSettings createFromParcel(Parcel in) {
            return new DisputeSettings(in);
        }

        @Override
        public DisputeSettings[] newArray(int size) {
            return new DisputeSettings[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each list is written with its element count followed by each element's own parcel data,
        // which the typed-list reads in the constructor expect.
        dest.writeTypedList(reasons);
        dest.writeTypedList(resolutions);
        dest.writeString(compensationLabel);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
