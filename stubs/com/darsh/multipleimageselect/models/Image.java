// Stand-in for multipleimageselect (com.darsh.multipleimageselect): a picked image (a id, b name, c file path, d selected).
package com.darsh.multipleimageselect.models;

import android.os.Parcel;
import android.os.Parcelable;

public class Image implements Parcelable {

    public long a;
    public String b;
    public String c;
    public boolean d;

    public Image(long id, String name, String path, boolean isSelected) {
        a = id;
        b = name;
        c = path;
        d = isSelected;
    }

    protected Image(Parcel in) {
        a = in.readLong();
        b = in.readString();
        c = in.readString();
        d = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(a);
        dest.writeString(b);
        dest.writeString(c);
        dest.writeByte((byte) (d ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Image> CREATOR = new Creator<Image>() {
        @Override
        public Image createFromParcel(Parcel in) {
            return new Image(in);
        }

        @Override
        public Image[] newArray(int size) {
            return new Image[size];
        }
    };
}
