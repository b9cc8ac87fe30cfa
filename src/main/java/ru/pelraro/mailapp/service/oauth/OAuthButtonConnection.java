/*
 * Specializes the service connection to ask the bound service for the OAuthInfo of the client id
 * taken from the SDK singleton's OAuth parameters, and passes that OAuthInfo to the callback
 * unchanged when its status is RESULT_OK.
 */
package ru.pelraro.mailapp.service.oauth;

import android.os.IBinder;
import android.os.RemoteException;

import java.util.concurrent.Executor;

import ru.pelraro.auth.sdk.MailRuAuthSdk;

public class OAuthButtonConnection extends OAuthServiceConnection<IOAuthInfoService, OAuthInfo, OAuthInfo> {

    public OAuthButtonConnection(ResultCallback<OAuthInfo> callback, Executor callbackExecutor) {
        super(callback, callbackExecutor);
    }

    @Override
    IOAuthInfoService getService(IBinder service) {
        return IOAuthInfoService.Stub.asInterface(service);
    }

    @Override
    OAuthInfo performServiceOperation(IOAuthInfoService service) throws RemoteException {
        // Runs on the base class's worker thread, so the client id is read at call time, not at
        // construction.
        return service.getOAuthInfoForLogin(MailRuAuthSdk.getInstance().getOAuthParams().getClientId());
    }

    @Override
    int extractOperationStatus(OAuthInfo result) {
        return result.getStatus();
    }

    @Override
    OAuthInfo mapResult(OAuthInfo result) {
        return result;
    }
}
