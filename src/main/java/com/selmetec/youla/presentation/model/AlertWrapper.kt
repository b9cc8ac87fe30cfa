package com.selmetec.youla.presentation.model

import androidx.appcompat.app.AppCompatActivity

interface AlertWrapper {

	fun showWithContext(activityCtx: AppCompatActivity)

    /**
     * The default ignores closeCallback; an implementation must override this to ever invoke it.
     */
    fun showWithContext(activityCtx: AppCompatActivity, closeCallback: () -> Unit) {
        showWithContext(activityCtx)
    }

    /** Defines if alert that will be shown is the final one */
    fun isFinalAlert(): Boolean = true
}
