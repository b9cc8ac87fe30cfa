// Stand-in for the VK push SDK's com.vk.push.common.logger.LoggerProvider (the maker's own SDK): gives a component its logger.
package com.vk.push.common.logger

import com.vk.push.common.Logger

interface LoggerProvider {
    fun provideLogger(): Logger
}
