/*
 * Declares a source of SubscribeObject instances built from a string key, plus a method to attach
 * a ComponentActivity.
 */
package com.selmetec.youla.presentation.delegate

import androidx.activity.ComponentActivity
import com.selmetec.youla.domain.model.social.SubscribeObject

interface SubscribersFabricProvider {
    fun buildSubscriber(key: String): SubscribeObject
    fun attachActivity(activity: ComponentActivity)
}
