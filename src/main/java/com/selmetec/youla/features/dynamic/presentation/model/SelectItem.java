/*
 * Models a selectable form item whose choices are Value objects, each with an id, a text, a
 * selected flag, an order and an optional icon. Selection state lives on the Value objects
 * themselves. getSelectedValues filters them, and its result drives isFilled, isEmptyContent,
 * getDisplayableContent and toAttributeValues. A selection is applied by matching ids, either from
 * AttributeValue lists or from suggested fill values. Parcelling writes the superclass state
 * first, then the values, flags, unit and suggestions, and the Parcel constructor reads them back
 * in exactly that order.
 */
package com.selmetec.youla.features.dynamic.presentation.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selmetec.youla.R;
import com.selmetec.youla.domain.model.attribute.AttributeValue;
import com.selmetec.youla.domain.model.field.FieldItemValue;
import com.selmetec.youla.features.product.add_product.data.Suggests;
import com.selmetec.youla.presentation.model.AbsDynamicItem;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SelectItem extends AbsDynamicItem {
    /**
     * Only stored, exposed and parcelled; setSelectedValues and setFillValues do not consult it,
     * so several values can end up selected whatever its value.
     */
    private boolean multiSelect;
    private String unit;
    private boolean filterable;

    /**
     * May be null. Null and empty behave differently: getSelectedValues returns null for null but
     * an empty list for an empty list.
     */
    private List<Value> values;
    /**
     * After a parcel round trip this is an empty list rather than null, because the Parcel
     * constructor always allocates it.
     */
    private List<Suggests.Field.Value> suggestValues;
    private boolean showDataLoading;

    public SelectItem() {
        this(R.layout.select_item);
    }

    public SelectItem(int layoutRes) {
        super(layoutRes);
    }

    @Override
    public String getDisplayableContent() {
        // With nothing selected the superclass text is shown; otherwise the selected names are
        // joined in list order.
        List<Value> selectedValues = getSelectedValues();
        if(selectedValues == null || selectedValues.isEmpty()) {
            return super.getDisplayableContent();
        }
        return joinValueNames(selectedValues);
    }

    /**
     * Puts ", " only between items, so names A, B, C give "A, B, C" and a single name gives just
     * that name. A null text is appended by StringBuilder as the word null.
     */
    private String joinValueNames(List<Value> values) {
        StringBuilder stringBuilder = new StringBuilder();

        int valuesSize = values.size();

        for(int i = 0; i < valuesSize; i++) {
            Value value = values.get(i);
            stringBuilder.append(Value.textOf(value));
            if(i < valuesSize - 1) {
                stringBuilder.append(", ");
            }
        }

        return stringBuilder.toString();
    }

    public List<Value> getValues() {
        return values;
    }

    public boolean hasValues() {
        return values != null && !values.isEmpty();
    }

    /**
     * Drops only the first element, and only when its text is null or empty. For example, "", "A",
     * "B" becomes "A", "B", while "A", "", "B" is kept as is. The removal happens on the caller's
     * list, which is then stored by reference, so an unmodifiable list with an empty first entry
     * throws.
     */
    public void setValues(List<Value> values) {
        if(values != null && !values.isEmpty() && values.get(0).isEmpty()) {
            values.remove(0);
        }
        this.values = values;
    }

    public void setFilterable(boolean filterable) {
        this.filterable = filterable;
    }

    public boolean isFilterable() {
        return filterable;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public boolean isMultiSelect() {
        return multiSelect;
    }

    public void setMultiSelect(boolean multiSelect) {
        this.multiSelect = multiSelect;
    }

    @Nullable
    public List<Value> getSelectedValues() {
        if(values != null) {
            List<Value> selectedValues = new ArrayList<>();

            for(Value value : values) {
                if(Value.isSelectedOf(value)) {
                    selectedValues.add(value);
                }
            }
            return selectedValues;
        }
        return null;
    }

    public List<Suggests.Field.Value> getSuggestValues() {
        return suggestValues;
    }

    public void setSuggestValues(List<Suggests.Field.Value> suggestValues) {
        this.suggestValues = suggestValues;
    }

    public boolean isShowDataLoading() {
        return showDataLoading;
    }

    public void setShowDataLoading(boolean showDataLoading) {
        this.showDataLoading = showDataLoading;
    }

    @Override
    public boolean isEmptyContent() {
        // Defined as the negation of isFilled, so a subclass that overrides isFilled also changes
        // emptiness.
        return !isFilled();
    }

    @Override
    public boolean isFilled() {
        List<Value> selectedValues = getSelectedValues();
        return (selectedValues != null && !selectedValues.isEmpty());
    }

    @Override
    public boolean requireValidation() {
        return false;
    }

    @Override
    public boolean hasValidationErrors() {
        return false;
    }

    /**
     * Only ever sets values to selected and never clears earlier selections; call clearValue first
     * to replace a selection. Each value is compared by id against every attribute, so the work is
     * values times attributes. When values is non-null, the argument must be non-null.
     */
    public void setSelectedValues(List<AttributeValue> selectedValues) {
        if(values != null) {
            for (Value value : values) {
                long idValue = Value.idOf(value);
                for (AttributeValue attrValue : selectedValues) {
                    if (attrValue.isIdEquals(idValue)) {
                        Value.applySelected(value, true);
                    }
                }
            }
        }
    }

    /**
     * Deselects every value in place and leaves the list and its order unchanged.
     */
    public void clearValue() {
        if(values != null) {
            for (int i = 0; i < values.size(); i++) {
                values.get(i).setSelected(false);
            }
        }
    }

    /**
     * Applies suggestions only while nothing is selected, because isEmptyContent guards the loop,
     * so a fill never overrides an existing choice. Values are matched by id, as in
     * setSelectedValues.
     */
    public void setFillValues(List<Suggests.Field.Value> fillValues) {
        if(values != null && fillValues != null && isEmptyContent()) {
            for (Value value : values) {
                long idValue = Value.idOf(value);
                for (Suggests.Field.Value fillValue : fillValues) {
                    if (fillValue.getId() == idValue) {
                        Value.applySelected(value, true);
                    }
                }
            }
        }
    }

    /**
     * Returns the shared immutable empty list when nothing is selected. Otherwise it returns a new
     * list, in values order, carrying each value's id, text and order.
     */
    public List<AttributeValue> toAttributeValues() {
        List<Value> selectedValues = getSelectedValues();
        if(selectedValues == null || selectedValues.isEmpty()) {
            return Collections.emptyList();
        }
        List<AttributeValue> attributeValues = new ArrayList<>();
        for(int i = 0; i < selectedValues.size(); i++) {
            Value selectedValue = selectedValues.get(i);
            attributeValues.add(
                    new AttributeValue(
                            Value.idOf(selectedValue),
                            Value.textOf(selectedValue),
                            Value.orderOf(selectedValue)
                    )
            );
        }
        return attributeValues;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order here must match the Parcel constructor: super state, count, each Value as a
        // serializable, multiSelect, unit, filterable, showDataLoading, then the suggestions.
        super.writeToParcel(dest, flags);

        // Both a null list and an empty list write a count of 0.
        int valuesSize = values != null ? values.size() : 0;
        dest.writeInt(valuesSize);

        if(values != null && !values.isEmpty()) {
            for(Value value : values) {
                dest.writeSerializable(value);
            }
        }

        dest.writeByte((byte) (multiSelect ? 1 : 0));
        dest.writeString(unit);
        dest.writeByte((byte) (filterable ? 1 : 0));
        dest.writeByte((byte) (showDataLoading ? 1 : 0));
        dest.writeTypedList(suggestValues);
    }

    public SelectItem(Parcel parcel) {
        super(parcel);

        int valuesSize = parcel.readInt();
        // A count of 0 leaves values null, so an empty list before parcelling comes back as null.
        if(valuesSize != 0) {
            values = new ArrayList<>();

            for(int i = 0; i < valuesSize; i++) {
                values.add((Value)parcel.readSerializable());
            }
        }

        multiSelect = parcel.readByte() != 0;
        unit = parcel.readString();
        filterable = parcel.readByte() != 0;
        showDataLoading = parcel.readByte() != 0;
        // readTypedList fills an existing list, so a fresh one is allocated first.
        suggestValues = new ArrayList<>();
        parcel.readTypedList(suggestValues, Suggests.Field.Value.CREATOR);
    }

    /**
     * Rebuilds instances through the Parcel constructor, which keeps the read order in step with
     * writeToParcel.
     */
    public static final Parcelable.Creator<SelectItem> CREATOR = new Parcelable.Creator<SelectItem>() {
        @Override
        public SelectItem createFromParcel(Parcel parcel) {
            return new SelectItem(parcel);
        }

        @Override
        public SelectItem[] newArray(int i) {
            return new SelectItem[i];
        }
    };

    @Override
    public boolean isNeedBottomDivider() {
        return true;
    }

    /**
     * One choice of a SelectItem. It is Serializable so the parcel code can write it with
     * writeSerializable, and it is Comparable so it sorts by order.
     */
    public static class Value implements Comparable<Value>, Serializable, FieldItemValue {
        private long id;
        private String value;
        private boolean selected;
        private int order;
        private String icon;

        /**
         * Id 0, text null and order 0, so isEmpty returns true for the result.
         */
        public static Value empty(boolean selected) {
            Value value = new Value();
            value.selected = selected;
            return value;
        }

        /**
         * These package-level static accessors let SelectItem read and set fields directly on each
         * Value.
         */
        static void applySelected(Value value, boolean selected) {
            value.selected = selected;
        }

        /**
         * Copies each field, so changing the selection on the copy leaves the source untouched.
         */
        public static Value from(Value from) {
            Value value = new Value();
            value.id = from.id;
            value.value = from.value;
            value.selected = from.selected;
            value.order = from.order;
            value.icon = from.icon;
            return value;
        }

        /**
         * Leaves icon null, unlike the five-argument constructor.
         */
        public static Value newValue(long id, String name, boolean selected, int order) {
            Value value = new Value();
            value.id = id;
            value.value = name;
            value.selected = selected;
            value.order = order;
            return value;
        }

        static int orderOf(Value value) {
            return value.order;
        }

        public Value(long id, String value, boolean selected, int order) {
            this.id = id;
            this.value = value;
            this.selected = selected;
            this.order = order;
        }

        public Value(long id, String value, boolean selected, int order, String icon) {
            this.id = id;
            this.value = value;
            this.selected = selected;
            this.order = order;
            this.icon = icon;
        }

        public Value() {
        }

        @Override
        public long getId() {
            return id;
        }

        @Override
        public String getValue() {
            return value;
        }

        public boolean isSelected() {
            return selected;
        }

        public int getOrder() {
            return order;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public void setId(long id) {
            this.id = id;
        }

        public void setOrder(int order) {
            this.order = order;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        /**
         * False for both null and "".
         */
        public boolean hasIcon() {
            return !TextUtils.isEmpty(icon);
        }

        static long idOf(Value value) {
            return value.id;
        }

        static boolean isSelectedOf(Value value) {
            return value.selected;
        }

        static String textOf(Value value) {
            return value.value;
        }

        /**
         * True for null or "" text; setValues relies on this to drop a leading blank entry.
         */
        public boolean isEmpty() {
            return TextUtils.isEmpty(value);
        }

        /**
         * Sorts ascending by order with explicit comparisons instead of subtraction, which could
         * overflow for extreme ints. For example, orders 1 and 3 give -1, and equal orders give 0.
         */
        @Override
        public int compareTo(@NonNull Value value) {
            return this.order < value.order ? -1 : this.order > value.order ? 1 : 0;
        }
    }

}
