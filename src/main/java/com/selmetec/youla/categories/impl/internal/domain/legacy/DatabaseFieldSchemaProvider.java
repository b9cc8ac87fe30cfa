/*
 * Reads the stored field schema for a load URL from the local database through the helper's goal
 * DAO and wraps it in a request result, so a stored schema comes back in the same shape as a
 * network load. A failed SQL query yields null instead of an exception.
 */
package com.selmetec.youla.categories.impl.internal.domain.legacy;

import androidx.annotation.Nullable;

import com.selmetec.youla.categories.api.data.CategoryRequestResult;
import com.selmetec.youla.fielddata.FieldData;
import com.selmetec.youla.fielddata.database.DatabaseHelper;

import java.sql.SQLException;
import java.util.List;

class DatabaseFieldSchemaProvider extends FieldSchemaProvider {
    DatabaseHelper databaseHelper;

    public DatabaseFieldSchemaProvider(DatabaseHelper databaseHelper) {
        this.databaseHelper = databaseHelper;
    }

    @Nullable
    public List<FieldData> loadFromDatabase(String loadUrl) {
        // The URL sits in the inherited loadedUrls set only while the query runs. It is removed
        // again both after success and after an SQLException.
        this.loadedUrls.add(loadUrl);

        List<FieldData> response;
        try {
            response = databaseHelper.getGoalDAO().getByLoadUrl(loadUrl);
        } catch (SQLException e) {
            response = null;
        }
        this.loadedUrls.remove(loadUrl);

        return response;
    }

    @Override
    public CategoryRequestResult<List<FieldData>> loadFields(String loadUrl) {
        List<FieldData> result = loadFromDatabase(loadUrl);
        CategoryRequestResult<List<FieldData>> categoryRequestResult = new CategoryRequestResult<>();
        categoryRequestResult.setLoadUrl(loadUrl);
        categoryRequestResult.addAll(result);
        return categoryRequestResult;
    }
}
