/*
 * Stores a widget config (Params) under its FieldData. The parent link is set first. Every tag
 * then gets a back-link to the config and goes to the tag DAO's save. Finally the config row
 * itself is created or updated.
 */
package com.selmetec.youla.fielddata.dao;

import com.selmetec.youla.fielddata.FieldData;
import com.selmetec.youla.fielddata.Params;
import com.selmetec.youla.fielddata.Tag;
import com.selmetec.youla.fielddata.database.DatabaseHelper;
import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.support.ConnectionSource;

import java.sql.SQLException;
import java.util.List;

public class WidgetConfigDAO extends BaseDaoImpl<Params, Integer> {
    public WidgetConfigDAO(ConnectionSource connectionSource, Class<Params> dataClass)throws SQLException  {
        super(connectionSource, dataClass);
    }

    public static Params saveToDatabase(DatabaseHelper helper, Params widgetConfig, FieldData parent) throws SQLException {
        // Set before anything is written so the config row carries its parent reference.
        widgetConfig.setFieldData(parent);
        if(widgetConfig.getTags() != null && !widgetConfig.getTags().isEmpty()) {
            for (Tag tag: widgetConfig.getTags()) {
                // Each tag points at its config before it is saved, so the stored tag keeps the
                // link.
                tag.setWidgetConfig(widgetConfig);
                helper.getTagDAO().save(tag);
            }
        }

        helper.getWidgetConfigDAO().saveWidgetConfig(widgetConfig);
        return widgetConfig;
    }

    public List<Params> getAll() throws SQLException{
        return queryForAll();
    }

    public int saveWidgetConfig(Params widgetConfig) throws SQLException{
        // Returns the changed-row count from createOrUpdate, which chooses insert or update by id.
        return createOrUpdate(widgetConfig).getNumLinesChanged();
    }
}
