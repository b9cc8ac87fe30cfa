/*
 * Makes sure the field tree and the field definitions are in the content provider. It fetches the
 * tree first and the fields only after the tree succeeds, then announces the outcome with a
 * completion or an error broadcast. The fetching flag stays set from the tree request until one of
 * those broadcasts, so loadFields calls in between do nothing. applySelection separately deletes
 * stored field values and fields.
 */
package com.selmetec.youla.category;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;

import com.selmetec.youla.database.Selection;
import com.selmetec.youla.database.YContentProvider;
import com.selmetec.youla.database.YContentResolver;
import com.selmetec.youla.database.models.FieldTree;
import com.selmetec.youla.database.models.ProductField;
import com.selmetec.youla.database.models.ProductFieldValue;
import com.selmetec.youla.models.field.Field;
import com.selmetec.youla.network.YError;
import com.selmetec.youla.network.YErrorListener;
import com.selmetec.youla.network.YRequestManager;
import com.selmetec.youla.network.YResponseListener;
import com.selmetec.youla.requests.FieldsRequest;
import com.selmetec.youla.requests.FieldsTreeRequest;

import java.util.concurrent.atomic.AtomicBoolean;

public class FieldLoadManager {
    private YRequestManager requestManager;
    private Context context;
    private AtomicBoolean fetching = new AtomicBoolean(false);
    private AtomicBoolean selectionApplied = new AtomicBoolean(false);

    private static final Uri fieldTreeUri = YContentProvider.buildUri(FieldTree.URI.listUri.toString());

    public FieldLoadManager(Context context, YRequestManager requestManager) {
        this.context = context;
        this.requestManager = requestManager;
    }

    /**
     * Without force, a fetch starts when the tree is empty or a row is not loaded, and a fully
     * loaded tree only broadcasts completion. With force, it always fetches. A null cursor does
     * nothing and sends no broadcast.
     */
    public void loadFields(boolean force) {
        if (!fetching.get()) {
            if (!force) {
                Cursor fields = context.getContentResolver().query(fieldTreeUri, null, null, null, null);
                if (fields != null) {
                    if (fields.getCount() == 0) {
                        fetchFieldTree();
                    } else {
                        boolean loaded = false;
                        // Stops at the first row that is not loaded, so loaded ends true only when
                        // every row is loaded; rows that are loaded, unloaded, loaded stop at the
                        // second with false.
                        while (fields.moveToNext()) {
                            loaded = new Field(fields, false).isLoaded();
                            if (!loaded) break;
                        }
                        if (!loaded) {
                            fetchFieldTree();
                        } else {
                            notifyLoadComplete();
                        }
                    }
                    fields.close();
                }
            } else {
                fetchFieldTree();
            }
        }
    }

    private void fetchFieldTree() {
        // Set before the request goes out, so a loadFields arriving meanwhile is ignored.
        fetching.set(true);
        YResponseListener<Boolean> listener = new YResponseListener<Boolean>() {
            @Override
            public void onYResponse(Boolean data) {
                // Runs only after the tree succeeds; a tree error broadcasts the error and skips
                // the fields request.
                fetchFields();
            }
        };
        YErrorListener errorListener = new YErrorListener() {
            @Override
            public void onYError(YError error) {
                notifyLoadError();
            }
        };
        FieldsTreeRequest request = new FieldsTreeRequest(listener, errorListener);
        request.useStrongListener();
        requestManager.execute(request);
    }

    private void fetchFields() {
        YResponseListener<Boolean> listener = new YResponseListener<Boolean>() {
            @Override
            public void onYResponse(Boolean data) {
                notifyLoadComplete();
            }
        };
        YErrorListener errorListener = new YErrorListener() {
            @Override
            public void onYError(YError error) {
                notifyLoadError();
            }
        };
        FieldsRequest request = new FieldsRequest(listener, errorListener);
        request.useStrongListener();
        requestManager.execute(request);
    }

    private void notifyLoadComplete() {
        // Cleared before the broadcast, so a receiver may call loadFields again at once and have
        // it act.
        fetching.set(false);
        context.sendBroadcast(new Intent("com.selmetec.youla.FIELD_DOWNLOADING_COMPLETE"));
    }

    private void notifyLoadError() {
        fetching.set(false);
        context.sendBroadcast(new Intent("com.selmetec.youla.FIELD_DOWNLOADING_ERROR"));
    }

    /**
     * The first call deletes all stored values and fields regardless of the selection; later calls
     * delete only rows matching it. Values go before fields each time, and synchronized keeps this
     * check-and-set in step between callers.
     */
    synchronized void applySelection(Selection selection) {
        YContentResolver resolver = new YContentResolver(context);
        resolver.delete(ProductFieldValue.URI.productFieldValuesUri,
                selectionApplied.get() ? selection : null);
        resolver.delete(ProductField.URI.productFieldsUri,
                selectionApplied.get() ? selection : null);
        resolver.close();
        selectionApplied.set(true);
    }
}
