/*
 * Empty generic base over ORMLite's BaseDaoImpl, constructed with neither a connection source nor
 * a data class.
 */
package com.selmetec.youla.database.dao;

import com.j256.ormlite.dao.BaseDaoImpl;

import java.sql.SQLException;

public class CustomDao<T, ID> extends BaseDaoImpl<T, ID> {

    protected CustomDao() throws SQLException {
        super(null);
    }
}
