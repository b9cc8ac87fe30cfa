/*
 * ORMLite entity and Gson model for one selectable value of a field, keyed by its server id. Its
 * disable-on-select ids and reference tags are child rows that load eagerly with it. The
 * collection getters hand out copies, while the setters keep the given collection.
 */
package com.selmetec.youla.fielddata;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.ArrayList;
import java.util.Collection;

@DatabaseTable(tableName = "value_data")
public class ValueData {
    /**
     * Carries no ORMLite or Gson annotation, so it is set only in memory and is not stored in
     * value_data.
     */
    private String iconUrl;

    @Expose
    @SerializedName("disable_on_select")
    @ForeignCollectionField(eager = true)
    private Collection<IntegerData> disableOnSelect;

    @Expose
    @SerializedName("id")
    @DatabaseField(id = true)
    private Long id;

    /**
     * A plain int, so it is 0 when the JSON omits order.
     */
    @Expose
    @SerializedName("order")
    @DatabaseField
    private int order;

    @Expose
    @SerializedName("reference_tags")
    @ForeignCollectionField(eager = true)
    private Collection<ReferenceTagData> referenceTags;

    @Expose
    @SerializedName("value")
    @DatabaseField
    private String value;

    public ValueData() {
    }

    /**
     * Returns a copy of the eager collection, or null when it was never set; editing the copy does
     * not touch the stored rows.
     */
    public Collection<IntegerData> getDisableOnSelect() {
        return (disableOnSelect != null) ? new ArrayList<>(disableOnSelect) : null;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public Long getId() {
        return id;
    }

    public int getOrder() {
        return order;
    }

    public Collection<ReferenceTagData> getReferenceTags() {
        return (referenceTags != null) ? new ArrayList<>(referenceTags) : null;
    }

    public String getValue() {
        return value;
    }

    public void setDisableOnSelect(Collection<IntegerData> disableOnSelect) {
        this.disableOnSelect = disableOnSelect;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public void setReferenceTags(Collection<ReferenceTagData> referenceTags) {
        this.referenceTags = referenceTags;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
