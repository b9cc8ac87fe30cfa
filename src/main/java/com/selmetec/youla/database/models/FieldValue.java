/*
 * Defines the field-value table: id, name, field type, description, an is_filterable flag, slug_id
 * and an image URL column. Alongside it come its URI, the JSON keys it accepts in ALL_KEYS, and a
 * parser case that turns "is_filterable" into 0 or 1.
 */
package com.selmetec.youla.database.models;

import android.content.ContentValues;
import android.net.Uri;

import com.selmetec.youla.database.CreateTableBuilder;
import com.selmetec.youla.database.parser.Parser;

import java.util.HashSet;

public final class FieldValue extends YModel {

    public static final class URI {
        public static final Uri fieldsUri = Uri.parse("fields");
    }

    /**
     * The name comes from Image.parserCase, so it matches the image column used by ProductField
     * and ValueTag.
     */
    public static final class FIELDS {
        public static final String imageUrl = Image.parserCase.getFieldName("url");
    }

    public static final Parser.ParserCase filterableParser = new Parser.ParserCase() {
        @Override
        public String getCaseKey() {
            return "is_filterable";
        }

        @Override
        public void parse(ContentValues values, Object value) {
            values.put("is_filterable", value instanceof Boolean && ((boolean) value) ? 1 : 0);
        }
    };

    public static final HashSet<String> ALL_KEYS = buildKeys();

    private static HashSet<String> buildKeys() {
        HashSet<String> keys = new HashSet<>();
        keys.add("id");
        keys.add("name");
        keys.add("description");
        keys.add("field_type");
        keys.add("slug_id");
        keys.add(filterableParser.getCaseKey());
        // The image is accepted as one nested object under Image.parserCase's case key; its "url"
        // maps to the FIELDS.imageUrl column.
        keys.add(Image.parserCase.getCaseKey());
        return keys;
    }

    @Override
    protected void onAddFields(CreateTableBuilder builder) {
        builder
                .addIntColumn("id", true, false)
                .addStringColumn("name", 100, false)
                .addStringColumn("field_type", 100, false)
                .addStringColumn("description", 100, false)
                .addBooleanColumn("is_filterable", 0)
                .addStringColumn("slug_id", 100, false)
                .addStringColumn(FIELDS.imageUrl, 1000, false)
        ;
    }
}
