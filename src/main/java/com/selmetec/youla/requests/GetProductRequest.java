/*
 * Fetches one product by id, stores it locally and returns the stored values to the listener. The
 * reply is parsed against the product key set and inserted at the same URI the request was sent
 * to. The same ContentValues are then returned.
 */
package com.selmetec.youla.requests;

import android.content.ContentValues;
import android.content.Context;

import com.selmetec.youla.database.YContentResolver;
import com.selmetec.youla.database.models.Product;
import com.selmetec.youla.database.parser.Parser;
import com.selmetec.youla.network.METHOD;
import com.selmetec.youla.network.YErrorListener;
import com.selmetec.youla.network.YRequest;
import com.selmetec.youla.network.YResponseListener;

import org.json.JSONObject;

public class GetProductRequest extends YRequest {

    @Override
    protected Object parseResponse(Context context, Object jsonObject) {
        return saveProduct(context, jsonObject);
    }

    public GetProductRequest(String productId, YResponseListener<ContentValues> listener, YErrorListener yErrorListener) {
        super(METHOD.GET, Product.URI.PRODUCT(productId), null, listener, yErrorListener);
    }

    protected ContentValues saveProduct(Context context, Object jsonObject) {
        // The reply is cast straight to a JSONObject, with no type check as in the list requests.
        JSONObject product = (JSONObject) jsonObject;
        ContentValues contentValues = Parser.parse(product, Product.KEY_SET);

        YContentResolver contentResolver = new YContentResolver(context);
        // getUri() is the single-product URI built in the constructor, so the row is written where
        // it was fetched from.
        contentResolver.insert(getUri(), contentValues);
        contentResolver.close();

        return contentValues;
    }
}
