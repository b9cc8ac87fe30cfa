/*
 * Notifies a listener that actions were executed: for a non-empty list, execute passes the stored
 * display view to onActionsExecuted without reading the actions.
 */
package com.ad4screen.sdk.service.modules.urlactions;

import com.ad4screen.sdk.A4S;
import com.ad4screen.sdk.service.modules.inapp.DisplayView;

import java.util.List;

public class DisplayViewActionsExecutor extends BaseUrlActionsExecutor {

    private DisplayView.DisplayViewListener listener;
    private DisplayView displayView;

    public DisplayViewActionsExecutor(A4S sdk, DisplayView.DisplayViewListener listener, DisplayView displayView) {
        super(sdk);
        this.listener = listener;
        this.displayView = displayView;
    }

    @Override
    public void execute(List<String> actions) {
        if (actions != null && !actions.isEmpty()) {
            notifyListener();
        }
    }

    private void notifyListener() {
        // Skipped silently when either the listener or the view is null.
        if (listener != null && displayView != null) {
            listener.onActionsExecuted(displayView);
        }
    }
}
