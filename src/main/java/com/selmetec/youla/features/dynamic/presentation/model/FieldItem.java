/*
 * Holds a dynamic filter field: the value the user entered, an optional list of selectable
 * id-value pairs, and a unit. Value.create turns an attribute value into such a pair, rescaling
 * float values by a scale and trimming their decimals. The Parcel constructor and writeToParcel
 * must keep the same order: base fields, value, count, each Value as a Serializable, then unit.
 */
package com.selmetec.youla.features.dynamic.presentation.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.selmetec.youla.R;
import com.selmetec.youla.domain.model.attribute.AttributeValue;
import com.selmetec.youla.presentation.model.AbsDynamicItem;

import java.io.Serializable;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;

/**
 * Основная сущность дайнимического поля фильтра расширенного поиска, в котором есть значение
 */

public class FieldItem extends AbsDynamicItem{

    private String unit;
    private @Nullable String value;//в этом значении хранится введеное пользователем значение поля
    private @Nullable List<Value> values;//массив возможных значений данного фильтра расширенного поиска

    public FieldItem() {
        this(R.layout.layout_advert_parameters_item);
    }

    public FieldItem(Parcel in) {
        super(in);
        value = in.readString();
        int size = in.readInt();
        // A zero count leaves values null, so an empty list written to a parcel comes back as null
        // rather than empty.
        if(size > 0) {
            values = new ArrayList<>();
            for (int i = 0; i < size; i++) {
                values.add((Value) in.readSerializable());
            }
        }
        unit = in.readString();
    }

    public FieldItem(int viewType) {
        super(viewType);
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public @Nullable String getValue() {
        return value;
    }

    public void setValue(@Nullable String value) {
        this.value = value;
    }

    public @Nullable List<Value> getValues() {
        return values;
    }

    public void setValues(@Nullable List<Value> values) {
        this.values = values;
    }

    /**
     * Serializable so each entry can go through Parcel.writeSerializable and readSerializable.
     */
    public static class Value implements Serializable {

        private long id;
        private String value;

        public Value(long id, String value) {
            this.id = id;
            this.value = value;
        }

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

        /**
         * For type "float", the raw value is divided by scale and printed with '.' as the
         * separator, no trailing zeros and at most log10(scale) decimals; other types keep the raw
         * string. Example: value "1234" with scale 100 gives 12.34 and at most 2 decimals, so
         * "12.34". With scale 1 it gives 0 decimals, so "1234".
         */
        public static Value create(AttributeValue attributeValue, String type, int scale) {
            try {
                if ("float".equals(type)) {
                    double valueInDouble = Double.parseDouble(attributeValue.getValue());
                    double scaleDouble = scale;
                    //ограничить количество знаков после запятой символами диапазона типа float-а
                    DecimalFormatSymbols otherSymbols = new DecimalFormatSymbols();
                    otherSymbols.setDecimalSeparator('.');
                    BigDecimal bigDecimal = new BigDecimal(valueInDouble / scaleDouble);

                    DecimalFormat decimalFormat = new DecimalFormat("#.##", otherSymbols);
                    decimalFormat.setMinimumFractionDigits(0);
                    // The cast truncates, so a scale that is not a power of ten allows fewer
                    // decimals: 50 (log10 about 1.7) allows 1.
                    decimalFormat.setMaximumFractionDigits((int)(Math.log10(scaleDouble)));
                    return new Value(attributeValue.getId(), String.valueOf(decimalFormat.format(bigDecimal)));
                } else {
                    return new Value(attributeValue.getId(), attributeValue.getValue());
                }
            } catch (Exception ex) {
                return null;
            }
        }
    }

    @Override
    public boolean requireValidation() {
        return false;
    }

    @Override
    public boolean hasValidationErrors() {
        return false;
    }

    /*
     * Parcelable
     */
    public static Parcelable.Creator<FieldItem> CREATOR = new Parcelable.Creator<FieldItem>() {
        @Override
        public FieldItem createFromParcel(Parcel source) {
            return new FieldItem(source);
        }

        @Override
        public FieldItem[] newArray(int size) {
            return new FieldItem[size];
        }
    };
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        parcel.writeString(value);
        // The count lets the reader know how many Serializable entries follow; null and empty
        // lists both write 0.
        parcel.writeInt(values != null ? values.size() : 0);
        if (values != null) {
            for (Value value : values) {
                parcel.writeSerializable(value);
            }
        }
        parcel.writeString(unit);
    }
}
