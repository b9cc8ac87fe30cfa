/*
 * Cell that shows error placeholders. The constructor finds the network-error and other-error
 * placeholders in the given view right away and calls show on both. Binding a row changes nothing,
 * so the cell looks the same whatever row it is bound to.
 */
package com.selmetec.youla.adapters.viewholders.main;

import android.view.View;

import com.selmetec.youla.adapters.viewholders.main.config.VHConfig;
import com.selmetec.youla.database.YCursor;
import com.selmetec.youla.views.loadingRecyclerView.Dummy.LRVNetworkErrorDummy;
import com.selmetec.youla.views.loadingRecyclerView.Dummy.LRVOtherErrorDummy;

public class ErrorHolder extends BaseMainViewHolder {
    private LRVNetworkErrorDummy networkErrorDummy;
    private LRVOtherErrorDummy otherErrorDummy;

    public ErrorHolder(View itemView, VHConfig config, View.OnClickListener onCellClickListener) {
        super(itemView, config);
        // Called directly so both placeholders are visible as soon as the holder exists.
        onPrepareItemView(itemView);
    }

    @Override
    public void onPrepareItemView(View itemView) {
        networkErrorDummy = onGetNetworkErrorDummy(itemView);
        otherErrorDummy = onGetOtherErrorDummy(itemView);

        networkErrorDummy.show();
        otherErrorDummy.show();
    }

    @Override
    public void bindCursor(YCursor cursor) {

    }

}
