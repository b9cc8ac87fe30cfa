/*
 * Opens the system location settings from a fragment for a result, so the answer comes back to the
 * fragment. When the fragment has no activity, or no app resolves the settings intent, the
 * fallback runs instead. By default that is a toast, which is itself skipped when there is no
 * activity.
 */
@file:JvmName("FragmentKt")

package com.selmetec.youla.utils.ktx

import android.content.Intent
import android.provider.Settings
import androidx.fragment.app.Fragment
import com.selmetec.youla.base.utils.ktx.getResolveInfo
import com.selmetec.youla.base.utils.ktx.showToast
import com.selmetec.youla.core.R

private fun Fragment.showLocationSettingsNotResolvedToast() {
    activity?.showToast(R.string.location_settings_not_resolved)
}

@JvmOverloads
fun Fragment.openLocationSettingsForResult(
        requestCode: Int = 0,
        notResolvedAction: () -> Unit = { showLocationSettingsNotResolvedToast() }
) {
    // Null when the fragment is detached, which makes the check below fail and sends control to
    // the fallback.
    val packageManager = activity?.packageManager
    val locationSettingsIntent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)

    if (packageManager?.getResolveInfo(locationSettingsIntent) != null) {
        startActivityForResult(locationSettingsIntent, requestCode)
    } else {
        notResolvedAction()
    }
}
