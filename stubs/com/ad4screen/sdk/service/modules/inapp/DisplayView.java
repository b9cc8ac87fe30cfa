// Stand-in for the Accengage SDK (com.ad4screen.sdk.service.modules.inapp.DisplayView): the in-app message view; a click or dismiss removes it from its parent.
package com.ad4screen.sdk.service.modules.inapp;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class DisplayView extends FrameLayout {
    public interface DisplayViewListener {
        void onActionsExecuted(DisplayView view);
    }

    public DisplayView(Context context) {
        super(context);
    }

    public void handleClick() {
        dismiss();
    }

    public void dismiss() {
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }
}
