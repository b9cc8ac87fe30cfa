/*
 * Builds a CREATE INDEX statement as text: the constructor writes the quoted index and table
 * names, addIndexField appends the column list, and toString closes it.
 */
package com.selmetec.youla.base.database.api.utils;

public final class CreateIndexBuilder {
    private final StringBuilder sql;
    /**
     * True means no column has been written yet; the first addIndexField clears it so that every
     * later column is preceded by a comma.
     */
    private boolean hasFields = true;

    public CreateIndexBuilder(String indexName, String tableName) {
        sql = new StringBuilder();

        sql.append("CREATE INDEX \"");
        sql.append(indexName);
        sql.append("\" on \"");
        sql.append(tableName);
        sql.append("\" (");
    }

    public CreateIndexBuilder addIndexField(String field) {
        if (!hasFields) {
            sql.append(", ");
        }

        sql.append(field);
        hasFields = false;

        return this;
    }

    /**
     * Each call appends another ")" to the shared buffer, so call it once after all fields. For
     * example, fields a and b on index "i" of table "t" give CREATE INDEX "i" on "t" (a, b).
     */
    @Override
    public String toString() {
        sql.append(")");

        return sql.toString();
    }
}
