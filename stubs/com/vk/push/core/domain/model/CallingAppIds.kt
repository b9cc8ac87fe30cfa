// Stand-in for the VK push SDK's com.vk.push.core.domain.model.CallingAppIds (the maker's own SDK): who is calling the push host app.
package com.vk.push.core.domain.model

data class CallingAppIds(
    val packageName: String,
    val projectId: String? = null
)
