/*
 * Loads product points for the visible map area. canLoadByBounds checks whether the camera moved
 * far enough from the last successfully loaded area. loadOnMapChange builds a request from the
 * current filter plus a RequestData snapshot, runs it synchronously and returns points or an error
 * in a YRequestResult. lastRequestBounds, shared by both, changes only after a successful
 * response, and each new load cancels the call before it.
 */
package com.selmetec.youla.loader;

import android.net.Uri;

import com.selmetec.youla.filters.api.data.RxFilterManager;
import com.selmetec.youla.filters.api.domain.FilterParamsMapper;
import com.selmetec.youla.models.entity.ProductMapPoint;
import com.selmetec.youla.network.YError;
import com.selmetec.youla.network.YParams;
import com.selmetec.youla.network.YRequestManager;
import com.selmetec.youla.network.YRequestResult;
import com.selmetec.youla.utils.ScreenUtils;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.Projection;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

public class MarkerLoader {

	/**
	 * Minimum on-screen corner shift, in pixels, that permits a new load.
	 */
	private static final int LOAD_MAP_DELTA_OFFSET = ScreenUtils.dpToPx(32);

	private LatLngBounds lastRequestBounds;
	private YRequestManager requestManager;
	private RxFilterManager filterProvider;
	private Gson gson;
	private Call markerCall;
	/**
	 * Captures List<ProductMapPoint> for Gson, since a class literal would lose the element type.
	 */
	private final Type collectionType = new TypeToken<List<ProductMapPoint>>() {
	}.getType();
	private final FilterParamsMapper filterParamsMapper;

	public MarkerLoader(YRequestManager requestManager, RxFilterManager filterProvider, FilterParamsMapper filterParamsMapper) {
		this.requestManager = requestManager;
		this.filterProvider = filterProvider;
		this.filterParamsMapper = filterParamsMapper;
		this.gson = requestManager.getGson();
	}

	public boolean canLoadByBounds(GoogleMap map) {
		Projection projection = map.getProjection();
		LatLngBounds bounds = projection.getVisibleRegion().latLngBounds;

		boolean canLoad = true;

		// The first call always allows loading. Later, old and new corners are both projected with
		// the current projection, and any corner moving more than the offset on either axis allows
		// it. For example, with a 64 px offset a 50 px pan blocks the load and a 70 px pan allows
		// it.
		if (lastRequestBounds != null) {
			canLoad = Math.abs(projection.toScreenLocation(bounds.northeast).y - projection.toScreenLocation(lastRequestBounds.northeast).y) > LOAD_MAP_DELTA_OFFSET ||
					Math.abs(projection.toScreenLocation(bounds.northeast).x - projection.toScreenLocation(lastRequestBounds.northeast).x) > LOAD_MAP_DELTA_OFFSET ||
					Math.abs(projection.toScreenLocation(bounds.southwest).y - projection.toScreenLocation(lastRequestBounds.southwest).y) > LOAD_MAP_DELTA_OFFSET ||
					Math.abs(projection.toScreenLocation(bounds.southwest).x - projection.toScreenLocation(lastRequestBounds.southwest).x) > LOAD_MAP_DELTA_OFFSET;
		}

		return canLoad;
	}

	/**
	 * Blocks the calling thread until the response arrives. A null requestData gives an empty
	 * result without error, and failures are stored in the result rather than thrown.
	 */
	public YRequestResult<List<ProductMapPoint>> loadOnMapChange(RequestData requestData) {
		YRequestResult<List<ProductMapPoint>> result = new YRequestResult<>();
		if (requestData != null) {
			// Stops the previous call before markerCall is replaced.
			cancelLoad();
			YParams params = new YParams();
			params.putAll(filterParamsMapper.map(filterProvider.getCurrentFilter()));
			params.putAll(requestData.toParams());
			Request.Builder requestBuilder = requestManager.getRequestBuilder();
			requestBuilder.url(YRequestManager.getUrl(RequestData.URI, params));
			Request request = requestBuilder.build();
			markerCall = requestManager.getOkHttpClient().newCall(request);

			Response response = null;
			try {
				response = FirebasePerfOkHttpClient.execute(markerCall);
				if (response.isSuccessful()) {
					String resultString = response.body().string();
					JSONObject jsonObject = new JSONObject(resultString);
					// A missing 'data' array throws and is reported through the catch below;
					// 'meta' is optional.
					result.addAll((List<ProductMapPoint>) gson.fromJson(jsonObject.getJSONArray("data").toString(), collectionType));
					result.setMeta(jsonObject.optJSONObject("meta"));
					// Set only on success, so a failed area can be requested again without moving
					// the map.
					lastRequestBounds = requestData.getBounds();
				} else {
					result.setError(YError.fromThrowable(new Exception(response.message()), null));
				}
			} catch (Exception e) {
				result.setError(YError.fromThrowable(e, null));
			} finally {
				// Closes the body whenever a response was received, including unsuccessful codes
				// and parse failures.
				if (response != null) {
					response.body().close();
				}
			}
		}
		return result;
	}

	public void cancelLoad() {
		// Only calls that have started are cancelled.
		if (markerCall != null && markerCall.isExecuted()) {
			markerCall.cancel();
		}
	}

	public static class RequestData {
		public static final Uri URI = Uri.parse("products/maps/realty");

		private final float zoom;
		private final LatLngBounds bounds;

		//region methods
		private RequestData(float zoom, LatLngBounds bounds) {
			this.zoom = zoom;
			this.bounds = bounds;
		}

		YParams toParams() {
			YParams params = new YParams();
			// Bottom-right takes the southwest latitude and northeast longitude, and top-left
			// takes the opposite pair.
			params.add("bottom_right_lat", String.valueOf(bounds.southwest.latitude));
			params.add("bottom_right_lon", String.valueOf(bounds.northeast.longitude));
			params.add("top_left_lat", String.valueOf(bounds.northeast.latitude));
			params.add("top_left_lon", String.valueOf(bounds.southwest.longitude));
			params.add("zoom", String.valueOf(zoom));
			return params;
		}
		//endregion

		//region factory
		public static RequestData fromMap(GoogleMap map) {
			// Snapshots the zoom and visible bounds at call time.
			float zoom = map.getCameraPosition().zoom;
			LatLngBounds bounds = map.getProjection().getVisibleRegion().latLngBounds;
			return new RequestData(zoom, bounds);
		}
		//endregion

		public LatLngBounds getBounds() {
			return bounds;
		}
	}
}
