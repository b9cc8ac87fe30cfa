/*
 * Maps a resource type key to the SubscribeObject that subscribes to it.
 */
package com.selmetec.youla.social.subscribe

import com.selmetec.youla.domain.model.social.SubscribeObject

interface SubscribersFabric {
    fun buildSubscriber(key: String): SubscribeObject
}
