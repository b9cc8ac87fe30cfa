/*
 * Base for a bound-service client: once the service connects, it converts the binder with
 * getService on the calling thread, runs performServiceOperation on a shared worker thread, then
 * posts the outcome to the caller's executor. There handleResult reads the status through
 * extractOperationStatus and calls the callback once, with the mapped result or null and an
 * OperationStatus. getBindIntent supplies the intent that names the service action and its
 * package.
 */
package ru.pelraro.mailapp.service.oauth;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class OAuthServiceConnection<S, ServiceResult, ClientResult> implements ServiceConnection {

    /**
     * Static and single-threaded, so remote calls from every connection of every subclass run one
     * at a time in submission order.
     */
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    private final Executor mResultExecutor;
    private ResultCallback<ClientResult> mCallback;

    public OAuthServiceConnection(ResultCallback<ClientResult> callback, Executor callbackExecutor) {
        mCallback = callback;
        mResultExecutor = callbackExecutor;
    }

    @Override
    public void onServiceConnected(ComponentName name, final IBinder service) {
        final S s = getService(service);
        EXECUTOR.submit(new Runnable() {
            @Override
            public void run() {
                try {
                    postHandleResult(performServiceOperation(s));
                } catch (Exception e) {
                    // Any exception, including RemoteException, becomes a null result, which
                    // handleResult reports as REMOTE_ERROR.
                    postHandleResult(null);
                }
            }
        });
    }

    /**
     * Only RESULT_OK passes the mapped result; other statuses send null. For example, code -2
     * gives NO_ACCOUNTS, while -4, -5 or an unknown 7 all reach the default branch and report
     * REMOTE_ERROR.
     */
    private void handleResult(ServiceResult result, ResultCallback<ClientResult> callback) {
        if (result != null) {
            OperationStatus status = OperationStatus.from(extractOperationStatus(result));
            switch (status) {
                case RESULT_OK:
                    callback.onResult(mapResult(result), OperationStatus.RESULT_OK);
                    return;
                case NO_ACCOUNTS:
                    callback.onResult(null, OperationStatus.NO_ACCOUNTS);
                    return;
                case ACCESS_DENIED:
                    callback.onResult(null, OperationStatus.ACCESS_DENIED);
                    return;
                default:
                    callback.onResult(null, OperationStatus.REMOTE_ERROR);
                    return;
            }
        }
        callback.onResult(null, OperationStatus.REMOTE_ERROR);
    }

    private void postHandleResult(final ServiceResult result) {
        mResultExecutor.execute(new Runnable() {
            @Override
            public void run() {
                handleResult(result, mCallback);
            }
        });
    }

    /**
     * Disconnection and binding death do nothing, so a callback fires only from
     * onServiceConnected.
     */
    @Override
    public void onServiceDisconnected(ComponentName name) {
    }

    @Override
    public void onBindingDied(ComponentName name) {
    }

    abstract S getService(IBinder service);

    abstract ServiceResult performServiceOperation(S service) throws RemoteException;

    abstract int extractOperationStatus(ServiceResult result);

    abstract ClientResult mapResult(ServiceResult result);

    protected String getAction() {
        return "ru.pelraro.mailapp.service.oauth.OAuthInfoServiceV2";
    }

    public Intent getBindIntent() {
        Intent intent = new Intent(getAction());
        intent.setPackage("ru.pelraro.mailapp");
        return intent;
    }
}
