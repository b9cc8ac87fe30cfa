/*
 * Sends a new or edited product to the server, then rewrites the local copy from the reply and
 * asks for it to be shared. The caller picks POST or PUT. The target is the single-product URI
 * when the product already has a real id, otherwise the product list URI, and the body is the
 * product's JSON. parseResponse passes the reply to saveEditedProduct. That method stores the
 * product row, replaces its field rows and refreshes the current user from the same JSON. It then
 * sends one share broadcast for each network flag set on the product given to the constructor.
 */
package com.selmetec.youla.requests;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;

import com.selmetec.youla.YApplication;
import com.selmetec.youla.activities.main.MainActivity;
import com.selmetec.youla.database.OPERATOR;
import com.selmetec.youla.database.Selection;
import com.selmetec.youla.database.YContentResolver;
import com.selmetec.youla.database.models.Product;
import com.selmetec.youla.database.models.ProductField;
import com.selmetec.youla.database.parser.Parser;
import com.selmetec.youla.models.FeatureImage;
import com.selmetec.youla.models.FeatureProduct;
import com.selmetec.youla.models.LocalUser;
import com.selmetec.youla.network.METHOD;
import com.selmetec.youla.network.YErrorListener;
import com.selmetec.youla.network.YParams;
import com.selmetec.youla.network.YRequest;
import com.selmetec.youla.network.YResponseListener;

import org.json.JSONException;
import org.json.JSONObject;

public class EditProductRequest extends YRequest {

    /**
     * The product given to the constructor, kept so saveEditedProduct can read its publishVk and
     * publishOk flags once the reply arrives.
     */
    private FeatureProduct product;

    @Override
    protected Object parseResponse(Context context, Object jsonObject) {
        return saveEditedProduct(context, jsonObject);
    }

    public EditProductRequest(boolean isPost, FeatureProduct product, YParams params, YResponseListener<Boolean> listener, YErrorListener errorListener) {
        // Example: a product with isRealId true and id "42" goes to PRODUCT("42"), while one with
        // isRealId false goes to PRODUCT_LIST.
        super(isPost ? METHOD.POST : METHOD.PUT, product.isRealId ? Product.URI.PRODUCT(product.id) : Product.URI.PRODUCT_LIST, params, listener, errorListener);
        this.product = product;
        try {
            setBody(product.toJson(true).toString());
        } catch (Exception ex) {
            ex.printStackTrace();
            // Any failure while turning the product into JSON cancels the request.
            cancel();
        }
    }

    protected Boolean saveEditedProduct(Context context, Object jsonObject) {
        JSONObject jsonProduct = (JSONObject) jsonObject;
        ContentValues contentValues = Parser.parse(jsonProduct, Product.KEY_SET);
        String productId = contentValues.getAsString("id");
        // The first images key is read so the share payload can carry the product's image link.
        String imageLink = contentValues.getAsString(Product.FIELDS.images.get(0));
        String productName = contentValues.getAsString("name");
        String shortUrl = contentValues.getAsString("short_url");
        double productPrice = contentValues.getAsDouble("price");

        YContentResolver contentResolver = new YContentResolver(context);
        // Marks the row as belonging to the user's own products page before it is stored.
        contentValues.put("local_my_products_page", true);
        Product.prepareValues(contentValues);
        try {
            Selection imagesSelection = new Selection();
            imagesSelection.add("product_id", OPERATOR.EQUAL, productId);
            // Stored field rows for this product are deleted first, so rows the server no longer
            // returns do not stay next to the newly saved ones.
            YApplication.from(context).getProductFieldsDao().delete(imagesSelection);
            ProductField.saveFromJson(jsonProduct, contentResolver, productId);
        } catch (JSONException ignored) {}
        contentResolver.insert(Product.URI.PRODUCT_LIST, contentValues);
        contentResolver.close();
        // The same reply JSON also updates the locally stored current user.
        LocalUser.updateCurrentUserFromJson(context, jsonProduct);
        /**
         * Постим в ВК и ОК
         */
        FeatureProduct productForShare = new FeatureProduct();
        // The share payload is built from the server reply's id, name, price and short URL, not
        // from the draft that was sent.
        productForShare.setProductId(productId);
        productForShare.setNamae(productName);
        productForShare.setPrice(productPrice);
        productForShare.setShortUrl(shortUrl);
        FeatureImage image = new FeatureImage();
        image.setLink(imageLink);
        // Marks the image as coming from the network.
        image.network = true;
        productForShare.addImage(image);
        // Each flag sends its own broadcast, so one save can fire both.
        if(product.publishVk) {
            context.sendBroadcast(new Intent().setAction(MainActivity.vkShareProductAction)
                    .putExtra("product_extra_key", productForShare)
                    .putExtra("is_my_product_product", true));
        }
        if(product.publishOk) {
            context.sendBroadcast(new Intent().setAction(MainActivity.okShareProductAction)
                    .putExtra("product_extra_key", productForShare)
                    .putExtra("is_my_product_product", true));
        }
        // Returns true whenever the method runs to the end.
        return true;
    }
}
