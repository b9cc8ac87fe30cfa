/*
 * Downloads the full list of field values and replaces the local field value and value tag tables
 * with it. saveFields acts only on a JSON array. It clears both tables, then bulk-inserts the
 * parsed field values and the tags drawn from the same array. An empty array leaves both tables
 * empty and reports false.
 */
package com.selmetec.youla.requests;

import android.content.ContentValues;
import android.content.Context;

import com.selmetec.youla.database.Selection;
import com.selmetec.youla.database.YContentResolver;
import com.selmetec.youla.database.models.FieldValue;
import com.selmetec.youla.database.models.ValueTag;
import com.selmetec.youla.database.parser.Parser;
import com.selmetec.youla.network.METHOD;
import com.selmetec.youla.network.YErrorListener;
import com.selmetec.youla.network.YRequest;
import com.selmetec.youla.network.YResponseListener;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public final class FieldsRequest extends YRequest {
    @Override
    protected Object parseResponse(Context context, Object jsonObject) throws JSONException {
        return saveFields(context, jsonObject);
    }

    public FieldsRequest(YResponseListener<Boolean> listener, YErrorListener errorListener) {
        super(METHOD.GET, FieldValue.URI.fieldsUri, null, listener, errorListener);
    }

    /**
     * Returns true only when the reply is a non-empty array and both inserts were issued; a reply
     * that is not an array touches nothing and returns false.
     */
    protected Boolean saveFields(Context context, Object jsonArray) throws JSONException {
        boolean success = false;
        if (jsonArray instanceof JSONArray) {
            YContentResolver contentResolver = new YContentResolver(context);
            /**
             * Очищаем старые данные
             */
            contentResolver.delete(ValueTag.URI.valueTagUri, (Selection) null);
            // Both tables are cleared before the length check, so an empty array still wipes the
            // old data.
            contentResolver.delete(FieldValue.URI.fieldsUri, (Selection) null);
            /**
             * Сохраняем новые
             */
            JSONArray jsonFields = (JSONArray) jsonArray;
            if (jsonFields.length() > 0) {
                ContentValues[] contentValuesFieldValue = Parser.parseArray((JSONArray) jsonArray, FieldValue.ALL_KEYS);
                contentResolver.bulkInsert(FieldValue.URI.fieldsUri, contentValuesFieldValue);
                // Tags come from the same array as the field values but are extracted separately
                // by ValueTag.
                List<ContentValues> contentValuesValueTag = ValueTag.parseTags(jsonFields);
                // The list is copied into an array because bulkInsert takes ContentValues[].
                contentResolver.bulkInsert(ValueTag.URI.valueTagUri, contentValuesValueTag.toArray(new ContentValues[contentValuesValueTag.size()]));
                success = true;
            }
            contentResolver.close();
        }
        return success;
    }
}
