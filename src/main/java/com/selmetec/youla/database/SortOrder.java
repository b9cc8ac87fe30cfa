/*
 * Builds an ORDER BY string from field and direction pairs, separated by commas after the first.
 * Each field can be qualified by a table. sortOrder() returns null until a field has been added.
 */
package com.selmetec.youla.database;

public final class SortOrder {

    private StringBuilder mSortOrderStringBuilder;
    private boolean mNotFirst = false;

    public SortOrder() {
        mSortOrderStringBuilder = new StringBuilder();
    }

    public SortOrder addBy(String table, String field, DIRECTION direction) {
        if (mNotFirst) {
            mSortOrderStringBuilder.append(", ");
        }

        if (table != null) {
            mSortOrderStringBuilder.append(table).append(".");
        }

        // The direction keyword is appended directly after the field; no separator is added here.
        mSortOrderStringBuilder.append(field)
            .append(direction.sqlKeyword);

        mNotFirst = true;
        return this;
    }

    public SortOrder addBy(String field, DIRECTION direction) {
        return addBy(null, field, direction);
    }

    public String sortOrder() {
        return mNotFirst ? mSortOrderStringBuilder.toString() : null;
    }
}
