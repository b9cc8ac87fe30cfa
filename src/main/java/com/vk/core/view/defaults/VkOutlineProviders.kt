/*
 * Holds shared ViewOutlineProvider instances with corner radii given in dp, plus a helper that
 * swaps any provider for semiCircle on API level 26 and below.
 */
package com.vk.core.view.defaults

import android.os.Build
import android.view.ViewOutlineProvider
import androidx.compose.runtime.internal.StabilityInferred
import com.vk.core.util.getDp
import com.vk.core.view.utils.CornersOutlineProvider

@StabilityInferred(parameters = 0)
object VkOutlineProviders {

    internal fun ViewOutlineProvider.wrapAndroidPre8(): ViewOutlineProvider {
        return if (Build.VERSION.SDK_INT <= 26) {
            semiCircle
        } else {
            this
        }
    }

    /**
     * The dp radii are converted once, when this object is first initialized.
     */
    val circle: ViewOutlineProvider = CornersOutlineProvider(getDp(50f))
    val semiCircle: ViewOutlineProvider = CornersOutlineProvider(getDp(12f))
    val rounded: ViewOutlineProvider = CornersOutlineProvider(getDp(8f))
}
