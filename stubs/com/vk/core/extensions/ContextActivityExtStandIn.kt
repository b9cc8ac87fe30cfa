// Stand-in for the maker's core extension Context.startActivityWithNewTaskFlag: starts an activity from any context.
package com.vk.core.extensions

import android.app.Activity
import android.content.Context
import android.content.Intent

/** Starts [intent]; outside an activity it is given FLAG_ACTIVITY_NEW_TASK, which such a start needs. */
fun Context.startActivityWithNewTaskFlag(intent: Intent) {
    if (this !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    startActivity(intent)
}
