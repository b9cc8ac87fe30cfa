/*
 * Error placeholder for a lost connection. It inherits the visible button from LRVErrorDummy, and
 * each constructor then runs setupDummy through prepare to fill the picture, title, description
 * and button label. Only content is set here; no click handling is attached to the button in this
 * class.
 */
package com.selmetec.youla.views.loadingRecyclerView.Dummy;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.selmetec.youla.R;

public class LRVNetworkErrorDummy extends LRVErrorDummy {

    public LRVNetworkErrorDummy(@NonNull Context context) {
        super(context);
        prepare();
    }

    public LRVNetworkErrorDummy(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        prepare();
    }

    public LRVNetworkErrorDummy(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        prepare();
    }

    private void prepare() {
        setupDummy();
    }

    private void fillDummy(@DrawableRes int pictureResId, @StringRes int titleResId, @StringRes int descriptionResId, @StringRes int buttonLabelResId) {
        dummyImageView.setImageResource(pictureResId);
        dummyTitleTextView.setText(titleResId);
        dummyDescriptionTextView.setText(descriptionResId);
        // LRVErrorDummy only makes the button visible, so this is where the button gets its
        // try-again text.
        dummyButton.setText(buttonLabelResId);
    }

    @Override
    public void setupDummy() {
        fillDummy(R.drawable.pic_offline, R.string.no_connection, R.string.no_connection_description, R.string.try_again);
    }
}
