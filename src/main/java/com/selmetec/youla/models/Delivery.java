/*
 * A delivery option for an item: name, type code, mode, price, period, category slugs and a list
 * of input fields the user fills in. It is built from JSON by Gson (from the @Expose fields), from
 * a database Cursor row, or from a Parcel when passed between components. updateFields copies
 * user-entered values into the existing field list by slug. isValidFields then checks the integer
 * fields before the option is accepted.
 */
package com.selmetec.youla.models;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.selmetec.youla.data.model.field.FieldEntity;
import com.selmetec.youla.utils.TypeFormatter;
import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class Delivery implements Parcelable {
    public static final Parcelable.Creator<Delivery> CREATOR = new Parcelable.Creator<Delivery>() {
        @Override
        public Delivery createFromParcel(Parcel source) {
            return new Delivery(source);
        }

        @Override
        public Delivery[] newArray(int size) {
            return new Delivery[size];
        }
    };

    public static final String KEY = "key_delivery";

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Integer codes used for the mode field.
     */
    public static final class MODES {
        public final static int SELF_PICKUP = 1;
        public final static int COURIER = 2;
        public final static int PICKUP = 3;
    }

    /**
     * String codes used for the type field, named in parallel with MODES.
     */
    public static final class TYPES {
        public final static String SELF_PICKUP = "self_pickup";
        public final static String PICKUP = "bb_pickup";
        public final static String COURIER = "bb_courier";
    }

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("type")
    private String type;

    /**
     * Category slugs read from the "slug_ids" key.
     */
    @Expose
    @SerializedName("slug_ids")
    private List<String> deliveryCategories;

    @Expose
    @SerializedName("price")
    private int price;

    @Expose
    @SerializedName("period")
    private String period;

    @Expose
    @SerializedName("fields")
    private List<FieldEntity> fields;

    @Expose
    @SerializedName("mode")
    private int mode;

    public Delivery() {
    }

    /**
     * Fills only name, mode, type and fields, so categories, price and period keep their defaults
     * (null, 0, null). All four columns must exist in the cursor, since getColumnIndex returns -1
     * for a missing one.
     */
    public Delivery(Cursor cursor) {
        name = cursor.getString(cursor.getColumnIndex("name"));
        mode = cursor.getInt(cursor.getColumnIndex("mode"));
        type = cursor.getString(cursor.getColumnIndex("type"));
        String fieldsJson = cursor.getString(cursor.getColumnIndex("fields"));
        // fields stays null when the column is null or empty, and isValidFields treats a null list
        // as valid.
        if (!TextUtils.isEmpty(fieldsJson)) {
            // This local Type shadows the type field, which was already set above; the TypeToken
            // supplies the generic List element type that Gson needs.
            Type type = new TypeToken<List<FieldEntity>>() {
            }.getType();
            fields = new Gson().fromJson(fieldsJson, type);
        }
    }

    /**
     * Reads in exactly the order writeToParcel writes: name, type, categories, price, period,
     * fields, mode; reordering either side shifts every later value.
     */
    protected Delivery(Parcel in) {
        name = in.readString();
        type = in.readString();
        deliveryCategories = in.createStringArrayList();
        price = in.readInt();
        period = in.readString();
        fields = in.createTypedArrayList(FieldEntity.CREATOR);
        mode = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.type);
        dest.writeStringList(this.deliveryCategories);
        dest.writeInt(this.price);
        dest.writeString(this.period);
        dest.writeTypedList(this.fields);
        dest.writeInt(this.mode);
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    /**
     * For each existing field with a non-empty slug, takes the value of every update with the same
     * slug, so with duplicate slugs the last update wins. Updates with unknown slugs are ignored
     * and no fields are added. updatedFields must be non-null whenever fields is non-null.
     */
    public void updateFields(List<FieldEntity> updatedFields) {
        if (this.fields == null) {
            return;
        }
        for (FieldEntity field : this.fields) {
            if (field != null && !TextUtils.isEmpty(field.getSlug())) {
                for (FieldEntity updatedField : updatedFields) {
                    if (field.getSlug().equals(updatedField.getSlug())) {
                        field.setValue(updatedField.getValue());
                    }
                }
            }
        }
    }

    public List<String> getDeliveryCategories() {
        return deliveryCategories;
    }

    public int getPrice() {
        return price;
    }

    public String getPeriod() {
        return period;
    }

    public List<FieldEntity> getFields() {
        return fields;
    }

    public int getMode() {
        return mode;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    /**
     * Only fields of type "int" are checked: each must be non-empty, not above its max value and
     * above zero. With a max of 10, "5" passes, "12" sets overMax and "0" sets hasNegative; any
     * one of these makes the result false.
     */
    public boolean isValidFields() {
        boolean allFilled = true;
        boolean overMax = false;
        boolean hasNegative = false;
        if (getFields() == null) {
            return true;
        }
        for (FieldEntity fieldEntity : getFields()) {
            if ("int".equals(fieldEntity.getType())) {
                if (TextUtils.isEmpty(fieldEntity.getValue())) {
                    allFilled = false;
                } else if (TypeFormatter.parseIntSafely(fieldEntity.getValue(), Integer.MAX_VALUE) > fieldEntity.getMaxValue()) {
                    overMax = true;
                } else if (TypeFormatter.parseIntSafely(fieldEntity.getValue(), Integer.MAX_VALUE) <= 0) {
                    hasNegative = true;
                }
            }
        }
        return allFilled && !overMax && !hasNegative;
    }
}
