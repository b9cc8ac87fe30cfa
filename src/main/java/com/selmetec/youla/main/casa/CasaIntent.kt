/*
 * Builds and launches the intent that opens CasaActivity: fromIntent, witAction and clearTask
 * store state that getTargetIntent and fillUpAndValidateParameters read later. execute either
 * passes the intent to an already running CasaActivity or starts it through the base class and
 * finishes the calling activity.
 */
package com.selmetec.youla.main.casa

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.selmetec.youla.base.action.api.model.base.Action
import com.selmetec.youla.presentation.intent.YIntent

class CasaIntent : YIntent() {
    private lateinit var inputIntent: Intent
    private var clearTaskFlag = false
    private var action: Action? = null

    fun fromIntent(inIntent: Intent): CasaIntent {
        inputIntent = inIntent
        return this
    }

    fun witAction(action: Action?): CasaIntent {
        this.action = action
        return this
    }

    override fun getTargetIntent(context: Context): Intent {
        return Intent(context, CasaActivity::class.java).apply {
            // NEW_TASK is always set; clearTask() swaps CLEAR_TOP for CLEAR_TASK.
            this.flags =
                if (clearTaskFlag) Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                else Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP

            // fromIntent is optional, and reading an unset lateinit would throw. Only the action
            // string and data URI are copied from it.
            if (::inputIntent.isInitialized) {
                this.action = inputIntent.action
                this.data = inputIntent.data
            }
        }
    }

    fun clearTask(): CasaIntent {
        clearTaskFlag = true
        return this
    }

    override fun fillUpAndValidateParameters() {
        // A null action leaves params without the yaction entry.
        action?.let {
            params.putParcelable("yaction", it)
        }
    }

    override fun execute(context: Context?): Boolean {
        val activity = if (context is Activity) context else null
        activity?.overridePendingTransition(0, 0)
        val result =
        if (context is CasaActivity) {
            context.adSigna(getTargetIntent(context))
            true
        } else {
            super.execute(context).also {
                activity?.finish()
            }
        }

        return result
    }
}
