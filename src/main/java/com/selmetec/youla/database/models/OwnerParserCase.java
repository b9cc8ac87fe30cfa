/*
 * Handles the "owner" case by passing both arguments unchanged to User.ownerParserCase, so owner
 * fields are filled exactly as that case does.
 */
package com.selmetec.youla.database.models;

import android.content.ContentValues;

import com.selmetec.youla.database.parser.Parser;

/**
 * Owner
 */
final class OwnerParserCase extends Parser.ParserCase {
    @Override
    public String getCaseKey() {
        return "owner";
    }

    @Override
    public void parse(ContentValues values, Object object) {
        User.ownerParserCase.parse(values, object);
    }
}
