/*
 * A two-level cache for field-scheme lists: an in-memory LRU of three URLs in front of the
 * database. LoadDateManager decides whether a URL's data is stale. getCache emits an empty result
 * when the caller should go to the network, and saveCache stores a network result and resets the
 * URL's load date.
 */
package com.selmetec.youla.category;

import android.util.LruCache;

import com.selmetec.youla.database.models.fielddata.FieldData;
import com.selmetec.youla.network.YRequestResult;
import com.selmetec.youla.utils.LoadDateManager;

import io.reactivex.Observable;

import java.util.List;

public class SchemeCache {
    private final FieldSchemaLocalCacheProvider localCacheProvider;
    /**
     * Holds three URLs at most, because android.util.LruCache counts each entry as size 1 by
     * default.
     */
    private final LruCache<String, List<FieldData>> fastCache;
    private final LoadDateManager loadDateManager;

    public SchemeCache(LoadDateManager loadDateManager) {
        this.fastCache = new LruCache<>(3);
        localCacheProvider = new FieldSchemaLocalCacheProvider();
        this.loadDateManager = loadDateManager;
    }

    /**
     * The checks for expiry and for an in-memory hit run when this method is called, not at
     * subscription. Only the database read is deferred until subscription.
     */
    public Observable<YRequestResult<List<FieldData>>> getCache(String url) {
        // Stale data empties the whole memory cache, not only this URL. The empty result, which
        // carries no load URL, skips the database and sends the caller to the network.
        if (loadDateManager.isExpired(url)) {
            fastCache.evictAll();
            return Observable.fromCallable(() -> new YRequestResult<>());
        }
        List<FieldData> fieldDataList = fastCache.get(url);
        // An empty cached list counts as a miss, so empty schemes are never served from memory.
        if (fieldDataList != null && !fieldDataList.isEmpty()) {
            YRequestResult<List<FieldData>> result = new YRequestResult<>();
            result.setLoadUrl(url);
            result.addAll(fieldDataList);
            return Observable.just(result);
        } else {
            return Observable.fromCallable(() -> {
                        // Runs on whatever scheduler the subscriber chooses. A database hit is
                        // copied into memory so that the next call returns through
                        // Observable.just.
                        List<FieldData> fieldData = localCacheProvider.loadFieldsAsList(url);
                        if (fieldData == null || fieldData.isEmpty()) {
                            return new YRequestResult<List<FieldData>>();
                        }
                        fastCache.put(url, fieldData);
                        YRequestResult<List<FieldData>> result = new YRequestResult<>();
                        result.setLoadUrl(url);
                        result.addAll(fieldData);
                        return result;
                    });
        }
    }

    /**
     * Only error-free, non-empty results are cached and get a load date. Failed or empty loads
     * leave the URL expired or missing, so the next call tries again.
     */
    public void saveCache(String url, YRequestResult<List<FieldData>> result) {
        if (!result.hasError() && !result.isEmpty()) {
            fastCache.put(url, result.getData());
            loadDateManager.setLoadDate(url);
        }
    }
}
