package ru.albenix.amru.db;

import android.content.Context;
import android.net.Uri;

import androidx.loader.content.AsyncTaskLoader;

/**
 * Loads a single entity, keeps the last result and reloads when content under getUriForEntity()
 * changes.
 */
public abstract class ObservableEntityLoader<T> extends AsyncTaskLoader<T> {
	
	/**
	 * While the loader is started, a change forces a reload. While it is stopped, the change is
	 * kept for takeContentChanged() in onStartLoading.
	 */
	ForceLoadContentObserver observer = new ForceLoadContentObserver();
	private T lastEntity; // We hold a reference to the Loader’s data here.
	
	public ObservableEntityLoader(Context context) {
		super(context);
	}
	
	protected abstract Uri getUriForEntity();
	
	/**
	 * Registration depends only on getUriForEntity(). A null URI registers nothing, and changes to
	 * descendant URIs also trigger a reload.
	 */
	protected void registerObserver(T entity) {
		if (this.getUriForEntity() != null) {
			getContext().getContentResolver().registerContentObserver(getUriForEntity(), true, observer);
		}
	}
	
	protected void unregisterObserver() {
		getContext().getContentResolver().unregisterContentObserver(observer);
	}
	
	/**
     * Handles a request to start the Loader.
     */
    @Override protected void onStartLoading() {
        if (lastEntity != null) {
            // Deliver any previously loaded data immediately.
            deliverResult(lastEntity);
        }

        if (takeContentChanged() || lastEntity == null) {
            // When the observer detects a change, it should call onContentChanged()
            // on the Loader, which will cause the next call to takeContentChanged()
            // to return true. If this is ever the case (or if the current data is
            // null), we force a new load.
            forceLoad();
        }
    }

	/**
     * Handles a request to stop the Loader.
     */
    @Override protected void onStopLoading() {
        // Attempt to cancel the current load task if possible.
        cancelLoad();
    }
    
    /**
     * Cancels any running load first and then drops the cached entity, so the next start always
     * forces a fresh load. Finally it stops listening for changes.
     */
    @Override protected void onReset() {
    	onStopLoading();
    	if (lastEntity != null) {
    		lastEntity = null;
    	}
    	
    	if (observer != null) {
    		unregisterObserver();
    	}
    }

	/**
     * Called when there is new data to deliver to the client. The
     * superclass will deliver it if reset() has not been called since the last call
     * to onStartLoading(). The version here will not deliver the
     * result if the Loader is in a stopped state. In this case, the data is simply retained
     * until the Loader is started again with onStartLoading().
     */
    @Override
	public void deliverResult(T data) {
    	if (isReset()) {
            // The Loader has been reset; ignore the result and invalidate the data.
            // This can happen when the Loader is reset while an asynchronous query
            // is working in the background. That is, when the background thread
            // finishes its work and attempts to deliver the results to the client,
            // it will see here that the Loader has been reset and discard any
            // resources associated with the new data as necessary.
            lastEntity = null;
            return;
        }
        if (isStarted()) {
            // If the Loader is currently started, we can immediately deliver its results.
            super.deliverResult(data);
        }

        // Update the Loader's current data reference to the new result.
        lastEntity = data;

	}
}
