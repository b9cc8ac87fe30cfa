/*
 * ORMLite DAO for Tag rows with Long ids; save() inserts a tag or updates the row sharing its id,
 * so repeated saves do not duplicate.
 */
package com.selmetec.youla.database.dao;

import com.selmetec.youla.database.models.fielddata.Tag;
import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.support.ConnectionSource;

import java.sql.SQLException;

public class TagDAO extends BaseDaoImpl<Tag, Long> {

    public TagDAO(ConnectionSource connectionSource, Class<Tag> dataClass) throws SQLException {
        super(connectionSource, dataClass);
    }

    public void save(Tag tag) throws SQLException {
        createOrUpdate(tag);
    }
}
