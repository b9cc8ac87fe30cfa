/*
 * Obtains silent-auth credentials for one sub app. authAndLoadCredentialsForApp fails at once
 * without profile data, and otherwise authenticates with the superapp token through the SAT
 * authenticator. Only on its success does the nested callback request credentials for the sub app
 * and turn the first entry into SilentAuthInfo. Every outcome goes through one Result callback,
 * and subscriptions join the caller's CompositeDisposable.
 */
package com.vk.auth.ui.subapp

import androidx.fragment.app.FragmentActivity
import com.vk.auth.passport.VkPassportContract
import com.vk.auth.satauth.VkSatAuthenticatorContract
import com.vk.auth.satauth.VkSatAuthenticatorDelegate
import com.vk.auth.satauth.VkSatAuthenticatorView
import com.vk.core.extensions.addTo
import com.vk.silentauth.SilentAuthInfo
import com.vk.silentauth.SilentAuthInfoUtils
import com.vk.superapp.bridges.superappApi
import com.vk.superapp.core.ui.VkDelayedProgressDialog
import io.reactivex.rxjava3.disposables.CompositeDisposable

class VkSubAppCredentialsLoader(
    private val activity: FragmentActivity,
    private val subAppId: Long,
    private val loadingDialog: VkDelayedProgressDialog
) {
    fun authAndLoadCredentialsForApp(
        profileProviderData: VkPassportContract.ProfileProviderData?,
        compositeDisposable: CompositeDisposable,
        resultCallback: (Result<SilentAuthInfo>) -> Unit
    ) {
        // Missing profile data is reported as a NullPointerException failure without any network
        // call.
        if (profileProviderData == null) {
            resultCallback(Result.failure(NullPointerException("ProfileProviderData is null (user isn't logged in and superappToken is null)")))
        } else {
            // The same disposable is given to the authenticator and to the callback, so the later
            // credentials request is cancelled together with it.
            VkSatAuthenticatorDelegate(VkSatAuthenticatorView(activity)).authBySAT(
                VkPassportContract.PassportData.OldPassport(profileProviderData.profileData, profileProviderData.superappToken),
                AuthBySatCallback(this, compositeDisposable, resultCallback), compositeDisposable
            )
        }
    }

    private fun loadCredentialsForApp(
        compositeDisposable: CompositeDisposable,
        resultCallback: (Result<SilentAuthInfo>) -> Unit
    ) {
        superappApi.auth
            .getCredentialsForApp(subAppId)
            .doOnSubscribe {
                loadingDialog.show()
            }
            .doOnTerminate {
                loadingDialog.dismiss()
            }
            .subscribe(
            {
                // Only the first credentials entry is used. Example: for [c1, c2] the info is
                // built from c1's token, uuid and ttlSeconds. An empty list becomes an
                // IllegalStateException failure.
                val transformedResult = it.firstOrNull()
                    ?.let { credentials ->
                        SilentAuthInfoUtils.createSilentAuthInfo(credentials.token, credentials.uuid, credentials.ttlSeconds)
                    }
                    ?.let { Result.success(it) }
                    ?: Result.failure(IllegalStateException("Can't get credentials for sub app"))
                resultCallback(transformedResult)
            },
            {
                resultCallback(Result.failure(it))
            }
        ).addTo(compositeDisposable)
    }

    /**
     * Chains SAT authentication into credential loading by holding the loader, the disposable and
     * the caller's callback.
     */
    private class AuthBySatCallback(
        private val loader: VkSubAppCredentialsLoader,
        private val compositeDisposable: CompositeDisposable,
        private val resultCallback: (Result<SilentAuthInfo>) -> Unit
    ) : VkSatAuthenticatorContract.Callback {

        override fun onSuccess() {
            loader.loadCredentialsForApp(compositeDisposable, resultCallback)
        }

        /**
         * The authenticator gives no cause, so the failure is reported as an IllegalStateException
         * with a fixed message.
         */
        override fun onFail() {
            resultCallback(
                Result.failure(
                    IllegalStateException("User is not logged in, and it was not possible to auth by the superappToken")
                )
            )
        }
    }
}
