/*
 * Builds the Intent that opens a login screen, choosing between the VK login and the older login
 * and passing along the source action and screen. Callers set it up with the chained with* and
 * clearTask setters, then call createIntent or execute. Both of these end in getTargetIntent.
 */
package com.selmetec.youla.features.auth.presentation

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.selmetec.youla.analitycs.api.model.SourceScreen
import com.selmetec.youla.auth.login.old.createOldLoginIntent
import com.selmetec.youla.auth.login.vk.createVkLoginIntent
import com.selmetec.youla.base.action.api.model.base.Action
import com.selmetec.youla.presentation.intent.YIntent

open class LoginIntent : YIntent() {
    private var action: Action? = null
    private var sourceScreen: SourceScreen? = null
    private var clearTaskEnabled = false
    private var vkConnectAuth = false

    fun withAction(action: Action?) = apply { this.action = action }

    fun withSourceScreen(sourceScreen: SourceScreen?) =
        apply { this.sourceScreen = sourceScreen }

    fun withVKConnectAuth(withVKConnectAuth: Boolean) = apply { this.vkConnectAuth = withVKConnectAuth }

    fun clearTask() = apply { this.clearTaskEnabled = true }

    override fun fillUpAndValidateParameters() {
        // empty
    }

    /**
     * Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK, so that flag
     * is added here. Params are copied as extras onto the target intent; null is returned as is.
     */
    fun createIntent(context: Context): Intent? {
        fillUpAndValidateParameters()
        return getTargetIntent(context).apply {
            this?.putExtras(params)
            if (context !is Activity) {
                this?.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
        }
    }

    /**
     * Turns off the window transition when the context is an Activity, then lets YIntent start it.
     */
    override fun execute(context: Context?): Boolean {
        (context as? Activity)?.overridePendingTransition(0, 0)
        return super.execute(context)
    }

    /**
     * The base fillUpAndValidateParameters leaves params empty, so subclasses can call this to
     * store the action and source screen under these keys.
     */
    protected fun fillUpAndValidateParametersForDescendant() {
        action?.let { params.putParcelable("yaction", it) }
        sourceScreen?.let { params.putParcelable("y_extra_key_source_screen", it) }
    }

    override fun getTargetIntent(context: Context): Intent? {
        return if (vkConnectAuth) {
            // A missing source screen falls back to SourceScreen.DEFAULT on both branches.
            context.createVkLoginIntent(action, sourceScreen ?: SourceScreen.DEFAULT)
        } else {
            context.createOldLoginIntent(action, sourceScreen ?: SourceScreen.DEFAULT)
        }.apply {
            // CLEAR_TASK only works together with NEW_TASK, so both flags are set.
            if (clearTaskEnabled) {
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
            }
        }
    }

}
