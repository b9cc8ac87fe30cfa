/*
 * Base for SQLite table models. The table name is the runtime class's simple name. createTable
 * gets columns from the subclass through onAddFields, runs the built CREATE statement, and then
 * runs any index statements from onAddIndexes. dropTable removes the table if it exists.
 */
package com.selmetec.youla.database.models;

import android.database.sqlite.SQLiteDatabase;

import com.selmetec.youla.database.CreateTableBuilder;

public abstract class YModel {
    public void dropTable(SQLiteDatabase sqLiteDatabase) {
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS " + getTableName());
    }

    public void createTable(SQLiteDatabase sqLiteDatabase) {
        CreateTableBuilder createTableBuilder = new CreateTableBuilder(getTableName());
        onAddFields(createTableBuilder);
        sqLiteDatabase.execSQL(createTableBuilder.convertToString());

        // Indexes run only after the table exists. A null array skips this step.
        String[] sqlIndex = onAddIndexes();
        if (sqlIndex != null) {
            for (String indexString : sqlIndex) {
                sqLiteDatabase.execSQL(indexString);
            }
        }
    }

    protected abstract void onAddFields(CreateTableBuilder tableBuilder);

    protected String[] onAddIndexes() {
        return null;
    }

    public String getTableName() {
        // Renaming a subclass renames its table. For example, Review gives "Review".
        return getClass().getSimpleName();
    }
}
