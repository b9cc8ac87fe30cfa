/*
 * Deferred handler that casts the stored action to CallsSettingsAction, throwing
 * ClassCastException otherwise. It asks YActionHandler to fetch the current user and open calls
 * settings with the action's source screen.
 */
package com.selmetec.youla.actions

import com.selmetec.youla.activities.BaseActivity
import com.selmetec.youla.callssettings.CallsSettingsAction

internal class HandleCallsSettingsLambda(
    private val activity: BaseActivity,
    private val handler: YActionHandler,
    private val action: Action,
    private val activiy: BaseActivity
    ) : () -> Unit {

    override fun invoke() = handler.getMyUserAndOpenCallsSettings(activity,
        (action as CallsSettingsAction).sourceScreen)

}
