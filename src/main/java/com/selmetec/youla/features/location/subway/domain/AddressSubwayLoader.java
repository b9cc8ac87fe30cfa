/*
 * Fetches subway stations near a location through AddressSubwayLoaderApi and emits them paired
 * with that location as one Single. When the device is offline an empty list is used and no
 * request is made.
 */
package com.selmetec.youla.features.location.subway.domain;

import android.content.Context;

import androidx.core.util.Pair;

import com.selmetec.youla.base.utils.network.NetworkUtils;
import com.selmetec.youla.features.dynamic.presentation.model.SubwayItem;
import com.selmetec.youla.features.location.subway.data.AddressSubwayLoaderApi;
import com.selmetec.youla.location.common.data.model.ExtendedLocation;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AddressSubwayLoader {
    private final Context appContext;
    private final AddressSubwayLoaderApi api;
    public AddressSubwayLoader(Context context, AddressSubwayLoaderApi api) {
        this.api = api;
        // The application context is kept so this loader does not hold on to an Activity.
        this.appContext = context.getApplicationContext();
    }

    public Single<Pair<ExtendedLocation, List<SubwayItem>>> loadData(ExtendedLocation location) {
        // The online check runs when loadData is called, not when the Single is subscribed, so a
        // late subscription uses the earlier result.
        Single<List<SubwayItem>> subways = NetworkUtils.isOnline(appContext) ?
                api
                        .getSubwayByCoordsSingle(location)
                        .map(list -> {
                            // Nulls are removed from a copy here and filtered again below; for [A,
                            // null, B] both steps leave [A, B].
                            List<SubwayItem> nonNull = new ArrayList<>(list);
                            nonNull.removeAll(Collections.singleton(null));
                            return nonNull;
                        })
                        .flatMapObservable(Observable::fromIterable)
                        .filter(subwayItem -> subwayItem != null)
                        .toList()
                : Single.just(new ArrayList<>());

        // Pair.create gets the unchanged input location first and the station list second; an API
        // error fails the whole Single.
        return Single.zip(Single.just(location), subways, Pair::create);
    }
}
