/*
 * Join row linking one FieldData to one ValueData in field_value_data; it is the only stored link
 * between a field and its values. FieldData.saveToDatabase creates one of these for each value
 * right after saving that value.
 */
package com.selmetec.youla.database.models.fielddata;

import com.selmetec.youla.database.ormlitetest.HelperFactory;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.sql.SQLException;

@DatabaseTable(tableName = "field_value_data")
public class FieldValueData {

    /**
     * Used as the two foreign column names below; public so other code can name these columns
     * without repeating the strings.
     */
    public static final String FIELD_DATA_FIELD_NAME = "field_data_id";
    public static final String VALUE_DATA_FIELD_NAME = "value_data_id";

    @DatabaseField(generatedId = true)
    private long id;

    @DatabaseField(foreign = true, foreignAutoRefresh = true, foreignAutoCreate = true, columnName = FIELD_DATA_FIELD_NAME)
    private FieldData fieldData;

    @DatabaseField(foreign = true, foreignAutoRefresh = true, foreignAutoCreate = true, columnName = VALUE_DATA_FIELD_NAME)
    private ValueData valueData;

    /**
     * No-argument constructor that ORMLite needs to build objects from rows it reads.
     */
    public FieldValueData() {
    }

    public FieldValueData(FieldData fieldData, ValueData valueData) {
        this.fieldData = fieldData;
        this.valueData = valueData;
    }

    public FieldData getFieldData() {
        return fieldData;
    }

    public void setFieldData(FieldData fieldData) {
        this.fieldData = fieldData;
    }

    public ValueData getValueData() {
        return valueData;
    }

    public void setValueData(ValueData valueData) {
        this.valueData = valueData;
    }

    /**
     * Inserts this link through the field-value DAO's createIfNotExists, with the id generated by
     * the database.
     */
    public void saveToDatabase() throws SQLException {
        HelperFactory.getHelper().getFieldValueDAO().createIfNotExists(this);
    }
}
