package com.selmetec.youla.navigation.reduce

import android.content.Intent

/**
 * Этот экран откроет definited activty
 */
interface ActivityScreen {
    /**
     * This is a function, not an Intent, so the Intent is built only when it is called.
     */
    val createIntent: () -> Intent
}
