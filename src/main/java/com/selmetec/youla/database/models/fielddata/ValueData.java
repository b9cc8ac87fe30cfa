/*
 * One selectable value stored in value_data, with an id supplied by the caller rather than
 * generated by the database. It has two eager child collections: reference tag groups, and integer
 * entries read from disable_on_select. saveToDatabase walks both collections and saves each child
 * with this object as its parent. Only then does it pass the object to the value DAO's
 * createOrUpdateValueData.
 */
package com.selmetec.youla.database.models.fielddata;

import com.selmetec.youla.database.ormlitetest.HelperFactory;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;
import com.j256.ormlite.table.DatabaseTable;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;

@DatabaseTable(tableName = "value_data")
public class ValueData {
    @Expose
    @SerializedName("id")
    @DatabaseField(id = true)
    private Long id;

    @Expose
    @SerializedName("value")
    @DatabaseField
    private String value;

    private String iconUrl;

    @Expose
    @SerializedName("order")
    @DatabaseField
    private int order;

    @Expose
    @SerializedName("reference_tags")
    @ForeignCollectionField(eager = true)
    private Collection<ReferenceTagData> referenceTags;

    @Expose
    @SerializedName("disable_on_select")
    @ForeignCollectionField(eager = true)
    private Collection<IntegerData> disableOnSelect;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getValue() {
        return value;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * Both collection getters return copies, or null when no collection is set.
     */
    public Collection<ReferenceTagData> getReferenceTags() {
        return referenceTags != null ? new ArrayList<>(referenceTags) : null;
    }

    public void setReferenceTags(Collection<ReferenceTagData> referenceTags) {
        this.referenceTags = referenceTags;
    }

    public Collection<IntegerData> getDisableOnSelect() {
        return disableOnSelect != null ? new ArrayList<>(disableOnSelect) : null;
    }

    public void setDisableOnSelect(Collection<IntegerData> disableOnSelect) {
        this.disableOnSelect = disableOnSelect;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    /**
     * Children are saved before the parent row, and a null or empty collection is skipped. An
     * SQLException from any child ends the method before the parent is written.
     */
    public ValueData saveToDatabase() throws SQLException {

        if (referenceTags != null && !referenceTags.isEmpty()) for (ReferenceTagData referenceTagData : referenceTags) {
            referenceTagData.saveToDatabase(this);
        }

        if (disableOnSelect != null && !disableOnSelect.isEmpty()) for (IntegerData integerData : disableOnSelect) {
            integerData.saveToDatabase(this);
        }

        HelperFactory.getHelper().getValueDataDAO().createOrUpdateValueData(this);

        return this;
    }
}
