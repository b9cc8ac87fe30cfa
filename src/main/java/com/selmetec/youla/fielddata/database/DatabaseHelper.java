/*
 * Opens the app's ORMLite SQLite database and hands out one DAO per table. Each getter builds its
 * DAO on first call and caches it in a field. close releases the connection and clears every
 * cached DAO, so the next getter builds a fresh one. The schema is never migrated: any version
 * change drops all tables and recreates them. clearDatabase reuses that path with -1 versions, so
 * recent searches survive while everything else is wiped.
 */
package com.selmetec.youla.fielddata.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.selmetec.youla.fielddata.FieldData;
import com.selmetec.youla.fielddata.FieldValueData;
import com.selmetec.youla.fielddata.IntegerData;
import com.selmetec.youla.fielddata.Params;
import com.selmetec.youla.fielddata.RecentSearchItem;
import com.selmetec.youla.fielddata.ReferenceTagData;
import com.selmetec.youla.fielddata.Tag;
import com.selmetec.youla.fielddata.ValueData;
import com.selmetec.youla.fielddata.dao.FieldDAO;
import com.selmetec.youla.fielddata.dao.FieldValueDAO;
import com.selmetec.youla.fielddata.dao.IntegerDataDAO;
import com.selmetec.youla.fielddata.dao.RecentSearchItemDAO;
import com.selmetec.youla.fielddata.dao.ReferenceTagDataDAO;
import com.selmetec.youla.fielddata.dao.TagDAO;
import com.selmetec.youla.fielddata.dao.ValueDataDAO;
import com.selmetec.youla.fielddata.dao.WidgetConfigDAO;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;

public class DatabaseHelper extends OrmLiteSqliteOpenHelper {

    private static final String DATABASE_NAME = "youla.ormlite.db";    // имя файла базы данных

    /**
     * Raising this number makes the next open run onUpgrade, which deletes all stored data.
     */
    private static final int DATABASE_VERSION = 9;                                                 // версию базы данных

    /**
     * Cached DAOs stay null until their getter first runs, and become null again after close.
     */
    private FieldDAO goalDAO = null;
    private WidgetConfigDAO widgetConfigDAO = null;
    private IntegerDataDAO integerDataDAO = null;
    private ReferenceTagDataDAO referenceTagDataDAO = null;
    private ValueDataDAO valueDataDAO = null;
    private TagDAO tagDAO;
    private FieldValueDAO fieldValueDAO;
    private RecentSearchItemDAO recentSearchItemDAO = null;

    public DatabaseHelper(Context context) {
        super( context, DATABASE_NAME, null, DATABASE_VERSION );
    }

    public void clearDatabase() throws SQLException{
        // No SQLiteDatabase is passed, since onUpgrade only forwards it to onCreate, and both work
        // through the connection source.
        onUpgrade( null, getConnectionSource(), -1, -1 );
    }

    @Override
    public void close() {
        // Super is closed first. Nulling the fields afterwards makes each getter create its DAO
        // again on next use.
        super.close();
        goalDAO = null;
        widgetConfigDAO = null;
        integerDataDAO = null;
        referenceTagDataDAO = null;
        valueDataDAO = null;
        tagDAO = null;
        fieldValueDAO = null;
        recentSearchItemDAO = null;
    }

    /**
     * Creates the DAO on the first call and returns that same instance until close.
     */
    public FieldValueDAO getFieldValueDAO() throws SQLException{
        if( fieldValueDAO == null) {
            fieldValueDAO = new FieldValueDAO( getConnectionSource() );
        }

        return fieldValueDAO;
    }

    public FieldDAO getGoalDAO() throws SQLException{
        if( goalDAO == null) {
            // This DAO alone also receives the helper itself.
            goalDAO = new FieldDAO( getConnectionSource(), FieldData.class, this );
        }

        return goalDAO;
    }

    public IntegerDataDAO getIntegerDataDAO() throws SQLException{
        if( integerDataDAO == null) {
            integerDataDAO = new IntegerDataDAO( getConnectionSource(), IntegerData.class );
        }

        return integerDataDAO;
    }

    public RecentSearchItemDAO getRecentSearchItemDAO() throws SQLException {
        if (recentSearchItemDAO == null) {
            recentSearchItemDAO = new RecentSearchItemDAO(getConnectionSource(), RecentSearchItem.class);
        }

        return recentSearchItemDAO;
    }

    public ReferenceTagDataDAO getReferenceTagDataDAO() throws SQLException{
        if( referenceTagDataDAO == null) {
            referenceTagDataDAO = new ReferenceTagDataDAO( getConnectionSource(), ReferenceTagData.class );
        }

        return referenceTagDataDAO;
    }

    public TagDAO getTagDAO() throws SQLException{
        if( tagDAO == null) {
            tagDAO = new TagDAO( getConnectionSource(), Tag.class );
        }

        return tagDAO;
    }

    public ValueDataDAO getValueDataDAO() throws SQLException{
        if( valueDataDAO == null) {
            valueDataDAO = new ValueDataDAO( getConnectionSource(), ValueData.class );
        }

        return valueDataDAO;
    }

    public WidgetConfigDAO getWidgetConfigDAO() throws SQLException {
        if( widgetConfigDAO == null ){
            widgetConfigDAO = new WidgetConfigDAO( getConnectionSource(), Params.class);
        }

        return widgetConfigDAO;
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource) {
        try {
            // Plain createTable is used for the tables that onUpgrade always drops beforehand.
            TableUtils.createTable(connectionSource, FieldData.class);
            TableUtils.createTable(connectionSource, Params.class);
            TableUtils.createTable(connectionSource, ValueData.class);
            TableUtils.createTable(connectionSource, IntegerData.class);
            TableUtils.createTable(connectionSource, ReferenceTagData.class);
            TableUtils.createTable(connectionSource, Tag.class);
            TableUtils.createTable(connectionSource, FieldValueData.class);
            // IfNotExists is needed because clearDatabase leaves this table in place and then runs
            // onCreate.
            TableUtils.createTableIfNotExists(connectionSource, RecentSearchItem.class);
        }
        catch( SQLException e ){
            // Failures are rethrown unchecked because the overridden signature cannot declare
            // SQLException.
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        try {
            // The true flag makes each drop ignore errors, so a table that is absent does not stop
            // the wipe.
            TableUtils.dropTable( connectionSource, FieldData.class, true );
            TableUtils.dropTable( connectionSource, Params.class, true);
            TableUtils.dropTable( connectionSource, ValueData.class, true);          // удаляем таблицу
            TableUtils.dropTable( connectionSource, IntegerData.class, true);
            TableUtils.dropTable( connectionSource, ReferenceTagData.class, true);
            TableUtils.dropTable( connectionSource, Tag.class, true);
            TableUtils.dropTable( connectionSource, FieldValueData.class, true);
            // clearDatabase() passes -1 and keeps the recent searches
            if (newVersion != -1) {
                // On a real version change, for example to 9, recent searches are dropped as well.
                TableUtils.dropTable(connectionSource, RecentSearchItem.class, true);
            }

            // After the drops, every table is built again from the current entity classes, so the
            // schema matches the code while all dropped data is lost.
            onCreate(sqLiteDatabase, connectionSource);                                        // создаем новую
        }
        catch( SQLException e ){
            throw new RuntimeException( e );
        }
    }
}
