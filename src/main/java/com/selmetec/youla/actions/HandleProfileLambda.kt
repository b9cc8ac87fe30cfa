/*
 * Deferred handler that casts the stored action to MyProfileAction and delegates opening the
 * profile to YActionHandler.openProfile.
 */
package com.selmetec.youla.actions

import com.selmetec.youla.activities.BaseActivity

internal class HandleProfileLambda(
    private val activity: BaseActivity,
    private val handler: YActionHandler,
    private val action: Action,
    private val activiy: BaseActivity
) : () -> Unit {

    override fun invoke() {
        handler.openProfile(activity, action as MyProfileAction)
    }

}
