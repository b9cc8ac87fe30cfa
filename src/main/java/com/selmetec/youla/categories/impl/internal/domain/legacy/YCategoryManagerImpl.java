/*
 * Resolves category field schemes (filter, store filter, view) to lists of FieldData, using an
 * in-memory LRU cache, the local database and the network. A request with non-empty params always
 * goes straight to the network and is not cached. Otherwise a scheme URL is built from the
 * category. If the provider is already loading that URL, the caller joins a shared stream of load
 * results filtered to it. If not, expiry decides: expired data clears the cache and reloads from
 * the network, while fresh data is taken from memory, then the database, then the network.
 * Successful network loads fill the cache and record a load date.
 */
package com.selmetec.youla.categories.impl.internal.domain.legacy;

import android.util.LruCache;
import android.util.Pair;

import androidx.annotation.NonNull;

import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.categories.api.data.CategoryRequestResult;
import com.selmetec.youla.categories.api.domain.YCategoryManager;
import com.selmetec.youla.data.model.category.Category;
import com.selmetec.youla.domain.interactor.LoadDateManager;
import com.selmetec.youla.fielddata.FieldData;
import com.selmetec.youla.fielddata.database.DatabaseHelper;
import com.selmetec.youla.presentation.model.YParams;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class YCategoryManagerImpl implements YCategoryManager {

    /**
     * Filled as field_schemes/<categories or subcategories>/<id>/<scheme type>, for example
     * field_schemes/categories/12/filter.
     */
    public static final String SCHEMA_URL_TMPL = "field_schemes/%s/%s/%s";
    public static final String FILTER = "filter";
    public static final String STORE_FILTER = "store_filter";
    public static final String VIEW = "view";

    private final SchedulersFactory schedulersFactory;
    private final FieldSchemaNetworkProvider networkProvider;
    private final DatabaseFieldSchemaProvider databaseSource;
    /**
     * Holds at most three scheme lists, keyed by load URL. The whole cache is cleared whenever any
     * URL is found expired.
     */
    private final LruCache<String, List<FieldData>> fieldsCache = new LruCache<>(3);
    private final LoadDateManager loadDateManager;
    /**
     * Shared stream of network load results. Each subscription installs its emitter as the
     * provider's load listener, and disposal removes it.
     */
    private final Observable<CategoryRequestResult<List<FieldData>>> schemeObservable;

    @Inject
    public YCategoryManagerImpl(
            FieldSchemaNetworkProvider networkProvider,
            SchedulersFactory schedulersFactory,
            LoadDateManager loadDateManager,
            DatabaseHelper databaseHelper) {
        this.loadDateManager = loadDateManager;
        this.schedulersFactory = schedulersFactory;
        this.networkProvider = networkProvider;
        this.databaseSource = new DatabaseFieldSchemaProvider(databaseHelper);
        FieldSchemeEmitter schemaEmitter = new FieldSchemeEmitter(networkProvider);
        schemeObservable = Observable.create(schemaEmitter)
                .doOnDispose(schemaEmitter::clearLoadListener);
    }

    @NonNull
    @Override
    public Observable<List<FieldData>> getFilterPresentationScheme(
            @NonNull Category category,
            boolean isStoreFilter,
            @NonNull Map<String, String> params) {
        String schemeType = isStoreFilter ? STORE_FILTER : FILTER;
        YParams yParams = new YParams();
        yParams.putAll(params);
        // Params are always passed on, even when empty; getPresentationScheme treats empty params
        // as a plain load through the cache.
        return getPresentationScheme(category, schemeType, yParams)
                .map(CategoryRequestResult::getData);
    }

    @NonNull
    @Override
    public Single<List<FieldData>> loadFilterPresentationScheme(
            @NonNull Category category,
            @NonNull YParams params) {
        // Always loads the FILTER scheme from the network with the given params, and the result
        // never enters fieldsCache. No scheduler is applied, so the work runs on the subscribing
        // thread.
        return Single.just(Pair.create(buildLoadUrl(category, FILTER), params))
                .map(this::loadFilterFieldsWithParams)
                .map(CategoryRequestResult::getData);
    }

    @NonNull
    @Override
    public Observable<CategoryRequestResult<List<FieldData>>> getPresentationScheme(
            @NonNull Category category,
            @NonNull String schemeType,
            YParams params) {
        // Null or empty params fall through to the cache, database and network path.
        if(params!=null && !params.isEmpty()){
            return loadSchemeWithParams(category, schemeType, params);
        }
        return loadScheme(category, schemeType);
    }

    private Observable<CategoryRequestResult<List<FieldData>>> getOrLoadFields(String loadUrl){
        // Expiry is checked first, so stale data is never served from memory or the database.
        // evictAll drops every cached URL, not just this one.
        if (loadDateManager.isExpired(loadUrl)) {
            fieldsCache.evictAll();
            return Observable.fromCallable(() -> loadFieldsFromNetwork(loadUrl));
        } else {
            List<FieldData> fields = fieldsCache.get(loadUrl);
            // An empty cached list counts as a miss.
            if(fields != null && !fields.isEmpty()) {
                CategoryRequestResult<List<FieldData>> result = new CategoryRequestResult<>();
                result.setLoadUrl(loadUrl);
                result.addAll(fields);
                return Observable.just(result);
            } else {
                // The database read and any network fallback both run inside this chain, so they
                // happen on the scheduler chosen by loadScheme.
                return Observable.fromCallable(() -> loadFieldsFromDatabase(loadUrl))
                        .map(dbFields -> cacheOrReloadFields(loadUrl, dbFields));
            }
        }
    }

    private Observable<CategoryRequestResult<List<FieldData>>> loadScheme(Category category, String schemeType){
        String loadUrl = buildLoadUrl(category, schemeType);
        // When a load for this URL is already running, the caller waits on the shared stream
        // instead of starting a second load. By operator precedence, subscribeOn applies only to
        // the getOrLoadFields branch.
        return networkProvider.isLoad(loadUrl)
                ? schemeObservable.filter(result -> matchesUrl(loadUrl, result))
                : getOrLoadFields(loadUrl)
                .subscribeOn(schedulersFactory.getWork());
    }

    /**
     * Subcategory URLs are used only when localParentId is set and the category is either real
     * without children or fake with children. A fake leaf uses its parent's id, so a fake leaf
     * with localParentId 5 gives field_schemes/categories/5/filter. Every other case uses the
     * category's own id under categories.
     */
    private String buildLoadUrl(Category category, String schemeType) {
        if(category.isFake || !category.hasChilds){
            if(category.localParentId!=null) {
                if(category.isFake && !category.hasChilds) {
                    return String.format(SCHEMA_URL_TMPL, "categories", category.localParentId, schemeType);
                } else {
                    return String.format(SCHEMA_URL_TMPL, "subcategories", category.id, schemeType);
                }
            }
        }
        return String.format(SCHEMA_URL_TMPL, "categories", category.id, schemeType);
    }

    private Observable<CategoryRequestResult<List<FieldData>>> loadSchemeWithParams(
            Category category,
            String schemeType,
            YParams params
    ) {
        return Observable.just(Pair.create(buildLoadUrl(category, schemeType), params))
                .map(this::loadFieldsWithParams)
                .subscribeOn(schedulersFactory.getWork());
    }

    private boolean isResultForUrl(CategoryRequestResult<List<FieldData>> result, String requestedUrl) {
        // A result counts only if it carries an error or data and its load URL equals the
        // requested one. Empty successful results are skipped, and a waiter keeps waiting.
        return result != null && (result.hasError() || !result.isEmpty()) && requestedUrl.equals(result.getLoadUrl());
    }

    private CategoryRequestResult loadFieldsFromNetwork(String loadUrl) throws Exception {
        return loadAndCacheFields(loadUrl);
    }

    private List loadFieldsFromDatabase(String loadUrl) throws Exception {
        return databaseSource.loadFromDatabase(loadUrl);
    }

    private CategoryRequestResult cacheOrReloadFields(String loadUrl, List fields) throws Exception {
        // A non-empty database list is copied into the memory cache. The load date is not touched
        // here, so expiry stays tied to the last network load.
        if (fields != null && !fields.isEmpty()) {
            fieldsCache.put(loadUrl, fields);
            CategoryRequestResult<List<FieldData>> result = new CategoryRequestResult<>();
            result.setLoadUrl(loadUrl);
            result.addAll(fields);
            return result;
        } else {
            return loadAndCacheFields(loadUrl);
        }
    }

    private boolean matchesUrl(String loadUrl, CategoryRequestResult result) throws Exception {
        return isResultForUrl(result, loadUrl);
    }

    private CategoryRequestResult<List<FieldData>> loadFieldsWithParams(Pair pair) throws Exception {
        return networkProvider.loadFieldsWithParamsWithoutCaching((String)pair.first, (YParams) pair.second);
    }

    private CategoryRequestResult<List<FieldData>> loadFilterFieldsWithParams(Pair pair) throws Exception {
        return networkProvider.loadFieldsWithParamsWithoutCaching((String)pair.first, (YParams) pair.second);
    }

    private CategoryRequestResult<List<FieldData>> loadAndCacheFields(String loadUrl) {
        CategoryRequestResult<List<FieldData>> result = networkProvider.loadFields(loadUrl);
        // Only successful, non-empty results are cached and date-stamped. Errors and empty lists
        // go back to the caller uncached, so the next request loads again.
        if(!result.hasError() && !result.isEmpty()) {
            fieldsCache.put(loadUrl, result.getData());
            loadDateManager.setLoadDate(loadUrl);
        }
        return result;
    }
}
