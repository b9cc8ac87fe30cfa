/*
 * Gathers the app's ways of running work: a main-thread Handler exposed as an Executor, an
 * injected worker Executor, Rx schedulers from the factory, a single-thread executor, and a
 * background Looper supplied by the service thread. The constructor subscribes to the looper
 * observable on the main scheduler and only then starts the service thread. Because of this, the
 * background Looper and Handler stay null until that emission is handled on the main thread.
 * Callers must therefore handle null or subscribe through getLooperObservable.
 */
package com.selmetec.youla.base.utils.rx;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class YExecutors {

    private final Executor workerExecutor;
    private final Executor mainExecutor;
    private final Handler mainHandler;
    private final SchedulersFactory schedulersFactory;
    private final Observable<Looper> looperObservable;
    @Nullable
    private Looper backgroundLooper;
    @Nullable
    private Handler backgroundHandler;

    public final Executor feedComposeExecutor;

    public YExecutors(Looper mainLooper,
                      ServiceThread serviceThread,
                      Executor workerExecutor,
                      SchedulersFactory schedulersFactory) {
        this.schedulersFactory = schedulersFactory;
        this.workerExecutor = workerExecutor;
        mainHandler = new Handler(mainLooper);
        // Each execute posts the runnable to the main looper's queue; the boolean result of post
        // is dropped.
        mainExecutor = mainHandler::post;
        looperObservable = serviceThread.backgroundLooper();
        // Runs submitted tasks one at a time, in submission order, on its own thread.
        feedComposeExecutor = Executors.newSingleThreadExecutor();

        looperObservable
                .observeOn(schedulersFactory.getMain())
                .subscribe(this::setBackgroundLooper);
        // The service thread is started only if it is not already alive.
        if (!serviceThread.isAlive()) {
            serviceThread.start();
        }
    }

    /**
     * Runs on the main scheduler, so both fields are set together on that thread.
     */
    private void setBackgroundLooper(Looper looper) throws Exception {
        backgroundLooper = looper;
        backgroundHandler = new Handler(backgroundLooper);
    }

    public Scheduler computation() {
        return schedulersFactory.getComputation();
    }

    /**
     * Просто стрельнуть в main thread
     */
    public void doOnMain(Runnable runnable) {
        mainExecutor.execute(runnable);
    }

    /**
     * Просто стрельнуть в worker executor
     */
    public void doWork(Runnable runnable) {
        workerExecutor.execute(runnable);
    }

    @Nullable
    public Handler getBackgroundHandler() {
        return backgroundHandler;
    }

    @Nullable
    public Looper getBackgroundLooper() {
        return backgroundLooper;
    }

    /**
     * По мере необходимости, сделать обсервер и в нем доставать looper, биндить его к new Handler(loop).
     */
    public Observable<Looper> getLooperObservable() {
        return looperObservable;
    }

    /**
     * Returns the same executor as getWorkerExecutor.
     */
    public Executor getLowPriorityExecutor() {
        return workerExecutor;
    }

    public Executor getMainExecutor() {
        return mainExecutor;
    }

    public Handler getMainHandler() {
        return mainHandler;
    }

    public Executor getWorkerExecutor() {
        return workerExecutor;
    }

    public Scheduler main() {
        return schedulersFactory.getMain();
    }

    public Scheduler work() {
        return schedulersFactory.getWork();
    }
}
