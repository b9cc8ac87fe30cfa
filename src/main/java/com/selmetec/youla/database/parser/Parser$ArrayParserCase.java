/*
 * Flattens a JSON array into ContentValues under per-index keys. apply caps the length at
 * maxCount, stores it under key()+"count", and passes each non-null element to the subclass's
 * putElement. indexedKeys lists all maxCount keys of the form key()+index+suffix.
 */
package com.selmetec.youla.database.parser;

import android.content.ContentValues;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public abstract class Parser$ArrayParserCase extends Parser$ParserCase {

    @Override
    public void apply(ContentValues values, Object object) {
        JSONArray array = (JSONArray) object;
        int length = array.length();
        // An 8-element array with maxCount 5 stores count 5 and ignores indexes 5 to 7.
        length = length > maxCount() ? maxCount() : length;
        values.put(countKey(), length);
        for (int i = 0; i < length; i++) {
            if (!array.isNull(i)) {
                putElement(values, i, array.opt(i));
            }
        }
    }

    public abstract void putElement(ContentValues values, int index, Object obj);

    public abstract int maxCount();

    public String indexedKey(String suffix, int index) {
        return key() + index + suffix;
    }

    public String countKey() {
        return key() + "count";
    }

    public List<String> indexedKeys(String suffix) {
        List<String> list =
                new ArrayList<String>(maxCount());
        for (int i = 0; i < maxCount(); i++) {
            list.add(indexedKey(suffix, i));
        }
        return list;
    }
}
