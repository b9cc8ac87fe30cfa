/*
 * Builds the provider interactors from injected dependencies. Each property getter constructs a
 * new instance on every read, so any caller that needs one shared instance per provider must cache
 * it, as the facade's map does.
 */
package com.selmetec.youla.auth.data.interactor.social

import android.app.Application

import com.selmetec.youla.auth.data.api.AuthApi
import com.selmetec.youla.utils.ResourceProvider
import com.selmetec.youla.utils.rx.SchedulersFactory

import javax.inject.Inject

class SocialAuthInteractorFactoryImp @Inject constructor(
    private val app: Application,
    private val resourceProvider: ResourceProvider,
    private val authApi: AuthApi,
    private val schedulersFactory: SchedulersFactory
) : SocialAuthInteractorFactory {

    override val vkAuthInteractor: SocialAuthInteractor
        get() = VkAuthInteractor(app)

    override val okAuthInteractor: SocialAuthInteractor
        get() = OkAuthInteractor(app, resourceProvider, schedulersFactory)

    override val mailIdAuthInteractor: SocialAuthInteractor
        get() = MailIdAuthInteractor(app, authApi, schedulersFactory)
}
