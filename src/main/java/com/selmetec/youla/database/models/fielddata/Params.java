/*
 * Holds the widget settings for one FieldData, stored in widget_config and read from the JSON
 * params object through Gson. Most members are plain nullable accessors; a few helpers turn
 * missing values into defaults: hasUnit, isHidden, getReloadOnSelect and getSafeFloatFactor.
 * saveToDatabase links this config to its field, saves each photo tag with this as owner, and then
 * writes the config itself through the widget-config DAO; FieldData calls it before saving its own
 * row.
 */
package com.selmetec.youla.database.models.fielddata;

import android.text.TextUtils;

import com.selmetec.youla.database.ormlitetest.HelperFactory;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;
import com.j256.ormlite.table.DatabaseTable;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

@DatabaseTable(tableName = "widget_config")
public class Params {

    /**
     * Generated on insert, so it is null on objects built from JSON until they are saved.
     */
    @DatabaseField(generatedId = true)
    private Integer id;

    /**
     * Owning field, assigned by saveToDatabase before anything is written.
     */
    @DatabaseField(foreign = true, foreignAutoCreate = true, foreignAutoRefresh = true)
    private FieldData fieldData;

    /**
     * Boxed types throughout keep a missing value as null instead of false or 0; callers that
     * unbox these getters must check for null first.
     */
    @DatabaseField
    @Expose
    @SerializedName("required")
    private Boolean required;

    @DatabaseField
    @Expose
    @SerializedName("min_value")
    private Long minValue;

    @DatabaseField
    @Expose
    @SerializedName("max_value")
    private Long maxValue;

    @DatabaseField
    @Expose
    @SerializedName("max_length")
    private Integer maxLength;

    @DatabaseField
    @Expose
    @SerializedName("unit")
    private String unit;

    @DatabaseField
    @Expose
    @SerializedName("mask")
    private String mask;

    @DatabaseField
    @Expose
    @SerializedName("is_filterable")
    private Boolean isFilterable;

    @DatabaseField
    @Expose
    @SerializedName("request_url")
    private String requestUrl;

    @DatabaseField
    @Expose
    @SerializedName("data_source")
    private String dataSource;

    @DatabaseField
    @Expose
    @SerializedName("collapsed_text")
    private String collapsedText;

    @DatabaseField
    @Expose
    @SerializedName("expanded_text")
    private String expandedText;

    @DatabaseField
    @Expose
    @SerializedName("multiselect")
    private Boolean multiselect;

    /**
     * Raw factor, may be null; getSafeFloatFactor gives the defaulted value.
     */
    @DatabaseField
    @Expose
    @SerializedName("float_factor")
    private Integer floatFactor;

    @DatabaseField
    @Expose
    @SerializedName("hidden")
    private Boolean hidden;

    @DatabaseField
    @Expose
    @SerializedName("hint")
    private String hint;

    @DatabaseField
    @Expose
    @SerializedName("full_info_html")
    private String fullInfoHtml;

    @DatabaseField
    @Expose
    @SerializedName("dependent_slug")
    private String dependentSlug;

    /**
     * Photo tags, loaded eagerly by ORMLite along with this row and saved one by one in
     * saveToDatabase.
     */
    @ForeignCollectionField(eager = true)
    @Expose
    @SerializedName("photo_tags")
    private Collection<Tag> tags;

    public Params() {
    }

    public FieldData getFieldData() {
        return fieldData;
    }

    public void setFieldData(FieldData fieldData) {
        this.fieldData = fieldData;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getDataSource() {
        return dataSource;
    }

    public void setDataSource(String dataSource) {
        this.dataSource = dataSource;
    }

    public String getRequestUrl() {
        return requestUrl;
    }

    public void setRequestUrl(String requestUrl) {
        this.requestUrl = requestUrl;
    }

    public Boolean getRequired() {
        return required;
    }

    public void setRequired(Boolean required) {
        this.required = required;
    }

    public Long getMinValue() {
        return minValue;
    }

    public void setMinValue(Long minValue) {
        this.minValue = minValue;
    }

    public Long getMaxValue() {
        return maxValue;
    }

    public void setMaxValue(Long maxValue) {
        this.maxValue = maxValue;
    }

    public Integer getMaxLength() {
        return maxLength;
    }

    public void setMaxLength(Integer maxLength) {
        this.maxLength = maxLength;
    }

    public String getUnit() {
        return unit;
    }

    /**
     * False for a null or zero-length unit, true otherwise.
     */
    public boolean hasUnit(){
        return !TextUtils.isEmpty(unit);
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getMask() {
        return mask;
    }

    public void setMask(String mask) {
        this.mask = mask;
    }

    public Boolean getFilterable() {
        return isFilterable;
    }

    public void setFilterable(Boolean isFilterable) {
        this.isFilterable = isFilterable;
    }

    public String getCollapsedText() {
        return collapsedText;
    }

    public void setCollapsedText(String collapsedText) {
        this.collapsedText = collapsedText;
    }

    public String getExpandedText() {
        return expandedText;
    }

    public void setExpandedText(String expandedText) {
        this.expandedText = expandedText;
    }

    /**
     * Returns the raw Boolean, the same value as getMultiselect, so it may be null.
     */
    public Boolean isMultiselect() {
        return multiselect;
    }

    public void setMultiselect(Boolean multiselect) {
        this.multiselect = multiselect;
    }

    public Integer getFloatFactor() {
        return floatFactor;
    }

    public void setFloatFactor(Integer floatFactor) {
        this.floatFactor = floatFactor;
    }

    /**
     * Copy of the tags as a new ArrayList, or null when unset; edits to the copy do not change the
     * stored collection.
     */
    public List<Tag> getTags() {
        return tags != null ? new ArrayList<>(tags) : null;
    }

    public void setTags(Collection<Tag> tags) {
        this.tags = tags;
    }

    public Boolean getMultiselect() {
        return multiselect;
    }

    public Boolean getHidden() {
        return hidden;
    }

    /**
     * Null-safe form of getHidden: a missing value counts as false.
     */
    public Boolean isHidden(){
        return hidden == null ? false : hidden;
    }

    public void setHidden(Boolean hidden) {
        this.hidden = hidden;
    }

    public String getHint() {
        return hint;
    }

    public void setHint(String placeholder) {
        this.hint = placeholder;
    }

    /**
     * Has no setter in this class; it is filled only when the object is read from JSON or from its
     * database row.
     */
    public String getFullInfoHtml() {
        return fullInfoHtml;
    }

    public String getDependentSlug() {
        return dependentSlug;
    }

    public void setDependentSlug(String dependentSlug) {
        this.dependentSlug = dependentSlug;
    }

    /**
     * The owner is assigned before anything is saved so the config row, written last, references
     * its field; each tag is saved before the config itself, and a null or empty tag collection is
     * skipped.
     */
    public void saveToDatabase(FieldData fieldData) throws SQLException {
        this.fieldData = fieldData;
        //tags
        if (tags != null && !tags.isEmpty()) {
            for (Tag result : tags) {
                result.saveToDatabase(this);
            }
        }
        HelperFactory.getHelper().getWidgetConfigDAO().saveWidgetConfig(this);
    }

    /**
     * Null reads as false, so a config without reload_on_select behaves as if it were off.
     */
    public Boolean getReloadOnSelect() {
        return reloadOnSelect == null ? false : reloadOnSelect;
    }

    public void setReloadOnSelect(Boolean reloadOnSelect) {
        this.reloadOnSelect = reloadOnSelect;
    }

    @DatabaseField
    @Expose
    @SerializedName("reload_on_select")
    private Boolean reloadOnSelect;

    /**
     * Defaults to 1 when float_factor is absent; e.g. null gives 1 and 100 gives 100, so a missing
     * factor leaves a value unchanged when used as a multiplier or divisor.
     */
    public int getSafeFloatFactor() {
        return floatFactor == null ? 1 : floatFactor;
    }

    @Override
    public String toString() {
        // Lists the fields and the raw tag collection; hint, fullInfoHtml and reloadOnSelect are
        // not included, and fieldData is printed through its own toString.
        return "Params{" +
                "fieldData=" + fieldData +
                ", id=" + id +
                ", required=" + required +
                ", minValue=" + minValue +
                ", maxValue=" + maxValue +
                ", maxLength=" + maxLength +
                ", unit='" + unit + '\'' +
                ", mask='" + mask + '\'' +
                ", isFilterable=" + isFilterable +
                ", requestUrl='" + requestUrl + '\'' +
                ", dataSource='" + dataSource + '\'' +
                ", collapsedText='" + collapsedText + '\'' +
                ", expandedText='" + expandedText + '\'' +
                ", multiselect=" + multiselect +
                ", floatFactor=" + floatFactor +
                ", hidden=" + hidden +
                ", dependentSlug=" + dependentSlug +
                ", tags=" + tags +
                '}';
    }
}
