/*
 * A product attribute made of a slug and a list of AttributeValue entries, which can travel in a
 * Parcel and be turned into request JSON. Values are created lazily through addValue. A value id
 * of -1 marks free text: the input and range factories build such values, and toJson sends their
 * text instead of an id.
 */
package com.selmetec.youla.data.model.product;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.selmetec.youla.domain.model.attribute.Attribute;
import com.selmetec.youla.domain.model.attribute.AttributeValue;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProductAttribute implements Parcelable, Attribute {

    protected String slug;
    protected ArrayList<AttributeValue> values;

    public ProductAttribute(String slug) {
        this.slug = slug;
    }

    @Override
    @NonNull public String getSlug() {
        return slug;
    }

    @Override
    public boolean hasValues() {
        return values != null && !values.isEmpty();
    }

    @Override
    @NonNull public ArrayList<AttributeValue> getValues() {
        // Returns a new empty list when values is null, so items added to that returned list are
        // not kept; use addValue or setValues instead.
        return values == null ? new ArrayList<>() : values;
    }

    public void setValues(@NonNull ArrayList<AttributeValue> values) {
        this.values = values;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.slug);
        dest.writeTypedList(this.values);
    }

    /**
     * Reads slug then values, the order writeToParcel writes them.
     */
    protected ProductAttribute(Parcel in) {
        this.slug = in.readString();
        this.values = in.createTypedArrayList(AttributeValue.CREATOR);
    }

    public static final Creator<ProductAttribute> CREATOR = new Creator<ProductAttribute>() {
        @Override
        public ProductAttribute createFromParcel(Parcel source) {
            return new ProductAttribute(source);
        }

        @Override
        public ProductAttribute[] newArray(int size) {
            return new ProductAttribute[size];
        }
    };

    /**
     * Creates the list on the first call, so an attribute built from a slug alone holds null
     * values until something is added.
     */
    public void addValue(AttributeValue val) {
        if (values == null) {
            values = new ArrayList<>();
        }
        values.add(val);
    }

    /**
     * Equal when the classes match and both slug and the values list are equal; hashCode combines
     * the same two fields so the two methods stay consistent.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ProductAttribute that = (ProductAttribute) o;

        if (!Objects.equals(slug, that.slug)) return false;
        return Objects.equals(values, that.values);
    }

    @Override
    public int hashCode() {
        int result = slug != null ? slug.hashCode() : 0;
        result = 31 * result + (values != null ? values.hashCode() : 0);
        return result;
    }

    public static final String EXTRA_KEY = "product_atribute_extra_key";

    /**
     * Wraps one free-text value with id -1, which makes toJson send the text itself.
     */
    public static ProductAttribute createInputAttribute(String slug, String value) {
        ProductAttribute createInputAttribute = new ProductAttribute(slug);
        createInputAttribute.addValue(new AttributeValue(-1, value));
        return createInputAttribute;
    }

    /**
     * Adds min first and max second, both with id -1, so toJson emits them in that order as text,
     * for example ["50","80"].
     */
    public static ProductAttribute createRangeAttribute(long id, String slug, String min, String max) {
        ProductAttribute createRangeAttribute = new ProductAttribute(slug);
        createRangeAttribute.addValue(new AttributeValue(-1, min));
        createRangeAttribute.addValue(new AttributeValue(-1, max));
        return createRangeAttribute;
    }

    /**
     * Maps each slug to an array of its values. A later attribute with the same slug replaces the
     * earlier entry. For example, a value with id 7 and another with id -1 and text "red" give
     * ["7"-style id 7, "red"] as [7,"red"].
     */
    public static JSONObject toJson(List<ProductAttribute> attributes) throws JSONException {
        JSONObject result = new JSONObject();

        for (ProductAttribute attribute : attributes) {
            JSONArray values = new JSONArray();
            for (AttributeValue value : attribute.getValues()) {
                if (value.getId() != -1) {
                    values.put(value.getId());
                } else {
                    values.put(value.getValue());
                }
            }
            result.put(attribute.getSlug(), values);
        }

        return result;
    }
}
