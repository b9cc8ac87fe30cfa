/*
 * Bottom-sheet form of the SMS access check. getInstance packs VkCheckAccessRequiredData into the
 * arguments through CheckUserActionHelper. createPresenter passes the values the base class reads
 * back, including satToken and requestAccessFactor, to SmsCheckAccessPresenter. The presenter
 * answers through onSuccess, which dismisses with true, or through showFloodControlError, which
 * dismisses with false once its alert closes. The navigation icon also dismisses with false, after
 * hiding the keyboard.
 */
package com.vk.auth.verification.checkaccess

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.vk.auth.common.R
import com.vk.auth.commonerror.delegate.CommonApiErrorViewDelegate
import com.vk.auth.commonerror.delegate.DefaultCommonApiErrorViewDelegate
import com.vk.auth.utils.AuthUtils
import com.vk.auth.verification.base.BaseCheckBottomSheetFragment

internal class SmsCheckAccessBottomSheetFragment : BaseCheckBottomSheetFragment<SmsCheckAccessContract.SmsCheckPresenter>(),
    SmsCheckAccessContract.SmsCheckAccessView {

    companion object {

        fun getInstance(data: VkCheckAccessRequiredData): SmsCheckAccessBottomSheetFragment {
            val fragment = SmsCheckAccessBottomSheetFragment()
            val args = CheckUserActionHelper.createArgsForAccessValidation(data)
            fragment.arguments = args
            return fragment
        }

    }

    override fun attachView() {
        presenter.attachView(this)
    }

    /**
     * Does nothing, so device-name updates from the presenter are ignored on this sheet.
     */
    override fun changeDeviceName(deviceName: String?) {
    }

    /**
     * Uses requireContext(), so it must only be called while the fragment is attached.
     */
    override fun createCommonApiErrorViewDelegate(): CommonApiErrorViewDelegate =
        DefaultCommonApiErrorViewDelegate(requireContext())

    override fun createPresenter(savedInstanceState: Bundle?): SmsCheckAccessContract.SmsCheckPresenter =
        SmsCheckAccessPresenter(
            initialCodeState,
            savedInstanceState,
            validationSid,
            presenterInfo,
            satToken,
            requestAccessFactor
        )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.vk_auth_check_bottom_sheet_fragment, container, false)
    }

    override fun onSuccess() {
        dismiss(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<ImageView>(R.id.check_password_navigation_icon).setOnClickListener {
            hideKeyboardAndDismiss(it)
        }
        super.onViewCreated(view, savedInstanceState)
    }

    override fun showFloodControlError(message: String?) {
        // A detached fragment has a null context, so no alert is shown and the sheet is not
        // dismissed.
        context?.let {
            CheckUserActionHelper.showErrorAlertDialog(
                it,
                message,
                DialogInterface.OnDismissListener(::dismissOnAlertDismiss)
            )
        }
    }

    private fun dismissOnAlertDismiss(di: DialogInterface) {
        dismiss(false)
    }

    private fun hideKeyboardAndDismiss(view: View) {
        AuthUtils.hideKeyboard(view.context)
        dismiss(false)
    }

}
