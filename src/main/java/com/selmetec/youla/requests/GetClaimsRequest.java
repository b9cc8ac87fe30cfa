/*
 * Loads claim types from a URI given by the caller and replaces the locally stored set. A
 * non-empty JSON array is converted row by row, the local table under the same URI is cleared and
 * then bulk-filled. The result is a Bundle holding the claim object id under the key productId. An
 * empty array leaves the local data as it was and returns null.
 */
package com.selmetec.youla.requests;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selmetec.youla.database.YContentProvider;
import com.selmetec.youla.database.models.ClaimType;
import com.selmetec.youla.network.METHOD;
import com.selmetec.youla.network.YErrorListener;
import com.selmetec.youla.network.YRequest;
import com.selmetec.youla.network.YResponseListener;

import org.json.JSONArray;

public final class GetClaimsRequest extends YRequest<Bundle> {
    // В бандле вернем id продукта.
    private String claimObjectId;

    public GetClaimsRequest(@NonNull String claimObjectId, @NonNull Uri uri, @Nullable YResponseListener<Bundle> listener, @Nullable YErrorListener errorListener) {
        super(METHOD.GET, uri, null, listener, errorListener);
        // This id is stored only to be handed back in the result Bundle.
        this.claimObjectId = claimObjectId;
    }

    @Override
    protected Bundle parseResponse(Context context, Object response) throws Exception {
        // The cast assumes a JSONArray; other types throw ClassCastException, and a null reply
        // throws NullPointerException at length().
        JSONArray array = (JSONArray) response;
        if (array.length() > 0) {
            ContentValues[] cvs = new ContentValues[array.length()];
            for (int i = 0; i < array.length(); i++) {
                // optJSONObject gives null for an element that is not an object. Each element is
                // converted together with its index i.
                cvs[i] = ClaimType.putJSONObjectToCv(array.optJSONObject(i), i);
            }
            Uri CLAIM_TYPES = YContentProvider.buildUri(getUri().toString());
            // The delete comes before the insert so the old types are not kept next to the new
            // set.
            context.getContentResolver().delete(CLAIM_TYPES, null, null);
            context.getContentResolver().bulkInsert(CLAIM_TYPES, cvs);
            Bundle bundle = new Bundle();
            // The id given to the constructor is returned under the key productId, whatever kind
            // of object it names.
            bundle.putString("productId", claimObjectId);
            return bundle;
        } else {
            return null;
        }
    }
}
