/*
 * Tag holds a tag id, a display value, a value id and a selected flag, and can be built from a
 * database cursor row, a JSON object, a Parcel or another Tag. The value id is read from and
 * written under the image URL key. Parcel and JSON output mirror the matching constructors, so a
 * Tag survives either round trip.
 */
package com.selmetec.youla.models.field;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.selmetec.youla.database.models.ValueTag;

import org.json.JSONException;
import org.json.JSONObject;

public class Tag implements Parcelable{
    private String tagId;
    private String value;
    private String valueId;
    private boolean selected;

    public static final Creator<Tag> CREATOR = new Creator<Tag>() {
        public Tag createFromParcel(Parcel source) {
            return new Tag(source);
        }

        public Tag[] newArray(int size) {
            return new Tag[size];
        }
    };

    public Tag() {
    }

    public Tag(Cursor cursor){
        tagId = cursor.getString(cursor.getColumnIndex("id"));
        value = cursor.getString(cursor.getColumnIndex("value"));
        // The image column is optional in the row; when it is absent, valueId stays null.
        int imageIndex = cursor.getColumnIndex(ValueTag.FIELDS.imageUrl);
        if (imageIndex >= 0) {
            valueId = cursor.getString(imageIndex);
        }
    }

    public Tag(JSONObject jsonObject) {
        // Only keys that are present are copied, so a missing key leaves its field null, or false
        // for selected.
        if (jsonObject.has("id"))
            tagId = jsonObject.optString("id");

        if (jsonObject.has("value"))
            value = jsonObject.optString("value");

        if (jsonObject.has(ValueTag.FIELDS.imageUrl)) {
            valueId = jsonObject.optString(ValueTag.FIELDS.imageUrl);
        }

        if (jsonObject.has("json_key_is_selected"))
            selected = jsonObject.optBoolean("json_key_is_selected");
    }

    public Tag(Parcel parcel) {
        // Fields must be read in the order writeToParcel writes them: tagId, value, valueId, then
        // the selected int.
        tagId = parcel.readString();
        value = parcel.readString();
        valueId = parcel.readString();
        selected = parcel.readInt() > 0;
    }

    public Tag(Tag src) {
        tagId = src.getTagId();
        value = src.getValue();
        valueId = src.getValueId();
        selected = src.isSelected();
    }

    public String getTagId() {
        return tagId;
    }

    public String getValue() {
        return value;
    }

    public String getValueId() {
        return valueId;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(tagId);
        dest.writeString(value);
        dest.writeString(valueId);
        // selected is stored as 1 or 0, which the Parcel constructor reads back as true only when
        // above zero.
        dest.writeInt(selected ? 1 : 0);
    }

    public boolean hasValueId() {
        // Both null and "" count as having no value id.
        return !TextUtils.isEmpty(valueId);
    }

    public JSONObject toJson() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("id", tagId);
        jsonObject.put("value", value);
        // JSONObject.put with a null value drops the key, so a null field stays null when the JSON
        // constructor reads it back.
        jsonObject.put(ValueTag.FIELDS.imageUrl, valueId);
        jsonObject.put("json_key_is_selected", selected);
        return jsonObject;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void resetId() {
        this.tagId = "tag_default_id";
    }
    /**
     * A tag with a null or empty id, or the marker id set by resetId, counts as default.
     */
    public boolean isDefaultTag() { return TextUtils.isEmpty(tagId) || "tag_default_id".equals(tagId); }

    /**
     * Tags of two fields match when they carry the same id, value and selection state.
     */
    public boolean equalsOtherTag(Tag other) {
        // valueId is not compared, and TextUtils.equals treats two null strings as equal.
        return other != null && TextUtils.equals(tagId, other.tagId) && TextUtils.equals(value, other.value)
                && selected == other.selected;
    }
}
