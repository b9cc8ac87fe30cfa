package com.selmetec.youla.views.systemUIHelper;

import android.annotation.TargetApi;
import android.app.Activity;
import android.view.View;

/**
 * Drives the bars through the decor view's system UI visibility flags. Subclasses choose the flags
 * for each level; the bars count as hidden while any of the test flags is set.
 */
@TargetApi(11)
class SystemUiHelperImplHC extends SystemUiHelperImplBase implements View.OnSystemUiVisibilityChangeListener {

    final View mDecorView;

    SystemUiHelperImplHC(Activity activity, int level, int flags,
                         SystemUiHelper.OnVisibilityChangeListener onVisibilityChangeListener) {
        super(activity, level, flags, onVisibilityChangeListener);
        mDecorView = activity.getWindow().getDecorView();
        mDecorView.setOnSystemUiVisibilityChangeListener(this);
    }

    @Override
    void show() {
        mDecorView.setSystemUiVisibility(createShowFlags());
    }

    @Override
    void hide() {
        mDecorView.setSystemUiVisibility(createHideFlags());
    }

    @Override
    public final void onSystemUiVisibilityChange(int visibility) {
        setIsShowing((visibility & createTestFlags()) == 0);
    }

    protected int createShowFlags() {
        return View.SYSTEM_UI_FLAG_VISIBLE;
    }

    protected int createHideFlags() {
        return View.SYSTEM_UI_FLAG_LOW_PROFILE;
    }

    protected int createTestFlags() {
        return View.SYSTEM_UI_FLAG_LOW_PROFILE;
    }
}
