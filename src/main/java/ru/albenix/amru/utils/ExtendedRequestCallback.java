/*
 * Adapts separate success, failure and finish actions into one RequestCallback, filling any
 * missing action with a default so the callback methods never need null checks. Each callback
 * method runs its own action first and then the finish action. Unless a caller supplies its own
 * failure action, failures go to handleRequestFailure. That method picks a toast message from the
 * error's kind, shows raw details in debug mode, and falls back to getDefaultMessage for kinds it
 * does not list.
 */
package ru.albenix.amru.utils;

import android.util.Log;

import clearnet.error.ClearNetworkException;
import clearnet.error.ResponseErrorException;
import clearnet.interfaces.RequestCallback;

import ru.am.kutils.service.UIExecutor;
import ru.am.kutils.sugar.Action;
import ru.albenix.amru.R;
import ru.albenix.amru.net.clear.ErrorsResolverBlock;
import ru.albenix.amru.net.clear.Registry;

public class ExtendedRequestCallback<T> implements RequestCallback<T> {
    private final Action<T> successAction;
    private final Action<ClearNetworkException> failureAction;
    private final Runnable finishAction;

    /**
     * Wraps an existing callback to add a finish step: its onSuccess and onFailure are reused
     * through method references, and finishAction runs after either.
     */
    public static <T> RequestCallback<T> callback(RequestCallback<T> callback, Runnable finishAction) {
        return callback(callback::onSuccess, callback::onFailure, finishAction);
    }

    /**
     * Replaces the success handling of an existing callback but keeps its onFailure; no finish
     * action is attached.
     */
    public static <T> RequestCallback<T> callback(RequestCallback<T> callback, Action<T> successAction) {
        return callback(successAction, callback::onFailure);
    }

    public static <T> RequestCallback<T> callback(Action<T> successAction, Action<ClearNetworkException> failureAction, Runnable finishAction) {
        return new ExtendedRequestCallback<T>(successAction, failureAction, finishAction);
    }

    public static <T> RequestCallback<T> callback(Action<T> successAction, Runnable finishAction) {
        return new ExtendedRequestCallback<T>(successAction, null,  finishAction);
    }

    public static <T> RequestCallback<T> callback(Action<T> successAction, Action<ClearNetworkException> failureAction) {
        return new ExtendedRequestCallback<T>(successAction, failureAction,  null);
    }

    public static <T> RequestCallback<T> callback(Action<T> successAction) {
        return new ExtendedRequestCallback<T>(successAction,null, null);
    }

    /**
     * Unlike callback(successAction), failures here go to a no-op action, so they show no toast at
     * all.
     */
    public static <T> RequestCallback<T> simpleCallback(Action<T> successAction) {
        return new ExtendedRequestCallback<>(successAction, e -> {}, () -> {});
    }

    public static <T> RequestCallback<T> failureCallback(Action<ClearNetworkException> failureAction) {
        return new ExtendedRequestCallback<T>(null, failureAction,null);
    }

    public static <T> RequestCallback<T> finishCallback(Runnable finishAction) {
        return new ExtendedRequestCallback<T>(null, null,finishAction);
    }

    /**
     * Null arguments become defaults: a no-op for success and finish, and handleRequestFailure for
     * failure, so failureCallback and callback(successAction) still show error toasts.
     */
    private ExtendedRequestCallback(Action<T> successAction, Action<ClearNetworkException> failureAction, Runnable finishAction) {
        this.successAction = successAction != null ? successAction: (v) -> {};
        this.failureAction = failureAction != null ? failureAction: ExtendedRequestCallback::handleRequestFailure;
        this.finishAction = finishAction != null ? finishAction: () -> {};
    }

    public ExtendedRequestCallback() {
        this(null, null, null);
    }

    @Override
    public void onSuccess(T value) {
        // The finish action runs only after the success action returns normally; if the success
        // action throws, finish is skipped.
        successAction.apply(value);
        onRequestFinished();
    }

    @Override
    public void onFailure(ClearNetworkException exception) {
        failureAction.apply(exception);
        onRequestFinished();
    }

    protected void onRequestFinished() {
        finishAction.run();
    }

    public static void handleRequestFailure(ClearNetworkException error) {
        handleRequestFailure(error, (e) -> {
            ViewUtils.showToast(getDefaultMessage(e));
        });
    }

    public static void handleRequestFailure(ClearNetworkException error, Action<ClearNetworkException> unhandledAction) {
        // Off the UI thread nothing is shown and unhandledAction is not called either, so callers
        // on background threads get no feedback from this method.
        if (!UIExecutor.Companion.isUiThread()) return;

        // The authorization check comes before the kind checks, so an unauthorized error gets the
        // authorization message whatever its kind.
        if (ErrorsResolverBlock.checkIsUnauthorizedError(error)) {
            ViewUtils.showToast(R.string.required_authorization);
        } else if (error.getKind() == ClearNetworkException.KIND.NETWORK) {
            ViewUtils.showToast(R.string.error_network_not_available);
        } else if (error.getKind() == ClearNetworkException.KIND.VALIDATION) {
            ViewUtils.showToast(Registry.registry().isDebugMode() ? R.string.error_validation: R.string.error_server);
        } else if (error.getKind() == ClearNetworkException.KIND.INTERRUPT_FLOW_REQUESTED) {
            ViewUtils.showToast(R.string.error_auth_try_later);
        } else if (error.getKind() == ClearNetworkException.KIND.RESPONSE_ERROR) { //ошибка пришла в response
            // Errors of kind RESPONSE_ERROR must be ResponseErrorException instances, or this cast
            // throws ClassCastException.
            ResponseErrorException e = (ResponseErrorException) error;
            ViewUtils.showToast(Registry.registry().isDebugMode() ? String.valueOf(e.error): Registry.registry().getStringProvider().getString(R.string.error_something_wrong));
        } else if (error.getKind() == ClearNetworkException.KIND.UNKNOWN_EXTERNAL_ERROR) {
            ViewUtils.showToast(Registry.registry().isDebugMode() ? String.valueOf(error.getMessage()): Registry.registry().getStringProvider().getString(R.string.error_something_wrong));
        } else {
            // Kinds not listed above reach the caller's handler; the one-argument overload turns
            // them into a getDefaultMessage toast.
            unhandledAction.apply(error);
        }
    }

    public static String getDefaultMessage(Throwable th) {
        // In debug mode the full stack trace is logged and the exception's toString is returned;
        // otherwise users see only the generic error string.
        if (Registry.registry().isDebugMode()) {
            Registry.registry().getLog().message("Opps errors", Log.getStackTraceString(th));
            return th.toString();
        }
        return Registry.registry().getStringProvider().getString(R.string.error_something_wrong);
    }
}
