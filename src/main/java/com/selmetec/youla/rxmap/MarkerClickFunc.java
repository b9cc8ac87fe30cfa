/*
 * Turns a GoogleMap into an Observable of every marker the user taps.
 */
package com.selmetec.youla.rxmap;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

class MarkerClickFunc implements Function<GoogleMap, Observable<Marker>> {

	@Override
	public Observable<Marker> apply(final GoogleMap map) {
		return Observable.create(e -> {
			map.setOnMarkerClickListener(marker -> {
				e.onNext(marker);
				// Returning true marks the click as handled, so the map skips its default camera
				// move and info window for that marker.
				return true;
			});
			e.setCancellable(() -> map.setOnMarkerClickListener(null));
		});
	}
}
