/*
 * Flowable source that emits a Selection matching one product id: once on subscribe, then each
 * time the product's content URI reports a change. setObservedProductId must be called before
 * subscribing; otherwise subscribe registers nothing and emits nothing. Change-driven emissions
 * are dropped while loadLock is true. The lock starts set, and setObservedProductId and update
 * clear it. Cancelling the emitter unregisters the content observer.
 */
package com.selmetec.youla.features.product.details.data;

import android.content.ContentResolver;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selmetec.youla.base.database.api.model.Product;
import com.selmetec.youla.base.database.api.utils.OPERATOR;
import com.selmetec.youla.base.database.api.utils.Selection;
import com.selmetec.youla.base.database.api.utils.UriKt;

import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;

import java.util.concurrent.atomic.AtomicBoolean;

public class ProductCursorFunction implements FlowableOnSubscribe<Selection> {

    /**
     * Starts true, so changes arriving before the first unlock are dropped.
     */
    private final AtomicBoolean loadLock;
    private final Handler handler;
    private final ContentResolver contentResolver;
    /**
     * Reassigned on every subscribe, so update only reaches the latest observer.
     */
    @Nullable
    private ContentObserver contentObserver;
    @Nullable
    private Uri observedUri = null;
    @Nullable
    private String observedProductId = null;

    public ProductCursorFunction(ContentResolver contentResolver, Handler handler) {
        this.contentResolver = contentResolver;
        this.handler = handler;
        this.loadLock = new AtomicBoolean(true);
    }

    /**
     * Installed as the emitter's cancellable, so disposing the Flowable stops change callbacks.
     */
    private void unregisterObserver() throws Exception {
        contentResolver.unregisterContentObserver(contentObserver);
    }

    private Selection buildSelection() {
        return new Selection()
                .addCondition("id", OPERATOR.EQUAL, observedProductId);
    }

    public boolean hasObservedProduct() {
        return observedProductId != null;
    }

    public void lockLoad() {
        loadLock.set(true);
    }

    /**
     * Before the first subscribe contentObserver is null, so update here only clears the lock.
     */
    public void setObservedProductId(@NonNull String productId) {
        this.observedProductId = productId;
        this.observedUri = UriKt.buildContentUri(Product.URI.PRODUCT(productId));
        update();
    }

    public void unlockLoad() {
        loadLock.set(false);
    }

    @Override
    public void subscribe(FlowableEmitter<Selection> emitter) throws Exception {
        if (hasObservedProduct()) {
            // onChange runs on the handler's thread and checks the lock and cancellation before
            // each emission.
            contentObserver = new ContentObserver(handler) {
                @Override
                public void onChange(boolean selfChange) {
                    if (!loadLock.get()) {
                        Selection nextSelection = buildSelection();
                        if (!emitter.isCancelled()) {
                            emitter.onNext(nextSelection);
                        }
                    }
                }
            };
            // Passing false for notifyForDescendants means only changes to this exact product URI
            // trigger the observer.
            contentResolver.registerContentObserver(observedUri, false, contentObserver);

            emitter.setCancellable(this::unregisterObserver);

            // The first selection is emitted regardless of loadLock, so a subscriber always gets
            // an initial load.
            if (!emitter.isCancelled()) {
                Selection selection = buildSelection();
                emitter.onNext(selection);
            }
        }
    }

    /**
     * Clears the lock, then invokes onChange directly, which pushes a fresh selection through the
     * same path as a real database change.
     */
    public void update() {
        unlockLoad();
        if (contentObserver != null) contentObserver.onChange(false);
    }
}
