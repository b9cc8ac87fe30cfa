/*
 * Maps one row of the integer_data table through ORMLite: a generated id, an int value, and
 * optional links to a ReferenceTagData, a FieldData and a ValueData row.
 */
package com.selmetec.youla.fielddata;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "integer_data")
public class IntegerData {
    /**
     * Boxed so it can stay null until the row is inserted and ORMLite assigns the generated id.
     */
    @DatabaseField(generatedId = true)
    private Integer id;

    @DatabaseField
    private int value;

    /**
     * Only the referenced row's id is stored in this table. foreignAutoCreate inserts the
     * referenced object when it has no id yet as this row is created, and foreignAutoRefresh loads
     * its fields whenever this row is read.
     */
    @DatabaseField(foreign = true,
            foreignAutoCreate = true,
            foreignAutoRefresh = true)
    private ReferenceTagData referenceTagData;

    @DatabaseField(foreign = true,
            foreignAutoCreate = true,
            foreignAutoRefresh = true)
    private FieldData fieldData;

    @DatabaseField(foreign = true,
            foreignAutoCreate = true,
            foreignAutoRefresh = true)
    private ValueData valueData;

    public FieldData getFieldData() {
        return fieldData;
    }

    public Integer getId() {
        return id;
    }

    public ReferenceTagData getReferenceTagData() {
        return referenceTagData;
    }

    public int getValue() {
        return value;
    }

    public ValueData getValueData() {
        return valueData;
    }

    public void setFieldData(FieldData fieldData) {
        this.fieldData = fieldData;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setReferenceTagData(ReferenceTagData referenceTagData) {
        this.referenceTagData = referenceTagData;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public void setValueData(ValueData valueData) {
        this.valueData = valueData;
    }
}
