/*
 * Builds a dialog for an availability result; may return null instead.
 */
package com.selmetec.youla.market.interfaces.availability

import android.app.Activity
import android.app.Dialog

interface ServicesDialogProvider {
    fun get(activity: Activity, res: ServicesAvailabilityResult): Dialog?
}
