/*
 * Stores a counters response in the local database. parseResponse hands the JSON to applyCounters,
 * which writes the top-level counter fields and rebuilds the product-id rows from the moderation
 * and archive arrays. Subclasses only choose the HTTP method and URL, so they all share this
 * parsing.
 */
package com.selmetec.youla.requests;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;

import com.selmetec.youla.database.YContentResolver;
import com.selmetec.youla.database.models.CounterProductIds;
import com.selmetec.youla.database.models.Counters;
import com.selmetec.youla.database.parser.Parser;
import com.selmetec.youla.network.METHOD;
import com.selmetec.youla.network.YErrorListener;
import com.selmetec.youla.network.YParams;
import com.selmetec.youla.network.YRequest;
import com.selmetec.youla.network.YResponseListener;

import org.json.JSONException;
import org.json.JSONObject;

public class CountersRequest extends YRequest {
	
	public CountersRequest(METHOD method, Uri url, YParams params, YResponseListener responseListener, YErrorListener requestErrorListener) {
		super(method, url, params, responseListener, requestErrorListener);
	}

    @Override
    protected Object parseResponse(Context context, Object json) throws JSONException {
        return applyCounters(context, json);
    }

    /**
     * Returns true whenever it finishes; a JSONException from reading the arrays is thrown on to
     * the caller of parseResponse.
     */
    protected Boolean applyCounters(Context context, Object json) throws JSONException {
        ContentValues parsedCounters = Parser.parse((JSONObject) json, Counters.fields);

        YContentResolver contentResolver = new YContentResolver(context);
        contentResolver.insert(Counters.URI.COUNTERS, parsedCounters);

        // Удаляем счетчики и собираем новые
        contentResolver.delete(CounterProductIds.URI.countersProductIdsUri, null);

        // The delete runs before these checks, so a response with neither key leaves no product-id
        // rows at all. Moderation rows get type 0 and archive rows get type 1. For example, two
        // moderation ids and one archive id give three rows, typed 0, 0 and 1.
        if (((JSONObject) json).has("moderation")) {
            ContentValues[] moderationValues = Parser.parseArray(((JSONObject) json).getJSONArray("moderation"), CounterProductIds.columnSet);
            for (ContentValues value : moderationValues) {
                value.put("type", 0);
                contentResolver.insert(CounterProductIds.URI.countersProductIdsUri, value);
            }
        }

        if (((JSONObject) json).has("archive")) {
            ContentValues[] archiveValues = Parser.parseArray(((JSONObject) json).getJSONArray("archive"), CounterProductIds.columnSet);
            for (ContentValues value : archiveValues) {
                value.put("type", 1);
                contentResolver.insert(CounterProductIds.URI.countersProductIdsUri, value);
            }
        }
        // applyChanges is called once, after the counters insert, the delete and all row inserts.
        contentResolver.applyChanges();

        return true;
    }
}
