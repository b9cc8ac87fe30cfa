/*
 * Provides field schemes to the view: it tries the cache first and falls back to the network when
 * the cache returns nothing. Every network result is passed to the cache, which keeps only
 * successful, non-empty ones.
 */
package com.selmetec.youla.category;

import com.selmetec.youla.YApplication;
import com.selmetec.youla.database.models.fielddata.FieldData;
import com.selmetec.youla.models.category.Category;
import com.selmetec.youla.network.YRequestManager;
import com.selmetec.youla.network.YRequestResult;
import com.selmetec.youla.utils.LoadDateManager;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class SchemeRepository {
    private SchemeNetwork viewPresentationSchemeNetwork;
    private SchemeCache viewPresentationSchemeCache;

    public SchemeRepository(YApplication app, YRequestManager requestManager, LoadDateManager loadDateManager) {
        viewPresentationSchemeNetwork = new SchemeNetwork(app, requestManager);
        viewPresentationSchemeCache = new SchemeCache(loadDateManager);
    }

    /**
     * The URL is always built with isLeaf true. Example: category id "42" and type "view" give
     * "field_schemes/subcategories/42/view".
     */
    public Flowable<YRequestResult<List<FieldData>>> getPresentationScheme(Category category, String type) {
        String schemeURL = viewPresentationSchemeNetwork.createURL(category.id, type, true);
        return viewPresentationSchemeCache
                .getCache(schemeURL)
                .flatMap(result -> {
                    // An empty result means stale data or a miss in both memory and the database,
                    // so the network is tried.
                    if (result.isEmpty()) {
                        return viewPresentationSchemeNetwork.loadNetwork(schemeURL)
                                .map(result1 -> {
                                    // Error results still pass downstream after this call.
                                    // saveCache just ignores them.
                                    viewPresentationSchemeCache.saveCache(schemeURL, result1);
                                    return result1;
                                });
                    }
                    return Observable.just(result);
                })
                .toFlowable(BackpressureStrategy.BUFFER);
    }

    /**
     * subscribeOn(io) moves the database read and the blocking HTTP call off the caller's thread.
     * For failed loads getData returns the empty list the provider set.
     */
    public Flowable<List<FieldData>> getViewPresentationScheme(Category category) {
        return getPresentationScheme(category, "view")
                .map(YRequestResult::getData)
                .subscribeOn(Schedulers.io());
    }
}
