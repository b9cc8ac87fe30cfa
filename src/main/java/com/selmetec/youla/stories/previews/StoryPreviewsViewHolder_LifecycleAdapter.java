/*
 * Forwards Android lifecycle events to a StoryPreviewsViewHolder. Only ON_RESUME and ON_DESTROY
 * reach the holder, as calls to onResume and onDestroy, and every other event is ignored.
 */
package com.selmetec.youla.stories.previews;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class StoryPreviewsViewHolder_LifecycleAdapter implements GeneratedAdapter {
    final StoryPreviewsViewHolder receiver;

    StoryPreviewsViewHolder_LifecycleAdapter(StoryPreviewsViewHolder receiver) {
        this.receiver = receiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // Calls for the any-event pass are dropped, because no holder method handles every event.
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_RESUME) {
            // With a logger present, approveCall decides whether the method runs, so a repeat call
            // for the same event can be skipped. With no logger, it always runs.
            if (!hasLogger || logger.approveCall("onResume", 1)) {
                {
                    receiver.onResume();
                }            }
            return;
        }
        if (event == Lifecycle.Event.ON_DESTROY) {
            if (!hasLogger || logger.approveCall("onDestroy", 1)) {
                {
                    receiver.onDestroy();
                }            }
            return;
        }
    }
}
