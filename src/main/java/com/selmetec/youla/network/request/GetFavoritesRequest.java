/*
 * Builds a GET request for one user's favorite products on top of the paginated product-parsing
 * request base class. The favorites URI is derived from the user id, and isZero reports true for
 * the literal id "anon" without asking the base class.
 */
package com.selmetec.youla.network.request;

import androidx.annotation.Nullable;

import com.selmetec.youla.database.models.Product;
import com.selmetec.youla.network.METHOD;
import com.selmetec.youla.network.YErrorListener;
import com.selmetec.youla.network.YParams;
import com.selmetec.youla.network.YResponseListener;
import com.selmetec.youla.requests.ProductsParsePaginationRequest;

public class GetFavoritesRequest extends ProductsParsePaginationRequest {
    private final String myUserId;

    public GetFavoritesRequest(String myUserId,
                               YParams params,
                               @Nullable YResponseListener<LoadResult> listener,
                               @Nullable YErrorListener errorListener) {
        // The id is used twice: once to build the URI here, and once kept for the isZero check.
        super(METHOD.GET, Product.URI.FAVORITE(myUserId), 1, params, listener, errorListener);
        this.myUserId = myUserId;
    }

    @Override
    public boolean isZero() {
        // The constant comes first, so a null myUserId falls through to the base check instead of
        // throwing.
        if("anon".equals(myUserId)) {
            return true;
        } else {
            return super.isZero();
        }
    }
}
