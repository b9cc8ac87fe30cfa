/*
 * Stores the link rows between a field and its values, treating a field and value pair as the
 * identity when creating.
 */
package com.selmetec.youla.database.dao;

import com.selmetec.youla.database.models.fielddata.FieldValueData;
import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.support.ConnectionSource;

import java.sql.SQLException;

public class FieldValueDAO extends BaseDaoImpl<FieldValueData, Long> {

    public FieldValueDAO(ConnectionSource connectionSource) throws SQLException {
        super(connectionSource, FieldValueData.class);
    }

    @Override
    public FieldValueData createIfNotExists(FieldValueData data) throws SQLException {
        FieldValueData queryFirst = queryBuilder().where()
                .eq("field_data_id", data.getFieldData().getId())
                .and()
                .eq("value_data_id", data.getValueData().getId())
                .queryForFirst();
        if(queryFirst != null) {
            return queryFirst;
        } else {
            create(data);
            return data;
        }
    }
}
