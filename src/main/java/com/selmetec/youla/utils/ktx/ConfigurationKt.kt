/*
 * Reports whether the night bits of uiMode are set to night-yes.
 */
package com.selmetec.youla.utils.ktx

import android.content.res.Configuration

fun Configuration.isNightMode(): Boolean = uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
