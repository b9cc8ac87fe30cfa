/*
 * Runs the library's messages on one background looper thread that is started on first use and
 * shared by every caller. Both post and postAndWait get their Handler from dispatcher(). post
 * queues a copy and returns at once. postAndWait blocks on a latch until the looper thread has
 * dispatched a copy, unless the caller is already on that thread. onApplicationStartConfigChanged
 * copies the debug flag of the shared start config into FileLog.
 */
package ru.pelraro.verify.core.api;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import androidx.annotation.NonNull;

import java.util.concurrent.CountDownLatch;

import javax.inject.Inject;
import javax.inject.Singleton;

import ru.pelraro.verify.core.utils.FileLog;

/**
 * The message thread of the library. A message without a callback has no handler in this core and
 * is only logged.
 */
@Singleton
public class ApiManagerImpl implements ApiManager {

    private static final String TAG = "ApiManager";

    /**
     * The same instance that ApplicationModule hands out, so changes made through it are seen
     * here.
     */
    private final ApplicationModule.ApplicationStartConfig startConfig;
    /**
     * Guards the lazy creation of dispatcher, so concurrent first calls end up with a single
     * thread.
     */
    private final Object lock = new Object();
    private Handler dispatcher;

    @Inject
    public ApiManagerImpl(@NonNull ApplicationModule.ApplicationStartConfig startConfig) {
        this.startConfig = startConfig;
    }

    private Handler dispatcher() {
        synchronized (lock) {
            if (dispatcher == null) {
                HandlerThread thread = new HandlerThread("libverify_api");
                thread.start();
                // Returning true marks the message as handled. Handler.dispatchMessage runs a
                // message's own callback instead and never reaches this one.
                dispatcher = new Handler(thread.getLooper(), msg -> {
                    FileLog.d(TAG, "message %d has no handler", msg.what);
                    return true;
                });
            }
            return dispatcher;
        }
    }

    @Override
    public void onApplicationStartConfigChanged() {
        // FileLog keeps its own static flag, so debug logging follows the config only after this
        // call.
        FileLog.setDebugMode(startConfig.isDebugMode());
    }

    @Override
    public void post(@NonNull Message msg) {
        Handler handler = dispatcher();
        // The copy is queued instead of msg, so the caller keeps its own Message.
        Message copy = Message.obtain(msg);
        copy.setTarget(handler);
        handler.sendMessage(copy);
    }

    @Override
    public void postAndWait(@NonNull Message msg) {
        Handler handler = dispatcher();
        // Waiting on the latch from the looper thread would block the only thread that can run the
        // posted work, so the message is dispatched inline.
        if (handler.getLooper().getThread() == Thread.currentThread()) {
            handler.dispatchMessage(msg);
            return;
        }
        final CountDownLatch done = new CountDownLatch(1);
        final Message copy = Message.obtain(msg);
        handler.post(() -> {
            try {
                handler.dispatchMessage(copy);
            } finally {
                // Counted down in finally, so the caller is released even when dispatch throws.
                done.countDown();
            }
        });
        try {
            done.await();
        } catch (InterruptedException e) {
            // On interrupt the caller returns, possibly before the message has run, and its
            // interrupt flag is restored.
            Thread.currentThread().interrupt();
        }
    }
}
