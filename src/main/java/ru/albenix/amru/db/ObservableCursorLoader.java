/*
 * Adds a way for subclasses to attach a force-load observer to each cursor they load, so a change
 * to that cursor's content starts a new load.
 */
package ru.albenix.amru.db;

import android.content.Context;
import android.database.Cursor;

import androidx.loader.content.CursorLoader;

public class ObservableCursorLoader extends CursorLoader {
	
	ForceLoadContentObserver observer = new ForceLoadContentObserver();
	
	public ObservableCursorLoader(Context context) {
		super(context);
	}
	
	protected void registerObserver(Cursor cursor) {
		if (cursor != null) {
			cursor.getCount();// force to load cursor data
			cursor.registerContentObserver(observer);
		}
	}
}
