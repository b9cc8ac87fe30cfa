/*
 * Stores a JSON response directly in the local database at the request URI and reports through a
 * Boolean whether a write was attempted. An array becomes a bulk insert of ContentValues built by
 * Parser with the allowed keys, and an object becomes a single insert. A null or empty body, or
 * any other body type, returns false without touching storage.
 */
package com.selmetec.youla.requests;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selmetec.youla.database.YContentResolver;
import com.selmetec.youla.database.parser.Parser;
import com.selmetec.youla.network.METHOD;
import com.selmetec.youla.network.YErrorListener;
import com.selmetec.youla.network.YParams;
import com.selmetec.youla.network.YRequest;
import com.selmetec.youla.network.YResponseListener;

import java.util.HashSet;

import org.json.JSONArray;
import org.json.JSONObject;

public class ParseRequest extends YRequest<Boolean>{
	/**
	 * Passed to Parser for every row. The constructor keeps the caller's set object itself, and
	 * ProductFieldRequest adds keys to it.
	 */
	protected HashSet<String> allowedKeys = null;

	public ParseRequest(METHOD method, @NonNull  Uri requestUri, @Nullable  YParams params, @NonNull  HashSet<String> allowedKeys,
						@Nullable  YResponseListener<Boolean> listener, @Nullable YErrorListener errorListener) {
		super(method, requestUri, params, listener, errorListener);
		this.allowedKeys = allowedKeys;
	}

	@Override
	protected Boolean parseResponse(Context context, Object responseEntity)
			throws Exception {
		if(responseEntity == null) return false;
		if(responseEntity instanceof JSONArray){
			JSONArray response = (JSONArray) responseEntity;

			if(response.length() <= 0) return false;

			ContentValues[] cvs = Parser.parseArray(response, allowedKeys);

			// A fresh YContentResolver is made per response and recycled right after the write.
			YContentResolver cr =  new YContentResolver(context);
			cr.bulkInsert(getUri(), cvs);
			cr.recycle();

			return true;
		} else if(responseEntity instanceof JSONObject){
			JSONObject response = (JSONObject) responseEntity;

			if(response.length() <= 0) return false;

			YContentResolver cr =  new YContentResolver(context);
			ContentValues cv = Parser.parse(response, allowedKeys);
			cr.insert(getUri(), cv);
			cr.recycle();
			return true;
		}
		return false;
	}

}
