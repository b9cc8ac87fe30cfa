/*
 * Writes the display_phone flag of a settings JSON object into ContentValues under its mapped
 * field name.
 */
package com.selmetec.youla.database.models;

import android.content.ContentValues;

import com.selmetec.youla.database.parser.Parser;

import org.json.JSONObject;

final class SettingsParserCase extends Parser.ParserCase {
    @Override
    public String getCaseKey() {
        return "settings";
    }

    @Override
    public void parse(ContentValues values, Object object) {
        // Any other object type is ignored, leaving values unchanged.
        if (object instanceof JSONObject) {
            JSONObject settings = (JSONObject)object;
            values.put(getFieldName("display_phone"), settings.optBoolean("display_phone"));
        }
    }
}
