/*
 * Supplies city suggestions to a search field. Results are pushed rather than loaded:
 * loadInBackground only returns the current loadedData, and real results arrive through
 * deliverResult from two sources. The server city request runs first. The suggest interactor is
 * queried instead when the server returns nothing, or when the text is longer than the last query
 * the server answered while current server data is empty. Text changes from the notifier are
 * debounced through a main-thread handler, and Rx results are observed on the main thread. The
 * first non-empty server answer is kept as topGeo and shown again when the text is cleared.
 */
package com.selmetec.youla.loader;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.loader.content.AsyncTaskLoader;

import com.selmetec.youla.api.YoulaGeoApi;
import com.selmetec.youla.geo.data.model.GeoObject;
import com.selmetec.youla.geo.domain.interactor.GeoSuggestLoadInteractor;
import com.selmetec.youla.location.Location;
import com.selmetec.youla.models.geo.ListGeoObjectsWithData;
import com.selmetec.youla.utils.TextChangeNotifier;
import com.selmetec.youla.utils.TypeFormatter;
import com.selmetec.youla.utils.rx.SchedulersFactory;
import com.vdurmont.emoji.EmojiParser;

import dagger.Lazy;

import io.reactivex.disposables.Disposable;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GeoLoader extends AsyncTaskLoader<ListGeoObjectsWithData> {
    /**
     * Subscription to the interactor's result stream, set once in onStartLoading.
     */
    private Disposable disposable;
    private final Lazy<GeoSuggestLoadInteractor<List<GeoObject>>> suggestLoadInteractorLazy;
    /**
     * Resolved from the Lazy on the first onStartLoading; onSearchClick reads it, so that call
     * needs a start first.
     */
    private GeoSuggestLoadInteractor<List<GeoObject>> geoSuggestLoadInteractor;
    private final YoulaGeoApi youlaGeoApi;
    private final SchedulersFactory schedulersFactory;
    /**
     * Latest server answer, empty rather than null until reset; its emptiness is what switches
     * searches to the interactor.
     */
    private ListGeoObjectsWithData loadedData;
    /**
     * Last result handed to deliverResult, redelivered on restart and used to skip forceLoad.
     */
    private ListGeoObjectsWithData matchData;
    private OnGeoLoadErrorListener onGeoLoadErrorListener;
    //подписка для запросов к серверу
    private Disposable geoDisposable = null;
    private TextChangeNotifier notifier;
    private TextChangeNotifier.TextChangeListener textChangeListener;
    /**
     * Previous query, recorded only when the server had returned cities for it; it is the baseline
     * for useGooglePlacesApi.
     */
    private String lastServerSuccessSearchValue = "";
    private ListGeoObjectsWithData topGeo = new ListGeoObjectsWithData(new ArrayList<>(), 0, "");
    private String searchValue = "";
    /**
     * Set when the server call fails, so the next debounced query retries the server rather than
     * the interactor.
     */
    private boolean hasError = false;

    /**
     * Runs the debounced search; every message uses what 1235, so removeMessages drops any pending
     * one.
     */
    private Handler loaderHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            String searchText = String.valueOf(msg.obj).toLowerCase();

            // Must read the old searchValue before it is replaced, or the baseline would be the
            // new text.
            if (loadedData.getGeoObjects().size() > 0) {
                lastServerSuccessSearchValue = searchValue;
            }

            searchValue = searchText;

            if (useGooglePlacesApi(searchText) && !hasError) {
                tryGetDataFromPlacesApi();
            } else {
                // The server request is only reissued while a subscription is held; getParams
                // reads searchValue, so this must follow the assignment above.
                if (geoDisposable != null) {
                    geoDisposable.dispose();
                    geoDisposable = getCitiesRequest();
                }
            }
        };
    };

    public interface OnGeoLoadErrorListener {
        void onGeoLoadError(Throwable e);
    }

    public GeoLoader(Context context,
                     final Lazy<GeoSuggestLoadInteractor<List<GeoObject>>> suggestLoadInteractorLazy,
                     TextChangeNotifier notifier,
                     YoulaGeoApi youlaGeoApi,
                     SchedulersFactory schedulersFactory,
                     OnGeoLoadErrorListener onGeoLoadErrorListener) {
        super(context);
        this.suggestLoadInteractorLazy = suggestLoadInteractorLazy;
        this.youlaGeoApi = youlaGeoApi;
        this.schedulersFactory = schedulersFactory;
        this.notifier = notifier;
        loadedData = new ListGeoObjectsWithData(new ArrayList<>(), 0, searchValue);
        geoDisposable = getCitiesRequest();
        this.onGeoLoadErrorListener = onGeoLoadErrorListener;
    }

    /**
     * Example: the server answered 'mos' with cities, then 'mosk' with nothing. 'moskv' (5 > 3,
     * data empty) goes to the interactor, while backspacing to 'mos' (3, not > 3) goes back to the
     * server.
     */
    private boolean useGooglePlacesApi(String searchValue) {
        return searchValue.length() > lastServerSuccessSearchValue.length()
                && loadedData.getGeoObjects().size() == 0;
    }

    /**
     * Also fired from the constructor; the work scheduler runs the call and the main scheduler
     * receives it. An empty answer is sent to the interactor instead of being delivered.
     */
    private Disposable getCitiesRequest() {
        return youlaGeoApi.getCities(getParams()).subscribeOn(schedulersFactory.getWork())
                .observeOn(schedulersFactory.getMain())
                .subscribe(cities -> {
                    // Filled only while still empty, so topGeo keeps the first non-empty answer.
                    if ((topGeo.getGeoObjects().size() == 0)) {
                        topGeo.setGeoObjects(cities);
                    }
                    loadedData = new ListGeoObjectsWithData(cities, 0, searchValue);
                    if (loadedData.getGeoObjects().size() == 0) {
                        tryGetDataFromPlacesApi();
                    } else {
                        deliverResult(loadedData);
                    }
                    hasError = false;
                }, e -> {
                    // On failure nothing is delivered; loadedData is emptied and the listener, if
                    // set, gets the error.
                    loadedData = new ListGeoObjectsWithData(new ArrayList<>(), 0, searchValue);
                    hasError = true;
                    if (onGeoLoadErrorListener != null) {
                        onGeoLoadErrorListener.onGeoLoadError(e);
                    }
                });
    }

    private Map<String, String> getParams() {
        Map<String, String> map = new HashMap<>();
        String params = encodeString(searchValue);
        map.put("search", params);
        // Empty encoded text also sends nearest=true, as in the constructor's request, where
        // searchValue has not been set yet.
        if (params.isEmpty()) {
            map.put("nearest", TypeFormatter.paramBooleanValue(true));
        }
        return map;
    }

    /**
     * Strips emoji, then URL-encodes as UTF-8, so 'new york' becomes 'new+york'. If the charset is
     * rejected, the result is empty and getParams treats it as no search text.
     */
    private String encodeString(String string) {
        String encoded = "";
        try {
            encoded = URLEncoder.encode(EmojiParser.removeAllEmojis(string), "utf-8");
        } catch (UnsupportedEncodingException ignored) {

        }
        return encoded;
    }

    public void onSearchClick(String query) {
        // Searches at once, replacing any pending message. This happens only for a non-empty query
        // that differs from the current one while the interactor reports it is loading.
        if (!TextUtils.isEmpty(query)
                && !query.equals(searchValue)
                && geoSuggestLoadInteractor.isLoading()) {
            loaderHandler.removeMessages(1235);
            loaderHandler.sendMessage(loaderHandler.obtainMessage(1235, query));
        }
    }

    @Override
    public ListGeoObjectsWithData loadInBackground() {
        return loadedData;
    }

    private void tryGetDataFromPlacesApi() {
        // Results come back through the subscription set up in onStartLoading.
        geoSuggestLoadInteractor.search(searchValue, new Location(0d, 0d), false);
    }

    @Override
    public void deliverResult(ListGeoObjectsWithData data) {
        // After reset, resources are released instead of delivering.
        if (isReset()) {
            releaseResources();
            return;
        }

        // Cached so onStartLoading can redeliver it after a stop and start.
        matchData = data;
        super.deliverResult(data);
    }

    @Override
    protected void onStartLoading() {
        // Done once per loader; suggestions are tagged with the provider type and the searchValue
        // at mapping time.
        if (geoSuggestLoadInteractor == null) {
            geoSuggestLoadInteractor = suggestLoadInteractorLazy.get();
            disposable = geoSuggestLoadInteractor.result()
                    .map(suggests -> new ListGeoObjectsWithData(suggests, geoSuggestLoadInteractor.provider().getType(), searchValue))
                    .observeOn(schedulersFactory.getMain())
                    .subscribe(this::deliverResult);
        }
        // Restarts the server request only if nothing is loaded and no request is live, for
        // example after a failure.
        if (loadedData.getGeoObjects().size() == 0
                && (geoDisposable == null || geoDisposable.isDisposed())) {
            geoDisposable = getCitiesRequest();
        }
        if (matchData != null) {
            deliverResult(matchData);
        }

        if (textChangeListener == null) {
            textChangeListener = new TextChangeNotifier.TextChangeListener() {
                @Override
                public void onTextChange(String charSequence) {
                    // Clearing the text cancels the server request and any pending search, then
                    // shows topGeo; with no topGeo yet, empty text does nothing.
                    if (TextUtils.isEmpty(charSequence)
                            && topGeo.getGeoObjects().size() > 0) {
                        if (geoDisposable != null) {
                            geoDisposable.dispose();
                        }
                        loadedData = topGeo;
                        loaderHandler.removeMessages(1235);
                        deliverResult(topGeo);
                    } else {
                        // One or two characters are ignored; longer text is searched after a delay
                        // that restarts on each change.
                        if (charSequence.length() > 2) {
                            loaderHandler.removeMessages(1235);

                            loaderHandler.sendMessageDelayed(loaderHandler.obtainMessage(1235, charSequence), getDelayByRequestType(charSequence));
                        }
                    }
                }
            };
        }

        notifier.addListener(textChangeListener);

        // The first start has no matchData, so it forces one pass through loadInBackground.
        if (takeContentChanged() || matchData == null) {
            forceLoad();
        }
    }

    //задержка, чтобы сократить количество запросов
    private long getDelayByRequestType(String s) {
        // Interactor queries wait 1000 ms and server queries 600 ms, judged on the state before
        // the handler updates it.
        return useGooglePlacesApi(s) ? 1000L : 600L;
    }

    @Override
    protected void onStopLoading() {
        // Cancels only the background pass; server and interactor subscriptions run until reset.
        cancelLoad();
    }

    @Override
    protected void onReset() {
        releaseResources();
    }

    private void releaseResources() {
        loadedData = null;
        onGeoLoadErrorListener = null;
        notifier.removeListener(textChangeListener);
        if (loaderHandler != null) {
            loaderHandler.removeMessages(1235);
            loaderHandler = null;
        }
        if (disposable != null) {
            disposable.dispose();
        }
        if (geoSuggestLoadInteractor != null) {
            geoSuggestLoadInteractor.dispose();
        }
        if (geoDisposable != null) {
            geoDisposable.dispose();
            geoDisposable = null;
        }
    }
}
