/*
 * Maps one selectable value of a field both to an ORMLite table and to Gson JSON: its id, text,
 * sort order, reference tags and the ids listed under disable_on_select, plus a foreign link to
 * the owning FieldEntity. Each column name is the table name with a suffix.
 */
package com.selmetec.youla.models.entity.fields;

import com.selmetec.youla.data.model.field.FieldEntity;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

@DatabaseTable(tableName = ValueEntity.TABLE_NAME)
public class ValueEntity {

    //DATA
    public static final String TABLE_NAME = "value_entity";

    public static final String ID = TABLE_NAME + "_id";

    public static final String FIELD_ENTITY = TABLE_NAME + "_field_entity";
    public static final String VALUE = TABLE_NAME + "_values";
    public static final String ORDER = TABLE_NAME + "_order";

    public static final String REFERENCE_TAGS = TABLE_NAME + "_reference_tags";
    public static final String DISABLE_ON_SELECT = TABLE_NAME + "_disable_on_select";

    public static final String ICON_URL = TABLE_NAME + "icon_url";


    public ValueEntity() {
    }
    /**
     * ORMLite does not generate this id; it is whatever the JSON or a caller supplies.
     */
    @DatabaseField(columnName = ID)
    @SerializedName("id")
    @Expose
    public Long id;

    @DatabaseField(columnName = FIELD_ENTITY, canBeNull = true, foreign = true, foreignAutoRefresh = true, foreignAutoCreate = true)
    public FieldEntity fieldEntity;

    @DatabaseField(columnName = VALUE)
    @SerializedName("value")
    @Expose
    private String value;

    @ForeignCollectionField(columnName = REFERENCE_TAGS)
    @SerializedName("reference_tags")
    @Expose
    private Collection<ReferenceTagEntity> referenceTags = null;

    @ForeignCollectionField(columnName = DISABLE_ON_SELECT)
    @SerializedName("disable_on_select")
    @Expose
    private Collection<Integer> disableOnSelect = null;

    @DatabaseField(columnName = ORDER)
    @SerializedName("order")
    @Expose
    private int order;

    //GETTERS/SETTERS

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getValue() {
        return this.value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * Returns a new ArrayList copied from the stored collection, so edits to the result do not
     * reach this entity.
     */
    public List<ReferenceTagEntity> getReferenceTags() {
        return new ArrayList<>(referenceTags);
    }

    public void setReferenceTags(List<ReferenceTagEntity> referenceTags) {
        this.referenceTags = referenceTags;
    }

    public List<Integer> getDisableOnSelect() {
        return new ArrayList<>(disableOnSelect);
    }

    public void setDisableOnSelect(List<Integer> disableOnSelect) {
        this.disableOnSelect = disableOnSelect;
    }


    /**
     * The primitive order is boxed on return, so an order that was never set comes back as 0, not
     * null.
     */
    public Integer getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

}
