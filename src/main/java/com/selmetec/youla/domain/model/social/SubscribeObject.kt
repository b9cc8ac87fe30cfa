/*
 * Contract for a social subscriber: subscribe starts from an Activity, onActivityResult receives
 * the result, and events emits the SubscribeEvent outcomes.
 */
package com.selmetec.youla.domain.model.social

import android.app.Activity
import android.content.Intent
import io.reactivex.Observable

interface SubscribeObject {
	fun subscribe(activity: Activity, subscribeData: SocialSubscribeData)
	fun events(): Observable<SubscribeEvent>
	fun onActivityResult(activity: Activity, subscribeData: SocialSubscribeData, requestCode: Int, resultCode: Int, data: Intent?)
}
