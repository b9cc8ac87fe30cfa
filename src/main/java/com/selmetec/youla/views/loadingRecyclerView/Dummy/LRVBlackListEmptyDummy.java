/*
 * Empty-state view for a blocked-users list. Every constructor goes through prepare, which calls
 * setupDummy, which passes a fixed picture, title and description to fillDummy. LRVEmptyDummy's
 * constructor has already hidden the button, and nothing here shows it again, so the result is an
 * image with two lines of text and no action.
 */
package com.selmetec.youla.views.loadingRecyclerView.Dummy;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.selmetec.youla.R;

public class LRVBlackListEmptyDummy extends LRVEmptyDummy {

    public LRVBlackListEmptyDummy(@NonNull Context context) {
        super(context);
        prepare(context);
    }

    public LRVBlackListEmptyDummy(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        prepare(context);
    }

    public LRVBlackListEmptyDummy(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        prepare(context);
    }

    private void prepare(@NonNull Context context) {
        setupDummy();
    }

    /**
     * Sets only content from resource ids and leaves visibility alone, so the title and
     * description keep whatever visibility the base view gave them.
     */
    private void fillDummy(@DrawableRes int pictureResId, @StringRes int titleResId, @StringRes int descriptionResId){
        dummyImageView.setImageResource(pictureResId);
        dummyTitleTextView.setText(titleResId);
        dummyDescriptionTextView.setText(descriptionResId);
    }

    @Override
    public void setupDummy() {
        fillDummy(R.drawable.pic_blacklist, R.string.black_list_is_empty, R.string.black_list_is_empty_description);
    }
}
