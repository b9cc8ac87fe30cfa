/*
 * Loads a product's statistics for the range from its creation date to the day the loader is
 * built, and loads a separately cached statistics info object. loadStatistics runs a blocking
 * request on an io thread and wraps the bars or an error in a YRequestResult. loadInfoData fetches
 * the info once through ProductStatisticsApi, caches it and answers later calls from the cache.
 * release disposes any in-flight info request.
 */
package com.selmetec.youla.loader;

import android.content.Context;
import android.net.Uri;

import com.selmetec.youla.YApplication;
import com.selmetec.youla.api.ProductStatisticsApi;
import com.selmetec.youla.models.StatisticsInfoWrapper;
import com.selmetec.youla.models.entity.ProductEntity;
import com.selmetec.youla.models.statistics.StatisticsBar;
import com.selmetec.youla.network.YError;
import com.selmetec.youla.network.YErrorListener;
import com.selmetec.youla.network.YParams;
import com.selmetec.youla.network.YRequestManager;
import com.selmetec.youla.network.YRequestResult;
import com.selmetec.youla.network.YResponseListener;
import com.selmetec.youla.utils.YDateFormatter;
import com.selmetec.youla.utils.rx.SchedulersFactory;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * Loader of statistics
 * Page and info
 */
public class ProductStatisticsLoader {
    private final YRequestManager requestManager;
    private final String URL;
    /**
     * Gson target type for the data array, a List of StatisticsBar.
     */
    private final Type COLLECTION = new TypeToken<List<StatisticsBar>>() {}.getType();
    private ProductStatisticsApi productStatisticsApi;
    private AtomicBoolean infoDataLoadingNow;
    private StatisticsInfoWrapper statisticsInfoWrapper;
    private SchedulersFactory schedulersFactory;
    private final YParams params;

    private Disposable disposable;

    public ProductStatisticsLoader(Context context, ProductEntity productEntity, ProductStatisticsApi productStatisticsApi, SchedulersFactory schedulersFactory) {
        this.requestManager = YApplication.getApplication(context).requestManager;

        // Path and query are fixed here: date_to is formatted at construction, so a loader kept
        // across days still requests the range ending on the day it was built.
        URL = String.format("/products/%s/counters/range", productEntity.getId());
        infoDataLoadingNow = new AtomicBoolean(false);
        String dateFrom = YDateFormatter.getYYYmmddFormatedStr(productEntity.getCreatedDate());
        String dateTo = YDateFormatter.getYYYmmddFormatedStr();
        YParams params = new YParams();
        params.add("date_from", dateFrom);
        params.add("date_to", dateTo);
        this.params = params;
        this.productStatisticsApi = productStatisticsApi;
        this.schedulersFactory = schedulersFactory;
    }

    //statistics page
    public Observable<YRequestResult<List<StatisticsBar>>> loadStatistics() {
        return Observable.fromCallable(this::load)
                .subscribeOn(Schedulers.io());
    }

    /**
     * A 2xx response fills the result with the bars parsed from the data array. A non-2xx response
     * or any exception leaves an empty list plus a YError, so the Observable emits a result in
     * every case instead of signalling an error.
     */
    private YRequestResult<List<StatisticsBar>> load() {
        YRequestResult<List<StatisticsBar>> result = new YRequestResult<>();
        result.setLoadUrl(URL);

        Request.Builder builder = requestManager.getRequestBuilder();
        builder.url(YRequestManager.getUrl(Uri.parse(URL), params));

        Request request = builder.build();

        Response response = null;
        try {
            response = requestManager.executeRequest(request);
            if (response.isSuccessful()) {
                String stringData = response.body().string();

                JSONObject body = new JSONObject(stringData);
                JSONArray array = body.getJSONArray("data");

                List<StatisticsBar> collection = requestManager.getGson().fromJson(array.toString(), COLLECTION);

                result.addAll(collection);
            } else {
                result.setData(new ArrayList<>());
                result.setError(YError.fromThrowable(new Exception(response.message()), null));
            }
        } catch (Exception e) {
            Timber.e(e);
            result.setData(new ArrayList<>());
            result.setError(YError.fromThrowable(e, null));
        } finally {
            if (response != null) {
                response.body().close();
            }
        }
        return result;
    }

    //dialog
    public boolean isInfoDataLoadingNow() {
        return infoDataLoadingNow.get();
    }

    public void loadInfoData(YResponseListener<StatisticsInfoWrapper> responseListener, YErrorListener errorListener) {
        infoDataLoadingNow.set(true);
        // Only a successful response is cached; until then each call starts a new request and
        // disposes any earlier one, so only the latest listeners are answered.
        if (statisticsInfoWrapper == null) {
            if (disposable != null){
                disposable.dispose();
            }
            disposable = productStatisticsApi.getStatisticsInfo()
                    .subscribeOn(schedulersFactory.getWork())
                    .observeOn(schedulersFactory.getMain())
                    .subscribe(coordinatesMapItemWrapperData -> {
                        statisticsInfoWrapper = coordinatesMapItemWrapperData;
                        responseListener.onYResponse(coordinatesMapItemWrapperData);
                        infoDataLoadingNow.set(false);
                    },
                    (throwable -> {
                        infoDataLoadingNow.set(false);
                        errorListener.onYError(YError.fromThrowable(throwable, null));
                    }));
        } else {
            // With a cached value, the listener is called synchronously on the caller's thread.
            infoDataLoadingNow.set(false);
            responseListener.onYResponse(statisticsInfoWrapper);
        }
    }

    /**
     * Cancels an in-flight info request so neither of its listeners is called afterwards; any
     * cached value is kept.
     */
    public void release(){
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
    }
}
