/*
 * Saves IntegerData rows, which hang off a field, a value or a reference tag. Each public overload
 * sets one parent reference on the item and then goes through the shared private save, which
 * writes by id with createOrUpdate.
 */
package com.selmetec.youla.fielddata.dao;

import com.selmetec.youla.fielddata.FieldData;
import com.selmetec.youla.fielddata.IntegerData;
import com.selmetec.youla.fielddata.ReferenceTagData;
import com.selmetec.youla.fielddata.ValueData;
import com.selmetec.youla.fielddata.database.DatabaseHelper;
import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.support.ConnectionSource;

import java.sql.SQLException;
import java.util.List;

public class IntegerDataDAO extends BaseDaoImpl<IntegerData, Integer> {
    public IntegerDataDAO(ConnectionSource connectionSource, Class<IntegerData> dataClass) throws SQLException {
        super(connectionSource, dataClass);
    }

    /**
     * Sets only the field parent; a value or reference-tag parent already on the item stays as it
     * was.
     */
    public static IntegerData saveToDatabase(final DatabaseHelper databaseHelper, IntegerData integerData, FieldData parent) throws
            SQLException {
        integerData.setFieldData(parent);
        return saveToDatabase(databaseHelper, integerData);
    }

    public static IntegerData saveToDatabase(final DatabaseHelper databaseHelper, IntegerData integerData, ValueData parent) throws SQLException {
        integerData.setValueData(parent);
        return saveToDatabase(databaseHelper, integerData);
    }

    public static IntegerData saveToDatabase(final DatabaseHelper databaseHelper, IntegerData integerData, ReferenceTagData parent) throws
            SQLException {
        integerData.setReferenceTagData(parent);
        return saveToDatabase(databaseHelper, integerData);
    }

    /**
     * Returns the same instance it was given, after the DAO from databaseHelper has written it.
     */
    private static IntegerData saveToDatabase(final DatabaseHelper databaseHelper, IntegerData integerData) throws SQLException {
        databaseHelper.getIntegerDataDAO().createIntegerData(integerData);
        return integerData;
    }

    /**
     * Inserts or updates by id; the change count from createOrUpdate is discarded.
     */
    public void createIntegerData(IntegerData data) throws SQLException {
        createOrUpdate(data);
    }

    public List<IntegerData> getAllIntegerData() throws SQLException {
        return queryForAll();
    }
}
