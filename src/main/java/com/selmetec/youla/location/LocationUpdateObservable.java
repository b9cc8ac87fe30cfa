/*
 * An Observable that waits for one fused location update, emits it and completes. On subscription
 * it subscribes to a Looper source taken from YExecutors, and the first Looper it receives is used
 * to register a location callback with the client. The first location result disposes the Looper
 * subscription and removes the updates, then emits and completes. Disposing downstream also
 * unregisters the callback, and a compare-and-set flag ensures removeLocationUpdates runs at most
 * once.
 */
package com.selmetec.youla.location;

import android.annotation.SuppressLint;
import android.os.Looper;

import com.selmetec.youla.utils.YExecutors;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.concurrent.atomic.AtomicBoolean;

public class LocationUpdateObservable extends Observable<LocationResult> {
    private final FusedLocationProviderClient client;
    private final LocationRequest locationRequest;
    private final ObservableSource<Looper> source;

    /**
     * The Looper source is obtained once here, and each subscription subscribes to it anew.
     */
    LocationUpdateObservable(FusedLocationProviderClient client,
                             LocationRequest locationRequest,
                             YExecutors executors) {

        this.locationRequest = locationRequest;
        this.client = client;
        this.source = executors.getLooperObservable();
    }

    @Override
    protected void subscribeActual(Observer<? super LocationResult> observer) {
        // Every subscriber gets its own LocationObserver and therefore its own callback
        // registration.
        source.subscribe(new LocationObserver(observer, client, locationRequest));
    }

    static class Listener extends LocationCallback implements Disposable {
        private final FusedLocationProviderClient client;
        private final AtomicBoolean isDisposed = new AtomicBoolean(false);

        Listener(FusedLocationProviderClient client) {
            this.client = client;
        }

        @Override
        public void dispose() {
            // The compare-and-set lets both the result callback and downstream disposal call
            // dispose while updates are removed only once.
            if (isDisposed.compareAndSet(false, true)) {
                client.removeLocationUpdates(this);
            }
        }

        @Override
        public boolean isDisposed() {
            return isDisposed.get();
        }
    }

    private static final class LocationObserver implements Observer<Looper>, Disposable {
        private final AtomicBoolean done = new AtomicBoolean(false);
        private final Observer<? super LocationResult> downstream;
        private final FusedLocationProviderClient client;
        private final LocationRequest locationRequest;
        private Disposable upstream;
        private volatile Listener listener;

        LocationObserver(Observer<? super LocationResult> downstream,
                         FusedLocationProviderClient client,
                         LocationRequest locationRequest) {
            this.downstream = downstream;
            this.client = client;
            this.locationRequest = locationRequest;
        }

        @Override
        public void onSubscribe(Disposable disposable) {
            // validate rejects a second onSubscribe because upstream is already set, so the first
            // subscription is kept.
            if(DisposableHelper.validate(upstream, disposable)) {
                this.upstream = disposable;
                downstream.onSubscribe(this);
            }
        }

        @SuppressLint("MissingPermission")
        @Override
        public void onNext(Looper looper) {
            // Only the first Looper registers a callback. Setting done here also means a later
            // completion of the Looper source is ignored, so downstream completes only through a
            // location result.
            if(done.compareAndSet(false, true)) {
                Listener listener = new Listener(client) {
                    @Override
                    public void onLocationAvailability(LocationAvailability availability) {
                        super.onLocationAvailability(availability);

                    }

                    @Override
                    public void onLocationResult(LocationResult result) {
                        super.onLocationResult(result);
                        // Downstream completes after the first result. Updates are removed and the
                        // Looper subscription disposed before emitting.
                        if (!isDisposed()) {
                            LocationObserver.this.dispose();
                            downstream.onNext(result);
                            downstream.onComplete();
                        }

                    }
                };
                // The Listener is kept so that disposing this observer also unregisters
                // location updates along with the Looper subscription.
                this.listener = listener;
                client.requestLocationUpdates(locationRequest, listener, looper);
            }
        }

        @Override
        public void onError(Throwable e) {
            // Once a Looper has arrived or the source has completed, downstream may not get
            // another terminal event, so the error goes to RxJavaPlugins.
            if(done.compareAndSet(false, true)) {
                downstream.onError(e);
            } else {
                RxJavaPlugins.onError(e);
            }
        }

        @Override
        public void onComplete() {
            // Completion before any Looper arrives completes downstream with no location;
            // completion after one arrives is dropped.
            if(done.compareAndSet(false, true)) {
                downstream.onComplete();
            }
        }

        @Override
        public void dispose() {
            upstream.dispose();
            // The volatile listener is read once, so the null check and the call see the same
            // value; it is null while no Looper has arrived.
            Listener current = listener;
            if (current != null) {
                current.dispose();
            }
        }

        @Override
        public boolean isDisposed() {
            // Reflects only the Looper subscription, which onLocationResult also disposes through
            // dispose.
            return upstream.isDisposed();
        }
    }
}
