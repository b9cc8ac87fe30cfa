/*
 * Builds recent-search data from the stored recent search items plus the current location, and
 * saves new recent search items. getRecentSearchItems combines all stored items with one item made
 * from the given location by mapToRecentSearchItem. Neither stream sets a scheduler, so the
 * database work runs on the subscribing thread.
 */
package com.selmetec.youla.loader;

import android.content.Context;

import com.selmetec.youla.database.dao.RecentSearchItemDAO;
import com.selmetec.youla.fielddata.RecentSearchItem;
import com.selmetec.youla.database.ormlitetest.HelperFactory;
import com.selmetec.youla.models.entity.ExtendedLocation;
import com.selmetec.youla.utils.AddressUtil;

import io.reactivex.Observable;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RecentSearchItemsLoader {
    private Context mContext;

    public RecentSearchItemsLoader(Context context) {
        this.mContext = context;
    }

    public Observable<Map<String, List<RecentSearchItem>>> getRecentSearchItems(ExtendedLocation location) {
        // The DAO is fetched inside fromCallable, so nothing touches the database until
        // subscription. The zip pairs the one stored list with the one location item and yields a
        // map: my_location holds a one-element list and recent_search holds all stored items.
        return Observable
                .fromCallable(() -> HelperFactory.getHelper().getRecentSearchItemDAO())
                .map(RecentSearchItemDAO::getAll)
                .zipWith(
                        Observable
                                .just(location)
                                .map(objectExtendedLocation ->
                                        mapToRecentSearchItem(mContext, objectExtendedLocation)),
                        (recentSearchItems, recentSearchItem) -> {
                            Map<String, List<RecentSearchItem>> data = new HashMap<>();
                            data.put("my_location", Collections.singletonList(recentSearchItem));
                            data.put("recent_search", recentSearchItems);
                            return data;
                        });
    }

    /**
     * Emits whatever the DAO's add returns for this item.
     */
    public Observable<Boolean> addRecentSearchItem(RecentSearchItem recentSearchItem) {
        return Observable
                .fromCallable(() -> HelperFactory.getHelper().getRecentSearchItemDAO())
                .map(recentSearchItemDAO -> recentSearchItemDAO.add(recentSearchItem));
    }

    /**
     * Resolves the address through AddressUtil from the location converted to the common model,
     * then copies lat, lng and locality onto the new item.
     */
    public static RecentSearchItem mapToRecentSearchItem(Context context, ExtendedLocation location) {
        RecentSearchItem cacheRecentSearchItem = new RecentSearchItem();
        cacheRecentSearchItem.setAddress(AddressUtil.getAddress(context, com.selmetec.youla.location.common.data.model.ExtendedLocationKt.toCommonLocation(location)));
        cacheRecentSearchItem.setLatitude(location.lat);
        cacheRecentSearchItem.setLongitude(location.lng);
        cacheRecentSearchItem.setLocale(location.locality);
        return cacheRecentSearchItem;
    }
}
