/*
 * Masks uiMode down to its night bits and checks for the night-yes value.
 */
package com.selmetec.youla.base.utils.ktx

import android.content.res.Configuration

fun Configuration.isNightMode(): Boolean =
    this.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
