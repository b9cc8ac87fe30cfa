/*
 * Fetches category suggestions with GET on the CategorySuggests URI and maps a JSON object reply
 * to a CategorySuggests with Gson.
 */
package com.selmetec.youla.requests;

import android.content.Context;

import androidx.annotation.Nullable;

import com.selmetec.youla.models.category.CategorySuggests;
import com.selmetec.youla.network.METHOD;
import com.selmetec.youla.network.YErrorListener;
import com.selmetec.youla.network.YParams;
import com.selmetec.youla.network.YRequest;
import com.selmetec.youla.network.YResponseListener;

import org.json.JSONObject;

public class GetCategorySuggestsRequest extends YRequest<CategorySuggests> {
    public GetCategorySuggestsRequest(@Nullable YParams params, @Nullable YResponseListener<CategorySuggests> listener, @Nullable YErrorListener errorListener) {
        super(METHOD.GET, CategorySuggests.URI, params, listener, errorListener);
    }

    @Override
    protected CategorySuggests parseResponse(Context context, Object response) throws Exception {
        // The result stays null unless the reply is a JSONObject.
        CategorySuggests categorySuggests =null;

        if (response instanceof JSONObject) {
            // The variable holds a JSONObject, which is turned back into text for Gson.
            JSONObject jsonArray = (JSONObject) response;
            categorySuggests =  getGson().fromJson(jsonArray.toString(), CategorySuggests.class);
        }

        return categorySuggests;
    }

}
