/*
 * Extends the cursor adapter with paging and an error footer row. Callers set a paging state with
 * setState. During LOADING, onBindViewHolder asks the OnLoadListener for the next page when a row
 * near the end is bound. In an error state, one extra row past the cursor data shows an error
 * dummy whose button retries the load. getItemCount also pushes a matching state to the owning LRV
 * after the cursor or paging state changes, so the LRV's spinner and its empty and error dummies
 * follow the adapter.
 */
package com.selmetec.youla.presentation.lrv;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selmetec.youla.base.database.api.utils.Projection;
import com.selmetec.youla.base.database.api.utils.Selection;
import com.selmetec.youla.base.database.api.utils.SortOrder;
import com.selmetec.youla.base.database.api.utils.YCursor;
import com.selmetec.youla.presentation.lrv.dummy.LRVNetworkErrorDummy;
import com.selmetec.youla.presentation.lrv.dummy.LRVOtherErrorDummy;

public abstract class LRVCursorPaginatedAdapter<T extends LRVCursorPaginatedAdapter.ViewHolder, C extends YCursor>
        extends LRVCursorAdapter<T, C> {

    /**
     * Used both as the view type and as the item id of the footer row, for network and other
     * errors alike.
     */
    public static final int NETWORK_ERROR_DUMMY_ITEM = -2000;

    public static final int DEFAULT_PAGE_SIZE = 40;

    public static class STATE {

        public static final int DEFAULT = 0;

        public static final int LOADING = 1;

        public static final int ERROR = 2;

        public static final int NETWORK_ERROR = 3;

        public static boolean isError(int state) {
            return state == ERROR
                    || state == NETWORK_ERROR;
        }

        /**
         * Maps a loading flag to LOADING or DEFAULT.
         */
        public static int get(boolean isLoading) {
            return isLoading
                    ? STATE.LOADING
                    : STATE.DEFAULT;
        }
    }

    public interface OnLoadListener {

        void onAdapterLoad(int startFrom, int size);
    }

    public int state = STATE.DEFAULT;
    public int step = DEFAULT_PAGE_SIZE;
    /**
     * Number of rows before the end at which the next page is requested; setStep resets it to half
     * the step.
     */
    public int stepAway = 10;
    public boolean forceEnablePagination = true;

    public OnLoadListener onLoadListener;

    /**
     * Retries from the first row not yet loaded: with 40 rows, it requests (40, step) and rebinds
     * position 40, which is the footer.
     */
    public View.OnClickListener errorClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int topPosition = cursor.getCount();
            if (onLoadListener != null) {
                onLoadListener.onAdapterLoad(
                        topPosition,
                        step
                );
            }
            notifyItemChanged(topPosition);
        }
    };

    public LRVCursorPaginatedAdapter(@NonNull Context context,
                                     @NonNull Uri baseUri,
                                     @Nullable Projection projection,
                                     @Nullable Selection selection,
                                     @Nullable SortOrder sortOrder) {
        super(context, baseUri, projection, selection, sortOrder);
    }

    /**
     * Stays true until the first cursor change, so an empty result seen before any data arrives
     * shows LOADING rather than EMPTY.
     */
    public boolean firstLoad = true;
    public boolean isError = false;

    @Override
    public int getItemCount() {
        // When isError is set, zero rows are reported regardless of the cursor.
        int size = isError ? 0 : super.getItemCount();

        // Without an LRV, the raw count is returned and no state is pushed.
        if(getLRV() == null) return size;

        // Rows are loaded and the state is an error: the LRV stays in DEFAULT and one footer row
        // is added.
        if (size > 0 && isErrorState()) {
            getLRV().setState(LRV.STATE.DEFAULT);
            size++;
        } else {
            // isCursorChanged is consumed here, so the LRV state is recomputed once per change
            // even though RecyclerView calls this method often.
            if (isCursorChanged) {
                isCursorChanged = false;
                if(size == 0){
                    // Example: setState(DEFAULT) before any data arrives sets the flag while
                    // firstLoad is still true, which gives the LRV LOADING. When the cursor then
                    // reports 0 rows, onCursorChange clears firstLoad and the next call gives
                    // EMPTY.
                    if (state == STATE.DEFAULT) getLRV().setState(firstLoad ? LRV.STATE.LOADING : LRV.STATE.EMPTY);
                    else if (state == STATE.LOADING) getLRV().setState(LRV.STATE.LOADING);
                    else if (state == STATE.ERROR) getLRV().setState(LRV.STATE.ERROR);
                    else if (state == STATE.NETWORK_ERROR) getLRV().setState(LRV.STATE.NETWORK_ERROR);
                }else if(state == STATE.DEFAULT){
                    getLRV().setState(LRV.STATE.DEFAULT);
                } else if (state == STATE.LOADING){
                    getLRV().setState(LRV.STATE.DEFAULT);
                }else{
                    getLRV().setState(LRV.STATE.DEFAULT);
                    size++;
                }
            }
        }
        return size;
    }

    public boolean isErrorState(){
        return STATE.isError(state);
    }

    @Override
    public int getItemViewType(int position) {
        // Positions past the last cursor row become the footer only in an error state; otherwise,
        // unreachable positions get getDefaultType.
        if(isErrorState() && (cursor.getCount() - 1) < position){
            return NETWORK_ERROR_DUMMY_ITEM;
        }else if(!cursor.moveToPositionSafely(position)){
            return getDefaultType(position);
        }else{
            return onGetItemViewType(position, cursor);
        }
    }

    @Override
    public long getItemId(int position) {
        // Any position past the cursor gets the footer id, in any state.
        if((cursor.getCount() - 1) < position){
            return NETWORK_ERROR_DUMMY_ITEM;
        }else{
            return super.getItemId(position);
        }
    }

    public int getState() {
        return state;
    }

    public boolean isForceEnablePagination() {
        return forceEnablePagination;
    }

    @Override
    public void onCursorChange(){
        // Cleared before the parent notifies, so the recount that this change triggers already
        // sees firstLoad as false.
        firstLoad = false;
        super.onCursorChange();
    }

    public int onGetItemViewType(int position, C cursor) {
        return super.getItemViewType(position);
    }

    public void setForceEnablePagination(boolean forceEnablePagination) {
        this.forceEnablePagination = forceEnablePagination;
    }

    public void setIsError(boolean isError) {
        this.isError = isError;
    }

    public void setOnLoadListener(OnLoadListener onLoadListener) {
        this.onLoadListener = onLoadListener;
    }

    public void setState(int state) {
        this.state = state;
        // Error states do not set isCursorChanged; when rows are loaded, they still show through
        // the footer branch of getItemCount.
        if(!isErrorState()){
            isCursorChanged = true;
        }
        notifyDataSetChanged();
    }

    public void setStep(int step) {
        this.step = step;
        // Example: setStep(40) gives a stepAway of 20.
        this.stepAway = step / 2;
    }

    @Override
    public void onBindViewHolder(T holder, int position) {
        int listSize = cursor.getCount();

        // request the next page when binding close to the end of loaded data
        if(state == STATE.LOADING && listSize - stepAway < position && onLoadListener != null && forceEnablePagination){
            // Example: with 40 rows and a stepAway of 20, binding any position from 21 to 39 while
            // LOADING calls onAdapterLoad(40, step). This happens once per such bind, so the
            // listener may receive the same request several times.
            onLoadListener.onAdapterLoad(listSize, step);
        }

        // A position past the cursor data is the footer, and it is filled only in ERROR or
        // NETWORK_ERROR.
        if ((listSize - 1) < position) {
           if (state == STATE.ERROR) {
                holder.setOtherError(errorClickListener);
            } else if (state == STATE.NETWORK_ERROR) {
                holder.setNetworkError(errorClickListener);
            }
        }else if(cursor.moveToPositionSafely(position)){
            onBindViewHolder(holder, cursor, position);
        }
    }

    public abstract T onGetErrorHolder(LayoutInflater inflater, ViewGroup parent);

    public abstract T onGetItemHolder(LayoutInflater inflater, ViewGroup parent, int viewType);

    public int getDefaultType(int position) {
        return 0;
    }

    @Override
    public T onCreateViewHolder(ViewGroup parent, int viewType) {
        T holder;
        // Overrides LRVAdapter's creation path, so setType is not called on holders made here.
        // Footer holders run prepare, and item holders run onPrepareItemView.
        if (viewType == NETWORK_ERROR_DUMMY_ITEM) {
            holder = onGetErrorHolder(inflater, parent);
            holder.prepare(holder.itemView);
        } else {
            holder = this.onCreateViewHolder(inflater, parent, viewType);
            holder.onPrepareItemView(holder.itemView);
        }
        return holder;
    }

    /**
     * Identity mapping: the footer adds no offset to cursor positions.
     */
    public int getCursorPositionForItemPosition(int position){
        return position;
    }

    @Override
    public T onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return onGetItemHolder(inflater, parent, viewType);
    }

    /**
     * Holder base for both item rows and the footer. prepare must run before setNetworkError or
     * setOtherError, because those use the dummy fields it sets.
     */
    public static abstract class ViewHolder extends LRVViewHolder {

        private LRVNetworkErrorDummy networkErrorDummy;
        private LRVOtherErrorDummy otherErrorDummy;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * Looks up both dummies in the footer view and shows them; setNetworkError or
         * setOtherError then picks one by visibility.
         */
        public void prepare(View itemView) {
            networkErrorDummy = onGetNetworkErrorDummy(itemView);
            otherErrorDummy = onGetOtherErrorDummy(itemView);
            networkErrorDummy.show();
            otherErrorDummy.show();
        }

        public void setNetworkError(View.OnClickListener listener) {
            networkErrorDummy.setVisibility(View.VISIBLE);
            otherErrorDummy.setVisibility(View.GONE);
            networkErrorDummy.setButtonListener(listener);
        }

        public void setOtherError(View.OnClickListener listener) {
            networkErrorDummy.setVisibility(View.GONE);
            otherErrorDummy.setVisibility(View.VISIBLE);
            otherErrorDummy.setButtonListener(listener);
        }

        public abstract LRVNetworkErrorDummy onGetNetworkErrorDummy(View itemView);

        public abstract LRVOtherErrorDummy onGetOtherErrorDummy(View itemView);

        public abstract void onPrepareItemView(View itemView);
    }
}
