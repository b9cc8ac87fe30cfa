/*
 * Maps a widget's data source and request URL to an ORMLite table row linked to its FieldEntity;
 * Gson fills the two strings through their serialized names.
 */
package com.selmetec.youla.models.entity.fields;

import com.selmetec.youla.data.model.field.FieldEntity;
import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = WidgetConfigEntity.TABLE)
public class WidgetConfigEntity {
    public final static String TABLE = "widget_config_entity";

	//FIELDS
	public final static String ID = TABLE+"_id";
	public final static String FIELD = TABLE+"_field_entity";
	public final static String DATA_SOURCE = TABLE+"_data_source";
	public final static String REQUEST_URL = TABLE+"_request_url";

	//MODEL
	@DatabaseField(columnName = ID, allowGeneratedIdInsert = true, generatedId = true)
	private Integer id;

	/**
	 * Reading this row loads the linked FieldEntity, and creating it inserts that FieldEntity as
	 * well; Gson has no serialized name for this field.
	 */
	@DatabaseField(columnName = FIELD, foreign = true, foreignAutoRefresh = true, foreignAutoCreate = true)
	private FieldEntity fieldEntity;

	@DatabaseField(columnName = DATA_SOURCE)
	@SerializedName("data_source")
	private String dataSource;

	@DatabaseField(columnName = REQUEST_URL)
	@SerializedName("request_url")
	private String requestUrl;

	//GETTERS/SETTERS
	public FieldEntity getFieldEntity() {
		return fieldEntity;
	}

	public void setFieldEntity(FieldEntity fieldEntity) {
		this.fieldEntity = fieldEntity;
	}

	/**
	 * ORMLite generates the id on insert, and allowGeneratedIdInsert lets a row keep an id that is
	 * already set.
	 */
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
}
