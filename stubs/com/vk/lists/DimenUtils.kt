// Stand-in for the maker's list library helper com.vk.lists.DimenUtils: converts dp to pixels.
package com.vk.lists

import android.content.res.Resources
import kotlin.math.roundToInt

object DimenUtils {
    @JvmStatic
    fun dpToPx(resources: Resources, dp: Int): Int = (dp * resources.displayMetrics.density).roundToInt()
}
