/*
 * Decides how the external VK login starts and then launches it. The constructor reads the auth
 * method from the library config and builds a provider filter, falling back to the filter named
 * DUMMY when the method is NONE. startExternalAuthFlow either opens the fast-login dialog, or
 * resolves a provider package and checks it against the filter. It then starts login with that
 * package, or with web login when no package passes. Resolution runs inside the view's progress
 * wrapper, and failures are logged and shown as a toast.
 */
package com.vk.auth.external

import android.content.Context
import com.vk.auth.main.VkClientAuthLib
import com.vk.auth.oauth.VkOAuthService
import com.vk.auth.oauth.vk.VkExternalAuthStartArgument
import com.vk.auth.utils.VkAuthErrorsUtils
import com.vk.core.util.Optional
import com.vk.silentauth.SilentAuthInfo
import com.vk.silentauth.client.VkProviderFilter
import com.vk.superapp.core.utils.VKCLogger
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.disposables.Disposable as Disposables

internal class VkExternalAuthDelegate(private val view: VkExternalAuthContract.View) {

    private val appContext: Context = VkClientAuthLib.appContext
    private val silentAuthServicesProvider = VkClientAuthLib.vkSilentAuthInfoProvider.servicesProvider

    private val externalServiceAuthMethod: VkExternalServiceAuthMethod = VkClientAuthLib.externalServiceAuthMethod
    private val providerFilter: VkProviderFilter = if (externalServiceAuthMethod != VkExternalServiceAuthMethod.NONE) {
        VkExternalAuthProviderFilter(appContext)
    } else {
        VKCLogger.e("wtf, why do use VkExternalAuthDelegate for a non external service?")
        VkProviderFilter.DUMMY
    }

    fun startExternalAuthFlow(user: SilentAuthInfo?): Disposable {
        // In NATIVE mode with no user, login goes through the fast-login dialog and nothing is
        // subscribed, so an already disposed Disposable is returned.
        if (externalServiceAuthMethod == VkExternalServiceAuthMethod.NATIVE && user == null) {
            view.showFastLoginDialog(null)
            return Disposables.disposed()
        }

        // A user without a provider package throws IllegalArgumentException; only a null user goes
        // on to search for a provider.
        val applicationProviderPackage = user?.applicationProviderPackage
            ?: if (user != null) {
                throw IllegalArgumentException("Provided user without provider info. User have to be retrieved using IPC.")
            } else null

        return view.wrapProgress(resolveProvider(applicationProviderPackage))
            .map { toStartArgument(it) }
            .subscribe({ startLogin(it) }, { showAuthError(it) })
    }

    private fun showAuthError(e: Throwable) {
        VKCLogger.e(e)
        val errorMsg = VkAuthErrorsUtils.getDetailedError(appContext, e)
        view.showErrorToast(errorMsg.text)
    }

    /**
     * A known package is checked on the calling thread; otherwise the service search runs on the
     * io scheduler. Either way, the result is delivered on the main thread.
     */
    private fun resolveProvider(provider: String?): Single<Optional<String>> = (
        if (provider != null) {
            Single.just(Optional.of(validateProvider(provider)))
        } else {
            Single.fromCallable { findProviderPackage() }.subscribeOn(Schedulers.io())
        }
    ).observeOn(AndroidSchedulers.mainThread())

    private fun findProviderPackage(): Optional<String> {
        // Only the first service returned is considered. If there is none, or it fails the filter,
        // the result is an empty Optional, which leads to web login.
        val componentName = silentAuthServicesProvider.getSilentAuthServices(true).firstOrNull()
        val packageName = componentName?.packageName
        val validatedPackage = if (componentName != null && packageName != null) {
            validateProvider(packageName)
        } else null
        return Optional.of(validatedPackage)
    }

    private fun validateProvider(provider: String): String? = if (providerFilter.checkProvider(provider)) {
        provider
    } else {
        VKCLogger.d("User was found, but provider $provider is old.")
        null
    }

    private companion object {
        private fun toStartArgument(optional: Optional<String>): VkExternalAuthStartArgument {
            return optional.value?.let { provider -> VkExternalAuthStartArgument.OpenProvider(provider) }
                ?: VkExternalAuthStartArgument.OpenWeb(null)
        }

        private fun startLogin(argument: VkExternalAuthStartArgument) {
            VkClientAuthLib.onLoginServiceClicked(VkOAuthService.VK, VkOAuthService.createVkArgs(argument))
        }
    }
}
