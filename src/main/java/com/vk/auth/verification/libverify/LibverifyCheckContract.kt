/*
 * Declares the presenter and view roles of a check contract, where the presenter handles a call
 * request and the view places calls.
 */
package com.vk.auth.verification.libverify

import com.vk.auth.verification.base.CheckContract

interface LibverifyCheckContract : CheckContract {

    interface LibverifyPresenter : CheckContract.CheckPresenter<LibverifyView> {
        fun onMakeCallClicked()
    }

    interface LibverifyView : CheckContract.CheckView {
        fun makeCall(phoneToCall: String)
        /**
         * The dialog's outcome comes back through grantCallback or denyCallback rather than a
         * return value.
         */
        fun showRequestPhonePermissionsDialog(
                permissions: Array<String>,
                grantCallback: () -> Unit,
                denyCallback: () -> Unit
        )
    }

}
