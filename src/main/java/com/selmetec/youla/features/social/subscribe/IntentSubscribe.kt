/*
 * Opens a social page for subscription through an external intent, trying the app intent first and
 * the browser intent second. The outcome is reported as SubscribeEvent values on a processor
 * exposed through events().
 */
package com.selmetec.youla.features.social.subscribe

import android.app.Activity
import android.content.Intent

import com.selmetec.youla.domain.model.social.SocialSubscribeData
import com.selmetec.youla.domain.model.social.SubscribeEvent
import com.selmetec.youla.domain.model.social.SubscribeObject

import io.reactivex.Observable
import io.reactivex.processors.PublishProcessor

const val INTENT_SUBSCRIBER_REQUEST_CODE = 123

class IntentSubscribe : SubscribeObject {
    /**
     * A PublishProcessor does not replay, so only observers subscribed before an emission receive
     * it.
     */
    val subscribeEvent: PublishProcessor<SubscribeEvent> = PublishProcessor.create()

    override fun events(): Observable<SubscribeEvent> {
        return subscribeEvent.toObservable()
    }

    override fun subscribe(activity: Activity, subscribeData: SocialSubscribeData) {
        with(activity.packageManager) {
            val intent = subscribeData.toIntent()
            if (intent.resolveActivity(this) != null) {
                activity.startActivityForResult(intent, INTENT_SUBSCRIBER_REQUEST_CODE)
                return
            }
            val browserIntent = subscribeData.toBrowserIntent()
            if (browserIntent.resolveActivity(this) != null) {
                activity.startActivityForResult(browserIntent, INTENT_SUBSCRIBER_REQUEST_CODE)
                return
            }
            // Error is emitted only when no installed activity can handle either intent.
            subscribeEvent.onNext(SubscribeEvent.Error(subscribeData))
        }
    }

    override fun onActivityResult(
        activity: Activity,
        subscribeData: SocialSubscribeData,
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        // Complete is emitted for every result, whatever the request code, result code or data.
        subscribeEvent.onNext(SubscribeEvent.Complete(subscribeData))
    }

}
