/*
 * Holds how a field is shown in one context: two nullable flags, main_view and multiselect, plus a
 * widget name, all read from JSON. The object is carried through a Parcel, where the flags travel
 * as ints converted by TypeFormatter. Whether a null flag stays null after that trip depends on
 * those conversions.
 */
package com.selmetec.youla.data.model.field;

import android.os.Parcel;
import android.os.Parcelable;

import com.selmetec.youla.utils.TypeFormatter;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ViewSettings implements Parcelable {

    @Expose
    @SerializedName("main_view")
    private Boolean mainView;
    @Expose
    @SerializedName("multiselect")
    private Boolean multiselect;
    @Expose
    @SerializedName("widget")
    private String widget;

    public Boolean getMainView() {
        return mainView;
    }

    public Boolean getMultiselect() {
        return multiselect;
    }

    public String getWidget() {
        return widget;
    }

    public void setMainView(Boolean mainView) {
        this.mainView = mainView;
    }

    public void setMultiselect(Boolean multiselect){
        this.multiselect = multiselect;
    }

    public void setWidget(String widget)
    {
        this.widget = widget;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is mainView, multiselect, then widget, matching the reads in the Parcel
        // constructor. Each flag goes through getPrimitiveBoolean on write and getObjectBoolean on
        // read.
        dest.writeInt(TypeFormatter.getPrimitiveBoolean(this.mainView));
        dest.writeInt(TypeFormatter.getPrimitiveBoolean(this.multiselect));
        dest.writeString(this.widget);
    }

    /**
     * Reads in exactly the order writeToParcel wrote, so any new field needs a matching write and
     * read at the same position.
     */
    protected ViewSettings(Parcel in) {
        this.mainView = TypeFormatter.getObjectBoolean(in.readInt());
        this.multiselect = TypeFormatter.getObjectBoolean(in.readInt());
        this.widget = in.readString();
    }

    public static final Parcelable.Creator<ViewSettings> CREATOR = new Parcelable.Creator<ViewSettings>() {
        public ViewSettings createFromParcel(Parcel source) {
            return new ViewSettings(source);
        }

        public ViewSettings[] newArray(int size) {
            return new ViewSettings[size];
        }
    };
}
