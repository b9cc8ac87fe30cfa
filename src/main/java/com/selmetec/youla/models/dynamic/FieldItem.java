/*
 * Parameter entry carrying a display value, an optional list of attribute values and a unit, drawn
 * with the advert parameters layout by default. Its nested Value type turns an attribute value
 * into display text and rescales float values by the item's float factor. Parceling writes the
 * value, then a count, then each Value as a Serializable, then the unit. The Parcel constructor
 * reads them in the same order. It reports no validation errors and requires no validation.
 */
package com.selmetec.youla.models.dynamic;

import android.os.Parcel;
import android.os.Parcelable;

import com.selmetec.youla.R;
import com.selmetec.youla.models.product.AttributeValue;

import java.io.Serializable;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;

public class FieldItem extends AbsDynamicItem {
    private String value;
    /**
     * Left null after restoring when the written count was 0, even if the original list existed
     * but was empty.
     */
    private List<Value> values;
    private String unit;

    public FieldItem() {
        this(R.layout.layout_advert_parameters_item);
    }

    public FieldItem(int viewType) {
        super(viewType);
    }

    public FieldItem(Parcel in) {
        super(in);
        value = in.readString();
        // The count written by writeToParcel, where 0 stands for both a null list and an empty
        // one.
        int size = in.readInt();

        if (size > 0) {
            values = new ArrayList<>();
            for (int i = 0; i < size; i++) {
                values.add((Value) in.readSerializable());
            }
        }

        unit = in.readString();
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(value);
        
        // A null list is written as count 0, so the reader needs no separate null marker.
        int size = values != null ? values.size() : 0; 
        dest.writeInt(size);
        if (values != null) {
            for (Value value : values) {
                dest.writeSerializable(value);
            }
        }

        dest.writeString(unit);
    }

    public List<Value> getValues() {
        return values;
    }

    public void setValues(List<Value> values) {
        this.values = values;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getUnit() {
        return unit;
    }

    public static Parcelable.Creator<FieldItem> CREATOR = new Parcelable.Creator<FieldItem>() {
        @Override
        public FieldItem createFromParcel(Parcel in) {
            return new FieldItem(in);
        }

        @Override
        public FieldItem[] newArray(int size) {
            return new FieldItem[size];
        }
    };

    @Override
    public boolean hasValidationErrors() {
        return false;
    }

    /**
     * Pairs an attribute id with its display string. It is Serializable so that FieldItem can
     * parcel each entry with writeSerializable.
     */
    public static class Value implements Serializable {
        /**
         * Non-float types copy the id and raw string unchanged. Any exception, such as unparsable
         * text or a null attributeValue, yields null instead.
         */
        public static Value create(AttributeValue attributeValue, String dataType, int floatFactor) {
            try {
                if ("float".equals(dataType)) {
                    // The raw value is stored scaled up by the factor: raw "12345" with factor 100
                    // gives 123.45. A factor of 0 gives an infinite or NaN double, which the
                    // BigDecimal constructor rejects, so the result is null.
                    double parsedValue = Double.parseDouble(attributeValue.getValue()) / floatFactor;

                    DecimalFormatSymbols otherSymbols = new DecimalFormatSymbols();
                    // Forces '.' as the decimal separator whatever the default locale would use.
                    otherSymbols.setDecimalSeparator('.');

                    BigDecimal bigD = new BigDecimal(parsedValue);
                    DecimalFormat df = new DecimalFormat("#.##", otherSymbols);

                    df.setMinimumFractionDigits(0);
                    // Fraction digits follow the factor, truncated: 100 gives 2 and 1000 gives 3.
                    // The minimum of 0 drops trailing zeros, so raw 120 with factor 100 formats as
                    // "1.2".
                    int fractionDigits = (int) Math.log10(floatFactor);
                    df.setMaximumFractionDigits(fractionDigits);


                    String formatValue = df.format(bigD);

                    return new Value(attributeValue.getId(), String.valueOf(formatValue));
                } else {
                    return new Value(attributeValue.getId(), attributeValue.getValue());
                }
            } catch (Exception ex) {//in case of parseDouble(attributeValue.getValue()) throws exception
                return null;
            }
        }

        public Value(long id, String value) {
            this.id = id;
            this.value = value;
        }

        private long id;
        private String value;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }


    @Override
    public boolean requireValidation() {
        return false;
    }
}
