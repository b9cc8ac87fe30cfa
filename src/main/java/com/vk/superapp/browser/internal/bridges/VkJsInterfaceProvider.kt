/*
 * A VkProvider typed to JavascriptInterface; it declares no members of its own.
 */
package com.vk.superapp.browser.internal.bridges

import com.vk.superapp.browser.internal.bridges.js.JavascriptInterface
import com.vk.superapp.core.utils.contract.VkProvider

interface VkJsInterfaceProvider : VkProvider<JavascriptInterface>
