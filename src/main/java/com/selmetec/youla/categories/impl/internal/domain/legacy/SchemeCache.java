/*
 * Caches field-schema lists per request URL in two tiers: a three-entry LruCache in memory and the
 * database, read through DatabaseFieldSchemaProvider. getCache asks LoadDateManager whether the
 * URL has expired, then tries memory, then the database, copying any non-empty database hit into
 * memory. saveCache keeps only successful, non-empty results and stamps the load date that the
 * next expiry check reads. An empty CategoryRequestResult signals a miss.
 */
package com.selmetec.youla.categories.impl.internal.domain.legacy;

import android.util.LruCache;

import com.selmetec.youla.categories.api.data.CategoryRequestResult;
import com.selmetec.youla.domain.interactor.LoadDateManager;
import com.selmetec.youla.fielddata.FieldData;
import com.selmetec.youla.fielddata.database.DatabaseHelper;

import io.reactivex.Observable;

import java.util.List;

public class SchemeCache {
    private final DatabaseFieldSchemaProvider databaseLoader;
    private final LoadDateManager loadDateManager;
    /**
     * Size counts entries, since sizeOf is not overridden, so a fourth distinct URL evicts the
     * least recently used one.
     */
    private final LruCache<String, List<FieldData>> cache = new LruCache<>(3);

    public SchemeCache(LoadDateManager loadDateManager, DatabaseHelper databaseHelper) {
        this.databaseLoader = new DatabaseFieldSchemaProvider(databaseHelper);
        this.loadDateManager = loadDateManager;
    }

    public Observable<CategoryRequestResult<List<FieldData>>> getCache(String requestUrl) {
        if (loadDateManager.isExpired(requestUrl)) {
            // Expiry of one URL clears all three slots, not just that URL's entry.
            cache.evictAll();
            return Observable.fromCallable(CategoryRequestResult::new);
        }

        List<FieldData> result = cache.get(requestUrl);
        if (result != null && !result.isEmpty()) {
            CategoryRequestResult<List<FieldData>> cacheResult = new CategoryRequestResult<>();
            cacheResult.setLoadUrl(requestUrl);
            cacheResult.addAll(result);
            return Observable.just(cacheResult);
        }

        // fromCallable defers the database read until subscription, running it on the subscriber's
        // thread.
        return Observable.fromCallable(() -> cacheLoaded(requestUrl, loadFromDatabase(requestUrl)));
    }

    public void saveCache(String requestUrl, CategoryRequestResult<List<FieldData>> result) {
        if (result.hasError() || result.isEmpty()) return;
        cache.put(requestUrl, result.getData());
        loadDateManager.setLoadDate(requestUrl);
    }

    private List<FieldData> loadFromDatabase(String requestUrl) throws Exception {
        return databaseLoader.loadFromDatabase(requestUrl);
    }

    private CategoryRequestResult<List<FieldData>> cacheLoaded(
        String requestUrl,
        List<FieldData> result
    ) throws Exception {
        if (result == null || result.isEmpty()) {
            return new CategoryRequestResult<>();
        }

        cache.put(requestUrl, result);

        CategoryRequestResult<List<FieldData>> cacheResult = new CategoryRequestResult<>();
        cacheResult.setLoadUrl(requestUrl);
        cacheResult.addAll(result);
        return cacheResult;
    }
}
