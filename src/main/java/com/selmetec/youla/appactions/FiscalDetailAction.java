/*
 * Parcelable YAction holding a fiscal URL and a SourceScreen, created by passing 43 to YAction,
 * which getIntent turns into a FiscalDetailIntent. The parcel form appends the URL and then the
 * source after YAction's data.
 */
package com.selmetec.youla.appactions;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.selmetec.youla.analitycs.api.model.SourceScreen;
import com.selmetec.youla.features.profile_payments.presentation.FiscalDetailIntent;
import com.selmetec.youla.presentation.intent.YIntent;

public class FiscalDetailAction extends YAction implements Parcelable {

    @NonNull
    private final String fiscalUrl;

    @NonNull
    private final SourceScreen source;

    /**
     * Takes the source before the URL, while FiscalDetailIntent takes them the other way round.
     */
    FiscalDetailAction(@NonNull SourceScreen source, @NonNull String fiscalUrl) {
        super(43);
        this.fiscalUrl = fiscalUrl;
        this.source = source;
    }

    @NonNull
    public String getFiscalUrl() {
        return fiscalUrl;
    }

    @NonNull
    public SourceScreen getSource() {
        return source;
    }

    /**
     * Builds a new intent on each call, passing the URL first and the source second.
     */
    @Override
    public YIntent getIntent() {
        return new FiscalDetailIntent(fiscalUrl, source);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The Parcel constructor reads the URL as a string and then the source, matching this order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.fiscalUrl);
        dest.writeParcelable(this.source, flags);
    }

    protected FiscalDetailAction(Parcel in) {
        super(in);
        this.fiscalUrl = in.readString();
        // SourceScreen's class loader is needed to recreate the nested Parcelable.
        this.source = in.readParcelable(SourceScreen.class.getClassLoader());
    }

    public static final Parcelable.Creator<FiscalDetailAction> CREATOR = new Parcelable.Creator<FiscalDetailAction>() {
        @Override
        public FiscalDetailAction createFromParcel(Parcel source) {
            return new FiscalDetailAction(source);
        }

        @Override
        public FiscalDetailAction[] newArray(int size) {
            return new FiscalDetailAction[size];
        }
    };
}
