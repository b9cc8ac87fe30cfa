package ru.albenix.amru.db;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

/**
 * Connects a LoaderManager to a DataCallbacks client. The client supplies the query, which runs on
 * the loader's background thread. The client is then told either that rows arrived or that there
 * are none. Because the cursor is observed, a content change reloads it and delivers the result
 * again.
 */
public class BaseCursorLoaderCallbacks implements LoaderManager.LoaderCallbacks<Cursor> {
	DataCallbacks callback;
	
	Context context;
	
	public static interface DataCallbacks {
		Cursor query();
		
		void onDataEmpty();
		void onDataArrived(Cursor cursor);
	}
	
	public BaseCursorLoaderCallbacks(Context context, DataCallbacks callback) {
		this.context = context.getApplicationContext();
		this.callback = callback;
	}

	@Override
	public Loader onCreateLoader(int id, Bundle args) {
		ObservableCursorLoader loader = new ObservableCursorLoader(context) {
			@Override
			public Cursor loadInBackground() {
				Cursor cursor = callback.query();
				registerObserver(cursor);
				return cursor;
			}
		};

		return loader;
	}

	@Override
	public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
		// Expects a non-null cursor; a cursor with zero rows is reported the same way as a loader
		// reset.
		final int count = cursor.getCount();
		
		if (count == 0) {
			callback.onDataEmpty();
		} else {
			callback.onDataArrived(cursor);
		}
	}

	@Override
	public void onLoaderReset(Loader loader) {

		callback.onDataEmpty();
	}

}
