/*
 * Error row for the list that shows either the network-error dummy or the other-error dummy,
 * giving the same retry click listener to whichever one is made visible.
 */
package com.selmetec.youla.features.user_profile.presentation.recycler;

import android.view.View;

import com.selmetec.youla.base.database.api.utils.YCursor;
import com.selmetec.youla.features.user_profile.presentation.BaseMainViewHolder;
import com.selmetec.youla.features.user_profile.presentation.LegacyVHConfig;
import com.selmetec.youla.presentation.lrv.dummy.LRVNetworkErrorDummy;
import com.selmetec.youla.presentation.lrv.dummy.LRVOtherErrorDummy;

public class LegacyErrorHolder extends BaseMainViewHolder {

    public static final long ITEM_ID = 632743782;
    private final View.OnClickListener buttonClickListener;
    private LRVNetworkErrorDummy networkErrorDummy;
    private LRVOtherErrorDummy otherErrorDummy;

    public LegacyErrorHolder(View convertView, final LegacyVHConfig config, final View.OnClickListener buttonClickListener) {
        super(convertView, config);
        this.buttonClickListener = buttonClickListener;
        // Called from the constructor so both dummies are bound before onError or onNetworkError
        // can use them.
        onPrepareItemView(convertView);
    }


    /**
     * Left empty because this row shows no cursor data.
     */
    @Override
    public void bindCursor(YCursor cursor) {
    }

    @Override
    public void onError() {
        networkErrorDummy.setVisibility(View.GONE);
        otherErrorDummy.setVisibility(View.VISIBLE);
        otherErrorDummy.setButtonListener(buttonClickListener);
    }

    @Override
    public void onNetworkError() {
        networkErrorDummy.setVisibility(View.VISIBLE);
        otherErrorDummy.setVisibility(View.GONE);
        networkErrorDummy.setButtonListener(buttonClickListener);
    }

    @Override
    public void onPrepareItemView(View itemView) {
        networkErrorDummy = onGetNetworkErrorDummy(itemView);
        otherErrorDummy = onGetOtherErrorDummy(itemView);
        // Both dummies are shown here; which one stays visible is decided later, when onError or
        // onNetworkError sets their visibility.
        networkErrorDummy.show();
        otherErrorDummy.show();
    }
}
