/*
 * Describes one form field as Gson reads it from JSON and as ORMLite stores it in the table
 * "field_entity". Its allowed values are kept as ValueEntity rows in a related table. Most fields
 * map both to a JSON key and to a column. views exists only in JSON, and value and lastEditField
 * have neither mapping, so they hold state set in code. The object can also travel through a
 * Parcel, which writes a fixed subset of fields in an order the Parcel constructor reads back.
 */
package com.selmetec.youla.data.model.field;

import android.os.Parcel;
import android.os.Parcelable;

import com.selmetec.youla.base.database.api.dao.CustomDao;
import com.selmetec.youla.utils.TypeFormatter;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

@DatabaseTable(tableName = FieldEntity.TABLE_NAME, daoClass = CustomDao.class)
public class FieldEntity implements Parcelable {

    public final static String TABLE_NAME = "field_entity";

    /**
     * Each column name is the table name plus a suffix; for example, SLUG is "field_entity_slug"
     * and LINK is "field_entity_url".
     */
    public static final String ID = TABLE_NAME + "_id";
    public static final String MASK = TABLE_NAME + "_mask";
    public static final String NAME = TABLE_NAME + "_name";
    public static final String REQUIRED = TABLE_NAME + "_required";
    public static final String SLUG = TABLE_NAME + "_slug";
    public static final String TYPE = TABLE_NAME + "_type";
    public static final String VALUES = TABLE_NAME + "_values";
    public static final String WIDGET = TABLE_NAME + "_widget";
    public static final String UNIT = TABLE_NAME + "_unit";
    public static final String MIN_VALUE = TABLE_NAME + "_min_value";
    public static final String MAX_VALUE = TABLE_NAME + "_max_value";
    public static final String LINK = TABLE_NAME + "_url";

    /**
     * id is the primary key column, so saving two entities with the same id targets the same row.
     */
    @Expose
    @SerializedName("id")
    @DatabaseField(columnName = ID, id = true)
    public long id;
    @Expose
    @SerializedName("views")
    private ViewEntity views;
    @Expose
    @SerializedName("slug")
    @DatabaseField(columnName = SLUG)
    private String slug;
    @Expose
    @SerializedName("required")
    @DatabaseField(columnName = REQUIRED)
    private boolean required;
    @Expose
    @SerializedName("name")
    @DatabaseField(columnName = NAME)
    private String name;
    @Expose
    @SerializedName("mask")
    @DatabaseField(columnName = MASK)
    private String mask;
    @Expose
    @SerializedName("type")
    @DatabaseField(columnName = TYPE)
    private String type;
    @Expose
    @SerializedName("widget")
    @DatabaseField(columnName = WIDGET)
    private String widget;
    /**
     * With eager = true, ORMLite fills this collection whenever the field is loaded, using the
     * value_entity rows whose foreign column points at this field.
     */
    @Expose
    @SerializedName("values")
    @ForeignCollectionField(eager = true, columnName = VALUES)
    private Collection<ValueEntity> values;
    @Expose
    @SerializedName("min_value")
    @DatabaseField(columnName = MIN_VALUE)
    private Integer minValue;
    @Expose
    @SerializedName("max_value")
    @DatabaseField(columnName = MAX_VALUE)
    private Integer maxValue;
    @Expose
    @SerializedName("unit")
    @DatabaseField(columnName = UNIT)
    private String unit;
    @Expose
    @SerializedName("url")
    @DatabaseField(columnName = LINK)
    private String link;
    private String value;
    private boolean lastEditField;

    /**
     * ORMLite creates entities through this no-argument constructor and then fills in the columns.
     */
    public FieldEntity() {
        values = null;
    }

    /**
     * Returns the numeric key as text: 42 becomes "42", and an unset id gives "0".
     */
    public String getId() {
        return String.valueOf(id);
    }

    public String getLink() {
        return link;
    }

    public String getMask() {
        return mask;
    }

    public Integer getMaxValue() {
        return maxValue;
    }

    public String getName() {
        return name;
    }

    public Boolean getRequired() {
        return required;
    }

    public String getSlug() {
        return slug;
    }

    public String getType() {
        return type;
    }

    public String getUnit() {
        return unit;
    }

    public String getValue() {
        return value;
    }

    /**
     * Copies into a fresh ArrayList on every call. Callers get an empty list instead of null, and
     * changes to the returned list do not reach the entity.
     */
    public List<ValueEntity> getValues() {
        return values == null ? new ArrayList<ValueEntity>() : new ArrayList<>(values);
    }

    public ViewEntity getViews() {
        return views;
    }

    public String getWidget() {
        return widget;
    }

    public boolean isLastEditField() {
        return lastEditField;
    }

    public void setLastEditField(boolean lastEditField) {
        this.lastEditField = lastEditField;
    }

    /**
     * The Long is unboxed into the primitive id, so passing null throws NullPointerException.
     */
    public void setId(Long id) {
        this.id = id;
    }

    public void setMask(String mask) {
        this.mask = mask;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRequired(Boolean required) {
        this.required = required;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * Stores the caller's list itself, not a copy.
     */
    public void setValues(List<ValueEntity> values) {
        this.values = values;
    }

    public void setViews(ViewEntity views) {
        this.views = views;
    }

    public void setWidget(String widget) {
        this.widget = widget;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The writes must stay in the same order as the reads in the Parcel constructor. mask,
        // widget and values are not written, so an entity rebuilt from a parcel has them null.
        dest.writeLong(this.id);
        dest.writeParcelable(this.views, flags);
        dest.writeString(this.slug);
        dest.writeByte(required ? (byte) 1 : (byte) 0);
        dest.writeString(this.name);
        dest.writeString(this.type);
        // The nullable bounds are written as primitive ints through TypeFormatter and turned back
        // into Integer by getObjectInt when read. How a null bound survives depends on that pair
        // of calls.
        dest.writeInt(TypeFormatter.getPrimitiveInt(this.minValue));
        dest.writeInt(TypeFormatter.getPrimitiveInt(this.maxValue));
        dest.writeString(this.unit);
        dest.writeString(this.value);
        dest.writeString(this.link);
        dest.writeByte(this.lastEditField ? (byte) 1 : (byte) 0);
    }

    protected FieldEntity(Parcel in) {
        this.id = in.readLong();
        // views is a nested Parcelable, so it needs its class loader to be resolved on read.
        this.views = in.readParcelable(ViewEntity.class.getClassLoader());
        this.slug = in.readString();
        this.required = in.readByte() != 0;
        this.name = in.readString();
        this.type = in.readString();
        this.minValue = TypeFormatter.getObjectInt(in.readInt());
        this.maxValue = TypeFormatter.getObjectInt(in.readInt());
        this.unit = in.readString();
        this.value  = in.readString();
        this.link = in.readString();
        this.lastEditField = in.readByte() != 0;
    }

    public static final Parcelable.Creator<FieldEntity> CREATOR = new Parcelable.Creator<FieldEntity>() {
        public FieldEntity createFromParcel(Parcel source) {
            return new FieldEntity(source);
        }

        public FieldEntity[] newArray(int size) {
            return new FieldEntity[size];
        }
    };
}
