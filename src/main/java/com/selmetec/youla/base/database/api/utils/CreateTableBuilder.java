/*
 * Assembles a CREATE TABLE statement as a string. The constructor opens it with the quoted table
 * name, the add methods append column definitions and constraints one after another, and
 * convertToString closes the parenthesis. All the typed helpers go through addField, which owns
 * the comma logic, and then may append NOT NULL, DEFAULT or ON CONFLICT text right after it.
 * Because the text is appended in call order, each extra clause belongs to the column written just
 * before it.
 */
package com.selmetec.youla.base.database.api.utils;

public final class CreateTableBuilder {
    private final StringBuilder sql;
    /**
     * Becomes true after the first column, so that later columns are preceded by ", ".
     */
    private boolean hasFields = false;

    public CreateTableBuilder(String tableName) {
        sql = new StringBuilder();

        sql.append("CREATE TABLE \"");
        sql.append(tableName);
        sql.append("\" (");
    }

    public CreateTableBuilder addBooleanField(String name) {
        addField(CreateTableBuilder.TYPES.BOOLEAN, name, 0, false, false, false);
        // Appended after addField so that it lands in the same column definition; the next column
        // will write its own leading comma.
        sql.append(" NOT NULL DEFAULT 0 ");
        return this;
    }

    /**
     * Writes its own " , " without checking or setting hasFields, so at least one column must come
     * first. For example, addIntegerField("a") followed by addFK("a","t","id") yields a INTEGER ,
     * FOREIGN KEY(a) REFERENCES t(id) ON DELETE CASCADE. With SQLite foreign keys enabled,
     * deleting the referenced row deletes matching rows here.
     */
    public CreateTableBuilder addFK(String fromColumn, String table, String toColumn) {
        sql.append(" , ");

        sql.append("FOREIGN KEY(").append(fromColumn).append(") REFERENCES ").append(table).append("(").append(toColumn).append(")")
                .append(" ON DELETE CASCADE ");

        return this;
    }

    /**
     * Clauses are always written in the order name, type, length, PRIMARY KEY, AUTOINCREMENT,
     * UNIQUE. For example, ("INTEGER","id",0,true,true,false) gives id INTEGER PRIMARY KEY
     * AUTOINCREMENT. SQLite accepts AUTOINCREMENT only on an INTEGER PRIMARY KEY.
     */
    public CreateTableBuilder addField(String type, String name, int length, boolean primaryKey, boolean autoincrement, boolean unique) {
        if (hasFields) {
            sql.append(", ");
        }

        sql.append(name);
        sql.append(" ");
        sql.append(type);

        // A length of zero or less leaves out the size, so ("VARCHAR","n",500,...) gives n VARCHAR
        // (500) and a length of 0 gives n VARCHAR.
        if (length > 0) {
            sql.append(" (");
            sql.append(length);
            sql.append(")");
        }

        if (primaryKey) {
            sql.append(" PRIMARY KEY");
        }

        if (autoincrement) {
            sql.append(" AUTOINCREMENT");
        }

        if (unique) {
            sql.append(" UNIQUE");
        }

        hasFields = true;

        return this;
    }

    /**
     * The conflict clause follows whatever constraint addField wrote last. With unique true, the
     * column reads ... UNIQUE ON CONFLICT REPLACE when onConflict is "REPLACE".
     */
    public CreateTableBuilder addFieldWithOnConflictResolution(String type, String name, int length, boolean primaryKey, boolean autoincrement, boolean unique, String onConflict) {
        addField(type, name, length, primaryKey, autoincrement, unique);

        sql.append(" ON CONFLICT ").append(onConflict);

        return this;
    }

    public CreateTableBuilder addIntegerField(String name) {
        return addField(CreateTableBuilder.TYPES.INTEGER, name, 0, false, false, false);
    }

    public CreateTableBuilder addRealField(String name) {
        addField(CreateTableBuilder.TYPES.REAL, name, 0, false, false, false);
        // append(0) writes the digit 0, so the column becomes REAL NOT NULL DEFAULT 0.
        sql.append(" NOT NULL DEFAULT ").append(0).append(" ");
        return this;
    }

    public CreateTableBuilder addTextField(String name) {
        return addField(CreateTableBuilder.TYPES.TEXT, name, 0, false, false, false);
    }

    public CreateTableBuilder addVarcharField(String name, int length, boolean unique) {
        return addField(CreateTableBuilder.TYPES.VARCHAR, name, length, false, false, unique);
    }

    public CreateTableBuilder addVarcharFieldPrimaryKey(String name, int length) {
        return addField(CreateTableBuilder.TYPES.VARCHAR, name, length, true, false, false);
    }

    /**
     * Appends the closing parenthesis to the shared buffer, so a second call would add another
     * one; call it once, after the last column or foreign key.
     */
    public String convertToString() {
        sql.append(")");

        return sql.toString();
    }


    /**
     * SQLite gives these declared type names their affinities: VARCHAR maps to TEXT affinity and
     * BOOLEAN to NUMERIC, so booleans are stored as 0 and 1.
     */
    public static final class TYPES {
        public static final String INTEGER = "INTEGER";
        public static final String VARCHAR = "VARCHAR";
        public static final String REAL = "REAL";
        public static final String TEXT = "TEXT";
        public static final String BOOLEAN = "BOOLEAN";
    }


    /**
     * For example, ("count", 5) yields count INTEGER NOT NULL DEFAULT 5, so inserts that omit the
     * column store 5.
     */
    public CreateTableBuilder addIntegerField(String name, int defaultValue) {
        addField(CreateTableBuilder.TYPES.INTEGER, name, 0, false, false, false);
        sql.append(" NOT NULL DEFAULT ").append(defaultValue).append(" ");
        return this;
    }


    public CreateTableBuilder addVarcharField(String name, int length, boolean unique, String onConflict) {
        addFieldWithOnConflictResolution(CreateTableBuilder.TYPES.VARCHAR, name, length, false, false, unique, onConflict);

        return this;
    }


    public CreateTableBuilder addBooleanField(String name, boolean notNull) {
        addField(CreateTableBuilder.TYPES.BOOLEAN, name, 0, false, false, false);

        // The constraint is written only when notNull is false; passing true leaves the column
        // nullable and without a default.
        if(!notNull)
            sql.append(" NOT NULL DEFAULT 0 ");

        return this;
    }

    /**
     * This overload is the one the analytics models use for their autoincrementing id keys.
     */
    public CreateTableBuilder addIntegerField(String name, boolean primaryKey, boolean autoIncrement) {
        return addField(CreateTableBuilder.TYPES.INTEGER, name, 0, primaryKey, autoIncrement, false);
    }
}
