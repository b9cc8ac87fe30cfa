/*
 * Loads the products of one bundle page by page and hands observers a single growing list.
 * forceLoad builds a request from the current page, the authorized user id and the filter
 * location, runs it on the work scheduler and maps the response on the way. The success and
 * failure callbacks run on the main scheduler and merge the response with the pages cached so far.
 * loadNextPage moves the page counter forward, or keeps it on the same page to retry after an
 * error. currentPage, cachedData and the two flags are state shared by all these steps.
 */
package com.selmetec.youla.loader;

import android.content.Context;

import androidx.loader.content.Loader;

import com.selmetec.youla.YApplication;
import com.selmetec.youla.api.ProductBundlesApi;
import com.selmetec.youla.filters.api.data.RxFilterManager;
import com.selmetec.youla.location.common.data.model.ExtendedLocation;
import com.selmetec.youla.models.entity.ProductEntity;
import com.selmetec.youla.models.product.bundles.GetBundleProductsRequest;
import com.selmetec.youla.network.BundlesRequestResult;
import com.selmetec.youla.network.YError;
import com.selmetec.youla.network.YRequestManager;
import com.selmetec.youla.utils.rx.SchedulersFactory;
import com.google.gson.Gson;

import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;

public class YPaginationLoader extends Loader<BundlesRequestResult<List<ProductEntity>>>{

    /**
     * Zero-based index of the page last requested: loadNextPage raises it, onStartLoading resets
     * it to 0, and deliverResult steps it back when a result is dropped.
     */
    private AtomicInteger currentPage = new AtomicInteger(0);
    /**
     * Set once a page comes back with no items, after which loadNextPage starts no more requests.
     */
    private AtomicBoolean isLoadComplete = new AtomicBoolean(false);
    /**
     * Set when a request starts and cleared only when a result is delivered while the loader is
     * started.
     */
    private AtomicBoolean isLoadingNow = new AtomicBoolean(false);

    private final String bundleId;
    private final YRequestManager requestManager;
    private final RxFilterManager filterProvider;

    /**
     * Last delivered result, holding every page merged so far plus any error; loadNextPage reads
     * its error state, so a result must have been delivered before it is called.
     */
    private BundlesRequestResult<List<ProductEntity>> cachedData;
    private final SchedulersFactory schedulersFactory;
    private final ProductBundlesApi productBundlesApi;
    private Disposable disposable;

    public YPaginationLoader(Context context, String bundleId, SchedulersFactory schedulersFactory,
                             ProductBundlesApi productBundlesApi) {
        super(context);
        filterProvider = YApplication.getApplication(context).rxFilterManager;
        requestManager = YApplication.getApplication(context).requestManager;
        this.bundleId = bundleId;
        currentPage.set(0);
        this.schedulersFactory = schedulersFactory;
        this.productBundlesApi = productBundlesApi;
    }

    @Override
    public void forceLoad() {
        super.forceLoad();

        isLoadingNow.set(true);
        GetBundleProductsRequest params = getRequestParams();
        // Any request still running is cancelled so that only the newest page reaches the
        // callbacks.
        if (disposable != null) {
            disposable.dispose();
        }
        disposable = productBundlesApi
            .getBundleProducts(params)
            .map(it -> {
                BundlesRequestResult<List<ProductEntity>> result = new BundlesRequestResult<>();
                result.setPage(params.getPage());
                // Meta is copied into a JSONObject by serializing it with Gson and parsing the
                // text back.
                result.setMeta(new JSONObject(new Gson().toJson(it.getMeta())));
                result.setData(it.getData());
                // On the first page, fill view params from up to three leading products
                if(params.getPage() == 0 && it.getData().size() > 0){
                    int productCount = Math.min(3, it.getData().size());
                    for(int i = 0; i < productCount; i++){
                        result.afViewParams.addProductId(it.getData().get(i).getId());
                        result.afViewParams.setCategory(it.getData().get(i).getCategory());
                    }
                }
                return result;
            })
            .subscribeOn(schedulersFactory.getWork())
            .observeOn(schedulersFactory.getMain())
            .subscribe(this::onBundleProductsLoadSuccess, this::onBundleProductsLoadFailed);
    }

    private GetBundleProductsRequest getRequestParams() {
        String userId = null;
        if(requestManager.isAuthorized()){
            userId = requestManager.getUserId();
        }
        ExtendedLocation currentLocation = filterProvider.getCurrentFilter().getLocation();
        String lat = null, lng = null;
        if (currentLocation != null) {
            lat = String.valueOf(currentLocation.lat);
            lng = String.valueOf(currentLocation.lng);
        }
        // The page size is fixed at 40, and userId, lat and lng stay null when the user is
        // unauthorized or the filter has no location.
        return new GetBundleProductsRequest(currentPage.get(), 40, bundleId, userId, lat, lng);
    }

    private void onBundleProductsLoadSuccess(BundlesRequestResult<List<ProductEntity>> data){
        if (isReset()) return;
        isLoadComplete.set(data.size() == 0);
        // The view params from the mapped result are carried over, and they are filled only for
        // page 0.
        BundlesRequestResult<List<ProductEntity>> currentResult = new BundlesRequestResult<>(data.afViewParams);
        // Earlier pages are prepended only past page 0, so a first page replaces the list; with 80
        // cached items, page 2 adds 40 for 120 in total.
        if (cachedData != null && !cachedData.isEmpty() && currentPage.get() != 0) {
            currentResult.addAll(cachedData);
        }

        currentResult.addAll(data);
        currentResult.setMeta(data.getMeta());
        deliverResult(currentResult);
    }

    private void onBundleProductsLoadFailed(Throwable throwable) {
        if (isReset()) return;
        BundlesRequestResult<List<ProductEntity>> currentResult = new BundlesRequestResult<>();
        // On failure the pages already loaded are kept and the error is attached, so the list
        // stays visible and loadNextPage retries the same page.
        if (cachedData != null && !cachedData.isEmpty() && currentPage.get() != 0) {
            currentResult.addAll(cachedData);
        }
        currentResult.setError(YError.fromThrowable(throwable, null));
        deliverResult(currentResult);
    }

    @Override
    public void deliverResult(BundlesRequestResult<List<ProductEntity>> data) {
        if (isReset()) return;
        // Results are cached and passed on only while the loader is started.
        if (isStarted()) {
            cachedData = data;
            isLoadingNow.set(false);
            super.deliverResult(data);
        } else if (currentPage.get() > 0) {
            // The discarded page was never cached, so step back to let it be requested again.
            currentPage.decrementAndGet();
        }
    }

    @Override
    protected void onStartLoading() {
        super.onStartLoading();
        // On restart, the cached items are re-delivered in a fresh result into which only the
        // items are copied; with nothing cached, loading begins again at page 0.
        if (cachedData != null && !cachedData.isEmpty()) {
            BundlesRequestResult<List<ProductEntity>> currentResult = new BundlesRequestResult<>();
            currentResult.addAll(cachedData);
            deliverResult(currentResult);
        } else {
            if (!takeContentChanged() && cachedData != null && !cachedData.isEmpty()) {
               return;
            }
            currentPage.set(0);
            forceLoad();
        }
    }

    @Override
    protected void onReset() {
        super.onReset();
        // Dropping the cache and cancelling the request means a later start reloads from page 0.
        cachedData = null;
        if (disposable != null) {
            disposable.dispose();
        }
    }

    /**
     * Returns true when a request is started or one is already running, and false when the list is
     * complete or the last result failed without force; after an error the page is not advanced,
     * so the same page is requested again.
     */
    public boolean loadNextPage(boolean force) {
        if(isLoadComplete.get() || isLoadingNow.get()){
            return isLoadingNow.get();
        }
        if(cachedData.hasError() && !force){
            return false;
        }
        if(!cachedData.hasError()){
            currentPage.incrementAndGet();
        }
        forceLoad();
        return true;
    }
}
