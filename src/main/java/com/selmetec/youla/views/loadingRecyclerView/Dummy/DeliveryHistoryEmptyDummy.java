/*
 * Empty-state view for a list of deliveries. Each constructor colors the description text and then
 * fills the shared dummy views with a delivery picture and a description, hiding the title
 * entirely. The picture and text come from fixed resources, so every instance looks the same
 * whichever constructor built it.
 */
package com.selmetec.youla.views.loadingRecyclerView.Dummy;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import com.selmetec.youla.R;

public class DeliveryHistoryEmptyDummy extends LRVEmptyDummy {

    public DeliveryHistoryEmptyDummy(@NonNull Context context) {
        super(context);
        prepare(context);
    }

    public DeliveryHistoryEmptyDummy(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        prepare(context);
    }

    public DeliveryHistoryEmptyDummy(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        prepare(context);
    }

    private void prepare(@NonNull Context context) {
        // This runs before setupDummy, and fillDummy changes only the image, text and visibility,
        // so this color survives the fill.
        dummyDescriptionTextView.setTextColor(ContextCompat.getColor(context, R.color.warm_gray));
        setupDummy();
    }

    private void fillDummy(@DrawableRes int pictureResId, @StringRes int descriptionResId){
        dummyImageView.setImageResource(pictureResId);
        // GONE takes the title out of the layout instead of only making it transparent.
        dummyTitleTextView.setVisibility(GONE);
        dummyDescriptionTextView.setText(descriptionResId);
    }

    @Override
    public void setupDummy() {
        fillDummy(R.drawable.pic_delivery, R.string.no_delivery_history_description);
    }
}
