/*
 * Fetches delivery cities with GET on /delivery/city. It reuses the parsing of GeoRequest, so a
 * JSON array becomes a list of GeoObject and any other reply gives null.
 */
package com.selmetec.youla.requests;

import android.net.Uri;

import androidx.annotation.Nullable;

import com.selmetec.youla.models.geo.GeoObject;
import com.selmetec.youla.network.METHOD;
import com.selmetec.youla.network.YErrorListener;
import com.selmetec.youla.network.YParams;
import com.selmetec.youla.network.YResponseListener;

import java.util.List;

public class GetDeliveryCitiesRequest extends GeoRequest {
	
	public GetDeliveryCitiesRequest(YParams params,
			@Nullable YResponseListener<List<GeoObject>> listener,
			@Nullable YErrorListener errorListener) {
		super(METHOD.GET, Uri.parse("/delivery/city"), params, listener, errorListener);
	}
}
