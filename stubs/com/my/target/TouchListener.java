// Stand-in for the myTarget SDK (com.my.target.TouchListener): captures the context of each touch for the click that follows; the touch itself is not consumed.
package com.my.target;

import android.view.MotionEvent;
import android.view.View;

public class TouchListener implements View.OnTouchListener {
    public interface Callback {
        void onContext(ContextProvider contextProvider);
    }

    private final Callback callback;

    public TouchListener(Callback callback) {
        this.callback = callback;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            callback.onContext(ContextProvider.get());
        }
        return false;
    }
}
