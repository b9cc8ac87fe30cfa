/*
 * Collects the column names for a content query. A column may be qualified with its table, and
 * toArray turns the list into the projection array that YCursor passes to ContentResolver.query.
 */
package com.selmetec.youla.base.database.api.utils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public final class Projection {
    private final List<String> columns;

    public Projection() {
        this.columns = new ArrayList<>();
    }

    public static Projection fromArray(String[] array) {
        Projection p = new Projection();

        for (String column : array) {
            p.addField(column);
        }

        return p;
    }

    /**
     * Returns null rather than an empty array when no column was added, and ContentResolver treats
     * a null projection as all columns.
     */
    String[] toArray() {
        if (columns.size() == 0) {
            return null;
        }

        return columns.toArray(new String[columns.size()]);
    }

    public Projection addField(@NonNull String field) {
        return addField(null, field);
    }

    public Projection addField(@Nullable String table, @NonNull String field) {
        // A non-null table yields a qualified name, for example ("e","id") gives e.id.
        columns.add(table != null ? table + "." + field : field);

        return this;
    }
}
