/*
 * ORMLite DAO for recent searches that logs and swallows database errors, reporting them as false
 * or as an empty list.
 */
package com.selmetec.youla.fielddata.dao;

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
     * Inserts or updates by id and returns false when that fails, for example when a new item
     * repeats an address already stored.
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

    public List<RecentSearchItem> getAll() {
        try {
            QueryBuilder<RecentSearchItem, Long> builder = queryBuilder();
            // Sorted descending by the generated id. On error the returned empty list is
            // immutable.
            builder.orderBy("id", false);
            return builder.query();
        } catch (SQLException e) {
            e.printStackTrace();
            return Collections.emptyList();
        }
    }
}
