/*
 * ORMLite DAO for ValueData option rows that saves a row and reports how many lines changed.
 */
package com.selmetec.youla.database.dao;

import com.selmetec.youla.database.models.fielddata.ValueData;
import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;

import java.sql.SQLException;

public class ValueDataDAO extends BaseDaoImpl<ValueData, Long> {

    public ValueDataDAO(ConnectionSource connectionSource, Class<ValueData> dataClass) throws SQLException {
        super(connectionSource, dataClass);
    }

    /**
     * Inserts when the id is new, updates otherwise, and returns createOrUpdate's changed line
     * count.
     */
    public int createOrUpdateValueData(ValueData data) throws SQLException {
        Dao.CreateOrUpdateStatus status = createOrUpdate(data);
        return status.getNumLinesChanged();
    }
}
