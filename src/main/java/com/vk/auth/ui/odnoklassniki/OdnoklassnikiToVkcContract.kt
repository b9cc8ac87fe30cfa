/*
 * Defines the view and presenter roles of the Odnoklassniki-to-VK migration screen and the State
 * value passed between them. The presenter takes user actions such as continue, a chosen user or
 * another phone, and drives the view through loading, result, error and toast calls.
 */
package com.vk.auth.ui.odnoklassniki

import android.graphics.Bitmap
import com.vk.auth.utils.VkAuthErrorsUtils
import com.vk.superapp.api.dto.auth.FlowType

interface OdnoklassnikiToVkcContract {
    interface View {
        fun showLoadingState(state: State)
        fun showResult(state: State)
        fun showErrorState()
        fun showButtonLoading(state: Boolean)
        fun showToast(message: String)
        fun showErrorMessage(message: String)
        /**
         * Skippable errors show nothing; otherwise isToast chooses a toast over an inline message,
         * and both show error.text.
         */
        fun showError(error: VkAuthErrorsUtils.VkError) {
            if (!error.shouldSkip)
                if (error.isToast) showToast(error.text)
                else showErrorMessage(error.text)
        }

        fun startNewAccFlow(sid: String?)
        fun showInvalidTokenError()
    }

    interface Presenter {
        fun init(
            fullName: String,
            serviceName: String,
            avatarUrl: String,
            serviceAvatar: Bitmap? = null,
            sakToken: String
        )

        fun continueButtonCLick()
        fun loginWithAnotherPhone()
        fun onUserChosen(user: UserInfo)
        fun getUserListForExtendedFragment(userToDrop: Int): List<UserInfo>
        fun onDestroy()
        fun loadUsers()
    }

    /**
     * sid, flowType and maskedPhone may be null, while the main information, the user list and
     * sakToken are always present.
     */
    data class State(
        val mainInformation: VkcMigrationUserInfo,
        val userList: List<UserInfo>,
        val sid: String?,
        val flowType: FlowType?,
        val sakToken: String,
        val maskedPhone: String?,
    )
}
