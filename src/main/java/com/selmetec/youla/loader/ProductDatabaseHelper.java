/*
 * Loads one product and its related rows from the app's content provider into a ProductEntity, and
 * exposes it as a stream that reloads whenever the product cursor function emits.
 * getChangedProduct sets the observed product id on a ProductCursorFunction, then turns it into a
 * Flowable whose load step queries the product row. It fills in order, delivery, attributes,
 * promotions, root category and discounts through the private load methods. The isUpdating flag is
 * shared between that load step and updateObservedProduct, so a manual refresh is skipped while a
 * load is in progress.
 */
package com.selmetec.youla.loader;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;

import com.selmetec.youla.database.OPERATOR;
import com.selmetec.youla.database.Selection;
import com.selmetec.youla.database.YContentProvider;
import com.selmetec.youla.database.functions.ProductCursorFunction;
import com.selmetec.youla.database.models.Order;
import com.selmetec.youla.database.models.Product;
import com.selmetec.youla.database.models.ProductAttributeValue;
import com.selmetec.youla.database.models.ProductDelivery;
import com.selmetec.youla.database.models.ProductDiscount;
import com.selmetec.youla.database.models.Promotion;
import com.selmetec.youla.interactor.CategoryInteractor;
import com.selmetec.youla.models.category.Category;
import com.selmetec.youla.models.delivery.Delivery;
import com.selmetec.youla.models.entity.DiscountEntity;
import com.selmetec.youla.models.entity.OrderEntity;
import com.selmetec.youla.models.entity.ProductEntity;
import com.selmetec.youla.models.entity.PromotionEntity;
import com.selmetec.youla.models.product.AttributeValue;
import com.selmetec.youla.models.product.ProductAttribute;
import com.selmetec.youla.utils.CursorsKt;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public class ProductDatabaseHelper {

    private final ContentResolver contentResolver;
    private final CategoryInteractor categoryInteractor;
    private final ProductCursorFunction productCursorFunction;
    /**
     * True only while the flatMap step of getChangedProduct is running its queries;
     * updateObservedProduct reads it to avoid starting another update mid-load. It is atomic
     * because the load runs on an io thread while the check may come from another thread.
     */
    private final AtomicBoolean isUpdating;

    /**
     * Content URIs are built once and reused by the attribute-value, delivery and order queries.
     */
    private final static Uri PRODUCT_ATTRIBUTE_VALUES_URI = YContentProvider.buildUri(
            ProductAttributeValue.URI.PRODUCT_ATTRIBUTE_VALUES);

    private final static Uri PRODUCT_DELIVERY_URI = YContentProvider.buildUri(
            ProductDelivery.URI.DELIVERY);

    private final static Uri ORDER_URI = YContentProvider.buildUri(
            Order.URI.ORDER);


    public ProductDatabaseHelper(ContentResolver contentResolver,
                          Handler handler,
                          CategoryInteractor categoryInteractor) {
        this.contentResolver = contentResolver;
        // The cursor function shares the resolver and handler and serves as the emitter in
        // getChangedProduct; lockLoad, unlockLoad and update are all delegated to it.
        this.productCursorFunction = new ProductCursorFunction(contentResolver, handler);
        this.categoryInteractor = categoryInteractor;
        this.isUpdating = new AtomicBoolean(false);
    }

    public Flowable<ProductEntity> getChangedProduct(String productId) {
        // Set before Flowable.create so the emitter already knows which product it is serving when
        // subscription starts.
        productCursorFunction.setObservedProductId(productId);

        // LATEST keeps only the newest emitted selection when downstream is busy. Empty selections
        // are dropped, and emissions closer than 100 ms apart collapse to the last one, so five
        // change signals within 80 ms trigger a single reload.
        return Flowable.create(productCursorFunction, BackpressureStrategy.LATEST)
                .filter(s -> !s.isEmpty())
                .debounce(100, TimeUnit.MILLISECONDS)
                .flatMap(s -> {
                    // Raised before the queries and lowered after them, so updateObservedProduct
                    // ignores refresh requests during this window.
                    isUpdating.set(true);

                    ProductEntity product = null;
                    Cursor cursor = contentResolver.query(
                            YContentProvider.buildUri(Product.URI.PRODUCT(productId)),
                            null,
                            s.selection(),
                            s.selectionArgs(),
                            null);

                    if(cursor != null) {
                        // If the query returns several rows, each one is fully loaded but only the
                        // last survives in product; zero rows leave product null.
                        while (cursor.moveToNext()) {
                            product = new ProductEntity(cursor);
                            // Replaces the order parsed from the product row with the one read
                            // from the order table; it becomes null when the row carried no order
                            // id or no matching order row exists.
                            product.setOrderEntity(loadOrder(product.getOrderEntity(), productId));
                            product.setDelivery(loadDelivery(productId));
                            product.setAttributes(loadAttributes(productId));
                            product.setPromotions(loadPromotions(productId));
                            product.setRootCategory(loadCategory(product.getSubcategory()));
                            product.setLocalOrder(0);
                            product.setDiscounts(loadDiscounts(productId));
                        }

                        cursor.close();
                    }

                    isUpdating.set(false);
                    // A missing or deleted product produces no item at all rather than a null
                    // emission.
                    return product == null ? Flowable.<ProductEntity>empty() : Flowable.just(product);
                })
                .subscribeOn(Schedulers.io());
    }

    /**
     * Collects every discount row with this product id, in cursor order; returns an empty list
     * when none match or the query returns null.
     */
    private List<DiscountEntity> loadDiscounts(String productId) {
        List<DiscountEntity> result = new ArrayList<>();
        Cursor cursor = contentResolver.query(
                ProductDiscount.URI.FULL,
                null,
                "product_id =? ",
                new String[] {productId},
                null);
        if(cursor != null) {
            while (cursor.moveToNext()) {
                result.add(DiscountEntity.valueOf(cursor));
            }

            cursor.close();
        }
        return result;
    }

    public void lockLoad() {
        productCursorFunction.lockLoad();
    }

    public void unlockLoad() {
        productCursorFunction.unlockLoad();
    }

    private List<PromotionEntity> loadPromotions(String productId) {
        List<PromotionEntity> list = new ArrayList<>();
        // A null or empty product id skips the query and yields an empty list.
        if (!TextUtils.isEmpty(productId)) {
            String uri = Promotion.URI.PROMOTION.toString();
            Selection selPromo = new Selection();
            selPromo.addCondition("product_id", OPERATOR.EQUAL, productId);
            Cursor cursor = contentResolver.query(
                    YContentProvider.buildUri(uri),
                    null,
                    selPromo.selection(),
                    selPromo.selectionArgs(),
                    null);
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    while (cursor.moveToNext()) {
                        PromotionEntity entity = new PromotionEntity(cursor);
                        list.add(entity);
                    }
                }
                cursor.close();
            }
        }
        return list;
    }

    /**
     * Reads attributes in two queries. The first reads the attribute rows, keyed by local_id. The
     * second reads all their values at once through one OR condition per id on attribute_id and
     * attaches each value to its attribute. For example, local_ids 4 and 9 give two OR-joined
     * conditions, and a value row with attribute_id 9 is added to the second attribute. The
     * returned list follows HashMap key order, not cursor order.
     */
    private ArrayList<ProductAttribute> loadAttributes(String productId) {
        Selection selection = new Selection();
        selection.addCondition("product_id", OPERATOR.EQUAL, productId);

        HashMap<Integer, ProductAttribute> attrMap = new HashMap<>();
        ArrayList<ProductAttribute> attributes = new ArrayList<>();

        Uri productAttributeUri = YContentProvider.buildUri(
                com.selmetec.youla.database.models.ProductAttribute.URI.PRODUCT_ATTRIBUTES);
        Cursor cursor = contentResolver.query(
                productAttributeUri,
                null,
                selection.selection(),
                selection.selectionArgs(),
                null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                ProductAttribute attr = new ProductAttribute(
                        com.selmetec.youla.utils.ktx.CursorsKt.getStringOrNull(cursor, "slug"));
                // Keyed by local_id, so two rows with the same local_id keep only the later
                // attribute.
                attrMap.put(cursor.getInt(cursor.getColumnIndex("local_id")), attr);
            }

            // With no attribute rows the value query is skipped and an empty list is returned.
            if (!attrMap.isEmpty()) {
                Selection selAttrValues = new Selection();
                for (Integer attrId : attrMap.keySet()) {
                    if (attrId != null) {
                        selAttrValues.addOrCondition(
                                "attribute_id",
                                OPERATOR.EQUAL,
                                attrId + "");
                    }
                }

                Cursor valuesCursor = contentResolver.query(
                        PRODUCT_ATTRIBUTE_VALUES_URI,
                        null,
                        selAttrValues.selection(),
                        selAttrValues.selectionArgs(), null);

                if (valuesCursor != null) {
                    while (valuesCursor.moveToNext()) {
                        AttributeValue attributeValue = new AttributeValue(
                                CursorsKt.getLong(valuesCursor, "id"),
                                com.selmetec.youla.utils.ktx.CursorsKt.getStringOrNull(valuesCursor, "value"),
                                CursorsKt.getInt(valuesCursor, "local_order"));
                        ProductAttribute attr = attrMap.get(valuesCursor.getInt(
                                valuesCursor.getColumnIndex("attribute_id")));
                        // Values whose attribute_id is not among the loaded attributes are
                        // ignored.
                        if (attr != null) {
                            attr.addValue(attributeValue);
                        }
                    }
                    valuesCursor.close();
                }

                for (Integer attrId : attrMap.keySet()) {
                    attributes.add(attrMap.get(attrId));
                }
            }
            cursor.close();
        }
        return attributes;
    }

    /**
     * One Delivery per matching delivery row, in cursor order; empty list when none match or the
     * cursor is null.
     */
    private List<Delivery> loadDelivery(String productId) {
        List<Delivery> deliveryList = new ArrayList<>();
        Cursor productDeliveryCursor = contentResolver.query(
                PRODUCT_DELIVERY_URI,
                null,
                "product_id =? ",
                new String[] {productId},
                null);

        if(productDeliveryCursor != null) {
            while(productDeliveryCursor.moveToNext()) {
                deliveryList.add(new Delivery(productDeliveryCursor));
            }

            productDeliveryCursor.close();
        }
        return deliveryList;
    }

    /**
     * Looks up the order by the id already present on the product row, takes only the first
     * matching row and stamps it with the product id. Returns null when there is no id, no cursor
     * or no row.
     */
    private OrderEntity loadOrder(OrderEntity orderEntity, String productId) {
        OrderEntity found = null;
        if(orderEntity != null && !TextUtils.isEmpty(orderEntity.getId())) {

            Cursor order = contentResolver.query(
                    ORDER_URI,
                    null,
                    "id=?",
                    new String[] {orderEntity.getId()},
                    null);

            if(order != null) {
                if(order.moveToFirst()) {
                    found = new OrderEntity(order);
                    found.setProductId(productId);
                }

                order.close();
            }
        }
        return found;
    }

    /**
     * Resolves the top-level category for a subcategory id by setting the id on the instance from
     * Category.getFAKE_INSTANCE and blocking on the interactor, which here runs on the load step's
     * io thread. Any exception from the lookup yields null rather than failing the stream.
     */
    private Category loadCategory(String contentValues) {
        Category category = Category.getFAKE_INSTANCE();
        category.id = contentValues;
        try {
            return categoryInteractor.getTopParent(category).blockingGet();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Asks the cursor function to re-emit only when a product is observed and no load is running;
     * otherwise the request is dropped, not queued.
     */
    public void updateObservedProduct() {
        if(!isUpdating.get() && productCursorFunction.hasObservedProduct()) {
            productCursorFunction.update();
        }
    }

    /**
     * Deletes stored product discounts.
     */
    public void clearProductsData() {
        ProductDiscount.deleteForProduct(contentResolver, null);
    }
}
