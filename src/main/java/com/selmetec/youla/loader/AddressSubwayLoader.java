/*
 * Looks up subway stations near a location. When the device is online, it requests them from the
 * server by latitude and longitude, parses the JSON with Gson, and returns the non-null items
 * paired with the requested location. When offline, it skips the request and pairs the location
 * with an empty list.
 */
package com.selmetec.youla.loader;

import android.content.Context;
import android.net.Uri;

import androidx.core.util.Pair;

import com.selmetec.youla.features.dynamic.presentation.model.SubwayItem;
import com.selmetec.youla.features.dynamic.presentation.model.SubwayItemsResponse;
import com.selmetec.youla.models.entity.ExtendedLocation;
import com.selmetec.youla.network.YRequestManager;
import com.selmetec.youla.serializers.SubwayItemSerializer;
import com.selmetec.youla.base.utils.network.NetworkUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

public class AddressSubwayLoader {
    private final Context mContext;
    private final YRequestManager requestManager;
    private final Gson mGson;
    public AddressSubwayLoader(Context context, YRequestManager requestManager) {
        this.requestManager=requestManager;
        // Keeps the application context rather than the one passed in, so the loader does not hold
        // on to an activity.
        this.mContext = context.getApplicationContext();
        mGson = new GsonBuilder()
                .registerTypeAdapter(SubwayItem.class, new SubwayItemSerializer())
                .create();
    }

    public Single<Pair<ExtendedLocation, List<SubwayItem>>> loadData(ExtendedLocation ext) {
        // Online state is checked once, when loadData is called, not when the Single is
        // subscribed. The request itself runs only on subscription, on whatever scheduler the
        // caller chooses.
        Single<List<SubwayItem>> single = NetworkUtils.isOnline(mContext)
                ? Single.fromCallable(() -> {
            // For lat 55.75 and lng 37.61, the path becomes
            // /field_schemes/references/subway_by_coords/55.75/37.61.
            String pathUrl = String.format("/field_schemes/references/subway_by_coords/%s/%s", String.valueOf(ext.lat),
                    String.valueOf(ext.lng));
            Request request = requestManager.getRequestBuilder()
                    .url(YRequestManager.getUrl(Uri.parse(pathUrl), null)).build();
            return requestManager.executeRequest(request);
        })
                .map(response -> {
                    try {
                        if (response.isSuccessful())
                            return response.body().string();
                        response.body().close();
                    } catch (IOException e) {
                        e.printStackTrace();
                        // The IOException is rethrown after it is logged, which ends the Single
                        // with that error.
                        throw e;
                    }
                    // If the response fails, its body is closed and null is returned. In
                    // RxJava 2 a null from map ends the Single with a NullPointerException.
                    return null;
                })
                .map(s -> mGson.fromJson(s, SubwayItemsResponse.class))
                .map(filterResponse -> filterResponse.getData())
                .flatMapObservable(Observable::fromIterable)
                .filter(filterItem -> filterItem != null)
                .toList()
                : Single.just(new ArrayList<>());
        // zip pairs the requested location with the station list, so callers get back the location
        // the stations belong to.
        return Single.zip(Single.just(ext), single, Pair::create);
    }
}
