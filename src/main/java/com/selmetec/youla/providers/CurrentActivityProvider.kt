/*
 * Exposes the current Activity, which may be null.
 */
package com.selmetec.youla.providers

import android.app.Activity

interface CurrentActivityProvider {
    val currentActivity: Activity?
}
