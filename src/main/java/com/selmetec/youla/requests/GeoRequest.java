/*
 * Generic request for geographic objects: the caller chooses the method, URI and params. A JSON
 * array reply is mapped by Gson to a list of GeoObject, and any other reply gives null.
 */
package com.selmetec.youla.requests;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.Nullable;

import com.selmetec.youla.models.geo.GeoObject;
import com.selmetec.youla.network.METHOD;
import com.selmetec.youla.network.YErrorListener;
import com.selmetec.youla.network.YParams;
import com.selmetec.youla.network.YRequest;
import com.selmetec.youla.network.YResponseListener;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONArray;

public class GeoRequest extends YRequest<List<GeoObject>> {

	public GeoRequest(METHOD method,
			Uri uri, 
			YParams params, 
			@Nullable YResponseListener<List<GeoObject>> listener, 
			@Nullable YErrorListener errorListener) {
		super(method, uri, params, listener, errorListener);
	}

	@Override
	protected List<GeoObject> parseResponse(Context context, Object response) throws Exception {
		List<GeoObject> list = null;
		
		if (response instanceof JSONArray) {
			JSONArray jsonArray = (JSONArray) response;
			// The anonymous TypeToken subclass keeps the List<GeoObject> element type, which
			// erasure would otherwise lose.
			Type type = new TypeToken<List<GeoObject>>(){}.getType();
			list = getGson().fromJson(jsonArray.toString(), type);
		}
		else {
			// A reply that is not an array, including null, returns null rather than an empty
			// list, so callers must check for null.
			return null;
		}
		
		return list;
	}
}
