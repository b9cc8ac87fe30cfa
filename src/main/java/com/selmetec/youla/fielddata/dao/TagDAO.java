package com.selmetec.youla.fielddata.dao;

import com.selmetec.youla.fielddata.Tag;
import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.support.ConnectionSource;

import java.sql.SQLException;

public class TagDAO extends BaseDaoImpl<Tag, Long> {
    public TagDAO(ConnectionSource connectionSource, Class<Tag> dataClass) throws SQLException {
        super(connectionSource, dataClass);
    }

    /**
     * Inserts or replaces by id. Database errors are rethrown unchecked, so the caller learns
     * when the tag was not saved.
     */
    public void save(Tag tag) {
        try {
            createOrUpdate(tag);
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }
}
