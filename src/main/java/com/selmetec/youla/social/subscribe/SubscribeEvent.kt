/*
 * Events a subscriber emits for one SubscribeData: VK login requested, subscription completed, or
 * subscription failed.
 */
package com.selmetec.youla.social.subscribe

sealed class SubscribeEvent(val subscribeData: SubscribeData) {
    class RequestVkAuth(subscribeData: SubscribeData) : SubscribeEvent(subscribeData)
    class Complete(subscribeData: SubscribeData) : SubscribeEvent(subscribeData)
    class Error(subscribeData: SubscribeData) : SubscribeEvent(subscribeData)
}
