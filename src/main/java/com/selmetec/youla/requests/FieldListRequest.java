/*
 * Fetches a list of fields with GET from a URI given by the caller. A JSON array reply is
 * deserialized into FieldEntity objects with Gson.
 */
package com.selmetec.youla.requests;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.Nullable;

import com.selmetec.youla.data.model.field.FieldEntity;
import com.selmetec.youla.network.METHOD;
import com.selmetec.youla.network.YErrorListener;
import com.selmetec.youla.network.YRequest;
import com.selmetec.youla.network.YResponseListener;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class FieldListRequest extends YRequest<List<FieldEntity>> {

	/**
	 * The Gson type is built once for each request instance and reused by parseResponse.
	 */
	private final Type collectionType = new TypeToken<List<FieldEntity>>(){}.getType();

	public FieldListRequest(Uri uri, 
			@Nullable YResponseListener<List<FieldEntity>> listener, 
			@Nullable YErrorListener errorListener) {
		super(METHOD.GET, uri, null, listener, errorListener);
	}

	@Override
	protected List<FieldEntity> parseResponse(Context context, Object response) throws Exception {

		// The result always starts as a new list, so a reply that is not an array returns an empty
		// list, not null.
		List<FieldEntity> fieldList = new ArrayList<>();

		if (response instanceof JSONArray) {

			// The array is turned back into text and read by Gson as a list of FieldEntity.
			List<FieldEntity> entities = getGson().fromJson(response.toString(), collectionType);

			fieldList.addAll(entities);
		}
		
		return fieldList;
	}
}
