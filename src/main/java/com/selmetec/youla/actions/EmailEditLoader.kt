/*
 * Callback for an email edit action: it opens the email screen at once when the action already
 * holds init data, otherwise the handler loads that data first.
 */
package com.selmetec.youla.actions

import com.selmetec.youla.activities.BaseActivity

class EmailEditLoader(
        private val baseActivity: BaseActivity,
        private val handler: YActionHandler,
        private val action: Action,
        private val inlinedActivity: BaseActivity) : () -> Unit {
    override fun invoke() {
        // The cast throws if the action is not an EmailEditAction; after it, action is smart-cast.
        action as EmailEditAction
        if (action.hasData()) {
            // If initData is null despite hasData(), the `!!` throws here.
            handler.openEmailScreen(baseActivity, action.initData!!)
        } else {
            handler.loadAndShowEmailData(baseActivity, action)
        }
    }
}
