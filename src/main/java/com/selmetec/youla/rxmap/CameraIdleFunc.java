/*
 * Turns a GoogleMap into an Observable that emits Unit each time the camera comes to rest.
 */
package com.selmetec.youla.rxmap;

import com.google.android.gms.maps.GoogleMap;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import kotlin.Unit;

class CameraIdleFunc implements Function<GoogleMap, Observable<Unit>> {

	@Override
	public Observable<Unit> apply(final GoogleMap map) {
		return Observable.create(e -> {
				map.setOnCameraIdleListener(() -> e.onNext(Unit.INSTANCE));
				// Disposing the subscription clears the listener, so the map stops calling into a
				// disposed emitter.
				e.setCancellable(() -> map.setOnCameraIdleListener(null));
		});
	}
}
