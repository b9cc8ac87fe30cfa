/*
 * Wraps a SupportMapFragment so that the map and its events are exposed as RxJava streams. The
 * constructor starts the asynchronous map request at once. The ready map lands in a
 * BehaviorSubject, and each event getter flatMaps that subject through a function that installs a
 * map listener. As a result, events flow only after the map is ready.
 */
package com.selmetec.youla.rxmap;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.Marker;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.Subject;

import kotlin.Unit;

public class MapObservableProvider {

	private final Subject<GoogleMap> mapSubject;

	public MapObservableProvider(final SupportMapFragment supportMapFragment) {
		// A BehaviorSubject replays the last map, so subscribers that arrive after the map is
		// ready still receive it.
		mapSubject = BehaviorSubject.create();
		Observable.unsafeCreate((ObservableSource<GoogleMap>) observer -> supportMapFragment.getMapAsync(observer::onNext))
				.subscribe(mapSubject);
	}

	public Observable<GoogleMap> getMapReadyObservable() {
		return mapSubject;
	}

	public Observable<Marker> getMarkerClickObservable() {
		// Each call builds a new chain; every subscription installs its own click listener on the
		// map.
		return mapSubject.flatMap(new MarkerClickFunc());
	}

	public Observable<Unit> getCameraIdleObservable() {
		return mapSubject.flatMap(new CameraIdleFunc());
	}

	public Observable<Integer> getCameraMoveStartedObservable() {
		return mapSubject.flatMap(new CameraMoveStartedFunc());
	}
}
