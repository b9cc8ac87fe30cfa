/*
 * Routes social logins to per-provider interactors cached in a concurrent map by AuthType.
 * handleSdkResponse sends the activity result to every cached interactor, or to all supported ones
 * when none is cached, and merges their results.
 */
package com.selmetec.youla.auth.data.interactor.social

import android.app.Activity

import com.selmetec.youla.data.model.auth.AuthType
import com.selmetec.youla.models.events.BaseUiEvent
import com.selmetec.youla.utils.rx.SchedulersFactory

import io.reactivex.Single

import java.util.concurrent.ConcurrentHashMap

import javax.inject.Inject

class SocialAuthInteractorFacade @Inject constructor(
    private val interactorFactory: SocialAuthInteractorFactory,
    private val schedulersFactory: SchedulersFactory
) : SocialAuthInteractor {

    private val map = ConcurrentHashMap<AuthType, SocialAuthInteractor>()
    private val supportSocialType = listOf(AuthType.VK, AuthType.OK, AuthType.MAIL_ID)

    override fun handleSdkResponse(value: BaseUiEvent.ActivityResult): Single<SocialAuthInteractor.Result> =
        if (map.values.isEmpty()) {
            supportSocialType.map {
                getInteractor(it).handleSdkResponse(value)
                    .subscribeOn(schedulersFactory.main)
            }.toTypedArray()
        } else {
            map.values.map {
                it.handleSdkResponse(value)
                    .subscribeOn(schedulersFactory.main)
            }.toTypedArray()
        }.let {
            // zipArray waits for every source; Error and Cancel results both collapse into
            // Cancel(UNKNOWN), while a source failing as a stream error fails the whole zip.
            Single.zipArray(
                { it.firstOrNull { it is SocialAuthInteractor.Result.Success } ?: SocialAuthInteractor.Result.Cancel(AuthType.UNKNOWN) },
                *it
            ).cast(SocialAuthInteractor.Result::class.java)
        }

    override fun auth(activity: Activity, social: AuthType) {
        getInteractor(social).auth(activity, social)
    }

    private fun getInteractor(authType: AuthType): SocialAuthInteractor =
        map[authType]
            ?: when(authType) {
                AuthType.VK -> interactorFactory.vkAuthInteractor
                AuthType.OK -> interactorFactory.okAuthInteractor
                AuthType.MAIL_ID -> interactorFactory.mailIdAuthInteractor
                else -> throw IllegalArgumentException("implement interactor for ${authType.name}")
            }.let {
                // putIfAbsent keeps an instance another thread cached first and drops the newly
                // built one.
                map.putIfAbsent(authType, it) ?: it
            }
}
