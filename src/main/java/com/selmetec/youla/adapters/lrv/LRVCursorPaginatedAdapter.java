/*
 * Adds paging and an error footer row to LRVCursorAdapter, driven by the state field. In ENABLED,
 * binding a position near the cursor's end asks the OnLoadListener for the next step rows. In an
 * error state, getItemCount adds one row after the cursor rows; it gets view type -2000 and an
 * error holder whose button requests the same page again. When the cursor has changed,
 * getItemCount also pushes a numeric state to the hosting LRV.
 */
package com.selmetec.youla.adapters.lrv;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selmetec.youla.database.Projection;
import com.selmetec.youla.database.Selection;
import com.selmetec.youla.database.SortOrder;
import com.selmetec.youla.database.YCursor;
import com.selmetec.youla.views.loadingRecyclerView.Dummy.LRVNetworkErrorDummy;
import com.selmetec.youla.views.loadingRecyclerView.Dummy.LRVOtherErrorDummy;
import com.selmetec.youla.views.loadingRecyclerView.LRVViewHolder;

public abstract class LRVCursorPaginatedAdapter<T extends LRVCursorPaginatedAdapter.ViewHolder, C extends YCursor> extends LRVCursorAdapter<T, C> {

	public static class STATE {
        public static final int DISABLED 	    = 0;
        public static final int ENABLED 	    = 1;
        public static final int ERROR_OTHER     = 2;
        public static final int ERROR_NETWORK   = 3;

		/**
		 * Maps a flag to DISABLED or ENABLED only, never to an error state.
		 */
		public static int get(boolean enabled) {
			return enabled ? ENABLED : DISABLED;
		}

		public static boolean isError(int state) {
			return state == ERROR_NETWORK || state == ERROR_OTHER;
		}
	}
	
	int state = STATE.DISABLED; 
	/**
	 * The number of rows per load request. stepAway is how close to the end a bound position must
	 * come to trigger a load. The defaults are 40 and 10, but setStep makes stepAway half of step.
	 */
	int step = 40;
	int stepAway = 10;
	OnLoadListener onLoadListener;
	boolean forceEnablePagination = true;
	/**
	 * Retry handler for the error row: it requests step rows from offset count, then rebinds the
	 * footer, which sits at position count.
	 */
	View.OnClickListener errorClickListener = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			int count = cursor.getCount();
			if(onLoadListener != null){
				onLoadListener.onAdapterLoad(count, step);
			}
			notifyItemChanged(count);
		}
	};
	/**
	 * Stays true until the first cursor change. getItemCount uses it to give an empty, disabled
	 * list LRV state 1 before any data arrives and 2 after.
	 */
	boolean firstload = true;

	/**
	 * While set, getItemCount treats the cursor as empty whatever rows it holds.
	 */
	boolean isError = false;
	
	public LRVCursorPaginatedAdapter(Context context, Uri uri, Projection projection, Selection selection, SortOrder sortOrder) {
		super(context, uri, projection, selection, sortOrder);
	}

	public void setIsError(boolean b){
		isError = b;
	}

	public boolean isErrorState(){
		return STATE.isError(state);
	}


	public void setState(int state){
		this.state = state;
		// Error states leave isCursorChanged alone. When rows exist, the footer is still counted
		// through the first check in getItemCount.
		if (!isErrorState()){
			isCursorChanged = true;
		}
		notifyDataSetChanged();
	}
	
	public int getState(){
		return state;
	}

	public void setStep(int step){
		this.step = step;
		// For example, setStep(20) gives stepAway 10, so loading starts once a bound position
		// exceeds count - 10.
		stepAway = step/2;
	}
	
	public void setOnLoadListener(OnLoadListener listener){
		onLoadListener = listener;
	}

	@Override
	public long getItemId(int position) {
		// Every position past the cursor's rows is the footer row; it gets the fixed id -2000, the
		// same number used as its view type.
		if( (cursor.getCount() - 1) < position){
			return -2000;
		}
		return super.getItemId(position);
	}

	@Override
	public int getItemViewType(int position){
		// The footer type applies only in an error state. Otherwise an out-of-range position gets
		// getDefaultType.
		if(isErrorState() && (cursor.getCount() - 1) < position){
			return -2000;
		}
		if (cursor.moveToPositionSafely(position)) {
			return onGetItemViewType(position, cursor);
		} else {
			return getDefaultType(position);
		}
	}
	public int onGetItemViewType(int position, C cursor){
		return super.getItemViewType(position);
	}

	@Override
	public T onCreateViewHolder(ViewGroup parent, int viewType) {
		// The error holder goes through prepare, which looks up and shows both dummies; item
		// holders go through onPrepareItemView.
		if(viewType == -2000){
			T error =  onGetErrorHolder(inflater, parent);
			error.prepare(error.itemView);
			return error;
		}else{
			T holder = onCreateViewHolder(inflater, parent, viewType);
			holder.onPrepareItemView(holder.itemView);

			return holder;
		}
	}

	

	@Override
	public void onCursorChange() {
		firstload = false;
		super.onCursorChange();
	}
	
	public T onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType){
		return onGetItemHolder(inflater, parent, viewType);
	}
	
	@Override
	public void onBindViewHolder(T holder, int position) {
		
		int count = cursor.getCount();
		// For example, with count 40 and stepAway 10, binding position 31 or later requests 40
		// rows from offset 40. Each such bind calls the listener again, so it receives repeated
		// requests for the same offset.
		if (state == STATE.ENABLED && (count - stepAway) < position && onLoadListener != null && forceEnablePagination) {
			onLoadListener.onAdapterLoad(count, step);
		}
		
		// In an error state, position count is the footer row. Other out-of-range positions are
		// left unbound.
		if ( (count - 1) < position) {
			if (state == STATE.ERROR_OTHER) {
				holder.setOtherError(errorClickListener);
			} else if(state == STATE.ERROR_NETWORK){
				holder.setNetworkError(errorClickListener);
			}
		} else {
			if (cursor.moveToPositionSafely(position)) {
				onBindViewHolder(holder, cursor, position);
			}
		}
	}

	@Override
	public int getItemCount() {
		// A null getLRV() means the adapter is not attached yet; the count is then returned
		// without touching LRV state.
		final int ownCount = isError ? 0 : super.getItemCount();
		if (getLRV() == null) return ownCount;
		// This runs before the isCursorChanged check, so while rows exist in an error state the
		// footer is always counted and isCursorChanged stays as it was.
		if (ownCount > 0 && isErrorState()) {
			getLRV().setState(0);
			return ownCount + 1;
		}

		if (isCursorChanged) {
			isCursorChanged = false;
			// For an empty cursor, DISABLED sends 2 after the first load and 1 before it; ENABLED
			// sends 1, ERROR_OTHER 3 and ERROR_NETWORK 4. A non-empty cursor sends 0.
			if (ownCount == 0) {
				if (state == STATE.DISABLED) {
					getLRV().setState(!firstload ? 2 : 1);
				} else if (state == STATE.ENABLED) {
					getLRV().setState(1);
				} else if (state == STATE.ERROR_OTHER) {
					getLRV().setState(3);
				} else if (state == STATE.ERROR_NETWORK) {
					getLRV().setState(4);
				}
			} else {
				if (state == STATE.DISABLED) {
					getLRV().setState(0);
				} else if (state == STATE.ENABLED) {
					getLRV().setState(0);
				} else {
					getLRV().setState(0);
					return ownCount + 1;
				}
			}
		}
		return ownCount;
	}
	
	/**
	 * Identity mapping from list position to cursor position.
	 */
	public int getCursorPositionForItemPosition(int position){
		return position;
	}
	
	public abstract T onGetItemHolder(LayoutInflater inflater, ViewGroup parent, int viewType);

	public abstract T onGetErrorHolder(LayoutInflater inflater, ViewGroup parent);
	
	public int getDefaultType(int position){
		return 0;
	}
	
	
	public interface OnLoadListener{
		public void onAdapterLoad(int position, int limit);
	}

	public static abstract class ViewHolder extends LRVViewHolder {
		private LRVNetworkErrorDummy networkErrorDummy;
		private LRVOtherErrorDummy otherErrorDummy;
		
		/**
		 * Must run before setNetworkError or setOtherError, which use the dummies it stores.
		 */
		public void prepare(View mainView){
			networkErrorDummy = onGetNetworkErrorDummy(mainView);
			otherErrorDummy = onGetOtherErrorDummy(mainView);
			
			networkErrorDummy.show();
			otherErrorDummy.show();
		}
		
		void setNetworkError(View.OnClickListener lis){
			networkErrorDummy.setVisibility(View.VISIBLE);
			otherErrorDummy.setVisibility(View.GONE);
			
			networkErrorDummy.setButtonListener(lis);
		}
		
		void setOtherError(View.OnClickListener lis){
			networkErrorDummy.setVisibility(View.GONE);
			otherErrorDummy.setVisibility(View.VISIBLE);
			
			otherErrorDummy.setButtonListener(lis);
		}
		
		public ViewHolder(View view){
			super(view);
		}
		
		public abstract LRVNetworkErrorDummy onGetNetworkErrorDummy(View mainView);
		public abstract LRVOtherErrorDummy onGetOtherErrorDummy(View mainView);
		public abstract void onPrepareItemView(View mainView);
		
	}
	
}
