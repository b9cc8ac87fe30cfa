/*
 * Runs the action only while the fragment is added to its activity; otherwise it logs the
 * fragment's class.
 */
package com.vk.odnoklassniki

import androidx.fragment.app.Fragment
import com.vk.superapp.core.utils.VKCLogger

internal fun Fragment.withAddedFragment(action: () -> Unit) {
    if (isAdded) {
        action()
    } else {
        VKCLogger.e("${this::class.java.name} is not currently added to its activity")
    }
}
