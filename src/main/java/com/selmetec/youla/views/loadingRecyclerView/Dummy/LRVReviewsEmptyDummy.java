/*
 * Empty-state view for reviews lists. The picture, title and description are fixed, and the
 * withDescription flag decides whether the two texts appear. Only the boolean constructor sets
 * that flag before prepare; the other constructors leave it at LRVEmptyDummy's false default, so
 * they show just the picture.
 */
package com.selmetec.youla.views.loadingRecyclerView.Dummy;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selmetec.youla.R;

public class LRVReviewsEmptyDummy extends LRVEmptyDummy {

    public LRVReviewsEmptyDummy(@NonNull Context context) {
        super(context);
        prepare(context);
    }

    public LRVReviewsEmptyDummy(@NonNull Context context, boolean withDescription) {
        super(context);
        // Set before prepare because setupDummy reads the flag; setting it later has no effect
        // until setupDummy is called again.
        setWithDescription(withDescription);
        prepare(context);
    }

    public LRVReviewsEmptyDummy(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        prepare(context);
    }

    public LRVReviewsEmptyDummy(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        prepare(context);
    }

    private void prepare(@NonNull Context context) {
        setupDummy();
    }

    private void fillDummy(@DrawableRes int pictureResId) {
        dummyImageView.setImageResource(pictureResId);
    }

    @Override
    public void setupDummy() {
        // Both texts are assigned even while hidden, so calling setWithDescription(true) and then
        // setupDummy shows them already filled.
        dummyTitleTextView.setText(R.string.no_reviews);
        dummyTitleTextView.setVisibility(isWithDescription() ? View.VISIBLE : View.GONE);
        dummyButton.setVisibility(View.GONE);
        dummyDescriptionTextView.setText(R.string.reviews_dummy_description);
        dummyDescriptionTextView.setVisibility(isWithDescription() ? VISIBLE : GONE);
        fillDummy(R.drawable.pic_reviews);
    }
}
