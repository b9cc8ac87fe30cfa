/*
 * A placeholder view for a delivery that has no tracking history. Each of the four constructors
 * hands its arguments to the parent dummy and then calls styleDummy, which sets the description
 * text colour and then fills in a fixed picture and description with the title hidden. Because the
 * styling comes after super, it touches the inherited image and text views only once the parent
 * constructor has run.
 */
package com.selmetec.youla.delivery.impl.internal.presentation.info;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import com.selmetec.youla.base.design_resources.R;
import com.selmetec.youla.views.loadingRecyclerView.Dummy.LRVEmptyDummy;

public class DeliveryHistoryEmptyDummy extends LRVEmptyDummy {

    public DeliveryHistoryEmptyDummy(Context context) {
        super(context);
        styleDummy(context);
    }

    public DeliveryHistoryEmptyDummy(Context context, AttributeSet attrs) {
        super(context, attrs);
        styleDummy(context);
    }

    public DeliveryHistoryEmptyDummy(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        styleDummy(context);
    }

    public DeliveryHistoryEmptyDummy(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        styleDummy(context);
    }

    /**
     * Hides the title view, so only the image and the one-line description stay visible.
     */
    private void showEmptyState(@DrawableRes int imageResId, @StringRes int descriptionResId) {
        dummyImageView.setImageResource(imageResId);
        dummyTitleTextView.setVisibility(GONE);
        dummyDescriptionTextView.setText(descriptionResId);
    }

    private void styleDummy(Context context) {

        dummyDescriptionTextView.setTextColor(ContextCompat.getColor(context, R.color.text_secondary));

        setupDummy();
    }

    /**
     * Public so a caller can put back the default empty picture and text. Every constructor also
     * calls it through styleDummy.
     */
    public void setupDummy() {
        showEmptyState(R.drawable.pic_empty_delivery_info,
                com.selmetec.youla.delivery.impl.R.string.no_delivery_history_description);
    }
}
