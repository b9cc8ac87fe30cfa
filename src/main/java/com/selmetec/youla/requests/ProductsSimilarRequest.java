/*
 * Loads the products similar to one product and stores them with an ordered link to it. The
 * parent's relation rows are deleted first. Each returned product is then stored with a flag for
 * the similar page, and a relation row records its position. Cancellation is checked before
 * parsing, before inserting and before notifying, so a cancelled request may already have removed
 * the old relations. Returns whether the reply held any product.
 */
package com.selmetec.youla.requests;

import android.content.ContentValues;
import android.content.Context;
import android.database.ContentObserver;

import com.selmetec.youla.database.OPERATOR;
import com.selmetec.youla.database.Selection;
import com.selmetec.youla.database.YContentResolver;
import com.selmetec.youla.database.models.Product;
import com.selmetec.youla.database.models.SimilarProductsRelation;
import com.selmetec.youla.database.parser.Parser;
import com.selmetec.youla.network.METHOD;
import com.selmetec.youla.network.YErrorListener;
import com.selmetec.youla.network.YParams;
import com.selmetec.youla.network.YResponseListener;

import org.json.JSONArray;

public final class ProductsSimilarRequest extends ParseRequest {

    /**
     * The parent product's id, written into each relation row and used to select the old ones.
     */
    private String productId;

    @Override
    protected Boolean parseResponse(Context context, Object jsonArray) {
        return saveResponse(context, jsonArray);
    }

    public ProductsSimilarRequest(String productId, YParams params, YResponseListener<Boolean> listener, YErrorListener yErrorListener) {
        super(METHOD.GET, Product.URI.SIMILAR_PRODUCTS(productId), params, Product.KEY_SET, listener, yErrorListener);
        this.productId = productId;
    }

    protected Boolean saveResponse(Context context, Object jsonArray) {
        // A null reply returns false without touching the database.
        if (jsonArray == null) {
            return false;
        } else if (jsonArray instanceof JSONArray) {
            YContentResolver contentResolver = new YContentResolver(context);
            // remove old data
            contentResolver.delete(SimilarProductsRelation.URI.SIMILAR_PRODUCTS_RELATION, new Selection()
                    .add("parent_product_id", OPERATOR.EQUAL, productId));
            JSONArray productsJsonArray = (JSONArray) jsonArray;

            // The old relations are already gone at this point, so an empty or cancelled reply
            // leaves the parent with no similar products stored.
            if (!isCanceled() && productsJsonArray.length() > 0) {
                ContentValues[] contentValues = Parser.parseArray(productsJsonArray, allowedKeys);
                // There is one relation per product. sortOrder also serves as the array index, so
                // relationValues lines up with contentValues.
                ContentValues[] relationValues = new ContentValues[productsJsonArray.length()];

                int sortOrder = 0;
                for (ContentValues productCV : contentValues) {
                    // Flags each product row for the similar page.
                    productCV.put("local_similar_page", true);

                    ContentValues relationCV = new ContentValues();
                    relationCV.put("parent_product_id", productId);
                    relationCV.put("similar_product_id", productCV.getAsString("id"));
                    // Example: three products get sort_order 0, 1 and 2, in reply order.
                    relationCV.put("sort_order", sortOrder);
                    relationValues[sortOrder] = relationCV;
                    sortOrder++;
                }

                // Checked again after parsing, so a cancel that arrives during parsing stops both
                // writes.
                if (!isCanceled()) {
                    contentResolver.bulkInsert(getUri(), contentValues);
                    contentResolver.bulkInsert(SimilarProductsRelation.URI.SIMILAR_PRODUCTS_RELATION, relationValues);
                }
            }

            if (!isCanceled()) {
                // Observers of the similar products URI are notified even when nothing was
                // inserted.
                contentResolver.notifyChange(getUri(), (ContentObserver) null);
            }

            contentResolver.close();

            // True when the reply had products, even if cancellation skipped storing them.
            return productsJsonArray.length() > 0;
        }
        return false;
    }

}
