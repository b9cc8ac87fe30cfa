/*
 * Subclasses supply their column definitions and, optionally, index SQL. createTable builds and
 * runs the CREATE TABLE statement, then runs each index statement in array order. dropTable
 * removes the table and raises no error if it does not exist.
 */
package com.selmetec.youla.base.database.api.model;

import android.database.sqlite.SQLiteDatabase;

import com.selmetec.youla.base.database.api.utils.CreateTableBuilder;

/*
 * YModel представляет собой базовый класс, дающий описание сущности,
 * которая хранится в БД.
 * */


public abstract class YModel {
    public final static String MIGRATION_DIR = "db_migration";

    protected abstract void onAddFields(CreateTableBuilder builder);
    protected String[] onAddIndexes(){
        return null;
    }

    public void createTable(SQLiteDatabase db) {
        CreateTableBuilder tableBuilder = new CreateTableBuilder(getTableName());
        onAddFields(tableBuilder);
        db.execSQL(tableBuilder.convertToString());
        String[] indexes = onAddIndexes();
        if (indexes != null) {
            for (String indexSQL : indexes) {
                db.execSQL(indexSQL);
            }
        }
    }

    public void dropTable(SQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS " + getTableName());
    }

    public String getTableName() {
        // The runtime subclass's simple name, e.g. "UserProduct" for that subclass, so each
        // subclass gets its own table.
        return this.getClass().getSimpleName();
    }
}
