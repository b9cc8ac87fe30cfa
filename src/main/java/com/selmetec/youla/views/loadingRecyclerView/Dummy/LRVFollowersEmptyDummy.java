/*
 * Empty-state view for a followers list whose description depends on whose profile is shown. The
 * boolean constructor stores isMyUser before prepare, so setupDummy can choose between the
 * own-profile and the other-profile description. The picture and title are the same in both cases.
 */
package com.selmetec.youla.views.loadingRecyclerView.Dummy;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.selmetec.youla.R;

public class LRVFollowersEmptyDummy extends LRVEmptyDummy {
    /**
     * Only the boolean constructor assigns this. The AttributeSet constructors leave it at false,
     * which selects no_followers_description_other.
     */
    private boolean isMyUser;

    public LRVFollowersEmptyDummy(@NonNull Context context, boolean isMyUser) {
        super(context);
        // This must come before prepare, because setupDummy reads the field while filling the
        // text; assigning it afterwards would leave the false-default description on screen.
        this.isMyUser = isMyUser;
        prepare(context);
    }

    public LRVFollowersEmptyDummy(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        prepare(context);
    }

    public LRVFollowersEmptyDummy(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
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
        fillDummy(R.drawable.pic_followers, R.string.no_followers, isMyUser
                ? R.string.no_followers_description
                : R.string.no_followers_description_other);
    }
}
