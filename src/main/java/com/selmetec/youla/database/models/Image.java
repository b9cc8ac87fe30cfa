/*
 * Defines the image table and the parser cases that copy image JSON into ContentValues: one for a
 * single image object, one for an images array, and one for an icon whose url is read from its and
 * key. The table keeps a local_id column beside the remote id, plus related object, order, network
 * flag and progress columns.
 */
package com.selmetec.youla.database.models;

import android.content.ContentValues;
import android.net.Uri;

import com.selmetec.youla.database.CreateTableBuilder;
import com.selmetec.youla.database.parser.Parser;

import java.util.HashSet;

import org.json.JSONObject;

public final class Image extends YModel {

    static {
        generateKeys();
    }

    private static HashSet<String> generateKeys() {
        HashSet<String> strings = new HashSet<>();
        strings.add("id");
        strings.add("url");
        return strings;
    }

    @Override
    protected void onAddFields(CreateTableBuilder builder) {
        builder.addIntegerField("local_id", true, true);
        builder.addVarcharField("id", 100, true);
        builder.addVarcharField("related_obj_id", 100, false);
        builder.addVarcharField("additional_related_obj_id", 100, false);
        builder.addIntegerField("related_obj_type");
        builder.addBooleanField("is_network");
        builder.addIntegerField("local_order");
        builder.addIntegerField("progress");
        builder.addVarcharField("url", 100, false);
    }

    /**
     * Returns the url field when the string parses as a JSON object, or the string itself
     * otherwise. Example: {"url":"a.jpg"} gives a.jpg, plain a.jpg gives a.jpg, and {} gives an
     * empty string.
     */
    public static String getUrlFromJSON(String string) {
        try {
            return new JSONObject(string).optString("url");
        } catch (Exception e) {
            return string;
        }
    }

    public static Parser.ParserCase parserCase = new Parser.ParserCase() {

        @Override
        public void parse(ContentValues cv, Object object) {
            // Values that are not JSON objects leave cv unchanged.
            if (object instanceof JSONObject) {
                JSONObject image = (JSONObject) object;
                cv.put(getFieldName("id"), image.optString("id"));
                cv.put(getFieldName("url"), image.optString("url"));
            }
        }

        @Override
        public String getCaseKey() {
            return "image";
        }
    };

    public static Parser.ArrayParserCase arrayParserCase = new Parser.ArrayParserCase() {

        @Override
        public void parseItem(ContentValues cv, int index, Object object) {
            // Each array element must be a JSONObject; the index is passed with each key to
            // getFieldName so every element gets its own entries.
            JSONObject img = ((JSONObject) object);
            cv.put(getFieldName("id", index), img.optString("id"));
            cv.put(getFieldName("url", index), img.optString("url"));
        }

        @Override
        public String getCaseKey() {
            return "images";
        }

        // Reports 20 as this case's maximum item count.
        @Override
        public int getMaxCount() {
            return 20;
        }
    };

    public static final Parser.ParserCase iconParserCase = new Parser.ParserCase() {

        @Override
        public void parse(ContentValues cv, Object object) {
            JSONObject icon = (JSONObject) object;
            // Without a url key the icon writes nothing.
            if (icon.has("url")){
                cv.put(getFieldName("url"), icon.optJSONObject("url").optString("and"));
            }
        }

        @Override
        public String getCaseKey() {
            return "icon";
        }
    };

    public static final class URI {
        public static final Uri IMAGE_LIST = Uri.parse("images");
        public static final Uri IMAGE = Uri.parse("image");
    }

    @Override
    public String getTableName() {
        return "image";
    }
}
