// Stand-in for the VK DI library's com.vk.di.api.ComponentConsumer (the maker's own SDK): marker of a class that takes components from the application's DI context.
package com.vk.di.api

interface ComponentConsumer
