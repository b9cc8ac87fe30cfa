/*
 * Describes how a field is shown: whether it is a main view, whether several values may be
 * selected, and a widget name, all filled from JSON by Gson. To cross a Parcel, each nullable
 * Boolean is turned into an int by TypeFormatter and back again.
 */
package com.selmetec.youla.models.entity.fields;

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

    protected ViewSettings(Parcel in) {
        // The order must stay mainView, multiselect, widget to match writeToParcel, and
        // getObjectBoolean has to undo getPrimitiveBoolean for the flags to survive the round
        // trip.
        mainView = TypeFormatter.getObjectBoolean(in.readInt());
        multiselect = TypeFormatter.getObjectBoolean(in.readInt());
        widget = in.readString();
    }

    public static final Creator<ViewSettings> CREATOR = new Creator<ViewSettings>() {
        @Override
        public ViewSettings createFromParcel(Parcel in) {
            return new ViewSettings(in);
        }

        @Override
        public ViewSettings[] newArray(int size) {
            return new ViewSettings[size];
        }
    };

    public Boolean getMainView() {
        return mainView;
    }

    public void setMainView(Boolean mainView) {
        this.mainView = mainView;
    }

    public Boolean getMultiselect() {
        return multiselect;
    }

    public void setMultiselect(Boolean multiselect) {
        this.multiselect = multiselect;
    }

    public String getWidget() {
        return widget;
    }

    public void setWidget(String widget) {
        this.widget = widget;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Boolean fields are nullable, so they go through TypeFormatter instead of being
        // written directly as ints.
        dest.writeInt(TypeFormatter.getPrimitiveBoolean(mainView));
        dest.writeInt(TypeFormatter.getPrimitiveBoolean(multiselect));
        dest.writeString(widget);
    }
}
