package com.selmetec.youla.social.subscribe

interface SubscribersFabric {
    /**
     * Maps a resource type key to the subscriber that handles it.
     */
    fun buildSubscriber(key: String): SubscribeObject
}
