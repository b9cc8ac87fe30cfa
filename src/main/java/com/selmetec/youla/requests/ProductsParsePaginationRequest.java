/*
 * Loads one page of a product list from a JSON array into the local product table. Each row is
 * tagged with a list flag, a page number and an in-page position, and the columns used depend on
 * which list screen the request serves. The constructor picks those three column names from the
 * page code and reads the page number and zero-pagination flag from the params. For a
 * zero-pagination load, parseResponse clears the flag, inserts the new rows, deletes rows matched
 * by the cache cleaner's product-list selection plus the Order clear condition, and notifies
 * observers. The returned LoadResult says whether paging may continue and carries the ids and
 * category seen.
 */
package com.selmetec.youla.requests;

import com.selmetec.youla.features.product.common.data.AllowedKeyExtender;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selmetec.youla.R;
import com.selmetec.youla.database.CacheCleaner;
import com.selmetec.youla.database.Selection;
import com.selmetec.youla.database.YContentResolver;
import com.selmetec.youla.database.models.Order;
import com.selmetec.youla.database.models.Product;
import com.selmetec.youla.database.parser.Parser;
import com.selmetec.youla.models.AfViewParams;
import com.selmetec.youla.network.METHOD;
import com.selmetec.youla.network.YErrorListener;
import com.selmetec.youla.network.YParams;
import com.selmetec.youla.network.YRequest;
import com.selmetec.youla.network.YResponseListener;
import com.android.volley.Request;

import java.util.Arrays;
import java.util.HashSet;

import org.json.JSONArray;
import org.json.JSONObject;

public class ProductsParsePaginationRequest extends YRequest<ProductsParsePaginationRequest.LoadResult> implements AllowedKeyExtender {
	private final boolean isZero;
	private int pageValue;
	private String pageField;
	private String orderKey;
	private String pageKey;
	/**
	 * Starts from Product.KEY_SET and is widened by addExtraAllowedKeys; Parser.parse keeps only
	 * these keys from each JSON product.
	 */
	private final HashSet<String> allowedKeys = new HashSet<>();

	public ProductsParsePaginationRequest(
			METHOD method,
			@NonNull Uri uri,
			@NonNull
			int page, @Nullable YParams params, @Nullable YResponseListener<ProductsParsePaginationRequest.LoadResult> responseListener, @Nullable YErrorListener errorListener) {
		super(method, uri, params, responseListener, errorListener);
		allowedKeys.addAll(Product.KEY_SET);
		addExtraAllowedKeys();
		// Null params count as a later page: no flag reset and no cleanup.
		this.isZero = params!=null && params.isZeroPagination();
		// Page codes 0, 4, 3 and 1 select the main, subscribe, search and favorite columns; any
		// other code, 2 included, falls back to the main-page columns.
		switch (page) {
			case 0:
				pageField = "local_main_page";
				pageKey = "sort_main_page";
				orderKey = "sort_main_order";
				break;
			case 4:
				pageField = "local_subscribe_page";
				pageKey = "sort_subscribe_page";
				orderKey = "sort_subscribe_order";
				break;
			case 3:
				pageField = "local_search_page";
				pageKey = "sort_search_page";
				orderKey = "sort_search_order";
				break;
			case 1:
				pageField = "local_favorite_page";
				pageKey = "sort_favorite_page";
				orderKey = "sort_favorite_order";
				break;
			default:
				pageField = "local_main_page";
				pageKey = "sort_main_page";
				orderKey = "sort_main_order";
				break;
		}
		// Written into the page column of every inserted row, so rows sort first by page and then
		// by in-page order; null params give page 0.
		this.pageValue = params != null ? params.getPage() : 0;
		setPriority(Request.Priority.IMMEDIATE);
	}

	@Override
	protected ProductsParsePaginationRequest.LoadResult parseResponse(Context context, Object object) throws Exception {
		// A null response yields a result that stops further loading.
		if (object == null)
			return new LoadResult(false);
		if (object instanceof JSONArray) {
			YContentResolver contentResolver = new YContentResolver(context);
			// Clearing the flag on every row under the URI before inserting means that only rows
			// from this first page carry it afterwards; later pages add to that set.
			if (isZero()) {
				ContentValues values = new ContentValues();
				values.put(pageField, false);
				contentResolver.update(getUri(), values, null, null);
			}

			JSONArray errors = (JSONArray) object;
			// Loading may continue whenever the page is non-empty; an empty array returns false
			// and ends paging.
			LoadResult loadResult = new LoadResult(errors.length() > 0);
			if (!isCanceled()) {
				String rubles = context.getString(R.string.roubles_short);
				int count = errors.length();
				ContentValues[] values = new ContentValues[count];
				JSONObject jsonObject;
				for (int i = 0; i < count; i++) {
					jsonObject = errors.getJSONObject(i);
					ContentValues contentValues = Parser.parse(jsonObject, allowedKeys);

					// insert main page and page order
					contentValues.put(pageField, true);
					contentValues.put(pageKey, pageValue);
					// The order is the position in the response, so the third product gets order
					// 2.
					contentValues.put(orderKey, i);
					values[i] = contentValues;
					loadResult.viewParams.addProductId(contentValues.getAsString("id"));
					// Each row overwrites the category, so the result keeps the category of the
					// last product in the page.
					loadResult.viewParams.setCategory(contentValues.getAsString("category"));
				}

				// Checked again after parsing, so a request cancelled during the loop writes
				// nothing.
				if (!isCanceled()) {
					contentResolver.bulkInsert(getUri(), values);
				}
			}

			// For a first page this removal runs after the insert and outside the cancellation
			// checks.
			if (isZero) {
				CacheCleaner cleaner = new CacheCleaner(context.getContentResolver());
				Uri productUri = getUri();
				Selection selection = cleaner.getProductListSelection();
				Order.addClearCondition(selection);
				contentResolver.delete(productUri, selection);
			}

			if (!isCanceled()) {
				contentResolver.notifyChange(getUri(), null);
			}
			// Released only after its last use above.
			contentResolver.recycle();
			return loadResult;
		}
		// Any response that is not an array, such as a JSON object, yields false.
		return new LoadResult(false);
	}

	@Override
	public void addExtraAllowedKeys() {
		allowedKeys.addAll(Arrays.asList(productKeys));
	}

	public boolean isZero() {
		return isZero;
	}

	public static class LoadResult {
		/**
		 * True when the parsed page held at least one product.
		 */
		public final Boolean allowLoading;
		public final AfViewParams viewParams;
		LoadResult(Boolean allowLoading) {
			this.allowLoading = allowLoading;
			this.viewParams = new AfViewParams();
		}
	}
}
