/*
 * Signals an optional callback with a null result when execute gets a non-empty action list; the
 * action strings themselves are never read here.
 */
package com.ad4screen.sdk.service.modules.urlactions;

import com.ad4screen.sdk.A4S;

import java.util.List;

public class CallbackUrlActionsExecutor extends BaseUrlActionsExecutor {

    private A4S.Callback<Void> callback;

    public CallbackUrlActionsExecutor(A4S sdk, A4S.Callback<Void> callback) {
        super(sdk);
        this.callback = callback;
    }

    @Override
    public void execute(List<String> actions) {
        if (actions != null && !actions.isEmpty()) {
            // With no callback set, execute does nothing at all.
            if (callback != null) {
                callback.onResult(null);
            }
        }
    }
}
