/*
 * Deferred handler that shows a toast with the message of a nested ToastAction.
 */
package com.selmetec.youla.actions

import com.selmetec.youla.activities.BaseActivity

internal class HandleToastLambda(
    private val activity: BaseActivity,
    private val handler: YActionHandler,
    private val action: Action,
    private val activiy: BaseActivity
) : () -> Unit {

    override fun invoke() {
        // This outer cast throws for a non-YAction. The inner cast is a safe cast, so any other
        // nested action shows nothing.
        val yAction : YAction = this.action as YAction
        (yAction.action as? ToastAction)?.let {
            activity.showToast(it.message)
        }
    }

}
