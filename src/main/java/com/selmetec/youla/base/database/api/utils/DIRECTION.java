/*
 * Sort directions, each carrying the SQL keyword with a leading space so that SortOrder can append
 * it directly after a column name.
 */
package com.selmetec.youla.base.database.api.utils;

public enum DIRECTION {
    ASC(" ASC"),
    DESC(" DESC");

    String direction;

    DIRECTION(String direction) {
        this.direction = direction;
    }
}
