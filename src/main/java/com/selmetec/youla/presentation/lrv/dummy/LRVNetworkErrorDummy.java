/*
 * An LRV error placeholder that shows the pic_offline image and the no_connection title,
 * description and try_again button text. Every constructor first runs the matching LRVErrorDummy
 * constructor and then calls setupDummy through initDummy. This order means the inherited dummy
 * view fields are filled in by the superclass before they are written here.
 */
package com.selmetec.youla.presentation.lrv.dummy;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.selmetec.youla.base.design_resources.R;
import com.selmetec.youla.views.loadingRecyclerView.Dummy.LRVErrorDummy;

public class LRVNetworkErrorDummy extends LRVErrorDummy {

    public LRVNetworkErrorDummy(Context context) {
        super(context);
        initDummy();
    }

    public LRVNetworkErrorDummy(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initDummy();
    }

    public LRVNetworkErrorDummy(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initDummy();
    }

    public LRVNetworkErrorDummy(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initDummy();
    }

    private void initDummy() {
       setupDummy();
    }

    /**
     * Writes the four inherited widgets directly, so all of them must already exist when this
     * runs.
     */
    private void fillDummy(@DrawableRes int  imageRes,
                           @StringRes int titleRes,
                           @StringRes int descriptionRes,
                           @StringRes int buttonRes) {
        dummyImageView.setImageResource(imageRes);
        dummyTitleTextView.setText(titleRes);
        dummyDescriptionTextView.setText(descriptionRes);
        dummyButton.setText(buttonRes);
    }

    /**
     * This is public and overridable, so calling it again reapplies the offline content to the
     * same widgets.
     */
    @Override
    public void setupDummy() {
        fillDummy(R.drawable.pic_offline,
            com.selmetec.youla.core.R.string.no_connection, com.selmetec.youla.core.R.string.no_connection_description,
            com.selmetec.youla.core.R.string.try_again);
    }
}
