/*
 * Shared parsing for subscription requests, whose subclasses supply the method, URI and a mode. A
 * JSON array of users in the response is written to the user table, and each user's subscribed
 * flag is copied onto every product that user owns. In mode 0 a local subscription row linking
 * that user to the session user is also queued. Once the resolver's changes are applied, each user
 * object is rebuilt as a LocalUser, broadcast and returned.
 */
package com.selmetec.youla.requests;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.ContentObserver;
import android.net.Uri;

import com.selmetec.youla.YApplication;
import com.selmetec.youla.activities.main.MainActivity;
import com.selmetec.youla.database.OPERATOR;
import com.selmetec.youla.database.Selection;
import com.selmetec.youla.database.YContentResolver;
import com.selmetec.youla.database.models.Product;
import com.selmetec.youla.database.models.Subscriptions;
import com.selmetec.youla.database.models.User;
import com.selmetec.youla.database.parser.Parser;
import com.selmetec.youla.models.LocalUser;
import com.selmetec.youla.network.METHOD;
import com.selmetec.youla.network.YErrorListener;
import com.selmetec.youla.network.YParams;
import com.selmetec.youla.network.YRequest;
import com.selmetec.youla.network.YResponseListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stores the returned users, updates their subscription state on products
 * and broadcasts each updated user.
 */
public abstract class SubscribeRequest extends YRequest {

    public SubscribeRequest(METHOD method, Uri uri, YParams params, YResponseListener successListener, YErrorListener errorListener) {
        super(method, uri, params, successListener, errorListener);
    }

    /**
     * Returns an empty list when data is not a JSON array, though the main screen's resume flag is
     * still set.
     */
    protected List<LocalUser> parseUsers(Context context, Object data) {
        List<LocalUser> updatedUsers = new ArrayList<>();
        if (data instanceof JSONArray) {
            // The session user becomes the follower in every subscription row queued below.
            String userId = ((YApplication) context.getApplicationContext())
                    .session.getUserId();
            JSONArray array = (JSONArray) data;

            YContentResolver resolver = new YContentResolver(context);

            // This same parsed array is bulk-inserted into the user table a second time further
            // down, after the product updates.
            ContentValues[] dbUsers = Parser.parseArray(array, User.KEY_SET);
            resolver.bulkInsert(User.URI.USER, dbUsers);

            List<ContentValues> toInsert = new ArrayList<>();
            int startIndex = 0;

            for (ContentValues dbUser : dbUsers) {
                String userId_ = dbUser.getAsString("id");
                // Each user needs an is_subscribed value, because the Boolean from getAsBoolean is
                // unboxed and throws when the value is missing.
                boolean isSubscribed = dbUser.getAsBoolean("is_subscribed");

                ContentValues values = new ContentValues();
                values.put(Product.FIELDS.OWNER_ID, userId_);
                values.put(Product.FIELDS.OWNER_IS_SUBSCRIBED, isSubscribed);

                // Every product row owned by this user gets the user's current subscribed flag.
                resolver.update(Product.URI.PRODUCT_LIST, values,
                        new Selection().where(Product.FIELDS.OWNER_ID, OPERATOR.EQUAL, userId_));

                switch (getMode()) {
                    case 0: {
                        // subscribe: add a local subscription row
                        ContentValues subscription = new ContentValues();
                        subscription.put("user", userId_);
                        subscription.put("follower", userId);
                        subscription.put("subscription_local_order", 0);
                        subscription.put("subscription_local_page", 0);
                        // startIndex grows by one per row, so each insert goes at the end and rows
                        // keep the response order: users A then B give [A, B].
                        toInsert.add(startIndex, subscription);
                        startIndex++;
                        break;
                    }
                    default:
                        break;
                }
            }

            // Product observers are notified only when at least one user was parsed.
            if (dbUsers.length > 0) {
                resolver.notifyChange(Product.URI.PRODUCT_LIST, (ContentObserver) null);
            }

            resolver.bulkInsert(User.URI.USER, dbUsers);
            resolver.bulkInsert(Subscriptions.URI.contentUri, toInsert.toArray(new ContentValues[toInsert.size()]));
            resolver.notifyChange(Subscriptions.URI.contentUri, (ContentObserver) null);
            // The pending resolver changes are applied before any broadcast is sent.
            resolver.applyChanges();
            for (int i = 0; i < array.length(); i++) {
                JSONObject rawUser = array.optJSONObject(i);
                // Array entries that are not JSON objects are skipped, so the returned list can be
                // shorter than the array.
                if (rawUser == null) continue;
                LocalUser localUser = LocalUser.fromJson(getGson(), rawUser);
                context.sendBroadcast(new Intent()
                        .setAction("com.selmetec.youlalocal_user_updated")
                        .putExtra("local_user_intent_key", localUser));
                updatedUsers.add(localUser);
            }
        }

        // Set on every call, including for an empty array or a non-array response.
        MainActivity.resumeRequired = true;

        return updatedUsers;
    }

    /**
     * Mode 0 queues one subscription row per user; any other value queues none.
     */
    public abstract int getMode();

    @Override
    protected Object parseResponse(Context context, Object data) {
        return parseUsers(context, data);
    }
}
