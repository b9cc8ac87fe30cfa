/*
 * Builds a login-style intent that opens EditUserNameActivity, carrying a user, a reload flag and
 * an auth type. The with-methods store values and return the same instance so calls can be
 * chained. fillUpAndValidateParameters then copies the stored values into params under fixed keys.
 */
package com.selmetec.youla.features.settings.user_name

import android.content.Context
import android.content.Intent
import com.selmetec.youla.data.model.auth.AuthType
import com.selmetec.youla.features.auth.presentation.LoginIntent
import com.selmetec.youla.features.user.data.LocalUser

class EditUserNameIntent : LoginIntent() {
    private var localUser: LocalUser? = null
    private var reloadMode = false
    private var authType: AuthType? = null

    override fun fillUpAndValidateParameters() {
        // Parent parameters are filled first, so these three keys are written after them. Unset
        // values go in as null, or false for the reload flag.
        fillUpAndValidateParametersForDescendant()
        params.putParcelable("local_user_key", localUser)
        params.putBoolean("y_extra_key_reload_mode", reloadMode)
        params.putSerializable("y_extra_key_authType", authType)
    }

    override fun getTargetIntent(context: Context): Intent = Intent(context, EditUserNameActivity::class.java)

    fun withUser(user: LocalUser?): EditUserNameIntent {
        this.localUser = user
        return this
    }

    fun withReloadMode(reloadMode: Boolean): EditUserNameIntent {
        this.reloadMode = reloadMode
        return this
    }

    fun withAuthType(social: AuthType?): EditUserNameIntent {
        this.authType = social
        return this
    }
}
