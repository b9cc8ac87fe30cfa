/*
 * Reads and stores recent search entries through the DAO from DatabaseHelper, wrapping each call
 * in an RxJava Observable so database work starts only on subscription and failures arrive as
 * onError. getRecentSearchItems combines the stored entries with an entry built from the current
 * location into one map keyed by MY_LOCATION_KEY and RECENT_SEARCH_KEY, which consumers use to
 * tell the two groups apart.
 */
package com.selmetec.youla.features.location.search;

import android.content.Context;

import com.selmetec.youla.fielddata.RecentSearchItem;
import com.selmetec.youla.fielddata.dao.RecentSearchItemDAO;
import com.selmetec.youla.fielddata.database.DatabaseHelper;
import com.selmetec.youla.location.common.data.model.ExtendedLocation;
import com.selmetec.youla.utils.AddressUtil;

import io.reactivex.Observable;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class RecentSearchItemsLoader {

    public static final String MY_LOCATION_KEY = "my_location";
    public static final String RECENT_SEARCH_KEY = "recent_search";

    private final Context context;

    public DatabaseHelper databaseHelper;

    @Inject
    public RecentSearchItemsLoader(Context context, DatabaseHelper databaseHelper) {
        this.context = context;
        this.databaseHelper = databaseHelper;
    }

    /**
     * Static so a location can be turned into an entry without a loader; the address text comes
     * from AddressUtil and the locale from the location's locality.
     */
    public static RecentSearchItem mapToRecentSearchItem(Context context, ExtendedLocation location) {
        RecentSearchItem item = new RecentSearchItem();
        item.setAddress(AddressUtil.getAddress(context, location));
        item.setLatitude(location.lat);
        item.setLongitude(location.lng);
        item.setLocale(location.locality);
        return item;
    }

    /**
     * Declared to throw Exception so it fits the Callable taken by Observable.fromCallable; both
     * DAO getters return the same DAO.
     */
    private RecentSearchItemDAO getDao() throws Exception {
        return databaseHelper.getRecentSearchItemDAO();
    }

    private RecentSearchItemDAO getDaoForRead() throws Exception {
        return databaseHelper.getRecentSearchItemDAO();
    }

    private RecentSearchItem mapLocation(ExtendedLocation location) throws Exception {
        return mapToRecentSearchItem(context, location);
    }

    /**
     * Emits the Boolean returned by dao.add once, and only after subscription.
     */
    public Observable<Boolean> addRecentSearchItem(RecentSearchItem item) {
        return Observable.fromCallable(this::getDao)
                .map(dao -> dao.add(item));
    }

    public Observable<Map<String, List<RecentSearchItem>>> getRecentSearchItems(ExtendedLocation location) {
        // zipWith pairs the single DAO list with the single mapped location, so exactly one map is
        // emitted; location must be non-null because Observable.just rejects null.
        return Observable.fromCallable(this::getDaoForRead)
                .map(RecentSearchItemDAO::getAll)
                .zipWith(Observable.just(location).map(this::mapLocation), (list, myLocationItem) -> {
                    Map<String, List<RecentSearchItem>> result = new HashMap<>();

                    // singletonList wraps the current-location entry as an immutable one-element
                    // list so both keys map to lists.
                    result.put(MY_LOCATION_KEY, Collections.singletonList(myLocationItem));
                    result.put(RECENT_SEARCH_KEY, list);

                    return result;
                });
    }
}
