/*
 * Base adapter that backs an LRVAdapter with a YCursor, whose row count is the item count. A
 * subclass creates the cursor in onGetCursor during construction. The cursor is only queried and
 * watched once the adapter is attached through onSetToLRV. From then on each cursor change sets
 * isCursorChanged and, unless disableNotify is set, refreshes the whole list. Stable ids come from
 * a named column once setStableIdField has been given one.
 */
package com.selmetec.youla.adapters.lrv;

import android.content.Context;
import android.net.Uri;

import com.selmetec.youla.database.Projection;
import com.selmetec.youla.database.Selection;
import com.selmetec.youla.database.SortOrder;
import com.selmetec.youla.database.YCursor;
import com.selmetec.youla.views.loadingRecyclerView.LRVAdapter;
import com.selmetec.youla.views.loadingRecyclerView.LRVViewHolder;

public abstract class LRVCursorAdapter<T extends LRVViewHolder,C extends YCursor> extends LRVAdapter<T> implements YCursor.OnChangeListener{
	
	protected boolean isCursorChanged = false;
	protected boolean disableNotify = false;
	
	C cursor;
	String stableIdField;
	
	public LRVCursorAdapter(Context context, Uri uri, Projection projection, Selection selection, SortOrder sortOrder){
		super(context);
		// onGetCursor is called from this constructor, before a subclass's own fields are
		// initialized, so implementations should rely only on their parameters.
		cursor = onGetCursor(context, uri, projection, selection, sortOrder);
		
	}
	
	public abstract C onGetCursor(Context context, Uri uri, Projection projection, Selection selection, SortOrder sortOrder);

	@Override
	public int getItemCount() {
		return cursor.getCount();
	}
	
	@Override
	public void onCursorChange() {
		isCursorChanged = true;
		if(!disableNotify){
			notifyDataSetChanged();
		}
	}
	
	@Override
	public void onSetToLRV() {
		super.onSetToLRV();
		cursor.setOnChangeListener(this);
		cursor.query();
	}
	
	public void setStableIdField(String id){
		// A null name is ignored, leaving stable ids off.
		if(id != null){
			stableIdField = id;
			setHasStableIds(true);
		}
	}
	@Override
	public long getItemId(int position) {
		// Positions past the cursor's rows, such as an extra row a subclass adds, fall back to the
		// default id.
		if (cursor.moveToPositionSafely(position)) {
			return cursor.getLong(stableIdField);
		} else {
			return super.getItemId(position);
		}
	}
	
	/**
	 * The cursor is owned by the adapter; whoever holds the adapter calls this when the list is no
	 * longer needed.
	 */
	public void close(){
		cursor.close();
	}
	
	public C getCursor(){
		return cursor;
	}
	
	public abstract void onBindViewHolder (T holder, C cursor, int position);

	
	
}
