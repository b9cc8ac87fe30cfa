// Stand-in for the VK Connect SDK's account-data event bus (com.vk.auth.main.vkChangeAccountDataBus, VkAccountDataChanged; the maker's own SDK): tells that the signed-in account's stored data changed. Nothing in this app listens to it, so a published event ends here.
package com.vk.auth.main

/** The signed-in account's stored data (e.g. its phone) changed. */
object VkAccountDataChanged

class VkChangeAccountDataBus internal constructor() {

    fun publishEvent(event: Any) = Unit
}

val vkChangeAccountDataBus: VkChangeAccountDataBus = VkChangeAccountDataBus()
