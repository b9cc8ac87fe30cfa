/*
 * One mail application as described by the server: its name, URL scheme, intent string, domains
 * and a match flag, read by Gson through the annotated fields. It also implements Parcelable so it
 * can travel in a Bundle. writeToParcel and the Parcel constructor must use the same field order,
 * because a Parcel is read back strictly in the order it was written. EmailMapper uses only
 * getIntent, getName and isMatch.
 */
package com.selmetec.youla.features.settings.email.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MailApp implements Parcelable {
    @Expose
    @SerializedName("name")
    private final String name;
    @Expose
    @SerializedName("urlscheme")
    private final String urlscheme;
    @Expose
    @SerializedName("intent")
    private final String intent;
    @Expose
    @SerializedName("domains")
    private final List<String> domains;
    @Expose
    @SerializedName("match")
    private final boolean match;

    /**
     * Reads the fields in exactly the order writeToParcel wrote them; adding or reordering a field
     * in one method without the other would make every later read pick up the wrong value.
     */
    protected MailApp(Parcel in) {
        name = in.readString();
        urlscheme = in.readString();
        intent = in.readString();
        domains = in.createStringArrayList();
        // The boolean travels as a byte: 1 for true and 0 for false, and any non-zero byte reads
        // back as true.
        match = in.readByte() != 0;
    }

    public String getIntent() {
        return intent;
    }

    public String getName() {
        return name;
    }

    public String getUrlscheme() {
        return urlscheme;
    }

    public boolean isMatch() {
        return match;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(urlscheme);
        dest.writeString(intent);
        dest.writeStringList(domains);
        dest.writeByte((byte) (match ? 1 : 0));
    }

    @Override
    public int describeContents() {
        // Zero signals that the parcel holds no file descriptors.
        return 0;
    }

    /**
     * Parcelable requires this public static CREATOR field so the system can rebuild a MailApp, or
     * an array of them, from a Parcel.
     */
    public static final Creator<MailApp> CREATOR = new Creator<MailApp>() {
        @Override
        public MailApp createFromParcel(Parcel in) {
            return new MailApp(in);
        }

        @Override
        public MailApp[] newArray(int size) {
            return new MailApp[size];
        }
    };
}
