/*
 * Manages the app's SQLite database through ORMLite: it sets the file name and schema version,
 * creates the tables for the field-data models and recent searches, and rebuilds them when the
 * version changes. An upgrade moves no rows; it drops the tables and recreates them through
 * onCreate. clearDatabase reuses that path with -1 versions, which keeps the recent-search table
 * and its rows. The DAO getters create each DAO on first use and cache it until close() discards
 * them all.
 */
package com.selmetec.youla.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.selmetec.youla.database.dao.FieldDAO;
import com.selmetec.youla.database.dao.FieldValueDAO;
import com.selmetec.youla.database.dao.IntegerDataDAO;
import com.selmetec.youla.database.dao.RecentSearchItemDAO;
import com.selmetec.youla.database.dao.ReferenceTagDataDAO;
import com.selmetec.youla.database.dao.TagDAO;
import com.selmetec.youla.database.dao.ValueDataDAO;
import com.selmetec.youla.database.dao.WidgetConfigDAO;
import com.selmetec.youla.database.models.fielddata.FieldData;
import com.selmetec.youla.database.models.fielddata.FieldValueData;
import com.selmetec.youla.database.models.fielddata.IntegerData;
import com.selmetec.youla.database.models.fielddata.Params;
import com.selmetec.youla.fielddata.RecentSearchItem;
import com.selmetec.youla.database.models.fielddata.ReferenceTagData;
import com.selmetec.youla.database.models.fielddata.Tag;
import com.selmetec.youla.database.models.fielddata.ValueData;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;

public class DatabaseHelper extends OrmLiteSqliteOpenHelper {
    /**
     * Raising this number makes the open helper run onUpgrade on existing databases, which wipes
     * every field-data table.
     */
    private static final int DATABASE_VERSION = 8;

    private FieldDAO goalDAO = null;
    private WidgetConfigDAO widgetConfigDAO = null;
    private IntegerDataDAO integerDataDAO = null;
    private ReferenceTagDataDAO referenceTagDataDAO = null;
    private ValueDataDAO valueDataDAO = null;
    private RecentSearchItemDAO recentSearchItemDAO = null;
    private TagDAO tagDAO;
    private FieldValueDAO fieldValueDAO;

    public DatabaseHelper(Context ctx) {
        super(ctx, "youla.ormlite.db", null, DATABASE_VERSION);
    }


    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        try {
            TableUtils.createTable(connectionSource, FieldData.class);
            TableUtils.createTable(connectionSource, Params.class);
            TableUtils.createTable(connectionSource, ValueData.class);
            TableUtils.createTable(connectionSource, IntegerData.class);
            TableUtils.createTable(connectionSource, ReferenceTagData.class);
            TableUtils.createTable(connectionSource, Tag.class);
            TableUtils.createTable(connectionSource, FieldValueData.class);
            // Uses the if-not-exists form because clearDatabase reaches onCreate without dropping
            // this table, and the plain form would fail on a table that already exists.
            TableUtils.createTableIfNotExists(connectionSource, RecentSearchItem.class);
        } catch (SQLException exception) {
            // SQLException is rethrown unchecked because the overridden signature cannot declare
            // it.
            throw new RuntimeException(exception);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, ConnectionSource cs, int oldVer, int newVer) {
        try {
            // The third argument tells ORMLite to ignore errors, so a table missing from an older
            // schema does not stop the rebuild.
            TableUtils.dropTable(cs, FieldData.class, true);
            TableUtils.dropTable(cs, Params.class, true);
            TableUtils.dropTable(cs, ValueData.class, true);
            TableUtils.dropTable(cs, IntegerData.class, true);
            TableUtils.dropTable(cs, ReferenceTagData.class, true);
            TableUtils.dropTable(cs, Tag.class, true);
            TableUtils.dropTable(cs, FieldValueData.class, true);
            // clearDatabase passes -1, so a real version change drops recent searches but a clear
            // keeps them.
            if (newVer != -1) {
                TableUtils.dropTable(cs, RecentSearchItem.class, true);
            }
            // onCreate uses only the connection source, so the null database passed by
            // clearDatabase is never touched.
            onCreate(db, cs);
        } catch (SQLException exception) {
            throw new RuntimeException(exception);
        }
    }

    /**
     * Empties all field-data tables by recreating them and leaves recent searches in place; SQL
     * failures come out of onUpgrade as RuntimeException.
     */
    public void clearDatabase() throws SQLException {
        onUpgrade(null, getConnectionSource(), -1, -1);
    }

    /**
     * Builds the DAO over the Params table on the first call and returns the cached one after
     * that.
     */
    public WidgetConfigDAO getWidgetConfigDAO() throws SQLException {
        if (widgetConfigDAO == null) {
            widgetConfigDAO = new WidgetConfigDAO(getConnectionSource(), Params.class);
        }
        return widgetConfigDAO;
    }

    /**
     * Returns a FieldDAO over the FieldData table, built once and cached.
     */
    public FieldDAO getGoalDAO() throws SQLException {
        if (goalDAO == null) {
            goalDAO = new FieldDAO(getConnectionSource(), FieldData.class);
        }
        return goalDAO;
    }

    public IntegerDataDAO getIntegerDataDAO() throws SQLException {
        if (integerDataDAO == null) {
            integerDataDAO = new IntegerDataDAO(getConnectionSource(), IntegerData.class);
        }
        return integerDataDAO;
    }

    public ReferenceTagDataDAO getReferenceTagDataDAO() throws SQLException {
        if (referenceTagDataDAO == null) {
            referenceTagDataDAO = new ReferenceTagDataDAO(getConnectionSource(), ReferenceTagData.class);
        }
        return referenceTagDataDAO;
    }

    public ValueDataDAO getValueDataDAO() throws SQLException {
        if (valueDataDAO == null) {
            valueDataDAO = new ValueDataDAO(getConnectionSource(), ValueData.class);
        }
        return valueDataDAO;
    }

    public RecentSearchItemDAO getRecentSearchItemDAO() throws SQLException {
        if (recentSearchItemDAO == null) {
            recentSearchItemDAO = new RecentSearchItemDAO(getConnectionSource(), RecentSearchItem.class);
        }
        return recentSearchItemDAO;
    }


    public TagDAO getTagDAO() throws SQLException {
        if (tagDAO == null) {
            tagDAO = new TagDAO(getConnectionSource(), Tag.class);
        }
        return tagDAO;
    }

    public FieldValueDAO getFieldValueDAO() throws SQLException {
        // Unlike the other getters, this one passes only the connection source and no model class.
        if (fieldValueDAO == null) fieldValueDAO = new FieldValueDAO(getConnectionSource());
        return fieldValueDAO;
    }

    /**
     * Clearing the cached DAOs means each getter builds a new DAO on its next call after close.
     */
    @Override
    public void close() {
        super.close();

        goalDAO = null;
        widgetConfigDAO = null;
        integerDataDAO = null;
        referenceTagDataDAO = null;
        valueDataDAO = null;
        recentSearchItemDAO = null;
        tagDAO = null;
        fieldValueDAO = null;
    }
}
