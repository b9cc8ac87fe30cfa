/*
 * Service that creates a YAuthenticator in onCreate and returns its binder to binding clients.
 */
package com.selmetec.youla.features.network;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public final class YAccountService extends Service {
    private YAuthenticator authenticator;

    @Override
    public IBinder onBind(Intent intent) {
        // Android calls onCreate before onBind, so authenticator is already set here.
        return authenticator.getIBinder();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        authenticator = new YAuthenticator(this);
    }
}
