/*
 * Sends a GET to GeoObject.URI_CITY with the caller's params and leaves all response parsing to
 * GeoRequest. The constructor only adds a call to useStrongListener after the base setup.
 */
package com.selmetec.youla.requests;

import androidx.annotation.Nullable;

import com.selmetec.youla.models.geo.GeoObject;
import com.selmetec.youla.network.METHOD;
import com.selmetec.youla.network.YErrorListener;
import com.selmetec.youla.network.YParams;
import com.selmetec.youla.network.YResponseListener;

import java.util.List;

public class GetGeoRequest extends GeoRequest {
	public GetGeoRequest(YParams params, @Nullable YResponseListener<List<GeoObject>> listener, @Nullable YErrorListener errorListener){
		super(METHOD.GET, GeoObject.URI_CITY, params, listener, errorListener);
		useStrongListener();
	}
}
