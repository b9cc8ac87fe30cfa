/*
 * Opens the followers list for a user. It writes the user id and an action entry straight onto the
 * target intent instead of going through the parameter step.
 */
package com.selmetec.youla.intent

import android.content.Context
import android.content.Intent

import com.selmetec.youla.actions.Action
import com.selmetec.youla.activities.user.FollowersUserListActivity

class FollowersIntent : YIntent() {
    private var userId: String = ""

    fun withUserId(userId: String): FollowersIntent = apply {
        this.userId = userId
    }

    fun withAction(action: Action): FollowersIntent = this

    override fun fillUpAndValidateParameters() = Unit

    override fun getTargetIntent(context: Context): Intent? {
        val intent = Intent(context, FollowersUserListActivity::class.java)
        // The id is sent even when withUserId was never called, and then it holds its initial
        // value.
        intent.putExtra("key_user_id", userId)
        // passes the target intent's own action, which is not set here
        intent.putExtra("yaction", intent.action)
        return intent
    }
}
