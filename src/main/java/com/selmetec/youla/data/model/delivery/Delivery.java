/*
 * Models one delivery option that Gson reads from JSON and Android passes between components as a
 * Parcelable, with a list of FieldEntity inputs for parcel dimensions. Most of the field helpers
 * treat only entries of type "int" as dimensions and accept a value only if it parses above zero
 * and not beyond the entry's max value. updateFields copies values in by slug, clearFields resets
 * them, and getDimensions, getDimensionsString and isValidFields read them back under that rule.
 * Parceling writes and reads the fields in one fixed order.
 */
package com.selmetec.youla.data.model.delivery;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.selmetec.youla.data.model.field.FieldEntity;
import com.selmetec.youla.utils.TypeFormatter;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

/**
 * Delivery option with parcel dimension fields. Type strings (TYPES) and mode codes (MODES) are
 * separate values. The field helpers below, except updateFields and isValidFields, require fields
 * to be non-null.
 */
public class Delivery implements Parcelable {
    public static final String KEY = "key_delivery";
    /**
     * Holds the same string as TYPES.PICKUP.
     */
    public static final String DEFAULT_DELIVERY_TYPE = "bb_pickup";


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
     * Boxed so it can be null when the JSON has no "is_default", giving three states.
     */
    @SerializedName("is_default")
    private Boolean isDefault;

    public Delivery() {}

    /**
     * Does not check that mode and type describe the same option, since they come from separate
     * code sets.
     */
    public Delivery(int mode, String type) {
        this.mode = mode;
        this.type = type;
    }

    /**
     * Checks the int mode against MODES.COURIER (2), not the type string.
     */
    public boolean isCourierPickup(){
        return  getMode() == MODES.COURIER;
    }

    /**
     * Keeps only "int" fields whose value is non-empty and within 1..maxValue, keyed by slug. For
     * example, lengths "30" (max 100) and "0" give only the 30 entry. Invalid entries are left out
     * silently, unlike in getDimensionsString.
     */
    public HashMap<String, Integer> getDimensions() {
        HashMap<String, Integer> dimensionValues = new HashMap<>();
        for (FieldEntity entity : getFields()) {
            // Integer.MAX_VALUE is passed as parseIntSafely's second argument, so a value yielding
            // it passes only when the max value is also Integer.MAX_VALUE.
            if ("int".equals(entity.getType()) && !TypeFormatter.isEmpty(entity.getValue()) && TypeFormatter.parseIntSafely(entity.getValue(), Integer.MAX_VALUE) <= entity.getMaxValue() && TypeFormatter.parseIntSafely(entity.getValue(), Integer.MAX_VALUE) > 0) {
                dimensionValues.put(entity.getSlug(), TypeFormatter.parseIntSafely(entity.getValue()));
            }
        }
        return dimensionValues;
    }

    /**
     * Joins valid "int" values in list order, so "30", "20" and "10" become "30 x 20 x 10". A
     * single invalid "int" field returns "" at once, and with no "int" fields the join of an empty
     * list is also "".
     */
    public String getDimensionsString() {
        List<String> dimensionValues = new ArrayList<>();
        for (FieldEntity entity : getFields()) {
            if ("int".equals(entity.getType())) {
                if (!TypeFormatter.isEmpty(entity.getValue()) && TypeFormatter.parseIntSafely(entity.getValue(), Integer.MAX_VALUE) <= entity.getMaxValue() && TypeFormatter.parseIntSafely(entity.getValue(), Integer.MAX_VALUE) > 0) {
                    dimensionValues.add(entity.getValue());
                } else {
                    return "";
                }
            }
        }
        return TextUtils.join(" x ", dimensionValues);
    }

    /**
     * Keeps overwriting, so the unit of the last "int" field wins; the result is "" when there is
     * none.
     */
    public String getUnit() {
        String unit = "";
        for (FieldEntity entity : getFields()) {
            if ("int".equals(entity.getType())) {
                unit = entity.getUnit();
            }
        }
        return unit;
    }
    public boolean isSale() {
        return sale;
    }

    /**
     * For each own field with a slug, copies the value from every matching entry in data, so with
     * duplicate slugs in data the last one wins. Unmatched fields keep their values, and data must
     * be non-null once any own field has a slug.
     */
    public void updateFields(List<FieldEntity> data) {
        if (fields == null) {
            return;
        }
        for (FieldEntity entity : fields) {
            if (entity != null && !TextUtils.isEmpty(entity.getSlug())) {
                for (FieldEntity dataFieldEntity : data) {
                    if (entity.getSlug().equals(dataFieldEntity.getSlug())) {
                        entity.setValue(dataFieldEntity.getValue());
                    }
                }
            }
        }
    }

    /**
     * Resets only "int" fields; fields of other types keep their values.
     */
    public void clearFields() {
        for (FieldEntity entity : getFields()) {
            if ("int".equals(entity.getType())) {
                entity.setValue("");
            }
        }
    }

    /**
     * Unlike the other dimension helpers, checks every field regardless of type, and returns true
     * for an empty list.
     */
    public boolean hasFillDimensions() {
        for (FieldEntity entity : getFields()) {
            if (TypeFormatter.isEmpty(entity.getValue())) {
                return false;
            }
        }
        return true;
    }

    /**
     * A null list counts as valid. Each "int" field is put into at most one failure: empty, over
     * max, or zero or below. For example, "150" with max 100 sets the over-max flag and the result
     * is false.
     */
    public boolean isValidFields() {
        boolean isNullFieldExists = false;
        boolean isMaxDimensionExceeded = false;
        boolean isZeroValuesExists = false;
        if (getFields() == null) {
            return true;
        }
        for (FieldEntity entity : getFields()) {
            if ("int".equals(entity.getType())) {
                if (TextUtils.isEmpty(entity.getValue())) {
                    isNullFieldExists = true;
                } else if (TypeFormatter.parseIntSafely(entity.getValue(), Integer.MAX_VALUE) > entity.getMaxValue()) {
                    isMaxDimensionExceeded = true;
                } else if (TypeFormatter.parseIntSafely(entity.getValue(), Integer.MAX_VALUE) <= 0) {
                    isZeroValuesExists = true;
                }
            }
        }
        return !isNullFieldExists && !isMaxDimensionExceeded && !isZeroValuesExists;
    }

    public List<String> getDeliveryCategories() {
        return deliveryCategories;
    }

    @Nullable
    public Boolean isDefault() {
        return isDefault;
    }

    public void setDefault(Boolean aDefault) {
        isDefault = aDefault;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order must match the protected Parcel constructor; isDefault is stored as an int
     * through TypeFormatter and turned back into a Boolean on read.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.type);
        dest.writeStringList(this.deliveryCategories);
        dest.writeInt(this.price);
        dest.writeString(this.period);
        dest.writeTypedList(this.fields);
        dest.writeInt(this.mode);
        dest.writeInt(this.sale ? 1 : 0);
        dest.writeInt(TypeFormatter.getPrimitiveBoolean(this.isDefault));
    }

    protected Delivery(Parcel in) {
        this.name = in.readString();
        this.type = in.readString();
        this.deliveryCategories = in.createStringArrayList();
        this.price = in.readInt();
        this.period = in.readString();
        this.fields = in.createTypedArrayList(FieldEntity.CREATOR);
        this.mode = in.readInt();
        // Reads the 1 or 0 written for sale back as a boolean.
        this.sale = in.readInt() > 0;
        this.isDefault = TypeFormatter.getObjectBoolean(in.readInt());
    }

    public static final Creator<Delivery> CREATOR = new Creator<Delivery>() {
        @Override
        public Delivery createFromParcel(Parcel source) {
            return new Delivery(source);
        }

        @Override
        public Delivery[] newArray(int size) {
            return new Delivery[size];
        }
    };

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Delivery delivery = (Delivery) o;
        if (price != delivery.price) return false;
        if (mode != delivery.mode) return false;
        if (sale != delivery.sale) return false;
        if (isDefault != delivery.isDefault) return false;
        if (!Objects.equals(name, delivery.name)) return false;
        if (!Objects.equals(type, delivery.type)) return false;
        if (!Objects.equals(deliveryCategories, delivery.deliveryCategories))
            return false;
        if (!Objects.equals(period, delivery.period)) return false;
        return Objects.equals(fields, delivery.fields);
    }

    /**
     * A null isDefault and a false one both add 0 here.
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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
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

    public void setFields(List<FieldEntity> fields) {
        this.fields = fields;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    /**
     * Type strings and mode codes are not in the same order: "bb_pickup" pairs with mode 3, while
     * courier is 2 and self pickup is 1.
     */
    public static final class TYPES{
        public static final String SELF_PICKUP = "self_pickup";
        public static final String PICKUP = "bb_pickup";
        public static final String COURIER = "bb_courier";
    }

    public static final class MODES{
        public static final int SELF_PICKUP = 1;
        public static final int COURIER = 2;
        public static final int PICKUP = 3;
    }

    /**
     * Slug strings, comparable with the keys getDimensions returns, since it keys entries by
     * FieldEntity slug.
     */
    public static final class DIMENSIONS{
        public static final String LENGTH = "bb_length";
        public static final String WIDTH = "bb_width";
        public static final String HEIGHT = "bb_height";
    }
}
