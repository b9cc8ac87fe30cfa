/*
 * ORMLite entity for a tag read from JSON. It is keyed by its server id rather than a generated
 * one, so createOrUpdate with the same id replaces the earlier row.
 */
package com.selmetec.youla.fielddata;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "tags")
public class Tag {
    @Expose
    @SerializedName("id")
    @DatabaseField(id = true)
    private long id;

    @Expose
    @SerializedName("tag")
    @DatabaseField
    private String tag;

    @Expose
    @SerializedName("value")
    @DatabaseField
    private String value;

    /**
     * This field has no Gson annotations. The linked Params row is created along with this tag
     * when missing and is reloaded when the tag is read.
     */
    @DatabaseField(foreign = true, foreignAutoCreate = true, foreignAutoRefresh = true)
    private Params widgetConfig;

    public long getId() {
        return id;
    }

    public String getTag() {
        return tag;
    }

    public String getValue() {
        return value;
    }

    public Params getWidgetConfig() {
        return widgetConfig;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setWidgetConfig(Params widgetConfig) {
        this.widgetConfig = widgetConfig;
    }
}
