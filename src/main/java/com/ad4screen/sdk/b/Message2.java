/*
 * Carries an inbox message's content, five status flags, attached actions and string properties,
 * and serializes them into an Android Parcel. writeToParcel and the private Parcel constructor
 * must keep the same order: text fields, the date as epoch milliseconds, the type's constant name,
 * the flags as one boolean array, the actions array, then a count-prefixed list of property pairs.
 * Actions are nested through Parcel's generic array support, which finds Action's own CREATOR. The
 * public constructor sets only actions, so date and type must be assigned before writing.
 */
package com.ad4screen.sdk.b;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;

public class Message2 implements Parcelable {
    public static final Parcelable.Creator<Message2> CREATOR = new Parcelable.Creator<Message2>() {
        @Override
        public Message2 createFromParcel(Parcel parcel) {
            return new Message2(parcel);
        }

        @Override
        public Message2[] newArray(int size) {
            return new Message2[size];
        }
    };

    public String code;
    public String title;
    public Date date;
    public String subject;
    public String body;
    public String sender;
    public String category;
    public String link;
    public MessageType type;
    public String imageUrl;
    public String reference;
    public boolean starred;
    public boolean deleted;
    public boolean sent;
    public boolean read;
    public boolean archived;
    public Action[] actions;
    public HashMap<String, String> properties;

    public Message2() {
        super();
        // Starting with an empty array rather than null means writeArray and callers that iterate
        // the array see zero actions.
        this.actions = new Action[0];
    }

    private Message2(Parcel in) {
        super();
        int i;
        this.actions = new Action[0];
        this.code = in.readString();
        this.title = in.readString();
        // Milliseconds since the epoch, as written by writeLong; a Date is always created, even
        // for 0.
        this.date = new Date(in.readLong());
        this.subject = in.readString();
        this.body = in.readString();
        this.sender = in.readString();
        this.category = in.readString();
        this.link = in.readString();
        this.type = MessageType.valueOf(in.readString());
        this.imageUrl = in.readString();
        this.reference = in.readString();
        // Flags are stored together as one boolean array
        boolean[] bools = new boolean[5];
        // The array length and index order must match the five flags written in writeToParcel.
        in.readBooleanArray(bools);
        this.starred = bools[0];
        this.deleted = bools[1];
        this.sent = bools[2];
        this.read = bools[3];
        this.archived = bools[4];

        // The class loader lets Parcel resolve Action's CREATOR; the result is an untyped Object
        // array.
        Object[] actionsArray = in.readArray(this.getClass().getClassLoader());
        if(actionsArray != null) {
            this.actions = new Action[actionsArray.length];
            // Copies into a typed Action array, since the Object array cannot be cast to Action[].
            System.arraycopy(actionsArray, 0, this.actions, 0, actionsArray.length);
        }
        else {
            this.actions = new Action[0];
        }
        // Properties is always non-null after reading, even when the writer had null and wrote a
        // count of 0.
        this.properties = new HashMap();
        int nProp = in.readInt();
        for(i = 0; i < nProp; ++i) {
            this.properties.put(in.readString(), in.readString());
        }
    }

    public enum MessageType {
        System,
        Text,
        Push,
        Web,
        Event,
        Url,
        Close,
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.code);
        parcel.writeString(this.title);
        // The date and type must be non-null here, or writing fails before any later field.
        parcel.writeLong(this.date.getTime());
        parcel.writeString(this.subject);
        parcel.writeString(this.body);
        parcel.writeString(this.sender);
        parcel.writeString(this.category);
        parcel.writeString(this.link);
        parcel.writeString(this.type.name());
        parcel.writeString(this.imageUrl);
        parcel.writeString(this.reference);
        // Order here defines the indices read back: starred 0, deleted 1, sent 2, read 3, archived
        // 4.
        parcel.writeBooleanArray(new boolean[]{this.starred, this.deleted, this.sent, this.read, this.archived});
        // Each action is written together with its class name and its own writeToParcel output.
        parcel.writeArray(this.actions);
        if(this.properties != null) {
            parcel.writeInt(this.properties.size());
            Iterator keys = this.properties.keySet().iterator();
            while(keys.hasNext()) {
                String key = (String)keys.next();
                parcel.writeString(key);
                parcel.writeString(this.properties.get(key));
            }
        }
        else {
            parcel.writeInt(0);
        }
    }
}
