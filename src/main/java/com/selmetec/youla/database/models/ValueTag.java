/*
 * Defines the value-tag table and turns the tags nested in a JSON array of values into rows for
 * it. parseTags copies each value's id into every tag under "value_id" and then runs Parser.parse
 * with ALL_KEYS. ALL_KEYS lists value_id, so the link survives parsing. orderParser maps "order"
 * into local_order, as in FieldTree.
 */
package com.selmetec.youla.database.models;

import android.content.ContentValues;
import android.net.Uri;

import com.selmetec.youla.database.CreateTableBuilder;
import com.selmetec.youla.database.parser.Parser;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ValueTag extends YModel {

    @Override
    protected void onAddFields(CreateTableBuilder builder) {
        builder
                .addIntColumn("local_id", true, true)
                .addStringColumn("id", 100, false)
                .addStringColumn("value", 100, false)
                .addLongColumn("local_order")
                .addStringColumn("value_id", 100, false)
                .addStringColumn(FIELDS.imageUrl, 100, false)
        ;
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
        keys.add("value");
        keys.add("value_id");
        keys.add(orderParser.getCaseKey());
        keys.add(Image.parserCase.getCaseKey());
        return keys;
    }

    /**
     * For example, [{"id": "v1", "tags_list": [{"id": "t1"}]}] gives one row for tag t1 with
     * value_id v1. Non-object items, values without tags_list, a tags_list that is not an array
     * and non-object tags are all skipped. tag.put writes value_id into the caller's own JSON
     * objects.
     */
    public static List<ContentValues> parseTags(JSONArray valuesArray) throws JSONException {
        List<ContentValues> result = new ArrayList<>();
        for (int iii=0; iii<valuesArray.length(); iii++){
            JSONObject value = valuesArray.optJSONObject(iii);
            if (value != null && value.has("tags_list")){
                JSONArray tagsArray = value.optJSONArray("tags_list");
                String valueId = value.optString("id");
                for (int jjj=0; tagsArray != null && jjj<tagsArray.length(); jjj++){
                    JSONObject tag = tagsArray.optJSONObject(jjj);
                    if (tag != null){
                        tag.put("value_id", valueId);
                        result.add(Parser.parse(tag, ValueTag.ALL_KEYS));
                    }
                }
            }
        }
        return result;
    }

    public static final class URI {
        public static final Uri valueTagUri = Uri.parse("value_tag");
    }
    public static final class FIELDS {
        public static final String imageUrl = Image.parserCase.getFieldName("url");
    }
}
