/*
 * Downloads the field tree and replaces the local tree table with it. saveFieldsTree acts only on
 * a non-empty JSON array. It deletes the stored tree rows, bulk-inserts the parsed rows and
 * returns true. Any other reply leaves the table as it was and returns false.
 */
package com.selmetec.youla.requests;

import android.content.ContentValues;
import android.content.Context;

import com.selmetec.youla.database.Selection;
import com.selmetec.youla.database.YContentResolver;
import com.selmetec.youla.database.models.FieldTree;
import com.selmetec.youla.database.parser.Parser;
import com.selmetec.youla.network.METHOD;
import com.selmetec.youla.network.YErrorListener;
import com.selmetec.youla.network.YRequest;
import com.selmetec.youla.network.YResponseListener;

import org.json.JSONArray;

public final class FieldsTreeRequest extends YRequest {
    @Override
    protected Object parseResponse(Context context, Object jsonObject) {
        return saveFieldsTree(context, jsonObject);
    }

    public FieldsTreeRequest(YResponseListener<Boolean> listener, YErrorListener errorListener) {
        super(METHOD.GET, FieldTree.URI.treeUri, null, listener, errorListener);
    }

    protected Boolean saveFieldsTree(Context context, Object jsonArray) {
        boolean success = false;
        if (jsonArray instanceof JSONArray) {
            // Unlike the fields list, an empty array here keeps the old tree instead of clearing
            // it.
            if (((JSONArray) jsonArray).length() > 0){
                YContentResolver contentResolver = new YContentResolver(context);
                // Old rows are deleted before inserting, so the stored tree matches only this
                // reply.
                contentResolver.delete(FieldTree.URI.treeUri, (Selection) null);
                ContentValues[] contentValues = Parser.parseArray((JSONArray) jsonArray, FieldTree.ALL_KEYS);
                contentResolver.bulkInsert(FieldTree.URI.treeUri, contentValues);
                contentResolver.close();
                success = true;
            }
        }
        return success;
    }
}
