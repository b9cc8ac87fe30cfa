/*
 * Full-screen form of the SMS access check. It finishes its host activity on success, on
 * closeScreen and when the flood-control alert is dismissed. successReceived is set only in
 * onSuccess. If the view is destroyed without it, every AuthLib callback receives
 * onAccessFlowCancel.
 */
package com.vk.auth.verification.checkaccess

import android.content.DialogInterface
import android.os.Bundle
import com.vk.auth.main.AuthLib
import com.vk.auth.verification.base.BaseCheckFragment

internal class SmsCheckAccessFragment : BaseCheckFragment<SmsCheckAccessContract.SmsCheckPresenter>(),
    SmsCheckAccessContract.SmsCheckAccessView {

    private var successReceived = false

    override fun attachView() {
        presenter.attachView(this)
    }

    override fun closeScreen() {
        activity?.finish()
    }

    /**
     * Unlike the bottom sheet, this passes no satToken or requestAccessFactor.
     */
    override fun createPresenter(savedInstanceState: Bundle?): SmsCheckAccessContract.SmsCheckPresenter =
        SmsCheckAccessPresenter(
            initialCodeState,
            savedInstanceState,
            validationSid,
            presenterInfo
        )

    override fun onDestroyView() {
        // onSuccess sets the flag before finishing the activity, so the teardown that follows a
        // success does not report a cancel.
        if (!successReceived) {
            AuthLib.forEachCallback {
                it.onAccessFlowCancel()
            }
        }
        super.onDestroyView()
    }

    override fun onSuccess() {
        successReceived = true
        activity?.finish()
    }

    override fun showFloodControlError(message: String?) {
        context?.let {
            CheckUserActionHelper.showErrorAlertDialog(
                it,
                message,
                DialogInterface.OnDismissListener(::finishActivityOnAlertDismiss)
            )
        }
    }

    private fun finishActivityOnAlertDismiss(di: DialogInterface) {
        activity?.finish()
    }

}
