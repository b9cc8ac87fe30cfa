/*
 * Drives the password-check screen. initFlow stores the token, shows the user and asks the server
 * which flow to use: SMS_CODE hands off to the check-access screen, and PASSWORD reveals the
 * password entry. Each entered password is sent with the stored token, and on success every client
 * callback gets the returned token. Every subscription goes into one CompositeDisposable that
 * dispose tears down. initFlow must run before onPasswordEntered so the token is set.
 */
package com.vk.auth.ui.password.accesscheck

import android.content.Context
import com.vk.api.sdk.exceptions.VKApiExecutionException
import com.vk.auth.client.R
import com.vk.auth.delegates.checkaccess.VkCheckAccessRouter
import com.vk.auth.main.VkClientAuthLib
import com.vk.core.extensions.addTo
import com.vk.superapp.api.dto.auth.CheckAccessResponse
import com.vk.superapp.api.dto.auth.InitPasswordCheckResponse
import com.vk.superapp.bridges.superappApi
import io.reactivex.rxjava3.disposables.CompositeDisposable

internal class PasswordCheckPresenter(
    private val context: Context,
    private val view: PasswordCheckContract.View
) : PasswordCheckContract.Presenter {

    private val accessRouter = VkCheckAccessRouter(context)

    /**
     * Set only by initFlow. It stays null until then and is sent unchanged with each check.
     */
    private var satToken: String? = null
    private var disposables = CompositeDisposable()

    override fun initFlow(checkPasswordData: PasswordCheckInitStructure) {
        satToken = checkPasswordData.satToken
        view.showUser(
            checkPasswordData.userName,
            checkPasswordData.maskedPhone,
            checkPasswordData.userAvatarLink
        )
        superappApi.account.initPasswordCheck(
            satToken
        ).subscribe(::handleInitResponse, ::handleInitError).addTo(disposables)
    }

    override fun onPasswordEntered(pass: String) {
        superappApi.account.checkAccess(
            password = pass,
            sat = satToken
        ).subscribe(::handleAccessApproved, ::handleCheckError).addTo(disposables)
    }

    override fun dispose() {
        disposables.dispose()
    }

    private fun handleCheckError(throwable: Throwable) {
        // Only an API error with code 15 gets the wrong-password text. Any other failure,
        // including non-API exceptions, shows the generic network message.
        if (throwable is VKApiExecutionException && throwable.code == 15) {
            view.showError(context.getString(R.string.vk_connect_ask_password_wrong_pass))
        } else {
            view.showError(context.getString(R.string.vk_auth_load_network_error))
        }
    }

    private fun handleAccessApproved(response: CheckAccessResponse) {
        view.screenSucceed()
        VkClientAuthLib.forEachClientCallback { it.onAccessApproved(response.token) }
    }

    private fun handleInitResponse(response: InitPasswordCheckResponse) {
        // Any flow other than SMS_CODE or PASSWORD leaves the view as it is.
        when (response.flow) {
            InitPasswordCheckResponse.Flow.SMS_CODE -> {
                view.screenSucceed()
                accessRouter.openCheckAccessScreen(satToken)
            }
            InitPasswordCheckResponse.Flow.PASSWORD -> view.showContent()
            else -> {}
        }
    }

    /**
     * Every init failure, whatever its type, ends in the error state with a retry button.
     */
    private fun handleInitError(throwable: Throwable) {
        view.showErrorAndRetryButton()
    }
}
