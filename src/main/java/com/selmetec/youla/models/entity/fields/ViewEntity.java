/*
 * Bundles two ViewSettings, one for the form and one for the filter, that Gson reads from JSON and
 * a Parcel carries between Android components. The YBaseEntity hooks for ContentValues, an id and
 * a URI all return null.
 */
package com.selmetec.youla.models.entity.fields;

import android.content.ContentValues;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.selmetec.youla.models.entity.YBaseEntity;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ViewEntity extends YBaseEntity implements Parcelable {

    @Expose
    @SerializedName("form")
    private ViewSettings form;

    @Expose
    @SerializedName("filter")
    private ViewSettings filter;

    /**
     * Reads form before filter to match writeToParcel; the ViewSettings class loader is passed so
     * its CREATOR can be found, and a value written as null is read back as null.
     */
    protected ViewEntity(Parcel in) {
        form = in.readParcelable(ViewSettings.class.getClassLoader());
        filter = in.readParcelable(ViewSettings.class.getClassLoader());
    }

    public ViewSettings getForm() {
        return form;
    }

    public void setForm(ViewSettings form) {
        this.form = form;
    }

    public ViewSettings getFilter() {
        return filter;
    }

    public void setFilter(ViewSettings filter) {
        this.filter = filter;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each settings object is written with its class name, which readParcelable uses to pick
        // the CREATOR.
        dest.writeParcelable(form, flags);
        dest.writeParcelable(filter, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ViewEntity> CREATOR = new Creator<ViewEntity>() {
        @Override
        public ViewEntity createFromParcel(Parcel in) {
            return new ViewEntity(in);
        }

        @Override
        public ViewEntity[] newArray(int size) {
            return new ViewEntity[size];
        }
    };

    @Override
    public ContentValues getCv(Integer id) {
        return null;
    }

    @Override
    public String getId() {
        return null;
    }

    @Override
    public Uri getUri() {
        return null;
    }
}
