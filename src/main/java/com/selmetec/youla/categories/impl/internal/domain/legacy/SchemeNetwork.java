/*
 * Builds field-schema request paths and loads them through FieldSchemaNetworkProvider. When the
 * provider reports a URL as already loading, loadNetwork returns the shared stream fed by
 * FieldSchemeEmitter, filtered to that URL's result. Otherwise it starts a fresh load when
 * subscribed.
 */
package com.selmetec.youla.categories.impl.internal.domain.legacy;

import com.selmetec.youla.categories.api.data.CategoryRequestResult;
import com.selmetec.youla.fielddata.FieldData;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

public class SchemeNetwork {
    private final FieldSchemaNetworkProvider fieldSchemaProvider;
    /**
     * Built once per instance and reused by every waiting caller.
     */
    private final Observable<CategoryRequestResult<List<FieldData>>> networkObservable;

    @Inject
    public SchemeNetwork(FieldSchemaNetworkProvider fieldSchemaProvider) {
        this.fieldSchemaProvider = fieldSchemaProvider;
        this.networkObservable = Observable.create(new FieldSchemeEmitter(fieldSchemaProvider));
    }

    private boolean isLoadedFor(CategoryRequestResult<List<FieldData>> result, String requestUrl) {
        // Null results and successful-but-empty results never match; an error result matches by
        // its load URL, so waiters also receive failures.
        if (result == null || (!result.hasError() && result.isEmpty())) {
            return false;
        }
        return requestUrl.equals(result.getLoadUrl());
    }

    public String createURL(String categoryId, String type, boolean isSubCategory) {
        // For example, createURL("12", "view", true) gives field_schemes/subcategories/12/view.
        return String.format("field_schemes/%s/%s/%s", isSubCategory ? "subcategories" : "categories", categoryId, type);
    }

    public Observable<CategoryRequestResult<List<FieldData>>> loadNetwork(String requestUrl) {
        // A load for this URL is already running: wait for its result instead of requesting again
        if (fieldSchemaProvider.isLoad(requestUrl)) {
            return networkObservable.filter(result -> isLoadedFor(result, requestUrl));
        }
        return Observable.fromCallable(() -> fieldSchemaProvider.loadFields(requestUrl));
    }

}
