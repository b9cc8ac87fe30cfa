/*
 * Stores one page of reviews from a JSON array into the table behind the request URI, numbering
 * each row with its page and its position in that page. For a first page, zero pagination, it
 * first deletes every row under the URI, so afterwards the table holds only freshly loaded pages.
 * It returns true when the page is full, meaning at least Review.PAGE_SIZE items, so another page
 * may follow.
 */
package com.selmetec.youla.requests;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selmetec.youla.database.YContentResolver;
import com.selmetec.youla.database.models.Review;
import com.selmetec.youla.database.parser.Parser;
import com.selmetec.youla.models.LocalUser;
import com.selmetec.youla.network.METHOD;
import com.selmetec.youla.network.YErrorListener;
import com.selmetec.youla.network.YParams;
import com.selmetec.youla.network.YResponseListener;

import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONObject;

public class ReviewsUserPaginationRequest extends ParseRequest {
	private boolean isZero = false;
	private LocalUser localUser;
	private int pageValue;
	private AtomicBoolean userBroadcastBeenSent;

	public ReviewsUserPaginationRequest(LocalUser localUser, @NonNull Uri uri, @Nullable YParams params,
										@Nullable YResponseListener<Boolean> responseListener, @Nullable YErrorListener errorListener) {
		super(METHOD.GET, uri, params, Review.KEY_SET, responseListener, errorListener);
		this.isZero = params!=null && params.isZeroPagination();
		this.pageValue = params != null ? params.getPage() : 0;
		this.localUser = localUser;
		// Starts false for each request instance.
		this.userBroadcastBeenSent = new AtomicBoolean(false);
	}

	@Override
	protected Boolean parseResponse(Context context, Object object) throws Exception {
		if (object == null) return false;

		if (object instanceof JSONArray) {
			YContentResolver contentResolver = new YContentResolver(context);
			if (isZero) {
				// The delete comes before the cancellation check, so a cancelled first page still
				// leaves the table empty.
				contentResolver.delete(getUri(), null);
			}
			JSONArray jsonArray = (JSONArray) object;
			if (!isCanceled() && jsonArray.length() > 0) {
				// The whole array is parsed in one call, keeping only allowedKeys.
				ContentValues values[] = Parser.parseArray(jsonArray, allowedKeys);
				sendUserUpdateBroadcast(context, jsonArray.optJSONObject(0));
				int i = 0;
				for (ContentValues contentValues : values) {
					// insert main page and page order
					contentValues.put("sort_page", pageValue);
					// The order restarts at 0 on every page, so page 2's first review gets
					// sort_page 2 and sort_order 0.
					contentValues.put("sort_order", i++);
				}

				// insert new values
				contentResolver.bulkInsert(getUri(), values);
			}
			if (!isCanceled()) {
				// Observers are notified even for an empty page, so a first page that only cleared
				// the table still refreshes.
				contentResolver.notifyChange(getUri(), null);
			}

			contentResolver.recycle();
			// A page shorter than Review.PAGE_SIZE ends paging.
			return jsonArray.length() >= Review.PAGE_SIZE;
		}
		return false;
	}

	private void sendUserUpdateBroadcast(Context context, JSONObject jListObj) {
		if (isZero && !userBroadcastBeenSent.get()) {

		}
	}
}
