/*
 * An empty-state placeholder that fills the inherited image, title and description views with
 * delivery-point resources as soon as it is constructed.
 */
package com.selmetec.youla.views.loadingRecyclerView.Dummy;

import android.content.Context;
import android.util.AttributeSet;

import com.selmetec.youla.R;

public class DeliveryPointEmptyDummy extends LRVEmptyDummy {
    /**
     * Keeps the context passed to whichever constructor ran.
     */
    private Context context;

    public DeliveryPointEmptyDummy(Context context) {
        super(context);
        prepare(context);
    }

    public DeliveryPointEmptyDummy(Context context, AttributeSet attrs) {
        super(context, attrs);
        prepare(context);
    }

    public DeliveryPointEmptyDummy(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        prepare(context);
    }

    public DeliveryPointEmptyDummy(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        prepare(context);
    }

    /**
     * Every constructor funnels through here after its super call, so the inherited views must
     * already exist by the time this runs.
     */
    private void prepare(Context context) {
        this.context = context;
        setupDummy();
    }

    private void fillDummy(int imageResId, int titleResId, int descriptionResId) {
        dummyImageView.setImageResource(imageResId);
        dummyTitleTextView.setText(titleResId);
        dummyDescriptionTextView.setText(descriptionResId);
    }

    /**
     * Can be called again at any time to rewrite all three views with the same resources.
     */
    public void setupDummy() {
        fillDummy(R.drawable.pic_delivery, R.string.no_delivery_points, R.string.no_delivery_points_description);
    }
}
