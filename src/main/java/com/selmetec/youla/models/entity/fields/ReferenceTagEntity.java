/*
 * Maps a field id and its set of tag ids both to an ORMLite table row and to Gson JSON, with a
 * foreign link to the field's FieldEntity row. The YBaseEntity hooks for a content URI, an id and
 * ContentValues all return null here, and each column name is the table name with a suffix.
 */
package com.selmetec.youla.models.entity.fields;

import android.content.ContentValues;
import android.net.Uri;

import com.selmetec.youla.data.model.field.FieldEntity;
import com.selmetec.youla.models.entity.YBaseEntity;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

@DatabaseTable(tableName = ReferenceTagEntity.TABLE_NAME)
public class ReferenceTagEntity extends YBaseEntity {

    @Override
    public Uri getUri() {
        return null;
    }

    @Override
    public String getId() {
        return null;
    }

    @Override
    public ContentValues getCv(Integer pId) {
        return null;
    }

//DATA
    public static final String TABLE_NAME = "reference_tag_entity";

	public static final String FIELD_ID = TABLE_NAME + "_id";
	public static final String FIELD_ENTITY = TABLE_NAME + "_field_entity";

	public static final String TAG_IDS = TABLE_NAME + "_tag_id";

	public ReferenceTagEntity() { }

    @DatabaseField(columnName = FIELD_ID)
	@SerializedName("field_id")
	@Expose
	public Long fieldId;

	@ForeignCollectionField(columnName = TAG_IDS)
	@SerializedName("tag_ids")
	@Expose
	private Collection<Integer> tagIds = null;

    @DatabaseField(columnName = FIELD_ENTITY, canBeNull = true, foreign = true, foreignAutoRefresh = true, foreignAutoCreate = true)
    private FieldEntity fieldEntity;


//GETTERS/SETTERS
    public Long getFieldId() {
        return fieldId;
    }

    public void setFieldId(Long field_id) {
        this.fieldId = field_id;
    }

    public List<Integer> getTagIds() {
        return new ArrayList<>(tagIds);
    }

    public void setTagIds(List<Integer> tag_ids) {
        this.tagIds = tag_ids;
    }
}
