/*
 * Action id 22 carrying a URL, a title and a referrer code. It is valid only when the URL is
 * non-empty. It does not override getIntent, so executeIntent does nothing for it and the fields
 * are reached only through the getters. Parceling writes the URL, the title and the referrer code
 * after the base fields.
 */
package com.selmetec.youla.actions;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class WebViewAction extends YAction implements Parcelable {
    public static final Creator<WebViewAction> CREATOR = new Creator<WebViewAction>() {
        @Override
        public WebViewAction createFromParcel(Parcel in) {
            return new WebViewAction(in);
        }

        @Override
        public WebViewAction[] newArray(int size) {
            return new WebViewAction[size];
        }
    };
    
    private final String url;
    private final String title;
    private final int referrerCode;

    WebViewAction(String url, String title, int referrerCode) {
        super(22);
        this.url = url;
        this.title = title;
        this.referrerCode = referrerCode;
    }

    /**
     * TextUtils.isEmpty treats null and "" alike, so either one makes the action invalid. The
     * title is not checked and may be null.
     */
    @Override
    public boolean isValidParams() {
        return !TextUtils.isEmpty(url);
    }

    /**
     * Reads the URL, the title and the referrer code in the same order writeToParcel writes them.
     */
    protected WebViewAction(Parcel in) {
        super(in);
        url = in.readString();
        title = in.readString();
        referrerCode = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(url);
        dest.writeString(title);
        dest.writeInt(referrerCode);
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public int getReferrerCode() {
        return referrerCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
