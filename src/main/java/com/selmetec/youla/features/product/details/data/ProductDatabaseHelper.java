/*
 * Loads a product and its related rows through ContentResolver and builds a ProductEntity from
 * them. getChangedProduct connects ProductCursorFunction to the loader: each selection it emits is
 * filtered, debounced and turned into a fresh product load on the work scheduler. loadProduct runs
 * separate queries for the order, deliveries, attributes, promotions and root category, and
 * attaches each result. lockLoad, unlockLoad and updateObservedProduct forward to the shared
 * cursor function. The loading flag keeps updateObservedProduct from triggering a reload while one
 * is in progress.
 */
package com.selmetec.youla.features.product.details.data;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selmetec.youla.base.database.api.model.Order;
import com.selmetec.youla.base.database.api.model.Product;
import com.selmetec.youla.base.database.api.model.ProductAttributeValue;
import com.selmetec.youla.base.database.api.model.ProductDelivery;
import com.selmetec.youla.base.database.api.model.Promotion;
import com.selmetec.youla.utils.CursorsKt;
import com.selmetec.youla.base.database.api.utils.OPERATOR;
import com.selmetec.youla.base.database.api.utils.Selection;
import com.selmetec.youla.base.database.api.utils.UriKt;
import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.base.utils.rx.YExecutors;
import com.selmetec.youla.categories.api.domain.CategoryInteractor;
import com.selmetec.youla.data.model.category.Category;
import com.selmetec.youla.data.model.delivery.Delivery;
import com.selmetec.youla.data.model.ext.DeliveryExtKt;
import com.selmetec.youla.data.model.ext.OrderEntityExtKt;
import com.selmetec.youla.data.model.ext.ProductEntityExtKt;
import com.selmetec.youla.data.model.ext.PromotionEntityExtKt;
import com.selmetec.youla.data.model.order.OrderEntity;
import com.selmetec.youla.data.model.product.ProductAttribute;
import com.selmetec.youla.data.model.product.ProductEntity;
import com.selmetec.youla.data.model.promotion.PromotionEntity;
import com.selmetec.youla.domain.model.attribute.AttributeValue;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.Maybe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;

public class ProductDatabaseHelper {

    /**
     * Static URIs are built once per class load and shared by every instance.
     */
    private static final Uri productAttributeValuesUri = UriKt.buildContentUri(ProductAttributeValue.URI.PRODUCT_ATTRIBUTE_VALUES);
    private static final Uri deliveryUri = UriKt.buildContentUri(ProductDelivery.URI.DELIVERY);
    private static final Uri orderUri = UriKt.buildContentUri(Order.URI.ORDER);

    private final ContentResolver contentResolver;
    private final SchedulersFactory schedulersFactory;
    private final CategoryInteractor categoryInteractor;
    private final ProductCursorFunction cursorFunction;
    /**
     * Set true for the duration of loadProduct and read by updateObservedProduct.
     */
    private final AtomicBoolean loading;

    @Inject
    public ProductDatabaseHelper(ContentResolver contentResolver,
                                 YExecutors executors,
                                 SchedulersFactory schedulersFactory,
                                 @NonNull CategoryInteractor categoryInteractor) {
        this.contentResolver = contentResolver;
        this.schedulersFactory = schedulersFactory;
        // Uses the main handler, so content change callbacks and the emissions they trigger happen
        // on the main thread until subscribeOn and debounce move them.
        this.cursorFunction = new ProductCursorFunction(contentResolver, executors.getMainHandler());
        this.categoryInteractor = categoryInteractor;
        this.loading = new AtomicBoolean(false);
    }

    /**
     * Returns null when the cursor is null or has no rows, and the Maybe then completes without
     * emitting. If several rows match, each one is fully rebuilt and the last one wins.
     */
    private ProductEntity loadProduct(String productId, Selection selection) throws Exception {
        loading.set(true);

        ProductEntity product = null;
        Cursor cursor = contentResolver.query(UriKt.buildContentUri(Product.URI.PRODUCT(productId)),
                null, selection.selection(), selection.selectionArgs(), null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                product = ProductEntityExtKt.createProductEntity(cursor);
                product.setOrderEntity(loadOrderEntity(product.getOrderEntity(), productId));
                product.setDelivery(loadDelivery(productId));
                product.setAttributes(loadAttributes(productId));
                product.setPromotions(loadPromotions(productId));
                product.setRootCategory(loadRootCategory(product.getSubcategory()));
                //перетираем сохраненный локальный порядок
                product.setLocalOrder(0);
            }
            cursor.close();
        }

        loading.set(false);
        return product;
    }

    /**
     * Returns null when getTopParent fails for any reason. The lookup blocks, so it must run off
     * the main thread, as it does inside getChangedProduct.
     */
    private Category loadRootCategory(String currentCategoryId) {
        Category currentCategory = Category.getFAKE_INSTANCE();
        currentCategory.id = currentCategoryId;
        try {
            return categoryInteractor.getTopParent(currentCategory)
                    .blockingGet();
        } catch (Exception ignore) {
        }
        return null;
    }

    @Nullable
    private OrderEntity loadOrderEntity(OrderEntity previousEntity, String productId) {
        OrderEntity orderEntity = null;
        if (previousEntity != null && !TextUtils.isEmpty(previousEntity.getId())) {
            Cursor cursor = contentResolver.query(orderUri, null, "id=?", new String[]{previousEntity.getId()}, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    orderEntity = OrderEntityExtKt.createOrderEntity(cursor);
                    orderEntity.setProductId(productId);
                }
                cursor.close();
            }
        }
        return orderEntity;
    }

    /**
     * Registers the product on the cursor function first, so subscribe has an id to observe.
     * LATEST backpressure keeps only the newest selection, and the 100 ms debounce turns a burst
     * of changes into one load. For example, three changes 20 ms apart produce a single load about
     * 100 ms after the last one.
     */
    public Flowable<ProductEntity> getChangedProduct(@NonNull String productId) {
        cursorFunction.setObservedProductId(productId);
        return Flowable.create(cursorFunction, BackpressureStrategy.LATEST)
                .filter(selection -> !selection.isEmpty())
                .debounce(100, TimeUnit.MILLISECONDS)
                .flatMapMaybe(selection -> Maybe.fromCallable(() -> loadProduct(productId, selection)))
                .subscribeOn(schedulersFactory.getWork());
    }

    @SuppressLint("Range")
    public ArrayList<ProductAttribute> loadAttributes(String productId) {
        Selection productSelection = new Selection()
                .addCondition("product_id", OPERATOR.EQUAL, productId);
        // the map where we will put attributes corresponding to ids
        HashMap<Integer, ProductAttribute> productAttributesHashMap = new HashMap<>();
        // the list that returns
        ArrayList<ProductAttribute> productAttributes = new ArrayList<>();

        Cursor cursor = contentResolver.query(UriKt.buildContentUri(com.selmetec.youla.base.database.api.model.ProductAttribute.URI.PRODUCT_ATTRIBUTES),
                null,
                productSelection.selection(),
                productSelection.selectionArgs(), null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                ProductAttribute productAttribute = new ProductAttribute(com.selmetec.youla.utils.ktx.CursorsKt.getStringOrNull(cursor, "slug"));
                // A repeated local_id replaces the earlier attribute in the map.
                productAttributesHashMap.put(cursor.getInt(cursor.getColumnIndex("local_id")), productAttribute);
            }
            // if there are attribute ids
            if (!productAttributesHashMap.isEmpty()) {
                Selection selection = new Selection();
                // creating selection where we will pass appropriate ids
                // we use id for searching values by attribute id
                for (Integer id : productAttributesHashMap.keySet()) {
                    if (id != null)
                        selection.addOrCondition("attribute_id", OPERATOR.EQUAL, "" + id);
                }
                Cursor valuesCursor = contentResolver.query(productAttributeValuesUri,
                        null,
                        selection.selection(),
                        selection.selectionArgs(), null);
                if (valuesCursor != null) {
                    while (valuesCursor.moveToNext()) {
                        AttributeValue delivery = new AttributeValue(
                                CursorsKt.getLong(valuesCursor, "id"),
                                com.selmetec.youla.utils.ktx.CursorsKt.getStringOrNull(valuesCursor, "value"),
                                CursorsKt.getInt(valuesCursor, "local_order")
                        );
                        ProductAttribute productAttribute = productAttributesHashMap.get(valuesCursor.getInt(valuesCursor.getColumnIndex("attribute_id")));
                        // Values whose attribute_id has no matching attribute are skipped.
                        if (productAttribute != null) {
                            productAttribute.addValue(delivery);
                        }
                    }
                    valuesCursor.close();
                }
                // The list follows HashMap iteration order, not the order of the cursor rows.
                for (Integer key : productAttributesHashMap.keySet()) {
                    productAttributes.add(productAttributesHashMap.get(key));
                }
            }
            cursor.close();
        }
        return productAttributes;
    }

    public List<Delivery> loadDelivery(String productId) {
        List<Delivery> deliveryList = new ArrayList<>();
        Cursor cursor = contentResolver.query(deliveryUri, null, "product_id =? ", new String[]{productId}, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                deliveryList.add(DeliveryExtKt.createDelivery(cursor));
            }
            cursor.close();
        }
        return deliveryList;
    }

    public List<PromotionEntity> loadPromotions(String productId) {
        List<PromotionEntity> promotionEntities = new ArrayList<>();
        // An empty or null id returns an empty list without running a query.
        if (!TextUtils.isEmpty(productId)) {
            Selection promotionSelection = new Selection();
            promotionSelection.addCondition("product_id", OPERATOR.EQUAL, productId);
            Cursor cursor = contentResolver.query(UriKt.buildContentUri(Promotion.URI.PROMOTION.toString()), null, promotionSelection.selection(), promotionSelection.selectionArgs(), null);
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    while (cursor.moveToNext()) {
                        promotionEntities.add(PromotionEntityExtKt.createPromotionEntity(cursor));
                    }
                }
                cursor.close();
            }
        }
        return promotionEntities;
    }

    public void lockLoad() {
        cursorFunction.lockLoad();
    }

    public void unlockLoad() {
        cursorFunction.unlockLoad();
    }

    /**
     * Skipped while a load is running or before any product is observed, so a load in progress
     * does not trigger another one.
     */
    public void updateObservedProduct() {
        if (!loading.get() && cursorFunction.hasObservedProduct()) {
            cursorFunction.update();
        }
    }

    public void clearProductsData() {
    }
}
