// Stand-in for the VK SuperApp SDK's com.vk.superapp.analytics.MaxMessengerAnalytics (the maker's own SDK): the analytics of the messenger
// promo, which the SDK's analytics component holds; no caller in this tree records an event, and the component hands out the no-op STUB.
package com.vk.superapp.analytics

interface MaxMessengerAnalytics {

    companion object {
        val STUB: MaxMessengerAnalytics
            get() = object : MaxMessengerAnalytics {}
    }
}
