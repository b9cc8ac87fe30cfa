/*
 * Loads a product by its id on a background thread and wraps it with its category field tree, its
 * order and its delivery options, each taken from a separate content provider query. The product
 * cursor stays open with a ForceLoadContentObserver on it so that a change reloads the product,
 * while every other cursor is closed after reading. The latest result is cached in product and
 * delivered again on each start; reset clears both the cache and the cursor, and onCanceled closes
 * a cursor left by a load that finished after reset.
 */
package com.selmetec.youla.loader;

import android.content.AsyncTaskLoader;
import android.content.Context;
import android.content.Loader;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.selmetec.youla.database.OPERATOR;
import com.selmetec.youla.database.Selection;
import com.selmetec.youla.database.YContentProvider;
import com.selmetec.youla.database.models.Order;
import com.selmetec.youla.database.models.Product;
import com.selmetec.youla.database.models.ProductDelivery;
import com.selmetec.youla.database.models.ProductField;
import com.selmetec.youla.database.models.ProductFieldValue;
import com.selmetec.youla.models.Delivery;
import com.selmetec.youla.models.ViewProductWrapper;
import com.selmetec.youla.models.entity.OrderEntity;
import com.selmetec.youla.models.field.Field;
import com.selmetec.youla.models.field.Tag;

import java.util.ArrayList;
import java.util.List;

public class ProductLoader extends AsyncTaskLoader<ViewProductWrapper> {

    /**
     * The cursor behind the latest product row, kept open so its observer stays registered;
     * onStartLoading treats null as needing a load.
     */
    private Cursor cursor;
    private String productId;
    private ViewProductWrapper product;
    private final Uri productFieldUri = YContentProvider.buildUri(ProductField.URI.productFieldsUri.toString());
    private final Uri productFieldValueUri = YContentProvider.buildUri(ProductFieldValue.URI.productFieldValuesUri.toString());
    /**
     * Reloads the product when the cursor reports a change: it forces a load if started, otherwise
     * sets the flag read by takeContentChanged.
     */
    private ContentObserver observer = new Loader.ForceLoadContentObserver();

    public ProductLoader(Context context, String productId) {
        super(context);
        this.productId = productId;
    }

    @Override
    public void deliverResult(ViewProductWrapper data) {
        // Caching happens in dispatchProduct, so the framework call always passes through it.
        dispatchProduct(data);
    }

    @Override
    public ViewProductWrapper loadInBackground() {
        return loadProduct();
    }

    public ViewProductWrapper loadProduct(){
        ViewProductWrapper viewProduct = null;
        // The previous load's cursor is closed before the new query replaces it in the field.
        if(cursor != null && !cursor.isClosed()) {
            cursor.close();
        }

        // The id is passed as a selection argument, not joined into the selection string.
        Cursor cursor = getContext().getContentResolver().query(YContentProvider.buildUri(Product.URI.PRODUCT_LIST.toString()),
                null,
                "id =? ",
                new String[]{productId},
                null);
        if(cursor != null){
            // Registered before checking for a row, so even an empty result still reloads once the
            // cursor reports a change.
            cursor.registerContentObserver(observer);
            this.cursor = cursor;
            if (this.cursor.moveToFirst()) {
                viewProduct = new ViewProductWrapper(this.cursor);
                viewProduct.setField(loadField(viewProduct.getProductId()));
                // The order read from the product row only supplies an id; the full order is
                // queried again, or null comes back when that id is empty.
                viewProduct.setOrderEntity(loadOrder(viewProduct.getOrderEntity()));
                // Deliveries are matched on product_id, and an empty list is returned when there
                // are none or the query gives no cursor.
                viewProduct.setDelivery(loadDeliveries(viewProduct.getProductId()));
            }
        }

        return viewProduct;
    }

    private List<Delivery> loadDeliveries(String productId) {
        Selection selection = new Selection().addCondition("product_id", OPERATOR.EQUAL, productId);
        List<Delivery> result = new ArrayList<>();
        Cursor cursor = getContext().getContentResolver().query(
                YContentProvider.buildUri(ProductDelivery.URI.DELIVERY.toString()), null, selection.selection(),
                selection.selectionArgs(), null);

        if (cursor != null) {
            while (cursor.moveToNext()) {
                result.add(new Delivery(cursor));
            }
            cursor.close();
        }
        return result;
    }

    private OrderEntity loadOrder(OrderEntity orderEntity){
        OrderEntity order = null;
        if(orderEntity != null && !TextUtils.isEmpty(orderEntity.getId())){
            Selection selection = new Selection();
            selection.addCondition("id", OPERATOR.EQUAL, orderEntity.getId());
            Cursor cursor = getContext().getContentResolver().query(YContentProvider.buildUri(Order.URI.ORDER.toString()),
                    null, selection.selection(), selection.selectionArgs(), null);
            if(cursor != null){
                if(cursor.moveToFirst()){
                    order = new OrderEntity(cursor);
                    // The order is tagged with this loader's productId, not with an id read from
                    // the order row.
                    order.setProductId(productId);
                }
                cursor.close();
            }
        }
        return order;
    }

    /**
     * Builds a three-level tree from product_field rows. For example, rows typed category,
     * subcategory, additional_field and additional_field give the category with the subcategory as
     * its child, and the two additional fields under the subcategory, each carrying its tags. If
     * several rows share the category or subcategory type, the last one wins, and rows with any
     * other type are ignored.
     */
    private Field loadField(String productId){
        Field subcategory = null;
        Field emptyField = new Field();
        Cursor cursor = getContext().getContentResolver().query(productFieldUri, null, "product_id = ?",
                new String[]{productId}, null);
        if(cursor != null){
            Field category = null;
            List<Field> fields = new ArrayList<>();
            while(cursor.moveToNext()){
                if("category".equals(cursor.getString(cursor.getColumnIndex("type")))){
                    category = new Field(cursor, true);
                }else if("subcategory".equals(cursor.getString(cursor.getColumnIndex("type")))){
                    subcategory = new Field(cursor, true);
                }else if("additional_field".equals(cursor.getString(cursor.getColumnIndex("type")))){
                    Field field = new Field(cursor, true);
                    field.setTagsList(loadTags(productId, field.getSlug()));
                    fields.add(field);
                }

            }
            cursor.close();
            // The additional fields are attached only to a subcategory that exists and is not
            // marked by isDefault().
            if(subcategory != null && !subcategory.isDefault()) {
                subcategory.setChildList(fields);
            }
            // Without a category row, or with one marked by isDefault(), the result is an empty
            // Field and not null.
            if(category != null && !category.isDefault()){
                category.addChild(subcategory);
                return category;
            }
        }
        return emptyField;
    }

    private List<Tag> loadTags(String productId, String slugId){
        List<Tag> result = new ArrayList<>();
        // Without a slug no query runs, and the field gets an empty tag list.
        if(!TextUtils.isEmpty(slugId)){
            String [] selectionArgs = new String[] {productId, slugId};
            Cursor cursor = getContext().getContentResolver().query(productFieldValueUri, null,
                "product_id =?  AND slug_id =? "
                    , selectionArgs, null);
            if(cursor != null){
                 while(cursor.moveToNext()){
                     Tag tag = new Tag(cursor);
                     // Every tag stored for this product and slug is marked selected, because
                     // these rows are the values already chosen for the product.
                     tag.setSelected(true);
                     result.add(tag);
                 }
                 cursor.close();
            }
        }
        return result;
    }

    public void dispatchProduct(ViewProductWrapper data){
        // After reset the result is dropped and its cursor is closed, so nothing is cached or
        // delivered.
        if (isReset()) {
            // An async query came in while the loader is reset.  We
            // don't need the result.
            if (cursor != null) {
                cursor.close();
            }
        }else {
            // Cached while stopped too, so the next onStartLoading delivers it.
            product = data;
            if (isStarted()) {
                // If the Loader is currently started, we can immediately
                // deliver its results.
                super.deliverResult(data);
            }
        }
    }

    @Override
    public void onCanceled(ViewProductWrapper data) {
        // A load that finishes after reset leaves its cursor here, so it is released now.
        if (isReset() && cursor != null && !cursor.isClosed()) {
            cursor.unregisterContentObserver(observer);
            cursor.close();
            cursor = null;
        }
    }

    @Override
    protected void onStartLoading() {
        if(product != null){
            dispatchProduct(product);
        }
        // A missing cursor forces a load even when a product is cached, as it does after
        // onCanceled has nulled the cursor.
        if (takeContentChanged() || cursor == null || product == null) {
            // If the data has changed since the last time it was loaded
            // or is not currently available, start a load.
            forceLoad();
        }
    }

    @Override
    protected void onStopLoading() {
        // Attempt to cancel the current load task if possible.
        cancelLoad();
    }

    @Override protected void onReset() {
        // Ensure the loader is stopped
        onStopLoading();

        // Clearing the cache makes the next start run a full load instead of delivering stale
        // data.
        product = null;

        if (cursor != null && !cursor.isClosed()) {
            cursor.unregisterContentObserver(observer);
            cursor.close();
        }
        // Set to null whether or not it was open, so onStartLoading reloads after a reset.
        cursor = null;
    }
}
