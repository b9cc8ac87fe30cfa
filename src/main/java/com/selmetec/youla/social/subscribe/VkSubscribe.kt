/*
 * Subscribes the user to a VK group and reports progress as SubscribeEvent values on one stream.
 * With a VK session, subscribe calls the group API and emits Complete with the user id, or Error.
 * Without one, it emits RequestVkAuth and starts VK login. The caller must then pass the login
 * result to onActivityResult, which retries subscribe on success or emits Error.
 */
package com.selmetec.youla.social.subscribe

import android.app.Activity
import android.content.Intent
import com.selmetec.youla.features.social.VKApi
import com.selmetec.youla.providers.social.provideVKAccessToken
import com.selmetec.youla.providers.social.provideVKScopes
import com.selmetec.youla.utils.rx.SchedulersFactory
import com.selmetec.youla.utils.rx.transform
import com.vk.api.sdk.VK
import com.vk.api.sdk.auth.VKAccessToken
import com.vk.api.sdk.auth.VKAuthCallback
import io.reactivex.Observable
import io.reactivex.processors.PublishProcessor

class VkSubscribe(
        private val vkApi: VKApi,
        private val schedulersFactory: SchedulersFactory
) : SubscribeObject {

    /**
     * A PublishProcessor replays nothing, so only listeners attached before an emission receive
     * it.
     */
    private val vkEvents = PublishProcessor.create<SubscribeEvent>()

    override fun events(): Observable<SubscribeEvent> =
            vkEvents.toObservable()

    override fun subscribe(activity: Activity, subscribeData: SubscribeData) {
        if (VK.isLoggedIn()) {
            vkApi.subscribeToGroup(subscribeData.url)
                    .transform(schedulersFactory)
                    .subscribe(
                            {
                                val token: VKAccessToken? = provideVKAccessToken(activity)
                                // Null when there is no token or user id, and the event is still
                                // Complete.
                                subscribeData.socialUserId = token?.userId?.toString()
                                vkEvents.onNext(SubscribeEvent.Complete(subscribeData))
                            }, {
                        vkEvents.onNext(SubscribeEvent.Error(subscribeData))
                    }
                    )
        } else {
            vkEvents.onNext(SubscribeEvent.RequestVkAuth(subscribeData))
            VK.login(activity, provideVKScopes())
        }
    }

    override fun onActivityResult(activity: Activity, subscribeData: SubscribeData, requestCode: Int, resultCode: Int, data: Intent?) {
        // A null result intent is swapped for an empty one before it goes to the VK SDK.
        VK.onActivityResult(requestCode, resultCode, data ?: Intent(), object : VKAuthCallback {
            override fun onLogin(token: VKAccessToken) {
                subscribe(activity, subscribeData)
            }

            override fun onLoginFailed(errorCode: Int) {
                vkEvents.onNext(SubscribeEvent.Error(subscribeData))
            }
        })
    }
}
