/*
 * Shows a popup screen for an action passed in the launching intent under the "yaction" extra.
 * onCreate takes the shared alert data handler from AppAlertManager and registers a
 * CashbackLifecycleObserver built from it. onStart then reads the action and closes the screen
 * when the action is missing or not a popup. Cashback banner actions are handed to the handler to
 * show, and any other popup action just finishes the screen.
 */
package com.selmetec.youla.activities.popup

import android.os.Bundle

import com.selmetec.youla.R
import com.selmetec.youla.actions.CashbackBannerAction
import com.selmetec.youla.actions.YAction
import com.selmetec.youla.activities.TranslucentActivity
import com.selmetec.youla.activities.YActivity
import com.selmetec.youla.app_alert.AppAlertManager
import com.selmetec.youla.models.cashback.AlertDataHandler

class PopupActivity : YActivity(), TranslucentActivity {

    private lateinit var cbHandler: AlertDataHandler

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_info)

        // Kept in a field because onStart and handlePopupAction use it, which relies on onCreate
        // having run first.
        cbHandler = AppAlertManager.get().alertDataHandler
        lifecycle.addObserver(CashbackLifecycleObserver(cbHandler, this))
    }

    override fun onStart() {
        super.onStart()

        // Read on every start, not once, so a restarted activity checks and shows the action
        // again.
        val action = intent.getParcelableExtra<YAction>("yaction")
        if (action == null) {
            throwOrFinish("action must not be null")
            return
        }

        if (!action.isPopup) {
            throwOrFinish("action is not popup")
            return
        }

        handlePopupAction(action)
    }

    /**
     * Only finishes the activity; the message is not used.
     */
    private fun throwOrFinish(message: String) {
        finish()
    }

    private fun handlePopupAction(action: YAction) {
        when (action) {
            is CashbackBannerAction -> {
                cbHandler.show(this, action)
            }
            else -> {
                finish()
            }
        }
    }
}
