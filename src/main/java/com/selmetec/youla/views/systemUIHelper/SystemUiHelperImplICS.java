/*
 * Supplies the system UI flags for API 14: below level 2 only the low-profile flag is used, from
 * level 2 the navigation bar is hidden as well, and the shown state sets no flag.
 */
package com.selmetec.youla.views.systemUIHelper;

import android.annotation.TargetApi;
import android.app.Activity;
import android.view.View;

/**
 * Implementation of {@link SystemUiHelper} class for API 14
 *
 */
@TargetApi(14)
class SystemUiHelperImplICS extends SystemUiHelperImplHC {

	SystemUiHelperImplICS(Activity activity, int level,
			int flags, SystemUiHelper.OnVisibilityChangeListener onVisibilityChangeListener) {
		super(activity, level, flags, onVisibilityChangeListener);
	}
	
    @Override
    protected int createTestFlags() {
        // level 2 and above also hides the navigation bar
        if (mLevel >= 2) {
            // At level 2 and above, only the navigation flag is used for the test value, while the
            // hide value combines it with low-profile.
            return View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        } else {
            return View.SYSTEM_UI_FLAG_LOW_PROFILE;
        }
    }
    
    @Override
    protected int createHideFlags() {
        if (mLevel >= 2) {
            return View.SYSTEM_UI_FLAG_LOW_PROFILE |
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        } else {
            return View.SYSTEM_UI_FLAG_LOW_PROFILE;
        }
    }
    
    @Override
    protected int createShowFlags() {
        // Zero sets no flag, so nothing stays dimmed or hidden in the shown state.
        return 0;
    }
}
