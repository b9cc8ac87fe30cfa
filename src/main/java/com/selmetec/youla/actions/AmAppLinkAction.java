/*
 * Carries a Uri between components as a Parcelable YAction. The action counts as valid only when
 * the Uri is present and its host is in AppLinkDataFabric.getAutoDomains(). writeToParcel writes
 * the YAction part and then the Uri, and the Parcel constructor reads them back in that order.
 */
package com.selmetec.youla.actions;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.selmetec.youla.applinks.AppLinkDataFabric;

public class AmAppLinkAction extends YAction {

    public static final Parcelable.Creator<AmAppLinkAction> CREATOR = new Parcelable.Creator<AmAppLinkAction>() {
        @Override
        public AmAppLinkAction createFromParcel(Parcel in) {
            return new AmAppLinkAction(in);
        }

        @Override
        public AmAppLinkAction[] newArray(int size) {
            return new AmAppLinkAction[size];
        }
    };

    private final Uri uri;

    protected AmAppLinkAction(Uri uri) {
        super(36);
        this.uri = uri;
    }

    protected AmAppLinkAction(Parcel in) {
        super(in);
        // This read must follow super(in), because the YAction data comes before the Uri in the
        // parcel.
        uri = in.readParcelable(Uri.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.uri, flags);
    }

    @Override
    public boolean isValidParams() {
        // A null uri short-circuits to false before getHost is called.
        return uri != null &&
                AppLinkDataFabric.getAutoDomains().contains(uri.getHost());
    }

    public Uri getUri() {
        return this.uri;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
