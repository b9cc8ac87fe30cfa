// Stand-in for the VK API SDK's com.vk.api.sdk.internal.ApiCommand (the maker's own SDK): a unit of API work run against a manager.
package com.vk.api.sdk.internal

import com.vk.api.sdk.VKApiManager
import com.vk.api.sdk.exceptions.VKApiException
import java.io.IOException

abstract class ApiCommand<Response> {

    @Throws(InterruptedException::class, IOException::class, VKApiException::class)
    fun execute(manager: VKApiManager): Response = onExecute(manager)

    @Throws(InterruptedException::class, IOException::class, VKApiException::class)
    protected abstract fun onExecute(manager: VKApiManager): Response
}
