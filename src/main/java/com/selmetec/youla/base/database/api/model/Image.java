/*
 * Describes image rows linked to a related object and supplies three parser cases that copy id and
 * url values from JSON into ContentValues under names produced by getFieldName. parserCase handles
 * a single "image" object, and arrayParserCase handles each entry of an "images" array together
 * with its index. iconParserCase reads the url nested inside an "icon" object. onAddFields
 * declares the columns, including ones no parser here fills, such as order and progress.
 */
package com.selmetec.youla.base.database.api.model;

import android.content.ContentValues;
import android.net.Uri;

import com.selmetec.youla.base.database.api.utils.ArrayParserCase;
import com.selmetec.youla.base.database.api.utils.CreateTableBuilder;
import com.selmetec.youla.base.database.api.utils.ParserCase;

import java.util.HashSet;

import org.json.JSONObject;

@SuppressWarnings("Duplicates")
public final class Image extends YModel {
    public static final String TABLE = "image";

    @Override public String getTableName() {
        return TABLE;
    }

    /**
     * Lists only the id and url keys that the parser cases write.
     */
    public static final HashSet<String> KEY_SET = generateKeys();

    private static HashSet<String> generateKeys(){
        HashSet<String> keys = new HashSet<>();
        keys.add(FIELDS.ID);
        keys.add(FIELDS.URL);
        return keys;
    }

    public static ParserCase parserCase = new ParserCase() {
        @Override public String getCaseKey() {
            return "image";
        }

        // Anything that is not a JSONObject, null included, leaves cv unchanged; missing keys are
        // stored as "".
        @Override public void parse(ContentValues cv, Object obj) {
            if (obj instanceof JSONObject) {
                JSONObject json = (JSONObject) obj;
                cv.put(getFieldName(FIELDS.ID), json.optString(FIELDS.ID));
                cv.put(getFieldName(FIELDS.URL), json.optString(FIELDS.URL));
            }
        }
    };

    public static ArrayParserCase arrayParserCase = new ArrayParserCase() {
        @Override public String getCaseKey() {
            return "images";
        }

        // Each item is cast to JSONObject, so any other type raises ClassCastException. The index
        // i goes to getFieldName so every array entry gets its own pair of keys.
        @Override public void parseItem(ContentValues cv, int i, Object obj) {
            JSONObject json = (JSONObject) obj;
            cv.put(getFieldName(FIELDS.ID, i), json.optString(FIELDS.ID));
            cv.put(getFieldName(FIELDS.URL, i), json.optString(FIELDS.URL));
        }

        @Override public int getMaxCount() {
            return 20;
        }
    };

    public static final ParserCase iconParserCase = new ParserCase() {
        // Writes the url only when the object has a "url" key, taking that nested object's "and"
        // entry in the same way ClaimType does. Otherwise cv gets no url key from this case.
        @Override public void parse(ContentValues cv, Object obj) {
            JSONObject json = (JSONObject) obj;
            if (json.has(FIELDS.URL)) {
                JSONObject urlObject = json.optJSONObject(FIELDS.URL);
                cv.put(getFieldName(FIELDS.URL), urlObject.optString("and"));
            }
        }

        @Override public String getCaseKey() {
            return "icon";
        }
    };

    @Override protected void onAddFields(CreateTableBuilder builder) {
        // local_id comes first and the remote id second, while related_obj_id,
        // additional_related_obj_id and related_obj_type tie the image to its owner. is_network,
        // local_order and progress are not set by any parser case in this class.
        builder
                .addIntegerField(FIELDS.LOCAL_ID, true, true)
                .addVarcharField(FIELDS.ID, 100, true)
                .addVarcharField(FIELDS.RELATED_OBJ_ID, 100, false)
                .addVarcharField(FIELDS.ADDITIONAL_RELATED_OBJ_ID, 100, false)
                .addIntegerField(FIELDS.RELATED_OBJ_TYPE)
                .addBooleanField(FIELDS.IS_NETWORK)
                .addIntegerField(FIELDS.ORDER)
                .addIntegerField(FIELDS.PROGRESS)
                .addVarcharField(FIELDS.URL, 100, false);
    }
    
    public static final class RELATED_OBJ_TYPES{
        public static final String USER = "user";
        public static final String PRODUCT = "product";
        public static final String MESSAGE = "message";
    }

    public static final class FIELDS {
        public static final String LOCAL_ID = "local_id";
        public static final String ID = "id";
        /**
         * ID of related object
         */
        public static final String RELATED_OBJ_ID = "related_obj_id";
        public static final String ADDITIONAL_RELATED_OBJ_ID = "additional_related_obj_id";
        /**
         * Type of related object. Can be:
         *  @see RELATED_OBJ_TYPES
         */
        public static final String RELATED_OBJ_TYPE = "related_obj_type";
        public static final String IS_NETWORK = "is_network";
        /**
         * The column behind this constant is named local_order, not order.
         */
        public static final String ORDER = "local_order";
        public static final String PROGRESS = "progress";
        public static final String URL = "url";
    }

    public static final class URI {
        public static final Uri IMAGE_LIST = Uri.parse("images");
        public static final Uri IMAGE = Uri.parse("image");
    }
}
