/*
 * Handles the "recipient" case by passing both arguments unchanged to User.recipientParserCase, so
 * recipient fields are filled exactly as that case does.
 */
package com.selmetec.youla.database.models;

import android.content.ContentValues;

import com.selmetec.youla.database.parser.Parser;

final class RecipientParserCase extends Parser.ParserCase {
    @Override
    public String getCaseKey() {
        return "recipient";
    }

    @Override
    public void parse(ContentValues values, Object object) {
        User.recipientParserCase.parse(values, object);
    }
}
