/*
 * Base for prediction view holders. It keeps the row view and leaves drawing a Prediction to each
 * subclass's bind().
 */
package com.selmetec.youla.location.common;

import android.view.View;

import com.selmetec.youla.geo.data.model.Prediction;

public abstract class PlacesPredictionVh {
	private final View itemView;

	protected PlacesPredictionVh(View itemView) {
		this.itemView = itemView;
	}

	public abstract void bind(Prediction predictionItem);
}
