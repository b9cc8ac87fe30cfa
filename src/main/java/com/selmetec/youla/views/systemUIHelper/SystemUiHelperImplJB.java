package com.selmetec.youla.views.systemUIHelper;

import android.annotation.TargetApi;
import android.app.Activity;
import android.view.View;

/**
 * Adds the stable layout flags, so the content does not jump when the bars come and go, and from
 * level 1 on hides the status bar as well.
 */
@TargetApi(16)
class SystemUiHelperImplJB extends SystemUiHelperImplICS {

    SystemUiHelperImplJB(Activity activity, int level, int flags,
                         SystemUiHelper.OnVisibilityChangeListener onVisibilityChangeListener) {
        super(activity, level, flags, onVisibilityChangeListener);
    }

    @Override
    protected int createShowFlags() {
        return super.createShowFlags() | createLayoutFlags();
    }

    @Override
    protected int createHideFlags() {
        int flags = super.createHideFlags() | createLayoutFlags();
        if (mLevel >= 1) {
            flags |= View.SYSTEM_UI_FLAG_FULLSCREEN;
        }
        return flags;
    }

    @Override
    protected int createTestFlags() {
        if (mLevel >= 1) {
            return super.createTestFlags() | View.SYSTEM_UI_FLAG_FULLSCREEN;
        }
        return super.createTestFlags();
    }

    private int createLayoutFlags() {
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        if (mLevel >= 1) {
            flags |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        }
        if (mLevel >= 2) {
            flags |= View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
        }
        return flags;
    }
}
