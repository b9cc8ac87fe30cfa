/*
 * Deferred handler that opens discount management. It casts the stored action to
 * DiscountManagementAction, reads its source screen and executes a DiscountManagementIntent built
 * from it on the activity.
 */
package com.selmetec.youla.actions

import com.selmetec.youla.activities.BaseActivity
import com.selmetec.youla.intent.DiscountManagementIntent
import com.selmetec.youla.models.analytics.SourceScreen

internal class HandleDiscountManagementLambda(
    private val activity: BaseActivity,
    private val handler: YActionHandler,
    private val action: Action,
    private val activiy: BaseActivity
) : () -> Unit {

    override fun invoke() {
        val source: SourceScreen = (action as DiscountManagementAction).source
        DiscountManagementIntent(source).execute(activity)
    }

}
