/*
 * Loads field schemes for categories, working out which scheme URL to use from the category's
 * flags. Requests without parameters go through a chain: join a load already running for the URL,
 * then check expiry, the memory LRU, the database, and finally the network. Requests with
 * parameters always go straight to the network and are never cached or shared. A static instance
 * lets older code reach one manager, which must be registered once before get() is used.
 */
package com.selmetec.youla.category;

import android.app.Application;
import android.util.LruCache;
import android.util.Pair;

import com.selmetec.youla.R;
import com.selmetec.youla.database.models.fielddata.FieldData;
import com.selmetec.youla.models.category.Category;
import com.selmetec.youla.network.YParams;
import com.selmetec.youla.network.YRequestManager;
import com.selmetec.youla.network.YRequestResult;
import com.selmetec.youla.utils.LoadDateManager;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

public class YCategoryManager {
    private final FieldSchemaLocalCacheProvider localCacheProvider;
    private final FieldSchemaNetworkProvider networkProvider;
    private final LoadDateManager loadDateManager;
    private final Observable<YRequestResult<List<FieldData>>> featureLoads;//Защита, от параллельной загрузки.
    /**
     * Holds the three most recently used scheme URLs. It is cleared as a whole when any requested
     * URL has expired.
     */
    private final LruCache<String, List<FieldData>> fastCache;
    /**
     * Set once by setSingletonInstance. get() fails until it is set.
     */
    private static YCategoryManager instance;

    public YCategoryManager(Application application, YRequestManager requestManager, LoadDateManager loadDateManager) {
        this.fastCache = new LruCache<>(3);
        this.loadDateManager = loadDateManager;
        networkProvider = new FieldSchemaNetworkProvider(requestManager,
                application.getString(R.string.roubles_short));
        localCacheProvider = new FieldSchemaLocalCacheProvider();
        FeatureFunc featureFunc = new FeatureFunc(networkProvider);
        // doOnDispose removes the provider's listener when a waiting subscriber is disposed.
        featureLoads = Observable.create(featureFunc).doOnDispose(featureFunc::onDispose);
    }

    /**
     * A second call throws, even when it passes the same instance.
     */
    public static void setSingletonInstance(YCategoryManager yCategoryManager) {
        if (instance != null) {
            throw new IllegalArgumentException("YCategoryManager instance created before");
        }
        instance = yCategoryManager;
    }

    @Deprecated
    public static YCategoryManager get() {
        if (instance == null) {
            throw new IllegalStateException("No YCategoryManager instance!");
        }
        return instance;
    }

    public Observable<List<FieldData>> getFilterPresentationScheme(Category category,
                                                                   Map<String, String> params) {
        return getFilterPresentationScheme(category, false, params);
    }

    /**
     * fromSelf selects the "store_filter" scheme type instead of "filter". An empty params map
     * goes down the cached path, and a non-empty one goes straight to the network.
     */
    public Observable<List<FieldData>> getFilterPresentationScheme(Category category,
                                                                   boolean fromSelf,
                                                                   Map<String, String> params) {
        String type;
        if (fromSelf) {
            type = "store_filter";
        } else {
            type = "filter";
        }
        YParams yParams = new YParams();
        yParams.putAll(params);
        return getPresentationScheme(category, type, yParams)
                .map(YRequestResult::getData);
    }

    /**
     * Always uses the "filter" type and an uncached network call. With no subscribeOn, the request
     * blocks whichever thread subscribes.
     */
    public Single<List<FieldData>> loadFilterPresentationScheme(Category category,
                                                                YParams params) {
        return Single.just(Pair.create(getSchemeUrl(category, "filter"), params))
                .map(o -> networkProvider
                        .loadFieldsWithParamsWithoutCaching(o.first, o.second))
                .map(YRequestResult::getData);
    }

    public Observable<YRequestResult<List<FieldData>>> getPresentationScheme(Category category, String type, YParams yParams) {
        // Null or empty params go down the cached, deduplicated path. Any parameter skips both
        // caches.
        if (yParams == null || yParams.isEmpty()) {
            return getPresentationScheme(category, type);
        } else {
            return getYRequestSchemeByParams(category, type, yParams);
        }
    }

    private Observable<YRequestResult<List<FieldData>>> getYRequestSchemeByParams(Category category, String type,
                                                                                  YParams yParams) {
        String loadUrl = getSchemeUrl(category, type);
        // The load runs inside map, so it happens per subscription on the io scheduler, not when
        // this method is called.
        return Observable.just(Pair.create(loadUrl, yParams))
                .map(o -> networkProvider
                        .loadFieldsWithParamsWithoutCaching(o.first, o.second))
                .subscribeOn(Schedulers.io());
    }

    /**
     * Whether to wait on the running load is decided now, not at subscription. The waiting stream
     * keeps emitting matching results until it is disposed.
     */
    private Observable<YRequestResult<List<FieldData>>> getPresentationScheme(Category category, String type) {
        String loadUrl = getSchemeUrl(category, type);
        if (networkProvider.isLoad(loadUrl)) {//если в данный момент идет загрузка предпочитаем подождать результат
            return featureLoads.filter(result -> isFieldDataFit(result, loadUrl));
        } else {
            return getLoadObservable(loadUrl)
                    .subscribeOn(Schedulers.io());
        }
    }

    private String getSchemeUrl(Category category, String type) {
        // Examples with id "42" and type "filter". With isFake true, hasChilds false and
        // localParentId "7", the URL is "field_schemes/categories/7/filter". With isFake false,
        // hasChilds false and parent "7", it is "field_schemes/subcategories/42/filter". When
        // localParentId is null, the URL is always "field_schemes/categories/42/filter".
        if ((category.isFake || !category.hasChilds) && category.localParentId != null) {

            if (category.isFake && !category.hasChilds) {//листовая в каталоге
                return String.format("field_schemes/%s/%s/%s", "categories", category.localParentId, type);
            } else {
                return String.format("field_schemes/%s/%s/%s", "subcategories", category.id, type);
            }
        }
        return String.format("field_schemes/%s/%s/%s", "categories", category.id, type);
    }

    private Observable<YRequestResult<List<FieldData>>> getLoadObservable(String loadUrl) {
        // A stale URL empties the whole memory cache and skips the database, so the data comes
        // fresh from the network.
        if (loadDateManager.isExpired(loadUrl)) {
            fastCache.evictAll();
            return Observable.fromCallable(() -> loadFrmNetwork(loadUrl));
        }
        List<FieldData> fieldDataList = fastCache.get(loadUrl);
        // A non-empty memory hit is returned at once, built when this method is called.
        if (fieldDataList != null && !fieldDataList.isEmpty()) {
            YRequestResult<List<FieldData>> result = new YRequestResult<>();
            result.setLoadUrl(loadUrl);
            result.addAll(fieldDataList);
            return Observable.just(result);
        }
        // Database read first. On null or an empty list it falls back to the network inside the
        // same stream, on the io scheduler the caller added.
        return Observable.fromCallable(() -> localCacheProvider.loadFieldsAsList(loadUrl))
                .map(fieldData -> {
                    if (fieldData == null || fieldData.isEmpty()) {
                        return loadFrmNetwork(loadUrl);
                    }
                    fastCache.put(loadUrl, fieldData);
                    YRequestResult<List<FieldData>> result = new YRequestResult<>();
                    result.setLoadUrl(loadUrl);
                    result.addAll(fieldData);
                    return result;
                });
    }

    /**
     * The provider has already saved the list to the database. Here only successful, non-empty
     * results fill memory and reset the load date, so failures are retried on the next call.
     */
    private YRequestResult<List<FieldData>> loadFrmNetwork(String loadUrl) {
        YRequestResult<List<FieldData>> result = networkProvider.loadFields(loadUrl);
        if (!result.hasError() && !result.isEmpty()) {
            fastCache.put(loadUrl, result.getData());
            loadDateManager.setLoadDate(loadUrl);
        }
        return result;
    }

    /**
     * Lets a waiting caller take only results for its own URL that are errors or non-empty.
     */
    private boolean isFieldDataFit(YRequestResult<List<FieldData>> result, String loadUrl) {
        return result != null && (result.hasError() || !result.isEmpty()) && loadUrl.equals(result.getLoadUrl());
    }
}
