/*
 * Empty-state view for a list that found nothing. Each constructor calls prepare, which runs
 * setupDummy, which hands a search picture, a nothing-found title and a check-your-connection
 * description to fillDummy. No retry action is offered, because the button hidden by
 * LRVEmptyDummy's constructor is never shown again here.
 */
package com.selmetec.youla.views.loadingRecyclerView.Dummy;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.selmetec.youla.R;

public class LRVBundleEmptyDummy extends LRVEmptyDummy {

    public LRVBundleEmptyDummy(@NonNull Context context) {
        super(context);
        prepare(context);
    }

    public LRVBundleEmptyDummy(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        prepare(context);
    }

    public LRVBundleEmptyDummy(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        prepare(context);
    }

    private void prepare(@NonNull Context context) {
        setupDummy();
    }

    /**
     * Sets only content, so the visibility of the image and both text views stays as the base
     * class left it.
     */
    private void fillDummy(@DrawableRes int pictureResId, @StringRes int titleResId, @StringRes int descriptionResId){
        dummyImageView.setImageResource(pictureResId);
        dummyTitleTextView.setText(titleResId);
        dummyDescriptionTextView.setText(descriptionResId);
    }

    @Override
    public void setupDummy() {
        fillDummy(R.drawable.pic_search, R.string.nothing_was_found, R.string.check_your_connection_and_try_again);
    }
}
