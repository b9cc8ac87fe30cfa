/*
 * Fills a place-prediction row with two text lines, the prediction's primary and secondary text,
 * using views looked up once when the holder is built.
 */
package com.selmetec.youla.adapters.viewholders;

import android.view.View;
import android.widget.TextView;

import com.selmetec.youla.R;
import com.selmetec.youla.geo.data.model.Prediction;

public class PlacesAddressVh extends PlacesPredictionVh {

    private final TextView primaryTv;
    private final TextView secondaryTv;

    public PlacesAddressVh(View itemView) {
        super(itemView);
        primaryTv = itemView.findViewById(R.id.tv_primary);
        secondaryTv = itemView.findViewById(R.id.tv_secondary);
    }

    /**
     * Overwrites both lines on each call, so a reused holder needs no clearing.
     */
    @Override
    public void bind(Prediction prediction) {
        primaryTv.setText(prediction.getPrimaryText());
        secondaryTv.setText(prediction.getSecondaryText());
    }
}
