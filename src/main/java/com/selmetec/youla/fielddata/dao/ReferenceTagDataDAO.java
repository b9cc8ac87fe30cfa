/*
 * Saves ReferenceTagData rows together with their tag id children. A public overload attaches the
 * item to a field or a value. The shared save then writes each tag id with this item as parent
 * before writing the item itself.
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
import java.util.ArrayList;
import java.util.List;

public class ReferenceTagDataDAO extends BaseDaoImpl<ReferenceTagData, Long> {
    public ReferenceTagDataDAO(ConnectionSource connectionSource, Class<ReferenceTagData> dataClass) throws SQLException {
        super(connectionSource, dataClass);
    }

    public static ReferenceTagData saveToDatabase(final DatabaseHelper databaseHelper, ReferenceTagData referenceTagData, FieldData parent) throws
            SQLException {
        referenceTagData.setFieldData(parent);
        return saveToDatabase(databaseHelper, referenceTagData);
    }

    public static ReferenceTagData saveToDatabase(final DatabaseHelper databaseHelper, ReferenceTagData referenceTagData, ValueData parent) throws
            SQLException {
        referenceTagData.setValueData(parent);
        return saveToDatabase(databaseHelper, referenceTagData);
    }

    /**
     * The tag ids must be non-null, because copying a null collection throws NullPointerException
     * before anything is written. An empty collection writes only the item. After saving, the
     * collection is replaced by the plain list that was written.
     */
    public static ReferenceTagData saveToDatabase(final DatabaseHelper databaseHelper, ReferenceTagData referenceTagData) throws SQLException {
        List<IntegerData> integerDataList = new ArrayList<>(referenceTagData.getTagIds());
        for (int i = 0; i < integerDataList.size(); i++)
            IntegerDataDAO.saveToDatabase(databaseHelper, integerDataList.get(i), referenceTagData);
        referenceTagData.setTagIds(integerDataList);

        databaseHelper.getReferenceTagDataDAO().createReferenceTagData(referenceTagData);
        return referenceTagData;
    }

    /**
     * Inserts or updates by id and returns the number of rows changed as reported by
     * createOrUpdate.
     */
    public int createReferenceTagData(ReferenceTagData data) throws SQLException {
        return createOrUpdate(data).getNumLinesChanged();
    }

    public List<ReferenceTagData> getAll() throws SQLException {
        return queryForAll();
    }
}
