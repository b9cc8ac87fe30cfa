/*
 * An LRV error placeholder for errors other than the offline case. It shows pic_error,
 * other_error_dummy_title, other_error_description and try_again. Every constructor calls the
 * matching LRVErrorDummy constructor and then calls setupDummy through initDummy. This way the
 * inherited image, title, description and button fields are set by the superclass before fillDummy
 * writes to them.
 */
package com.selmetec.youla.presentation.lrv.dummy;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.selmetec.youla.base.design_resources.R;
import com.selmetec.youla.views.loadingRecyclerView.Dummy.LRVErrorDummy;

public class LRVOtherErrorDummy extends LRVErrorDummy {

    public LRVOtherErrorDummy(Context context) {
        super(context);
        initDummy();
    }

    public LRVOtherErrorDummy(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initDummy();
    }

    public LRVOtherErrorDummy(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initDummy();
    }

    public LRVOtherErrorDummy(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initDummy();
    }

    private void initDummy() {
        setupDummy();
    }

    /**
     * Assigns the image, the three text resources and the button label in one pass over the
     * inherited widgets.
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
     * Calling this again after construction simply reapplies the same fixed resources.
     */
    @Override
    public void setupDummy() {
        fillDummy(R.drawable.pic_error,
                com.selmetec.youla.core.R.string.other_error_dummy_title,
                com.selmetec.youla.core.R.string.other_error_description, com.selmetec.youla.core.R.string.try_again);
    }
}
