package com.selmetec.youla.views.systemUIHelper;

import android.annotation.TargetApi;
import android.app.Activity;
import android.view.View;

/**
 * Implementation of {@link SystemUiHelper} class for API 19 and higher
 *
 * @see SystemUiHelper
 */
@TargetApi(19)
class SystemUiHelperImplKK extends SystemUiHelperImplJB {

    /**
     * This constructor comes with the same parameters like the just parent one
     *
     * @param activity                  the referenced activity
     * @param level                     which mode should be used
     * @param flags                     extra flags
     * @param onVisibilityChangeListener Interface, which will be called, when the visibility of the system ui will be changed.
     */
    SystemUiHelperImplKK(Activity activity, int level,
                         int flags, SystemUiHelper.OnVisibilityChangeListener onVisibilityChangeListener) {
        super(activity, level, flags, onVisibilityChangeListener);
    }

    /**
     * Used for creating the hide flag container
     */
    @Override
    protected int createHideFlags() {
    	// Starts from the parent's hide flags, so everything lower levels hide stays hidden.
    	int hideFlags = super.createHideFlags();
        // level 3 adds immersive mode; flag 2 selects the sticky variant
        if (mLevel == 3) {
            // Only an exact level 3 gets an immersive flag; any other level, including higher
            // ones, returns the parent's flags unchanged.
            return hideFlags |
                    ((mFlags & 2) != 0 ?
                            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY :
                            View.SYSTEM_UI_FLAG_IMMERSIVE);
        }
        // Levels other than 3 keep the parent's result as is.
        return hideFlags;
    }
}
