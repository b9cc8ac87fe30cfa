/*
 * Base IntentService that lets subclasses reach the YApplication instance and hand requests to its
 * request manager.
 */
package com.selmetec.youla.services;

import android.app.IntentService;
import android.os.Handler;

import com.selmetec.youla.YApplication;
import com.selmetec.youla.network.YRequest;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class YIntentService extends IntentService {
    private static AtomicInteger notificationId = new AtomicInteger(0);
    private Handler mainThreadHandler;

    public YIntentService(String name) {
        super(name);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mainThreadHandler = new Handler(getMainLooper());
    }

    public YApplication getYApplication() {
        // The cast throws ClassCastException if the running application is not a YApplication.
        return (YApplication) getApplication();
    }

    public void executeRequest(YRequest request) {
        // Only forwards; running the request is left to the application's request manager.
        getYApplication().requestManager.executeRequest(request);
    }
}
