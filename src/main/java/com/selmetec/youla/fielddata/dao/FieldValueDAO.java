/*
 * ORMLite DAO for the field_value_data join rows that link fields to their values, with lookups by
 * either side and an insert that skips existing pairs.
 */
package com.selmetec.youla.fielddata.dao;

import com.selmetec.youla.fielddata.FieldValueData;
import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.support.ConnectionSource;

import java.sql.SQLException;
import java.util.List;

public class FieldValueDAO extends BaseDaoImpl<FieldValueData, Long> {
    public FieldValueDAO(ConnectionSource connectionSource) throws SQLException {
        super(connectionSource, FieldValueData.class);
    }

    List<FieldValueData> getByFieldDataId(long id) throws SQLException {
        QueryBuilder<FieldValueData, Long> builder = queryBuilder();
        builder.where().eq("field_data_id", id);
        return builder.query();
    }

    List<FieldValueData> getByValueDataId(long id) throws SQLException {
        QueryBuilder<FieldValueData, Long> builder = queryBuilder();
        builder.where().eq("value_data_id", id);
        return builder.query();
    }

    /**
     * Matches on the pair of field id and value id instead of the row's own id. If a row already
     * links them, that row is returned and the argument is not inserted; otherwise the argument is
     * created and returned. Both linked objects must be non-null.
     */
    @Override
    public FieldValueData createIfNotExists(FieldValueData fieldValueData) throws SQLException {
        FieldValueData fieldValueFromDatabase = queryBuilder().where().eq("field_data_id", fieldValueData.getFieldData().getId())
                .and().eq("value_data_id", fieldValueData.getValueData().getId()).queryForFirst();
        if (fieldValueFromDatabase != null) return fieldValueFromDatabase;

        create(fieldValueData);

        return fieldValueData;
    }
}
