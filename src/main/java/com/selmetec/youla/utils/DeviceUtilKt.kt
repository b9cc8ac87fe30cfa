/*
 * Estimates keyboard height as the root view's height minus the visible display frame's height,
 * using the content view's first child as root; getLanguage returns the default locale's display
 * name.
 */
package com.selmetec.youla.utils

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import java.util.Locale

fun getKeyboardHeight(activity: Activity): Int {
    val rect = Rect()
    val activityRoot = getActivityRoot(activity)

    activityRoot.getWindowVisibleDisplayFrame(rect)
    return activityRoot.rootView.height - (rect.height())
}

fun getActivityRoot(activity: Activity): View {
    return (activity.findViewById<View>(android.R.id.content) as ViewGroup).getChildAt(0)
}

fun getLanguage(): String {
    return Locale.getDefault().displayLanguage
}
