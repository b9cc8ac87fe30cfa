/*
 * Reuses the login launch parameters for the user name editing screen. The parent fills its extras
 * first, and then the user, the reload flag and the auth type are added. Because getTargetIntent
 * is overridden, LoginIntent's clear-task flags are never applied here.
 */
package com.selmetec.youla.intent

import android.content.Context
import android.content.Intent

import com.selmetec.youla.activities.user.EditUserNameActivity
import com.selmetec.youla.models.LocalUser
import com.selmetec.youla.models.auth.AuthType

class EditUserNameIntent : LoginIntent() {
    private var user: LocalUser? = null
    private var reloadMode: Boolean = false
    private var type: AuthType? = null

    override fun fillUpAndValidateParameters() {
        super.fillUpAndValidateParameters()

        // The user and the auth type are written even when they are null.
        params.putParcelable(YIntent.ExtraKeys.LOCAL_USER, user)
        params.putBoolean(YIntent.ExtraKeys.RELOAD_MODE, reloadMode)
        params.putSerializable(YIntent.ExtraKeys.LOGIN_AUTH_TYPE, type)
    }

    override fun getTargetIntent(context: Context): Intent? {
        return Intent(context, EditUserNameActivity::class.java)
    }

    /**
     * Call these setters before the inherited ones, which return LoginIntent and so drop these
     * methods from the chain.
     */
    fun withUser(user: LocalUser?): EditUserNameIntent = apply {
        this.user = user
    }

    fun withReloadMode(reloadMode: Boolean): EditUserNameIntent = apply {
        this.reloadMode = reloadMode
    }

    fun withAuthType(social: AuthType?): EditUserNameIntent = apply {
        this.type = social
    }
}
