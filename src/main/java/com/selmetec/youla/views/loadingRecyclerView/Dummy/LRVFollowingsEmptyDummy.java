/*
 * Empty-state view for a followings list, built the same way as the followers dummy. The boolean
 * constructor records isMyUser before prepare, and setupDummy uses it to pick the own-profile or
 * other-profile description, while the picture and title stay fixed.
 */
package com.selmetec.youla.views.loadingRecyclerView.Dummy;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.selmetec.youla.R;

public class LRVFollowingsEmptyDummy extends LRVEmptyDummy {
    /**
     * Set only by the boolean constructor. When the view is built from an AttributeSet the field
     * is false, so the no_followings_description_other text is used.
     */
    private boolean isMyUser;

    public LRVFollowingsEmptyDummy(@NonNull Context context, boolean isMyUser) {
        super(context);
        // This assignment must happen before prepare calls setupDummy, since the description
        // choice is made there and is not recomputed when the field changes.
        this.isMyUser = isMyUser;
        prepare(context);
    }

    public LRVFollowingsEmptyDummy(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        prepare(context);
    }

    public LRVFollowingsEmptyDummy(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        prepare(context);
    }

    private void prepare(@NonNull Context context) {
        setupDummy();
    }

    private void fillDummy(@DrawableRes int pictureResId, @StringRes int titleResId, @StringRes int descriptionResId){
        dummyImageView.setImageResource(pictureResId);
        dummyTitleTextView.setText(titleResId);
        dummyDescriptionTextView.setText(descriptionResId);
    }

    @Override
    public void setupDummy() {
        fillDummy(R.drawable.pic_following, R.string.no_followings, isMyUser
                ? R.string.no_followings_description
                : R.string.no_followings_description_other);
    }
}
