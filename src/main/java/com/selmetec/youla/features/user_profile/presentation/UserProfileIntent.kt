/*
 * Builds the intent that opens UserProfileActivity for one user, filled through chained with-calls
 * and checked when parameters are filled. The user is required, while the analytics JSON and the
 * action are optional extras.
 */
package com.selmetec.youla.features.user_profile.presentation

import android.content.Context
import android.content.Intent
import com.selmetec.youla.appactions.YAction
import com.selmetec.youla.base.utils.ktx.doIfNonBlank
import com.selmetec.youla.features.user.data.LocalUser
import com.selmetec.youla.presentation.intent.YIntent
import org.json.JSONObject

class UserProfileIntent : YIntent() {

    private var localUser: LocalUser? = null
    private var action: YAction? = null
    private var analyticsJson: JSONObject? = null

    override fun getTargetIntent(context: Context): Intent {
        return Intent(context, UserProfileActivity::class.java)
    }

    /**
     * Throws IllegalArgumentException unless withUser was called first. The analytics JSON is
     * stored as a string only when doIfNonBlank runs its block, and a null action adds nothing.
     */
    override fun fillUpAndValidateParameters() {
        val localUser = localUser ?: throw IllegalArgumentException("LocalUser is empty")
        params.putParcelable("local_user_key", localUser)
        analyticsJson.doIfNonBlank {
            params.putString("y_extra_key_extra_analytics_params", it.toString())
        }
        action?.let { params.putParcelable("yaction", it) }
    }

    /**
     * Each setter returns this intent, so the calls can be chained before execution.
     */
    fun withUser(user: LocalUser) = apply { this.localUser = user }
    fun withAction(action: YAction?) = apply { this.action = action }
    fun withAnalytics(analyticsJson: JSONObject?) = apply { this.analyticsJson = analyticsJson }
}
