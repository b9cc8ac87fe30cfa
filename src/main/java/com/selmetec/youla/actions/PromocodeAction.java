/*
 * Holds a promo code string and its source screen as action id 46. It supplies no intent of its
 * own, so the base getIntent returns null and executeIntent does nothing. The constructor is
 * package-private. Parceling writes the code and then the source screen after the base fields.
 */
package com.selmetec.youla.actions;

import android.os.Parcel;
import android.os.Parcelable;

import com.selmetec.youla.models.analytics.SourceScreen;

public class PromocodeAction extends YAction implements Parcelable {
    public static final Creator<PromocodeAction> CREATOR
            = new Creator<PromocodeAction>() {
        @Override
        public PromocodeAction createFromParcel(Parcel in) {
            return new PromocodeAction(in);
        }

        @Override
        public PromocodeAction[] newArray(int size) {
            return new PromocodeAction[size];
        }
    };
    private String promocode;
    private SourceScreen sourceScreen;

    PromocodeAction(String code, SourceScreen sourceScreen) {
        super(46);
        this.promocode = code;
        this.sourceScreen = sourceScreen;
    }

    /**
     * Reads the code and the source screen in the order writeToParcel wrote them; either one may
     * come back null.
     */
    protected PromocodeAction(Parcel in) {
        super(in);
        promocode = in.readString();
        sourceScreen = in.readParcelable(SourceScreen.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(promocode);
        dest.writeParcelable(sourceScreen, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getPromocode() {
        return promocode;
    }

    public SourceScreen getSourceScreen() {
        return sourceScreen;
    }
}
