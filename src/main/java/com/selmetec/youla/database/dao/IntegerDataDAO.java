/*
 * ORMLite DAO for IntegerData rows keyed by Integer ids, with a single save helper.
 */
package com.selmetec.youla.database.dao;

import com.selmetec.youla.database.models.fielddata.IntegerData;
import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.support.ConnectionSource;

import java.sql.SQLException;

public class IntegerDataDAO extends BaseDaoImpl<IntegerData, Integer> {

    public IntegerDataDAO(ConnectionSource connectionSource, Class<IntegerData> dataClass) throws SQLException {
        super(connectionSource, dataClass);
    }

    /**
     * Inserts or updates by id and discards the changed line count.
     */
    public void createIntegerData(IntegerData data) throws SQLException {
        createOrUpdate(data);
    }
}
