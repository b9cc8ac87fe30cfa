/*
 * Base for the cursor-bound product cells. It keeps the VHConfig given at construction and hands
 * it to subclasses through getConfig while they bind. Each subclass fills its views from the
 * current row in bindCursor. Both error placeholders are found in the item view by their fixed
 * view ids.
 */
package com.selmetec.youla.adapters.viewholders.main;

import android.view.View;

import com.selmetec.youla.R;
import com.selmetec.youla.adapters.lrv.LRVCursorPaginatedAdapter;
import com.selmetec.youla.adapters.viewholders.main.config.VHConfig;
import com.selmetec.youla.database.YCursor;
import com.selmetec.youla.views.loadingRecyclerView.Dummy.LRVNetworkErrorDummy;
import com.selmetec.youla.views.loadingRecyclerView.Dummy.LRVOtherErrorDummy;

public abstract class BaseMainViewHolder extends LRVCursorPaginatedAdapter.ViewHolder {
    private final VHConfig config;
    public BaseMainViewHolder(View itemView, VHConfig config) {
        super(itemView);
        this.config = config;
    }

    public abstract void bindCursor(YCursor cursor);

    /**
     * Gives -903 when isBlock is true and -900 otherwise, so a caller can pick the tile type from
     * one flag.
     */
    public static int getTileViewType(boolean isBlock) {
        return isBlock ? -903 : -900;
    }

    @Override
    public LRVNetworkErrorDummy onGetNetworkErrorDummy(View item) {
        return (LRVNetworkErrorDummy) item.findViewById(R.id.network_error_dummy);
    }

    @Override
    public LRVOtherErrorDummy onGetOtherErrorDummy(View item) {
        return (LRVOtherErrorDummy) item.findViewById(R.id.other_error_dummy);
    }

    public VHConfig getConfig() {
        return config;
    }
}
