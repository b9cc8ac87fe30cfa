/*
 * Supplies search suggestions: for an empty query it uses the locally stored search history,
 * otherwise it fetches items from a suggestions endpoint and parses them from JSON. setQuery
 * debounces input through a Handler created in onStartLoading, and the Handler forces a load 600
 * ms after the last query change. A result is cached only if it arrives while the loader is
 * started and not reset, and reset drops pending messages and the cache.
 */
package com.selmetec.youla.loader;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.AsyncTaskLoader;
import android.text.TextUtils;

import com.selmetec.youla.YApplication;
import com.selmetec.youla.models.SearchHistoryModel;
import com.selmetec.youla.filters.data.model.SearchSuggestion;
import com.selmetec.youla.network.YRequestManager;
import com.crashlytics.android.Crashlytics;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.json.JSONArray;
import org.json.JSONObject;

public class SearchLoader extends AsyncTaskLoader<List<SearchSuggestion>> {
    /**
     * The history is read once, on the first load, and reused by every later load of this loader.
     */
    private List<SearchSuggestion> history;
    private String query;
    private List<SearchSuggestion> suggestions;
    private OkHttpClient httpClient;
    private Handler handler;
    private Call call;
    private YRequestManager requestManager;

    public SearchLoader(Context context, String query) {
        super(context);
        // The application context must be a YApplication, or this cast throws ClassCastException.
        requestManager = ((YApplication) context.getApplicationContext()).requestManager;
        this.query = query;
    }

    @Override
    public void deliverResult(List<SearchSuggestion> data) {
        dispatchSuggestions(data);
    }

    @Override
    public List<SearchSuggestion> loadInBackground() {
        return loadSuggestions();
    }

    public List<SearchSuggestion> loadSuggestions(){
        List<SearchSuggestion> searchSuggestions = new ArrayList<>();
        if(history == null){
            SearchHistoryModel model = new SearchHistoryModel(getContext());
            history = model.getHistory();
        }
        // A null or empty query returns the history copied into a new list, so changing the result
        // leaves the cached history unchanged.
        if(TextUtils.isEmpty(query)){
            searchSuggestions.addAll(history);
        }else{
            searchSuggestions.addAll(fetchSuggestions(query));
        }
        return searchSuggestions;
    }

    @Override
    protected void onStartLoading() {
        super.onStartLoading();
        if(httpClient == null){
            httpClient = new OkHttpClient.Builder().build();
        }
        if(handler == null){
            // The Handler is bound to the looper of the thread that calls onStartLoading, and
            // setQuery needs it, so setQuery may only be called after the first start.
            handler = new Handler(new Handler.Callback() {
                @Override
                public boolean handleMessage(Message msg) {
                    if(call != null && call.isExecuted()){
                        call.cancel();
                    }
                    forceLoad();
                    return false;
                }
            });
        }

        if(suggestions != null){
            dispatchSuggestions(suggestions);
        }

        if (takeContentChanged() || suggestions == null) {
            // If the data has changed since the last time it was loaded
            // or is not currently available, start a load.
            forceLoad();
        }
    }

    public void dispatchSuggestions(List<SearchSuggestion> suggestions){
        // A result that arrives while stopped or reset is neither cached nor delivered, so the
        // next start reloads if no earlier list is cached.
        if(!isReset() && isStarted()){
            this.suggestions = suggestions;
            super.deliverResult(suggestions);
        }
    }

    @Override
    protected void onReset() {
        super.onReset();

        if(call != null && call.isExecuted()){
            call.cancel();
        }
        if(handler != null){
            // Removing the pending message cancels a debounced reload that has not run yet.
            handler.removeMessages(1235);
        }
        if(httpClient != null){
            httpClient = null;
        }
        suggestions = null;
    }

    public void setQuery(String query){
        // The query must not be null here. For example, typing "ph" and then "pho" within 600 ms
        // removes the first message, so only one load runs, for "pho".
        if(!query.equals(this.query)){
            this.query = query;
            // Debounce: reload only after the query has stayed unchanged for a while
            handler.removeMessages(1235);
            handler.sendEmptyMessageDelayed(1235, 600);
        }
    }

    private List<SearchSuggestion> fetchSuggestions(String q){
        String result;
        List<SearchSuggestion> suggestions = new ArrayList<>();
        try {
            // The query is URL-encoded as UTF-8 before it is put into the request URL.
            String encode = URLEncoder.encode(q, "utf-8");
            Request request = requestManager.getRequestBuilder()
                    .url(String.format("https://api.marketplace.example/api/v1/suggestions?q=%s&v=2",
                            encode)).build();
            // Any failure in encoding, the request, reading the body or parsing the JSON is caught
            // below and gives an empty list.
            result = requestManager.executeRequest(request).body().string();
            JSONObject jsonObject = new JSONObject(result);
            // optJSONArray returns null when items is missing or is not an array, and then the
            // empty list is kept.
            JSONArray jsonArray = jsonObject.optJSONArray("items");
            if(jsonArray != null){
                suggestions =SearchSuggestion.fromJsonArray(jsonArray);
            }
        }catch (Exception e){
            Crashlytics.log("error search query: " + q);
            Crashlytics.logException(e);
        }

        return suggestions;
    }
}
