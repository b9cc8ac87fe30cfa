/*
 * Models one form field, possibly nested, stored by ORMLite in the goals table and filled from
 * JSON through Gson. A field links to its parent through fieldData, to its Params, and to
 * collections of values, subfields, reference tags and disable-on-select integers. saveToDatabase
 * walks this tree: it sets the parent, saves params, saves each value with a FieldValueData join
 * row, saves tags and integers, recurses into subfields with this as parent, and writes the field
 * itself last through the goal DAO. Parceling carries only the scalar fields and the parent chain.
 */
package com.selmetec.youla.database.models.fielddata;

import android.os.Parcel;
import android.os.Parcelable;

import com.selmetec.youla.database.ormlitetest.HelperFactory;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;
import com.j256.ormlite.table.DatabaseTable;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

@DatabaseTable(tableName = "goals")
public class FieldData implements Parcelable {

    public static final String NEW_BUILD_PRESENTATION = "New_Build_Presentation";

    /**
     * Primary key taken from the JSON id rather than generated, so the same server id always maps
     * to the same row.
     */
    @DatabaseField(id = true)
    @Expose
    @SerializedName("id")
    private long id;

    /**
     * Parent field, set by saveToDatabase(parent); the eager subfield collection of that parent is
     * read back through this foreign column.
     */
    @DatabaseField(foreign = true, foreignAutoRefresh = true, foreignAutoCreate = true)
    private FieldData fieldData;

    @DatabaseField
    @Expose
    @SerializedName("widget")
    private String widget;

    @DatabaseField
    @Expose
    @SerializedName("slug")
    private String slug;

    @DatabaseField
    @Expose
    @SerializedName("title")
    private String name;

    @DatabaseField
    @Expose
    @SerializedName("type")
    private String type;

    @DatabaseField
    @Expose
    @SerializedName("order")
    private int order;

    /**
     * Saved through Params.saveToDatabase(this) before this row is written; the column is indexed
     * and marked uniqueCombo.
     */
    @DatabaseField(foreign = true, foreignAutoCreate = true, foreignAutoRefresh = true, index = true, uniqueCombo = true)
    @Expose
    @SerializedName("params")
    private Params params;

    /**
     * Not a database column or foreign collection: values are linked to this field only through
     * FieldValueData join rows written in saveToDatabase.
     */
    @Expose
    @SerializedName("values")
    private Collection<ValueData> valueDataList;

    /**
     * Child fields, loaded eagerly by ORMLite together with this row.
     */
    @Expose
    @ForeignCollectionField(eager = true)
    @SerializedName("subfields")
    private Collection<FieldData> fieldDataList;

    @Expose
    @ForeignCollectionField(eager = true)
    @SerializedName("reference_tags")
    private Collection<ReferenceTagData> referenceTagDataList;

    @Expose
    @ForeignCollectionField(eager = true)
    @SerializedName("disable_on_select")
    private Collection<IntegerData> disableOnSelect;

    @DatabaseField
    private String presentation;

    @DatabaseField(columnName = "load_url")
    private String loadCategoryUrl;

    public FieldData() {
    }

    /**
     * Reads values in exactly the order writeToParcel writes them; changing one order without the
     * other shifts every later value. params and the collections are not in the parcel and stay
     * null.
     */
    protected FieldData(Parcel in) {
        id = in.readLong();
        fieldData = in.readParcelable(FieldData.class.getClassLoader());
        name = in.readString();
        slug = in.readString();
        type = in.readString();
        widget = in.readString();
        presentation = in.readString();
        order = in.readInt();
        loadCategoryUrl = in.readString();
    }

    public static final Parcelable.Creator<FieldData> CREATOR = new Parcelable.Creator<FieldData>() {
        @Override
        public FieldData createFromParcel(Parcel in) {
            return new FieldData(in);
        }

        @Override
        public FieldData[] newArray(int size) {
            return new FieldData[size];
        }
    };

    public String getPresentation() {
        return presentation;
    }

    public void setPresentation(String presentation) {
        this.presentation = presentation;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public FieldData getFieldData() {
        return fieldData;
    }

    public void setFieldData(FieldData fieldData) {
        this.fieldData = fieldData;
    }

    public String getWidget() {
        return widget;
    }

    public void setWidget(String widget) {
        this.widget = widget;
    }

    public String getSlug() {
        return slug;
    }

    public void setSlug(String slug) {
        this.slug = slug;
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

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public Params getParams() {
        return params;
    }

    public void setParams(Params params) {
        this.params = params;
    }

    /**
     * Returns a new ArrayList copy, so edits by callers do not reach the stored collection; an
     * unset collection gives null, not an empty list. The other three list getters work the same
     * way.
     */
    public List<ValueData> getValueDataList() {
        return valueDataList != null ? new ArrayList<>(valueDataList) : null;
    }

    public void setValueDataList(Collection<ValueData> valueDataList) {
        this.valueDataList = valueDataList;
    }

    public List<FieldData> getFieldDataList() {
        return fieldDataList != null ? new ArrayList<>(fieldDataList) : null;
    }

    public void setFieldDataList(Collection<FieldData> fieldDataList) {
        this.fieldDataList = fieldDataList;
    }

    public List<ReferenceTagData> getReferenceTagDataList() {
        return referenceTagDataList != null ? new ArrayList<>(referenceTagDataList) : null;
    }

    public void setReferenceTagDataList(Collection<ReferenceTagData> referenceTagDataList) {
        this.referenceTagDataList = referenceTagDataList;
    }

    public List<IntegerData> getDisableOnSelect() {
        return disableOnSelect != null ? new ArrayList<>(disableOnSelect) : null;
    }

    public void setDisableOnSelect(Collection<IntegerData> disableOnSelect) {
        this.disableOnSelect = disableOnSelect;
    }

    public void setLoadCategoryUrl(String loadCategoryUrl) {
        this.loadCategoryUrl = loadCategoryUrl;
    }

    public String getLoadCategoryUrl() {
        return loadCategoryUrl;
    }

    /**
     * Copies the input first because the field is cleared next, which would otherwise empty the
     * input when the caller passes this same collection instance. Each item gets this field as
     * owner, is inserted through the DAO, then added back, so after all inserts succeed the
     * collection holds exactly the given items.
     */
    public void addDisableOnSelect(Collection<IntegerData> disableOnSelectToAdd) throws SQLException {
        List<IntegerData> _integerData = new ArrayList<>(disableOnSelectToAdd);
        disableOnSelect.clear();
        for (IntegerData integerData : _integerData){
            integerData.setFieldData(this);
            HelperFactory.getHelper().getIntegerDataDAO().createIntegerData(integerData);
            disableOnSelect.add(integerData);
        }
    }

    /**
     * Same copy, clear and insert pattern as addDisableOnSelect, applied to reference tags: each
     * tag is linked to this field and created through its DAO.
     */
    public void addReferenceTagData(Collection<ReferenceTagData> referenceTagDataList) throws SQLException {
        List<ReferenceTagData> _referenceTagData = new ArrayList<>(referenceTagDataList);
        this.referenceTagDataList.clear();
        for (ReferenceTagData referenceTagData : _referenceTagData){
            referenceTagData.setFieldData(this);
            HelperFactory.getHelper().getReferenceTagDataDAO().createReferenceTagData(referenceTagData);
            this.referenceTagDataList.add(referenceTagData);
        }
    }

    /**
     * Replaces the value list like the other add methods, but uses createOrUpdate and does not
     * link each value to this field; no FieldValueData join rows are written here, unlike
     * saveToDatabase.
     */
    public void addValueData(Collection<ValueData> valueDataList) throws SQLException {
        List<ValueData> _valueDataList = new ArrayList<>(valueDataList);
        this.valueDataList.clear();
        for (ValueData valueData : _valueDataList){
            HelperFactory.getHelper().getValueDataDAO().createOrUpdateValueData(valueData);
            this.valueDataList.add(valueData);
        }
    }

    /**
     * Every child is saved before this row is written by saveGoal, and each subfield receives this
     * as its parent; e.g. with root A holding subfield B, B and all its children are saved
     * completely before A's own row.
     */
    public void saveToDatabase(FieldData fieldData) throws SQLException {
        this.fieldData = fieldData;
        //params
        if (params != null) {
            params.saveToDatabase(this);
        }
        //value data
        if (valueDataList != null && !valueDataList.isEmpty()) {
            // Each value is saved, then a FieldValueData join row linking this field to it is
            // created; afterwards the field holds a new ArrayList of the same value objects.
            List<ValueData> valueData = new ArrayList<>(valueDataList);
            List<ValueData> savedData = new ArrayList<>();
            for (int i = 0; i < valueData.size(); i++) {
                ValueData data = valueData.get(i);
                data.saveToDatabase();
                savedData.add(data);
                FieldValueData fieldValueData = new FieldValueData(this, data);
                fieldValueData.saveToDatabase();
            }
            valueDataList = savedData;
        }
        //reference tag data
        if (referenceTagDataList != null && !referenceTagDataList.isEmpty()) {
            // Each tag is saved with this field as its owner; the field then holds the copied
            // ArrayList.
            List<ReferenceTagData> referenceTagData = new ArrayList<>(referenceTagDataList);
            for (int i = 0; i < referenceTagData.size(); i++) {
                ReferenceTagData result = referenceTagData.get(i);
                result.saveToDatabase(this);
            }
            referenceTagDataList = referenceTagData;
        }
        //integer data
        if (disableOnSelect != null && !disableOnSelect.isEmpty()) {
            List<IntegerData> integerData = new ArrayList<>(disableOnSelect);
            for (int i = 0; i < integerData.size(); i++) {
                IntegerData result = integerData.get(i);
                result.saveToDatabase(this);
            }
            disableOnSelect = integerData;
        }
        //field data
        if (fieldDataList != null && !fieldDataList.isEmpty()) {
            // Recursive step: each subfield saves its own children and row with this field as its
            // parent.
            for (FieldData result : fieldDataList) {
                result.saveToDatabase(this);
            }
        }
        HelperFactory.getHelper().getGoalDAO().saveGoal(this);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        // writeParcelable parcels the parent recursively, so the whole chain of ancestors travels
        // with this field.
        dest.writeParcelable(fieldData, flags);
        dest.writeString(name);
        dest.writeString(slug);
        dest.writeString(type);
        dest.writeString(widget);
        dest.writeString(presentation);
        dest.writeInt(order);
        dest.writeString(loadCategoryUrl);
    }
}
