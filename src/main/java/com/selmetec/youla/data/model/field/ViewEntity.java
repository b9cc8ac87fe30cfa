/*
 * Groups a field's two sets of display settings, one for the form and one for the filter, filled
 * from the JSON keys "form" and "filter". Both travel through a Parcel as nested ViewSettings.
 */
package com.selmetec.youla.data.model.field;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ViewEntity implements Parcelable {

    @Expose
    @SerializedName("form")
    private ViewSettings form;
    @Expose
    @SerializedName("filter")
    private ViewSettings filter;

    public ViewSettings getFilter() {
        return filter;
    }

    public ViewSettings getForm() {
        return form;
    }

    public void setFilter(ViewSettings filter) {
        this.filter = filter;
    }

    public void setForm(ViewSettings form) {
        this.form = form;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // form is written before filter, and the Parcel constructor reads them in that order.
        // Swapping either side would swap the two settings.
        dest.writeParcelable(this.form, flags);
        dest.writeParcelable(this.filter, flags);
    }

    protected ViewEntity(Parcel in) {
        // The ViewSettings class loader is needed to resolve the nested parcelables, and a null
        // form or filter comes back as null.
        this.form = in.readParcelable(ViewSettings.class.getClassLoader());
        this.filter = in.readParcelable(ViewSettings.class.getClassLoader());
    }

    public static final Parcelable.Creator<ViewEntity> CREATOR = new Parcelable.Creator<ViewEntity>() {
        public ViewEntity createFromParcel(Parcel source) {
            return new ViewEntity(source);
        }

        public ViewEntity[] newArray(int size) {
            return new ViewEntity[size];
        }
    };
}
