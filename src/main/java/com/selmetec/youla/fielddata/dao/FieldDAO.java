/*
 * Stores and loads trees of FieldData, where a field may hold child fields, values, reference tags
 * and disable-on-select ids. Saving walks the tree depth-first, gives each child its parent and
 * links values through FieldValueData join rows. Loading queries fields by load_url, widget or
 * parent id, then, within one batch, fills each non-section field's value list from those join
 * rows and recurses through section fields. The two saveFieldDataList overloads wipe either the
 * whole database or one load_url before writing.
 */
package com.selmetec.youla.fielddata.dao;

import android.text.TextUtils;

import com.selmetec.youla.fielddata.FieldData;
import com.selmetec.youla.fielddata.FieldValueData;
import com.selmetec.youla.fielddata.IntegerData;
import com.selmetec.youla.fielddata.ReferenceTagData;
import com.selmetec.youla.fielddata.ValueData;
import com.selmetec.youla.fielddata.database.DatabaseHelper;
import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.support.ConnectionSource;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FieldDAO extends BaseDaoImpl<FieldData, Long> {
    DatabaseHelper databaseHelper;

    public FieldDAO(ConnectionSource connectionSource, Class<FieldData> dataClass, DatabaseHelper helper) throws SQLException {
        super(connectionSource, dataClass);
        databaseHelper = helper;
    }

    /**
     * Mutates and returns the same list. Fields whose widget is "section" get no values
     * themselves; their children are processed instead and stored back. A section whose child list
     * is null makes the nested loop throw NullPointerException.
     */
    private List<FieldData> addValueData(List<FieldData> fieldDatas) throws SQLException {
        for (FieldData data : fieldDatas) {
            if (TextUtils.equals(data.getWidget(), "section")) {
                List<FieldData> dataList = addValueData(data.getFieldDataList());
                data.setFieldDataList(dataList);
            } else {
                applyValueData(data);
            }
        }
        return fieldDatas;
    }

    private void applyValueData(FieldData data) throws SQLException {
        if (data == null) return;

        // Subquery that selects the value ids joined to this field; ORMLite compares field_data_id
        // against the field's id.
        QueryBuilder<FieldValueData, Long> fieldQueryBuilder = databaseHelper.getFieldValueDAO().queryBuilder();
        fieldQueryBuilder.selectColumns("value_data_id");
        fieldQueryBuilder.where().eq("field_data_id", data);

        QueryBuilder<ValueData, Long> valueQueryBuilder = databaseHelper.getValueDataDAO().queryBuilder();
        // Loads the ValueData rows whose id is in that set and replaces any list already on the
        // field; a field with no join rows gets an empty list.
        valueQueryBuilder.where().in("id", fieldQueryBuilder);

        data.setValueDataList(valueQueryBuilder.query());
    }

    /**
     * The parent is set first so the field row records it. Values, reference tags and integer ids
     * are saved before the field itself, and children then recurse with this field as parent. The
     * field is written last through createOrUpdate. Null or empty collections are skipped.
     */
    public static FieldData saveToDatabase(final DatabaseHelper databaseHelper, FieldData fieldData, FieldData parent) throws SQLException {
        fieldData.setFieldData(parent);

        if (fieldData.getParams() != null) {
            WidgetConfigDAO.saveToDatabase(databaseHelper, fieldData.getParams(), fieldData);
        }

        if (fieldData.getValueDataList() != null && !fieldData.getValueDataList().isEmpty()) {
            List<ValueData> list = new ArrayList<>(fieldData.getValueDataList());
            ValueData valueData;
            for (int i = 0; i < list.size(); i++) {
                valueData = list.get(i);
                ValueDataDAO.saveToDatabase(databaseHelper, valueData);

                // One join row per value; createIfNotExists skips pairs already stored, so saving
                // a field again adds no duplicates.
                databaseHelper.getFieldValueDAO().createIfNotExists(new FieldValueData(fieldData, valueData));
            }

            // Replaces the collection with the plain list that was saved.
            fieldData.setValueDataList(list);
        }
        if (fieldData.getReferenceTagDataList() != null && !fieldData.getReferenceTagDataList().isEmpty()) {
            List<ReferenceTagData> list = new ArrayList<>(fieldData.getReferenceTagDataList());
            for (int i = 0; i < list.size(); i++)
                ReferenceTagDataDAO.saveToDatabase(databaseHelper, list.get(i), fieldData);

            fieldData.setReferenceTagDataList(list);
        }
        if (fieldData.getDisableOnSelect() != null && !fieldData.getDisableOnSelect().isEmpty()) {
            List<IntegerData> list = new ArrayList<>(fieldData.getDisableOnSelect());
            for (int i = 0; i < list.size(); i++)
                IntegerDataDAO.saveToDatabase(databaseHelper, list.get(i), fieldData);

            fieldData.setDisableOnSelect(list);
        }
        if (fieldData.getFieldDataList() != null && !fieldData.getFieldDataList().isEmpty()) {
            for (FieldData data : fieldData.getFieldDataList())
                saveToDatabase(databaseHelper, data, fieldData);
        }

        databaseHelper.getGoalDAO().saveGoal(fieldData);

        return fieldData;
    }

    /**
     * Returns all stored fields in no set order, without their value lists filled.
     */
    public List<FieldData> getAllGoal() throws SQLException {
        return queryForAll();
    }

    /**
     * Returns the fields for one load_url, sorted by order ascending, with values filled in one
     * batch. Any SQLException yields null without logging, unlike getByWidget, which prints the
     * error.
     */
    public List<FieldData> getByLoadUrl(String loadUrl) {
        try {
            QueryBuilder<FieldData, Long> fieldQueryBuilder = queryBuilder();
            fieldQueryBuilder.where().eq("load_url", loadUrl);
            fieldQueryBuilder.orderBy("order", true);

            List<FieldData> fieldDatas = fieldQueryBuilder.query();
            return callBatchTasks(() -> addValueData(fieldDatas));
        } catch (SQLException e) {
            return null;
        }
    }

    public List<FieldData> getByWidget(String widget) {
        try {
            QueryBuilder<FieldData, Long> fieldQueryBuilder = queryBuilder();
            fieldQueryBuilder.where().eq("widget", widget);
            fieldQueryBuilder.orderBy("order", true);

            List<FieldData> fieldDatas = fieldQueryBuilder.query();
            return callBatchTasks(() -> addValueData(fieldDatas));
        } catch (SQLException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Returns the children of the field with the given id, with values filled. A missing id
     * returns a new empty list, while a database error returns an immutable empty list, so callers
     * must not add to the error result.
     */
    public List<FieldData> getChildsById(long id) {
        List<FieldData> list;
        try {
            FieldData fieldData = queryForId(id);

            if (fieldData != null) {
                List<FieldData> fieldDatas = fieldData.getFieldDataList();

                list = callBatchTasks(() -> addValueData(fieldDatas));
            } else {
                list = new ArrayList<>();
            }
        } catch (SQLException ex) {
            ex.printStackTrace();
            list = Collections.emptyList();
        }
        return list;
    }

    public void saveFieldDataList(List<FieldData> fieldDataList) {
        try {
            // Clears the whole database first, so this replaces all stored data. A null list
            // leaves the database empty. The clear runs in the batch's transaction, so a failed
            // save rolls it back.
            callBatchTasks(() -> {
                databaseHelper.clearDatabase();

                if (fieldDataList != null)
                    for (FieldData fieldData : fieldDataList)
                        saveToDatabase(databaseHelper, fieldData, null);
                return null;
            });
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Inserts or updates by id and returns the number of rows changed as reported by
     * createOrUpdate.
     */
    public int saveGoal(FieldData fieldData) throws SQLException {
        return createOrUpdate(fieldData).getNumLinesChanged();
    }

    public void saveFieldDataList(String parentUrl, List<FieldData> fieldDataList) {
        try {
            // Deletes rows whose load_url equals parentUrl, in the batch's transaction, so a failed
            // save rolls the delete back; the error is printed.
            callBatchTasks(() -> {
                DeleteBuilder<FieldData, Long> deleteBuilder = deleteBuilder();
                deleteBuilder.where().eq("load_url", parentUrl);
                deleteBuilder.delete();

                // Each item is saved as a root with a null parent; a null list only deletes.
                if (fieldDataList != null)
                    for (FieldData fieldData : fieldDataList)
                        saveToDatabase(databaseHelper, fieldData, null);
                return null;
            });
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }
}
