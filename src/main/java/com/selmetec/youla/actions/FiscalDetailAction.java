/*
 * Parcelable action with code 43 that keeps a fiscal URL and a SourceScreen and builds a
 * FiscalDetailIntent from them when asked.
 */
package com.selmetec.youla.actions;

import android.os.Parcel;
import android.os.Parcelable;

import com.selmetec.youla.intent.FiscalDetailIntent;
import com.selmetec.youla.intent.YIntent;
import com.selmetec.youla.models.analytics.SourceScreen;

public class FiscalDetailAction extends YAction implements Parcelable{

    public static final Creator<FiscalDetailAction> CREATOR = new Creator<FiscalDetailAction>() {
        @Override
        public FiscalDetailAction createFromParcel(Parcel in) {
            return new FiscalDetailAction(in);
        }

        @Override
        public FiscalDetailAction[] newArray(int size) {
            return new FiscalDetailAction[size];
        }
    };

    private String fiscalUrl;
    private SourceScreen source;

    /**
     * Takes source first, while FiscalDetailIntent takes the URL first, so keep the argument order
     * straight when calling either.
     */
    FiscalDetailAction(SourceScreen source, String fiscalUrl) {
        super(43);
        this.fiscalUrl = fiscalUrl;
        this.source = source;
    }

    /**
     * Creates a fresh intent on each call from the stored URL and source.
     */
    @Override public YIntent getIntent() {
        return new FiscalDetailIntent(fiscalUrl, source);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The URL is written before source, which is the order the Parcel constructor expects.
        dest.writeString(fiscalUrl);
        dest.writeParcelable(source, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    protected FiscalDetailAction(Parcel in) {
        super(in);
        this.fiscalUrl = in.readString();
        this.source = in.readParcelable(SourceScreen.class.getClassLoader());
    }

    public String getFiscalUrl() {
        return fiscalUrl;
    }

    public SourceScreen getSource() {
        return source;
    }
}
