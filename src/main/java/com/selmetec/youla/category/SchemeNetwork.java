/*
 * Builds field-scheme URLs and loads them through its own network provider. If a load for the same
 * URL is already running, it joins that load instead of starting a second request.
 */
package com.selmetec.youla.category;

import com.selmetec.youla.R;
import com.selmetec.youla.YApplication;
import com.selmetec.youla.database.models.fielddata.FieldData;
import com.selmetec.youla.network.YRequestManager;
import com.selmetec.youla.network.YRequestResult;

import io.reactivex.Observable;

import java.util.List;

public class SchemeNetwork {
    /**
     * Every subscription replaces the provider's single listener. This Observable has no dispose
     * hook, so the listener stays installed after unsubscribe.
     */
    private final Observable<YRequestResult<List<FieldData>>> featureLoads;
    private final FieldSchemaNetworkProvider networkProvider;

    // The application has no request manager of its own; the caller passes the graph's one.
    public SchemeNetwork(YApplication app, YRequestManager requestManager) {
        networkProvider = new FieldSchemaNetworkProvider(requestManager, app.getString(R.string.roubles_short));
        featureLoads = Observable.create(new FeatureFunc(networkProvider));
    }

    /**
     * Example: createURL("42", "view", true) gives "field_schemes/subcategories/42/view". With
     * isLeaf false it gives "field_schemes/categories/42/view".
     */
    public String createURL(String categoryId, String type, boolean isLeaf) {
        return String.format("field_schemes/%s/%s/%s",
                isLeaf ? "subcategories" : "categories",
                categoryId, type);
    }

    public Observable<YRequestResult<List<FieldData>>> loadNetwork(String url) {
        // The in-progress check happens when this method is called. A load that finishes before
        // subscription is missed, and the waiting stream then gets no item.
        if (networkProvider.isLoad(url)) {
            return featureLoads.filter(fieldDataYRequestResult -> isFieldDataFit(fieldDataYRequestResult, url));
        }
        // Deferred, so the blocking request runs on the subscriber's thread at subscription time.
        return Observable.fromCallable(() -> networkProvider.loadFields(url));
    }

    /**
     * Accepts results for this URL that are either errors or non-empty. Empty successes and
     * results for other URLs are dropped.
     */
    private boolean isFieldDataFit(YRequestResult<List<FieldData>> result, String url) {
        return result != null && (result.hasError() || !result.isEmpty()) && url.equals(result.getLoadUrl());
    }
}
