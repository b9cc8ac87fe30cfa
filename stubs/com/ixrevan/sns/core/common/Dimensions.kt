// Stand-in for the verification SDK copy's missing size helper: density-independent pixels to pixels.
package com.ixrevan.sns.core.common

import android.content.res.Resources
import kotlin.math.roundToInt

/** dp in pixels at the screen's density. */
fun getPx(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density).roundToInt()
