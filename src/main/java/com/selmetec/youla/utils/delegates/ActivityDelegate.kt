/*
 * Exposes a host Activity and whether it is finishing or restored.
 */
package com.selmetec.youla.utils.delegates

import android.app.Activity

interface ActivityDelegate {

    val activity: Activity
    val isActivityFinishing: Boolean
    val isActivityRestored: Boolean

}
