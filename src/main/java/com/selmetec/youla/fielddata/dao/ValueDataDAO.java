/*
 * Persists a ValueData together with its child rows. The static save first walks the reference
 * tags and the disable-on-select integers, handing each to its own DAO with this value as parent.
 * Only then does it create or update the value row itself.
 */
package com.selmetec.youla.fielddata.dao;

import com.selmetec.youla.fielddata.IntegerData;
import com.selmetec.youla.fielddata.ReferenceTagData;
import com.selmetec.youla.fielddata.ValueData;
import com.selmetec.youla.fielddata.database.DatabaseHelper;
import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.support.ConnectionSource;

import java.sql.SQLException;
import java.util.List;

public class ValueDataDAO extends BaseDaoImpl<ValueData, Long> {
    public ValueDataDAO(ConnectionSource connectionSource, Class<ValueData> dataClass) throws SQLException {
        super(connectionSource, dataClass);
    }

    public static ValueData saveToDatabase(DatabaseHelper helper, ValueData valueData) throws SQLException {
        // A null or empty collection is skipped, so a value without tags or integers writes only
        // its own row.
        if(valueData.getReferenceTags() != null && !valueData.getReferenceTags().isEmpty()) {
            for (ReferenceTagData referenceTagData : valueData.getReferenceTags())
                ReferenceTagDataDAO.saveToDatabase(helper, referenceTagData, valueData);
        }

        if(valueData.getDisableOnSelect() != null && !valueData.getDisableOnSelect().isEmpty())
            for (IntegerData integerData : valueData.getDisableOnSelect())
                IntegerDataDAO.saveToDatabase(helper, integerData, valueData);

        // The method is static, so it reaches the cached DAO through the helper; the same object
        // it was given is returned.
        helper.getValueDataDAO().createOrUpdateValueData(valueData);
        return valueData;
    }

    public int createOrUpdateValueData(ValueData valueData) throws SQLException{
        // createOrUpdate inserts when the id is not stored yet and updates otherwise; the number
        // of changed rows is returned.
        return createOrUpdate(valueData).getNumLinesChanged();
    }

    public List<ValueData> getAll() throws SQLException{
        return queryForAll();
    }
}
