/*
 * Deferred handler that casts the stored action to ProfilePaymentsAction, takes its tab and source
 * screen, and executes a ProfilePaymentsIntent with both on the activity.
 */
package com.selmetec.youla.actions

import com.selmetec.youla.ProfilePaymentsTab
import com.selmetec.youla.activities.BaseActivity
import com.selmetec.youla.intent.ProfilePaymentsIntent
import com.selmetec.youla.models.analytics.SourceScreen

internal class HandleProfilePaymentsLambda(
    private val activity: BaseActivity,
    private val handler: YActionHandler,
    private val action: Action,
    private val activiy: BaseActivity
) : () -> Unit {

    override fun invoke() {
        // Any other action type throws ClassCastException here, before any intent is built.
        val profileAction = action as ProfilePaymentsAction
        val tab: ProfilePaymentsTab = profileAction.tab
        val source: SourceScreen = profileAction.source
        ProfilePaymentsIntent(tab, source).execute(activity)
    }

}
