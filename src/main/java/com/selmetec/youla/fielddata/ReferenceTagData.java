/*
 * ORMLite entity and Gson model that ties a list of tag ids to either a field or a value. Its
 * IntegerData children load eagerly with the row, and both parent references are created and
 * refreshed automatically along with it.
 */
package com.selmetec.youla.fielddata;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.ArrayList;
import java.util.Collection;

@DatabaseTable(tableName = "reference_tag_data")
public class ReferenceTagData {
    @DatabaseField(foreign = true, foreignAutoCreate = true, foreignAutoRefresh = true)
    private FieldData fieldData;

    /**
     * The database generates this id on insert, yet it is also read from the JSON field_id.
     */
    @Expose
    @SerializedName("field_id")
    @DatabaseField(generatedId = true)
    private Long fieldId;

    @Expose
    @SerializedName("tag_ids")
    @ForeignCollectionField(eager = true)
    private Collection<IntegerData> tagIds;

    @DatabaseField(foreign = true, foreignAutoCreate = true, foreignAutoRefresh = true)
    private ValueData valueData;


    public ReferenceTagData() {
    }

    public FieldData getFieldData() {
        return fieldData;
    }

    public Long getFieldId() {
        return fieldId;
    }

    /**
     * Returns a copy, so changing the returned list leaves the stored collection alone; null stays
     * null.
     */
    public Collection<IntegerData> getTagIds() {
        return (tagIds != null) ? new ArrayList<>(tagIds) : null;
    }

    public ValueData getValueData() {
        return valueData;
    }

    public void setFieldData(FieldData fieldData) {
        this.fieldData = fieldData;
    }

    public void setFieldId(Long fieldId) {
        this.fieldId = fieldId;
    }

    /**
     * Stores the given collection itself, without copying it.
     */
    public void setTagIds(Collection<IntegerData> tagIds) {
        this.tagIds = tagIds;
    }

    public void setValueData(ValueData valueData) {
        this.valueData = valueData;
    }

}
