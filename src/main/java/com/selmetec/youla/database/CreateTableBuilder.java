/*
 * Builds a CREATE TABLE statement for SQLite as a string, one column at a time, with each add
 * method returning the builder for chaining. Every column form goes through addField, which writes
 * the name, type, optional length and key or uniqueness flags; constraints such as NOT NULL
 * DEFAULT or ON CONFLICT are appended right after it. convertToString closes the column list and
 * returns the text, so it must come last. The table name is double-quoted while column names are
 * written as given.
 */
package com.selmetec.youla.database;

public final class CreateTableBuilder {
    /**
     * Lets addField write a comma before every column except the first.
     */
    private boolean gotFirstField = false;
    private StringBuilder stringBuilder = new StringBuilder();
    public CreateTableBuilder(String tableName) {
        stringBuilder.append("CREATE TABLE \"").append(tableName).append("\" (");
    }

    public CreateTableBuilder addTextField(String fieldName) {
        addField("TEXT", fieldName, 0, false, false, false);
        return this;
    }

    public CreateTableBuilder addBooleanField(String fieldName) {
        addField("BOOLEAN", fieldName, 0, false, false, false);
        // This lands after addField's output but before the next column's comma, because the
        // separator is written at the start of the following column; addBooleanField("a") then
        // addTextField("b") gives a BOOLEAN NOT NULL DEFAULT 0 , b TEXT.
        stringBuilder.append(" NOT NULL DEFAULT 0 ");
        return this;
    }

    public CreateTableBuilder addBooleanField(String fieldName, boolean isNullable) {
        addField("BOOLEAN", fieldName, 0, false, false, false);
        // With isNullable true the column is plain BOOLEAN and may hold NULL; otherwise it matches
        // the one-argument form.
        if (!isNullable) stringBuilder.append(" NOT NULL DEFAULT 0 ");
        return this;
    }

    public CreateTableBuilder addVarcharFieldPrimaryKey(String fieldName, int length) {
        addField("VARCHAR", fieldName, length, true, false, false);
        return this;
    }

    public CreateTableBuilder addVarcharField(String fieldName, int length, boolean isUnique) {
        addField("VARCHAR", fieldName, length, false, false, isUnique);
        return this;
    }

    /**
     * onConflictResolution is written verbatim after ON CONFLICT, so it must be a clause SQLite
     * accepts, such as REPLACE or IGNORE.
     */
    public CreateTableBuilder addVarcharField(String fieldName, int length, boolean isUnique, String onConflictResolution) {
        addFieldWithOnConflictResolution("VARCHAR", fieldName, length, false, false, isUnique, onConflictResolution);
        return this;
    }

    public CreateTableBuilder addIntegerField(String fieldName) {
        addField("INTEGER", fieldName, 0, false, false, false);
        return this;
    }

    public CreateTableBuilder addIntegerField(String fieldName, int defaultValue) {
        addField("INTEGER", fieldName, 0, false, false, false);
        // addIntegerField("n", 5) gives n INTEGER NOT NULL DEFAULT 5 followed by a space.
        stringBuilder.append(" NOT NULL DEFAULT ").append(defaultValue).append(" ");
        return this;
    }

    public CreateTableBuilder addIntegerField(String fieldName, boolean isIdField, boolean isAutoincrementField) {
        addField("INTEGER", fieldName, 0, isIdField, isAutoincrementField, false);
        return this;
    }


    /**
     * Writes in a fixed order: separator, name, type, optional length, then PRIMARY KEY,
     * AUTOINCREMENT and UNIQUE; addField("INTEGER", "id", 0, true, true, false) as the first
     * column writes id INTEGER PRIMARY KEY AUTOINCREMENT.
     */
    public CreateTableBuilder addField(String fieldType, String fieldName, int length, boolean isIdField, boolean isAutoincrementField, boolean isUnique) {
        if (gotFirstField) stringBuilder.append(", ");

        stringBuilder.append(fieldName)
                .append(" ")
                .append(fieldType);
        // Only a positive length is written, as " (20)" for 20; a length of 0 or less leaves the
        // type bare.
        if (length > 0) stringBuilder.append(" (").append(length).append(")");

        if (isIdField) stringBuilder.append(" PRIMARY KEY");
        if (isAutoincrementField) stringBuilder.append(" AUTOINCREMENT");
        if (isUnique) stringBuilder.append(" UNIQUE");
        gotFirstField = true;
        return this;
    }

    public CreateTableBuilder addFieldWithOnConflictResolution(
            String fieldType, String fieldName, int length, boolean isIdField, boolean isAutoincrementField, boolean isUnique, String onConflictResolution) {
        addField(fieldType, fieldName, length, isIdField, isAutoincrementField, isUnique);
        // The clause follows the last flag that addField wrote, which is UNIQUE when isUnique is
        // true.
        stringBuilder.append(" ON CONFLICT ").append(onConflictResolution);
        return this;
    }

    /**
     * The column forms the newer table models call; each writes the same SQL as its field form.
     */
    /**
     * A column with no declared type; SQLite keeps each value as it is written.
     */
    public CreateTableBuilder addColumn(String fieldName) {
        return addField("", fieldName, 0, false, false, false);
    }

    public CreateTableBuilder addIntColumn(String fieldName, boolean isIdField, boolean isAutoincrementField) {
        return addIntegerField(fieldName, isIdField, isAutoincrementField);
    }

    public CreateTableBuilder addLongColumn(String fieldName) {
        // Stored as INTEGER, SQLite's type for whole numbers up to 64 bits, with no default and no
        // NOT NULL.
        return addIntegerField(fieldName);
    }

    public CreateTableBuilder addDoubleColumn(String fieldName) {
        // Nullable REAL with no default, unlike addRealField, which adds NOT NULL DEFAULT 0.
        return addField("REAL", fieldName, 0, false, false, false);
    }

    public CreateTableBuilder addBooleanColumn(String fieldName) {
        return addBooleanField(fieldName);
    }

    /**
     * Unlike addBooleanColumn(String), the caller picks the default, so 1 gives BOOLEAN NOT NULL
     * DEFAULT 1.
     */
    public CreateTableBuilder addBooleanColumn(String fieldName, int defaultValue) {
        addField("BOOLEAN", fieldName, 0, false, false, false);
        stringBuilder.append(" NOT NULL DEFAULT ").append(defaultValue).append(" ");
        return this;
    }

    public CreateTableBuilder addTextColumn(String fieldName) {
        return addTextField(fieldName);
    }

    public CreateTableBuilder addTextColumn(String fieldName, int length, boolean isUnique) {
        return addField("TEXT", fieldName, length, false, false, isUnique);
    }

    public CreateTableBuilder addStringColumn(String fieldName, int length) {
        return addVarcharField(fieldName, length, false);
    }

    public CreateTableBuilder addStringColumn(String fieldName, int length, boolean isUnique) {
        return addVarcharField(fieldName, length, isUnique);
    }

    public CreateTableBuilder addStringColumn(String fieldName, int length, boolean isUnique, String onConflictResolution) {
        return addVarcharField(fieldName, length, isUnique, onConflictResolution);
    }

    public CreateTableBuilder addRealField(String fieldName) {
        addField("REAL", fieldName, 0, false, false, false);
        stringBuilder.append(" NOT NULL DEFAULT ").append(0).append(" ");
        return this;
    }

    /**
     * Appends ")" to the same buffer, so the builder is finished after this call.
     */
    public String convertToString() {
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
