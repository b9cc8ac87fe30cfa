/*
 * An option list built from Value objects, where each Value carries its own isSelected flag. The
 * entry counts as filled when any value is selected, and it is displayed as the selected labels
 * joined by ", ". Selections come from AttributeValue ids through setSelectedValues. Suggestion
 * ids go through setFillValues, which works only while nothing is selected. toAttributeValues
 * exports the current selection. Parceling writes a value count and then each Value as a
 * Serializable, followed by the flags, the unit and the suggestions.
 */
package com.selmetec.youla.models.dynamic;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.selmetec.youla.R;
import com.selmetec.youla.domain.model.field.FieldItemValue;
import com.selmetec.youla.models.Suggests;
import com.selmetec.youla.models.product.AttributeValue;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SelectItem extends AbsDynamicItem {
    /**
     * This may be null, and null differs from empty here: getSelectedValues returns null only when
     * values is null.
     */
    private List<Value> values;
    private boolean isMultiSelect;
    private String unit;
    private boolean isFilterable;
    private boolean showDataLoading;
    private List<Suggests.Field.Value> suggestValues;

    public SelectItem() {
        this(R.layout.select_item);
    }

    public SelectItem(int layout) {
        super(layout);
    }

    public SelectItem(Parcel in) {
        super(in);
        int size = in.readInt();
        // A count of 0 leaves values null, so a list that was empty before parceling comes back as
        // null.
        if (size != 0) {
            values = new ArrayList<>();
            for (int i = 0; i < size; i++) {
                // Each Value is read as a Serializable, in the order writeToParcel wrote them.
                values.add((Value) in.readSerializable());
            }
        }
        isMultiSelect = in.readByte() != 0;
        unit = in.readString();
        isFilterable = in.readByte() != 0;
        showDataLoading = in.readByte() != 0;
        // A new list is always created before the read, because readTypedList needs an existing
        // list to fill.
        suggestValues = new ArrayList<>();
        in.readTypedList(suggestValues, Suggests.Field.Value.CREATOR);
    }

    public static final Parcelable.Creator<SelectItem> CREATOR = new Parcelable.Creator<SelectItem>() {
        @Override
        public SelectItem createFromParcel(Parcel in) {
            return new SelectItem(in);
        }

        @Override
        public SelectItem[] newArray(int size) {
            return new SelectItem[size];
        }
    };

    public List<Value> getValues() {
        return values;
    }

    public void setValues(List<Value> values) {
        // Removes only the first entry, and only when its label is null or empty. ["", "Red",
        // "Blue"] becomes ["Red", "Blue"], but an empty label later in the list is kept. The
        // passed list is changed in place and then stored as given.
        if (values != null && !values.isEmpty() && values.get(0).isEmpty()) {
            values.remove(0);
        }

        this.values = values;
    }

    /**
     * Returns null when values is null. Otherwise it returns a new list, possibly empty, in the
     * same order as values.
     */
    public List<Value> getSelectedValues() {
        List<Value> selected;
        if (values != null) {
            selected = new ArrayList<>();
            for (Value value : values) {
                if (value.isSelected) {
                    selected.add(value);
                }
            }

            return selected;
        }
        return null;
    }

    public void setSelectedValues(List<AttributeValue> attributeValues) {
        // This only sets flags to true and never clears an existing selection, so earlier picks
        // stay unless clearValue runs first. When values is non-null, attributeValues must not be
        // null, because it is iterated directly.
        if (values != null) {
            for (Value value : values) {
                long valueId = value.id;
                for (AttributeValue attributeValue : attributeValues) {
                    if (attributeValue.isIdEquals(valueId)) {
                        value.isSelected = true;
                    }
                }
            }
        }
    }

    public void setFillValues(List<Suggests.Field.Value> values) {
        // The isEmptyContent guard means suggestions apply only when nothing is selected yet. With
        // ids 1, 2, 3 unselected and a suggestion with id 2, value 2 becomes selected. If any
        // value is already selected, the call does nothing.
        if (this.values != null && values != null && isEmptyContent()) {
            for (Value value : this.values) {
                long valueId = value.id;
                for (Suggests.Field.Value temp : values) {
                    if (temp.getId() == valueId) {
                        value.isSelected = true;
                    }
                }
            }
        }
    }

    public List<AttributeValue> toAttributeValues() {
        List<Value> list = getSelectedValues();
        // Copies id, label and order of each selected value, keeping their order. When nothing is
        // selected, or values is null, it returns Collections.emptyList(), which can't be added
        // to.
        if (list != null && !list.isEmpty()) {
            List<AttributeValue> attributeValues = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                Value v = list.get(i);
                attributeValues.add(new AttributeValue(v.id, v.value, v.order));
            }
            return attributeValues;
        }
        return Collections.emptyList();
    }

    public List<Suggests.Field.Value> getSuggestValues() {
        return suggestValues;
    }

    public void setSuggestValues(List<Suggests.Field.Value> suggestValues) {
        this.suggestValues = suggestValues;
    }

    public boolean isMultiSelect() {
        return isMultiSelect;
    }

    public void setMultiSelect(boolean multiSelect) {
        isMultiSelect = multiSelect;
    }

    public boolean isShowDataLoading() {
        return showDataLoading;
    }

    public void setShowDataLoading(boolean showDataLoading) {
        this.showDataLoading = showDataLoading;
    }

    @Override
    public boolean requireValidation() {
        return false;
    }

    @Override public boolean hasValidationErrors() {
        return false;
    }

    @Override public boolean isFilled() {
        // A null list and an empty selection both count as not filled.
        List<Value> selected = getSelectedValues();
        return selected != null && !selected.isEmpty();
    }

    @Override public boolean isEmptyContent() {
        // Dispatched through isFilled, so a subclass that overrides isFilled changes this result
        // too.
        return !isFilled();
    }

    @Override public boolean isNeedBottomDivider() {
        return true;
    }

    @Override public String getDisplayableContent() {
        List<Value> selected = getSelectedValues();
        // When "Red" and "Blue" are selected the result is "Red, Blue". With no selection it falls
        // back to the base item's text.
        if (selected != null && !selected.isEmpty()) {
            return formatValues(selected);
        }
        return super.getDisplayableContent();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Writes 0 for both a null list and an empty list. The constructor reads 0 back as null.
        dest.writeInt(values != null ? values.size() : 0);
        if (values != null && !values.isEmpty()) {
            for (Value value : values) {
                dest.writeSerializable(value);
            }
        }
        // These writes must keep the same order as the reads in the Parcel constructor.
        dest.writeByte((byte) (isMultiSelect ? 1 : 0));
        dest.writeString(unit);
        dest.writeByte((byte) (isFilterable ? 1 : 0));
        dest.writeByte((byte) (showDataLoading ? 1 : 0));
        dest.writeTypedList(suggestValues);
    }

    public void setFilterable(boolean isFilterable) {
        this.isFilterable = isFilterable;
    }

    public boolean hasValues() {
        return values != null && !values.isEmpty();
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getUnit() {
        return unit;
    }

    private String formatValues(List<Value> selected) {
        StringBuilder sb = new StringBuilder();
        int lastIndex = selected.size() - 1;
        // The separator is added only between items, so three labels A, B, C give "A, B, C" with
        // no trailing comma.
        for (int i = 0, size = selected.size(); i < size; i++) {
            Value value = selected.get(i);
            sb.append(value.value);
            if (i < lastIndex) {
                sb.append(", ");
            }
        }
        return sb.toString();
    }

    public void clearValue() {
        // Clears only the flags. The options themselves stay in place.
        if (values != null) {
            for (int i = 0; i < values.size(); i++) {
                Value value = values.get(i);
                value.setSelected(false);
            }
        }
    }

    public boolean isFilterable() {
        return isFilterable;
    }

    /**
     * Serializable because SelectItem parcels each Value with writeSerializable. The natural
     * ordering uses only order, so two values with the same order compare as equal whatever their
     * ids or labels.
     */
    public static class Value implements Comparable<Value>, Serializable, FieldItemValue {
        private long id;
        private String value;
        private boolean isSelected;
        private int order;
        private String icon;

        public Value() {

        }

        public Value(long id, String value, boolean isSelected, int order) {
            this.id = id;
            this.value = value;
            this.isSelected = isSelected;
            this.order = order;
        }

        public Value(long id, String value, boolean isSelected, int order, String icon) {
            this.id = id;
            this.value = value;
            this.isSelected = isSelected;
            this.order = order;
            this.icon = icon;
        }

        @Override
        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        @Override
        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public boolean isSelected() {
            return isSelected;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }

        public int getOrder() {
            return order;
        }

        public void setOrder(int order) {
            this.order = order;
        }

        public boolean isEmpty() {
            return TextUtils.isEmpty(value);
        }

        @Override
        public int compareTo(Value another) {
            // With orders 2 and 5 the result is -1, with 5 and 2 it is 1, and with equal orders it
            // is 0.
            if (order < another.order) return -1;
            else if (order > another.order) return 1;
            return 0;
        }

        /**
         * Builds the same result as the four-argument constructor, and icon stays null.
         */
        public static Value newValue(long id, String value, boolean isSelected, int order) {
            Value newInstance = new Value();
            newInstance.id = id;
            newInstance.value = value;
            newInstance.isSelected = isSelected;
            newInstance.order = order;
            return newInstance;
        }

        public static Value from(Value value) {
            // Copies all five fields, so changing the copy's isSelected leaves the source
            // unchanged.
            Value newInstance = new Value();
            newInstance.id = value.id;
            newInstance.value = value.value;
            newInstance.isSelected = value.isSelected;
            newInstance.order = value.order;
            newInstance.icon = value.icon;
            return newInstance;
        }

        public static Value empty(boolean isSelected) {
            // Leaves the label null, so isEmpty() is true. Placed first in a list given to
            // setValues, such an entry is removed.
            Value value = new Value();
            value.isSelected = isSelected;
            return value;
        }

        public boolean hasIcon() {
            // Both a null icon and "" count as no icon.
            return !TextUtils.isEmpty(icon);
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getIcon() {
            return icon;
        }
    }
}
