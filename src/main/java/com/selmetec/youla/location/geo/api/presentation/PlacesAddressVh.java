/*
 * Shows one address prediction in a list row as primary and secondary text.
 */
package com.selmetec.youla.location.geo.api.presentation;

import android.view.View;
import android.widget.TextView;

import com.selmetec.youla.location.common.R;
import com.selmetec.youla.location.geo.api.domain.Prediction;

/**
 * Place prediction ViewHolder;
 */
public class PlacesAddressVh extends PlacesPredictionVh {

    private final TextView primaryTextView;
    private final TextView secondaryTextView;

    public PlacesAddressVh(final View itemView) {
        super(itemView);
        // Both views are looked up once here rather than in bind, so recycled rows skip the
        // search; the layout must contain both ids.
        primaryTextView = itemView.findViewById(R.id.primaryTextView);
        secondaryTextView = itemView.findViewById(R.id.secondaryTextView);
    }

    @Override
    public void bind(final Prediction prediction) {
        primaryTextView.setText(prediction.getPrimaryText());
        secondaryTextView.setText(prediction.getSecondaryText());
    }
}
