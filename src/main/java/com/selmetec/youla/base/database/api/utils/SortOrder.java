/*
 * Builds the ORDER BY text for a content query by joining column and direction pairs with commas.
 */
package com.selmetec.youla.base.database.api.utils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class SortOrder {
    /**
     * Also decides whether sortOrder() returns text or null.
     */
    private boolean hasOrder = false;

    private final StringBuilder sortOrderBuilder;

    public SortOrder() {
        sortOrderBuilder = new StringBuilder();
    }

    public SortOrder addBy(@NonNull String column, @NonNull DIRECTION direction) {
        return addBy(null, column, direction);
    }

    /**
     * A null result leaves the row order up to the provider.
     */
    public String sortOrder() {
        if (hasOrder) {
            return sortOrderBuilder.toString();
        } else {
            return null;
        }
    }


    /**
     * For example, addBy("date",DESC) followed by addBy("t","id",ASC) gives date DESC, t.id ASC.
     */
    public SortOrder addBy(@Nullable String table, @NonNull String column, @NonNull DIRECTION direction) {
        if (hasOrder) {
            sortOrderBuilder.append(", ");
        }

        if (table != null) {
            sortOrderBuilder.append(table).append(".");
        }

        sortOrderBuilder.append(column).append(direction.direction);

        hasOrder = true;

        return this;
    }
}
