/*
 * Holds one selectable value of a form field, with its display order, both as JSON from Gson and
 * as a row of the "value_entity" table. The fieldEntity column points back at the owning
 * FieldEntity, and FieldEntity's eager collection loads these rows through it.
 */
package com.selmetec.youla.data.model.field;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = ValueEntity.TABLE_NAME)
public class ValueEntity {

    public final static String TABLE_NAME = "value_entity";

    public static final String ID = TABLE_NAME + "_id";
    public static final String ORDER = TABLE_NAME + "_order";
    public static final String VALUE = TABLE_NAME + "_values";
    public static final String FIELD_ENTITY = TABLE_NAME + "_field_entity";

    @Expose
    @SerializedName("id")
    @DatabaseField(columnName = ID)
    public Long id;
    @Expose
    @SerializedName("order")
    @DatabaseField(columnName = ORDER)
    private int order;
    @Expose
    @SerializedName("value")
    @DatabaseField(columnName = VALUE)
    private String value;
    /**
     * foreignAutoRefresh loads the owner's columns when this row is read. foreignAutoCreate lets
     * ORMLite insert the owner if it has no id yet. canBeNull allows rows with no owner.
     */
    @DatabaseField(columnName = FIELD_ENTITY, canBeNull = true, foreign = true, foreignAutoRefresh = true, foreignAutoCreate = true)
    public FieldEntity fieldEntity;

    public Long getId() {
        return id;
    }

    public Integer getOrder() {
        return order;
    }

    public String getValue() {
        return value;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
