/*
 * Flattens JSON objects into Android ContentValues rows and keeps only the keys in a caller's
 * whitelist. A key that matches a registered ParserCase is expanded by that case into prefixed
 * columns. Array cases also add a count column and index-numbered columns, capped at a per-case
 * maximum. Any other value is stored as a Boolean or as its string form, and a few known nulls are
 * replaced with defaults. The case table is built once when the class loads and is shared by every
 * call.
 */
package com.selmetec.youla.database.parser;

import android.content.ContentValues;

import com.selmetec.youla.database.models.DeliveryTexts;
import com.selmetec.youla.database.models.Image;
import com.selmetec.youla.database.models.Location;
import com.selmetec.youla.database.models.Product;
import com.selmetec.youla.database.models.ProductBadge;
import com.selmetec.youla.database.models.ProductCountersToday;
import com.selmetec.youla.database.models.ProductInfo;
import com.selmetec.youla.database.models.ProductSubway;
import com.selmetec.youla.database.models.User;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class Parser {

    public static abstract class ParserCase {
        public abstract void parse(ContentValues values, Object value);
        public abstract String getCaseKey();

        /**
         * A column name is the case key followed by the sub-key, so with a key of img_ the sub-key
         * url becomes img_url.
         */
        public String getFieldName(String key) {
            return getCaseKey() + key;
        }
    }

    public static abstract class ArrayParserCase extends ParserCase {
        public abstract void parseItem(ContentValues values, int index, Object value);
        public abstract int getMaxCount();

        /**
         * The index sits between the key and the sub-key: key img_, index 2 and sub-key url give
         * img_2url.
         */
        public String getFieldName(String key, int index) {
            return getCaseKey() + index + key;
        }

        public String getCountFieldName() {
            return getCaseKey() + "count";
        }

        @Override
        public void parse(ContentValues values, Object value) { //value always is JSONArray
            JSONArray array = (JSONArray) value;

            int count = array.length();

            int max = getMaxCount();

            // Elements beyond the maximum are dropped: seven elements with a maximum of five give
            // a count of 5 and items 0 to 4.
            if (count > max) count = max;

            values.put(getCountFieldName(), count);

            for (int i = 0; i < count; i++) {

                // Null elements are skipped but still counted, so their columns are simply absent
                // from the row.
                if (!array.isNull(i))
                    parseItem(values, i, array.opt(i));
            }

        }

        /**
         * Lists every indexed column this case could write for one sub-key, from index 0 up to
         * getMaxCount() minus one.
         */
        public List<String> generateFields(String key) {
            List<String> fields = new ArrayList<>(getMaxCount());

            for (int i = 0; i < getMaxCount(); i++) {

                fields.add(getFieldName(key, i));

            }

            return fields;
        }
    }

    private static HashMap<String, ParserCase> cases;

    static {
        cases = makeHashMap();
    }

    public static ContentValues[] parseArray(JSONArray array, HashSet<String> fieldsWhiteList) {
        ContentValues[] result;

        if (array != null) {
            int length = array.length();

            result = new ContentValues[length];

            // optJSONObject yields null for a non-object element, and parse turns that into an
            // empty ContentValues, so the result has one entry for each array element.
            for (int i = 0; i < length; i++)
                result[i] = parse(array.optJSONObject(i), fieldsWhiteList);

        } else
            result = new ContentValues[0];

        return result;
    }

    public static ContentValues parse(JSONObject object, HashSet<String> fieldsWhiteList) {

        ContentValues result = new ContentValues();

        if (object != null) {

            Iterator<String> iterator = object.keys();

            while (iterator.hasNext()) {
                String key = iterator.next();

                // fieldsWhiteList must be non-null, and a case is used only if its own key is also
                // in the whitelist.
                if (fieldsWhiteList.contains(key)) {

                    if (!object.isNull(key)) {

                        if (cases.containsKey(key))
                            cases.get(key).parse(result, object.opt(key));
                        else {

                            Object value = object.opt(key);

                            // Numbers and nested values that no case handles are stored as
                            // strings.
                            if (value instanceof Boolean)
                                result.put(key, (Boolean) value);
                            else
                                result.put(key, object.optString(key));
                        }

                    } else {

                        //null fixing
                        if (key.equals("blacklist_date_added")) {

                            // A null blacklist_date_added is stored as 0 instead of being left
                            // out. A null value under any other key except the badge key writes
                            // nothing.
                            result.put("blacklist_date_added", 0);

                        } else if (key.equals(ProductBadge.parserCase.getCaseKey())) {

                            result.put(ProductBadge.parserCase.getFieldName("title"), "");
                            result.put(ProductBadge.parserCase.getFieldName("color_background"), "");
                            result.put(ProductBadge.parserCase.getFieldName("color_text"), "");
                        }

                    }
                }
            }

        }

        return result;
    }

    /**
     * Each case is stored under its own key, so two cases with the same key would leave only the
     * one added later.
     */
    private static HashMap<String, ParserCase> makeHashMap() {

        HashMap<String, ParserCase> cases = new HashMap<>();

        addCaseToHashMap(cases, Image.parserCase);
        addCaseToHashMap(cases, Image.arrayParserCase);

        addCaseToHashMap(cases, Location.parserCase);

        addCaseToHashMap(cases, User.recipientParserCase);
        addCaseToHashMap(cases, User.ownerParserCase);
        addCaseToHashMap(cases, User.authorParserCase);
        addCaseToHashMap(cases, User.userParserCase);

        addCaseToHashMap(cases, Image.iconParserCase);

        addCaseToHashMap(cases, Product.productParserCase);
        addCaseToHashMap(cases, User.settingsParserCase);

        addCaseToHashMap(cases, ProductSubway.parserCase);
        addCaseToHashMap(cases, ProductInfo.parserCase);
        addCaseToHashMap(cases, ProductCountersToday.parserCase);
        addCaseToHashMap(cases, ProductBadge.parserCase);
        addCaseToHashMap(cases, DeliveryTexts.parserCase);

        return cases;
    }

    private static void addCaseToHashMap(HashMap<String, ParserCase> cases, ParserCase element) {
        cases.put(element.getCaseKey(), element);
    }

}
