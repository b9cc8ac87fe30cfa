/*
 * Marks a product as sold by posting to "/products/<id>/sell" with an optional body. The returned
 * product JSON is used three ways: as the ProductEntity returned to the listener, to update the
 * current account from its owner data, and, filtered and with its promotion, written to the local
 * product row. An empty or non-object response yields null and writes nothing.
 */
package com.selmetec.youla.requests;

import com.selmetec.youla.features.product.common.data.AllowedKeyExtender;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.selmetec.youla.YApplication;
import com.selmetec.youla.database.YContentResolver;
import com.selmetec.youla.database.models.Product;
import com.selmetec.youla.database.models.Promotion;
import com.selmetec.youla.database.parser.Parser;
import com.selmetec.youla.models.entity.ProductEntity;
import com.selmetec.youla.network.METHOD;
import com.selmetec.youla.network.YErrorListener;
import com.selmetec.youla.network.YParams;
import com.selmetec.youla.network.YRequest;
import com.selmetec.youla.network.YResponseListener;

import java.util.Arrays;
import java.util.HashSet;

import org.json.JSONObject;

public final class SoldRequest extends YRequest<ProductEntity> implements AllowedKeyExtender {
	private final String productId;
	/**
	 * Filled in the constructor from Product.KEY_SET and the extra product keys, then used to
	 * filter the stored copy of the response.
	 */
	private final HashSet<String> allowedKeys = new HashSet<String>();

	public SoldRequest(String productId, String body, YParams params, @Nullable YResponseListener<ProductEntity> responseListener, @Nullable YErrorListener errorListener) {
		super(METHOD.POST, Uri.parse("/products/"+productId+"/sell"), params, responseListener, errorListener);
		addExtraAllowedKeys();
		this.productId = productId;
		// A null or empty body leaves the request without a body.
		if (!TextUtils.isEmpty(body))
			setBody(body);
	}

	@Override
	protected ProductEntity parseResponse(Context context, Object object) throws Exception {
		if (object instanceof JSONObject) {
			JSONObject jsonObject = (JSONObject) object;
			if (jsonObject.length() > 0) {
				// Gson maps the full JSON, while the database copy below is filtered by
				// allowedKeys.
				ProductEntity product = getGson().fromJson(jsonObject.toString(), ProductEntity.class);
				YApplication.getApplication(context).getAccountManager().updateCurrentUserFromOwnerJson(jsonObject);
				ContentValues values = Parser.parse(jsonObject, allowedKeys);
				YContentResolver contentResolver = new YContentResolver(context);
				// The promotion is stored under the product id given to the constructor, not an id
				// read from the response; an absent promotion is passed as null.
				Promotion.saveToDatabase(contentResolver.getContentResolver(), getGson(), jsonObject.optJSONObject("promotion") == null ? null : new org.json.JSONArray().put(jsonObject.optJSONObject("promotion")), productId);
				// The row is written at the product's own URI.
				contentResolver.insert(Product.URI.PRODUCT(productId), values);
				contentResolver.recycle();
				return product;
			}
		}
		// Reached for non-object responses and for an empty object.
		return null;
	}

	@Override
	public void addExtraAllowedKeys() {
		allowedKeys.addAll(Product.KEY_SET);
		allowedKeys.addAll(Arrays.asList(AllowedKeyExtender.productKeys));
	}
}
