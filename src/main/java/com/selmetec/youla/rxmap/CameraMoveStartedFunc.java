/*
 * Turns a GoogleMap into an Observable of the int reason the map passes whenever a camera move
 * starts.
 */
package com.selmetec.youla.rxmap;

import com.google.android.gms.maps.GoogleMap;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

class CameraMoveStartedFunc implements Function<GoogleMap, Observable<Integer>> {
	@Override
	public Observable<Integer> apply(final GoogleMap map) throws Exception {
		return Observable.create(e -> {
			// The method reference forwards each reason value as-is.
			map.setOnCameraMoveStartedListener(e::onNext);
			e.setCancellable(() -> map.setOnCameraMoveStartedListener(null));
		});
	}
}
