/*
 * Fetches the delivery points for one city and returns them as a list without storing anything.
 * The city is placed into the "/delivery/<city>/points" path, and Gson maps the reply array into
 * DeliveryPoint objects.
 */
package com.selmetec.youla.requests;

import android.content.Context;
import android.net.Uri;

import com.selmetec.youla.models.DeliveryPoint;
import com.selmetec.youla.network.METHOD;
import com.selmetec.youla.network.YErrorListener;
import com.selmetec.youla.network.YParams;
import com.selmetec.youla.network.YRequest;
import com.selmetec.youla.network.YResponseListener;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONArray;

public class GetDeliveryPointsRequest extends YRequest {
    @Override
    protected Object parseResponse(Context context, Object jsonObject) {
        return parsePoints(context, jsonObject);
    }

    public GetDeliveryPointsRequest(String city, YParams params, YResponseListener<List<DeliveryPoint>> listener, YErrorListener errorListener) {
        // The city is joined into the path as given; for example, city "abc" gives
        // "/delivery/abc/points".
        super(METHOD.GET, Uri.parse("/delivery/" + city + "/points"), params, listener, errorListener);
    }

    /**
     * Returns null, not an empty list, when the reply is not a JSON array; an empty array gives an
     * empty list.
     */
    protected List<DeliveryPoint> parsePoints(Context context, Object jsonObject) {
        List<DeliveryPoint> deliveryPoints = null;
        if (jsonObject instanceof JSONArray) {
            JSONArray jsonArray = (JSONArray)jsonObject;
            final Type listType = new TypeToken<List<DeliveryPoint>>() {}.getType();
            deliveryPoints = (List<DeliveryPoint>) getGson().fromJson(jsonArray.toString(), listType);
        }
        return deliveryPoints;
    }
}
