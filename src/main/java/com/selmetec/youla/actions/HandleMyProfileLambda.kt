/*
 * Deferred handler that starts MyProfileActivity directly, passing the whole action under the
 * "yaction" extra.
 */
package com.selmetec.youla.actions

import android.content.Intent

import com.selmetec.youla.activities.BaseActivity
import com.selmetec.youla.activities.user.MyProfileActivity

internal class HandleMyProfileLambda(
    private val activity: BaseActivity,
    private val handler: YActionHandler,
    private val action: Action,
    private val activiy: BaseActivity
) : () -> Unit {

    override fun invoke() {
        // setFlags replaces any earlier flags. With CLEAR_TOP, activities above an existing
        // MyProfileActivity in the task are closed instead of stacking another copy.
        val intent =
            Intent(activity, MyProfileActivity::class.java)
                .putExtra("yaction", action)
                .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        activity.startActivity(intent)
    }

}
