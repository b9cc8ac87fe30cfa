/*
 * Holds one action's label, target, type, payload, tag and string parameters, and flattens them to
 * and from an Android Parcel; the private constructor reads values back in exactly the order
 * writeToParcel writes them, so the two must change together.
 */
package com.ad4screen.sdk.b;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Iterator;

public class Action implements Parcelable {
    /**
     * Parcel uses this to rebuild Action objects, including those nested inside a Message2's
     * actions array.
     */
    public static final Parcelable.Creator<Action> CREATOR = new Parcelable.Creator<Action>() {
        @Override
        public Action createFromParcel(Parcel parcel) {
            return new Action(parcel);
        }

        @Override
        public Action[] newArray(int size) {
            return new Action[size];
        }
    };

    public String label;
    public String target;
    public Message2.MessageType type;
    public String payload;
    public String tag;
    public HashMap<String, String> parameters;

    public Action() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.label);
        parcel.writeString(this.target);
        // The type is stored by its constant name, so it must be non-null here and is rebuilt with
        // valueOf on read.
        parcel.writeString(this.type.name());
        parcel.writeString(this.payload);
        parcel.writeString(this.tag);
        // Parameters are written as a count followed by key/value pairs
        parcel.writeInt(this.parameters.size());
        // Parameters must be non-null here; pairs follow the map's iteration order, which the
        // reader does not rely on since it re-inserts them into a fresh map.
        Iterator keys = this.parameters.keySet().iterator();
        while(keys.hasNext()) {
            String key = (String)keys.next();
            parcel.writeString(key);
            parcel.writeString(this.parameters.get(key));
        }
    }

    private Action(Parcel in) {
        super();
        this.label = in.readString();
        this.target = in.readString();
        // valueOf throws IllegalArgumentException if the stored name matches no MessageType
        // constant.
        this.type = Message2.MessageType.valueOf(in.readString());
        this.payload = in.readString();
        this.tag = in.readString();
        this.parameters = new HashMap();
        int nParam = in.readInt();
        int i;
        // With nParam of 2, four strings are read as key, value, key, value.
        for(i = 0; i < nParam; ++i) {
            // Java evaluates arguments left to right, so the key is read before its value.
            this.parameters.put(in.readString(), in.readString());
        }
    }
}
