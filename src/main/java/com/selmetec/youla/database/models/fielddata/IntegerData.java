/*
 * Stores one integer in integer_data, owned through three foreign columns by a reference tag, a
 * value or a field. Each public saveToDatabase overload sets only its own owner, leaving the other
 * two as they were, and then the private saveToDatabase inserts the row through the integer-data
 * DAO and returns this for chaining. FieldData uses the field overload for its disable-on-select
 * list.
 */
package com.selmetec.youla.database.models.fielddata;

import com.selmetec.youla.database.ormlitetest.HelperFactory;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.sql.SQLException;

@DatabaseTable(tableName = "integer_data")
public class IntegerData {

    /**
     * Boxed so it stays null until the database generates it on insert.
     */
    @DatabaseField(generatedId = true)
    private Integer id;

    @DatabaseField
    private int value;

    @DatabaseField(foreign = true, foreignAutoCreate = true, foreignAutoRefresh = true)
    private ReferenceTagData referenceTagData;

    @DatabaseField(foreign = true, foreignAutoCreate = true, foreignAutoRefresh = true)
    private ValueData valueData;

    @DatabaseField(foreign = true, foreignAutoCreate = true, foreignAutoRefresh = true)
    private FieldData fieldData;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public ReferenceTagData getReferenceTagData() {
        return referenceTagData;
    }

    public void setReferenceTagData(ReferenceTagData referenceTagData) {
        this.referenceTagData = referenceTagData;
    }

    public ValueData getValueData() {
        return valueData;
    }

    public void setValueData(ValueData valueData) {
        this.valueData = valueData;
    }

    public FieldData getFieldData() {
        return fieldData;
    }

    public void setFieldData(FieldData fieldData) {
        this.fieldData = fieldData;
    }

    /**
     * Sets the field owner first so the inserted row references it; e.g. FieldData.saveToDatabase
     * passes itself here for each disable-on-select entry.
     */
    public IntegerData saveToDatabase(FieldData fieldData) throws SQLException {
        this.fieldData = fieldData;
        return saveToDatabase();
    }

    public IntegerData saveToDatabase(ValueData valueData) throws SQLException {
        this.valueData = valueData;
        return saveToDatabase();
    }

    public IntegerData saveToDatabase(ReferenceTagData referenceTagData) throws SQLException {
        this.referenceTagData = referenceTagData;
        return saveToDatabase();
    }

    /**
     * Shared tail of the three overloads: hands this object to createIntegerData and returns it
     * unchanged.
     */
    private IntegerData saveToDatabase() throws SQLException {
        HelperFactory.getHelper().getIntegerDataDAO().createIntegerData(this);
        return this;
    }


}
