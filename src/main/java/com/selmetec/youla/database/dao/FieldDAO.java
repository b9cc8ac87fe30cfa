/*
 * Stores and loads form field definitions through ORMLite, each FieldData holding nested fields
 * and a list of ValueData options. Saves replace either the whole database or the rows of one
 * load_url inside callBatchTasks, then write each item through its own saveToDatabase. Reads query
 * FieldData rows, then walk them with addValueData, which recurses into section widgets and fills
 * each other field's values from the FieldValueData link table. Failures are caught, and reads
 * then return an empty list or null depending on the method.
 */
package com.selmetec.youla.database.dao;

import android.text.TextUtils;

import com.selmetec.youla.database.DatabaseHelper;
import com.selmetec.youla.database.models.fielddata.FieldData;
import com.selmetec.youla.database.models.fielddata.FieldValueData;
import com.selmetec.youla.database.models.fielddata.ValueData;
import com.selmetec.youla.database.ormlitetest.HelperFactory;
import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.support.ConnectionSource;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FieldDAO extends BaseDaoImpl<FieldData, Long> {

    public FieldDAO(ConnectionSource connectionSource, Class<FieldData> dataClass) throws SQLException {
        super(connectionSource, dataClass);
    }

    /**
     * Returns the rows changed as reported by createOrUpdate, which inserts when the id is absent
     * and updates otherwise.
     */
    public int saveGoal(FieldData goal) throws SQLException {
        Dao.CreateOrUpdateStatus status = createOrUpdate(goal);
        return status.getNumLinesChanged();
    }

    /**
     * Clears the database through the helper before saving, so only the given items are written
     * after the clear; a null list only clears.
     */
    public void saveFieldDataList(List<FieldData> data) {
        DatabaseHelper helper = HelperFactory.getHelper();
        try {
            // The clear runs in the batch's transaction, so a failed save rolls it back.
            callBatchTasks(() -> {
                helper.clearDatabase();
                if (data != null) {
                    for (FieldData item : data) {
                        item.saveToDatabase(null);
                    }
                }
                return null;
            });
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads the row with the given id and returns its nested field list with values attached; an
     * unknown id gives a new empty list, and a database error gives an immutable empty list.
     */
    public List<FieldData> getChildsById(long id) {
        try {
            FieldData fieldData = queryForId(id);
            if (fieldData != null) {
                List<FieldData> list = fieldData.getFieldDataList();
                return callBatchTasks(() -> addValueData(list));
            } else {
                return new ArrayList<>();
            }
        } catch (SQLException e) {
            e.printStackTrace();
            return Collections.emptyList();
        }
    }

    /**
     * Returns fields with the given widget, ascending by the order column, each with its values
     * attached; on error it prints the exception and returns null, so callers must check for null.
     */
    public List<FieldData> getByWidget(String widget) {
        try {
            QueryBuilder<FieldData, Long> qb = queryBuilder();
            qb.where().eq("widget", widget);
            qb.orderBy("order", true);
            // The query runs before the batch; only the value loading happens inside
            // callBatchTasks.
            final List<FieldData> query = qb.query();
            return callBatchTasks(() -> {
                return addValueData(query);
            });
        } catch (SQLException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Removes rows whose load_url equals loadUrl, then saves
     * the new list. On an error the delete is rolled back and the error printed.
     */
    public void saveFieldDataList(String loadUrl, List<FieldData> data) {
        HelperFactory.getHelper();
        try {
            callBatchTasks(() -> {
                // Deletes only rows whose load_url matches, unlike the other saveFieldDataList,
                // which clears the whole database.
                DeleteBuilder<FieldData, Long> delete = deleteBuilder();
                delete.where().eq("load_url", loadUrl);
                delete.delete();
                if (data != null) {
                    for (FieldData item : data) {
                        item.saveToDatabase(null);
                    }
                }
                return null;
            });
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same as getByWidget but filtered on load_url, and the exception is not printed before null
     * is returned.
     */
    public List<FieldData> getByLoadUrl(String loadUrl) {
        try {
            QueryBuilder<FieldData, Long> qb = queryBuilder();
            qb.where().eq("load_url", loadUrl);
            qb.orderBy("order", true);
            final List<FieldData> query = qb.query();
            return callBatchTasks(() -> {
                return addValueData(query);
            });
        } catch (SQLException e) {
            return null;
        }
    }

    /**
     * Finds the ValueData rows linked to one field in two steps: a subquery selects value_data_id
     * from the link table where field_data_id is this field, and the outer query loads ValueData
     * whose id is in that set. A field with no links gets an empty list; a null field is skipped.
     */
    private void applyValueData(FieldData data) throws SQLException {
        if (data != null) {
            QueryBuilder<FieldValueData, Long> qbRso = HelperFactory.getHelper().getFieldValueDAO().queryBuilder();
            qbRso.selectColumns("value_data_id");
            // ORMLite compares a foreign column against the object's id, so passing the FieldData
            // itself matches its id.
            qbRso.where().eq("field_data_id", data);
            QueryBuilder<ValueData, Long> qbSo = HelperFactory.getHelper().getValueDataDAO().queryBuilder();
            qbSo.where().in("id", qbRso);
            // No ordering is applied, so the value list follows whatever order the database
            // returns.
            data.setValueDataList(qbSo.query());
        }
    }

    // Sections carry nested fields, which get their values recursively
    private List<FieldData> addValueData(List<FieldData> query) throws SQLException {
        // Mutates the given list in place and returns it. Example: [section{A, B}, C] gives A, B
        // and C their values, while the section itself gets none.
        for (FieldData data : query) {
            if (TextUtils.equals(data.getWidget(), "section")) {
                data.setFieldDataList(addValueData(data.getFieldDataList()));
            } else {
                applyValueData(data);
            }
        }
        return query;
    }

}
