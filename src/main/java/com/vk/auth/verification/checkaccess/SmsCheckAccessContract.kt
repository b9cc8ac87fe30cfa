/*
 * Presenter and view contract for the SMS access check: beyond the base CheckView, the view
 * handles a flood-control error and success.
 */
package com.vk.auth.verification.checkaccess

import com.vk.auth.verification.base.CheckContract

internal interface SmsCheckAccessContract : CheckContract {

    interface SmsCheckPresenter : CheckContract.CheckPresenter<SmsCheckAccessView>

    interface SmsCheckAccessView : CheckContract.CheckView {

        fun showFloodControlError(message: String?)

        fun onSuccess()

    }

}
