/*
 * An LRV empty-state placeholder that shows an image, a title and a description from stored
 * resource ids, and always hides the button. The five-argument constructor takes custom resources
 * and the withDescription flag. Every other constructor uses pic_cards_empty, nothing_sold and
 * all_sold_products_will_be_here. Each constructor assigns the fields before initDummy calls
 * setupDummy, because setupDummy reads those fields.
 */
package com.selmetec.youla.presentation.lrv.dummy;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.selmetec.youla.base.design_resources.R;
import com.selmetec.youla.views.loadingRecyclerView.Dummy.LRVEmptyDummy;

public class LRVProfileEmptyDummy extends LRVEmptyDummy {

    @DrawableRes
    private int imageRes;

    @StringRes
    private int titleRes;

    @StringRes
    private int descriptionRes;

    public LRVProfileEmptyDummy(Context context) {
        super(context);
        imageRes = R.drawable.pic_cards_empty;
        titleRes = com.selmetec.youla.core.R.string.nothing_sold;
        descriptionRes = com.selmetec.youla.core.R.string.all_sold_products_will_be_here;
        // Only the Context-only constructor forces withDescription to false. The AttributeSet
        // constructors keep whatever the superclass set.
        setWithDescription(false);
        initDummy(context);
    }

    public LRVProfileEmptyDummy(Context context, boolean withDescription, @DrawableRes int imageRes, @StringRes int titleRes, @StringRes int descriptionRes) {
        super(context);
        this.imageRes = imageRes;
        this.titleRes = titleRes;
        this.descriptionRes = descriptionRes;
        setWithDescription(withDescription);
        initDummy(context);
    }

    public LRVProfileEmptyDummy(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        imageRes = R.drawable.pic_cards_empty;
        titleRes = com.selmetec.youla.core.R.string.nothing_sold;
        descriptionRes = com.selmetec.youla.core.R.string.all_sold_products_will_be_here;
        initDummy(context);
    }

    public LRVProfileEmptyDummy(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        imageRes = R.drawable.pic_cards_empty;
        titleRes = com.selmetec.youla.core.R.string.nothing_sold;
        descriptionRes = com.selmetec.youla.core.R.string.all_sold_products_will_be_here;
        initDummy(context);
    }

    public LRVProfileEmptyDummy(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        imageRes = R.drawable.pic_cards_empty;
        titleRes = com.selmetec.youla.core.R.string.nothing_sold;
        descriptionRes = com.selmetec.youla.core.R.string.all_sold_products_will_be_here;
        initDummy(context);
    }

    /**
     * The image comes in as an argument, while the title and description are read from the fields.
     */
    private void fillDummy(@DrawableRes int  imageRes) {
        dummyImageView.setImageResource(imageRes);
        dummyTitleTextView.setText(titleRes);
        dummyDescriptionTextView.setText(descriptionRes);
    }

    private void initDummy(Context context) {
       setupDummy();
    }

    @Override
    public void setupDummy() {
        // The title follows the same isWithDescription flag as the description. When the flag is
        // false, only the image stays visible.
        dummyTitleTextView.setVisibility(isWithDescription() ? VISIBLE : GONE);
        dummyButton.setVisibility(View.GONE);
        // The description size is fixed at 16sp, overriding any size set earlier.
        dummyDescriptionTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        dummyDescriptionTextView.setVisibility(isWithDescription() ? VISIBLE : GONE);
        fillDummy(imageRes);
    }
}
