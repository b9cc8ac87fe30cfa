/*
 * A bound service that returns the binder of a YAuthenticator created with this service. Clients
 * reach the authenticator by binding here.
 */
package com.selmetec.youla.network;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.selmetec.youla.features.network.YAuthenticator;

public final class YAccountService extends Service {
    private YAuthenticator yAuthenticator = new YAuthenticator(this);

    public YAccountService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return yAuthenticator.getIBinder();
    }
}
