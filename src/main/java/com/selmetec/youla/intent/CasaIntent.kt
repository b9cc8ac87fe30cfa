/*
 * Launches CasaActivity, optionally carrying an Action in params and the action string and data
 * URI of a source intent. clearTask chooses between two flag sets. execute is overridden so that
 * no new launch happens when the caller is already a CasaActivity.
 */
package com.selmetec.youla.intent

import android.app.Activity
import android.content.Context
import android.content.Intent

import com.selmetec.youla.actions.Action
import com.selmetec.youla.main.casa.CasaActivity

class CasaIntent : YIntent() {

    private var action: Action? = null
    private var srcIntent: Intent? = null
    private var clearTask = false

    override fun fillUpAndValidateParameters() {
        if (action != null) {
            params.putParcelable("yaction", action)
        }
    }

    override fun getTargetIntent(context: Context): Intent {
        return Intent(context, CasaActivity::class.java).also {
            // With clearTask the task is reset without animation. Otherwise an existing
            // CasaActivity is brought to the top and the activities above it are cleared.
            it.flags = if (clearTask) {
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NO_ANIMATION
            } else {
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            }
        }.apply {
            // Inside apply, action refers to the Intent's action string, not the Action field, so
            // the source intent's action and data are copied onto the new intent.
            srcIntent?.let { src ->
                action = src.action
                data = src.data
            }
        }
    }

    fun witAction(action: Action?): CasaIntent {
        this.action = action
        return this
    }

    fun fromIntent(inIntent: Intent): CasaIntent {
        this.srcIntent = inIntent
        return this
    }

    fun clearTask(): CasaIntent {
        clearTask = true
        return this
    }

    /**
     * A CasaActivity caller gets the built intent handed to adSigna instead of going through
     * super.execute. Any other Activity caller is finished after super.execute, whatever result
     * that call returned.
     */
    override fun execute(context: Context?): Boolean {
        return if (context is CasaActivity) {
            context.adSigna(getTargetIntent(context))
            true
        } else {
            val result = super.execute(context)
            if (context is Activity) {
                context.finish()
            }
            result
        }
    }
}
