/*
 * Reads a stored field list for a scheme URL from the local database. While the read runs, the URL
 * is recorded in this instance's own in-progress set.
 */
package com.selmetec.youla.category;

import com.selmetec.youla.database.models.fielddata.FieldData;
import com.selmetec.youla.database.ormlitetest.HelperFactory;

import java.sql.SQLException;
import java.util.List;

class FieldSchemaLocalCacheProvider extends FieldSchemaProvider {

    /**
     * Returns whatever the DAO returns for the URL, or null when it throws SQLException. Callers
     * treat both null and an empty list as a miss.
     */
    public List<FieldData> loadFieldsAsList(String loadUrl) {
        currentLoads.add(loadUrl);
        List<FieldData> fieldData = null;
        try {
            fieldData = HelperFactory.getHelper().getGoalDAO().getByLoadUrl(loadUrl);
        } catch (SQLException e) {
            // unreadable cache is treated as a miss
        }
        // Runs after the try/catch, so the URL leaves the in-progress set whether or not the query
        // failed.
        currentLoads.remove(loadUrl);
        return fieldData;
    }
}
