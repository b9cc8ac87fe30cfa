/*
 * Persists a set of tag references as one row of reference_tag_data. The row is tied by foreign
 * keys to a ValueData or FieldData parent, and its tags are held as a child collection of
 * IntegerData rows. Each public saveToDatabase overload stores one parent link. It then saves
 * every tag with this object as owner, and only after that inserts the row through the helper held
 * by HelperFactory. addTagIds instead replaces the tag collection in place and creates each given
 * tag row directly.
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
import java.util.List;

@DatabaseTable(tableName = "reference_tag_data")
public class ReferenceTagData {

    /**
     * The database assigns this value when the row is created, so it is null before the insert in
     * saveToDatabase.
     */
    @Expose
    @SerializedName("field_id")
    @DatabaseField(generatedId = true)
    private Long fieldId;

    /**
     * Eager, so ORMLite loads the tag rows together with this row.
     */
    @Expose
    @SerializedName("tag_ids")
    @ForeignCollectionField(eager = true)
    private Collection<IntegerData> tagIds;

    @DatabaseField(foreign = true, foreignAutoCreate = true, foreignAutoRefresh = true)
    private ValueData valueData;

    @DatabaseField(foreign = true, foreignAutoCreate = true, foreignAutoRefresh = true)
    private FieldData fieldData;

    public Long getFieldId() {
        return fieldId;
    }

    public void setFieldId(Long fieldId) {
        this.fieldId = fieldId;
    }

    /**
     * Returns a copy, so changes to the result do not alter the stored collection; a null
     * collection stays null.
     */
    public Collection<IntegerData> getTagIds() {
        return tagIds != null ? new ArrayList<>(tagIds) : null;
    }

    public void setTagIds(Collection<IntegerData> tagIds) {
        this.tagIds = tagIds;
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
     * Only the FieldData link is set here; any ValueData link already held is left unchanged, and
     * the ValueData overload below works the same way.
     */
    public ReferenceTagData saveToDatabase(FieldData fieldData) throws SQLException {
        this.fieldData = fieldData;
        return saveToDatabase();
    }

    public ReferenceTagData saveToDatabase(ValueData valueData) throws SQLException {
        this.valueData = valueData;
        return saveToDatabase();
    }

    /**
     * A null tagIds is treated as an empty collection.
     * Each tag is saved before this row is created. Afterwards tagIds holds the plain list copy.
     */
    private ReferenceTagData saveToDatabase() throws SQLException {

        List<IntegerData> tempTagIds = this.tagIds != null
                ? new ArrayList<>(this.tagIds) : new ArrayList<IntegerData>();

        for (int i = 0; i < tempTagIds.size(); ++i) {

            IntegerData integerData = tempTagIds.get(i);

            integerData.saveToDatabase(this);

        }

        this.tagIds = tempTagIds;

        HelperFactory.getHelper().getReferenceTagDataDAO().createReferenceTagData(this);
        return this;
    }

    /**
     * The argument is copied first because it may be the same object as tagIds, and the clear
     * below would otherwise empty it. tagIds must already be non-null.
     */
    public void addTagIds(Collection<IntegerData> _tagIds) throws SQLException {

        List<IntegerData> tempTagIds = new ArrayList<>(_tagIds);

        tagIds.clear();
        for (IntegerData integerData : tempTagIds) {

            // Each tag gets its owner link before its row is created, so the stored row points
            // back at this object.
            integerData.setReferenceTagData(this);
            HelperFactory.getHelper().getIntegerDataDAO().createIntegerData(integerData);

            tagIds.add(integerData);
        }

    }
}
