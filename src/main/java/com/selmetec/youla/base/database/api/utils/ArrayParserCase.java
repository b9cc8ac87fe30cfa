package com.selmetec.youla.base.database.api.utils;

import android.content.ContentValues;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.List;

public abstract class ArrayParserCase extends ParserCase {
    public abstract void parseItem(ContentValues values, int index, Object value);

    public abstract int getMaxCount();

    /**
     * The index sits between prefix and key: prefix "img", index 2 and key "url" give "img2url".
     */
    public String getFieldName(String key, int index) {
        return getCaseKey() + index + key;
    }

    public String getCountFieldName() {
        return getCaseKey() + "count";
    }

    /**
     * At most getMaxCount items are stored, and the count column holds the capped length. Null
     * items still count toward the length but write no columns.
     */
    @Override
    public void parse(ContentValues values, Object value) {
        JSONArray array = (JSONArray) value;
        int count = Math.min(array.length(), getMaxCount());
        values.put(getCountFieldName(), count);
        for (int i = 0; i < count; i++) {
            if (!array.isNull(i)) {
                parseItem(values, i, array.opt(i));
            }
        }
    }

    /**
     * One name per possible slot, from 0 to getMaxCount()-1, matching every column parse can write.
     */
    public List<String> generateFields(String key) {
        List<String> fields = new ArrayList<>(getMaxCount());
        for (int i = 0; i < getMaxCount(); i++) {
            fields.add(getFieldName(key, i));
        }
        return fields;
    }
}
