/*
 * Parses one value into ContentValues, naming each column as the case key followed by the field
 * key.
 */
package com.selmetec.youla.base.database.api.utils;

import android.content.ContentValues;

public abstract class ParserCase {
    public abstract void parse(ContentValues values, Object value);

    public abstract String getCaseKey();

    public String getFieldName(String key) {
        return getCaseKey() + key;
    }
}
