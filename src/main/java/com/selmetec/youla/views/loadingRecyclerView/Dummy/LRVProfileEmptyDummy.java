/*
 * Configurable empty-state view for profile lists. The picture, title and description resources
 * default to pic_empty and the nothing-sold texts, and the five-argument constructor replaces all
 * three and sets the withDescription flag. Field initializers run after super() returns and before
 * each constructor body, so these values are already in place when prepare calls setupDummy.
 */
package com.selmetec.youla.views.loadingRecyclerView.Dummy;

import static android.util.TypedValue.COMPLEX_UNIT_SP;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.selmetec.youla.R;

public class LRVProfileEmptyDummy extends LRVEmptyDummy {
    private @DrawableRes
    int picture = R.drawable.pic_empty;
    private @StringRes
    int titleRes = R.string.nothing_sold;
    private @StringRes
    int descriptionRes = R.string.all_sold_products_will_be_here;

    public LRVProfileEmptyDummy(@NonNull Context context) {
        super(context);
        // With false here, only the picture is visible after setupDummy. The AttributeSet
        // constructors reach the same result through the inherited false default.
        setWithDescription(false);
        prepare(context);
    }

    public LRVProfileEmptyDummy(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        prepare(context);
    }

    public LRVProfileEmptyDummy(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        prepare(context);
    }

    /**
     * The resource fields and the flag are assigned before prepare, so the first setupDummy
     * already uses the caller's picture and texts.
     */
    public LRVProfileEmptyDummy(Context context, boolean withDescription, @DrawableRes int picture, @StringRes int titleRes, @StringRes int descriptionRes) {
        super(context);
        this.picture = picture;
        this.titleRes = titleRes;
        this.descriptionRes = descriptionRes;
        setWithDescription(withDescription);
        prepare(context);
    }

    private void prepare(@NonNull Context context) {
        setupDummy();
    }

    private void fillDummy(@DrawableRes int pictureResId) {
        dummyImageView.setImageResource(pictureResId);
        dummyTitleTextView.setText(titleRes);
        dummyDescriptionTextView.setText(descriptionRes);
    }

    @Override
    public void setupDummy() {
        // The title and description are shown or hidden together by the one flag; the texts are
        // still assigned while hidden, so they are correct if the flag is changed and setupDummy
        // is called again.
        dummyTitleTextView.setVisibility(isWithDescription() ? View.VISIBLE : View.GONE);
        dummyButton.setVisibility(View.GONE);
        // Forces a 16sp description on every setupDummy call, overriding whatever size the base
        // layout gave it.
        dummyDescriptionTextView.setTextSize(COMPLEX_UNIT_SP, 16F);
        dummyDescriptionTextView.setVisibility(isWithDescription() ? VISIBLE : GONE);
        fillDummy(picture);
    }
}
