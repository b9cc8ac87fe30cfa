/*
 * Turns content changes for one product URI into a Flowable of Selections that filter by that
 * product's id. setObservedProductId must be called before subscribe, since subscribe returns
 * without registering anything while no id is set. Once subscribed, a ContentObserver on the main
 * handler emits a new Selection on each change of the product URI, unless loading is locked. The
 * lock starts set; update clears it and fires the observer directly, and lockLoad sets it again to
 * mute notifications.
 */
package com.selmetec.youla.database.functions;

import android.content.ContentResolver;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;

import com.selmetec.youla.database.OPERATOR;
import com.selmetec.youla.database.Selection;
import com.selmetec.youla.database.YContentProvider;
import com.selmetec.youla.database.models.Product;

import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;

import java.util.concurrent.atomic.AtomicBoolean;

public class ProductCursorFunction implements FlowableOnSubscribe<Selection> {

    private final ContentResolver resolver;
    private final Handler mainHandler;

    private ContentObserver contentObserver;
    private Uri uri = null;
    private String observedProductId = null;
    /**
     * Read by the observer on each change; true drops the notification without emitting.
     */
    private final AtomicBoolean loadLock;

    public ProductCursorFunction(
            ContentResolver contentResolver,
            Handler mainHandler
    ) {
        this.resolver = contentResolver;
        this.mainHandler = mainHandler;
        this.loadLock = new AtomicBoolean(true);
    }

    /**
     * Rebuilds uri and calls update, so an already subscribed observer at once emits a Selection
     * for the new id.
     */
    public void setObservedProductId(String productId) {
        observedProductId = productId;
        uri = YContentProvider.buildUri(
                Product.URI.PRODUCT(productId)
        );
        update();
    }

    public void lockLoad() {
        loadLock.set(true);
    }

    public void unlockLoad() {
        loadLock.set(false);
    }

    public boolean hasObservedProduct() {
        return observedProductId != null;
    }

    /**
     * Calls onChange on the observer itself rather than through the resolver, so the Selection is
     * emitted on the calling thread; before subscribe there is no observer and only the unlock
     * happens.
     */
    public void update() {
        unlockLoad();
        if (this.contentObserver != null) {
            this.contentObserver.onChange(false);
        }
    }

    @Override
    public void subscribe(FlowableEmitter<Selection> emitter) throws Exception {
        if (!hasObservedProduct()) {
            return;
        }

        this.contentObserver = new ContentObserver(mainHandler) {
            @Override
            public void onChange(boolean selfChange) {
                boolean locked = loadLock.get();
                if (locked) {
                    return;
                }
                Selection selection = loadSelection();
                if (!emitter.isCancelled()) {
                    emitter.onNext(selection);
                }
            }
        };
        // notifyForDescendants is false, so only changes to this exact URI trigger onChange.
        this.resolver.registerContentObserver(uri, false, contentObserver);
        // Unregisters the observer when the subscriber cancels.
        emitter.setCancellable(() -> resolver.unregisterContentObserver(contentObserver));

        if (!emitter.isCancelled()) {
            loadSelection();
        }
    }

    private Selection loadSelection() {
        Selection selection = new Selection();
        selection.addCondition("id", OPERATOR.EQUAL, observedProductId);
        return selection;
    }
}
