/*
 * Holds a claim category as an id, name, description and image URL, and passes it between screens
 * as a Parcelable. It also defines the Intent extra keys and the claim-mode codes that
 * AbuseActivity reads, and maps those modes to the strings sent with analytics.
 */
package com.selmetec.youla.features.abuse.data;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

public class ClaimType implements Parcelable {
    /**
     * These are the extra keys AbuseActivity uses to read its launch arguments, so a launcher has
     * to put values under exactly these names.
     */
    public static final String KEY_TYPE = "claim_type_key";
    public static final String KEY_MODE = "claim_mode_key";
    public static final String KEY_ABUSE_OBJ = "abuse_obj_id";
    public static final String KEY_PREVIOUS_SOURCE = "previous_source";
    public static final String KEY_PRODUCT_ID = "product_id";

    public static final int BAD_ABUSE_MODE = 789;
    /**
     * Only 0 and 1 have behaviour attached in claimModeToString and in AbuseActivity's send
     * switch.
     */
    public static final int PRODUCT_ABUSE_MODE = 0;
    public static final int USER_ABUSE_MODE = 1;

    private final int id;
    private final String name;
    private final String description;
    private final String url;

    public ClaimType(int id, String name, String desc, String url) {
        this.id = id;
        this.name = name;
        this.description = desc;
        this.url = url;
    }

    /**
     * Example: 0 gives "product", 1 gives "user", and any other code, including BAD_ABUSE_MODE,
     * falls to default and returns null.
     */
    @Nullable
    public static String claimModeToString(int claimMode) {
        switch (claimMode) {
            case PRODUCT_ABUSE_MODE: return "product";
            case USER_ABUSE_MODE: return "user";
            default: return null;
        }
    }

    public String getDescription() {
        return description;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public int describeContents() {
        // Zero tells the framework that no file descriptors are written.
        return 0;
    }

    /**
     * The field order here has to match the Parcel constructor's read order (id, name,
     * description, url); reordering either side shifts every value read back.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.name);
        dest.writeString(this.description);
        dest.writeString(this.url);
    }

    protected ClaimType(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
        this.description = in.readString();
        this.url = in.readString();
    }

    /**
     * getParcelableExtra uses this creator to rebuild a ClaimType through the Parcel constructor.
     */
    public static final Parcelable.Creator<ClaimType> CREATOR = new Parcelable.Creator<ClaimType>() {
        @Override
        public ClaimType createFromParcel(Parcel source) {
            return new ClaimType(source);
        }

        @Override
        public ClaimType[] newArray(int size) {
            return new ClaimType[size];
        }
    };
}
