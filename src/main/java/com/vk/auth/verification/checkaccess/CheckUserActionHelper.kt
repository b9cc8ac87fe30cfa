/*
 * Builds the argument bundle for the access-check screens and shows their error alert. The bundle
 * is built from VkCheckAccessRequiredData. The alert's positive button does nothing, so callers
 * supply an OnDismissListener that holds their closing logic.
 */
package com.vk.auth.verification.checkaccess

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import com.vk.auth.common.R
import com.vk.auth.verification.base.BaseCheckFragment
import com.vk.auth.verification.base.CheckPresenterInfo
import com.vk.auth.verification.base.states.CodeState
import com.vk.core.dialogs.alert.base.VkBaseAlertDialog

internal object CheckUserActionHelper {

    /**
     * A null phone mask becomes an empty login. The login type and the first argument of
     * Validation are empty strings, and the second is false. The sat token is passed twice: once
     * inside presenterInfo and once as its own argument.
     */
    fun createArgsForAccessValidation(data: VkCheckAccessRequiredData): Bundle = BaseCheckFragment.createBundle(
        login = data.phoneMask.orEmpty(),
        loginType = "",
        presenterInfo = CheckPresenterInfo.Validation("", false, data.satToken),
        codeState = CodeState.CheckAccess(),
        satToken = data.satToken,
        requestAccessFactor = data.requestAccessFactor
    )

    fun showErrorAlertDialog(
        context: Context,
        message: String?,
        onDismissListener: DialogInterface.OnDismissListener
    ) {
        VkBaseAlertDialog.Builder(context)
            .setTitle(com.vk.auth.commonerror.R.string.vk_auth_error)
            .setMessage(message)
            .setPositiveButton(R.string.vk_ok, DialogInterface.OnClickListener(::onErrorOkClicked))
            .setOnDismissListener(onDismissListener)
            .show()
    }

    private fun onErrorOkClicked(di: DialogInterface, i: Int) { /* nothing to do */

    }

}
