/*
 * Represents one product attribute as a slug plus a list of values, built from range, free-input
 * or select data and passed on as JSON or through Parcels. The values list may stay null until the
 * first addValue. getValues hides that by returning a fresh empty list, while hasValues, equals
 * and hashCode look at the raw field. toJson turns a list of attributes into one object keyed by
 * slug, writing each value's id, or its text when the id is -1.
 */
package com.selmetec.youla.models.product;

import android.os.Parcel;
import android.os.Parcelable;

import com.selmetec.youla.models.dynamic.SelectItem;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProductAttribute implements Parcelable, Attribute {

	public static final String EXTRA_KEY = "product_atribute_extra_key";
	
	protected String slug;
	protected ArrayList<AttributeValue> values;

	public ProductAttribute(String slug) {
		this.slug = slug;
	}

	@Override
	public String getSlug() {
		return slug;
	}

	public void setSlug(String slug) {
		this.slug = slug;
	}

	@Override
	public ArrayList<AttributeValue> getValues() {
		// When values is null a new empty list is returned and not stored, so adding to it does
		// not change the attribute. Use addValue instead.
		return values == null ? new ArrayList<AttributeValue>() : values;
	}

	public void setValues(ArrayList<AttributeValue> values) {
		this.values = values;
	}

	public void addValue(AttributeValue value) {
		// Creates the list lazily on first add, so an attribute built only with a slug keeps null
		// values until then.
		if (this.values == null) {
			this.values = new ArrayList<AttributeValue>();
		}
		this.values.add(value);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.slug);
		// Must stay in the same order as the reads in the Parcel constructor. A null list is
		// written as null and read back as null.
		dest.writeTypedList(values);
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

	protected ProductAttribute(Parcel in) {
		this.slug = in.readString();
		this.values = in.createTypedArrayList(AttributeValue.CREATOR);
	}

	@Override
	public boolean hasValues() {
		// Both null and empty lists count as having no values.
		return this.values != null && !this.values.isEmpty();
	}
	
	/**
	 * Example: slug "size" with values (id 5) and (id -1, text "XL") gives {"size":[5,"XL"]}. If
	 * two attributes share a slug, the later one replaces the earlier one in the object.
	 */
	public static JSONObject toJson(List<ProductAttribute> attributes) throws JSONException {
		JSONObject jsonObject = new JSONObject();
		for (ProductAttribute attribute : attributes) {
			JSONArray jsonArray = new JSONArray();
			for (AttributeValue attributeValue : attribute.getValues()) {
				// An id of -1 marks a free-text value, so its text is written instead of the id.
				if (attributeValue.getId() != -1) {
					jsonArray.put(attributeValue.getId());
				} else {
					jsonArray.put(attributeValue.getValue());
				}
			}
			jsonObject.put(attribute.getSlug(), jsonArray);
		}
		return jsonObject;
	}

	/**
	 * Stores from and then to as two text values with id -1, so toJson writes them as a
	 * two-element array of strings in that order.
	 */
	public static ProductAttribute createRangeAttribute(long id, String slug, String fromValue, String toValue) {
		ProductAttribute attribute = new ProductAttribute(slug);
		attribute.addValue(new AttributeValue(-1, fromValue));
		attribute.addValue(new AttributeValue(-1, toValue));
		return attribute;
	}

	public static ProductAttribute createInputAttribute(String slug, String value) {
		ProductAttribute attribute = new ProductAttribute(slug);
		attribute.addValue(new AttributeValue(-1, value));
		return attribute;
	}

	/**
	 * A null list gives an empty, non-null values list. Such an attribute is not equal to one
	 * whose values are still null.
	 */
	public static ProductAttribute createSelectAttribute(String slug, List<SelectItem.Value> values) {
		ProductAttribute attribute = new ProductAttribute(slug);
		if (values != null) {
			for (SelectItem.Value value : values) {
				attribute.addValue(new AttributeValue(value.getId(), value.getValue()));
			}
		} else {
			attribute.setValues(new ArrayList<AttributeValue>());
		}
		return attribute;
	}
	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}

		// Compares exact classes, so a subclass instance never equals a plain ProductAttribute.
		if (o == null || ProductAttribute.class != o.getClass()) {
			return false;
		}

		ProductAttribute that = (ProductAttribute) o;

		if (slug != null ? !slug.equals(that.slug) : that.slug != null) {
			return false;
		}
		return values != null ? values.equals(that.values) : that.values == null;
	}

	@Override
	public int hashCode() {
		// Combines slug and values with the usual 31 multiplier, matching the fields equals
		// compares.
		int result = slug != null ? slug.hashCode() : 0;
		result = 31 * result + (values != null ? values.hashCode() : 0);
		return result;
	}
}
