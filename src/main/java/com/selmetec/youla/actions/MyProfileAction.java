package com.selmetec.youla.actions;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Opens the user's own profile. refresh asks the screen to reload; showAnonProfile lets the
 * handler open the profile without sign-in. Both go into the parcel after the base YAction fields.
 */
public class MyProfileAction extends YAction implements Parcelable {

    public static final Creator<MyProfileAction> CREATOR = new Creator<MyProfileAction>() {
        @Override
        public MyProfileAction createFromParcel(Parcel in) {
            return new MyProfileAction(in);
        }

        @Override
        public MyProfileAction[] newArray(int size) {
            return new MyProfileAction[size];
        }
    };

    private final boolean refresh;
    private final boolean showAnonProfile;

    public MyProfileAction() {
        this(false);
    }

    public MyProfileAction(boolean refresh) {
        this(refresh, false);
    }

    public MyProfileAction(boolean refresh, boolean showAnonProfile) {
        super(13);
        this.refresh = refresh;
        this.showAnonProfile = showAnonProfile;
    }

    protected MyProfileAction(Parcel in) {
        super(in);
        this.refresh = in.readInt() == 1;
        this.showAnonProfile = in.readInt() == 1;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(refresh ? 1 : 0);
        dest.writeInt(showAnonProfile ? 1 : 0);
    }

    public boolean getRefresh() {
        return refresh;
    }

    public boolean getShowAnonProfile() {
        return showAnonProfile;
    }
}
