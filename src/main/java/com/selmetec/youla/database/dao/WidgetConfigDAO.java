/*
 * ORMLite DAO storing widget configuration as Params rows keyed by Integer ids.
 */
package com.selmetec.youla.database.dao;

import com.selmetec.youla.database.models.fielddata.Params;
import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;

import java.sql.SQLException;

public class WidgetConfigDAO extends BaseDaoImpl<Params, Integer> {

    public WidgetConfigDAO(ConnectionSource connectionSource, Class<Params> dataClass) throws SQLException {
        super(connectionSource, dataClass);
    }

    /**
     * Inserts when the id is new, updates otherwise, and returns createOrUpdate's changed line
     * count.
     */
    public int saveWidgetConfig(Params widgetConfig) throws SQLException {
        Dao.CreateOrUpdateStatus status = createOrUpdate(widgetConfig);
        return status.getNumLinesChanged();
    }
}
