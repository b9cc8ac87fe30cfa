/*
 * Parcelable command for the main screen: an int type selects the action, and optional fields
 * carry its query, label, position, chat, product, user, geo objects, note, tag, status, selection
 * state and attachments. The Parcel constructor reads the fields in exactly the order that
 * writeToParcel writes them, so a new field must be added at the same place in both. Status uses
 * -25 to mean unset. Attachments are kept in a list that is created on first add.
 */
package com.selmetec.youla.activities.main;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.selmetec.youla.models.FeatureProduct;
import com.selmetec.youla.models.LocalUser;
import com.selmetec.youla.models.chat.MessagesChat;
import com.selmetec.youla.models.geo.GeoObject;

import java.util.ArrayList;
import java.util.List;

public class MainAction implements Parcelable {
    public int type;
    /**
     * -25 is the unset marker that hasStatus tests; calling setStatus(-25) makes hasStatus return
     * false again.
     */
    private int status = -25;

    public String query;
    public String link;
    public String label;
    public int position;

    public MessagesChat chat;

    public FeatureProduct product;

    private String note;

    private String tag;

    private LocalUser user;

    private GeoObject geoObject;
    private List<GeoObject> geoObjects;
    private boolean selected;
    private List<Parcelable> attachments;

    private String sid;

    public MainAction(int type) {
        this.type = type;
    }

    public MainAction(int type, String query) {
        this.type = type;
        this.query = query;
    }

    public MainAction(int type, String query, String label) {
        this.type = type;
        this.query = query;
        this.label = label;
    }

    public MainAction(int type, int position) {
        this.type = type;
        this.position = position;
    }

    public MainAction(int type, LocalUser user) {
        this.type = type;
        this.user = user;
    }

    public MainAction(int type, MessagesChat chat) {
        this.type = type;
        this.chat = chat;
    }

    /**
     * The order must match writeToParcel field for field; reading one field out of order shifts
     * and misreads every later field.
     */
    protected MainAction(Parcel in) {
        query = in.readString();
        type = in.readInt();
        label = in.readString();
        chat = in.readParcelable(MessagesChat.class.getClassLoader());
        position = in.readInt();
        link = in.readString();
        product = in.readParcelable(FeatureProduct.class.getClassLoader());
        note = in.readString();
        status = in.readInt();
        tag = in.readString();
        user = in.readParcelable(LocalUser.class.getClassLoader());
        geoObject = in.readParcelable(GeoObject.class.getClassLoader());
        // Pairs with writeTypedList; a null list is written as length -1 and comes back as null,
        // not as an empty list.
        geoObjects = in.createTypedArrayList(GeoObject.CREATOR);
        // The boolean is stored as 1 or 0, so any positive value reads as true.
        selected = in.readInt() > 0;
        // Pairs with writeList; each attachment is written as a generic value and read back with
        // this class's loader, and a null list comes back null.
        attachments = in.readArrayList(getClass().getClassLoader());
        sid = in.readString();
    }

    @Override
    public int describeContents() {
        // Zero means that no special contents such as file descriptors are flagged.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(query);
        dest.writeInt(type);
        dest.writeString(label);
        dest.writeParcelable(chat, flags);
        dest.writeInt(position);
        dest.writeString(link);
        dest.writeParcelable(product, flags);
        dest.writeString(note);
        dest.writeInt(status);
        dest.writeString(tag);
        dest.writeParcelable(user, flags);
        dest.writeParcelable(geoObject, flags);
        dest.writeTypedList(geoObjects);
        dest.writeInt(selected ? 1 : 0);
        dest.writeList(attachments);
        dest.writeString(sid);
    }

    public static final Creator<MainAction> CREATOR = new Creator<MainAction>() {
        @Override
        public MainAction createFromParcel(Parcel in) {
            return new MainAction(in);
        }

        @Override
        public MainAction[] newArray(int size) {
            return new MainAction[size];
        }
    };

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setGeoObject(GeoObject geoObject) {
        this.geoObject = geoObject;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getSid() {
        return sid;
    }

    public String getNote() {
        return this.note;
    }

    /**
     * Both null and an empty string count as having no note.
     */
    public boolean hasNote() {
        return !TextUtils.isEmpty(this.note);
    }

    public static boolean isValidType(int type) {
        // Only these five codes return true; any other type returns false.
        return type == 999 || type == 0 || type == 14 || type == 15 || type == 10;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }

    public boolean hasStatus() {
        return status != -25;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public LocalUser getUser() {
        return user;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public GeoObject getGeoObject() {
        return geoObject;
    }

    public List<GeoObject> getGeoObjects() {
        return geoObjects;
    }

    public void setGeoObjects(List<GeoObject> geoObjects) {
        this.geoObjects = geoObjects;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void addAttachment(Parcelable attachment) {
        // The list stays null until the first add, and the count and access methods treat null as
        // empty.
        if (attachments == null) {
            attachments = new ArrayList<>();
        }
        attachments.add(attachment);
    }

    public boolean hasAttachments() {
        return attachments != null && !attachments.isEmpty();
    }

    public int attachmentCount() {
        return attachments != null ? attachments.size() : 0;
    }

    public Parcelable getFirstAttachment() {
        return hasAttachments() ? attachments.get(0) : null;
    }

    public Parcelable getAttachment(int position) {
        // Out-of-range positions return null instead of throwing: with two attachments,
        // getAttachment(2) and getAttachment(-1) both return null.
        return position >= 0 && position < attachmentCount() ? attachments.get(position) : null;
    }
}
