/*
 * Fetches delivery cost options with a GET to /delivery/cost and turns a JSON array response into
 * a list of Delivery objects with the request's Gson. Any other response yields null.
 */
package com.selmetec.youla.requests;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.Nullable;

import com.selmetec.youla.models.delivery.Delivery;
import com.selmetec.youla.network.METHOD;
import com.selmetec.youla.network.YErrorListener;
import com.selmetec.youla.network.YParams;
import com.selmetec.youla.network.YRequest;
import com.selmetec.youla.network.YResponseListener;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONArray;

public class GetDeliveryCostRequest extends YRequest<List<Delivery>>{


	public GetDeliveryCostRequest(YParams params, @Nullable YResponseListener<List<Delivery>> listener, @Nullable YErrorListener errorListener) {
		super(METHOD.GET, Uri.parse("/delivery/cost"), params, listener, errorListener);
	}

	@Override
	protected List<Delivery> parseResponse(Context context, Object responseEntity)
			throws Exception {
		List<Delivery> deliveries = null;
		
		// Only an array body is parsed. A JSONObject or a null body leaves deliveries null, so
		// parseResponse returns null rather than an empty list.
		if(responseEntity instanceof JSONArray) {
			JSONArray response = (JSONArray) responseEntity;
			Type collectionType = new TypeToken<List<Delivery>>(){}.getType();
			deliveries = getGson().fromJson(response.toString(), collectionType);
		}
		
		return deliveries;
	}

}
