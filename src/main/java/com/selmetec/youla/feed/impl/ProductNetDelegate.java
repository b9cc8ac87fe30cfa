/*
 * Fetches one page of the product list over HTTP and returns its JSON. The query parameters come
 * from the filter, pagination, current user, feed freshness, promoted banner ids and targeting
 * data. load builds them through makeParams, runs the request through YRequestManager and parses
 * the body. When page 0 succeeds, it records a corrected timestamp, and later requests send that
 * timestamp as date_updated_to. Targeting parameters are read from the request manager once,
 * stripped of two device identifiers, cached and added to each request.
 */
package com.selmetec.youla.feed.impl;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.selmetec.youla.database.models.Product;
import com.selmetec.youla.exceptions.ServerDetailException;
import com.selmetec.youla.models.ColumnMode;
import com.selmetec.youla.models.filter.Filter;
import com.selmetec.youla.network.YParams;
import com.selmetec.youla.network.YRequestManager;
import com.selmetec.youla.utils.YTimeHelper;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicLong;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

public class ProductNetDelegate {

    /**
     * Holds -5 until a first page succeeds. makeParams checks for this sentinel and leaves out
     * date_updated_to while it is set.
     */
    private final AtomicLong lastTimeResponse;
    @NonNull
    private final Set<String> promotedIds;
    private final YParams targetParams;
    @NonNull
    private final YRequestManager requestManager;


    public ProductNetDelegate(@NonNull YRequestManager requestManager,
                                         @NonNull Set<String> promotedIds) {
        this.requestManager = requestManager;
        this.promotedIds = promotedIds;
        lastTimeResponse = new AtomicLong(-5);
        targetParams = new YParams();

    }

    @WorkerThread
    @NonNull
    public ProductPageJsonResult load(int page,
                                      int size,
                                      Filter filter,
                                      ColumnMode priceMode
    ) throws Exception {

        boolean isFirstPage = page == 0;

        YParams params = makeParams(page,
                priceMode,
                promotedIds,
                filter,
                size);

        Request.Builder builder = requestManager.getRequestBuilder();
        builder.url(YRequestManager.getUrl(Product.URI.PRODUCT_LIST_LITE, params));

        Request request = builder.build();

        try (Response response = requestManager.executeRequest(request)) {

            // The body is parsed before the status is checked, so an error body that is not JSON
            // throws a JSON exception instead of ServerDetailException. try-with-resources closes
            // the response either way.
            JSONObject productListJSON = new JSONObject(response.body().string());
            if (response.isSuccessful()) {
                // Only page 0 moves the timestamp. Later pages reuse the value from the last
                // successful first page.
                if (isFirstPage) {
                    lastTimeResponse.set(YTimeHelper.getTrueTimeDateSecondsWithCorrection(3 * 60 * 60));
                }
                return new ProductPageJsonResult(productListJSON);
            } else {
                throw new ServerDetailException(productListJSON);
            }
        }
    }

    private YParams makeParams(int page,
                               ColumnMode type,
                               Set<String> promotedIds,
                               Filter filter,
                               int size) {
        YParams params = new YParams();
        params.putAll(filter.toParams());
        params.addPagination(page, size);

        // target_user is sent only for an authorized session.
        if (requestManager.isAuthorized()) {
            params.add("target_user", requestManager.getUserId());
        }

        if (lastTimeResponse.get() != -5) {
            params.add("date_updated_to", String.valueOf(lastTimeResponse.get()));
        }

        params.add("view_type", type.getBeEventName());
        params.add("features", "banners,boosts");
        // Ids are joined with commas in the set's iteration order, and empty ids are skipped, so
        // {"", "a", "b"} can give exb=a,b. If every id is empty, exb is still sent with an empty
        // value.
        if (!promotedIds.isEmpty()) {
            StringBuilder promoted = new StringBuilder();
            for (String id : promotedIds) {
                if (!TextUtils.isEmpty(id)) {
                    if (promoted.length() > 0) {
                        promoted.append(",");
                    }
                    promoted.append(id);
                }
            }
            params.add("exb", promoted.toString());
        }
        params.putAll(targetParamsCopy());
        return params;
    }

    /**
     * Synchronized, so concurrent loads do not race while filling or copying the cache. If the
     * request manager returns null or an empty map, the cache stays empty and is filled again on
     * the next call. The removals act on whatever map getTargetParams returns.
     */
    private synchronized YParams targetParamsCopy() {
        if (targetParams.isEmpty()) {
            Map<String, String> targetParamsMap = requestManager.getTargetParams();
            if (targetParamsMap != null) {
                targetParamsMap.remove("advertising_id");
                targetParamsMap.remove("android_id");
                targetParams.putAll(targetParamsMap);
            }
        }
        return YParams.copy(targetParams);
    }


}
