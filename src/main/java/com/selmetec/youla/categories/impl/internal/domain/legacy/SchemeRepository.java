/*
 * Resolves a category's field schema by asking SchemeCache first and going to the network only
 * when the cache emits an empty result, saving network results back through the cache.
 * getPresentationScheme builds a subcategory URL for a presentation type.
 * getViewPresentationScheme fixes that type to view, unwraps the data list and subscribes on the
 * work scheduler.
 */
package com.selmetec.youla.categories.impl.internal.domain.legacy;

import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.categories.api.data.CategoryRequestResult;
import com.selmetec.youla.data.model.category.Category;
import com.selmetec.youla.domain.interactor.LoadDateManager;
import com.selmetec.youla.fielddata.FieldData;
import com.selmetec.youla.fielddata.database.DatabaseHelper;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

public class SchemeRepository {

    private final SchemeNetwork network;
    private final SchemeCache cache;
    private final SchedulersFactory schedulersFactory;


    @Inject
    public SchemeRepository(SchemeNetwork network,
                            LoadDateManager loadDateManager,
                            SchedulersFactory schedulersFactory, DatabaseHelper databaseHelper) {
        this.schedulersFactory = schedulersFactory;
        this.network = network;
        // Built here rather than injected, so each repository has its own in-memory LruCache.
        this.cache = new SchemeCache(loadDateManager, databaseHelper);
    }

    public Flowable<CategoryRequestResult<List<FieldData>>> getPresentationScheme(Category category, String presentationType) {
        // isSubCategory is fixed to true, so category 7 with type view becomes
        // field_schemes/subcategories/7/view.
        String requestUrl = network.createURL(category.id, presentationType, true);

        return cache.getCache(requestUrl)
                .flatMap(result -> loadFromNetworkIfEmpty(requestUrl, result))
                .toFlowable(BackpressureStrategy.BUFFER);
    }

    public Flowable<List<FieldData>> getViewPresentationScheme(Category category) {
        return getPresentationScheme(category, "view")
                .map(CategoryRequestResult::getData)
                .subscribeOn(schedulersFactory.getWork());
    }

    private Observable<CategoryRequestResult<List<FieldData>>> loadFromNetworkIfEmpty(String requestUrl, CategoryRequestResult<List<FieldData>> result) throws Exception {
        // The empty result emitted by an expired or missed cache lands here; a non-empty cached
        // result skips the network.
        if (result.isEmpty()) {
            return network.loadNetwork(requestUrl).map(loadResult -> saveResult(requestUrl, loadResult));
        }
        return Observable.just(result);
    }

    private CategoryRequestResult<List<FieldData>> saveResult(String requestUrl, CategoryRequestResult<List<FieldData>> result) throws Exception {
        cache.saveCache(requestUrl, result);
        return result;
    }
}
