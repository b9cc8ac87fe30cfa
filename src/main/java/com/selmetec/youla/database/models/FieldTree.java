/*
 * Defines the fields-tree table, whose rows hold an id, an entity_id, an optional parent_id, a
 * type and an order, plus three relative URIs. ALL_KEYS names the accepted JSON keys. orderParser
 * moves the JSON "order" value into the local_order column.
 */
package com.selmetec.youla.database.models;

import android.content.ContentValues;

import com.selmetec.youla.database.CreateTableBuilder;
import com.selmetec.youla.database.parser.Parser;

import java.util.HashSet;

public final class FieldTree extends YModel {

    public static final class URI {
        public static final android.net.Uri treeUri = android.net.Uri.parse("fields_tree");

        public static final android.net.Uri listUri = android.net.Uri.parse("fields_list");
        public static final android.net.Uri categoriesUri = android.net.Uri.parse("categories");
    }

    public static final Parser.ParserCase orderParser = new Parser.ParserCase() {
        @Override
        public String getCaseKey() {
            return "order";
        }

        @Override
        public void parse(ContentValues values, Object value) {
            values.put("local_order", (int) value);
        }
    };

    public static final HashSet<String> ALL_KEYS = buildKeys();

    private static HashSet<String> buildKeys() {
        HashSet<String> keys = new HashSet<>();
        keys.add("id");
        keys.add("entity_id");
        keys.add("parent_id");
        keys.add(orderParser.getCaseKey());
        keys.add("type");
        return keys;
    }

    @Override
    protected void onAddFields(CreateTableBuilder builder) {
        builder.addStringColumn("id", 100)
                .addLongColumn   ("entity_id")
                .addStringColumn("parent_id", 100, false)
                .addLongColumn   ("local_order")
                .addStringColumn("type", 100, false)
        ;
    }

}
