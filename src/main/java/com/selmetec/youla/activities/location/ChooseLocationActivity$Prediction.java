/*
 * Copies a place id and a plain-text description out of an autocomplete prediction for the
 * suggestion list.
 */
package com.selmetec.youla.activities.location;

import com.google.android.gms.location.places.AutocompletePrediction;

final class ChooseLocationActivity$Prediction {
	public String placeId;
	public String description;
	
	public ChooseLocationActivity$Prediction(AutocompletePrediction prediction) {
		placeId = prediction.a();
		// Concatenating with a String turns the returned text into a plain String via toString.
		description = "" + prediction.a(
			new ChooseLocationActivity$YCharacterStyle());
	}
}
