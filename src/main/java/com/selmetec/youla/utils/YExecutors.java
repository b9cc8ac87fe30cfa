/*
 * Bundles the app's executors, handlers and Rx schedulers behind one object. Main-thread work is
 * posted through a Handler on the given looper, worker and low-priority work share the single
 * injected executor, and a background Handler is created only once the service thread publishes
 * its looper.
 */
package com.selmetec.youla.utils;

import android.os.Handler;
import android.os.Looper;

import com.selmetec.youla.utils.rx.SchedulersFactory;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class YExecutors {
    private final SchedulersFactory schedulersFactory;
	private final Executor workerExecutor;
	private final Handler mainHandler;
	private final Executor mainExecutor;
	private final Observable<Looper> looperObservable;
	/**
	 * Assigned on the main scheduler after the service thread emits its looper, so
	 * getBackgroundHandler returns null until then.
	 */
	private Handler backgroundHandler;
	private Looper backgroundLooper;
	public final Executor feedComposeExecutor;
	
	public YExecutors(Looper mainLooper, 
					  ServiceThread serviceThread, 
					  Executor workerExecutor,
                      SchedulersFactory schedulersFactory) {
        this.schedulersFactory = schedulersFactory;

        this.workerExecutor = workerExecutor;
        this.mainHandler = new Handler(mainLooper);
        // Executor backed by Handler.post, so doOnMain always queues the runnable, even when
        // called on the main thread.
        this.mainExecutor = mainHandler::post;
        this.looperObservable = serviceThread.backgroundLooper();
        this.feedComposeExecutor = Executors.newSingleThreadExecutor();
        looperObservable
                .observeOn(schedulersFactory.getMain())
                .subscribe(looper -> {
                    this.backgroundLooper = looper;
                    this.backgroundHandler = new Handler(backgroundLooper);
                });
		// The thread is started only when not alive, because calling start on a running Thread
		// throws IllegalThreadStateException.
		if(!serviceThread.isAlive()) serviceThread.start();		
	}

	public Observable<Looper> getLooperObservable() {
		return looperObservable;
	}
	
	public Executor getWorkerExecutor() {
		return workerExecutor;
	}
	
	public Executor getMainExecutor() {
		return mainExecutor;
	}
	
	public Handler getMainHandler() {
		return mainHandler;
	}

    public Handler getBackgroundHandler() {
        return backgroundHandler;
    }

    public Executor getLowPriorityExecutor() {
		// Returns the same executor as getWorkerExecutor; no separate low-priority pool is kept.
		return workerExecutor;
	}

    public Scheduler work() {
        return schedulersFactory.getWork();
    }

    public Scheduler main() {
        return schedulersFactory.getMain();
    }

    public Scheduler computation() {
        return schedulersFactory.getComputation();
    }

    public void doOnMain(Runnable runnable) {
		mainExecutor.execute(runnable);
	}
	
	public void doWork(Runnable runnable) {
		workerExecutor.execute(runnable);
	}
}
