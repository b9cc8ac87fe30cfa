/*
 * POST reset for one product's sold counter, using the URI from Product.URI.RESET_SOLD for the
 * product id; the reply is parsed and stored as counters by the parent classes.
 */
package com.selmetec.youla.requests.counters;

import androidx.annotation.Nullable;

import com.selmetec.youla.database.models.Product;
import com.selmetec.youla.models.entity.CounterEntity;
import com.selmetec.youla.network.YErrorListener;
import com.selmetec.youla.network.YParams;
import com.selmetec.youla.network.YResponseListener;

public class ResetSoldProductRequest extends ResetCountersRequest {
    public ResetSoldProductRequest(String productId, YParams params, @Nullable YResponseListener<CounterEntity> listener, @Nullable YErrorListener errorListener) {
        super(Product.URI.RESET_SOLD(productId), params, listener, errorListener);
    }

}
