/*
 * Subclasses OrmLite's BaseDaoImpl for one data class; create passes the row straight to the base
 * implementation and returns its result.
 */
package com.selmetec.youla.base.database.api.dao;

import com.j256.ormlite.dao.BaseDaoImpl;

import java.sql.SQLException;

public class CustomDao<T, ID> extends BaseDaoImpl<T, ID> {
    protected CustomDao(Class<T> dataClass) throws SQLException {
        super(dataClass);
    }

    @Override
    public int create(T data) throws SQLException {
        return super.create(data);
    }

}
