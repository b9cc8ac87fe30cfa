/*
 * Empty-state view for a favorites list that sets its picture, title and description directly in
 * prepare instead of overriding setupDummy. The content is fixed at construction. The button stays
 * hidden by LRVEmptyDummy, and the withDescription flag is never read here, so both texts keep
 * their default visibility.
 */
package com.selmetec.youla.views.loadingRecyclerView.Dummy;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selmetec.youla.R;

public class LRVFavoritesEmptyDummy extends LRVEmptyDummy {

    public LRVFavoritesEmptyDummy(@NonNull Context context) {
        super(context);
        prepare();
    }

    public LRVFavoritesEmptyDummy(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        prepare();
    }

    public LRVFavoritesEmptyDummy(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        prepare();
    }

    private void prepare() {
        dummyImageView.setImageResource(R.drawable.pic_cards);
        dummyTitleTextView.setText(R.string.favorites_is_empty);
        dummyDescriptionTextView.setText(R.string.favorites_empty_description);
    }
}
