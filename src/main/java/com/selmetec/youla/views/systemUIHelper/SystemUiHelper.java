package com.selmetec.youla.views.systemUIHelper;

import android.app.Activity;

/**
 * Hides and shows the system bars of an activity. The level says how much is hidden: 1 dims the
 * bars (low profile) and hides the status bar, 2 also hides the navigation bar, 3 is immersive
 * (with flag 2 the sticky variant). The listener hears every change of visibility, including the
 * ones the user makes.
 */
public class SystemUiHelper {

    public interface OnVisibilityChangeListener {
        void onVisibilityChange(boolean visible);
    }

    private final SystemUiHelperImplBase mImpl;

    public SystemUiHelper(Activity activity, int level, OnVisibilityChangeListener listener) {
        this(activity, level, 0, listener);
    }

    public SystemUiHelper(Activity activity, int level, int flags, OnVisibilityChangeListener listener) {
        mImpl = new SystemUiHelperImplKK(activity, level, flags, listener);
    }

    public boolean isShowing() {
        return mImpl.isShowing();
    }

    public void show() {
        mImpl.show();
    }

    public void hide() {
        mImpl.hide();
    }

    public void toggle() {
        if (mImpl.isShowing()) {
            mImpl.hide();
        } else {
            mImpl.show();
        }
    }
}
