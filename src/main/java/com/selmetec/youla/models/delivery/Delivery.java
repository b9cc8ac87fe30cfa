/*
 * Holds one delivery option with its name, type, integer mode, price, period, category slugs and a
 * list of FieldEntity inputs, and converts it to and from JSON through Gson annotations, a
 * database Cursor row and an Android Parcel. The "int"-typed entries in fields are treated as
 * dimensions. isValidFields checks them, getDimensions and getDimensionsString read them out,
 * clearFields blanks them and updateFields copies values into them by slug. Every one of these
 * loops reads the fields list directly, so fields must already be filled (from JSON, a Cursor row
 * with non-empty field JSON, or a Parcel) before any of them is called.
 */
package com.selmetec.youla.models.delivery;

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
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class Delivery implements Parcelable {
    public final static String KEY = "key_delivery";

    /**
     * Integer codes stored in mode; isCourierPickup compares mode against COURIER, which is 2.
     */
    public final static class MODES {
        public final static int SELF_PICKUP = 1;
        public final static int COURIER = 2;
        public final static int PICKUP = 3;

    }

    public final static class DIMENSIONS {
        public final static String LENGTH = "bb_length";
        public final static String WIDTH = "bb_width";
        public final static String HEIGHT = "bb_height";
    }

    /**
     * String codes stored in type; no code here converts between these and the MODES numbers.
     */
    public final static class TYPES {
        public final static String SELF_PICKUP = "self_pickup";
        public final static String COURIER = "bb_courier";
        public final static String PICKUP = "bb_pickup";
    }

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("type")
    private String type;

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

    @SerializedName("is_sale")
    private boolean sale;

    /**
     * Boxed so it can hold three states; the Cursor constructor keeps a SQL NULL here as null
     * rather than false.
     */
    @SerializedName("is_default")
    private Boolean isDefault;

    /**
     * Looks only at "int" fields and needs every one of them to pass. Each must be non-empty, at
     * most its getMaxValue, and above zero. For example, values "30", "" and "40" fail because of
     * the empty one, and "0" fails as non-positive. Fields of other types are ignored, and an
     * empty list passes.
     */
    public boolean isValidFields() {
        boolean hasNotEmpty = true;
        boolean hasMax = false;
        boolean hasNonPositive = false;
        for (FieldEntity entity : getFields()) {
            if ("int".equals(entity.getType())) {
                if (TextUtils.isEmpty(entity.getValue())) {
                    hasNotEmpty = false;
                } else {
                    // A value above the field's maximum, for example 120 against a maximum of 100,
                    // marks the whole set invalid.
                    if (TypeFormatter.parseIntSafely(entity.getValue(), Integer.MAX_VALUE) > entity.getMaxValue()) {
                        hasMax = true;
                    } else if (TypeFormatter.parseIntSafely(entity.getValue(), Integer.MAX_VALUE) <= 0) {
                        hasNonPositive = true;
                    }
                }
            }
        }

        return hasNotEmpty && !hasMax && !hasNonPositive;
    }

    /**
     * Builds a map from slug to parsed value using the same three checks as isValidFields. Here a
     * failing field is skipped silently instead of failing the whole result, so the map can hold
     * fewer entries than there are int fields. The map is a HashMap, so its iteration order does
     * not follow field order.
     */
    public HashMap<String, Integer> getDimensions() {
        HashMap<String, Integer> result = new HashMap<>();

        for (FieldEntity entity : getFields()) {
            if ("int".equals(entity.getType()) &&
                    !TypeFormatter.isEmpty(entity.getValue()) &&
                    (TypeFormatter.parseIntSafely(entity.getValue(), Integer.MAX_VALUE)) <= entity.getMaxValue() &&
                    (TypeFormatter.parseIntSafely(entity.getValue(), Integer.MAX_VALUE)) > 0) {
                // put overwrites, so if two valid int fields share a slug, only the later field's
                // value remains.
                result.put(entity.getSlug(), TypeFormatter.parseIntSafely(entity.getValue()));
            }
        }

        return result;
    }

    /**
     * Returns the int field values joined in list order, or an empty string unless every int field
     * passes the same checks as getDimensions.
     */
    public String getDimensionsString() {
        boolean full = true;
        List<String> result = new ArrayList<>();

        for (FieldEntity entity : getFields()) {
            if ("int".equals(entity.getType())) {
                if (!TypeFormatter.isEmpty(entity.getValue()) &&
                        (TypeFormatter.parseIntSafely(entity.getValue(), Integer.MAX_VALUE)) <= entity.getMaxValue() &&
                        (TypeFormatter.parseIntSafely(entity.getValue(), Integer.MAX_VALUE)) > 0) {
                    // Adds the raw entered text rather than the parsed number, so the string shows
                    // exactly what the user typed.
                    result.add(entity.getValue());
                } else {
                    full = false;
                    // One failing int field stops the loop and makes the method return an empty
                    // string, never a partial join.
                    break;
                }
            }
        }

        // For values "10", "20" and "30" this gives "10 x 20 x 30"; with no int fields the join of
        // an empty list is also "".
        return full ? TextUtils.join(" x ", result) : "";
    }

    /**
     * Unlike the other checks, this looks at every field regardless of type and only tests for
     * empty values; an empty field list yields true.
     */
    public boolean hasFillDimensions() {
        boolean hasFill = true;

        for (FieldEntity entity : getFields()) {
            if (TypeFormatter.isEmpty(entity.getValue())) {
                hasFill = false;
                break;
            }
        }

        return hasFill;
    }

    /**
     * Each matching field overwrites result, so the unit of the last "int" field wins; with no int
     * fields the result is "".
     */
    public String getUnit() {
        String result = "";

        for (FieldEntity entity : getFields()) {
            if ("int".equals(entity.getType())) {
                result = entity.getUnit();
            }
        }

        return result;
    }

    /**
     * Blanks only "int" fields and leaves fields of other types unchanged.
     */
    public void clearFields() {
        for (FieldEntity entity : getFields()) {
            if ("int".equals(entity.getType())) {
                entity.setValue("");
            }
        }
    }

    public boolean isCourierPickup() {
        return this.getMode() == MODES.COURIER;
    }

    public Delivery() {

    }

    /**
     * Sets only mode and type; fields stays null, so the field loops must not run on this object
     * until fields is supplied.
     */
    public Delivery(int mode, String type) {
        this.mode = mode;
        this.type = type;
    }

    /**
     * Reads the name, mode, type, fields and is_default columns by name. fields is stored as a
     * JSON string and parsed with Gson; when that string is empty, fields stays null.
     */
    public Delivery(Cursor cursor) {
        name = cursor.getString(cursor.getColumnIndex("name"));
        mode = cursor.getInt(cursor.getColumnIndex("mode"));
        type = cursor.getString(cursor.getColumnIndex("type"));
        String fieldsJson = cursor.getString(cursor.getColumnIndex("fields"));
        if (!TextUtils.isEmpty(fieldsJson)) {
            // The anonymous TypeToken subclass keeps the generic type List<FieldEntity>, so Gson
            // builds FieldEntity objects instead of untyped maps.
            Type fieldsType = new TypeToken<List<FieldEntity>>() {
            }.getType();
            fields = new Gson().fromJson(fieldsJson, fieldsType);
        }

        int columnIsDefault = cursor.getColumnIndex("is_default");
        // isNull is checked first so a missing value stays null; any stored integer above 0 means
        // true.
        isDefault = cursor.isNull(columnIsDefault) ? null : cursor.getInt(columnIsDefault) > 0;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Reads values in exactly the order writeToParcel writes them: name, type, categories, price,
     * period, fields, mode, sale, isDefault. Changing the order in one method without the other
     * misreads every later value.
     */
    protected Delivery(Parcel in) {
        name = in.readString();
        type = in.readString();
        deliveryCategories = in.createStringArrayList();
        price = in.readInt();
        period = in.readString();
        fields = in.createTypedArrayList(FieldEntity.CREATOR);
        mode = in.readInt();
        sale = in.readInt() > 0;
        isDefault = TypeFormatter.getObjectBoolean(in.readInt());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(type);
        dest.writeStringList(deliveryCategories);
        dest.writeInt(price);
        dest.writeString(period);
        dest.writeTypedList(fields);
        dest.writeInt(mode);
        // sale travels as 1 or 0, matching the readInt() > 0 test in the Parcel constructor.
        dest.writeInt(sale ? 1 : 0);
        dest.writeInt(TypeFormatter.getPrimitiveBoolean(isDefault));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    /**
     * For each stored field that has a slug, copies the value from every entry in list with an
     * equal slug. If list repeats a slug, the last match wins. Entries in list with no matching
     * slug are ignored, and no fields are added or removed.
     */
    public void updateFields(List<FieldEntity> list) {
        for (FieldEntity field : fields) {
            if (field != null && !TextUtils.isEmpty(field.getSlug())) {
                for (FieldEntity innerField : list) {
                    if (field.getSlug().equals(innerField.getSlug())) {
                        field.setValue(innerField.getValue());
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

    public boolean isSale() {
        return sale;
    }

    public Boolean isDefault() {
        return isDefault;
    }

    public static final Creator<Delivery> CREATOR = new Creator<Delivery>() {
        @Override
        public Delivery createFromParcel(Parcel in) {
            return new Delivery(in);
        }

        @Override
        public Delivery[] newArray(int size) {
            return new Delivery[size];
        }
    };

    /**
     * Compares every stored attribute. The fields comparison relies on List.equals and therefore
     * on FieldEntity.equals.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || Delivery.class != o.getClass()) return false;

        Delivery delivery = (Delivery) o;

        if (price != delivery.price) return false;
        if (mode != delivery.mode) return false;
        if (sale != delivery.sale) return false;
        //noinspection SimplifiableIfStatement
        if (isDefault != delivery.isDefault) return false;
        if (name != null ? !name.equals(delivery.name) : delivery.name != null) return false;
        if (type != null ? !type.equals(delivery.type) : delivery.type != null) return false;
        if (deliveryCategories != null ? !deliveryCategories.equals(delivery.deliveryCategories) : delivery.deliveryCategories != null)
            return false;
        if (period != null ? !period.equals(delivery.period) : delivery.period != null)
            return false;
        return fields != null ? fields.equals(delivery.fields) : delivery.fields == null;

    }

    /**
     * Combines the same attributes with the usual multiplier of 31; a null isDefault and false
     * both add 0.
     */
    @Override
    public int hashCode() {
        int result = name != null ? name.hashCode() : 0;
        result = 31 * result + (type != null ? type.hashCode() : 0);
        result = 31 * result + (deliveryCategories != null ? deliveryCategories.hashCode() : 0);
        result = 31 * result + price;
        result = 31 * result + (period != null ? period.hashCode() : 0);
        result = 31 * result + (fields != null ? fields.hashCode() : 0);
        result = 31 * result + mode;
        result = 31 * result + (sale ? 1 : 0);
        result = 31 * result + (isDefault != null && isDefault ? 1 : 0);
        return result;
    }
}
