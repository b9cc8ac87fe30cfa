/*
 * Stores one page of a user's products for one profile tab into the product table under the
 * my-products flag, page and order columns, and also saves each product's promotion. The owner id
 * comes from the request URI's path segments. Together with the tab's group id, it scopes the
 * zero-pagination reset before the insert and the cleanup after it. The method returns true when
 * the page held at least 40 items, meaning another page may exist.
 */
package com.selmetec.youla.requests;

import com.selmetec.youla.features.product.common.data.AllowedKeyExtender;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;

import androidx.annotation.Nullable;

import com.selmetec.youla.database.OPERATOR;
import com.selmetec.youla.database.Selection;
import com.selmetec.youla.database.YContentResolver;
import com.selmetec.youla.database.models.Product;
import com.selmetec.youla.database.models.Promotion;
import com.selmetec.youla.database.parser.Parser;
import com.selmetec.youla.network.METHOD;
import com.selmetec.youla.network.YErrorListener;
import com.selmetec.youla.network.YParams;
import com.selmetec.youla.network.YResponseListener;

import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ProductsUserParsePaginationRequest extends ParseRequest implements AllowedKeyExtender {
	/**
	 * The constructor always replaces this initial value with the params flag.
	 */
	private boolean isZero = false;
	private int pageValue;
	private boolean isActiveProducts;
	private final String userProductOwnerId;
	private int tabId;

	public ProductsUserParsePaginationRequest(Uri uri, int tabId, YParams params, @Nullable YResponseListener<Boolean> responseListener, @Nullable YErrorListener errorListener) {
		super(METHOD.GET, uri, params, Product.KEY_SET, responseListener, errorListener);
		this.isZero = params!=null && params.isZeroPagination();
		addExtraAllowedKeys();
		this.tabId = tabId;
		this.pageValue = params != null ? params.getPage() : 0;
		//compute ownerId!!!
		this.userProductOwnerId = getUri().getPathSegments().get(getUri().getPathSegments().size() - (tabId == 2 ? 4 : 3));
	}

	/**
	 * Must be called before the response is parsed; only then does a first-page load also delete
	 * every promotion row.
	 */
	public void setIsActiveProducts() {
		this.isActiveProducts = true;
	}

	@Override
	protected Boolean parseResponse(Context context, Object object) throws Exception {
		if (object == null)
			return false;

		if (object instanceof JSONArray) {
			YContentResolver contentResolver = new YContentResolver(context);
			if (isZero) {
				ContentValues values = new ContentValues();
				values.put("local_my_products_page", false);
				int groupId = Product.GROUP.getGroupIdByTabId(tabId);

				Selection selection = new Selection();
				selection.addCondition(Product.FIELDS.OWNER_ID, OPERATOR.EQUAL, userProductOwnerId);
				// Bit test: it matches rows whose group_id has all of groupId's bits set, so
				// groupId 4 matches 6 or 12 but not 3.
				selection.addCondition("group_id & " + String.valueOf(groupId), OPERATOR.INT_EQUAL, String.valueOf(groupId));
				contentResolver.update(getUri(), values, selection);

				if (isActiveProducts) {
					contentResolver.delete(Promotion.URI.PROMOTION, null);
				}
			}

			JSONArray jsonArray = (JSONArray) object;
			if (!isCanceled() && jsonArray.length() > 0) {
				JSONObject jsonObject;
				ContentValues[] values = new ContentValues[jsonArray.length()];
				for (int i = 0; i < jsonArray.length(); i++) {
					jsonObject = jsonArray.optJSONObject(i);
					ContentValues contentValues = Parser.parse(jsonObject, allowedKeys);
					// insert main page and page order
					contentValues.put("local_my_products_page", true);
					contentValues.put("sort_my_products_page", pageValue);
					contentValues.put("sort_my_products_order", i);
					values[i] = contentValues;
					// The promotion is wrapped in a one-element array, or passed as null when
					// absent, and saved under the product's id.
					Promotion.saveToDatabase(contentResolver.getContentResolver(), getGson(), jsonObject.optJSONObject("promotion") == null ? null : new org.json.JSONArray().put(jsonObject.optJSONObject("promotion")), jsonObject.optString("id"));
				}
				// Runs only for a non-empty page that was not cancelled before the loop.
				contentResolver.bulkInsert(getUri(), values);
			}

			if (isZero) {
				Selection selection = new Selection();
				// After the insert, rows still flagged 0 are old rows of this owner that the first
				// page did not return. The group check here is an exact match, unlike the bit test
				// used for the reset.
				selection.addCondition("local_my_products_page", OPERATOR.EQUAL, "0");
				selection.addCondition(Product.FIELDS.OWNER_ID, OPERATOR.EQUAL, userProductOwnerId);
				selection.addCondition("group_id", OPERATOR.EQUAL, String.valueOf(Product.GROUP.getGroupIdByTabId(tabId)));
				contentResolver.delete(getUri(), selection);
			}

			if (!isCanceled()) {
				contentResolver.notifyChange(getUri(), null);
			}
			contentResolver.recycle();
			// A full page of 40 or more means another page may follow.
			return jsonArray.length() >= 40;
		}
		return false;
	}

	@Override
	public void addExtraAllowedKeys() {
		allowedKeys.addAll(Arrays.asList(productKeys));
	}
}
