/*
 * View holder for place predictions that shows only the prediction's description.
 */
package com.selmetec.youla.location.common;

import android.view.View;
import android.widget.TextView;

import com.selmetec.youla.geo.data.model.Prediction;

public class PlacesDescriptionVh extends PlacesPredictionVh {
    private final TextView descriptionView;

    public PlacesDescriptionVh(View itemView) {
        super(itemView);
        // The lookup happens once here, so bind does not search the row again on each rebind.
        descriptionView = itemView.findViewById(R.id.textView);
    }

    @Override
    public void bind(Prediction item) {
        descriptionView.setText(item.getDescription());
    }
}
