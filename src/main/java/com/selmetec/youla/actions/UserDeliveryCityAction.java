/*
 * Carries a list of cities, a city id and two display flags as a Parcelable YAction. The parcel
 * holds the YAction data, then the list, the id and the two flags, each flag as one byte. The
 * constructor and writeToParcel must stay in that exact order, or each later value is read from
 * the wrong position.
 */
package com.selmetec.youla.actions;

import android.os.Parcel;
import android.os.Parcelable;

import com.selmetec.youla.models.geo.GeoObject;

import java.util.List;

public class UserDeliveryCityAction extends YAction implements Parcelable {
    /**
     * Left null after unparceling if a null list was written.
     */
    private List<GeoObject> cities;
    private String cityId;
    private boolean showAcceptScreen;
    private boolean showButton;

    public static final Parcelable.Creator<UserDeliveryCityAction> CREATOR = new Parcelable.Creator<UserDeliveryCityAction>() {
        @Override
        public UserDeliveryCityAction createFromParcel(Parcel in) {
            return new UserDeliveryCityAction(in);
        }

        @Override
        public UserDeliveryCityAction[] newArray(int size) {
            return new UserDeliveryCityAction[size];
        }
    };

    protected UserDeliveryCityAction(Parcel in) {
        super(in);
        this.cities = in.createTypedArrayList(GeoObject.CREATOR);
        this.cityId = in.readString();
        // A boolean is written as 1 or 0, and any nonzero byte reads back as true, so the flag
        // writes only 0 or 1.
        this.showAcceptScreen = in.readByte() != 0;
        // Read second because showButton was written second; swapping these two lines would swap
        // the two flags with no error.
        this.showButton = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.cities);
        dest.writeString(this.cityId);
        dest.writeByte((byte) (this.showAcceptScreen ? 1 : 0));
        dest.writeByte((byte) (this.showButton ? 1 : 0));
    }

    public List<GeoObject> getCities() {
        return cities;
    }

    public String getCityId() {
        return cityId;
    }

    public boolean isShowAcceptScreen() {
        return showAcceptScreen;
    }
    public boolean isShowButton() {
        return showButton;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
