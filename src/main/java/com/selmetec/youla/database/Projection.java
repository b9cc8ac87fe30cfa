/*
 * Collects column names for a query projection, each optionally qualified by a table name, and
 * returns them as an array.
 */
package com.selmetec.youla.database;

import java.util.ArrayList;
import java.util.List;

public final class Projection {

    private List<String> mProjectionFields = new ArrayList<>();

    public Projection addField(String f) {
        return addField(null, f);
    }

    public Projection addField(String tableName, String fieldName) {
        // With table "t" and field "c" the entry becomes "t.c"; a null table leaves the field name
        // as given.
        mProjectionFields.add(tableName != null ? tableName + "." + fieldName : fieldName);
        return this;
    }

    String[] projection() {
        // An empty list yields null instead of an empty array, which Android query methods read as
        // all columns.
        return mProjectionFields.size() == 0 ? null : mProjectionFields.toArray(new String[mProjectionFields.size()]);
    }

    public static Projection fromArray(String[] array) {
        Projection projection = new Projection();
        for (String item : array) {
            projection.addField(item);
        }
        return projection;
    }

}
