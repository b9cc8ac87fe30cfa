package com.selmetec.youla.app_alert.wrapper

import android.content.DialogInterface
import com.selmetec.youla.activities.YActivity
import com.selmetec.youla.analitycs.NetworkDialogAnalytics
import com.selmetec.youla.features.auth.presentation.LoginIntent
import com.selmetec.youla.models.YDialogModel
import com.selmetec.youla.services.PopupDialogService

/**
 * The codes are distinct, so a button can be identified by its code.
 */
const val HOW_GET_MORE_BONUSES_BTN_CODE = 202
const val GET_MORE_BONUSES_BTN_CODE = 201
const val AUTH_BTN_LOCAL_CODE = 8877
const val REMIND_LATER_LOCAL_CODE = 8878

/**
 * Common part of the bonus alerts built from a server [YDialogModel]: the subclasses show the
 * model their own way and pass every button code to [handleClick].
 */
abstract class NetworkBaseWrapper(
    protected val analyticsWrapper: NetworkDialogAnalytics,
    protected val popupDialogService: PopupDialogService,
    protected val alertModel: YDialogModel
) : AlertWrapper {

    /**
     * Every button closes the dialog. The auth code then opens the login screen; the other codes
     * (remind later, the bonus buttons) only close it.
     */
    protected fun handleClick(code: Int, dialog: DialogInterface, activity: YActivity) {
        dialog.dismiss()
        when (code) {
            AUTH_BTN_LOCAL_CODE -> LoginIntent().execute(activity)
        }
    }
}
