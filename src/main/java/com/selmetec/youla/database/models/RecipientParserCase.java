package com.selmetec.youla.database.models;

import android.content.ContentValues;

import com.selmetec.youla.database.parser.Parser;

final class RecipientParserCase extends Parser.ParserCase {
    @Override
    public String key() {
        return "recipient";
    }

    @Override
    public void apply(ContentValues values, Object object) {
        // Same mapping as OwnerParserCase, with the "recipient" prefix instead.
        User.putUserValues(values, object, key());
    }
}
