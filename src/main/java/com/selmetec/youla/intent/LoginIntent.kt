/*
 * Collects login screen options through chainable setters and turns them into a launch intent.
 * createIntent runs the steps in order: fill the parameters, build the target intent, copy the
 * parameters into it, and add a new-task flag when the context is not an activity. The class is
 * open, so a subclass that overrides the fill step or the target step changes what createIntent
 * produces.
 */
package com.selmetec.youla.intent

import android.app.Activity
import android.content.Context
import android.content.Intent

import com.selmetec.youla.actions.Action
import com.selmetec.youla.activities.auth.LoginActivity
import com.selmetec.youla.models.analytics.SourceScreen

open class LoginIntent : YIntent() {
    private var clearTask: Boolean = false
    private var action: Action? = null
    private var sourceScreen: SourceScreen? = null
    private var title: String? = null
    private var description: String? = null
    private var vkConnectAuth: Boolean = false

    override fun fillUpAndValidateParameters() {
        // Optional values are added only when set, so unset keys stay absent. The VK Connect flag
        // below is always written.
        if (action != null) {
            params.putParcelable("yaction", action)
        }

        if (sourceScreen != null) {
            params.putParcelable(YIntent.ExtraKeys.SOURCE_SCREEN, sourceScreen)
        }

        if (title != null) {
            params.putString(YIntent.ExtraKeys.TITLE, title)
        }
        if (description != null) {
            params.putString(YIntent.ExtraKeys.DESCRIPTION, description)
        }
        params.putBoolean("vk_connect_auth", vkConnectAuth)
    }

    fun withTitle(text: String): LoginIntent = apply {
        this.title = text
    }

    fun withDescription(text: String): LoginIntent = apply {
        this.description = text
    }

    fun withAction(action: Action?): LoginIntent = apply {
        this.action = action
    }

    fun withSourceScreen(sourceScreen: SourceScreen?): LoginIntent = apply {
        this.sourceScreen = sourceScreen
    }

    // Whether sign-in goes through VK Connect (the cached A/B flag auth_vk_connect_full).
    fun withVKConnectAuth(enabled: Boolean): LoginIntent = apply {
        this.vkConnectAuth = enabled
    }

    fun clearTask(): LoginIntent = apply {
        this.clearTask = true
    }

    override fun getTargetIntent(context: Context): Intent? {
        return Intent(context, LoginActivity::class.java)
                .also {
                    // Clearing the task together with starting a new task makes the login screen
                    // the only activity in its task.
                    if (clearTask) {
                        it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                }
    }

    fun createIntent(context: Context): Intent? {
        // Filling must come first, because putExtras copies whatever the parameters hold at that
        // moment.
        fillUpAndValidateParameters()
        val intent = getTargetIntent(context)

        intent?.putExtras(params)
        if (context !is Activity && intent != null) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        return intent
    }
}
