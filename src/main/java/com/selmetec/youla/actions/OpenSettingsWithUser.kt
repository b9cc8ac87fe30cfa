/*
 * Callback that loads the current user once, then opens the settings screen with the action's
 * yaction value as an extra. The request is registered on the activity under the "push_settings"
 * key. A full-screen loader shows while it runs, and failures are silently dropped.
 */
package com.selmetec.youla.actions

import android.content.Intent
import com.selmetec.youla.activities.BaseActivity
import com.selmetec.youla.features.settings.settings.SettingsActivity
import com.selmetec.youla.utils.rx.transform

class OpenSettingsWithUser(
        private val baseActivity: BaseActivity,
        private val handler: YActionHandler,
        private val action: Action,
        private val inlinedActivity: BaseActivity) : () -> Unit {
    override fun invoke() {
        // firstOrError keeps only the first user emission; an empty stream becomes an error.
        // doOnEvent hides the loader on both success and error.
        baseActivity.addDisposable("push_settings", handler.accountManager.getUserObservable(null)
                .firstOrError()
                .transform(handler.schedulersFactory)
                .doOnSubscribe { baseActivity.showFullScreenLoading(true) }
                .doOnEvent { _, _ -> baseActivity.showFullScreenLoading(false) }
                .subscribe({
                    // The cast throws inside onSuccess if the action is not a YAction.
                    baseActivity.startActivity(Intent(baseActivity, SettingsActivity::class.java)
                            .putExtra("yaction", (action as YAction).action))
                }, IgnoreErrorSubscription)
        )
    }
}
