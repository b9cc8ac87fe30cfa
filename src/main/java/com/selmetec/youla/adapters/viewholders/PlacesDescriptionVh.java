/*
 * Fills a place-prediction row with the prediction's single description text, shown in one view
 * looked up once when the holder is built.
 */
package com.selmetec.youla.adapters.viewholders;

import android.view.View;
import android.widget.TextView;

import com.selmetec.youla.R;
import com.selmetec.youla.geo.data.model.Prediction;

public class PlacesDescriptionVh extends PlacesPredictionVh {

    private final TextView descriptionView;

    public PlacesDescriptionVh(View itemView) {
        super(itemView);
        descriptionView = itemView.findViewById(R.id.description_item);
    }

    @Override
    public void bind(Prediction prediction) {
        descriptionView.setText(prediction.getDescription());
    }
}
