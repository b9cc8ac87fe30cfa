/*
 * Adapts a view click to a shared Listener and passes along the fixed source id, so one listener
 * can tell which bound view was clicked.
 */
package ru.albenix.amru.generated.callback;

public final class OnClickListener implements android.view.View.OnClickListener {
    final Listener mListener;
    final int mSourceId;

    public OnClickListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(android.view.View callbackArg0) {
        mListener._internalCallbackOnClick(mSourceId, callbackArg0);
    }

    public interface Listener {
        void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0);
    }
}
