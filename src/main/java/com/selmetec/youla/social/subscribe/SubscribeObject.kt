package com.selmetec.youla.social.subscribe

import android.app.Activity
import android.content.Intent
import io.reactivex.Observable

/**
 * Network identifiers are compared as exact strings, so case and spelling matter.
 */
const val OK = "ok"

const val VKONTAKTE = "vk"

const val YOUTUBE = "youtube"

const val TWITTER = "twitter"

/**
 * One social network's way to subscribe the user to a group or channel; results come back as
 * SubscribeEvent on events().
 */
interface SubscribeObject {

    fun events(): Observable<SubscribeEvent>

    fun subscribe(activity: Activity, subscribeData: SubscribeData)

    fun onActivityResult(activity: Activity, subscribeData: SubscribeData, requestCode: Int, resultCode: Int, data: Intent?)
}
