/*
 * Stores one page of a user's followers or followed users. Each user JSON becomes a row in the
 * user table, and a matching subscription row links the requested user with that user, along with
 * page and in-page order. The fields mode and requestUserId decide the direction. They are not
 * assigned in this class, so their values must come from elsewhere before parsing. The method
 * returns true for a full page of 40 or more.
 */
package com.selmetec.youla.requests;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;

import androidx.annotation.Nullable;

import com.selmetec.youla.database.OPERATOR;
import com.selmetec.youla.database.Selection;
import com.selmetec.youla.database.YContentResolver;
import com.selmetec.youla.database.models.Subscriptions;
import com.selmetec.youla.database.models.User;
import com.selmetec.youla.database.parser.Parser;
import com.selmetec.youla.network.METHOD;
import com.selmetec.youla.network.YErrorListener;
import com.selmetec.youla.network.YParams;
import com.selmetec.youla.network.YResponseListener;

import org.json.JSONArray;

public class SubscriptionsUserListRequest extends ParseRequest {
	/**
	 * Mode 1 treats requestUserId as the followed user and each listed user as a follower; any
	 * other value, including the default 0, reverses the roles.
	 */
	protected int mode;
	protected String requestUserId;
	protected boolean isZero = false;
	protected int pageValue;

	public SubscriptionsUserListRequest(@Nullable YParams params, Uri uri, @Nullable YResponseListener<Boolean> responseListener, @Nullable YErrorListener errorListener) {
		super(METHOD.GET, uri, params, User.KEY_SET, responseListener, errorListener);
		this.isZero = params!=null && params.isZeroPagination();
		this.pageValue = params!=null?params.getPage():0;
	}

	@Override
	protected Boolean parseResponse(Context context, Object object) throws Exception {
		if (object == null)
			return false;
		if (object instanceof JSONArray) {
			YContentResolver contentResolver = new YContentResolver(context);
			// A first page deletes this user's subscription rows on the side chosen by mode; user
			// rows are kept.
			if (isZero) {
				Selection selection = new Selection();
				if (this.mode == 1) {
					selection.addCondition("user", OPERATOR.EQUAL, requestUserId);
				} else {
					selection.addCondition("follower", OPERATOR.EQUAL, requestUserId);
				}
				contentResolver.delete(Subscriptions.URI.SUBSCRIPTIONS, selection);
			}

			JSONArray votes = (JSONArray) object;
			if (!isCanceled()) {
				if (votes.length() > 0) {
					ContentValues[] userValuesList = Parser.parseArray(votes, allowedKeys);
					ContentValues[] subscriptionsValuesList = new ContentValues[userValuesList.length];
					int i = 0;
					for (ContentValues contentValues : userValuesList) {
						ContentValues sv = new ContentValues();
						// With mode 1, requestUserId "u1" and listed user "u2", the row gets user
						// u1 and follower u2; with mode 0 it gets user u2 and follower u1.
						sv.put("user", this.mode == 1 ? requestUserId : contentValues.getAsString("id"));
						sv.put("follower", this.mode == 1 ? contentValues.getAsString("id") : requestUserId);
						sv.put("subscription_local_order", i);
						sv.put("subscription_local_page", pageValue);
						subscriptionsValuesList[i++] = sv;
					}

					// Checked again so that a cancellation during parsing prevents both writes;
					// users are inserted before their subscription rows.
					if (!isCanceled()) {
						contentResolver.bulkInsert(User.URI.USER, userValuesList);
						contentResolver.bulkInsert(Subscriptions.URI.SUBSCRIPTIONS, subscriptionsValuesList);
					}
				} else {
					// Only this empty-page branch notifies the subscriptions URI explicitly.
					contentResolver.notifyChange(Subscriptions.URI.SUBSCRIPTIONS, null);
				}
			}
			contentResolver.recycle();
			// A page of 40 or more means another page may follow.
			return votes.length() >= 40;
		}
		return false;
	}
}
