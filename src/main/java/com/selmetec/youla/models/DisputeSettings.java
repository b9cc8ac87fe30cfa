/*
 * Holds the dispute choices, reasons and resolutions, plus a compensation label, as Gson reads
 * them from JSON. Components pass it to each other as a Parcelable, with EXTRA_KEY as the extras
 * key. The Parcel constructor is protected, so outside this package an instance comes from Gson or
 * from CREATOR.
 */
package com.selmetec.youla.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.selmetec.youla.data.model.order.DisputeReason;
import com.selmetec.youla.features.disput.data.DisputeResolution;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class DisputeSettings implements Parcelable {
    public static final String EXTRA_KEY = "dispute_settings_extra_key";
    @SerializedName("reasons")
    private ArrayList<DisputeReason> reasons;

    @SerializedName("resolutions")
    private List<DisputeResolution> resolutions;

    @SerializedName("compensation_label")
    private String compensationLabel;

    /**
     * Reads reasons, resolutions and then the label, the same order writeToParcel writes them. A
     * list written as null comes back as null.
     */
    protected DisputeSettings(Parcel in) {
        reasons = in.createTypedArrayList(DisputeReason.CREATOR);
        resolutions = in.createTypedArrayList(DisputeResolution.CREATOR);
        compensationLabel = in.readString();
    }

    public ArrayList<DisputeReason> getReasons() {
        return reasons;
    }

    public List<DisputeResolution> getResolutions() {
        return resolutions;
    }

    public String getCompensationLabel() {
        return compensationLabel;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(reasons);
        dest.writeTypedList(resolutions);
        dest.writeString(compensationLabel);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Rebuilds instances through the protected Parcel constructor.
     */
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
}
