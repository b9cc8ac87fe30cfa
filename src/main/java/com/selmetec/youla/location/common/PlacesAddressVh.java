/*
 * View holder that shows a place prediction as primary and secondary text. The TextViews are
 * looked up once in the constructor, so bind() only sets text when a row is reused.
 */
package com.selmetec.youla.location.common;

import android.view.View;
import android.widget.TextView;

import com.selmetec.youla.geo.data.model.Prediction;

public class PlacesAddressVh extends PlacesPredictionVh{
	private final TextView primaryTextView;
	private final TextView secondaryTextView;

	public PlacesAddressVh(View itemView){
		super(itemView);
		primaryTextView = itemView.findViewById(R.id.primaryTextView);
		secondaryTextView = itemView.findViewById(R.id.secondaryTextView);
	}

	@Override
	public void bind(Prediction predictionItem){
		primaryTextView.setText(predictionItem.getPrimaryText());
		secondaryTextView.setText(predictionItem.getSecondaryText());
	}
}
