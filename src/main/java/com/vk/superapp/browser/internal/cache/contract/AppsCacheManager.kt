package com.vk.superapp.browser.internal.cache.contract

import com.vk.superapp.bridges.browser.VkWebAppOpenCallback

/**
 * Manager used for cache data releated to mini-apps.
 */
internal interface AppsCacheManager : AppsCacheStorage, VkWebAppOpenCallback
