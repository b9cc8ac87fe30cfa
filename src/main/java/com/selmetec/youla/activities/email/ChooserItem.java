/*
 * Holds one app entry that can be picked for opening mail (its resolved activity, the intent that
 * launches it, a label and a preferred flag) and flattens it into a Parcel so lists of entries
 * survive in a Bundle. The Parcel constructor reads the fields in exactly the order writeToParcel
 * writes them.
 */
package com.selmetec.youla.activities.email;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;

public class ChooserItem implements Parcelable {
    private ResolveInfo resolveInfo;
    private Intent intent;
    private final CharSequence text;
    private boolean isPreferred;

    public ChooserItem(ResolveInfo resolveInfo,
                       CharSequence text,
                       Intent intent,
                       boolean isPreferred) {
        this.resolveInfo = resolveInfo;
        this.text = text;
        this.intent = intent;
        this.isPreferred = isPreferred;
    }

    protected ChooserItem(Parcel in) {
        resolveInfo = in.readParcelable(ResolveInfo.class.getClassLoader());
        intent = in.readParcelable(Intent.class.getClassLoader());
        text = in.readString();
        // The flag is stored as a single byte, 1 for true and 0 for false, and any nonzero byte
        // reads back as true.
        isPreferred = in.readByte() != 0;
    }

    public static final Creator<ChooserItem> CREATOR = new Creator<ChooserItem>() {
        @Override
        public ChooserItem createFromParcel(Parcel in) {
            return new ChooserItem(in);
        }

        @Override
        public ChooserItem[] newArray(int size) {
            return new ChooserItem[size];
        }
    };

    public Intent getIntent() {
        return intent;
    }

    /**
     * The icon is loaded again through the given PackageManager on every call; nothing is cached
     * here.
     */
    public Drawable getDrawable(PackageManager pm) {
        return resolveInfo.loadIcon(pm);
    }

    public CharSequence getText() {
        return text;
    }

    public boolean isPreferred() {
        return isPreferred;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(resolveInfo, flags);
        dest.writeParcelable(intent, flags);
        // The label is written as a plain String, so any styling spans in the CharSequence are
        // gone after a round trip, and text must be non-null here.
        dest.writeString(text.toString());
        dest.writeByte((byte) (isPreferred ? 1 : 0));
    }
}
