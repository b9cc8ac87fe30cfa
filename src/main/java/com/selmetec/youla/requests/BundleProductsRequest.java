/*
 * Fetches a page of bundle products with GET and wraps them in a BundlesRequestResult. The result
 * carries the requested page, the inherited meta and the product list deserialized by Gson. For
 * the zero-pagination call it also records view parameters from the first three products at most.
 */
package com.selmetec.youla.requests;

import android.content.Context;
import android.net.Uri;

import com.selmetec.youla.models.entity.ProductEntity;
import com.selmetec.youla.network.BundlesRequestResult;
import com.selmetec.youla.network.METHOD;
import com.selmetec.youla.network.YErrorListener;
import com.selmetec.youla.network.YParams;
import com.selmetec.youla.network.YRequest;
import com.selmetec.youla.network.YResponseListener;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class BundleProductsRequest extends YRequest<BundlesRequestResult<List<ProductEntity>>> {

    /**
     * Kept so parseResponse can read the page and the zero-pagination flag. parseResponse
     * dereferences it, so it must not be null.
     */
    private final YParams params;

    public BundleProductsRequest(YParams params,
                                 YResponseListener<BundlesRequestResult<List<ProductEntity>>> listener,
                                 YErrorListener errorListener) {
        super(METHOD.GET, Uri.parse("/bundles/get"), params, listener, errorListener);
        this.params = params;
    }

    @Override
    protected BundlesRequestResult<List<ProductEntity>> parseResponse(Context context, Object response) throws Exception {
        BundlesRequestResult<List<ProductEntity>> result = new BundlesRequestResult<>();
        result.setPage(params.getPage());

        // meta is a field of the base request; it is not read from the response argument.
        result.setMeta(meta);

        Type collectionType = new TypeToken<List<ProductEntity>>(){}.getType();
        // The response is turned back into text and read by Gson as a list of ProductEntity.
        List<ProductEntity> productList = getGson().fromJson(response.toString(), collectionType);
        result.setData(productList);

        if (params.isZeroPagination()) {
            int productListSize = productList.size();
            // With 5 products the count is 3, with 2 products it is 2, and with none the loop does
            // not run.
            int count = Math.min(3, productListSize);
            for(int i = 0; i < count; i++) {

                ProductEntity product = productList.get(i);
                result.afViewParams.addProductId(product.getId());
                // setCategory is called once for each of these products, in list order.
                result.afViewParams.setCategory(product.getCategory());
            }
        }
        return result;
    }
}
