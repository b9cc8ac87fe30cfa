/*
 * Loads the category list from the server unless the stored categories are recent, and reports
 * each finished attempt to a single update listener. Freshness depends on two things: the
 * categories in the content provider, and the time of the last successful request in seconds, kept
 * in a private preferences file. A loading flag keeps only one category request in flight, and its
 * success or error callback clears the flag and notifies whichever listener was set last. Field
 * loading and selection pass straight to a FieldLoadManager built in the constructor.
 */
package com.selmetec.youla.category;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;

import com.selmetec.youla.database.Selection;
import com.selmetec.youla.database.YContentProvider;
import com.selmetec.youla.database.models.Category;
import com.selmetec.youla.network.YError;
import com.selmetec.youla.network.YErrorListener;
import com.selmetec.youla.network.YRequestManager;
import com.selmetec.youla.network.YResponseListener;
import com.selmetec.youla.requests.CategoriesRequest;

import java.util.concurrent.TimeUnit;

public class CategoryManager {
    private FieldLoadManager fieldLoadManager;
    private onUpdateListener updateListener;
    private YRequestManager requestManager;
    private boolean loading;
    private Context context;
    /**
     * The request time is stamped before notifying, so a listener that reloads at once sees a
     * fresh cache.
     */
    private YResponseListener<Boolean> categoriesListener = new YResponseListener<Boolean>() {
        @Override
        public void onYResponse(Boolean data) {
            saveLastRequestDate(TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()));
            setLoading(false);
            notifyListener();
        }
    };
    /**
     * No time is saved on error, so the next loadCategories still finds the cache stale and
     * requests again.
     */
    private YErrorListener errorListener = new YErrorListener() {
        @Override
        public void onYError(YError error) {
            setLoading(false);
            notifyListener();
        }
    };

    public CategoryManager(Context context, YRequestManager requestManager) {
        this.context = context;
        this.requestManager = requestManager;
        this.fieldLoadManager = new FieldLoadManager(context, requestManager);
    }

    public void setSelection(Selection selection) {
        fieldLoadManager.applySelection(selection);
    }

    public void setUpdateListener(onUpdateListener updateListener) {
        this.updateListener = updateListener;
    }

    public void forceFieldsReload() {
        fieldLoadManager.loadFields(true);
    }

    public void loadFields(boolean force) {
        fieldLoadManager.loadFields(force);
    }

    /**
     * The listener is replaced even while a request runs; that call then returns without
     * notifying, and the running request's callback reports to this new listener.
     */
    public void loadCategories(onUpdateListener updateListener) {
        this.updateListener = updateListener;
        if (!isLoading()) {
            if (!isCacheFresh()) {
                fetchCategories();
            } else {
                notifyListener();
            }
        }
    }

    private void fetchCategories() {
        setLoading(true);
        CategoriesRequest request = new CategoriesRequest(categoriesListener, errorListener);
        requestManager.execute(request);
    }

    private void setLoading(boolean loading) {
        this.loading = loading;
    }

    private boolean isLoading() {
        return loading;
    }

    /**
     * Fresh only with at least one stored category and a request within the last 1800 seconds;
     * with no categories a fetch always follows.
     */
    private boolean isCacheFresh() {
        boolean hasCategories = hasStoredCategories();
        if (hasCategories) {
            return isRequestRecent();
        }
        return hasCategories;
    }

    private boolean hasStoredCategories() {
        Uri categUri = YContentProvider.buildUri(Category.URI.CATEGORIES.toString());
        Cursor cursor = context.getContentResolver().query(categUri, null, null, null, null);
        boolean hasCategories = false;
        if (cursor != null) {
            hasCategories = (cursor.getCount() > 0);
            cursor.close();
        }
        return hasCategories;
    }

    // categories are requested again once 1800 seconds have passed since the last request
    private boolean isRequestRecent() {
        long timestamp = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis());
        // With a saved time of 1000, the cache is fresh at 2799 (2800 > 2799) and stale from 2800
        // on. The default of 0 makes any current clock stale.
        return getLastRequestDate() + 1800L >  timestamp;
    }

    private void notifyListener() {
        if (updateListener != null) {
            updateListener.onCategoriesUpdated();
        }
    }

    private long getLastRequestDate() {
        // The same string names both the preferences file and the key inside it, and
        // saveLastRequestDate writes the same pair.
        SharedPreferences prefs = context.getSharedPreferences("CategoryRequestDateSharedPreferences", Context.MODE_PRIVATE);
        if (prefs != null) {
            return prefs.getLong("CategoryRequestDateSharedPreferences", 0);
        }
        return 0;
    }

    private void saveLastRequestDate(long timestamp) {
        SharedPreferences prefs = context.getSharedPreferences("CategoryRequestDateSharedPreferences", Context.MODE_PRIVATE);
        if (prefs != null) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putLong("CategoryRequestDateSharedPreferences", timestamp);
            editor.apply();
        }
    }

    public interface onUpdateListener {
        void onCategoriesUpdated();
    }
}
