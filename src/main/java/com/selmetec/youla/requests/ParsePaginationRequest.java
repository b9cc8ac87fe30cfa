/*
 * Stores a list or single-object response under the request URI and treats the first page of a
 * paged list specially. The constructor decides from the URL params whether this is the first
 * page. applyPagination then picks the target URI and the Boolean result from the shape of the
 * JSON.
 */
package com.selmetec.youla.requests;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;

import com.selmetec.youla.database.YContentProvider;
import com.selmetec.youla.database.YContentResolver;
import com.selmetec.youla.database.parser.Parser;
import com.selmetec.youla.network.METHOD;
import com.selmetec.youla.network.YErrorListener;
import com.selmetec.youla.network.YParams;
import com.selmetec.youla.network.YResponseListener;

import java.util.HashSet;

import org.json.JSONArray;
import org.json.JSONObject;

public class ParsePaginationRequest extends ParseRequest {
	private boolean paginated = false;
	public ParsePaginationRequest(METHOD method, Uri url, YParams urlParams, HashSet<String> mappings, YResponseListener<Boolean> listener, YErrorListener errorListener) {
		super(method, url, urlParams, mappings, listener, errorListener);
		// Null params count as not being the first page, so such requests never go through the
		// replacing URI.
		this.paginated = urlParams != null && urlParams.isFirstPage();
	}

    @Override
    protected Boolean parseResponse(Context context, Object json) {
        return applyPagination(context, json);
    }

    protected Boolean applyPagination(Context context, Object json) {
        Boolean result = false;

        if (json == null) {
            result = false;
        } else if (json instanceof JSONArray) {
            YContentResolver contentResolver = new YContentResolver(context);
            JSONArray arr = (JSONArray) json;
            // Example: a first page with 20 items is bulk-inserted through replacingUri and
            // returns true, while a later page with 20 items goes to the plain URI.
            if (arr.length() > 0) {
                ContentValues[] values = Parser.parseArray(arr, allowedKeys);
                Uri url = getUri();
                contentResolver.bulkInsert(paginated ? YContentProvider.replacingUri(url) : url, values);
                contentResolver.applyChanges();
                result = true;
            } else {
                // An empty first page still sends an empty bulk insert through the replacing URI,
                // while an empty later page stores nothing. Both cases return false.
                if (paginated) {
                    contentResolver.bulkInsert(YContentProvider.replacingUri(getUri()), new ContentValues[0]);
                }
                contentResolver.applyChanges();
                result = false;
            }
        } else if (json instanceof JSONObject) {
            YContentResolver contentResolver = new YContentResolver(context);
            ContentValues values = Parser.parse((JSONObject) json, allowedKeys);
            contentResolver.insert(getUri(), values);
            contentResolver.applyChanges();
            result = true;
        } else {
            result = false;
        }

        return result;
    }
}
