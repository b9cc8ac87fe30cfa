/*
 * Fetches field-scheme lists over HTTP and parses the JSON "data" array with Gson into FieldData
 * items, each tagged with the URL it came from. loadFields is the caching path: it marks the URL
 * as in progress, stores the list in the database, and then reports the result to the listener.
 * loadFieldsWithParamsWithoutCaching sends query parameters and does none of those three things.
 * Both methods always return a result object. On failure it holds an empty list plus an error, so
 * callers never get null data from here.
 */
package com.selmetec.youla.category;

import android.net.Uri;

import com.selmetec.youla.database.models.fielddata.FieldData;
import com.selmetec.youla.database.ormlitetest.HelperFactory;
import com.selmetec.youla.network.YError;
import com.selmetec.youla.network.YParams;
import com.selmetec.youla.network.YRequestManager;
import com.selmetec.youla.network.YRequestResult;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

import timber.log.Timber;

class FieldSchemaNetworkProvider extends FieldSchemaProvider {
    private final YRequestManager requestManager;
    /**
     * Gson's Type for List<FieldData>. It is built on first use and then reused by both load
     * methods.
     */
    private Type COLLECTION;

    FieldSchemaNetworkProvider(YRequestManager requestManager, String roublesShortCur) {
        this.requestManager = requestManager;
    }

    /**
     * Runs synchronously on the calling thread. Example: "field_schemes/categories/42/filter" is
     * resolved through YRequestManager.getUrl with no parameters, loaded, saved under that same
     * URL and returned.
     */
    public YRequestResult<List<FieldData>> loadFields(String loadUrl) {
        // Added before the request, so while the request runs isLoad(loadUrl) is true and other
        // callers can wait on the listener instead of starting a second request.
        currentLoads.add(loadUrl);
        YRequestResult<List<FieldData>> result = new YRequestResult<>();
        result.setLoadUrl(loadUrl);
        Request.Builder requestBuilder = requestManager.getRequestBuilder();
        requestBuilder.url(YRequestManager.getUrl(Uri.parse(loadUrl), null));
        Request request = requestBuilder.build();

        if (COLLECTION == null) {
            COLLECTION = new TypeToken<List<FieldData>>() {}.getType();
        }
        Response response = null;
        try {
            response = requestManager.executeRequest(request);

            if (response.isSuccessful()) {
                String responseStr = response.body().string();
                JSONObject jsonObject = new JSONObject(responseStr);

                List<FieldData> fieldDataList = requestManager.getGson().fromJson(jsonObject
                        .getJSONArray("data").toString(), COLLECTION);

                // Tags each item with the load URL so the database can find the items by URL
                // later.
                for (FieldData fieldData : fieldDataList) {
                    fieldData.setLoadCategoryUrl(loadUrl);
                }

                // Saved before the result is filled. If the save throws, the catch below turns the
                // whole load into an error with empty data.
                HelperFactory.getHelper().getGoalDAO().saveFieldDataList(loadUrl, fieldDataList);
                result.addAll(fieldDataList);

            } else {
                result.setData(new ArrayList<>());
                // A non-2xx reply becomes an error result that carries the HTTP status message.
                result.setError(YError.fromThrowable(new Exception(response.message()), null));
            }

        } catch (Exception e) {
            Timber.e(e);
            result.setData(new ArrayList<>());
            result.setError(YError.fromThrowable(e, null));
        } finally {
            // Runs on every path, so a failed load never leaves the URL marked as in progress
            // forever.
            currentLoads.remove(loadUrl);
            if (response != null) response.body().close();
        }
        // Read into a local once, so that a concurrent setLoadListener(null) between the null
        // check and the call cannot cause a NullPointerException. The listener runs after the URL
        // has left the in-progress set.
        LoadListener loadListener = this.loadListener;
        if (loadListener != null) {
            loadListener.onLoad(result);
        }
        return result;
    }

    /**
     * Same parsing and error handling as loadFields, but with params added to the URL. The result
     * is not saved, does not touch the in-progress set and is not sent to the listener. Errors are
     * not logged here.
     */
    public YRequestResult<List<FieldData>> loadFieldsWithParamsWithoutCaching(String loadUrl, YParams params) {
        YRequestResult<List<FieldData>> result = new YRequestResult<>();
        result.setLoadUrl(loadUrl);
        Request.Builder requestBuilder = requestManager.getRequestBuilder();
        requestBuilder.url(YRequestManager.getUrl(Uri.parse(loadUrl), params));
        Request request = requestBuilder.build();

        if (COLLECTION == null) {
            COLLECTION = new TypeToken<List<FieldData>>() {}.getType();
        }
        // try-with-resources closes the response on every path, including parse failures.
        try (Response response = requestManager.executeRequest(request)) {
            if (response.isSuccessful()) {
                String responseStr = response.body().string();
                JSONObject jsonObject = new JSONObject(responseStr);

                List<FieldData> fieldDataList = requestManager.getGson().fromJson(jsonObject
                        .getJSONArray("data").toString(), COLLECTION);

                for (FieldData fieldData : fieldDataList) {
                    fieldData.setLoadCategoryUrl(loadUrl);
                }

                result.addAll(fieldDataList);

            } else {
                result.setData(new ArrayList<>());
                result.setError(YError.fromThrowable(new Exception(response.message()), null));
            }

        } catch (Exception e) {
            result.setData(new ArrayList<>());
            result.setError(YError.fromThrowable(e, null));
        }
        return result;
    }
}
