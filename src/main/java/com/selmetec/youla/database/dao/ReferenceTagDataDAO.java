/*
 * ORMLite DAO for ReferenceTagData that saves a row and reports how many lines changed.
 */
package com.selmetec.youla.database.dao;

import com.selmetec.youla.database.models.fielddata.ReferenceTagData;
import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;

import java.sql.SQLException;

public class ReferenceTagDataDAO extends BaseDaoImpl<ReferenceTagData, Long> {

    public ReferenceTagDataDAO(ConnectionSource connectionSource, Class<ReferenceTagData> dataClass) throws SQLException {
        super(connectionSource, dataClass);
    }

    /**
     * Inserts when the id is new, updates otherwise, and returns createOrUpdate's changed line
     * count.
     */
    public int createReferenceTagData(ReferenceTagData data) throws SQLException {
        Dao.CreateOrUpdateStatus status = createOrUpdate(data);
        return status.getNumLinesChanged();
    }
}
