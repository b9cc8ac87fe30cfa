/*
 * Opens UserProfileActivity for a user, with an optional analytics JSON and an optional YAction.
 * withUser is required: fillUpAndValidateParameters throws IllegalArgumentException when no user
 * was set. The other two values are written only when present.
 */
package com.selmetec.youla.intent

import android.content.Context
import android.content.Intent

import com.selmetec.youla.actions.YAction
import com.selmetec.youla.activities.user.UserProfileActivity
import com.selmetec.youla.models.LocalUser
import com.selmetec.youla.utils.ktx.doIfNonBlank

import org.json.JSONObject

class UserProfileIntent : YIntent() {
    private var user: LocalUser? = null
    private var analyticsJson: JSONObject? = null
    private var action: YAction? = null

    override fun fillUpAndValidateParameters() {
        params.putParcelable(ExtraKeys.LOCAL_USER, user ?: throw IllegalArgumentException("LocalUser is empty"))
        // The analytics object is stored as its string form under EXTRA_ANALYTICS_PARAMS, and only
        // when doIfNonBlank runs the block.
        analyticsJson.doIfNonBlank { params.putString(ExtraKeys.EXTRA_ANALYTICS_PARAMS, this.toString()) }
        action?.let { params.putParcelable("yaction", it) }
    }

    override fun getTargetIntent(context: Context): Intent {
        return Intent(context, UserProfileActivity::class.java)
    }

    fun withUser(user: LocalUser): UserProfileIntent {
        this.user = user
        return this
    }

    /**
     * Accepts null, which leaves the yaction key out of params.
     */
    fun withAction(action: YAction?): UserProfileIntent {
        this.action = action
        return this
    }

    fun withAnalytics(analyticsJson: JSONObject?): UserProfileIntent {
        this.analyticsJson = analyticsJson
        return this
    }

}
