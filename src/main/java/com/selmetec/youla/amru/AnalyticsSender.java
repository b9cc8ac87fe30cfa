/*
 * Sends product analytics events for a product id, doing the work on the supplied executor rather
 * than on the caller's thread. Each public send method queues sendEvent. sendEvent looks up the
 * product in an in-memory cache, then in the local content provider, then on the server, and
 * caches whatever it got back. The event payload combines the shared extra parameters set through
 * setParams with fields read from the product, and is handed to the tracker. The cache and the
 * extra parameters are both guarded by this object's monitor, and clear() empties them together.
 */
package com.selmetec.youla.amru;

import android.content.ContentResolver;
import android.database.Cursor;
import android.os.Build;

import com.selmetec.youla.analitycs.YTracker;
import com.selmetec.youla.analitycs.event.EVENT_TYPE;
import com.selmetec.youla.database.YContentProvider;
import com.selmetec.youla.database.models.Product;
import com.selmetec.youla.models.entity.ProductEntity;
import com.selmetec.youla.network.YParams;
import com.selmetec.youla.network.YRequestManager;
import com.selmetec.youla.utils.TypeFormatter;
import com.selmetec.youla.utils.ktx.ProductExtKt;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

public class AnalyticsSender {

    private final YRequestManager manager;
    private final ContentResolver resolver;
    private final YTracker tracker;
    private final Executor workerExecutor;
    /**
     * Extra event parameters merged in by setParams. Entries persist across events until clear(),
     * and a later value for the same key replaces the earlier one.
     */
    private final Map<String, String> params;
    /**
     * Products by id, including null for ids whose lookup failed, so containsKey rather than a
     * null check tells whether a lookup already ran.
     */
    private final Map<String, ProductEntity> cachedEntities;

    public AnalyticsSender(
            YRequestManager manager,
            ContentResolver resolver,
            YTracker tracker,
            Executor workerExecutor) {
        this.manager = manager;
        this.resolver = resolver;
        this.tracker = tracker;
        this.workerExecutor = workerExecutor;
        this.params = new HashMap<>();
        this.cachedEntities = new HashMap<>();
    }

    /**
     * Each of these five methods only queues sendEvent with its event type; the product lookup and
     * the sending happen later on workerExecutor.
     */
    public void sendViewProduct(String productId) {
        workerExecutor.execute(() -> sendEvent(EVENT_TYPE.AD_VIEW, productId));
    }

    public void pressSellerChat(String productId) {
        workerExecutor.execute(() -> sendEvent(EVENT_TYPE.PRESS_SELLER_CHAT, productId));
    }

    public void pressSellerCall(String productId) {
        workerExecutor.execute(() -> sendEvent(EVENT_TYPE.PRESS_SELLER_CALL, productId));
    }

    public void sendSellerCall(String productId) {
        workerExecutor.execute(() -> sendEvent(EVENT_TYPE.SEND_SELLER_CALL, productId));
    }

    public void sendSellerChatFirst(String productId) {
        workerExecutor.execute(() -> sendEvent(EVENT_TYPE.SEND_SELLER_CHAT_FIRST, productId));
    }


    /**
     * Merges into the existing map rather than replacing it. Because sendEvent copies params when
     * it runs, a setParams call made after an event is queued can still affect that event.
     */
    public synchronized void setParams(Map<String, String> params) {
        this.params.putAll(params);
    }

    public synchronized void clear() {
        params.clear();
        cachedEntities.clear();
    }


    /**
     * Tries the local database first and falls back to the server. The result is cached even when
     * null, so a failed lookup is not retried for that id until clear().
     */
    private ProductEntity loadProduct(String productId) {
        ProductEntity product = loadProductFromCache(productId);
        if (product == null) {
            product = loadProductFromServer(productId);
        }
        // Only the map write is locked, so the slower database and network work does not hold the
        // monitor.
        synchronized (this) {
            cachedEntities.put(productId, product);
        }
        return product;
    }

    private ProductEntity loadProductFromCache(String productId) {
        ProductEntity entity = null;
        // Matches product list rows by id and uses the first row only.
        Cursor cursor = resolver.query(YContentProvider.buildUri(Product.URI.PRODUCT_LIST), null, "id = ? ", new String[]{productId}, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                entity = new ProductEntity(cursor);
            }
            cursor.close();
        }
        return entity;
    }

    private ProductEntity loadProductFromServer(String productId) {
        YParams params = new YParams();
        params.add("is_subscribed", "true"); //get sub status for user
        // The viewer's user id is added only when the manager reports an authorized user.
        if (manager.isAuthorized()) {
            params.add("target_user", manager.getUserId());
        }

        Request.Builder requestBuilder = manager.getRequestBuilder();
        Request request = requestBuilder.url(YRequestManager.getUrl(Product.URI.PRODUCT(productId), params)).build();
        // try-with-resources closes the response. Any failure, including a non-success status, a
        // missing "data" object or a parse error, yields null instead of throwing.
        try (Response response = manager.executeRequest(request)) {
            if (response.isSuccessful()) {
                String body = response.body().string();
                JSONObject object = new JSONObject(body);
                // The product is read from the top-level "data" object and mapped to ProductEntity
                // with the manager's Gson.
                JSONObject data = object.getJSONObject("data");
                return manager
                        .getGson()
                        .fromJson(data.toString(), ProductEntity.class);
            } else {
                return null;
            }
        } catch (Exception e) {
            return null;
        }
    }


    private void sendEvent(EVENT_TYPE eventType, String productId) {
        ProductEntity product;
        boolean cached;
        synchronized (this) {
            cached = cachedEntities.containsKey(productId);
            product = cachedEntities.get(productId);
        }
        // Presence and value are read together under the lock. A cached null skips loading here
        // and then ends the method at the null check below.
        if (!cached) {
            product = loadProduct(productId);
        }

        if (product == null) {
            return;
        }

        // The shared params are copied under the lock, so a concurrent clear or setParams cannot
        // change the map mid-copy.
        YParams data = new YParams();
        synchronized (this) {
            data.putAll(params);
        }
        data.add("can_buy", product.isCanBuy());
        data.add("engine", product.getEngine());
        data.add("is_subscribed", TypeFormatter.paramBooleanValue(product.getOwner().isSubscribed()));

        // Передаем признак работы экспресс сервиса по событиям продукта и просмотра
        if (eventType == EVENT_TYPE.AD_VIEW || eventType == EVENT_TYPE.PRESS_SELLER_CALL || eventType == EVENT_TYPE.SEND_SELLER_CHAT_FIRST) {
            data.add("is_fire_promo_enabled", ProductExtKt.isExpressDealToggled(product.getFirePromoState()));
        }
        // Device brand and model are attached to view events only.
        if (eventType == EVENT_TYPE.AD_VIEW) {
            data.add("brand", Build.BRAND);
            data.add("model", Build.MODEL);
        }
        tracker.sendEvent(eventType, data);
    }
}
