/*
 * Runs the authorization flow for one sub app id. authInnerService records stats ids, loads the
 * current profile and whether a service policy must be viewed. It then either authorizes at once
 * or fetches sub-app info and shows a migration dialog, which can open the consent sheet. Every
 * subscription goes into one CompositeDisposable returned to the caller, and every outcome arrives
 * through one Result callback. The shared loading dialog is shown around each network step.
 */
package com.vk.auth.ui.subapp

import androidx.fragment.app.FragmentActivity
import com.vk.auth.passport.ProfileShortInfoWithSATProvider
import com.vk.auth.passport.VkPassportContract.ProfileProviderData
import com.vk.core.extensions.addTo
import com.vk.core.util.Dismissable
import com.vk.core.util.Optional
import com.vk.registration.funnels.RegistrationFunnel
import com.vk.silentauth.SilentAuthInfo
import com.vk.superapp.api.analytics.RegistrationStatFlowType
import com.vk.superapp.api.analytics.RegistrationStatParamsFactory
import com.vk.superapp.api.core.SuperappApiCore
import com.vk.superapp.api.dto.auth.VkAuthAppScope
import com.vk.superapp.bridges.superappApi
import com.vk.superapp.bridges.superappUiRouter
import com.vk.superapp.core.ui.VkDelayedProgressDialog
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import java.io.IOException

class VkSubAppAuthHelper(
    private val activity: FragmentActivity,
    private val subAppId: Long
) {
    /**
     * One dialog instance, reused by each step here and passed on to the credentials loader.
     */
    private val loadingDialog = VkDelayedProgressDialog(superappUiRouter.createLoadingDialog(activity, true))

    fun authInnerService(
        needServiceToInnerPolicy: Boolean,
        permissions: List<VkAuthAppScope>,
        resultCallback: (Result<SilentAuthInfo>) -> Unit
    ): Disposable {
        // Stats parameters are set before any request so events from this flow carry the sub app
        // ids and the AUTH_SUB_APP flow type.
        RegistrationStatParamsFactory.setSubAppIds(subAppId.toInt(), SuperappApiCore.apiAppId)
        RegistrationStatParamsFactory.setFlowType(RegistrationStatFlowType.AUTH_SUB_APP)
        val disposable = CompositeDisposable()
        loadProfileAndPolicy()
            .doOnSubscribe {
                loadingDialog.show()
            }
            .doOnTerminate {
                loadingDialog.dismiss()
            }
            .subscribe(
            { (profile, needViewPolicy) ->
                val profileProvider = profile.value
                // Any one condition sends the flow through the dialog: a policy to view, an
                // inner-policy request, a null or blank token, or no profile. Example: a profile
                // with token "abc" and both flags false goes straight to startSubAppAuth. The else
                // branch therefore always has a non-null profile.
                if (needViewPolicy || needServiceToInnerPolicy || profileProvider?.superappToken.isNullOrBlank() || profileProvider == null) {
                    // Permissions are forwarded only when the inner policy is requested. An empty
                    // list makes the consent delegate drop the sub app entry.
                    val sendScopes = if (needServiceToInnerPolicy) {
                        permissions
                    } else {
                        emptyList()
                    }
                    loadSubAppInfoAndProceed(profileProvider, sendScopes, needViewPolicy, resultCallback, disposable)
                } else {
                    // No dialog is shown on this path, so there is nothing to dismiss.
                    startSubAppAuth(profileProvider, disposable, null, resultCallback)
                }
            },
            {
                // Receives load errors, including an IOException rethrown by loadProfileAndPolicy.
                resultCallback(Result.failure(it))
            }
        ).addTo(disposable)
        return disposable
    }

    /**
     * Runs the same profile and policy check without the dialog or stats setup. It yields true
     * whenever no profile could be loaded.
     */
    fun needShowConsentSingle(): Single<Boolean> {
        return loadProfileAndPolicy().map { (_, b) -> b }
    }

    private fun loadSubAppInfoAndProceed(
        profileProviderData: ProfileProviderData?,
        scopeInner: List<VkAuthAppScope>,
        needViewPolicy: Boolean,
        resultCallback: (Result<SilentAuthInfo>) -> Unit,
        disposable: CompositeDisposable
    ) {
        superappApi.auth
            .getSubAppInfo(subAppId.toInt())
            .doOnSubscribe {
                loadingDialog.show()
            }
            .doOnTerminate {
                loadingDialog.dismiss()
            }
            .subscribe(
            { subAppInfo ->
                val scopeConnect = if (needViewPolicy) {
                    subAppInfo.scopes
                } else {
                    emptyList()
                }
                val consentDelegate = VKSubAppConsentDelegate(activity, scopeInner, scopeConnect, subAppInfo)

                val migrationDelegate = VkSubAppMigrationDelegate(activity, profileProviderData, subAppInfo)
                // Declared before assignment so the success lambda can capture it. The lambda
                // reads it when invoked, so it sees the returned Dismissable only if called after
                // showAuthSubAppDialog returns, and sees null otherwise.
                var dismissable: Dismissable? = null
                dismissable = migrationDelegate.showAuthSubAppDialog(
                    {
                        startSubAppAuth(it, disposable, dismissable, resultCallback)
                    },
                    {
                        resultCallback(it)
                    },
                    {
                        // The dialog's boolean is passed on as needScopeServiceToConnectCache,
                        // deciding whether the first consent entry appears.
                        consentDelegate.showConsentData(it)
                    }
                )
            },
            {
                resultCallback(Result.failure(it))
            }
        ).addTo(disposable)
    }

    private fun startSubAppAuth(
        profileProviderData: ProfileProviderData?,
        disposable: CompositeDisposable,
        dismissable: Dismissable?,
        resultCallback: (Result<SilentAuthInfo>) -> Unit,
    ) {
        // A funnel event is recorded on both the direct path and the dialog path.
        RegistrationFunnel.onAuthSubApp()
        // A new loader is created on each call, sharing this helper's dialog and the caller's
        // disposable. The dialog is dismissed before the result is forwarded.
        VkSubAppCredentialsLoader(activity, subAppId, loadingDialog).authAndLoadCredentialsForApp(profileProviderData, disposable) {
            dismissable?.dismiss()
            resultCallback(it)
        }
    }

    /**
     * Only IOException failures propagate, and any other profile error is treated as no profile.
     * With no profile the policy flag is assumed true without a request. Example: an
     * IllegalStateException while loading yields (empty, true).
     */
    private fun loadProfileAndPolicy(): Single<Pair<Optional<ProfileProviderData>, Boolean>> {
        return ProfileShortInfoWithSATProvider().getProfileShortInfo()
            .map { Optional.of(it) }
            .onErrorReturn {
                if (it is IOException) {
                    throw it
                } else {
                    Optional.empty()
                }
            }
            .flatMap { profile ->
                if (profile.hasValue()) {
                    val superappToken = profile.value?.superappToken
                    // The token is passed even if null, and the result is paired with the loaded
                    // profile.
                    superappApi.account.checkNeedServicePolicy(subAppId, superappToken).map { profile to it }
                } else {
                    Single.just(profile to true)
                }
            }
    }
}
