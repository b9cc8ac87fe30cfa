/*
 * Base for view holders of a cursor-paginated adapter. Subclasses fill their views from the
 * cursor's current row in bindCursor(), and every holder keeps the LegacyVHConfig passed in at
 * construction. Both error callbacks do nothing unless a subclass overrides them.
 */
package com.selmetec.youla.features.user_profile.presentation;

import android.view.View;

import com.selmetec.youla.R;
import com.selmetec.youla.base.database.api.utils.YCursor;
import com.selmetec.youla.presentation.lrv.LRVCursorPaginatedAdapter;
import com.selmetec.youla.presentation.lrv.dummy.LRVNetworkErrorDummy;
import com.selmetec.youla.presentation.lrv.dummy.LRVOtherErrorDummy;

public abstract class BaseMainViewHolder extends LRVCursorPaginatedAdapter.ViewHolder {

    private final LegacyVHConfig config;

    public BaseMainViewHolder(View itemView, LegacyVHConfig config) {
        super(itemView);
        this.config = config;
    }

    public abstract void bindCursor(YCursor cursor);

    public void onNetworkError() {

    }

    public void onError() {

    }

    public LegacyVHConfig getConfig() {
        return config;
    }

    @Override
    public LRVNetworkErrorDummy onGetNetworkErrorDummy(View view) {
        // The cast assumes the view with this id is an LRVNetworkErrorDummy. findViewById returns
        // null when the layout lacks the id.
        return (LRVNetworkErrorDummy) view.findViewById(R.id.networkErrorDummy);
    }

    @Override
    public LRVOtherErrorDummy onGetOtherErrorDummy(View view) {
        return (LRVOtherErrorDummy) view.findViewById(R.id.otherErrorDummy);
    }

    /**
     * Chooses between two fixed view-type codes: getTileViewType(true) gives -903, and
     * getTileViewType(false) gives -900.
     */
    public static int getTileViewType(boolean showTile) {
        return showTile ? -903 : -900;
    }
}
