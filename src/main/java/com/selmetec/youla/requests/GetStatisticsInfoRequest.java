/*
 * Fetches the title and description texts for product statistics with a GET to
 * info/products/statistics. The result is a map with the keys "shows" and "views", each holding a
 * StatisticsInfoDialogModel.
 */
package com.selmetec.youla.requests;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.Nullable;

import com.selmetec.youla.models.StatisticsInfoDialogModel;
import com.selmetec.youla.network.METHOD;
import com.selmetec.youla.network.YErrorListener;
import com.selmetec.youla.network.YRequest;
import com.selmetec.youla.network.YResponseListener;

import java.util.HashMap;

import org.json.JSONObject;

public class GetStatisticsInfoRequest extends YRequest<HashMap<String, StatisticsInfoDialogModel>> {
    public GetStatisticsInfoRequest(@Nullable YResponseListener<HashMap<String, StatisticsInfoDialogModel>> listener,
                                    @Nullable YErrorListener errorListener) {
        super(METHOD.GET, Uri.parse("info/products/statistics"), null, listener, errorListener);
    }

    @Override
    protected HashMap<String, StatisticsInfoDialogModel> parseResponse(Context context, Object responseEntity) throws Exception {
        JSONObject jsonObject = (JSONObject) responseEntity;
        // A null body returns null. Otherwise both "views" and "shows" objects, and a "title" and
        // "description" string in each, must be present: getJSONObject and getString throw
        // JSONException for a missing key, and that exception leaves parseResponse.
        if (responseEntity != null) {
            HashMap<String, StatisticsInfoDialogModel> result = new HashMap<String, StatisticsInfoDialogModel>();
            JSONObject viewsObject = jsonObject.getJSONObject("views");
            JSONObject showsObject = jsonObject.getJSONObject("shows");
            result.put("shows", new StatisticsInfoDialogModel(showsObject.getString("title"), showsObject.getString("description")));
            result.put("views", new StatisticsInfoDialogModel(viewsObject.getString("title"), viewsObject.getString("description")));
            return result;
        } else {
            return null;
        }
    }
}
