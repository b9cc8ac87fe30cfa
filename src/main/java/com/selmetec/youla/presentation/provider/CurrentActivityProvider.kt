/*
 * Exposes the current Activity, or null when there is none.
 */
package com.selmetec.youla.presentation.provider

import android.app.Activity

interface CurrentActivityProvider {

    val currentActivity : Activity?

}
