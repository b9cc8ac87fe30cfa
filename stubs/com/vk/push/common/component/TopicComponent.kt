// Stand-in for the VK push SDK's com.vk.push.common.component.TopicComponent (the maker's own SDK): push topic subscriptions.
package com.vk.push.common.component

interface TopicComponent {
    fun subscribeToTopic(topicName: String)

    fun unsubscribeFromTopic(topicName: String)
}
