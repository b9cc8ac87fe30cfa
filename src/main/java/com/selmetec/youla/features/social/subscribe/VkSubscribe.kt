/*
 * Subscribes the user to a VK group through VKApi, logging in first when VK reports no active
 * session. Login goes through an activity result launcher registered by attachActivity, whose
 * callback feeds a subject that the login Completable waits on. For that reason attachActivity
 * must run before any subscribe that needs a login. Outcomes are pushed as SubscribeEvent values
 * to the processor behind events().
 */
package com.selmetec.youla.features.social.subscribe

import android.app.Activity
import android.content.Intent

import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher

import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.domain.model.social.SocialSubscribeData
import com.selmetec.youla.domain.model.social.SubscribeEvent
import com.selmetec.youla.domain.model.social.SubscribeObject
import com.selmetec.youla.features.social.VKApi
import com.selmetec.youla.vk.providers.provideVKAccessToken
import com.selmetec.youla.vk.providers.provideVKScopes
import com.vk.api.sdk.VK
import com.vk.api.sdk.auth.VKAuthenticationResult
import com.vk.api.sdk.auth.VKScope

import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.Observable
import io.reactivex.processors.PublishProcessor
import io.reactivex.subjects.PublishSubject

class VkSubscribe(
    private val vkApi: VKApi,
    private val schedulers: SchedulersFactory
) : SubscribeObject {
    private var loginLauncher: ActivityResultLauncher<Collection<VKScope>>? = null
    /**
     * Bridges the launcher callback into Rx, and since it does not replay, only a result that
     * arrives after subscription is seen.
     */
    private val authResults = PublishSubject.create<VKAuthenticationResult>()
    private val subscribeEvents = PublishProcessor.create<SubscribeEvent>()

    override fun events(): Observable<SubscribeEvent> {
        return subscribeEvents.toObservable()
    }

    override fun subscribe(activity: Activity, subscribeData: SocialSubscribeData) {
        loginIfNeeded()
            .andThen(vkApi.subscribeToGroup(subscribeData.url))
            .subscribeOn(schedulers.work)
            .observeOn(schedulers.main)
            .subscribe(
                {
                    // When no token is available, the nullable Long converts to the text "null",
                    // so socialUserId becomes "null" rather than an empty string.
                    val userId = provideVKAccessToken(activity)?.userId?.value.toString()
                    subscribeData.socialUserId = userId
                    subscribeEvents.onNext(SubscribeEvent.Complete(subscribeData))
                },
                { subscribeEvents.onNext(SubscribeEvent.Error(subscribeData)) }
            )
    }

    /**
     * Does nothing, because login results arrive through the launcher callback registered in
     * attachActivity.
     */
    override fun onActivityResult(
        activity: Activity,
        subscribeData: SocialSubscribeData,
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
    }

    private fun loginIfNeeded(): Completable {
        // defer checks the session when the chain is subscribed, not when loginIfNeeded is called.
        return Completable.defer {
            if (VK.isLoggedIn()) {
                return@defer Completable.complete()
            }

            val launcher = loginLauncher
                ?: return@defer Completable.error(
                    NullPointerException("loginLauncher. Call attachActivity before use")
                )

            // The login is launched from doOnSubscribe as this chain subscribes to authResults,
            // and only the first result that arrives decides whether the Completable completes or
            // fails.
            authResults.firstOrError()
                .flatMapCompletable {
                    when (it) {
                        is VKAuthenticationResult.Success -> Completable.complete()
                        is VKAuthenticationResult.Failed -> Completable.error(it.exception)
                    }
                }
                .doOnSubscribe { launcher.launch(provideVKScopes()) }
        }
    }

    fun attachActivity(activity: ComponentActivity) {
        loginLauncher = VK.login(activity) { authResults.onNext(it) }
    }
}
