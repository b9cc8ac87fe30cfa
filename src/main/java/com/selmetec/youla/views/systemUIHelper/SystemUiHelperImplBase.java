package com.selmetec.youla.views.systemUIHelper;

import android.app.Activity;

/**
 * State shared by the SystemUiHelper implementations: the level and flags asked for, and whether
 * the bars are shown now.
 */
abstract class SystemUiHelperImplBase {

    final Activity mActivity;
    final int mLevel;
    final int mFlags;
    final SystemUiHelper.OnVisibilityChangeListener mOnVisibilityChangeListener;

    boolean mIsShowing = true;

    SystemUiHelperImplBase(Activity activity, int level, int flags,
                           SystemUiHelper.OnVisibilityChangeListener onVisibilityChangeListener) {
        mActivity = activity;
        mLevel = level;
        mFlags = flags;
        mOnVisibilityChangeListener = onVisibilityChangeListener;
    }

    boolean isShowing() {
        return mIsShowing;
    }

    /**
     * The listener is told only of real changes.
     */
    void setIsShowing(boolean isShowing) {
        if (mIsShowing == isShowing) return;
        mIsShowing = isShowing;
        if (mOnVisibilityChangeListener != null) {
            mOnVisibilityChangeListener.onVisibilityChange(isShowing);
        }
    }

    abstract void show();

    abstract void hide();
}
