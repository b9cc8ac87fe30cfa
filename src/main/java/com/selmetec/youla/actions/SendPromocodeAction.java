package com.selmetec.youla.actions;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Marker action with id 47: on return to the promocode screen it starts activation of the code
 * carried by the PromocodeAction that follows it. It has no fields of its own.
 */
public class SendPromocodeAction extends YAction implements Parcelable {

    public static final Creator<SendPromocodeAction> CREATOR = new Creator<SendPromocodeAction>() {
        @Override
        public SendPromocodeAction createFromParcel(Parcel in) {
            return new SendPromocodeAction(in);
        }

        @Override
        public SendPromocodeAction[] newArray(int size) {
            return new SendPromocodeAction[size];
        }
    };

    SendPromocodeAction() {
        super(47);
    }

    protected SendPromocodeAction(Parcel in) {
        super(in);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
