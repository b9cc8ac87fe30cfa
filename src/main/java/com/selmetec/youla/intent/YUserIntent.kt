/*
 * Opens the user profile screen for the LocalUser given to withUser, storing it both in params and
 * as an Intent extra under the same key.
 */
package com.selmetec.youla.intent

import android.content.Context
import android.content.Intent
import com.selmetec.youla.activities.user.UserProfileActivity
import com.selmetec.youla.models.LocalUser

class YUserIntent : YIntent() {

    private var user: LocalUser? = null

    override fun fillUpAndValidateParameters() {
        params.putParcelable("local_user_key", user)
    }

    override fun getTargetIntent(context: Context)=
            Intent(context, UserProfileActivity::class.java).apply {
                putExtra("local_user_key", user)
                // Android requires NEW_TASK when an activity is started from a non-activity
                // context.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }


    fun withUser(user: LocalUser) = apply { this.user = user }
}
