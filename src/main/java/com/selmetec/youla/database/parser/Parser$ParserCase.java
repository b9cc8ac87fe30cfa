/*
 * Base for handlers that write one parsed value into ContentValues under keys built from key().
 */
package com.selmetec.youla.database.parser;

import android.content.ContentValues;

public abstract class Parser$ParserCase {
    public abstract String key();

    public abstract void apply(ContentValues values, Object value);

    public String prefixed(String str) {
        return key() + str;
    }
}
