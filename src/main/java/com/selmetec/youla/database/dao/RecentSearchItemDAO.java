/*
 * Reads and saves recent search entries, turning database errors into empty or false results after
 * printing them.
 */
package com.selmetec.youla.database.dao;

import com.selmetec.youla.fielddata.RecentSearchItem;
import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.support.ConnectionSource;

import java.sql.SQLException;
import java.util.Collections;
import java.util.List;

public class RecentSearchItemDAO extends BaseDaoImpl<RecentSearchItem, Long> {

    public RecentSearchItemDAO(ConnectionSource connectionSource, Class<RecentSearchItem> dataClass) throws SQLException {
        super(connectionSource, dataClass);
    }

    /**
     * Highest id first; on error it returns an immutable empty list.
     */
    public List<RecentSearchItem> getAll() {
        try {
            QueryBuilder<RecentSearchItem, Long> queryBuilder = queryBuilder();
            queryBuilder.orderBy("id", false);
            return queryBuilder.query();
        } catch (SQLException e) {
            e.printStackTrace();
            return Collections.emptyList();
        }
    }

    /**
     * Inserts or updates by id; true means the call succeeded, false that a SQLException was
     * caught and printed.
     */
    public boolean add(RecentSearchItem item) {
        try {
            createOrUpdate(item);
            return true;
        } catch (SQLException e) {
            e.printStackTrace();
            return false;
        }
    }
}
