/*
 * Deletes a product with DELETE on /product/{id}. It refreshes the current user from a non-empty
 * JSON reply, removes the matching local rows under the same request URI, and returns true.
 */
package com.selmetec.youla.requests;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.Nullable;

import com.selmetec.youla.YApplication;
import com.selmetec.youla.database.YContentResolver;
import com.selmetec.youla.network.METHOD;
import com.selmetec.youla.network.YErrorListener;
import com.selmetec.youla.network.YParams;
import com.selmetec.youla.network.YRequest;
import com.selmetec.youla.network.YResponseListener;

import org.json.JSONObject;

public final class DeleteProductRequest extends YRequest<Boolean> {

	public DeleteProductRequest(String productId, YParams params, @Nullable YResponseListener<Boolean> listener, @Nullable YErrorListener errorListener) {
		// productId is joined into the path as is, and the same URI is reused for the local delete
		// below.
		super(METHOD.DELETE, Uri.parse("/product/"+productId), params, listener, errorListener);
	}

	@Override
	protected Boolean parseResponse(Context context, Object response) throws Exception {

		if (response instanceof JSONObject) {
			JSONObject jsonObject = (JSONObject) response;
			// An empty object, or a reply that is not an object, skips the account update but
			// still clears the local data.
			if (jsonObject.length()>0){
				YApplication.getApplication(context).getAccountManager().updateCurrentUserFromOwnerJson(jsonObject);
			}
		}

		// The resolver is created only for this delete and is recycled straight after it.
		YContentResolver resolver = new YContentResolver(context);
		resolver.delete(getUri(), null);
		resolver.recycle();
		
		return true;
	}

}
