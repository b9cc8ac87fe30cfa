/*
 * Maps one tag both from JSON through Gson names and to the tags table through ORMLite. The
 * widgetConfig link is a foreign key with no JSON name. saveToDatabase sets it, then writes the
 * row through the shared helper's TagDAO, inserting or updating by id.
 */
package com.selmetec.youla.database.models.fielddata;

import com.selmetec.youla.database.ormlitetest.HelperFactory;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.sql.SQLException;

/**
 * Photo tag of a widget config; Params holds these as its photo_tags collection.
 */
@DatabaseTable(tableName = "tags")
public class Tag {

    /**
     * The primary key comes from the JSON and is not generated, so a tag with an existing id
     * overwrites that row.
     */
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

    @DatabaseField(foreign = true, foreignAutoCreate = true, foreignAutoRefresh = true)
    private Params widgetConfig;

    public String getTag() {
        return tag;
    }

    public String getValue() {
        return value;
    }

    public void setWidgetConfig(Params widgetConfig) {
        this.widgetConfig = widgetConfig;
    }

    public Tag saveToDatabase(Params widgetConfig) throws SQLException {
        this.widgetConfig = widgetConfig;
        HelperFactory.getHelper().getTagDAO().save(this);
        return this;
    }
}
